/*
 * Loads crawler staging data from TSCRAWLERSTATISTICS and the crawler task staging tables into
 * dimension tables and the TFCRAWLER fact table, using INSERT ... SELECT statements prepared once
 * in the constructor. The constructor picks the DB2 or the other variant of the parameter and
 * constraint SQL from the bundle's "dbinterp" value. insertProduction runs the inherited task,
 * schedule and endpoint loads, then this class's dimension loads, and then the fact insert, whose
 * joins need those dimension rows to exist. It then compares how much the fact table grew with the
 * staging row count and logs either a mismatch or a success message. close releases every
 * statement, including the inherited ones.
 */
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
import java.util.ResourceBundle;

public class CrawlerProduction extends CommonProduction implements IRecordType {
    private static TraceService traceService = null;
    private PreparedStatement insertOrganization;
    private PreparedStatement insertCR;
    private PreparedStatement insertParameters;
    private PreparedStatement insertConstraints;
    /**
     * One plain Statement is shared by getFactCount and getStatCount. Under JDBC, running a new
     * query on it closes any ResultSet it returned earlier.
     */
    private Statement countingStatement;
    private PreparedStatement insertHTTPStatus;
    /**
     * Holds the "dbinterp" bundle value. Any value containing "DB2" selects the grouped SQL
     * variants; any other value selects the DISTINCT variants.
     */
    private String interp = null;

    private static ILogger logger = null;

    static {
    	traceService = CSWATraceService.getTraceService("CrawlerProduction");
    	logger = LoggerFactory.getLogger("CSWA");
    }

    /**
     * Adds one row per URLORGTYPE not yet present as an ORGANIZATIONCODE, with the code copied
     * into three columns and the earliest DWCREATEDATE. For example, code X staged on two dates
     * gives a single row carrying the earlier date. Codes already in TDORGANIZATION are skipped,
     * so a rerun adds nothing new.
     */
    private String organization = 
        "INSERT INTO TDORGANIZATION " +
        "SELECT DISTINCT " +
        "	1, " +
        "	STAT.URLORGTYPE, " +
        "	STAT.URLORGTYPE, " +
        "	STAT.URLORGTYPE, " +
        "	MIN(STAT.DWCREATEDATE) " +
        "FROM  " +
        "	TSCRAWLERSTATISTICS STAT " +
        "WHERE NOT EXISTS( " +
        "	SELECT 1 FROM TDORGANIZATION ORG " +
        "	WHERE ORG.ORGANIZATIONCODE = STAT.URLORGTYPE )" +
        "GROUP BY STAT.URLORGTYPE";
            
    /**
     * Groups by UUID and takes MIN of each column separately, so each new UUID yields exactly one
     * row. For example, two staged rows for one UUID with MINPAGESIZE 10 and 20 produce one row
     * with 10, and the other columns may come from a different source row.
     */
    private String db2Constraints =
        "INSERT INTO TDCRAWLERTASKCONSTRAINTS " + 
        "SELECT " + 
        "    1, " + 
        "    MIN(CONST.UUID), " + 
        "    MIN(CONST.MINPAGESIZE), " + 
        "    MIN(CONST.MAXPAGESIZE), " + 
        "    MIN(CONST.VERIFICATIONLIST),  " +
        "    MIN(CONST.CONSTRAINTLIST), " + 
        "    MIN(CONST.RESPONSECODELIST), " + 
        "    MIN(CONST.DWCREATEDATE) " +
        "FROM " + 
        "    TSCRAWLERTASKCONSTRAINTS CONST " +
		"WHERE NOT EXISTS ( " +
		" SELECT 1 FROM TDCRAWLERTASKCONSTRAINTS TDCONST " +
		" WHERE CONST.UUID = TDCONST.CRAWLERCONSTRAINTSID " +
		" ) " + 
		" GROUP BY UUID ";

	/**
	 * Uses DISTINCT over whole rows instead of grouping. Only staged rows identical in every
	 * selected column collapse into one; rows sharing a UUID but differing elsewhere are inserted
	 * separately.
	 */
	private String oracleConstraints =
        "INSERT INTO TDCRAWLERTASKCONSTRAINTS " + 
        "SELECT DISTINCT " + 
        "    1, " + 
        "    CONST.UUID, " + 
        "    CONST.MINPAGESIZE, " + 
        "    CONST.MAXPAGESIZE, " + 
        "    CONST.VERIFICATIONLIST,  " +
        "    CONST.CONSTRAINTLIST, " + 
        "    CONST.RESPONSECODELIST, " + 
        "    CONST.DWCREATEDATE " +
        "FROM " + 
        "    TSCRAWLERTASKCONSTRAINTS CONST " +
		"WHERE NOT EXISTS ( " +
		" SELECT 1 FROM TDCRAWLERTASKCONSTRAINTS TDCONST " +
		" WHERE CONST.UUID = TDCONST.CRAWLERCONSTRAINTSID " +
		" ) ";
            
