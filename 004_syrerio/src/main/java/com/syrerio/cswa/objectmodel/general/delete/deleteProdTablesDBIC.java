/*
 * Install component that clears the production tables. It hands a fixed list of unconditional
 * DELETE statements to the inherited install(Connection, String[]) and returns that call's result;
 * the ResourceBundle is not read. Rows are removed, but the tables themselves remain.
 */
package com.syrerio.cswa.objectmodel.general.delete;

import com.syrerio.xtela.core.objectmodel.scripts.DBInstallComp;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ResourceBundle;

public class  deleteProdTablesDBIC extends DBInstallComp
{
  /**
   * The statements are passed in this order, with FILESPROCESSED and the TF tables before the TD
   * tables. No DELETE has a WHERE clause, so every row of each table goes.
   */
  private static String[] strs = {
  " DELETE FROM FILESPROCESSED",
  " DELETE FROM TFCRAWLER",
  " DELETE FROM TFCSWI",
  " DELETE FROM TFEAA",
  " DELETE FROM TFSTM",
  " DELETE FROM TDGENERICEVENTLOG",
  " DELETE FROM TDCRAWLERTASKCONSTRAINTS",
  " DELETE FROM TDCRAWLERTASKPARAMETERS",
  " DELETE FROM TDCSWITASKPARAM",
  " DELETE FROM TDDATE",
  " DELETE FROM TDEAATASKCONSTRAINTS",
  " DELETE FROM TDEAATASKPARAMETERS",
  " DELETE FROM TDENDPOINT",
  " DELETE FROM TDEVENT",
  " DELETE FROM TDHTTPSTATUSCODE",
  " DELETE FROM TDORGANIZATION",
  " DELETE FROM TDPRIORITY",
  " DELETE FROM TDSTMTASKCONSTRAINTS",
  " DELETE FROM TDSTMTASKPARAMETERS",
  " DELETE FROM TDSTMTRANSCONSTRAINTS",
  " DELETE FROM TDTASK",
  " DELETE FROM TDTASKSCHEDULE",
  " DELETE FROM TDTIME",
  " DELETE FROM TDURL",
  " DELETE FROM TDVISITOR",
  " DELETE FROM TDIPDOMAINXREF"
  };

  public deleteProdTablesDBIC()
  {
    super.name = "deleteProdTablesDBIC";
    super.level = 20;
    super.fStopOnErrors = false;
  }

  /**
   *
   * Deletes all rows from the production tables.
   */

  public int install(Connection conn, ResourceBundle bundle)
  throws SQLException
  {
    return this.install(conn, strs);
  }

}
