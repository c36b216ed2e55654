package com.syrerio.xtela.crawler.forwarding;

import com.syrerio.xtela.core.i18n.RBMsg;
import com.syrerio.xtela.crawler.common.models.ConstraintViolation;
import com.syrerio.xtela.crawler.common.models.CrawlResult;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The DataForwarder is the central manager of the forwarding subsystem.
 * It generates events that are understood (accepted) by 1 or more DataFilters and it
 * manages those DataFilters for the Crawler.
 *
 */
public class DataForwarder implements PropertyChangeListener
{
        /**
         * theFiltersVector keeps every registered filter, including those that failed to open.
         * theFilters is the snapshot of opened filters built by startForwarding, and it is the
         * array every filterMsg walks.
         */
        private Vector theFiltersVector;
        private DataFilter theFilters[];
        private boolean canAdd;
        private boolean canForward;

        public DataForwarder()
        {
                theFiltersVector = new Vector();
                canAdd = true;
                canForward = false;
        }

        /**
         * implements java.beans.PropertyChangeListener. To support being a
         * listener for the Crawler.
         */
        public void propertyChange(PropertyChangeEvent evt) 
        {
                // got a message of some sort from the crawler to forward

                String property = evt.getPropertyName();
                // A property name has the form PREFIX_KIND. For example, "CRAWLING_TRACE_STEP"
                // gives the prefix "CRAWLING" and the kind "TRACE_STEP". The prefix sets a source
                // bit (1, 2 or 4), and the kind ORs in a category bit (16 info, 64 trace, 8
                // debug). A crawler info message therefore goes out with id 1|16 = 17.
                String prefix= "";
                int            msgId = 0;
                Object         selector = null;

                try
                {
                        // An empty name makes nextToken throw. The prefix then stays "", so the
                        // event gets both the unknown-prefix notice and the unexpected-property
                        // notice.
                        StringTokenizer st = new StringTokenizer(property, "_");
                        prefix = st.nextToken();
                }
                catch (NoSuchElementException e)
                {
                        // nothing; ignore; no big deal.
                }

                // A name with no "_" leaves the prefix equal to the whole name. Nothing is
                // stripped, and the kind is matched against the full name.
                if (property.length() > prefix.length())
                {
                        property = property.substring(prefix.length()+1);
                }

                // determine what types of messages this is, related to.

                if (prefix.equals("CRAWLING"))
                {
                        msgId = msgId | 1;
                }
                else if (prefix.equals("PARSING"))
                {
                        msgId = msgId | 2;
                }
                else if (prefix.equals("ADAPTING"))
                {
                        msgId = msgId | 4;
                }
                else
                {
                        // An unknown prefix is reported as an info message with id 20 (16|4).
                        // Dispatch still continues below with no source bit set, so "FOO_INFO"
                        // goes out with id 16.
                        Serializable[] parameters = { prefix };
                        RBMsg annotated = new RBMsg("004", 
                                                       "com.syrerio.xtela.crawler.CrawlerMessages", 
                                                       parameters);
                        filterMsg(20, manufactureInfo(annotated));
                }

                // dispatch message

                if (property.equals("INFO"))
                {
                        InfoMsg msg = manufactureInfo((String)evt.getNewValue());
                        msgId = msgId | 16;
                        filterMsg(msgId, msg);
                }
                else if (property.equals("INFO_IMPORTANT"))
                {
                        InfoMsg msg = manufactureInfoImportant((RBMsg)evt.getNewValue());
                        msgId = msgId | 16;
                        filterMsg(msgId, msg);
                }
                else if (property.equals("TRACE_ENTRY"))
                {
                        // The trace kinds differ only in the TraceMsg type: ENTRY and EXIT 1, CTOR
                        // 4, INIT 8, STEP 16, VALUE 32. The id is always the source bits | 64.
                        TraceMsg msg = manufactureTrace((String)evt.getNewValue(), 1);
                        msgId = msgId | 64;
                        filterMsg(msgId, msg);
                }
                else if (property.equals("TRACE_EXIT"))
                {
                        TraceMsg msg = manufactureTrace((String)evt.getNewValue(), 1);
                        msgId = msgId | 64;
                        filterMsg(msgId, msg);
                }
                else if (property.equals("TRACE_VALUE"))
                {
                        TraceMsg msg = manufactureTrace((String)evt.getNewValue(), 32);
                        msgId = msgId | 64;
                        filterMsg(msgId, msg);
                }
                else if (property.equals("TRACE_STEP"))
                {
                        TraceMsg msg = manufactureTrace((String)evt.getNewValue(), 16);
                        msgId = msgId | 64;
                        filterMsg(msgId, msg);
                }
                else if (property.equals("TRACE_CTOR"))
                {
                        TraceMsg msg = manufactureTrace((String)evt.getNewValue(), 4);
                        msgId = msgId | 64;
                        filterMsg(msgId, msg);
                }
                else if (property.equals("TRACE_INIT"))
                {
                        TraceMsg msg = manufactureTrace((String)evt.getNewValue(), 8);
                        msgId = msgId | 64;
                        filterMsg(msgId, msg);
                }
                else if (property.equals("DEBUG_MESSAGE"))
                {
                        DebugMsg msg = manufactureDebug((String)evt.getNewValue());
                        msgId = msgId | 8;
                        filterMsg(msgId, msg);
                }
                else if (property.equals("DEBUG_THROWABLE"))
                {
                        // DebugMsg type 1 carries a Throwable and type 2 a String. DebugFileLogger
                        // branches on exactly these two values.
                        DebugMsg msg = manufactureDebug((Throwable)evt.getNewValue());
                        msgId = msgId | 8;
                        filterMsg(msgId, msg);
                }
                else if (property.equals("DATA_RESULT"))
                {
                        // crawl results are always forwarded with the same fixed id.
                        DataMsg msg = manufactureCrawlResult((CrawlResult)evt.getNewValue());
                        // 16417 = 16384|32|1. The id is assigned rather than ORed, so the prefix
                        // bits are discarded and bit 1 is set whatever the prefix was.
                        msgId = 16417;
                        filterMsg(msgId, msg);
                }
                else if (property.equals("DATA_CONSTRAINT"))
                {
                        DataMsg msg = manufactureConstraintViolation((ConstraintViolation)evt.getNewValue());
                        // 32801 = 32768|32|1. Like the result id, it replaces the prefix bits.
                        msgId = 32801;
                        filterMsg(msgId, msg);
                }
                else if (property.equals("INFO_CONNECT_PROBLEM"))
                {
                        // 65569 = 65536|32|1. manufactureConnectProblem stores the same value as
                        // the message type, which CompressedReportLogger tests in its handle.
                        InfoMsg msg = manufactureConnectProblem((String)evt.getNewValue());
                        msgId = 65569;
                        filterMsg(msgId, msg);
                }
                else // got a property we were not expecting here.
                {
                        // Unknown kinds are reported with the same id 20 as unknown prefixes. The
                        // notice carries both the prefix and the stripped kind.
                        Serializable[] parameters = { prefix, property };
                        RBMsg annotated = new RBMsg("005", 
                                                       "com.syrerio.xtela.crawler.CrawlerMessages", 
                                                       parameters);
                        filterMsg(20, manufactureInfo(annotated));
                }
        }

