package com.syrerio.cswa.production;

import com.ibm.logging.IGate;
import com.ibm.logging.ILogger;
import com.ibm.logging.IRecordType;
import com.syrerio.cswa.connection.DBConnectionProxy;
import com.syrerio.cswa.util.trace.CSWATraceService;
import com.syrerio.loggingUtilities.LoggerFactory;
import com.syrerio.xtela.core.util.TraceService;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class is used to insert rows into the following tables of the 
 * Tivoli Enterprise Datawarehouse:
 * 
 * TFEAA Fact table for Enablement Accelerator end user transactions.
 * TDEAATASKPARAMETERS Contains configuration information about enablement accelerator tasks
 * TDEAATASKCONSTRAINTS contains constraint information about enablement accelerator tasks 
 * TDVISITOR Shared by all applications, this stores information about web site visitors
 * TDHTTPSTATUSCODE Shared by all applications, this stores the http status codes and their descriptions
 */
public class EAAProduction extends CommonProduction implements IRecordType {

	/**
	 * The TraceService for this Class
	 */
	private static TraceService traceService = null;
	
	/**
	 * The ILogger for this Class
	 */
	private static ILogger logger = null;
	
	/**
	 * Static block to retrieve the TraceService and ILogger for this Class
	 */
	static {
		traceService = CSWATraceService.getTraceService("EAAProduction");
		logger = LoggerFactory.getLogger("CSWA");
	}
	
	/** PreparedStatement for inserting into TDORGANIZATION */
	private PreparedStatement insertOrganization;
	
	/** PreparedStatement for inserting into TDVISITOR */
	private PreparedStatement insertVisitor;
	
	/** PreparedStatement for inserting into TDEAATASKPARAMETERS */
	private PreparedStatement insertParameters;
	
	/** PreparedStatement for inserting into TDEAATASKCONSTRAINTS */
	private PreparedStatement insertConstraints;
	
	/** PreparedStatement for inserting into TFEAA */
	private PreparedStatement insertEAA;
	
	/** PreparedStatement for inserting into TDHTTPSTATUSCODE */
	private PreparedStatement insertHTTPStatus;
	
	/** Statement used to retrieve counts */
	private Statement countingStatement;
	
	/** Name of DB interpretor */
	private String interp = null;
	
	/** SQL String to insert into TDORGANIZATION */
	private String organization = 
		"INSERT INTO TDORGANIZATION "
		+"SELECT DISTINCT "
		+"	1, "
		+"	STAT.URLORGTYPE, "
		+"	STAT.URLORGTYPE, "
		+"	STAT.URLORGTYPE, "
		+"	MIN(STAT.DWCREATEDATE) "
		+"FROM  "
		+"	TSEAASTATISTICS STAT "
		+"WHERE NOT EXISTS( "
		+"	SELECT 1 FROM TDORGANIZATION ORG "
		+"	WHERE ORG.ORGANIZATIONCODE = STAT.URLORGTYPE "
		+")"
		+"GROUP BY STAT.URLORGTYPE";
	
	/** SQL String to insert into TDVISITOR */
	private String visitor = 
		"INSERT INTO TDVISITOR"
		+"  SELECT DISTINCT"
		+"    	1,"
		+"    	MIN(EAASTAT.REQUESTIP),"
		+"    	MIN('UNKNOWN'),"
		+"    	MIN(EAASTAT.USERNAME),"
	    +"    	MIN(EAASTAT.USERAUTH),"
	    +"    	MIN('UNKNOWN'),"
	    +"    	MIN('UNKNOWN'),"
	    +"   	MIN(EAASTAT.PROTOCOLVERSION),"
	    +"   	MIN(EAASTAT.DWCREATEDATE)"
		+"    FROM"
		+"    	TSEAASTATISTICS EAASTAT"
		+"    	WHERE NOT EXISTS("
		+"    	SELECT 1 FROM TDVISITOR VIS"
		+"    	WHERE EAASTAT.REQUESTIP=VIS.VISITORIP"
		+"    	AND EAASTAT.USERAUTH=VIS.VISITORNAME"
		+"    	AND EAASTAT.USERNAME=VIS.VISITORIDENTITY"
		+"   	)"
		+"  	GROUP BY REQUESTIP, USERNAME, USERAUTH";
	
