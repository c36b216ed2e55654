/*
 * Sends crawler, parser and forwarding messages to a TraceService as labelled text lines. accept
 * passes any msgId that has one of the low three bits set. openResource succeeds only when a trace
 * service was supplied. Each handle overload then picks a numeric pair for TraceService.log from
 * the message type and prefixes the text with the component label from msgType. Every handler
 * calls the trace service directly, so handle must only be used after openResource returned true.
 */
package com.syrerio.xtela.crawler.forwarding.filters;

import com.syrerio.xtela.core.util.TraceService;
import com.syrerio.xtela.crawler.forwarding.DataFilter;
import com.syrerio.xtela.crawler.forwarding.DataMsg;
import com.syrerio.xtela.crawler.forwarding.DebugMsg;
import com.syrerio.xtela.crawler.forwarding.InfoMsg;
import com.syrerio.xtela.crawler.forwarding.TraceMsg;

/**
 * Debug messages are forwarded to a TraceService
 */
public class DebugXSiteForwarder implements DataFilter
{
	/**
	 * Bit mask tested by accept; the handlers test the literal 0x07 instead, so changing this
	 * field changes only which messages are accepted.
	 */
	int qualifier;
	int verboseness;
	/**
	 * Stays null when the instance is built with the first public constructor.
	 */
	TraceService traceService;

      private DebugXSiteForwarder() {}

	/**
	 * None of the parameters are kept; openResource returns false for an instance built this way
	 * because traceService is never set.
	 */
	public  DebugXSiteForwarder(String taskInfoID,
                                   String taskConstraintsID,
                                   String endpointID,
                                   int minPageSize,
                                   int maxPageSize,
                                   int[] responseCodeConstraints,
                                   String[] contentViolationConstraints,
                                   String[] contentValidationConstraints) {
		// crawler, parser and forwarding messages
		qualifier = 0x07;
		verboseness = 448;
	}

	public  DebugXSiteForwarder(String taskInfoID,
                                   String taskConstraintsID,
                                   String endpointID,
                                   TraceService traceService,
                                   int minPageSize,
                                   int maxPageSize,
                                   int[] responseCodeConstraints,
                                   String[] contentViolationConstraints,
                                   String[] contentValidationConstraints) {
		// crawler, parser and forwarding messages
		qualifier = 0x07;
		verboseness = 448;
		this.traceService = traceService;
	}

	/**
	 * Accepts all debugging message for the crawler, parser,
	 * and forwarding services.
	 */
	public boolean accept(int msgId)
	{
		// Any overlap with the mask is enough: 0x05 and 0x0C pass, while 0x08 and 0 fail.
		return (msgId&qualifier) != 0;
	}

	public boolean openResource()
	{
		return traceService!=null;
	}

	public boolean closeResource()
	{
		return true;
	}

	/**
	 * Logs INFO data to the trace service.
	 *
	 */
	public void handle(int msgId, InfoMsg msg)
	{
		// A msgId with none of the low three bits set goes to the OTHER branch, which logs the raw
		// msgId in place of a component label.
		if( (msgId & 0x07) != 0x00 )
		{
			traceService.log(11,
					 1, msgType(msgId) + " INFO  --  "
					 + msg.getMessage());
		} else
		{
			traceService.log(12,
					 0,
					 "OTHER  --  Ambiguous INFORMATIONAL message. (msgId="
					 + msgId + ")");
		}
	}

