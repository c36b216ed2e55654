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

/**
 * This class is used to insert rows into the following tables of the 
 * Tivoli Enterprise Datawarehouse:
 * 
 * TFSTM Fact table for Enablement Accelerator synthetic transactions.
 * TDSTMTASKPARAMETERS Contains configuration information about enablement accelerator tasks
 * TDSTMTASKCONSTRAINTS contains constraint information about enablement accelerator tasks 
 * TDHTTPSTATUSCODE Shared by all applications, this stores the http status codes and their descriptions
 */
public class STMProduction extends CommonProduction implements IRecordType {

	/**
	 * The TraceService for this class
	 */
	private static TraceService traceService = null;
	
	/**
	 * The ILogger for this class
	 */
	private static ILogger logger = null;

	/**
	 * Initializer for TraceService and ILogger for this class
	 */
	static {
		traceService = CSWATraceService.getTraceService("STMProduction");
		logger = LoggerFactory.getLogger("CSWA");
	}
	
	/** Statement to count rows */
	private Statement countingStatement;
	
	/** PreparedStatement for inserting into TDORGANIZATION */
	private PreparedStatement insertOrganization;
	
	/** PreparedStatement for inserting into TDSTMTASKPARAMETERS */
	public PreparedStatement insertParameters;
	
	/** PreparedStatement for inserting into TDSTMTASKCONSTRAINTS */
	public PreparedStatement insertConstraints;
	
	/** PreparedStatement for inserting into TFSTM */
	public PreparedStatement insertSTM;
	
	/** PreparedStatement for inserting into TDHTTPSTATUSCODE */
	private PreparedStatement insertHTTPStatus;
	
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
		+"	TSSTMSTATISTICS STAT "
		+"WHERE NOT EXISTS( "
		+"	SELECT 1 FROM TDORGANIZATION ORG "
		+"	WHERE ORG.ORGANIZATIONCODE = STAT.URLORGTYPE "
		+")"
		+"GROUP BY STAT.URLORGTYPE";
	
	/** SQL String to insert into TDSTMTASKPARAMETERS */
	private String parameters = 
		"INSERT INTO TDSTMTASKPARAMETERS "
		+"SELECT "
		+"    1, "
		+"    MIN(PARAM.UUID), "
		+"    MIN(PARAM.URL),"
		+"    MIN(PARAM.DWCREATEDATE) "
		+"FROM "
		+"    TSSTMTASKPARAMETERS PARAM "
		+"WHERE NOT EXISTS( "
		+"SELECT 1 FROM TDSTMTASKPARAMETERS TDPARAM "
		+"WHERE PARAM.UUID=TDPARAM.STMPARAMETERSID "
		+")"
		+"GROUP BY UUID";		

	/** SQL String to insert into TDSTMTASKCONSTRAINTS */
	private String constraints = 
		"INSERT INTO TDSTMTASKCONSTRAINTS "
		+"SELECT DISTINCT "
		+"     1, "
		+"    CONST.UUID, "
		+"    CONST.SERVICETIMECONSTRAINT, "
		+"     CONST.ROUNDTRIPTIMECONSTRAINT, "
		+"    CONST.DWCREATEDATE "
		+"FROM "
		+"    TSSTMTASKCONSTRAINTS CONST "
		+"WHERE NOT EXISTS( "
		+"SELECT 1 FROM TDSTMTASKCONSTRAINTS TDCONST "
		+"WHERE CONST.UUID=TDCONST.STMCONSTRAINTSID "
		+")";
	