	/** SQL String to insert into TDEAATASKPARAMETERS, DB2 version */
	private String db2Parameters = 
		"INSERT INTO TDEAATASKPARAMETERS "
		+"SELECT "
		+"1, "
		+"MIN(PARAM.UUID), "
		+"MIN(PARAM.DIRECTORYFILTERS), "
		+"MIN(PARAM.MINPAGESIZEFILTER), "
		+"MIN(PARAM.MAXPAGESIZEFILTER), "
		+"MIN(PARAM.INETADDRFILTERS), "
		+"MIN(PARAM.MIMETYPEFILTERS), "
		+"MIN(PARAM.URIFILTERS), "
		+"MIN(PARAM.REQUESTTHROTTLE), "
		+"MIN(PARAM.ANDRELATIONSHIP), "
		+"MIN(PARAM.DWCREATEDATE) "
		+"FROM  "
		+"TSEAATASKPARAMETERS PARAM "
		+"WHERE NOT EXISTS( "
		+"SELECT 1 FROM TDEAATASKPARAMETERS TDPARAM "
		+"WHERE PARAM.UUID=TDPARAM.EAAPARAMETERSID "
		+") "
		+"GROUP BY UUID";
		
	/** SQL String to insert into TDEAATASKPARAMETERS, Oracle version */
	private String oracleParameters = 
		"INSERT INTO TDEAATASKPARAMETERS "
		+"SELECT DISTINCT "
		+"1, "
		+"PARAM.UUID, "
		+"PARAM.DIRECTORYFILTERS, "
		+"PARAM.MINPAGESIZEFILTER, "
		+"PARAM.MAXPAGESIZEFILTER, "
		+"PARAM.INETADDRFILTERS, "
		+"PARAM.MIMETYPEFILTERS, "
		+"PARAM.URIFILTERS, "
		+"PARAM.REQUESTTHROTTLE, "
		+"PARAM.ANDRELATIONSHIP, "
		+"PARAM.DWCREATEDATE "
		+"FROM  "
		+"TSEAATASKPARAMETERS PARAM "
		+"WHERE NOT EXISTS( "
		+"SELECT 1 FROM TDEAATASKPARAMETERS TDPARAM "
		+"WHERE PARAM.UUID=TDPARAM.EAAPARAMETERSID "
		+") ";
	
	/** SQL String to insert into TDEAATASKCONSTRAINTS */
	private String constraints = 
		"INSERT INTO TDEAATASKCONSTRAINTS "
		+"SELECT DISTINCT "
		+"1, "
		+"CONST.UUID, "
		+"CONST.SERVICETIMECONSTRAINT, "
		+"CONST.RENDERTIMECONSTRAINT, "
		+"CONST.ROUNDTRIPTIMECONSTRAINT, "
		+"CONST.DWCREATEDATE "
		+"FROM "
		+"TSEAATASKCONSTRAINTS CONST "
		+"WHERE NOT EXISTS( "
		+"SELECT 1 FROM TDEAATASKCONSTRAINTS TDCONST "
		+"WHERE CONST.UUID=TDCONST.EAACONSTRID "
		+") ";
	
