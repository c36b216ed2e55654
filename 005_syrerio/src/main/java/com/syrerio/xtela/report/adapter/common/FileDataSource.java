package com.syrerio.xtela.report.adapter.common;

import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.TracerFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StreamTokenizer;

/**
 * A FileDataSource instance is responsible for defining the type and contents of
 * a file data source that will eventually be handled by a {@link DataHandler}. 
 */
public class FileDataSource implements DataSource
{
	/**
	 * attribute to hold the dataSourceType.
	 */
	private Object dataSourceType;
	
	/**
	 * An InputStream which is used internally to open the file. 
	 */
	private InputStream is;

	/**
	  * attribute to hold the contentType for this datasource. This must be a MIME type.
	  */
	private String contentType = "application/octet-stream";
	 
	/**
	 * attribute to record whether the content type has been determined yet.
	 */
	private boolean contentTypeDetermined = false;
	
	private TraceLogger trace = TracerFactory.getTracer("wsmreport");
	
	/**
	 * constructor
	 * @param dataSourceType the value that this dataSource represents
	 */
	public FileDataSource(Object dataSourceType)
	{	
		this.dataSourceType = dataSourceType;
	}
	
	/**
	 * A method to determine the content type of the data source. The contentType is a MIME type.
	 * @return the contentType
	 */
	public String getContentType()
	{
		// The type is detected once and cached only when detection succeeded.
		if (contentTypeDetermined)
			return contentType;

		try
		{
			String line = "";
			// read in the first token; every character is treated as a word character
			StreamTokenizer tokenizer = new StreamTokenizer(getInputStream());
			// Clearing the tables and marking 1 to 255 as word characters makes spaces and line
			// ends part of the word. The token therefore runs until a character outside that range
			// or the end of the stream.
			tokenizer.quoteChar(0);
			tokenizer.ordinaryChars(1, 255);
			tokenizer.wordChars(1, 255);

			int nextToken = tokenizer.nextToken();
			// sval is null at end of stream, so an empty file leaves line empty.
			if (nextToken!=StreamTokenizer.TT_EOL && tokenizer.sval != null)
				line = tokenizer.sval;
				
			if (line.equals(""))
			{
				if (trace.isLogging())
				{ 
					trace.message(1L, this, "getContentType", "unable to decide the contentType as the record is empty");				
				}	
			}
				
			// The checks run in sequence and a later match overrides an earlier one, so SI wins
			// over STI and STI over QoS. With no match, application/octet-stream is kept.
			if (line.indexOf("RTT=")>-1 && line.indexOf("&ST=")>-1 && line.indexOf("&PRT=")>-1)
			{
				contentType = DataSourceAdapter.QOS_MIME_TYPE;	
			}
			
			if (line.indexOf("RTT=")>-1 && line.indexOf("&SSV=")>-1 && line.indexOf("&SSA=")>-1)
			{
				contentType = DataSourceAdapter.STI_MIME_TYPE;	
			}

			if (line.indexOf("&RU=")>-1 && line.indexOf("&SSV=")>-1 && line.indexOf("&SSA=")>-1)
			{
				contentType = DataSourceAdapter.SI_MIME_TYPE;	
			}

			contentTypeDetermined = true;
		}
		catch (IOException e)
		{
			if (trace.isLogging())
			{
				trace.exception(4L, this, "getContentType", e);
			}
		}
		finally		
		{
			// Closing and clearing the stream lets a later getInputStream open the file afresh.
			if (is != null)
			{
				try
				{
					is.close();
				}
				catch (IOException e)
				{
					// ignore
				}
			}
			is=null;
		}
		return contentType;
	}
	
	/**
	 * A method to retrieve the value of the dataSource, as specified on construction.
	 * @return the original value of the dataSource
	 */
	public Object getDataSourceType()
	{
		return this.dataSourceType;
	}
	
	private InputStream getInputStream() throws IOException
	{
		if (is==null)
		{
			try
			{
				if (dataSourceType instanceof String)
					is = new FileInputStream((String)dataSourceType);
				// Only String and File values are opened. Any other value leaves the stream null.
				if (dataSourceType instanceof File)
					is = new FileInputStream((File)dataSourceType);				
			}
			catch (FileNotFoundException e)
			{
				if (trace.isLogging())
				{
					trace.exception(4L, this, "getInputStream", e);
				}
								
				// A missing file becomes an IOException naming the path. getContentType swallows
				// it and keeps the default type.
				throw new IOException("the file " + dataSourceType.toString() + " was not found");
			}
		}	
		return is;
	}
}
