/*
 * Counts records that failed parsing and writes each non-blank failed record, unchanged, to a
 * separate output stream. insertError needs the stream from setPrintStream to be set first.
 * complete prints the completion message to the stream it is passed, not to that field.
 */
package com.syrerio.cswa.parser;

import com.syrerio.cswa.util.WSAMessages;
import com.syrerio.xtela.core.appsupport.parser.LogTemplateException;
import com.syrerio.xtela.core.appsupport.parser.ParserBean;

import java.io.PrintStream;

//------------------------------------------------------------------
// NAME:
//     EPParser.java - Parser to redirect erroneous records
//------------------------------------------------------------------

public class EPParser extends ParserBean
{
	/**
	 * Receives failed records. It stays null until setPrintStream is called.
	 */
	protected PrintStream out;

  //------------------------------------------------------------------
  // The constructor.
  //------------------------------------------------------------------
	public EPParser(String parserArgs[]) throws LogTemplateException
	{
		super(parserArgs);
	}

  public void setPrintStream(PrintStream outStream)
  {
    this.out = outStream;
    return;
  }

  public void complete(PrintStream out) {
    // print the completion message
    out.println(
      WSAMessages.getWSAMessage("com.syrerio.cswa.CswaLogMessages",
                                "PARSING_COMPLETE",
                                null));
    out.println();
    out.flush();
  }

	/**
	 * A record of exactly one space counts as empty and is not written. Any other record raises
	 * failedRecords and is written and flushed straight away. The record must be non-null.
	 */
	public void insertError(String record, String errorMessage)
	{
		if (record.equals(" "))
			// empty record
			emptyRecords++;
		else
		{
			// uncorrected record
			failedRecords++;
			out.println(record);
			out.flush();
		}
		return;
	}
}