	/** SQL String to insert into TFEAA */
	private String eaa = 
		"INSERT INTO TFEAA "
		+"SELECT "
		+"EAASTAT.RECORDID, "
		+"ORG.ORGANIZATIONSEQ, "
		+"TSCHED.SCHEDULESEQ, "
		+"TASK.TASKSEQ, "
		+"EP.ENDPOINTSEQ, "
		+"TDD.DATESEQ, "
		+"TDT.TIMESEQ, "
		+"EAASTAT.WEBSRVRGMTOFFSET, "
		+"TDD1.DATESEQ, "
		+"TDT1.TIMESEQ, "
		+"EAAPARAM.EAAPARAMETERSSEQ, "
		+"EAACONST.EAACONSTRAINTSSEQ, "
		+"VIS.VISITORSEQ, "
		+"HTTP.HTTPSTATUSSEQ, "
		+"URL.URLSEQ,	 "
		+"EAASTAT.SERVERIP, "
		+"EAASTAT.METHOD, "
		+"EAASTAT.CONTENTLENGTH, "
		+"EAASTAT.ROUNDTRIPTIME, "
		+"EAASTAT.SERVICETIME, "
		+"EAASTAT.PAGERENDERTIME, "
		+"EAASTAT.TIMEONPAGE, "
		+"EAASTAT.DWCREATEDATE "
		+"FROM "
		+"TSEAASTATISTICS EAASTAT, "
		+"TDTASKSCHEDULE TSCHED, "
		+"TDTASK TASK, "
		+"TDENDPOINT EP, "
		+"TDEAATASKPARAMETERS EAAPARAM, "
		+"TDEAATASKCONSTRAINTS EAACONST, "
		+"TDVISITOR VIS, "
		+"TDHTTPSTATUSCODE HTTP, "
		+"TDURL URL, "
		+"TDORGANIZATION ORG, "
		+"TDDATE TDD, "
		+"TDTIME TDT, "
		+"TDDATE TDD1, "
		+"TDTIME TDT1 "
		+"WHERE "
		+"TASK.TASKSCHEDULEID = TSCHED.SCHEDULEID AND "
		+"EAASTAT.URLORGTYPE = ORG.ORGANIZATIONCODE AND "
		+"EAASTAT.TASKINFOID = TASK.TASKID AND "
		+"TASK.ENDPOINTID = EP.ENDPOINTID AND "
		+"TASK.TASKPARAMETERSID = EAAPARAM.EAAPARAMETERSID AND "
		+"TASK.TASKCONSTRAINTSID = EAACONST.EAACONSTRID AND "
		+"EAASTAT.USERNAME = VIS.VISITORIDENTITY AND  "
		+"EAASTAT.USERAUTH = VIS.VISITORNAME AND  "
		+"EAASTAT.REQUESTIP = VIS.VISITORIP AND "
		+"EAASTAT.STATUSCODE = HTTP.HTTPSTATUSCODE AND  "
		+"EAASTAT.URI = URL.URLNAME AND "
		+"EAASTAT.WEBSRVRGMTDATE = TDD.FULLDATE AND "
		+"EAASTAT.WEBSRVRGMTTIME = TDT.TIMEOFDAY AND "
		+"EAASTAT.ENDPOINTDATE = TDD1.FULLDATE AND "
		+"EAASTAT.ENDPOINTTIME = TDT1.TIMEOFDAY AND "
		+"EAASTAT.RECORDID NOT IN ( "
		+"SELECT EAARECORDID "
		+"FROM TFEAA)";
	
	/** SQL String to insert into TDHTTPSTATUSCODE */
	private String httpStatus = 
	"	INSERT INTO TDHTTPSTATUSCODE "
	+"SELECT DISTINCT "
	+"	1, "
	+"	MIN(STAT.STATUSCODE), "
	+"	'UNKNOWN', "		
	+"	MIN(STAT.DWCREATEDATE) "
	+"FROM  "
	+"	TSEAASTATISTICS STAT "
	+"WHERE NOT EXISTS( "
	+"	SELECT 1 FROM TDHTTPSTATUSCODE HTTP "
	+"	WHERE HTTP.HTTPSTATUSCODE = STAT.STATUSCODE ) "
	+"GROUP BY STATUSCODE";

