/*
 * Install component that removes the staging tables by passing a fixed list of DROP TABLE
 * statements to the inherited install(Connection, String[]) and returning its result; the
 * ResourceBundle is not read.
 */
package com.syrerio.cswa.objectmodel.general.delete;

import com.syrerio.xtela.core.objectmodel.scripts.DBInstallComp;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ResourceBundle;

public class dropStageTablesDBIC extends DBInstallComp
{
  /**
   * Unlike the delete component, these statements drop the tables themselves, TWSAVERSION
   * included, in the listed order.
   */
  private static String[] strs = {
  " DROP TABLE TSCRAWLERSTATISTICS",
  " DROP TABLE TSCRAWLERTASKCONSTRAINTS",
  " DROP TABLE TSCRAWLERTASKPARAMETERS",
  " DROP TABLE TSCSWISTATISTICS",
  " DROP TABLE TSCSWITASKPARAMETERS",
  " DROP TABLE TSEAASTATISTICS",
  " DROP TABLE TSEAATASKCONSTRAINTS",
  " DROP TABLE TSEAATASKPARAMETERS",
  " DROP TABLE TSENDPOINT",
  " DROP TABLE TSGENERICEVENTLOG",
  " DROP TABLE TSSTMSTATISTICS",
  " DROP TABLE TSSTMTASKCONSTRAINTS",
  " DROP TABLE TSSTMTASKPARAMETERS",
  " DROP TABLE TSSTMTRANSCONSTRAINTS",
  " DROP TABLE TSTASK",
  " DROP TABLE TSTASKSCHEDULE",
  " DROP TABLE TWSAVERSION"
  };

  public dropStageTablesDBIC()
  {
    super.name = "dropStageTablesDBIC";
    super.level = 50;
    super.fStopOnErrors = false;
  }

  /**
   *
   * Drops the staging tables.
   */

  public int install(Connection conn, ResourceBundle bundle)
  throws SQLException
  {
    return this.install(conn, strs);
  }

}