        /**
         * Adds the provided Filter object to its queue of desired message
         * recipients.
         * Only valid when Forwarding has not started.
         */
        public synchronized boolean addFilter(DataFilter d)
        {
                // Once startForwarding has run, the filter is dropped and false is returned. The
                // same filter may be added more than once.
                if (canAdd) theFiltersVector.addElement(d);
                return canAdd;
        }

        /**
         * Removes the provided Filter object from its queue of desired message
         * recipients.
         */
        public synchronized void removeFilter(DataFilter d)
        {
                // Only the vector changes here. During forwarding, the filter stays in the opened
                // snapshot and keeps receiving messages until the next startForwarding.
                for (int i=0; i<theFiltersVector.size(); i++)
                {
                        if (d.equals(theFiltersVector.elementAt(i)))
                        {
                                theFiltersVector.removeElementAt(i--);
                        }
                }
        }

        /**
         * Upon calling this method, the Forwarder will cycle through the 
         * recipients list and invoke their #openResource() methods.
         * Only recipients which return true will be allowed to receive
         * events.
         *
         * After a call to this method, all streams will be open and 
         * ready to recieve.
         */
        public synchronized void startForwarding()
        {
                // From here until stopForwarding, addFilter refuses new filters.
                canAdd = false; // late recipients are too late.

                // create an array with enough room to hold all of filters 
                // while we attempt to open each one in turn, but only those  
                // which open will be retained, the other slots will become 
                // null, or stay that way.
                DataFilter filters[] = new DataFilter[theFiltersVector.size()];
                int j=0;
                // go through an open all of the filtermethods.
                for (int i=0; i<theFiltersVector.size(); i++)
                {
                        // Example: for filters a, b and c where b fails to open, filters becomes
                        // [a, c, null] and j = 2, so theFilters = [a, c]. A failed filter stays in
                        // the vector and is tried again on the next start.
                        DataFilter d = (DataFilter)theFiltersVector.elementAt(i);
                        if (d.openResource())
                                filters[j++] = d;
                }
                // create an array of the NOT NULL filters that succeeded in 
                // opening.
                theFilters = new DataFilter[j];
                // save the stream/methods that are good to go.
                for (int i=0; i<theFilters.length; i++)
                {
                        theFilters[i] = filters[i];
                }
                canForward = true;
        }