    /**
     * Same pattern as db2Constraints: one row per new UUID, with each column reduced by MIN
     * independently of the others.
     */
    private String db2Parameters =
        "INSERT INTO TDCRAWLERTASKPARAMETERS " +
        "SELECT  " +
        "     1, " +
        "     MIN(PARAM.UUID), " +
        "     MIN(PARAM.ROOTURL), " +
        "     MIN(PARAM.USERNAME), " +
        "     MIN(PARAM.PASSWORD), " +
        "     MIN(PARAM.PROXYUSERNAME), " +
        "     MIN(PARAM.PROXYPASSWORD), " +
        "     MIN(PARAM.REALMLIST), " +
        "     MIN(PARAM.DOMAINLIST), " +
        "     MIN(PARAM.USEREXCLUSIONS), " +
        "     MIN(PARAM.NODEDEPTHLIMIT), " +
        "     MIN(PARAM.NODELIMIT), " +
        "     MIN(PARAM.TIMELIMIT), " +
        "     MIN(PARAM.EVENTTHROTTLE), " +
        "     MIN(PARAM.DWCREATEDATE) " +
        "FROM " +
        "    TSCRAWLERTASKPARAMETERS PARAM " +
		"WHERE NOT EXISTS ( " +
		" SELECT 1 FROM TDCRAWLERTASKPARAMETERS TDPARAM " +
		" WHERE PARAM.UUID = TDPARAM.CRAWLERPARAMETERSID " +
		" ) " +
		"GROUP BY UUID"; 
		
	/**
	 * Same pattern as oracleConstraints: only fully identical staged rows collapse, so one UUID
	 * can yield several rows.
	 */
	private String oracleParameters =
        "INSERT INTO TDCRAWLERTASKPARAMETERS " +
        "SELECT DISTINCT " + 
        "     1, " +
        "     PARAM.UUID, " +
        "     PARAM.ROOTURL, " +
        "     PARAM.USERNAME, " +
        "     PARAM.PASSWORD, " +
        "     PARAM.PROXYUSERNAME, " +
        "     PARAM.PROXYPASSWORD, " +
        "     PARAM.REALMLIST, " +
        "     PARAM.DOMAINLIST, " +
        "     PARAM.USEREXCLUSIONS, " +
        "     PARAM.NODEDEPTHLIMIT, " +
        "     PARAM.NODELIMIT, " +
        "     PARAM.TIMELIMIT, " +
        "     PARAM.EVENTTHROTTLE, " +
        "     PARAM.DWCREATEDATE " +
        "FROM " +
        "    TSCRAWLERTASKPARAMETERS PARAM " +
		"WHERE NOT EXISTS ( " +
		" SELECT 1 FROM TDCRAWLERTASKPARAMETERS TDPARAM " +
		" WHERE PARAM.UUID = TDPARAM.CRAWLERPARAMETERSID " +
		" ) ";
            
