/*
 * Moves web-access staging data from TSCSWISTATISTICS and TSCSWITASKPARAMETERS into dimension
 * tables and the TFCSWI fact table, using SQL prepared once in the constructor. insertProduction
 * runs the dimension inserts first and the fact insert last, because the fact insert joins staging
 * rows to those dimension tables. The dbinterp bundle value picks the path: a value containing DB2
 * skips the URL inserts, and the URL statements are prepared only when it contains Oracle8. Row
 * counts taken before and after the inserts feed one log message. deleteStage then empties both
 * staging tables.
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
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class CSWAProduction implements IRecordType {
	private static TraceService traceService = null;
  private static ILogger logger = null;

  static {
	  traceService = CSWATraceService.getTraceService("CSWAProduction");
    logger = LoggerFactory.getLogger("CSWA");
   }

  private PreparedStatement insertOrganization;
  private PreparedStatement insertParameters;
  private PreparedStatement insertVisitor;
  private PreparedStatement insertHTTPStatus;
  private PreparedStatement selectStatistics;
  private PreparedStatement selectFact;
  private PreparedStatement insertCSWI;
  private Statement deleteStatistics;

  //implementacion when we are on Oracle
  private PreparedStatement insertRefUrl;
  private PreparedStatement insertReqUrl;
  private Statement deleteParameters;

  /**
   * Read from the bundle key dbinterp. Substring tests on it for DB2 and Oracle8 choose which
   * statements are prepared and which insert path runs.
   */
  private String interp = null;

  /**
   * Adds one row per staging ORGCODE not yet in TDORGANIZATION. The code fills three columns, and
   * the date column is the earliest DWCREATEDATE seen for that code.
   */
  private String organization = "INSERT INTO TDORGANIZATION"
      + " SELECT DISTINCT"
      + " \t1,"
      + " \tSTAT.ORGCODE,"
      + " \tSTAT.ORGCODE,"
      + " \tSTAT.ORGCODE,"
      + " \tMIN(STAT.DWCREATEDATE)"
      + " FROM "
      + " \tTSCSWISTATISTICS STAT"
      + " WHERE NOT EXISTS("
      + " \tSELECT 1 FROM TDORGANIZATION ORG"
      + " \tWHERE ORG.ORGANIZATIONCODE = STAT.ORGCODE"
      + " )"
      + "GROUP BY STAT.ORGCODE";

  /**
   * Adds one row per staging UUID that has no CSWIPARAMETERSID match. MIN is taken column by
   * column, so when several staging rows share a UUID, the values in the resulting row may come
   * from different source rows.
   */
  private String parameters =
      "INSERT INTO "
          + "TDCSWITASKPARAM "
          + "SELECT"
          + "       1,"
          + "        MIN(PARAM.UUID),"
          + "        MIN(PARAM.SERVERHOSTNAME),"
          + "        MIN(PARAM.SERVEROPERATINGSYSTEM),"
          + "        MIN(PARAM.WEBSERVERSOFTWARE),"
          + "       MIN(PARAM.LOGICALSERVERCLUSTER),"
          + "        MIN(PARAM.SRVRCLUSTDOMNAME),"
          + "        MIN(PARAM.LOGFILEDESCRIPTOR),"
          + "        MIN(PARAM.SERVERIPADDRESS),"
          + "        MIN(PARAM.SERVERHARDWAREPLATFORM),"
          + "        MIN(PARAM.URILOGFILE),"
          + "      MIN(PARAM.USERNAME),"
          + "        MIN(PARAM.PASSWORD),"
          + "        MIN(PARAM.DWCREATEDATE),"
          + "       MIN(PARAM.LOCALE)"
          + "  FROM"
          + "         TSCSWITASKPARAMETERS PARAM"
          + "      WHERE NOT EXISTS("
          + "              SELECT 1 FROM TDCSWITASKPARAM TDPARAM"
          + "             WHERE PARAM.UUID=TDPARAM.CSWIPARAMETERSID"
          + "         )"
          + "GROUP BY UUID"
          ;

  /**
   * Gives one visitor row per HOST, IDENT and AUTHUSER group, with the other columns taken as MIN over
   * that group. The fact join also matches IDENT.
   */
  private String visitor = "INSERT INTO TDVISITOR "
    + " SELECT DISTINCT"
    + " \t1,"
    + "    \tMIN(CSWASTAT.HOST),"
    + "    \tMIN(CSWASTAT.CLIENTPLATFORM),"
    + "    \tMIN(CSWASTAT.IDENT),"
    + "    \tMIN(CSWASTAT.AUTHUSER),"
    + "    \tMIN(CSWASTAT.BROWSERTYPE),"
    + "    \tMIN(CSWASTAT.BROWSERVERSION),"
    + "   \tMIN(CSWASTAT.PROTOCOLVERSION),"
    + "   \tMIN(CSWASTAT.DWCREATEDATE)"
    + "    FROM"
    + "    \tTSCSWISTATISTICS CSWASTAT"
    + "    \tWHERE NOT EXISTS("
    + "    \tSELECT 1 FROM TDVISITOR VIS"
    + "    \tWHERE CSWASTAT.HOST=VIS.VISITORIP"
    + "    \tAND CSWASTAT.AUTHUSER=VIS.VISITORNAME"
    + "    \tAND CSWASTAT.IDENT=VIS.VISITORIDENTITY"
    + "   \t)"
    + "  \tGROUP BY"
    + " HOST,"
    + " IDENT,"
    + " AUTHUSER" ;


  /**
   * Status codes not yet present are added with the fixed description 'UNKNOWN'. The fact insert
   * later looks them up by HTTPSTATUSCODE.
   */
  private String httpStatus = "\tINSERT INTO TDHTTPSTATUSCODE"
      + " SELECT DISTINCT"
      + " \t1,"
      + " \tMIN(STAT.HTTPSTATUSCODE),"
      + " \t'UNKNOWN',"
      + " \tMIN(STAT.DWCREATEDATE)"
      + " FROM "
      + " \tTSCSWISTATISTICS STAT"
      + " WHERE NOT EXISTS("
      + " \tSELECT 1 FROM TDHTTPSTATUSCODE HTTP"
      + " \tWHERE HTTP.HTTPSTATUSCODE = STAT.HTTPSTATUSCODE"
      + " ) "
      + "GROUP BY HTTPSTATUSCODE";

  /**
   * Every dimension is an inner join, so a staging row without a match in any one of them, such as
   * a REQUESTEDURL absent from TDURL, yields no fact row. Date and time are joined twice: TDD/TDT
   * for the web-server GMT values and TDD1/TDT1 for the endpoint values. There is no NOT EXISTS
   * guard, so running it twice over the same staging rows inserts their facts twice.
   */
  private String cswi =
      "INSERT INTO TFCSWI "
          + "SELECT  "
          + "\t1,"
          + " \tCSWIPARAM.CSWIPARAMETERSSEQ,"
          + " \tORG.ORGANIZATIONSEQ,"
          + " \t1250,"
          + " \tTDD.DATESEQ,"
          + " \tTDT.TIMESEQ,"
          + " \tCSWI.WEBSRVRGMTOFFSET,"
          + " \tTDD1.DATESEQ,"
          + " \tTDT1.TIMESEQ,"
          + " \tVIS.VISITORSEQ,"
          + " \tURL.URLSEQ,"
          + " \tREFURL.URLSEQ,"
          + " \tHTTP.HTTPSTATUSSEQ,"
          + " \tCSWI.DOCUMENTVIEWSW,"
          + " \tCSWI.DOWNLOADFILESW,"
          + " \tCSWI.PAGEVIEWSW,"
          + " \tCSWI.HOMEPAGEHITSW,"
          + " \tCSWI.ENTRYURLSW,"
          + " \tCSWI.URLSEARCHSTRING,"
          + " \tCSWI.METHOD,"
          + " \tCSWI.BYTES,"
          + " \tCSWI.DWCREATEDATE"
          + " FROM"
          + " \tTSCSWISTATISTICS CSWI,"
          + " \tTDCSWITASKPARAM CSWIPARAM,"
          + " \tTDORGANIZATION ORG,"
          + " \tTDDATE TDD,"
          + " \tTDTIME TDT,"
          + " \tTDDATE TDD1,"
          + " \tTDTIME TDT1,"
          + " \tTDVISITOR VIS,"
          + " \tTDURL URL,"
          + " \tTDURL REFURL,"
          + " \tTDHTTPSTATUSCODE HTTP"
          + " WHERE"
          + " \tCSWI.TASKINFOID = CSWIPARAM.CSWIPARAMETERSID AND"
          + " \tCSWI.ORGCODE = ORG.ORGANIZATIONCODE AND"
          + " \tCSWI.WEBSRVRGMTDATE = TDD.FULLDATE AND"
          + " \tCSWI.WEBSRVRGMTTIME = TDT.TIMEOFDAY AND"
          + " \tCSWI.ENDPOINTDATE = TDD1.FULLDATE AND"
          + " \tCSWI.ENDPOINTTIME = TDT1.TIMEOFDAY AND"
          + " \tCSWI.REQUESTEDURL = URL.URLNAME AND"
          + " \tCSWI.REFERRINGURL = REFURL.URLNAME AND"
          + " \tCSWI.HTTPSTATUSCODE = HTTP.HTTPSTATUSCODE AND"
          + " \tCSWI.HOST = VIS.VISITORIP AND"
          + " \tCSWI.IDENT = VIS.VISITORIDENTITY AND"
          + " \tCSWI.AUTHUSER = VIS.VISITORNAME  ";

  /**
   * SYSDATE is Oracle syntax, and this statement is prepared only for Oracle8. Grouping by URL
   * gives one row per referring URL, carrying its smallest REFORGCODE.
   */
  private String refUrl =
      "INSERT INTO TDURL "
          + "SELECT DISTINCT "
          + "\t1, "
          + "\tSTAT.REFERRINGURL, "
          + "\tMIN(STAT.REFORGCODE), "
          + "\tSYSDATE "
          + "FROM "
          + "\tTSCSWISTATISTICS STAT"
          + " WHERE NOT EXISTS("
          + " \tSELECT 1 FROM TDURL TD"
          + " \tWHERE STAT.REFERRINGURL=TD.URLNAME)"
          + " GROUP BY STAT.REFERRINGURL"
          ;

  /**
   * Same pattern as refUrl, for requested URLs. Each URL takes its smallest CLIENTDOMAIN.
   */
  private String reqUrl =
    "INSERT INTO TDURL"
        + " SELECT DISTINCT"
        + " \t1,"
        + " \tSTAT.REQUESTEDURL,"
        + " \tMIN(STAT.CLIENTDOMAIN),"
        + " \tSYSDATE"
        + " FROM"
        + " \tTSCSWISTATISTICS STAT"
        + " WHERE NOT EXISTS("
        + " \tSELECT 1 FROM TDURL TD"
        + " \tWHERE STAT.REQUESTEDURL=TD.URLNAME )"
        + " GROUP BY STAT.REQUESTEDURL"
        ;

  private String deleteStats =
    "DELETE FROM "
        + "TSCSWISTATISTICS"
        ;

