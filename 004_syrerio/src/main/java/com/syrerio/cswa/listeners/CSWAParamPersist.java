/*
 * Writes a task's parameters to TSCSWITASKPARAMETERS at most once per UUID: a select by UUID runs
 * first, and the insert runs only when that select returns no row. Both statements are prepared in
 * the constructor on the supplied connection and are closed at the end of
 * insertTsCSWITaskParameters, so each instance handles a single insert call. SQL errors go to
 * SQLEx.processSQLException throughout.
 */
package com.syrerio.cswa.listeners;

import com.syrerio.cswa.connection.DBConnectionProxy;
import com.syrerio.cswa.util.SQLEx;
import com.syrerio.cswa.util.date.DateUtility;
import com.syrerio.cswa.util.jdbc.InsertStatement;
import com.syrerio.cswa.util.trace.CSWATraceService;
import com.syrerio.xtela.core.objectmodel.cswi.CSWITaskParameters;
import com.syrerio.xtela.core.task.LocalizedExecutionFailedException;
import com.syrerio.xtela.core.task.TaskParameters;
import com.syrerio.xtela.core.util.TraceService;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

public class CSWAParamPersist{
	
	private static TraceService traceService = null;
	private PreparedStatement tsCSWITaskParameters;
	private PreparedStatement selectParameters;
	/**
	 * Holds the parameters from the last insert call, whether or not a row was inserted, for
	 * getCSWITaskParameters; null before any call.
	 */
	private CSWITaskParameters  cswi;
	
	private String parameters="INSERT INTO TSCSWITASKPARAMETERS( "+
	"	UUID,  "+
	"	LOGFILEDESCRIPTOR,  "+
	"	SERVERHOSTNAME,  "+
	"	SERVERIPADDRESS,  "+
	"	SERVERHARDWAREPLATFORM,  "+
	"	SERVEROPERATINGSYSTEM,  "+
	"	WEBSERVERSOFTWARE,  "+
	"	URILOGFILE,  "+
	"	LOGICALSERVERCLUSTER,  "+
	"	USERNAME,  "+
	"	SRVRCLUSTDOMNAME,  "+
	"	PASSWORD,  "+
	"	DWCREATEDATE,   " +
	" LOCALE)  "+
	"VALUES ( "+
	"	?, ?, ?, ?, ?, ?,  "+
	"	?, ?, ?, ?, ?, ?, ?, ?)";

	/**
	 * Existence check run before each insert; only whether a row comes back matters, not its
	 * value.
	 */
	private String selectParam = "SELECT UUID FROM TSCSWITASKPARAMETERS WHERE UUID = ?";

	
	/**
	 * Does not change the connection's auto-commit setting, so whether the insert is committed
	 * depends on how the caller configured the connection.
	 */
	public CSWAParamPersist(DBConnectionProxy conn) throws LocalizedExecutionFailedException {
		try {
			tsCSWITaskParameters = conn.prepareStatement(parameters);
			selectParameters =  conn.prepareStatement(selectParam);
		 } 
		 catch (SQLException e) {
			 SQLEx.processSQLException(e);
		 }
	}

	public void insertTsCSWITaskParameters(CSWITaskParameters cswi) throws LocalizedExecutionFailedException {  
		
		/*
		 * Inserts the task parameters into TSCSWITASKPARAMETERS
		 * unless a row with the same UUID already exists, then
		 * closes the statements.
		 */
		this.cswi = cswi;
		String uuid = ((TaskParameters) cswi).getUUID();	
		ResultSet rs = null;
		
		try {
			// Clears any earlier binding before the UUID is bound as the only parameter.
			selectParameters.clearParameters();
			selectParameters.setString(1, uuid);
			rs = selectParameters.executeQuery();
	
			// For example, a UUID already stored by an earlier task run returns a row, so nothing
			// is inserted; an unseen UUID returns none, and all 14 columns are bound.
			if (!(rs.next())) {										// Will not insert row when they are matching records found
				tsCSWITaskParameters.setString(1, uuid);				// UUID
				InsertStatement.setStringField(tsCSWITaskParameters, 2, Types.VARCHAR, cswi.getLogFileDescriptor());
				InsertStatement.setStringField(tsCSWITaskParameters, 3, Types.VARCHAR, cswi.getServerHostname());
				InsertStatement.setStringField(tsCSWITaskParameters, 4, Types.VARCHAR, cswi.getServerIpaddress());
				InsertStatement.setStringField(tsCSWITaskParameters, 5, Types.VARCHAR, cswi.getServerHardwarePlatform());
				InsertStatement.setStringField(tsCSWITaskParameters, 6, Types.VARCHAR, cswi.getServerOperatingSystem());
				InsertStatement.setStringField(tsCSWITaskParameters, 7, Types.VARCHAR, cswi.getWebserverSoftware());
				InsertStatement.setStringField(tsCSWITaskParameters, 8, Types.VARCHAR, cswi.getUriLogFile());
				InsertStatement.setStringField(tsCSWITaskParameters, 9, Types.VARCHAR, cswi.getLogicalServerCluster());
				InsertStatement.setStringField(tsCSWITaskParameters, 10, Types.VARCHAR, cswi.getUsername());
				InsertStatement.setStringField(tsCSWITaskParameters, 11, Types.VARCHAR, cswi.getSvrClusterDomainName());
				InsertStatement.setStringField(tsCSWITaskParameters, 12, Types.VARCHAR, cswi.getPassword());

				// DWCREATEDATE is the current time from DateUtility, rendered as a Timestamp
				// string and passed with type TIMESTAMP.
				InsertStatement.setStringField(tsCSWITaskParameters, 13, Types.TIMESTAMP, (new Timestamp(DateUtility.getCurrentTimeMillis())).toString());
				InsertStatement.setStringField(tsCSWITaskParameters, 14, Types.VARCHAR, cswi.getLocale());
	
				tsCSWITaskParameters.executeUpdate();
			}
		}
		catch (SQLException e) {
			SQLEx.processSQLException(e);
		}
		finally {
			try {
				// rs stays null if the query failed before returning, so it is closed only when
				// set.
				if (rs != null) rs.close();
			}
			catch (SQLException e) {
				SQLEx.processSQLException(e);
			}
			finally {
				// Runs even after an exception and closes both prepared statements, so this
				// instance cannot run another insert.
				close();
			}
		}
	}

	/**
	 * Returns the object passed to the latest insert call, or null if none has been made.
	 */
	public CSWITaskParameters getCSWITaskParameters() {
		return cswi;
	}
	/**
	 * Both closes share one try, so an SQLException from the first close skips the second.
	 */
	public void close() throws LocalizedExecutionFailedException {
		try {
			tsCSWITaskParameters.close();
			selectParameters.close();
		}
		catch (SQLException e) {
			SQLEx.processSQLException(e);
		}
	}

	static {
		// Runs at class initialization, replacing the null initializer above, and looks up the
		// trace service under the name CSWAProduction.
		traceService = CSWATraceService.getTraceService("CSWAProduction");
	}
	
}
