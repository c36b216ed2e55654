package com.syrerio.cswa.objectmodel.twsm17fixpack1;

import com.syrerio.cswa.objectmodel.db2.DWProductionDBIC;
import com.syrerio.cswa.objectmodel.db2.popeventsDBIC;
import com.syrerio.cswa.objectmodel.db2.triggersDBIC;
import com.syrerio.cswa.objectmodel.db2.upgrade1617.copyTmpDBIC;
import com.syrerio.cswa.objectmodel.db2.upgrade1617.createTmpProdDBIC;
import com.syrerio.cswa.objectmodel.db2.upgrade1617.dropTmpDBIC;
import com.syrerio.cswa.objectmodel.general.delete.dropProdTablesDBIC;
import com.syrerio.cswa.util.WSAMessages;
import com.syrerio.xtela.core.objectmodel.scripts.DBInstallComp;
import com.syrerio.xtela.core.patch.PatchComponent;
import com.syrerio.xtela.core.patch.PatchException;
import com.syrerio.xtela.core.security.ClientCrypto;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The <code>DatabasePatch</code> contains all the logic to
 * patch the Database schema to patch level 0003
 *
 */
public class DatabasePatch implements PatchComponent {

  /**
   * The literal '0003' is also written by the statement below and at the end of upgradeDB2. All
   * three must change together, or the already-installed check in upgradeDB2 stops matching what
   * gets written.
   */
  private final String PATCHLEVEL = "0003";
  private ResourceBundle dbconfig;
  private final String TFSTM = "TFSTM";
  private final String TFCRAWLER = "TFCRAWLER";
  private final String TFEAA = "TFEAA";
  private final String TDTASK = "TDTASK";
  private final String TSTASK = "TSTASK";
  private Connection m_conn;
  private String interp;
  private String insertTWSAVERSION =
                   "insert into TWSAVERSION values (  '1.6', '0000', 'UPG' )";
  private String updateTWSAVersion =
                   "update TWSAVERSION  set PATCHLEVEL='0003', state='RDY'";

  private String copyTDTASK =
                 "insert into TDTASK " +
                 "select t.TASKSEQ, t.TASKID, t.NAME, t.TASKTYPE, " +
                 "t.DESCRIPTION, t.STATE, t.CREATOR, t.WEBSRVRGMTDATE, " +
                 "t.ENDPOINTDATE, t.WEBSRVRGMTOFFSET, t.TASKCONSTRAINTSID, " +
                 "t.TASKPARAMETERSID, t.TASKSCHEDULEID, t.ENDPOINTID, " +
                 "t.PRIORITYLISTID, t.DWCREATEDATE from TDTASK_16 t";

  public void rollback() throws PatchException {
    // rollback is not supported, nothing to do
  }

  void printCommand(String cmd) {
     String msg = WSAMessages.getWSAMessage( "com.syrerio.cswa.CswaLogMessages",
                                             "UPG_COMMAND",
                                             new Object [] { cmd });
     System.out.println(msg);
  }

  void execUpdateAndPrint(Statement stmt, String sql) throws SQLException {
     printCommand(sql+"\n");
     stmt.executeUpdate(sql);
  }

  void dbConnect() throws Exception {
    String dbcomponent = null;
    String url = null;
    String userid = null;
    String password = null;
    String driver = null;
    // an encrypted password starts with this marker character
    byte key = (byte) 21;
    String prefix = new String(new byte[] { key });
    String encryptedPW = null;
    String decryptedPW = null;
    String pkg;

    ClientCrypto crypto;
    // This call is outside the try. A missing bundle still ends the patch through
    // MissingResourceException.
    dbconfig = ResourceBundle.getBundle("cswadbconfig");
    try {
      url = dbconfig.getString("dburl");
      userid = dbconfig.getString("dbuserid");
      password = dbconfig.getString("dbpasswd");
      driver = dbconfig.getString("dbdriver");
      interp = dbconfig.getString("dbinterp");
      pkg = "<CRYPTO_KEY>";
      crypto = new ClientCrypto(pkg);

      // A password with the marker is decrypted starting after its first character. Any other
      // password is used exactly as configured.
      if (password.startsWith(prefix))
        password = crypto.decrypt(password.substring(1));
    } catch (MissingResourceException mre) {
      throw mre;
    }

    try {
        Class.forName(driver);
    } catch(Exception ex) {
      throw ex;
    }

    try {
      m_conn = DriverManager.getConnection(url, userid, password);
      if (m_conn == null)
        throw new SQLException("getConnection failed");
    } catch(Exception ex) {
      throw ex;
    }
  }


  public void patch() throws PatchException {
    int rc;
    String msg1;

    try {
        // interp is only set inside dbConnect, so the DB2 check below must come after this call.
        dbConnect();
        System.out.println(interp);
        // let's only do this on DB2 platform
        if (!interp.equals("DB2")) {
           String msg = WSAMessages.getWSAMessage( "com.syrerio.cswa.CswaLogMessages",
                                                   "UPG_BAD_INTERP",
                                                   new Object [] { interp });
           System.out.println(msg);
           throw new PatchException(msg);
        }
        rc=upgradeDB2();
        Statement stmt = m_conn.createStatement();
        if (rc == 0) {
          // upgradeDB2 returns 0 on every path that completes and throws otherwise. It has already
          // written the same patchlevel and state at the end of upgradeDB2, so this repeats them.
          execUpdateAndPrint(stmt, updateTWSAVersion);
          stmt.close();
        }
    } catch (Exception e) {
      msg1 = WSAMessages.getWSAMessage( "com.syrerio.cswa.CswaLogMessages",
                                        "UPG_FAILED",  null);
      System.out.println(msg1);
      throw new PatchException(e, msg1);
    } finally {
      if (m_conn != null) {
        try {
          m_conn.close();
        } catch (SQLException ignore) {
        }
      }
    }
  }    /* end of patch() */


