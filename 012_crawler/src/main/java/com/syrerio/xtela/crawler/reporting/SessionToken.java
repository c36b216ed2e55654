/*
 * Holds one crawl session's identity (token id, task id and name, root URL, start and end times)
 * and stores it as a gzip-compressed serialized object named "<tokenId>.session.gz" in a work
 * directory. readState loads such a file, syncState copies a stored token's fields into this one,
 * and persistState writes this one out. The paging fields are serialized too, but workdir is
 * transient. That means the report printers, which look for files named after tokenId in workdir,
 * depend on readState or syncState having set workdir first.
 */
package com.syrerio.xtela.crawler.reporting;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class SessionToken 
implements Serializable
{
	/**
	 * Default tokenId and root URL stay in a token created by the readState fallback.
	 */
	private String tokenId = "INITIALIZED";
	private String taskName;
	private String taskId;
	private String rootUrl = "http://INITIALIZED/";
	private String endpointName;
	private Long startTime;
	private Long endTime;
	private transient File workdir;

	/**
	 * One formatter is shared by all tokens; each use locks it, as the TimeZone variants
	 * temporarily swap its zone.
	 */
	private static transient SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM, yyyy HH:mm:ss");
    /**
     * Guarded by the same simpleDateFormat lock, since format writes into it.
     */
    private static transient FieldPosition fieldPosition = new FieldPosition(0);

	/**
	 * Cache of at most MAXNUMBERRESULTS statistical report lines, from line prevIndex up to but
	 * not including refreshIndex; it persists between printStatistics calls.
	 */
	private Vector storeResultsTable;
	private boolean endOfPages;
	private int refreshIndex;
	private int prevIndex;

	// number of rows from the statistical report that should be cached (i.e. refresh once every 1000 rows)
    private static final int MAXNUMBERRESULTS = 1000;

	/**
	 * Start and end are both the creation time until they are set explicitly.
	 */
	public SessionToken()
	{
		taskId = "0";
		startTime = new Long(new Date().getTime());
		endTime = new Long(new Date().getTime());
		refreshIndex = 0;
		prevIndex = 0;
		endOfPages = false;
		storeResultsTable = new Vector();
	}

	public String getTokenId()
	{
		return tokenId;
	}

	public void setTokenId(String tokenId)
	{
		this.tokenId = tokenId;
	}

	public String getTaskName()
	{
		return taskName;
	}

	public void setTaskName(String taskName)
	{
		this.taskName = taskName;
	}

	public String getRootUrl()
	{
		return rootUrl;
	}

	public void setRootUrl(String rootUrl)
	{
		this.rootUrl = rootUrl;
	}

	public long getStartTime()
	{
		return startTime.longValue();
	}

	public void setEndpointName(String endpointName)
	{
		this.endpointName = endpointName;
	}

	public String getEndpointName()
	{
		return endpointName;
	}

	public boolean getEndOfPages()
	{
		return endOfPages;
	}

	public String getFormattedStartTime()
	{
		StringBuffer sb = new StringBuffer();
		synchronized(simpleDateFormat)
		{
			simpleDateFormat.format(
				new Date(startTime.longValue()), sb, fieldPosition
			);
		}
		return sb.toString();
	}

	public String getFormattedStartTime(TimeZone tz)
	{
		StringBuffer sb = new StringBuffer();
		synchronized(simpleDateFormat)
		{
			// The previous zone is restored before the lock is released, so the zone-less variants
			// always format in the formatter's own zone.
			TimeZone savedTz = simpleDateFormat.getTimeZone();
			simpleDateFormat.setTimeZone(tz);
			simpleDateFormat.format(
				new Date(startTime.longValue()), sb, fieldPosition
			);
			simpleDateFormat.setTimeZone(savedTz);
		}
		return sb.toString();
	}

	public void setStartTime(long startTime)
	{
		this.startTime = new Long(startTime);
	}

	public long getEndTime()
	{
		return endTime.longValue();
	}

	public void setEndTime(long endTime)
	{
		this.endTime = new Long(endTime);
	}

	public String getFormattedEndTime(TimeZone tz)
	{
		StringBuffer sb = new StringBuffer();
		synchronized(simpleDateFormat)
		{
			TimeZone savedTz = simpleDateFormat.getTimeZone();
			simpleDateFormat.setTimeZone(tz);
			simpleDateFormat.format(
				new Date(endTime.longValue()), sb, fieldPosition
			);
			simpleDateFormat.setTimeZone(savedTz);
		}
		return sb.toString();
	}

	public String getFormattedEndTime()
	{
		StringBuffer sb = new StringBuffer();
		synchronized(simpleDateFormat)
		{
			simpleDateFormat.format(
				new Date(endTime.longValue()), sb, fieldPosition
			);
		}
		return sb.toString();
	}

	public String getTaskId()
	{
		return taskId;
	}

	public void setTaskId(String taskId)
	{
		this.taskId = taskId;
	}

	protected void setWorkdir(File workdir)
	{
		this.workdir = workdir;
	}

	/**
	 * Rejects names that canonicalize outside workdir. For workdir "/w" and name
	 * "../x.session.gz", the canonical path "/x.session.gz" does not start with "/w/", so an
	 * IOException is thrown. The appended separator also keeps "/w2/..." from matching "/w".
	 */
	private static File fileInWorkdir(File workdir, String name) throws IOException
	{
		File file = new File(workdir, name);
		String base = new File(workdir, ".").getCanonicalPath();
		if (!base.endsWith(File.separator))
		{
			base = base + File.separator;
		}
		if (!file.getCanonicalPath().startsWith(base))
		{
			throw new IOException("Session file is outside the work directory: " + name);
		}
		return file;
	}

	/**
	 * An I/O or class-loading failure, including a missing file, yields a new default token
	 * instead of an exception. On success the restored token gets this workdir.
	 */
	public static SessionToken readState(File workdir, String tokenId)
	{
		SessionToken me = null;
		try {
	
			File stateFile = fileInWorkdir(  workdir, ( tokenId + ".session" + ".gz"));					
			ObjectInputStream iStream;
			iStream = new ObjectInputStream(new GZIPInputStream(new FileInputStream( stateFile)));
			me = (SessionToken)iStream.readObject();
			iStream.close();
			me.setWorkdir(workdir);

		} 
		catch (IOException ioe) 
		{
			System.err.println("IOException in setProperties:");
			ioe.printStackTrace(System.err);
			me = new SessionToken();
		} 
		catch(ClassNotFoundException cnfe) 
		{
			System.err.println("ClassNotFoundException in setProperties:");
			cnfe.printStackTrace(System.err);
			me = new SessionToken();
		}
		return me;
	}

	public void syncState(File workdir)
	{
		// Only root URL, times, task id and task name are copied; endpointName and the paging
		// cache keep this instance's values.
		SessionToken st = readState(workdir, tokenId);
		setWorkdir(workdir);
		setRootUrl(st.getRootUrl());
		setStartTime(st.getStartTime());
		setEndTime(st.getEndTime());
		setTaskId(st.getTaskId());
		setTaskName(st.getTaskName());
	}

	/**
	 * Sets tokenId first, because syncState(File) reads the file that tokenId names.
	 */
	public void syncState(File workdir, String tokenId)
	{
		this.tokenId = tokenId;
		syncState(workdir);
	}

	/**
	 * Overwrites any existing session file; returns true only when both write and close succeed.
	 */
	public boolean persistState(File workdir)
	{
		boolean written = false;
		try {
			ObjectOutputStream oStream = new ObjectOutputStream(
				new GZIPOutputStream(
					new FileOutputStream( fileInWorkdir( workdir, ( tokenId + ".session" + ".gz" ) ) )
				)
			);
			oStream.writeObject(this);
			oStream.close();
			written = true;
		}
		catch (IOException ioe) 
		{
			System.err.println("IOException in setProperties:");
			ioe.printStackTrace(System.err);
		} 
		return written;
	}

	public boolean printViolations(PrintWriter out)
	{
		boolean done = false;

		// create a char buffer 
		int bufsize = 8192;
		char buffer[] = new char[bufsize];

			try 
			{
				GZIPInputStream gzin = 
					new GZIPInputStream(
						new FileInputStream(fileInWorkdir(workdir, ( tokenId + "_violations" + ".html" + ".gz"))));
				InputStreamReader in = new InputStreamReader( gzin, "UTF8");
				BufferedReader read = new BufferedReader ( in );

				int noRead; 
				// Streams the decompressed UTF-8 violations report in 8192-char chunks, flushing
				// after each one.
				while( ( noRead = read.read( buffer, 0, bufsize ) ) > 0 ) 
				{
					out.write( buffer, 0, noRead );
					out.flush();
				}				
				read.close();
				done = true;
			}

			catch( IOException IOe )
			{
				System.err.println("IOException encountered in printViolations()");
				IOe.printStackTrace( System.err );
			}

			catch( Exception e )
			{
				System.err.println("Exception encountered in printViolations()");
				e.printStackTrace( System.err );
			}

		return done;
	}


	public boolean printStatistics(PrintWriter out, String requestIndex, String pages)
	{
		boolean done = false;
		endOfPages = false;

		int getPage;
		int startIndex;

		// If either argument is not a number, both fall back to start 0 and one page.
		try {
			startIndex = new Integer(requestIndex).intValue();
			getPage = new Integer(pages).intValue();
		}catch (NumberFormatException e){
		    startIndex = 0;
			getPage = 1;
		}

			try 
			{
				// Go and read (only once) the information from the statistical file
				if(getPage <= 1 || startIndex >= refreshIndex || startIndex < prevIndex)
				{
					// The file is reread when getPage is 1 or less, or when startIndex falls
					// outside the cached window [prevIndex, refreshIndex). A new token has
					// refreshIndex 0, so its first call always reads.
					GZIPInputStream gzin = 
						new GZIPInputStream(
							new FileInputStream(fileInWorkdir(workdir, ( tokenId + "_statistical" + ".html" + ".gz"))));
					InputStreamReader in = new InputStreamReader( gzin, "UTF8");
					LineNumberReader read = new LineNumberReader ( in );

					if (storeResultsTable.size() > 0)
						storeResultsTable.removeAllElements();

					// Window for startIndex 1200: (1201/1000) is 1, so prevIndex is 1000 and
					// refreshIndex is 2000.
					refreshIndex = ((startIndex+1)/ MAXNUMBERRESULTS + 1)*MAXNUMBERRESULTS ;
					prevIndex = ((startIndex+1)/ MAXNUMBERRESULTS)*MAXNUMBERRESULTS ;

					String getLine = null;

					// Line numbers count lines already read, from 0. Lines below prevIndex are
					// read and dropped, and the rest are cached until refreshIndex is reached or
					// ready() reports no more input.
					while (read.getLineNumber() < refreshIndex && read.ready())
					{		
						if (read.getLineNumber() >= prevIndex)
						{
							getLine = read.readLine();
							
							storeResultsTable.addElement(getLine);
						}else{
							getLine = read.readLine();
						}
					}
					read.close();
				}

				int setIndex = startIndex;
				int endIndex;

				// 100 rows are written per page
				if((startIndex/MAXNUMBERRESULTS)==0)
					endIndex = setIndex + 100 - 1;
				else
				{
					setIndex -= prevIndex;
					endIndex = setIndex + 100 - 1;
				}

				while (setIndex < storeResultsTable.size() && setIndex <= endIndex)
				{
					out.write((String)storeResultsTable.elementAt(setIndex));
					out.flush();
				
					setIndex++;
				}
				// A short page marks the end. With 250 cached entries and start 200, writing stops
				// at 250, which is below 299, so endOfPages becomes true.
				if(setIndex < endIndex)
				{
					endOfPages = true;
				}

				done = true;
			}

			catch( IOException IOe )
			{
				System.err.println("IOException encountered in printViolations()");
				IOe.printStackTrace( System.err );
				
			}

			catch( Exception e )
			{
				System.err.println("Exception encountered in printViolations()");
				e.printStackTrace( System.err );
			}

		return done;
	}


	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("[ tokenId=\"");
		sb.append(tokenId);
		sb.append("\" taskId=\"");
		sb.append(taskId);
		sb.append("\" taskName=\"");
		sb.append(taskName);
		sb.append("\" rootUrl=\"");
		sb.append(rootUrl);
		sb.append("\" startTime=");
		sb.append(startTime.toString());
		sb.append(" endTime=");
		sb.append(endTime.toString());
		sb.append(" ]");
		return sb.toString();
	}
}