    /**
     * Inner-joins each staging row to every dimension, with TDDATE and TDTIME joined twice: once
     * for the web server GMT date and time, once for the endpoint date and time. A staging row
     * with no match in any joined table, such as a REFERRINGURL absent from TDURL, produces no
     * fact row. The NOT IN subquery skips record ids already loaded.
     */
    private String crawler =
        "INSERT INTO TFCRAWLER " +
        "SELECT " +
        "    CRSTAT.RECORDID, " +
        "    ORG.ORGANIZATIONSEQ, " +
        "    TSCHED.SCHEDULESEQ, " +
        "    TASK.TASKSEQ, " +
        "    EP.ENDPOINTSEQ, " +
        "    TDD.DATESEQ, " +
        "    TDT.TIMESEQ, " +
        "    CRSTAT.WEBSRVRGMTOFFSET, " +
        "    TDD1.DATESEQ, " +
        "    TDT1.TIMESEQ, " +
        "    HTTP.HTTPSTATUSSEQ, " +
        "    CRPARAM.CRAWLERPARAMETERSSEQ, " +
        "    CRCONST.CRAWLERCONSTRAINTSSEQ, " +
        "    URL.URLSEQ, " +
        "    URL1.URLSEQ, " +
        "    CRSTAT.REQUESTIP, " +
        "    CRSTAT.METHOD, " +
        "    CRSTAT.REQUESTPORT, " +
        "    CRSTAT.CONTENTLENGTH, " +
        "    CRSTAT.AGGREGATESIZE, " +
        "    CRSTAT.STRINGFOUND, " +
        "    CRSTAT.STRINGNOTFOUND, " +
        "    CRSTAT.DWCREATEDATE " +
        "FROM " +
        "    TSCRAWLERSTATISTICS CRSTAT, " +
        "    TDORGANIZATION ORG, " +
        "    TDTASKSCHEDULE TSCHED, " +
        "    TDTASK TASK, " +
        "    TDENDPOINT EP, " +
        "    TDHTTPSTATUSCODE HTTP, " +
        "    TDCRAWLERTASKPARAMETERS CRPARAM, " +
        "    TDCRAWLERTASKCONSTRAINTS CRCONST, " +
        "    TDURL URL, " +
        "    TDURL URL1, " +
        "    TDDATE TDD, " +
        "    TDDATE TDD1, " +
        "    TDTIME TDT, " +
        "    TDTIME TDT1 " +
        "WHERE " +
        "    TASK.TASKSCHEDULEID = TSCHED.SCHEDULEID AND " +
        "    CRSTAT.URLORGTYPE = ORG.ORGANIZATIONCODE AND " +
        "    CRSTAT.TASKINFOID = TASK.TASKID AND " +
        "    TASK.ENDPOINTID = EP.ENDPOINTID AND " +
        "    TASK.TASKPARAMETERSID = CRPARAM.CRAWLERPARAMETERSID AND  " +
        "    TASK.TASKCONSTRAINTSID = CRCONST.CRAWLERCONSTRAINTSID AND " + 
        "    CRSTAT.STATUSCODE = HTTP.HTTPSTATUSCODE AND " +
        "    CRSTAT.URI = URL.URLNAME AND " +
        "    CRSTAT.REFERRINGURL = URL1.URLNAME AND " +
        "    CRSTAT.WEBSRVRGMTDATE = TDD.FULLDATE AND " +
        "    CRSTAT.WEBSRVRGMTTIME = TDT.TIMEOFDAY AND  " + 
        "    CRSTAT.ENDPOINTDATE = TDD1.FULLDATE AND " +
        "    CRSTAT.ENDPOINTTIME = TDT1.TIMEOFDAY AND " +
        "	 CRSTAT.RECORDID NOT IN ( " +
        "	 SELECT CRAWLERRECORDID FROM TFCRAWLER)";
	 
	 /**
	  * Adds each status code not yet in TDHTTPSTATUSCODE, one row per code, labelled 'UNKNOWN' and
	  * dated with the earliest DWCREATEDATE seen for it.
	  */
	 private String httpStatus =
		  	"	INSERT INTO TDHTTPSTATUSCODE " +
			"SELECT DISTINCT " +
			"	1, " +
			"	MIN(STAT.STATUSCODE), " +
			"	'UNKNOWN', " +
			"	MIN(STAT.DWCREATEDATE) " +
			"FROM  " +
			"	TSCRAWLERSTATISTICS STAT " +
			"WHERE NOT EXISTS( " +
			"	SELECT 1 FROM TDHTTPSTATUSCODE HTTP " +
			"	WHERE HTTP.HTTPSTATUSCODE = STAT.STATUSCODE ) " +
			"GROUP BY STATUSCODE";

    /**
     * Prepares every statement up front so insertProduction only executes them.
     * ResourceBundle.getString throws MissingResourceException if "dbinterp" is absent.
     */
    public CrawlerProduction(DBConnectionProxy connectionProxy, ResourceBundle rb) throws SQLException {
        super(connectionProxy);
        interp = rb.getString("dbinterp");
        if (interp.indexOf("DB2") >= 0) {
	        insertParameters = connectionProxy.prepareStatement(db2Parameters);
	        insertConstraints = connectionProxy.prepareStatement(db2Constraints);
		} else {
	        insertParameters = connectionProxy.prepareStatement(oracleParameters);
	        insertConstraints = connectionProxy.prepareStatement(oracleConstraints);
		}
        insertOrganization = connectionProxy.prepareStatement(organization);
        insertHTTPStatus = connectionProxy.prepareStatement(httpStatus);
        insertCR = connectionProxy.prepareStatement(crawler);
        countingStatement = connectionProxy.createStatement();
    }
    
