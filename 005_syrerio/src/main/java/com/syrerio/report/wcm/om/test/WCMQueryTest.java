package com.syrerio.report.wcm.om.test;

import com.syrerio.report.common.ReportException;
import com.syrerio.report.wcm.om.WCMQuery;
import com.syrerio.xtela.core.objectmodel.kernel.DBNoSuchElementException;
import com.syrerio.xtela.core.objectmodel.kernel.DBSyncException;

import java.sql.SQLException;

/**
 * This is a wrapper test class that creates a WCM query and tries to see
 * how it works.
 */
public class WCMQueryTest{

  /**
   * Runs only getEndpointsForWCMTypes and ignores the result. Any failure comes out as an
   * exception from main.
   */
  public static void main(String[] args) throws SQLException,
                                                DBSyncException,
                                                ReportException,
                                                DBNoSuchElementException{

   WCMQuery query = new WCMQuery();
   query.getEndpointsForWCMTypes();
  }

}
