/*
 * Writes forwarded crawler messages to a Logfile, tagged by source and message kind. accept admits
 * an id that shares any bit with qualifier, and the default of 7 takes ids from the crawling,
 * parsing and adapting prefixes. Each handle method checks the low three bits again and logs an
 * "Ambiguous" error when none is set. Opening and closing do nothing and report success, so
 * DataForwarder always keeps this filter in its active list.
 */
package com.syrerio.xtela.crawler.forwarding.filters;

import com.syrerio.xtela.availability.trace.Logfile;
import com.syrerio.xtela.crawler.forwarding.DataFilter;
import com.syrerio.xtela.crawler.forwarding.DataMsg;
import com.syrerio.xtela.crawler.forwarding.DebugMsg;
import com.syrerio.xtela.crawler.forwarding.InfoMsg;
import com.syrerio.xtela.crawler.forwarding.TraceMsg;

public class DebugFileLogger implements DataFilter
{
        Logfile    logfile;
        /**
         * Bit mask tested by accept; the two-argument and three-argument constructors let callers
         * widen or narrow it.
         */
        int qualifier;
        int verboseness; // unused for now

        private DebugFileLogger()
        {
        }

        public DebugFileLogger(String s)
        {
                logfile = new Logfile(s);
                qualifier = 7;
                verboseness = 448;
                logfile.setDbgLvl(31);
        }

        public DebugFileLogger(String s, int qualifier)
        {
                logfile = new Logfile(s);
                this.qualifier = qualifier;
                verboseness = 448;
                logfile.setDbgLvl(31);
        }

        public DebugFileLogger(String s, int qualifier, int verboseness)
        {
                logfile = new Logfile(s);
                this.qualifier = qualifier;
                this.verboseness = verboseness;
                logfile.setDbgLvl(31);
        }

        public boolean accept(int msgId)
        {
                // Any shared bit is enough. Examples with qualifier 7: 17 & 7 = 1 and 16417 & 7 =
                // 1 are accepted, but 16 & 7 = 0 is refused.
                return ((msgId & qualifier) != 0);
        }

        public boolean openResource()
        {
                // debug logger always opens.
                return true;
        }

        public boolean closeResource()
        {
                // debug logger always closes.
                return true;
        }

        /**
         * With a qualifier that has bits above 7, ids lacking the low three bits can arrive here.
         * Example: qualifier 16 accepts the id 16 that DataForwarder gives an INFO with an unknown
         * prefix, and that message takes the error branch.
         */
        public void handle(int msgId, InfoMsg m)
        {
                // only messages from the crawler, parser or adapter are logged normally
                if ((msgId & 7) != 0)
                {
                        logfile.LogNotice(msgType(msgId) + "_INFORMATIONAL - " + m.getMessage());
                }
                else
                {
                        logfile.LogError("DebugLogger: Ambiguous INFORMATIONAL event. (msgId=" + msgId + ")");
                }
        }

        public void handle(int msgId, DebugMsg m)
        {
                if ((msgId & 7) != 0)
                {
                        // Type 2 carries text and type 1 a Throwable, as the forwarder's debug
                        // factories set them; any other type logs nothing.
                        if (m.getType() == 2)
                        {
                                logfile.LogError(msgType(msgId) + "_DEBUG - " + m.getMessage());
                        }
                        else if (m.getType() == 1)
                        {
                                // Exceptions go to LogException; other throwables, such as Errors,
                                // are logged by their toString.
                                if (m.getThrowable() instanceof Exception)
                                {
                                        logfile.LogException(msgType(msgId)+ "_DEBUG - ",
                                             (Exception)m.getThrowable());
                                }
                                else
                                {
                                        logfile.LogError(msgType(msgId) + "_DEBUG - " +
                                                     m.getThrowable().toString());
                                }
                        }
                }
                else
                {
                        logfile.LogError("DebugLogger: Ambiguous DEBUG event. (msgId=" + msgId + ")");
                }
        }

        public void handle(int msgId, DataMsg m)
        {
                if ((msgId & 7) != 0)
                {
                        // Data messages log only their type number, not their contents.
                        logfile.LogNotice(msgType(msgId) + "_DATA - " + 
                                          m.getType());
                }
                else
                {
                        logfile.LogError("DebugLogger: Ambiguous DATA event. (msgId=" + msgId + ")");
                }
        }

        public void handle(int msgId, TraceMsg m)
        {
                if ((msgId & 7) != 0)
                {
                        logfile.LogNotice(msgType(msgId) + "_TRACE - " + m.getMessage());
                }
                else
                {
                        logfile.LogError("DebugLogger: Ambiguous TRACE event. (msgId=" + msgId + ")");
                }
        }

        /**
         * The checks run in order and later matches overwrite earlier ones, so with several bits
         * set the highest wins. Examples: 3 gives PARSER, 5 gives FORWARDING, and 0 gives UNKNOWN.
         */
        private String msgType(int msgId)
        {
            String valueToReturn = "UNKNOWN";

            if ((msgId & 1) == 1)
            {
                valueToReturn = "CRAWLER";
            }

            if ((msgId & 2) == 2)
            {
                valueToReturn = "PARSER";
            }

            if ((msgId & 4) == 4)
            {
                valueToReturn = "FORWARDING";
            }

            return valueToReturn;
        }
}
