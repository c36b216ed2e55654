/*
 * Holds the SQL that removes the production warehouse tables and the TVURL view, and runs it
 * through the inherited DBInstallComp install. DatabasePatch.upgradeDB2 runs it after the rows are
 * copied to the _TMP tables and the state is set to C0002, and before DWProductionDBIC creates the
 * tables again.
 */
package com.syrerio.cswa.objectmodel.general.delete;

import com.syrerio.xtela.core.objectmodel.scripts.DBInstallComp;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ResourceBundle;

public class dropProdTablesDBIC extends DBInstallComp {

   /**
    * Holds 26 DROP TABLE statements followed by one DROP VIEW, and each dropped table loses its
    * rows with it.
    */
   private static String[] strs = new String[] {
      " DROP TABLE FILESPROCESSED"
      ," DROP TABLE TFCRAWLER"
      ," DROP TABLE TFCSWI"
      ," DROP TABLE TFEAA"
      ," DROP TABLE TFSTM"
      ," DROP TABLE TDGENERICEVENTLOG"
      ," DROP TABLE TDCRAWLERTASKCONSTRAINTS"
      ," DROP TABLE TDCRAWLERTASKPARAMETERS"
      ," DROP TABLE TDCSWITASKPARAM"
      ," DROP TABLE TDDATE"
      ," DROP TABLE TDEAATASKCONSTRAINTS"
      ," DROP TABLE TDEAATASKPARAMETERS"
      ," DROP TABLE TDENDPOINT"
      ," DROP TABLE TDEVENT"
      ," DROP TABLE TDHTTPSTATUSCODE"
      ," DROP TABLE TDORGANIZATION"
      ," DROP TABLE TDPRIORITY"
      ," DROP TABLE TDSTMTASKCONSTRAINTS"
      ," DROP TABLE TDSTMTASKPARAMETERS"
      ," DROP TABLE TDSTMTRANSCONSTRAINTS"
      ," DROP TABLE TDTASK"
      ," DROP TABLE TDTASKSCHEDULE"
      ," DROP TABLE TDTIME"
      ," DROP TABLE TDURL"
      ," DROP TABLE TDVISITOR"
      ," DROP TABLE TDIPDOMAINXREF"
      ," DROP VIEW TVURL"
	};

   public dropProdTablesDBIC(){
        super.name = "dropProdTablesDBIC";
        super.level = 40;
        // Set false here, while copyProdDBIC sets it true.
        super.fStopOnErrors = false;

   }

  public int install(Connection conn, ResourceBundle config) throws SQLException {
    int action = super.install(conn,strs);
    return action;
  }
}