	/**
	 * Logs DEBUG data to the trace service.
	 *
	 */
	public void handle(int msgId, DebugMsg msg)
	{
		if( (msgId & 0x07) != 0x00 )
		{
			if( msg.getType() == 2 )
			{
				traceService.log(7,
						 0,
						 msgType(msgId) + " MESSAGE  --  "
						 + msg.getMessage());
			} else if( msg.getType() == 1 )
			{
				// Logs the throwable's toString, not its stack trace; a type 1 message must carry
				// a throwable, or getThrowable().toString() throws NullPointerException.
				traceService.log(8,
						 0,
						 msgType(msgId) + " THROWABLE  --  "
						 + msg.getThrowable().toString());
			} else
			{
				traceService.log(12,
						 0,
						 msgType(msgId) + " UNKNOWN DEBUG  --  "
						 + msg.getMessage());
			}
		} else
		{
			traceService.log(12,
					 0,
					 "OTHER  --  Ambiguous DEBUG message. (msgId="
					 + msgId + ")");
		}
	}

	/**
	 * Logs a notice that a result or constraint data message fired.
	 *
	 */
	public void handle(int msgId, DataMsg msg)
	{
		if( (msgId & 0x07) != 0x00 )
		{
			// Type 1 is reported as a result and type 2 as a constraint; only fixed text is
			// logged, never the message contents.
			if( msg.getType() == 1 )
			{
				traceService.log(10,
						 1,
						 msgType(msgId) + " DATA  --  "
						 + "RESULT fired.");
			} else if( msg.getType() == 2 )
			{
				traceService.log(10,
						 1,
						 msgType(msgId) + " DATA  --  "
						 + "CONSTRAINT fired.");
			} else
			{
				traceService.log(12,
						 1,
						 msgType(msgId) + " DATA  --  "
						 + "UNKNOWN fired.");
			}
		} else
		{
			traceService.log(12,
					 0,
					 "OTHER  --  Ambiguous DATA message. (msgId="
					 + msgId + ")");
		}
	}

	/**
	 * Trace messages are sent through transparently.
	 *
	 */
	public void handle(int msgId, TraceMsg msg)
	{
		if( (msgId & 0x07) != 0x00 )
		{
			// The first log argument follows the type's single set bit, so type 1<<n logs with
			// n+1: 16 gives 5 and 32 gives 6. Any other type, including combinations such as 3,
			// takes the unknown branch.
			if( msg.getType() == 1 )
			{
				traceService.log(1,
						 1,
						 msgType(msgId) + " TRACE  --  "
						 + msg.getMessage());
			} else if( msg.getType() == 4 )
			{
				traceService.log(3,
						 1,
						 msgType(msgId) + " TRACE  --  "
						 + msg.getMessage());
			} else if( msg.getType() == 8 )
			{
				traceService.log(4,
						 1,
						 msgType(msgId) + " TRACE  --  "
						 + msg.getMessage());
			} else if( msg.getType() == 32 )
			{
				traceService.log(6,
						 1,
						 msgType(msgId) + " TRACE  --  "
						 + msg.getMessage());
			} else if( msg.getType() == 16 )
			{
				traceService.log(5,
						 1,
						 msgType(msgId) + " TRACE  --  "
						 + msg.getMessage());
			} else if( msg.getType() == 2 )
			{
				traceService.log(2,
						 1,
						 msgType(msgId) + " TRACE  --  "
						 + msg.getMessage());
			} else
			{
				traceService.log(12,
						 1,
						 msgType(msgId) + " TRACE (UNKNOWN)  --  "
						 + msg.getMessage());
			}
		} else
		{
			traceService.log(12,
					 0,
					 "OTHER  --  Ambiguous TRACE message. (msgId="
					 + msgId + ")");
		}
	}

	/**
	 * Returns the label for the highest of the low three bits that is set, because each later test
	 * overwrites s: 0x03 gives PARSER and 0x05 gives FORWARDING. Every caller in this class checks
	 * those bits first, so the UNKNOWN default is not reached from here.
	 */
	private String msgType(int msgId)
	{
		String s = "UNKNOWN";
		if( (msgId&0x01) == 0x01)
		{
			s = "CRAWLER";
		}

		if( (msgId&0x02) != 0x00)
		{
			s = "PARSER";
		}

		if( (msgId&0x04) != 0x00)
		{
			s = "FORWARDING";
		}

		return s;
	}
}
