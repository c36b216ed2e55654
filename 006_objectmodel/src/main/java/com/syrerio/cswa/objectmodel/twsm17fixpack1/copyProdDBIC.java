/*
 * Copies the rows of 25 production tables into their matching _TMP tables, one INSERT ... SELECT *
 * per table, by handing the statement array to the inherited DBInstallComp install. SELECT * maps
 * columns by position, so each _TMP table must already exist with the same column count and order
 * as its source.
 */
package com.syrerio.cswa.objectmodel.twsm17fixpack1;

import com.syrerio.xtela.core.objectmodel.scripts.DBInstallComp;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ResourceBundle;

public class copyProdDBIC extends DBInstallComp {

   /**
    * INSERT adds rows rather than replacing them, so running this again while the _TMP tables
    * still hold rows adds the rows a second time. For example, a table with 100 rows copied twice
    * leaves 200 in its _TMP table unless a key rejects them.
    */
   private static String[] strs = new String[] {
      " insert into TFEAA_TMP select * from TFEAA"
      ," insert into TFCSWI_TMP select * from TFCSWI"
      ," insert into TFCRAWLER_TMP select * from TFCRAWLER"
      ," insert into TFSTM_TMP select * from TFSTM"
      ," insert into TDVISITOR_TMP select * from TDVISITOR"
      ," insert into TDTASKSCHEDULE_TMP select * from TDTASKSCHEDULE"
      ," insert into TDGENERICEVENTLOG_TMP select * from TDGENERICEVENTLOG"
      ," insert into TDDATE_TMP select * from TDDATE"
      ," insert into TDTASK_TMP select * from TDTASK"
      ," insert into TDURL_TMP select * from TDURL"
      ," insert into TDORGANIZATION_TMP select * from TDORGANIZATION"
      ," insert into TDTIME_TMP select * from TDTIME"
      ," insert into TDHTTPSTATUSCODE_TMP select * from TDHTTPSTATUSCODE"
      ," insert into TDCRAWLERTASKPARAMETERS_TMP select * from TDCRAWLERTASKPARAMETERS"
      ," insert into TDCRAWLERTASKCONSTRAINTS_TMP select * from TDCRAWLERTASKCONSTRAINTS"
      ," insert into TDEAATASKPARAMETERS_TMP select * from TDEAATASKPARAMETERS"
      ," insert into TDEAATASKCONSTRAINTS_TMP select * from TDEAATASKCONSTRAINTS"
      ," insert into TDCSWITASKPARAM_TMP select * from TDCSWITASKPARAM"
      ," insert into TDSTMTASKPARAMETERS_TMP select * from TDSTMTASKPARAMETERS"
      ," insert into TDSTMTRANSCONSTRAINTS_TMP select * from TDSTMTRANSCONSTRAINTS"
      ," insert into TDSTMTASKCONSTRAINTS_TMP select * from TDSTMTASKCONSTRAINTS"
      ," insert into TDENDPOINT_TMP select * from TDENDPOINT"
      ," insert into TDPRIORITY_TMP select * from TDPRIORITY"
      ," insert into FILESPROCESSED_TMP select * from FILESPROCESSED"
      ," insert into TDIPDOMAINXREF_TMP select * from TDIPDOMAINXREF"
	};

   public copyProdDBIC(){
        super.name = "copyProdDBIC";
        super.level = 10;
        // True here, where dropProdTablesDBIC sets it false.
        super.fStopOnErrors = true;

   }

  public int install(Connection conn, ResourceBundle config) throws SQLException {
    // The int from the inherited install is returned as it is.
    int action = super.install(conn,strs);
    return action;
  }

}