        /**
         * Upon calling this method, the Forwarder will cycle through the 
         * recipients list and invoke their #closeResource() methods.
         *
         * After a call to this method, all streams will be closed and 
         * recipients may be added again.
         */

        public synchronized void stopForwarding()
        {
                // closeResource is called only on filters that opened, since the others are not in
                // theFilters. Its return value is ignored.
                canForward = false;

                // close the streams. we'll start no new ones.
                for (int i=0; i<theFilters.length; i++)
                {
                        theFilters[i].closeResource();
                }
                // This re-enables addFilter. The next startForwarding reopens every registered
                // filter.
                canAdd = true;
        }


        /*
         * the DataFilter should attempt to prevent any and all exceptions
         * from reaching back to here (due to the nested for each filter nature).
         */
        public void filterMsg(int msgId, InfoMsg msg)
        {
                // for each filter, check if it wants to handle messages like this.
                for (int i=0; i<theFilters.length; i++)
                {
                        // theFilters is assigned only by startForwarding, so that must run before
                        // the first message arrives. Each filter is asked to accept the full id,
                        // and handle receives the same id.
                        if (theFilters[i].accept(msgId))
                        {
                                theFilters[i].handle(msgId, msg);
                        }
                }
        }

        /**
         * Each message class has its own overload with the same loop. The static type of msg
         * selects which DataFilter.handle overload runs.
         */
        public void filterMsg(int msgId, DebugMsg msg)
        {
                // for each filter, check if it wants to handle messages like this.
                for (int i=0; i<theFilters.length; i++)
                {
                        if (theFilters[i].accept(msgId))
                        {
                                theFilters[i].handle(msgId, msg);
                        }
                }
        }

        public void filterMsg(int msgId, TraceMsg msg)
        {
                // for each filter, check if it wants to handle messages like this.
                for (int i=0; i<theFilters.length; i++)
                {
                        if (theFilters[i].accept(msgId))
                        {
                                theFilters[i].handle(msgId, msg);
                        }
                }
        }

        public void filterMsg(int msgId, DataMsg msg)
        {
                // for each filter, check if it wants to handle messages like this.
                for (int i=0; i<theFilters.length; i++)
                {
                        if (theFilters[i].accept(msgId))
                        {
                                theFilters[i].handle(msgId, msg);
                        }
                }
        }


        //=============================================================================
        // private methods used to change property events to datamessages
        //=============================================================================
        private DataMsg manufactureCrawlResult(CrawlResult n)
        {
                // Data message type 1 carries a CrawlResult and type 2 a ConstraintViolation.
                // CompressedReportLogger branches on these values.
                DataMsg dm = new DataMsg();
                dm.setType(1);
                dm.setCrawlResult(n);
                return dm;
        }

        private DataMsg manufactureConstraintViolation(ConstraintViolation n)
        {
                DataMsg dm = new DataMsg();
                dm.setType(2);
                dm.setConstraintViolation(n);
                return dm;
        }

        private InfoMsg manufactureInfo(String n)
        {
                InfoMsg dm = new InfoMsg();
                dm.setMessage(n);
                dm.setType(InfoMsg.NORMAL);
                return dm;
        }
        private InfoMsg manufactureInfo(RBMsg n)
        {
                InfoMsg dm = new InfoMsg(n);
                dm.setType(InfoMsg.NORMAL);
                return dm;
        }
        private InfoMsg manufactureInfoImportant(RBMsg n)
        {
                InfoMsg dm = new InfoMsg(n);
                dm.setType(InfoMsg.IMPORTANT);
                return dm;
        }

        private DebugMsg manufactureDebug(String n)
        {
                DebugMsg dm = new DebugMsg();
                dm.setMessage(n);
                dm.setType(2);
                return dm;
        }

        private DebugMsg manufactureDebug(Throwable n)
        {
                DebugMsg dm = new DebugMsg();
                dm.setThrowable(n);
                dm.setType(1);
                return dm;
        }
        
        private TraceMsg manufactureTrace(String n, int i)
        {
                TraceMsg dm = new TraceMsg();
                dm.setMessage(n);
                dm.setType(i);
                return dm;
        }
        
        private InfoMsg manufactureConnectProblem(String n)
        {
                InfoMsg dm = new InfoMsg();
                dm.setMessage(n);
                dm.setType(65569);
                return dm;
        }
        
}
