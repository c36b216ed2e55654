/*
 * Persists each web request statistics record that arrives as a property change event into the
 * TSCSWISTATISTICS table through one prepared insert, which is reused for every record. The
 * constructor prepares that insert and turns off auto-commit, so rows become durable only through
 * the inherited tryCommit after each insert or the commit triggered by done. propertyChange hands
 * each CSWAStats event to insertTsCSWIStatistics, which parses the user agent and both URLs, binds
 * the 28 columns, executes, and on a DB2 connection also records both URLs through inherited
 * helpers. close must come last, since it closes this insert and the statements held by the
 * superclass.
 */
package com.syrerio.cswa.listeners;

import com.syrerio.cswa.connection.DBConnectionProxy;
import com.syrerio.cswa.util.CSWASQLException;
import com.syrerio.cswa.util.SQLEx;
import com.syrerio.cswa.util.date.DateUtility;
import com.syrerio.cswa.util.jdbc.InsertStatement;
import com.syrerio.cswa.util.log.FileTypes;
import com.syrerio.cswa.util.log.ResolveUserAgent;
import com.syrerio.cswa.util.log.URL;
import com.syrerio.cswa.util.trace.CSWATraceService;
import com.syrerio.xtela.core.appsupport.listeners.interfaces.NotifyDone;
import com.syrerio.xtela.core.objectmodel.cswi.CSWAStatistics;
import com.syrerio.xtela.core.objectmodel.cswi.CSWITaskParameters;
import com.syrerio.xtela.core.task.LocalizedExecutionFailedException;
import com.syrerio.xtela.core.task.TaskParameters;
import com.syrerio.xtela.core.util.TraceService;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ResourceBundle;