private String deleteParams =
    "DELETE FROM "
        + "TSCSWITASKPARAMETERS"
        ;


  /**
   * Its count is compared with the number of facts added. The expectation is one fact row per
   * staging row.
   */
  private String selectStats =
      "SELECT "
          + "COUNT(*) "
          + "FROM "
          + "TSCSWISTATISTICS"
          ;

  private String selectFac =
      "SELECT "
          + "COUNT(*) "
          + "FROM "
          + "TFCSWI"
          ;


  /**
   * The two delete Statements get no SQL here; they receive it in deleteStage. If the bundle lacks
   * dbinterp, the exception is caught and a message is printed, leaving interp and every statement
   * null.
   */
  public CSWAProduction(DBConnectionProxy conn, ResourceBundle rb) throws SQLException {
    try {
      interp = rb.getString("dbinterp");

      insertOrganization = conn.prepareStatement(organization);
      insertParameters = conn.prepareStatement(parameters);
      insertVisitor = conn.prepareStatement(visitor);
      insertHTTPStatus = conn.prepareStatement(httpStatus);
      insertCSWI = conn.prepareStatement(cswi);

      // Any dbinterp containing Oracle8 prepares the TDURL inserts. Otherwise insertReqUrl and
      // insertRefUrl stay null.
      if (interp.indexOf("Oracle8") >=0) {
      	insertRefUrl = conn.prepareStatement(refUrl);
      	insertReqUrl = conn.prepareStatement(reqUrl);
      }
      selectStatistics = conn.prepareStatement(selectStats);
      selectFact = conn.prepareStatement(selectFac);

      deleteStatistics = conn.createStatement();
      deleteParameters = conn.createStatement();
    } catch (MissingResourceException e) {
      System.out.println("Could not retreive dbinterp from cswadbconfig.properties");
    }

  }

  public void insertProduction() throws SQLException {
    // The staging count must be read before anything is inserted. TFCSWI is read as well, so the
    // facts added can be found as a difference.
    long statBefore = selectStatistics();
    long factBefore = selectFacts();

    // Both branches insert the dimensions before TFCSWI, because the fact join needs their rows.
    // The DB2 branch adds no TDURL rows, so its facts match only URLs already present in TDURL.
    if (interp.indexOf("DB2")>= 0)
    {
      System.out.println("Lines inserted into TDORGANIZATION: " + insertOrganization());
      System.out.println("Lines inserted into TDVISITOR: " + insertVisitor());
      System.out.println("Lines inserted into TDCSWITASKPARAM: " + insertTaskParameters());
      System.out.println("Lines inserted into TDHTTPSTATUSCODE: " + insertHTTPStatusCode());
      System.out.println("Lines inserted into TFCSWI: " + insertCSWI());
    } else {
      // insertURL uses the statements prepared only when dbinterp contains Oracle8.
      System.out.println("Lines inserted into TDURL: " + insertURL());
      System.out.println("Lines inserted into TDORGANIZATION: " + insertOrganization());
      System.out.println("Lines inserted into TDVISITOR: " + insertVisitor());
      System.out.println("Lines inserted into TDCSWITASKPARAM: " + insertTaskParameters());
      System.out.println("Lines inserted into TDHTTPSTATUSCODE: " + insertHTTPStatusCode());
      System.out.println("Lines inserted into TFCSWI: " + insertCSWI());
    }

    long factAfter = selectFacts();

    // The mismatch message is logged at level 2 only when TFCSWI already held rows. For example,
    // with statBefore 100, factBefore 500 and factAfter 580, the 80 added rows differ from 100,
    // giving APP_STAT_PROD_MISMATCH. With factBefore 0, ADDED_APP_DATA is always used.
    if ((factAfter-factBefore != statBefore) && factBefore != 0 && ((IGate) logger).isLogging()) {
      Object[] parmList = {
        new String ("TFCSWI"),
        new Long(statBefore), new Long(factAfter-factBefore)};
      logger.message(2L, this,
        "insertProduction()", "APP_STAT_PROD_MISMATCH", parmList);
    } else if (((IGate) logger).isLogging()) {
      Object[] parmList = {
        new String ("TFCSWI"),
        new Long(factAfter-factBefore)};
      logger.message(1L,
        this, "insertProduction()", "ADDED_APP_DATA", parmList);
    }
  }


  private int insertVisitor() throws SQLException
  {
    int insertRecords = 0;
    insertRecords = insertVisitor.executeUpdate();
    return insertRecords;
  }

  private int insertOrganization() throws SQLException
  {
    int insertRecords = 0;

    insertRecords = insertOrganization.executeUpdate();
    return insertRecords;
  }


  private int insertTaskParameters() throws SQLException
  {
    int insertRecords = 0;

    insertRecords = insertParameters.executeUpdate();
    return insertRecords;
  }


  private int insertHTTPStatusCode() throws SQLException
  {
    int insertRecords = 0;

    insertRecords = insertHTTPStatus.executeUpdate();
    return insertRecords;
  }


  private int insertCSWI() throws SQLException
  {
    int insertRecords = 0;

    insertRecords = insertCSWI.executeUpdate();
    return insertRecords;
  }

  //This method is called only when the database is not DB2
  private int insertURL() throws SQLException
  {
    int insertRecords = 0;

    // Requested URLs go in first. On the same connection, the referring-URL insert's NOT EXISTS
    // then sees them, so a URL found in both columns is added and counted once.
    insertRecords = insertRequestedURL() + insertReferringURL();
    return insertRecords;
  }

  private synchronized int insertRequestedURL() throws SQLException
  {
    return insertReqUrl.executeUpdate();
  }

  private synchronized int insertReferringURL() throws SQLException
  {
    return insertRefUrl.executeUpdate();
  }


  /**
   * The NullPointerException catch covers statements left null, such as the URL inserts when
   * dbinterp lacks Oracle8 or every statement when dbinterp was missing.
   */
  public void close() throws SQLException
   {
     try {
       insertOrganization.close();
       insertParameters.close();
       insertVisitor.close();
       insertHTTPStatus.close();
       selectStatistics.close();
       selectFact.close();
       insertCSWI.close();
       insertReqUrl.close();
       insertRefUrl.close();
       deleteStatistics.close();
       deleteParameters.close();
     } catch (NullPointerException e) {
      }
   }

   /**
    * Empties both staging tables that every insert reads from. Calling it before insertProduction
    * leaves nothing to move, and skipping it lets the next run insert the same facts again.
    */
   public void deleteStage()throws SQLException
   {
     deleteStatistics.executeUpdate(deleteStats);
     deleteParameters.executeUpdate(deleteParams);
   }

   /**
    * COUNT(*) without GROUP BY always returns exactly one row, so the result of rs.next() is not
    * checked.
    */
   public int selectStatistics() throws SQLException
   {
     int count = 0;
     ResultSet rs = selectStatistics.executeQuery();
     rs.next();
     count = rs.getInt(1);
     rs.close();
     return count;
   }


   /**
    * The same single-row count, taken over TFCSWI. insertProduction calls it once before and once
    * after the inserts.
    */
   public int selectFacts() throws SQLException
   {
     int count = 0;
     ResultSet rs = selectFact.executeQuery();
     rs.next();
     count = rs.getInt(1);
     rs.close();
     return count;
   }

}