  /**
   * Steps run in a fixed order. Prod tables are copied to _TMP before they are dropped and
   * refilled from _TMP after they are rebuilt. Moving the drop ahead of the copy loses the data.
   */
  private int upgradeDB2() throws SQLException, PatchException {
    Statement stmt = m_conn.createStatement();
    try {
    String rqst = "select * from twsaversion";
    ResultSet rs;
    int setrow = 0;
    String patch = "";
    String vers = "";
    String state = "";

    rs = stmt.executeQuery(rqst);

    // read twsaversion and find the patchlevel value
    while (rs.next()) {
      // Only the first row's values are kept. The other rows are still counted.
      if (setrow++ == 0) {
        vers = rs.getString("VERSION");
        patch = rs.getString("PATCHLEVEL");
        state = rs.getString("STATE");
      }
    }
    // make sure we a) read the single row we expect and
    // b) that we correctly set the values required to evaluate
    // whether the schema is at the proper version;
    if (setrow != 1) {
       System.out.println("Invalid TWSAVERSION row count");
       throw new PatchException("Invalid TWSAVERSION row count");
    }

    // Only 1.7 with patchlevel 0003 counts as installed. Every other pair, including 1.6 rows,
    // goes on to upgrade, unless a run stopped partway (below).
    if (vers.equals("1.7") && PATCHLEVEL.equals(patch)) {
      System.out.println("Patch Already Installed. "+ vers+ "-"+ patch);
      throw new PatchException("Invalid schema version "+vers+"-"+patch);
    }
    // A run that stopped after its copy to the TMP tables may have dropped the production
    // tables, so the TMP tables can hold the only copy of their rows: they are kept.
    if (state.equals("C0002")) {
      System.out.println("The production rows are saved in the _TMP tables. " + vers + "-" + patch);
      throw new PatchException("Patch stopped after the production tables were copied " + vers + "-" + patch);
    }
    // looks like we've passed the first test, write an entry
    // to twsaversion to indicate we've started updating the DB
    execUpdateAndPrint(stmt, "update twsaversion set state='C0001'");
    // make sure there aren't any TMP tables in the database
    // if there are, they're from a half applied failed patch
    // that stopped before the production tables were dropped,
    // and we should clean them out

    try {
      System.out.println("Attempting to clean up old temp tables.");
      // drop the temp tables
      DBInstallComp dbic = new dropTmpDBIC();
      // Failure is ignored so that a first run, with no temp tables present, can continue.
      dbic.install(m_conn, dbconfig);
    } catch (Exception e2) {
      System.out.println("Ignore this error. No temp tables found.\n\n");
    }

    //we need to make sure all the TMP tables exist
    printCommand("createTmpProdDBIC()");
    DBInstallComp dbic = new createTmpProdDBIC();
    dbic.install(m_conn, dbconfig);

    // copy prod tables TO tmp tables
    printCommand("copyProdDBIC()");
    // The full name is needed because a class of the same simple name in this package would be
    // chosen otherwise.
    dbic = new com.syrerio.cswa.objectmodel.db2.upgrade1617.copyProdDBIC();
    dbic.install(m_conn, dbconfig);
    execUpdateAndPrint(stmt, "update twsaversion set state='C0002'");

    // clear out the current Production tables
    printCommand("dropProdtablesDBIC()");
    dbic = new dropProdTablesDBIC();
    dbic.install(m_conn, dbconfig);

    // create the production tables w/new schema
    printCommand("DWProductionDBIC()");
    dbic = new DWProductionDBIC();
    dbic.install(m_conn, dbconfig);

    // populate any new or changed tables with appropriate data
    printCommand("popeventsDBIC()");
    // This runs after DWProductionDBIC, so the new tables exist, and before the _TMP data is
    // copied back.
    dbic = new popeventsDBIC();
    dbic.install(m_conn, dbconfig);

    // copy data from TMP tables to new Production tables
    printCommand("copyTMPDBIC()");
    dbic = new copyTmpDBIC();
    dbic.install(m_conn, dbconfig);

    // create any new triggers for any new audit tables
    printCommand("triggersDBIC()");
    dbic = new triggersDBIC();
    dbic.install(m_conn, dbconfig);

    // update schema version
    execUpdateAndPrint(stmt, "Update TWSAVERSION set patchlevel='0003', state='RDY'");

    // drop the TMP tables
    printCommand("dropTmpDBIC()");
    dbic = new dropTmpDBIC();
    // Unlike the cleanup before the copy, this is not guarded, so a failure here fails the patch.
    dbic.install(m_conn, dbconfig);


    return(0);
    } finally {
      // closing the statement also closes its result set
      stmt.close();
    }
  }   /* end of upgradeDB2 */

}
