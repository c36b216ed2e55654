/*
 * Holds one record of request statistics: address, users, date and GMT offset, method, URI,
 * protocol, status, size, sid, timings, and lists of found and not-found strings. Setters
 * overwrite fields one at a time, and setRecordTerminator fires the whole object as "STMStats" to
 * its listeners. The two string lists are stored as single delimited strings and split again on
 * read. getGMTDateStamp derives a normalized date string once and caches it. The static
 * deleteBeforeDate purges stored rows and the archive older than a given date.
 */
package com.syrerio.xtela.report.adapter.sti;

import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.TracerFactory;
import com.syrerio.xtela.core.appsupport.util.LogFileServer;
import com.syrerio.xtela.core.objectmodel.kernel.DBDeleteException;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

public class StmStatistics
{
    private java.beans.PropertyChangeSupport propertyChangeSupport;
    /**
     * Values passed when the record is fired; newValue is this object itself, not a copy.
     */
    private StmStatistics oldValue, newValue;


	private String							m_recordID;
	private String							m_taskInfoID;
	private String          				m_requestIP;
	private String          				m_userName;
	private String         					m_userAuth;
	private String          				m_dateStamp;
	private String         					m_method;
	private String          				m_URI;
	private String          				m_protocolVersion;
	private int             				m_statusCode;
	private int          					m_contentLength;
	private String          				m_sid;
	private long							m_roundTripTime;
	private long							m_serviceTime;
	private String							m_stringFound;
	private String							m_stringNotFound;
	
	/**
	 * Cache for getGMTDateStamp; null means not computed yet, or the last attempt failed.
	 */
	private String			gmtDateStamp 	= null;
	private TraceLogger trace = TracerFactory.getTracer("wsmreport");

	// GMT offset
	private String m_gmtOffset;

	/**
	 * A two-character string used to join list elements; StringTokenizer treats each character on
	 * its own as a separator, so list elements must contain neither character.
	 */
	private static String 		delimiter;
	static 
	{
		char chars[] = { ',', 21};
		delimiter = new String( chars );
	}

	/**
	 * Fields are joined with no separators between them, and the text is logged at level 1 only
	 * when tracing is on.
	 */
	public void DBG_println()
	{
		StringBuffer buf = new StringBuffer();
		
		buf.append("[StmStatistics]");
		buf.append("recordID: "        	+ m_recordID );
		buf.append("taskInfoID: "      	+ m_taskInfoID );		
		buf.append("requestIP: "      	+ m_requestIP );
		buf.append("userName: " 		+ m_userName );
		buf.append("userAuth: " 		+ m_userAuth );
		buf.append("dateStamp: "  	  	+ m_dateStamp );
		buf.append("method: " 	     	+ m_method );
		buf.append("URI: " 	      	+ 	m_URI );
		buf.append("protocolVersion: " 	+ m_protocolVersion );
		buf.append("statusCode: " 	  	+ m_statusCode );		
		buf.append("contentLength: " 	+ m_contentLength );
		buf.append("sid: "				+ m_sid);
		buf.append("roundTripTime: "	+ m_roundTripTime );
		buf.append("serviceTime: "		+ m_serviceTime );
		buf.append("stringFound: " 		+ m_stringFound );
		buf.append("stringNotFound: " 	+ m_stringNotFound );
		buf.append("gmtOffset: " 		+ m_gmtOffset );

		if (this.trace.isLogging())
			this.trace.text(1L, this, "DBG_println", "{0}", buf.toString() );
	}

	private void print( String msg )
	{
		System.out.println("[StmStatistics ] " + msg);
	}