	/** SQL String to insert into TFSTM */
	private String stm = 
		"INSERT INTO TFSTM "
		+"SELECT "
		+"    STMSTAT.RECORDID, "
		+"    ORG.ORGANIZATIONSEQ, "
		+"    EP.ENDPOINTSEQ, " 
		+"    STMCONST.STMCONSTRAINTSSEQ, "
		+"    STMSTAT.TRANSINDEX, "
		+"    STMPARAM.STMPARAMETERSSEQ, "
		+"    TSCHED.SCHEDULESEQ,  "
		+"    TASK.TASKSEQ,  "
		+"    TDD.DATESEQ, "
		+"    TDT.TIMESEQ, "
		+"    STMSTAT.WEBSRVRGMTOFFSET, "
		+"    TDD1.DATESEQ, "
		+"    TDT1.TIMESEQ, "
		+"    HTTP.HTTPSTATUSSEQ, "
		+"    URL.URLSEQ,  "
		+"    STMSTAT.REQUESTIP, "
		+"    STMSTAT.METHOD, "
		+"    STMSTAT.CONTENTLENGTH, "
		+"    STMSTAT.SID, "
		+"    STMSTAT.ROUNDTRIPTIME, "
		+"    STMSTAT.SERVICETIME, "
		+"    STMSTAT.STRINGFOUND, "
		+"    STMSTAT.STRINGNOTFOUND, "
		+"    STMSTAT.DWCREATEDATE "
		+"FROM  "
		+"    TSSTMSTATISTICS STMSTAT, "
		+"    TDTASKSCHEDULE TSCHED, "
		+"    TDTASK TASK, "
		+"    TDENDPOINT EP, "
		+"    TDSTMTASKPARAMETERS STMPARAM, "
		+"    TDSTMTASKCONSTRAINTS STMCONST, "
		+"    TDHTTPSTATUSCODE HTTP, "
		+"    TDURL URL, "
		+"    TDORGANIZATION ORG, "
		+"    TDDATE TDD, "
		+"    TDTIME TDT, "
		+"    TDDATE TDD1, "
		+"    TDTIME TDT1 "
		+"WHERE "
		+" "
		+"    TASK.TASKSCHEDULEID = TSCHED.SCHEDULEID AND "
		+"    STMSTAT.URLORGTYPE = ORG.ORGANIZATIONCODE AND "
		+"    STMSTAT.TASKINFOID = TASK.TASKID AND "
		+"    TASK.ENDPOINTID = EP.ENDPOINTID AND "
		+"    TASK.TASKPARAMETERSID = STMPARAM.STMPARAMETERSID AND "
		+"    TASK.TASKCONSTRAINTSID = STMCONST.STMCONSTRAINTSID AND "
		+"    STMSTAT.STATUSCODE = HTTP.HTTPSTATUSCODE AND "
		+"    STMSTAT.URI = URL.URLNAME AND "
		+"    STMSTAT.WEBSRVRGMTDATE = TDD.FULLDATE AND "
		+"    STMSTAT.WEBSRVRGMTTIME = TDT.TIMEOFDAY AND "
		+"    STMSTAT.ENDPOINTDATE = TDD1.FULLDATE AND "
		+"    STMSTAT.ENDPOINTTIME = TDT1.TIMEOFDAY AND "
		+"	 STMSTAT.RECORDID NOT IN ( "
		+"	 SELECT STMRECORDID FROM TFSTM)";			
	
	/** SQL String to insert into TDHTTPSTATUSCODE */
	private String httpStatus = 
	"	INSERT INTO TDHTTPSTATUSCODE "
	+"SELECT DISTINCT "
	+"	1, "
	+"	MIN(STAT.STATUSCODE), "
	+"	'UNKNOWN', "		
	+"	MIN(STAT.DWCREATEDATE) "
	+"FROM  "
	+"	TSSTMSTATISTICS STAT "
	+"WHERE NOT EXISTS( "
	+"	SELECT 1 FROM TDHTTPSTATUSCODE HTTP "
	+"	WHERE HTTP.HTTPSTATUSCODE = STAT.STATUSCODE ) "
	+"GROUP BY STATUSCODE";
	
	/**
	 * Constructor for STMProduction
	 * 
	 * @param proxy a DBConnectionProxy
	 * @throws SQLException
	 */
	public STMProduction(DBConnectionProxy proxy) throws SQLException {
		// The superclass is built on the same proxy. close() later closes its insertTDTask,
		// insertTDEndPoint and insertTDTaskSchedule statements alongside the ones prepared here.
		super(proxy);
		
		// There is no dbinterp lookup here, so one SQL text per table serves every database. A
		// SQLException from any prepare propagates out of the constructor, so no instance is
		// returned.
		insertOrganization = proxy.prepareStatement(organization);
		// The parameters insert groups by UUID and takes per-column MIN values, so several staging
		// rows with one UUID yield a single TDSTMTASKPARAMETERS row.
		insertParameters = proxy.prepareStatement(parameters);
		// The constraints insert uses SELECT DISTINCT without grouping. Staging rows that share a
		// UUID but differ in any column each yield a row.
		insertConstraints = proxy.prepareStatement(constraints);
		insertSTM = proxy.prepareStatement(stm);
		countingStatement = proxy.createStatement();		
		insertHTTPStatus = proxy.prepareStatement(httpStatus);
	}
	