	/**
	 * Constructor
	 * The ResourceBundle is used to retrieve the db interpretor, this 
	 * is required since DB2 and Oracle use different SQL string to insert
	 * into TDEAATASKPARAMETERS.
	 * 
	 * @param proxy a DBConnectionProxy
	 * @param bundle a ResourceBundle
	 * @throws SQLException
	 */
	public EAAProduction(DBConnectionProxy proxy, ResourceBundle bundle)
	throws SQLException { 
		
		// The superclass is built on the same proxy. close() later closes its insertTDTask,
		// insertTDEndPoint and insertTDTaskSchedule statements alongside the ones prepared here.
		super(proxy);
		try {
			// The bundle lookup runs before any statement is prepared. If dbinterp is missing, the
			// catch below prints the error and rethrows it, so no half-built object is returned.
			interp = bundle.getString("dbinterp");
			
			insertVisitor = proxy.prepareStatement(visitor);
			insertOrganization = proxy.prepareStatement(organization);
			insertConstraints = proxy.prepareStatement(constraints);
			countingStatement = proxy.createStatement();
			
			// This is a case-sensitive substring test: any dbinterp value containing "DB2" selects
			// the grouped query, and every other value gets the Oracle query. The DB2 form merges
			// staging rows that share a UUID into one row of per-column MIN values. The Oracle
			// form uses SELECT DISTINCT over all columns, so rows with one UUID but any differing
			// column each become a row.
			if (interp.indexOf("DB2") >= 0) {
				insertParameters = proxy.prepareStatement(db2Parameters);
			} else {
				insertParameters = proxy.prepareStatement(oracleParameters);	
			}

			insertHTTPStatus = proxy.prepareStatement(httpStatus);
			
			insertEAA = proxy.prepareStatement(eaa);
				
		} catch (MissingResourceException mre) {
			System.out.println("Could not retreive dbinterp from cswadbconfig.properties");
			mre.printStackTrace();
			throw mre;
		}
		
	}
	
	/**
	 * Inserts data into TFEAA by also inserting into dimension tables:
	 * 	TDEAATASKPARAMETERS
	 * 	TDEAATASKCONSTRAINTS
	 * 	TDVISITOR
	 * 	TDHTTPSTATUSCODE 
	 * 
	 * The dimension tables are inserted first because of their joins used for 
	 * collecting the fact table data.
	 */
	public void insertProduction() throws SQLException {
		// Both counts are taken before any insert, and the check below expects every
		// TSEAASTATISTICS row to become a new TFEAA row. For example, with 120 staging rows and
		// 1000 fact rows before, 1120 afterwards logs ADDED_APP_DATA with 120. 1115 afterwards
		// logs APP_STAT_PROD_MISMATCH with 120 and 115.
		long statCount = getStatCount();
		long factCount = getFactCount();
		// All dimension inserts must run before the fact insert, because TFEAA is filled through
		// inner joins on these tables. A staging row with no match in any joined table is not
		// copied. Each dimension insert skips keys already present, so running the sequence again
		// adds no duplicate dimension rows.
		System.out.println("Lines inserted into TDVISITOR: "+this.insertVisitor());
		System.out.println("Lines inserted into TDTASK: "+this.insertTask());
		System.out.println("Lines inserted into TDTASKSCHEDULE: "+this.insertTaskSchedule());
		System.out.println("Lines inserted into TDEAATASKPARAMETERS: "+this.insertEAATaskParameters());
		System.out.println("Lines inserted into TDEAATASKCONSTRAINTS: "+this.insertEAATaskConstraints());
		System.out.println("Lines inserted into TDORGANIZATION: "+this.insertOrganization());
		System.out.println("Lines inserted into TDENDPOINT: "+this.insertEndPoint());
		System.out.println("Lines inserted into TDHTTPSTATUSCODE: "+this.insertHTTPStatusCode());
		// Staging rows whose RECORDID is already in TFEAA are skipped. If such rows remain in
		// TSEAASTATISTICS, they also produce a mismatch below.
		System.out.println("Lines inserted into TFEAA: "+this.insertEAA());
		long factCount1 = getFactCount();
		if ( factCount1 - factCount != statCount ) {
			// The parameter array is built only when logging is enabled. The cast requires the
			// logger from LoggerFactory to implement IGate.
			if (((IGate) logger).isLogging()) {
				Object[] parms = new Object[3];
				parms[0] = new String("TFEAA");
				parms[1] = new Long(statCount);
				parms[2] = new Long(factCount1 - factCount);
				logger.message(
					2L,
					this,
					"insertProduction()",
					"APP_STAT_PROD_MISMATCH",
					parms);
			}
	
		} else {
			if (((IGate) logger).isLogging()) {
				Object[] parms = new Object[2];
				parms[0] = new String("TFEAA");
				parms[1] = new Long(factCount1 - factCount);
				logger.message(
					1L,
					this,
					"insertProduction()",
					"ADDED_APP_DATA",
					parms);
			}
		}
	}
	