    /**
     * The order matters: dimension rows must exist before insertCrawler runs, because its joins
     * drop any staging row without a match. Counts are taken before and after so the number of
     * fact rows added can be checked.
     */
    public void insertProduction() throws SQLException{		
		long statCount = getStatCount();
		long factCount = getFactCount();

        System.out.println("Lines inserted into TDTASK: "+super.insertTask());
        System.out.println("Lines inserted into TDTASKSCHEDULE: "+super.insertTaskSchedule());
        System.out.println("Lines inserted into TDENDPOINT: "+super.insertEndPoint());
        System.out.println("Lines inserted into TDCRAWLERTASKPARAMETERS: "+insertCrawlerTaskParameters());
        System.out.println("Lines inserted into TDCRAWLERTASKCONSTRAINTS: "+insertCrawlerTaskConstraints());
        System.out.println("Lines inserted into TDORGANIZATION: "+insertOrganization());
        System.out.println("Lines inserted into TDHTTPSTATUSCODE: "+insertHTTPStatusCode());
        System.out.println("Lines inserted into TFCRAWLER: "+insertCrawler());

		long factCount1 = getFactCount();
		
		// Compares the fact rows added with the total staging row count. For example, with 500
		// staged rows and TFCRAWLER growing from 1000 to 1500, ADDED_APP_DATA is logged with 500.
		// If it grows only to 1480, APP_STAT_PROD_MISMATCH is logged with 500 and 480.
		if ((factCount1 - factCount) != statCount) {
			// The message is built only when the logger, cast to IGate, reports that logging is
			// on.
			if (((IGate)logger).isLogging()) {
				Object[] messageArgs = new Object[] {new String("TFCRAWLER"), new Long(statCount), new Long(factCount1 - factCount)};
                logger.message(2L, this, 
                        "insertProduction()",
                        "APP_STAT_PROD_MISMATCH",
                        messageArgs);
			}
		} else {
			if (((IGate)logger).isLogging()) {
				Object[] messageArgs = new Object[] {new Long(factCount1 - factCount), new String("TFCRAWLER")};
                logger.message(1L, this, 
                        "insertProduction()",
                        "ADDED_APP_DATA",
                        messageArgs);
			}
		}
    }
    
    /**
     * Returns the executeUpdate row count, which is the number of new status codes inserted.
     */
    private int insertHTTPStatusCode() throws SQLException {
        int i = 0;
        i = insertHTTPStatus.executeUpdate();
        return i;
    }

    /**
     * Returns how many parameter rows the chosen DB2 or DISTINCT variant inserted.
     */
    private int insertCrawlerTaskParameters() throws SQLException {
        int i = 0;
        i = insertParameters.executeUpdate();
        return i;
    }

    /**
     * Returns how many constraint rows the chosen variant inserted.
     */
    private int insertCrawlerTaskConstraints() throws SQLException {
        int i = 0;
        i = insertConstraints.executeUpdate();
        return i;
    }
    
    /**
     * Returns the number of fact rows inserted on this run.
     */
    private int insertCrawler() throws SQLException {
        int i = 0;
        i = insertCR.executeUpdate();
        return i;
    }

    /**
     * Statements are closed one after another inside a single try. An SQLException from one is
     * printed and leaves the statements after it unclosed, and a null statement ends the sequence
     * with no output.
     */
    public void close() {
        try {
            super.insertTDTask.close();
            super.insertTDEndPoint.close();
            super.insertTDTaskSchedule.close();
            insertParameters.close();
            insertConstraints.close();
            insertCR.close();            
            insertOrganization.close();
            insertHTTPStatus.close();
            countingStatement.close();
        } catch (SQLException ex) {
        	System.out.println(ex.getMessage());
			ex.printStackTrace();
        } catch (NullPointerException ex){
            
        }
    }
    
    /**
     * Returns 0 when the count query yields no row; otherwise it returns the current TFCRAWLER
     * total.
     */
    public long getFactCount() throws SQLException {
		String temp = "select count(*) from TFCRAWLER";
		long l = 0;    	
    	ResultSet rs = countingStatement.executeQuery(temp);
        if (rs.next()) {
             l = rs.getLong(1);
             rs.close();
        }
        return l;
    }

	/**
	 * Counts every row in the staging table, not only those not yet loaded; this is the figure
	 * insertProduction compares against.
	 */
	public long getStatCount() throws SQLException{
		String temp = "select count(*) from TSCRAWLERSTATISTICS";
   		long l = 0;    	
    	ResultSet rs = countingStatement.executeQuery(temp);
        if (rs.next()) {
             l = rs.getLong(1);
             rs.close();
        }
        return l;
	}
    
    /**
     * Returns the number of organization codes newly inserted.
     */
    private int insertOrganization() throws SQLException {
        int i = 0;
        i = insertOrganization.executeUpdate();
        return i;
    }
}