	/**
	 * Inserts data into TFSTM by also inserting into dimension tables:
	 * 	TDSTMTASKPARAMETERS
	 * 	TDSTMTASKCONSTRAINTS
	 * 	TDHTTPSTATUSCODE 
	 * 
	 * The dimension tables are inserted first because of their joins used for 
	 * collecting the fact table data.
	 */
	public void insertProduction() throws SQLException {
		// Both counts are taken before any insert, and the check below expects every
		// TSSTMSTATISTICS row to become a new TFSTM row. For example, with 50 staging rows and 400
		// fact rows before, 450 afterwards logs ADDED_APP_DATA with 50. 440 afterwards logs
		// APP_STAT_PROD_MISMATCH with 50 and 40.
		long statCount = getStatCount();
		long factCount = getFactCount();
		// All dimension inserts must run before the fact insert, because TFSTM is filled through
		// inner joins on these tables. A staging row with no match in any joined table is not
		// copied. There is no TDVISITOR step, since the TFSTM query does not join that table.
		System.out.println("Lines inserted into TDTASK: "+this.insertTask());
		System.out.println("Lines inserted into TDTASKSCHEDULE: "+this.insertTaskSchedule());
		System.out.println("Lines inserted into TDSTMTASKPARAMETERS: "+this.insertSTMTaskParameters());
		System.out.println("Lines inserted into TDSTMTASKCONSTRAINTS: "+this.insertSTMTaskConstraints());
		System.out.println("Lines inserted into TDORGANIZATION: "+this.insertOrganization());
		System.out.println("Lines inserted into TDENDPOINT: "+this.insertEndPoint());
		System.out.println("Lines inserted into TDHTTPSTATUSCODE: "+this.insertHTTPStatusCode());
		// Staging rows whose RECORDID is already in TFSTM are skipped. If such rows remain in
		// TSSTMSTATISTICS, they also produce a mismatch below.
		System.out.println("Lines inserted into TFSTM: "+this.insertSTM());
		long factCount1 = getFactCount();
		if ( factCount1 - factCount != statCount ) {
			// The parameter array is built only when logging is enabled. The cast requires the
			// logger from LoggerFactory to implement IGate.
			if (((IGate) logger).isLogging()) {
				Object[] parms = new Object[3];
				parms[0] = new String("TFSTM");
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
			if(((IGate) logger).isLogging()) {
				Object[] parms = new Object[2];
				parms[0] = new String("TFSTM");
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
	 * Executes the PreparedStatement for inserting into TDSTMTASKPARAMETERS
	 * 
	 * @return int number of rows inserted
	 * @throws SQLException
	 */
	private int insertSTMTaskParameters() throws SQLException {
		int ret = 0;
		ret = insertParameters.executeUpdate();
		return ret;
	}
	
	/**
	 * Executes the PreparedStatement for inserting into TDSTMTASKCONSTRAINTS
	 * 
	 * @return int number of rows inserted
	 * @throws SQLException
	 */
	private int insertSTMTaskConstraints() throws SQLException {
		int ret = 0;
		ret = insertConstraints.executeUpdate();
		return ret;
	}
	
	/**
	 * Executes the PreparedStatement for inserting into TFSTM
	 * 
	 * @return int number of rows inserted
	 * @throws SQLException
	 */
	private int insertSTM() throws SQLException {
		int ret = 0;
		ret = insertSTM.executeUpdate();
		return ret;
	}
	
	/**
	 * Closes all PreparedStatements for this Class and its superclass.
	 */
	public void close() {
		try {
			// Closing stops at the first exception. A SQLException or a null field leaves every
			// statement after it unclosed.
			insertParameters.close();
			insertConstraints.close();
			insertSTM.close();
			insertOrganization.close();
			insertHTTPStatus.close();
			super.insertTDTask.close();
			super.insertTDEndPoint.close();
			super.insertTDTaskSchedule.close();
			countingStatement.close();
		} catch(SQLException e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
		} catch (NullPointerException npe) {
			// a statement was never prepared
		}
	}
	
	/**
	 * Gets a count of rows in TFSTM
	 * @return long count of TFSTM
	 * @throws SQLException
	 */
	public long getFactCount() throws SQLException {
		// COUNT(*) always returns exactly one row, so the result set is closed on every normal
		// path. countingStatement is shared with getStatCount; re-executing a JDBC Statement
		// closes its previous ResultSet.
		long ret = 0;
		String sql = "select count(*) from TFSTM";
		ResultSet results = countingStatement.executeQuery(sql);
		if(results.next()) {
			ret = results.getLong(1);
			results.close();
		}
		return ret;
	}
	
	/**
	 * Gets a count of rows in TSSTMSTATISTICS.
	 * 
	 * @return long count of TSSTMSTATISTICS
	 * @throws SQLException
	 */
	public long getStatCount() throws SQLException {
		long ret = 0;
		String sql = "select count(*) from TSSTMSTATISTICS";
		ResultSet results = countingStatement.executeQuery(sql);
		if(results.next()){
			ret = results.getLong(1);
			results.close();
		}
		return ret;
	}
	
	/**
	 * Executes the PreparedStatement for inserting into TDHTTPSTATUSCODE.
	 * 
	 * @return int number of rows inserted
	 * @throws SQLException
	 */
	private int insertHTTPStatusCode() throws SQLException {
		int ret = 0;
		ret = insertHTTPStatus.executeUpdate();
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