	/**
	 * Strings start empty and numbers at zero, so the getters return no null until a setter stores
	 * one.
	 */
	public StmStatistics()
	{
		m_recordID              = "";
		m_taskInfoID			= "";		
		m_requestIP			    = "";
		m_userName 				= "";
		m_userAuth 				= "";
		m_dateStamp 		    = "";
		m_method 				= "";
		m_URI 				    = "";
		m_protocolVersion 		= "";
		m_statusCode 		    = 0;		
		m_contentLength 		= 0;
		m_sid					= "";
		m_roundTripTime 		= 0;
		m_serviceTime 			= 0;
		m_stringFound 			= "";
		m_stringNotFound   	    = "";

		m_gmtOffset 			= "";

	 	this.propertyChangeSupport = new java.beans.PropertyChangeSupport(this);

	}

	
	//--------------------------------------------------------------------------
	// Convenience Constructor
	//--------------------------------------------------------------------------
	public StmStatistics(String recordID, String taskInfoID, String requestIP, String userName, 
						String userAuth, String dateStamp, String method, String URI, 
						String protocolVersion, int statusCode, int contentLength, String sid,
						long roundTripTime, long serviceTime, String stringFound, String stringNotFound)
	{
		// Values are stored as given; a null stringFound or stringNotFound makes the matching
		// getter throw, because StringTokenizer needs a non-null string. The GMT offset is not a
		// parameter and starts empty.
		m_recordID 				= recordID;
		m_taskInfoID		    = taskInfoID;		
		m_requestIP 		    = requestIP;
		m_userName 				= userName;
		m_userAuth 				= userAuth;
		m_dateStamp 			= dateStamp;
		m_method 				= method;
		m_URI 					= URI;
		m_protocolVersion 		= protocolVersion;
		m_statusCode 			= statusCode;		
		m_contentLength 		= contentLength;
		m_sid 					= sid;
		m_roundTripTime 		= roundTripTime;
		m_serviceTime 			= serviceTime;
		m_stringFound           = stringFound;
		m_stringNotFound 		= stringNotFound;

		m_gmtOffset = "";

	 	this.propertyChangeSupport = new java.beans.PropertyChangeSupport(this);

	}
	
	//--------------------------------------------------------------------------
	// Constructor taking only a record ID
	//--------------------------------------------------------------------------
	public StmStatistics(String recordID)
	{		
		// Same defaults as the no-argument constructor except for the record ID.
		m_recordID 				= recordID;		
		m_taskInfoID			= "";		
		m_requestIP 		    = "";
		m_userName 				= "";
		m_userAuth 				= "";
		m_dateStamp 		    = "";
		m_method 				= "";
		m_URI 					= "";
		m_protocolVersion 		= "";
		m_statusCode 		    = 0;		
		m_contentLength 		= 0;
		m_sid 					= "";
		m_roundTripTime 		= 0;
		m_serviceTime 			= 0;
		m_stringFound 			= "";
		m_stringNotFound 		= "";

		m_gmtOffset 			= "";

	 	this.propertyChangeSupport = new java.beans.PropertyChangeSupport(this);

	}
		

	public String getRecordID()
	{
		return m_recordID;
	}

	public void setRecordID( String m_recordID )
	{
		this.m_recordID = m_recordID;
	}

	public String getTaskInfoID()
	{
		return m_taskInfoID;
	}

	public void setTaskInfoID( String taskInfoID )
	{
		this.m_taskInfoID = taskInfoID;
	}

	public String getRequestIP()
	{	
		return m_requestIP;
	}

	public void setRequestIP( String requestIP )
	{
		this.m_requestIP = requestIP;
	}

	public String getUserName()
	{
		return m_userName;
	}

	public void setUserName( String m_userName )
	{
		this.m_userName = m_userName;
	}

	public String getUserAuth()
	{
		return m_userAuth;
	}

	public void setUserAuth( String m_userAuth )
	{
		this.m_userAuth = m_userAuth;
	}
	
	public String getDateStamp()
	{
		return m_dateStamp;
	}

	public void setDateStamp( String m_dateStamp )
	{
		this.m_dateStamp = m_dateStamp;
	}

	//--------------------------------------------------------------------------
	// Returns the date stamp, which is in GMT already (STMListener); the result is
	// computed once and cached.
	//--------------------------------------------------------------------------
	public String getGMTDateStamp()
	{
		// Computed only once. Later changes to the date stamp are not seen until
		// setGMTDateStamp replaces the cached value. After a parse failure this still returns
		// null, and the next call tries again.
		if(this.gmtDateStamp == null)
		{
			try 
			{
				// Parsing and formatting with one pattern rewrites the stamp in exactly that
				// layout; a stamp that does not begin with this layout throws ParseException,
				// which is logged, leaving the cache null.
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

				Date d = dateFormat.parse(this.getDateStamp());

				this.gmtDateStamp = dateFormat.format( d );

			}
			catch (ParseException e)
			{
				if (this.trace.isLogging())
					this.trace.exception( 4L, this, "getGMTDateStamp", e);
			}
		}
		
		return this.gmtDateStamp;
	}

	public void setGMTDateStamp(String date)
	{
		gmtDateStamp = date;
	}

	public String getMethod()
	{
		return m_method;
	}

	public void setMethod( String method )
	{
		this.m_method = method;
	}