public class CSWADWPersist extends com.syrerio.cswa.listeners.CommonDWPersist implements
		java.beans.PropertyChangeListener, NotifyDone {
	
	/**
	 * Assigned by the static block at the end of the class; static initializers run in textual
	 * order, so this null is replaced before any constructor runs and logs through it.
	 */
	private static TraceService traceService = null;
	private CSWAStatistics cswa;
	private CSWITaskParameters cswiParam;
	
	/**
	 * Prepared once in the constructor from the statistics SQL and rebound for every record; its
	 * 28 placeholders match the 28 listed columns in order.
	 */
	private PreparedStatement tsCSWIStatistics;
	/**
	 * Reused across records: resolveUserAgent is called first for each record, and then its
	 * platform, browser and version getters are read for that same record.
	 */
	private ResolveUserAgent rus;
	private FileTypes ft;
	private String statistics="INSERT INTO TSCSWISTATISTICS( "+
	"	TASKINFOID,  "+
	"	HOST,  "+
	"	IDENT,  "+
	"	AUTHUSER,  "+
	"	ENDPOINTDATE,  "+
	"	WEBSRVRGMTDATE,  "+
	"	WEBSRVRGMTTIME,  "+
	"	METHOD,  "+
	"	ENDPOINTTIME,  "+
	"	WEBSRVRGMTOFFSET,  "+
	"	PROTOCOLVERSION,  "+
	"	CLIENTPLATFORM,  "+
	"	BYTES,  "+
	"	BROWSERTYPE,  "+
	"	BROWSERVERSION,   "+
	"	DOCUMENTVIEWSW,  "+
	"	PAGEVIEWSW,  "+
	"	DOWNLOADFILESW,  "+
	"	HTTPSTATUSCODE,  "+
	"	CLIENTDOMAIN,  "+
	"	REFERRINGURL,  "+
	"	REQUESTEDURL,  "+
	"	URLSEARCHSTRING,  "+
	"	ORGCODE,  "+
	"	REFORGCODE,  "+
	"	ENTRYURLSW,  "+
	"	HOMEPAGEHITSW,   "+
	"	DWCREATEDATE) VALUES ( "+
	"	?, ?, ?, ?, ?, ?, ?,  "+
	"	?, ?, ?, ?, ?, ?, ?,  "+
	"	?, ?, ?, ?, ?, ?, ?,  "+
	"	?, ?, ?, ?, ?, ?, ?) "; 
	
	public CSWADWPersist(DBConnectionProxy conn,ResourceBundle bundle,CSWITaskParameters cswiParam,ResourceBundle superClassBundle) throws LocalizedExecutionFailedException {
		super(conn, superClassBundle);
		traceService.log(9, 1, "Entering constructor CSWADPersist");

		super.conn = conn;
		this.cswiParam=cswiParam;
		
		try {
			tsCSWIStatistics = 		conn.prepareStatement(statistics);
			// With auto-commit off, each executeUpdate stays pending until tryCommit or done
			// commits it.
			conn.setAutoCommit(false);
		} catch (SQLException e) {
			SQLEx.processSQLException(e);
		}
		rus = new ResolveUserAgent();
		ft = new FileTypes(bundle);
		traceService.log(9, 1, "Leaving constructor CSWADPersist");

	}

	public void propertyChange(java.beans.PropertyChangeEvent cswaEvent) {
		if (cswaEvent.getPropertyName().equals("CSWAStats")) {
			try {
				cswa = (CSWAStatistics)cswaEvent.getNewValue();
				insertTsCSWIStatistics(cswa,"1");
			} catch (LocalizedExecutionFailedException e) {
				// propertyChange declares no checked exceptions, so the failure is rethrown as
				// CSWASQLException, which must therefore be unchecked.
				throw new CSWASQLException("Caught a LocalizedExecutionFailedException");
			}
		}
		else {
			try {
				// Any other property name ends here: the message is printed to standard output,
				// and the event is otherwise ignored.
				throw new Exception("[CSWADWPersist] Did not match a property Name.");
			} catch (Exception e) {
				System.out.println(e.getMessage());
			}
		}
	}

	public void insertTsCSWIStatistics(CSWAStatistics cswa, String versionNumber) throws LocalizedExecutionFailedException {
		try {
			traceService.log(9, 1, "Entering insertTsCSWIStatistics");
			
			// Must run before the platform, browser and version getters below, which read the
			// result of this call.
			rus.resolveUserAgent(cswa.getUserAgent());
			
			URL referredURL = new URL(cswa.getReferringURI());
			// The requested URI is parsed with the task's server hostname as a second argument,
			// while the referring URI is parsed without it.
			URL requestedURL = new URL(cswa.getRequestedURI(), cswiParam.getServerHostname());
			
			//Set parameters for tsCSWIStatistics
			tsCSWIStatistics.setString(1, ((TaskParameters) cswiParam).getUUID());//TASKINFOID
			InsertStatement.setStringField(tsCSWIStatistics, 2, Types.VARCHAR, cswa.getRequestIP());
			InsertStatement.setStringField(tsCSWIStatistics, 3, Types.VARCHAR, cswa.getUserName());
			InsertStatement.setStringField(tsCSWIStatistics, 4, Types.VARCHAR, cswa.getUserAuth());
			
			//Format date into SQL date
			InsertStatement.setStringField(tsCSWIStatistics, 5, Types.DATE, DateUtility.getDatePart(cswa.getDateStamp()));
			// ENDPOINTDATE and WEBSRVRGMTDATE both receive the date part of the same date stamp;
			// likewise ENDPOINTTIME gets the same time part as WEBSRVRGMTTIME.
			InsertStatement.setStringField(tsCSWIStatistics, 6, Types.DATE, DateUtility.getDatePart(cswa.getDateStamp()));
			InsertStatement.setStringField(tsCSWIStatistics, 7, Types.TIME, DateUtility.getTimePart(cswa.getDateStamp()));
					
			InsertStatement.setStringField(tsCSWIStatistics, 8, Types.VARCHAR, cswa.getMethod());
			
			InsertStatement.setStringField(tsCSWIStatistics, 9, Types.TIME, DateUtility.getTimePart(cswa.getDateStamp()));
			
			tsCSWIStatistics.setInt(10, DateUtility.gmtValue(cswa.getGMTOffset()));
			
			InsertStatement.setStringField(tsCSWIStatistics, 11, Types.VARCHAR, cswa.getProtocolVersion());
			InsertStatement.setStringField(tsCSWIStatistics, 12, Types.VARCHAR, rus.getPlatform());
			tsCSWIStatistics.setInt(13, cswa.getContentLength());
			
			InsertStatement.setStringField(tsCSWIStatistics, 14, Types.VARCHAR, rus.getBrowser());
			InsertStatement.setStringField(tsCSWIStatistics, 15, Types.VARCHAR, rus.getVersion());
		
			// DOCUMENTVIEWSW
			tsCSWIStatistics.setInt(16, ft.isDocView(requestedURL.getFileType()));
			// PAGEVIEWSW
			tsCSWIStatistics.setInt(17, ft.isPageView(requestedURL.getFileType()));		
			// DOWNLOADFILESW
			tsCSWIStatistics.setInt(18, ft.isDownload(requestedURL.getFileType()));
			
			//HTTPSTATUSCODE
			tsCSWIStatistics.setInt(19, cswa.getStatusCode());
							
			// CLIENTDOMAIN: the requested file's type, which CSWAProduction's Oracle load copies to TDURL.FILETYPE
			InsertStatement.setStringField(tsCSWIStatistics, 20, Types.VARCHAR, requestedURL.getFileType());
						
			// REFERRINGURL 
			InsertStatement.setStringField(tsCSWIStatistics, 21, Types.VARCHAR, referredURL.getUrlPart());
			// REQUESTEDURL 
			InsertStatement.setStringField(tsCSWIStatistics, 22, Types.VARCHAR, requestedURL.getUrlPart());
			// URLSEARCHSTRING 
			InsertStatement.setStringField(tsCSWIStatistics, 23, Types.VARCHAR, requestedURL.getSearchString());
			// ORGCODE 
			InsertStatement.setStringField(tsCSWIStatistics, 24, Types.VARCHAR, requestedURL.getOrgType());
			// REFORGCODE 
			InsertStatement.setStringField(tsCSWIStatistics, 25, Types.VARCHAR, referredURL.getOrgType());
			// ENTRYURLSW 
			tsCSWIStatistics.setInt(26, ft.isEntryURL(referredURL.getDomain(), requestedURL.getDomain()));
			// HOMEPAGEHITSW 
			tsCSWIStatistics.setInt(27, 0);
			// DWCREATEDATE
			InsertStatement.setStringField(tsCSWIStatistics, 28, Types.TIMESTAMP, (new Timestamp(DateUtility.getCurrentTimeMillis())).toString());
							
			// The statistics row is written before the DB2 URL rows, and with auto-commit off none
			// of them is durable until the commit below.
			tsCSWIStatistics.executeUpdate();

			// interp is inherited; only when it contains "DB2" are the referring and requested
			// URLs, each with its file type, passed to insertdb2TdURL here.
			if (super.interp.indexOf("DB2") >= 0){
				super.insertdb2TdURL(referredURL.getUrlPart(), referredURL.getFileType());
				super.insertdb2TdURL(requestedURL.getUrlPart(), requestedURL.getFileType());
			}
						
			super.tryCommit();
			
		} catch (SQLException e) {
			// An SQLException from binding, executing or the DB2 URL inserts skips tryCommit and
			// is handed to SQLEx.processSQLException.
			SQLEx.processSQLException(e);
		}
		traceService.log(9, 1, "Leaving insertTsCSWIStatistics");
	}
	
	/**
	 * Closes the statistics insert, then the superclass's statements, all in one try block: the
	 * first SQLException skips every close after it and goes to SQLEx.processSQLException.
	 */
	public void close() throws LocalizedExecutionFailedException {
		try {
			tsCSWIStatistics.close();
			super.tsTaskSchedule.close();
			super.tsEndPoint.close();
			super.tsTask.close();
			super.tdoraURL.close();
			super.tddb2URL.close();
			super.selectTaskSchedule.close();
			super.selectEndPoint.close();
			super.selectTask.close();
			super.selectURLName.close();
			super.selectURLHash.close();
		} catch (SQLException e) {
			SQLEx.processSQLException(e);
		}
	}

	/**
	 * NotifyDone callback; commits through the inherited commit method, which with auto-commit off
	 * is what makes any still pending inserts durable.
	 */
	public void done() {
		this.commit();
	}

	static {
		// Runs once at class initialization, after the null field initializer above, and names the
		// trace service after this class.
		traceService = CSWATraceService.getTraceService("CSWADWPersist");
	}
	
}