	/**
	 * Executes the PreparedStatement for inserting into HTTP status table.
	 * 
	 * @return int number of inserts
	 * @throws SQLException
	 */
	private int insertHTTPStatusCode() throws SQLException {
		int ret = 0;
		ret = insertHTTPStatus.executeUpdate();
		return ret;
	}
	
	/**
	 * Executes the PreparedStatement that inserts into TDVISITOR.
	 * 
	 * @return int number of rows inserted
	 * @throws SQLException
	 */
	private int insertVisitor() throws SQLException {
		int ret = 0;
		ret = insertVisitor.executeUpdate();
		return ret;
	}
	
	/**
	 * Executes the PreparedStatement for inserting into TDEAATASKPARAMETERS.
	 * 
	 * @return int number of rows inserted
	 * @throws SQLException
	 */
	private int insertEAATaskParameters() throws SQLException {
		int ret = 0;
		ret = insertParameters.executeUpdate();
		return ret;
	}
	
	/**
	 * Executes the PreparedStatement for inserting into TDEAATASKCONSTRAINTS.
	 * 
	 * @return int number of rows inserted
	 * @throws SQLException
	 */
	private int insertEAATaskConstraints() throws SQLException {
		int ret = 0;
		ret = insertConstraints.executeUpdate();
		return ret;
	}
	
	/**
	 * Executes the PreparedStatement for inserting into TFEAA.
	 * 
	 * @return int number of rows inserted
	 * @throws SQLException
	 */
	private int insertEAA() throws SQLException {
		int ret = 0;
		ret = this.insertEAA.executeUpdate();
		return ret;
	}
	
	/**
	 * Closes all PreparedStatements for EAAProduction and its superclass
	 */
	public void close() {
		// Each statement is closed on its own, so a SQLException or a null field does not
		// leave the statements after it unclosed.
		closeStatement(super.insertTDTask);
		closeStatement(super.insertTDEndPoint);
		closeStatement(super.insertTDTaskSchedule);
		closeStatement(this.insertVisitor);
		closeStatement(this.insertConstraints);
		closeStatement(this.insertParameters);
		closeStatement(this.insertEAA);
		closeStatement(this.insertOrganization);
		closeStatement(this.insertHTTPStatus);
		closeStatement(this.countingStatement);
	}
	
	/**
	 * Closes one statement, printing any SQLException.
	 */
	private void closeStatement(Statement stmt) {
		if (stmt == null) {
			// a statement was never prepared
			return;
		}
		try {
			stmt.close();
		} catch(SQLException e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * Gets a count of rows in TFEAA.
	 * @return long count of TFEAA
	 * @throws SQLException
	 */
	public long getFactCount() throws SQLException {
		// COUNT(*) always returns exactly one row, so the result set is closed on every normal
		// path. countingStatement is shared with getStatCount; re-executing a JDBC Statement
		// closes its previous ResultSet.
		long ret = 0;
		// Unquoted SQL identifiers are case-insensitive, so the lowercase name matches TFEAA.
		String sql = "select count(*) from tfeaa";
		ResultSet results = countingStatement.executeQuery(sql);
		if(results.next()) {
			ret = results.getLong(1);
			results.close();
		}
		return ret;
	}
	
	/**
	 * Gets a count of rows in TSEAASTATISTICS.
	 * @return long count of TSEAASTATISTICS;
	 * @throws SQLException
	 */
	public long getStatCount() throws SQLException {
		long ret = 0;
		String sql = "select count(*) from tseaastatistics";
		ResultSet results = countingStatement.executeQuery(sql);
		if (results.next()) {
			ret = results.getLong(1);
			results.close();
		}
		return ret;
	}
	
	/**
	 * Executes the PreparedStatement for inserting into TDORGANIZATION.
	 * 
	 * @return int number of rows inserted
	 * @throws SQLException
	 */
	private int insertOrganization() throws SQLException {
		int ret = 0;
		ret = insertOrganization.executeUpdate();
		return ret;
	}
}