	public String getURI()
	{
		return m_URI;
	}

	public void setURI( String sURI )
	{
		this.m_URI = sURI;
	}

	public String getProtocolVersion()
	{
		return m_protocolVersion;
	}

	public void setProtocolVersion( String protocolVersion )
	{
		this.m_protocolVersion = protocolVersion;
	}

	public int getStatusCode()
	{
		return m_statusCode;
	}

	public void setStatusCode( int statusCode )
	{
		this.m_statusCode = statusCode;
	}

	public int getContentLength()
	{
		return m_contentLength;
	}

	public void setContentLength( int contentLength )
	{
		this.m_contentLength = contentLength;
	}

	public String getSid()
	{
		return m_sid;
	}

	public void setSid( String sid )
	{
		this.m_sid = sid;
	}

	public long getRoundTripTime()
	{
		return m_roundTripTime;
	}

	public void setRoundTripTime( long roundTripTime )
	{
		this.m_roundTripTime = roundTripTime;
	}

	public long getServiceTime()
	{
		return m_serviceTime;
	}

	public void setServiceTime( long serviceTime )
	{
		this.m_serviceTime = serviceTime;
	}

	public String[] getStringFound()
	{
		// Empty tokens are skipped, so the trailing delimiter added by the setter yields no extra
		// element. For example, {"a","b"} is stored as a, delimiter, b, delimiter and comes back
		// as {"a","b"}, while an element containing a comma comes back split in two.
		StringTokenizer st = new StringTokenizer(this.m_stringFound, delimiter );
		String strs[] = new String[st.countTokens()];
		
		for (int i=0; i<strs.length; i++)
			strs[i] = st.nextToken();
			
		return strs;
	}

	public void setStringFound( String[] strings )
	{
		StringBuffer ss = new StringBuffer();
		
		// Every element, including the last, is followed by the delimiter; an empty array stores
		// "" and a null array throws.
		for(int i=0; i<strings.length; i++)
		{
			ss.append( strings[i] + this.delimiter );
		}
		
		this.m_stringFound = ss.toString();
	}
	
	public String[] getStringNotFound()
	{
		StringTokenizer st = new StringTokenizer(this.m_stringNotFound, delimiter );
		String strs[] = new String[st.countTokens()];
		
		for (int i=0; i<strs.length; i++)
		{
			strs[i] = st.nextToken();
		}
		return strs;
	}

	
	public void setStringNotFound( String[] strings )
	{	
		StringBuffer ss = new StringBuffer();
		
		// Same join as setStringFound, so the same element rules apply.
		for(int i=0; i<strings.length; i++)
		{
			ss.append( strings[i] + this.delimiter );
		}

		this.m_stringNotFound = ss.toString();

	}
	

	public String getGMTOffset() 
	{
		return m_gmtOffset;
	}

	public void setGMTOffset(String gmtOffset) 
	{
		m_gmtOffset = gmtOffset;
	}

	//--------------------------------------------------------------------
	// Notifies listeners that this record is complete
	//--------------------------------------------------------------------	
	public void setRecordTerminator() 	
	{ 
		// A null old value makes the event fire every time, since PropertyChangeSupport drops an
		// event only when old and new are equal and non-null.
		this.oldValue = null;
		this.newValue = this;
		
		// Listeners get this live object, which the next record's setters go on to overwrite.
		firePropertyChange( "STMStats",  this.oldValue, this.newValue );
	}

	public void addPropertyChangeListener( java.beans.PropertyChangeListener listener )
    	{
    		propertyChangeSupport.addPropertyChangeListener( listener );
    	}

    	public void removePropertyChangeListener( java.beans.PropertyChangeListener listener )
    	{
    		propertyChangeSupport.removePropertyChangeListener( listener );
    	}

	public void firePropertyChange( String propertyName, Object oldValue, Object newValue )
    	{
       		propertyChangeSupport.firePropertyChange( propertyName, oldValue, newValue );
    	}

	/** Deletes the stored STI statistics and the archived records (STI archive) before a date. */
	public static void deleteBeforeDate( Date date ) throws DBDeleteException
	{
		// The date is passed as a millisecond Timestamp; if this delete throws, the archive delete
		// below is never reached.
		DBManager.delete( "DELETE FROM STMSTATISTICS WHERE DATESTAMP < ?", new Timestamp( date.getTime() ) );
		LogFileServer.instance().deleteBefore( "STI", date );
	}

}
