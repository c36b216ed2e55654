/*
 * Upgrades an existing database schema in place. It takes an Oracle branch when the configured
 * interpreter starts with "Oracle" and a DB2 branch when it is exactly "DB2". patch() first calls
 * dbConnect, which fills m_conn, interp and dbconfig for every later step, then runs one branch.
 * Each branch begins by creating TWSAVERSION and inserting a '1.6'/'UPG' row. A branch returns 0
 * after its last step, and patch then marks the row '1.7'/'RDY'; it returns -1 when the table
 * already existed. The DB2 branch mostly hands work to DBInstallComp components, while the Oracle
 * branch rebuilds TDTASK and TSTASK with its own SQL.
 */
package com.syrerio.cswa.objectmodel.general;

import com.syrerio.cswa.objectmodel.db2.DWProductionDBIC;
import com.syrerio.cswa.objectmodel.db2.DWStageDBIC;
import com.syrerio.cswa.objectmodel.db2.popeventsDBIC;
import com.syrerio.cswa.objectmodel.db2.triggersDBIC;
import com.syrerio.cswa.objectmodel.db2.upgrade1617.copyProdDBIC;
import com.syrerio.cswa.objectmodel.db2.upgrade1617.copyTmpDBIC;
import com.syrerio.cswa.objectmodel.db2.upgrade1617.createTmpProdDBIC;
import com.syrerio.cswa.objectmodel.db2.upgrade1617.dropTmpDBIC;
import com.syrerio.cswa.objectmodel.general.delete.dropProdTablesDBIC;
import com.syrerio.cswa.objectmodel.general.delete.dropStageTablesDBIC;
import com.syrerio.cswa.objectmodel.oracle.upgrade1617.createIndexDBIC;
import com.syrerio.cswa.util.SQLEx;
import com.syrerio.cswa.util.WSAMessages;
import com.syrerio.xtela.core.objectmodel.scripts.DBInstallComp;
import com.syrerio.xtela.core.patch.PatchComponent;
import com.syrerio.xtela.core.patch.PatchException;
import com.syrerio.xtela.core.security.ClientCrypto;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Upgrades the schema from version 1.6 to 1.7 on Oracle or DB2. Creating TWSAVERSION doubles as
 * the "already done" check: if that create fails because the table exists, the whole upgrade is
 * skipped, and the patch fails when the version row still says 'UPG' (a run that stopped partway).
 */
public class DatabasePatch implements PatchComponent {
  /**
   * Filled by dbConnect from the cswadbconfig bundle and passed to every DBInstallComp.install
   * call; it is null until dbConnect runs.
   */
  private ResourceBundle dbconfig;
  private final String TFSTM  = "TFSTM";
  private final String TFCRAWLER = "TFCRAWLER";
  private final String TFEAA = "TFEAA";
  private final String TDTASK = "TDTASK";
  private final String TSTASK = "TSTASK";
  /**
   * The single connection every step uses; dbConnect opens it and the finally block in patch
   * closes it.
   */
  private Connection m_conn;
  /**
   * Value of the dbinterp key: it selects the upgrade branch in patch and is also passed to
   * SQLEx.MapEx to classify SQL errors.
   */
  private String interp;

  /**
   * Same three columns as the DB2 form, using Oracle's varchar2; state is 'UPG' while an upgrade
   * runs and 'RDY' after patch marks it done.
   */
  private String oraCreateTWSAVERSION = "create table TWSAVERSION ( version varchar2(10) NOT NULL, patchlevel varchar2(4) NOT NULL, state varchar2(5)  NOT NULL)";
  private String db2CreateTWSAVERSION = "create table TWSAVERSION ( version varchar(10) NOT NULL, patchlevel varchar(4) NOT NULL, state varchar(5) NOT NULL)";
  /**
   * Inserted only after the create succeeds, so a run that stops before patch's final update
   * leaves state 'UPG'.
   */
  private String insertTWSAVERSION = "insert into TWSAVERSION values (  '1.6', '0000', 'UPG' )";
  /**
   * Has no WHERE clause, so every row in TWSAVERSION is updated; patch runs it only when the
   * branch returned 0.
   */
  private String updateTWSAVersion="update TWSAVERSION  set version='1.7', state='RDY', PATCHLEVEL='0001'";
  /**
   * The insert has no column list, so this select list must follow the column order of the new
   * TDTASK; it reads the old rows from the renamed TDTASK_16.
   */
  private String copyTDTASK   = "insert into TDTASK select t.TASKSEQ, t.TASKID, t.NAME, t.TASKTYPE, t.DESCRIPTION, t.STATE, t.CREATOR, t.WEBSRVRGMTDATE, t.ENDPOINTDATE, t.WEBSRVRGMTOFFSET, t.TASKCONSTRAINTSID, t.TASKPARAMETERSID, t.TASKSCHEDULEID, t.ENDPOINTID, t.PRIORITYLISTID, t.DWCREATEDATE from TDTASK_16 t";
  private String copyTSTASK   = "insert into TSTASK select t.TASKPARAMETERSID, t.UUID, t.NAME, t.TASKTYPE, t.DESCRIPTION, t.CREATOR, t.WEBSRVRGMTDATE, t.WEBSRVRGMTOFFSET, t.ENDPOINTDATE, t.TASKCONSTRAINTSID, t.STATE, t.TASKSCHEDULEID, t.ENDPOINTID, t.PRIORITYLISTID, t.DWCREATEDATE from TSTASK_16 t";
  /**
   * The Oracle branch drops these before renaming TDTASK, because the index names stay in use
   * after the rename, and the same names are created again on the new TDTASK.
   */
  private String dropIndex1 = "drop INDEX XTDTASK1";
  private String dropIndex2 = "drop INDEX XTDTASK2";
  private String dropIndex3 = "drop INDEX XTDTASK3";
  private String dropIndex4 = "drop INDEX XTDTASK4";
  private String dropIndex5 = "drop INDEX XTDTASK5";
  /**
   * Both branches run this as their last statement.
   */
  private String dropLastEventDate = "drop table lasteventdate";
  
  
  /**
   * Does no work, so a failed patch leaves its changes in place; the 'UPG' row it left makes a
   * later patch run throw instead of upgrading again.
   */
  public void rollback() throws PatchException {
  }

  /**
   * Formats the UPG_COMMAND log message around the SQL text and writes it to standard output.
   */
  void printCommand(String cmd) {
    String msg = WSAMessages.getWSAMessage("com.syrerio.cswa.CswaLogMessages",
                                           "UPG_COMMAND",
                                           new Object[] {cmd});
    System.out.println(msg);
  }

  /**
   * Prints before executing, so when executeUpdate throws, the failing statement is the last
   * command in the output.
   */
  void execUpdateAndPrint(Statement stmt, String toExecute) throws SQLException {
    printCommand(toExecute + "\n");
    stmt.executeUpdate(toExecute);
  }
  
  /**
   * Sets tdurl.urlhash to Java's String.hashCode of urlname, one update per selected row; for
   * example "ab" gives 97*31+98 = 3105. A null urlname throws NullPointerException, and duplicate
   * names only rewrite the same value.
   */
  void populateHashes() throws SQLException {
    // This is for populating the integer hash codes. 
    Statement stmt = m_conn.createStatement();
    // A separate statement does the updates, so the open result set on stmt keeps iterating while
    // rows change.
    PreparedStatement pstmt = m_conn.prepareStatement("update tdurl set urlhash=? where urlname = ?");
    String name;
    ResultSet rs = stmt.executeQuery("select urlname from tdurl");
    while(rs.next()) {
      name = rs.getString(1);
      pstmt.setInt(1, name.hashCode());
      pstmt.setString(2, name);
      pstmt.executeUpdate();
    }
  }
  
  /**
   * Drops one foreign key for each triple in badTabs: it finds the constraint on the referencing
   * table whose column matches and whose referenced constraint belongs to the referenced table. It
   * stops with a PatchException at the first triple that does not match exactly one constraint,
   * and the drops made before that stay done.
   */
  private void dropOracleFKRefs() throws SQLException, PatchException {
    // The table and column names below are case sensitive.
    String getFkSql = "select cons.CONSTRAINT_NAME " +
                "from user_constraints cons, user_cons_columns cols " +
                "where cons.TABLE_NAME = ? and  cons.R_CONSTRAINT_NAME in " +
                "  (select CONSTRAINT_NAME from user_constraints " +
                "   where TABLE_NAME = ?) and cons.CONSTRAINT_NAME = cols.CONSTRAINT_NAME and cols.COLUMN_NAME= ?";
    // Each row is {referencing table, foreign-key column, referenced table}, written in upper case
    // because the data dictionary stores unquoted names that way.
    String [][] badTabs = {
          {"TFCRAWLER", "WEBSRVRGMTDATESEQ","TDDATE"},
          {"TFCRAWLER", "ORGANIZATIONSEQ","TDORGANIZATION"},
          {"TFCRAWLER", "SCHEDULESEQ","TDTASKSCHEDULE"},
          {"TFCRAWLER", "ENDPOINTTIMESEQ","TDTIME"},
          {"TFCRAWLER", "ENDPOINTDATESEQ","TDDATE"},
          {"TFCRAWLER", "ENDPOINTSEQ","TDENDPOINT"},
          {"TFCRAWLER", "REFERURLSEQ","TDURL"},
          {"TFCRAWLER", "HTTPSTATUSSEQ","TDHTTPSTATUSCODE"},
          {"TFCRAWLER", "REQUESTURLSEQ","TDURL"},
          {"TFCRAWLER", "WEBSRVRGMTTIMESEQ","TDTIME"},
          {"TFCRAWLER", "TASKSEQ","TDTASK"},
          {"TFCRAWLER", "CRAWLERPARAMETERSSEQ","TDCRAWLERTASKPARAMETERS"},
          {"TFCRAWLER", "CRAWLERCONSTRAINTSSEQ","TDCRAWLERTASKCONSTRAINTS"},
          {"TDGENERICEVENTLOG", "WEBSRVRGMTTIMESEQ","TDTIME"},
          {"TDGENERICEVENTLOG", "WEBSRVRGMTDATESEQ","TDDATE"},
          {"TDGENERICEVENTLOG", "ENDPOINTTIMESEQ","TDTIME"},
          {"TDGENERICEVENTLOG", "ENDPOINTDATESEQ","TDDATE"},
          {"TDGENERICEVENTLOG", "PRIORITYSEQ","TDPRIORITY"},
          {"TDGENERICEVENTLOG", "EVENT_IDSEQ","TDEVENT"},
          {"TFEAA", "WEBSRVRGMTDATESEQ","TDDATE"},
          {"TFEAA", "ORGANIZATIONSEQ","TDORGANIZATION"},
          {"TFEAA", "SCHEDULESEQ","TDTASKSCHEDULE"},
          {"TFEAA", "ENDPOINTTIMESEQ","TDTIME"},
          {"TFEAA", "ENDPOINTDATESEQ","TDDATE"},
          {"TFEAA", "ENDPOINTSEQ","TDENDPOINT"},
          {"TFEAA", "EAACONSTRAINTSSEQ","TDEAATASKCONSTRAINTS"},
          {"TFEAA", "EAAPARAMETERSSEQ","TDEAATASKPARAMETERS"},
          {"TFEAA", "VISITORSEQ","TDVISITOR"},
          {"TFEAA", "HTTPSTATUSSEQ","TDHTTPSTATUSCODE"},
          {"TFEAA", "WEBSRVRGMTTIMESEQ","TDTIME"},
          {"TFEAA", "URLSEQ","TDURL"},
          {"TFEAA", "TASKSEQ","TDTASK"},
          {"TFSTM", "STMPARAMETERSSEQ","TDSTMTASKPARAMETERS"},
          {"TFSTM", "WEBSRVRGMTDATESEQ","TDDATE"},
          {"TFSTM", "ORGANIZATIONSEQ","TDORGANIZATION"},
          {"TFSTM", "SCHEDULESEQ","TDTASKSCHEDULE"},
          {"TFSTM", "ENDPOINTDATESEQ","TDDATE"},
          {"TFSTM", "ENDPOINTTIMESEQ","TDTIME"},
          {"TFSTM", "ENDPOINTSEQ","TDENDPOINT"},
          {"TFSTM", "TASKSEQ","TDTASK"},
          {"TFSTM", "HTTPSTATUSSEQ","TDHTTPSTATUSCODE"},
          {"TFSTM", "STMCONSTRAINTSSEQ","TDSTMTASKCONSTRAINTS"},
          {"TFSTM", "URLSEQ","TDURL"},
          {"TFSTM", "WEBSRVRGMTTIMESEQ","TDTIME"},
          {"TFCSWI", "ORGANIZATIONSEQ","TDORGANIZATION"},
          {"TFCSWI", "WEBSRVRGMTDATESEQ","TDDATE"},
          {"TFCSWI", "REFFERINGURLSEQ","TDURL"},
          {"TFCSWI", "CSWIPARAMETERSSEQ","TDCSWITASKPARAM"},
          {"TFCSWI", "ENDPOINTTIMESEQ","TDTIME"},
          {"TFCSWI", "ENDPOINTDATESEQ","TDDATE"},
          {"TFCSWI", "HTTPSTATUSSEQ","TDHTTPSTATUSCODE"},
          {"TFCSWI", "REQUESTEDURLSEQ","TDURL"},
          {"TFCSWI", "VISITORSEQ","TDVISITOR"},
          {"TFCSWI", "WEBSRVRGMTTIMESEQ","TDTIME"}};

    Statement stmt;
    PreparedStatement pstmt;
    stmt = m_conn.createStatement();
    pstmt = m_conn.prepareStatement(getFkSql);
    String alter;
    String constraint="";
    String tableName, colName, badTabName;
    ResultSet rs = null;
    for (int i = 0; i < badTabs.length; i++) {
      // Reset for each triple so the match count covers only that lookup.
      int countRows =0;
      tableName = badTabs[i][0];
      colName = badTabs[i][1];
      badTabName = badTabs[i][2];
      //Find the FK constraint
      pstmt.setString(1,tableName);
      pstmt.setString(2,badTabName); 
      pstmt.setString(3,colName); 
      rs = pstmt.executeQuery();
      // Just to be safe, let's be sure we only have one matching row.
      while(rs.next()) {
        // Overwritten on each row; it is used only when exactly one row matched, so it is then
        // that row's name.
        constraint = rs.getString(1);
        countRows++;
      }
      // Zero rows, for example when the key was already dropped, or more than one row both stop
      // the upgrade here.
      if (countRows != 1) {
        String msg = WSAMessages.getWSAMessage("com.syrerio.cswa.CswaLogMessages", 
                                               "UPG_FK_NOT_FOUND",null);
        throw new PatchException(msg +"\n   "+tableName+","+
                                 colName+", "+badTabName);
      }  
      // The constraint name is concatenated rather than bound because DDL statements cannot take
      // bind parameters.
      alter = "alter table "+ tableName + " drop constraint "+constraint;
      execUpdateAndPrint(stmt, alter);
    }
    // Re-executing pstmt closes its previous result set under JDBC rules, so only the last one is
    // still open here.
    rs.close();
    stmt.close();
    pstmt.close();
  }
  
  /**
   * Reads five keys from the cswadbconfig bundle, decrypts the password when it carries the
   * marker, loads the driver class and opens m_conn. Any missing key or failure propagates to
   * patch.
   */
  void dbConnect() throws Exception{
    String theDriver;
    String ldap;
    String dbUserId;
    String dbPasswd;
    Connection conn =null;
    Statement stmt=null;
    ResultSet rs=null;
    
    // An encrypted password starts with this marker byte.
    byte b = 0x15;
    // Builds a one-character string from the marker byte so the password can be tested with
    // startsWith.
    String cookie = new String(new byte[] {b});
    
    // Outside the try, so a missing bundle throws MissingResourceException straight to the caller.
    dbconfig = ResourceBundle.getBundle("cswadbconfig");
    try {
      ldap = dbconfig.getString("dburl");
      dbUserId = dbconfig.getString("dbuserid");
      dbPasswd = dbconfig.getString("dbpasswd");
      theDriver = dbconfig.getString("dbdriver");
      interp =  dbconfig.getString("dbinterp");
      ClientCrypto crypto = new ClientCrypto("CATALOG_KEY_PLACEHOLDER");
      if (dbPasswd.startsWith(cookie)) {
          // substring(1) strips the one-character marker before decryption.
          dbPasswd = crypto.decrypt(dbPasswd.substring(1));
      }
      
    }
    catch (MissingResourceException mre) {
      throw mre;
    }
    try{
      // Loading the class lets older JDBC drivers register themselves with DriverManager.
      Class.forName(theDriver);
    }
    catch(Exception e){
      throw e;
    }
    try{
        // The variable named ldap holds the JDBC URL read from the dburl key.
        m_conn = DriverManager.getConnection(ldap, dbUserId, dbPasswd);
        if (m_conn == null)
            throw new SQLException("getConnection failed");
    }
    catch(Exception e){
      throw e;
    }
  }
  
  /**
   * Connects, runs the branch chosen by interp, and then, based on its result, either marks the
   * version row done or checks for a half-finished earlier run. Every failure is logged and thrown
   * as a PatchException, and the connection is always closed.
   */
  public void patch() throws PatchException {
    int connStling = 0;
    String message;
    
    try {
      dbConnect();
     System.out.println(interp);
      // Any value beginning with "Oracle" takes this branch, while DB2 needs an exact match.
      if (interp.startsWith("Oracle")) {
        connStling = upgradeOracle();
      }
      else if (interp.equals("DB2")) {
        connStling = upgradeDB2(); 
      }
      else {
        // Thrown inside the try, so the catch below wraps it again as UPG_FAILED.
        message = WSAMessages.getWSAMessage("com.syrerio.cswa.CswaLogMessages", 
                                            "UPG_BAD_INTERP", new Object[] {interp}); 
        System.out.println(message);
        throw new PatchException(message);
      }
      // If the stmt below fails, something is wrong.
      Statement stmt = m_conn.createStatement();
      // connStling is 0 only when an upgrade branch ran every step. It is -1 when the version
      // table already existed, and then the version row is left as it is; a row still at 'UPG'
      // was left by a run that stopped partway, so nothing is upgraded and the patch fails.
      if (connStling == 0) { // This is a way to flag that it's done.
        // Runs only after a full upgrade; it turns the row inserted at the start into '1.7',
        // 'RDY', '0001'.
        execUpdateAndPrint(stmt, updateTWSAVersion);
        stmt.close();
      }
      else {
        // Reached when the branch returned -1 because TWSAVERSION already existed.
        PreparedStatement pstmt = m_conn.prepareStatement("select count(*) from TWSAVERSION where state = ?");
        pstmt.setString(1, "UPG");
        ResultSet rs = pstmt.executeQuery();
        rs.next();
        // Example: a finished earlier run left 'RDY', so the count is 0 and patch returns without
        // changes; a run that stopped partway left 'UPG', so the count is 1 and this throws.
        if (rs.getInt(1) > 0) {
          throw new PatchException(WSAMessages.getWSAMessage("com.syrerio.cswa.CswaLogMessages",
                                                             "UPG_ALREADY_UPGRADED", null));
        }
      }
    }
    catch (Exception e) {
      // Every exception, including the PatchExceptions thrown above, is wrapped in a new
      // PatchException that carries the UPG_FAILED message.
      message = WSAMessages.getWSAMessage("com.syrerio.cswa.CswaLogMessages", "UPG_FAILED", null);
      System.out.println(message);
      throw new PatchException(e, message);
    }
    finally {
      // m_conn stays null when dbConnect failed before connecting, so there is nothing to close.
      if (m_conn != null) {
        try {
          m_conn.close();
        } catch (SQLException ignore) {
        }
      }
    }
  }

  /**
   * Creates and seeds the version table, then runs ten DBInstallComp components in a fixed order
   * on the shared connection. copyProdDBIC runs before the two drop components, and copyTmpDBIC
   * runs after DWProductionDBIC, DWStageDBIC and popeventsDBIC. It then fills URL hashes and drops
   * lasteventdate.
   */
  private int upgradeDB2() throws SQLException, PatchException {
    String setCurrentSchema ="";
    String bogusStatement = "";
    String url = "";
    Statement stmt = m_conn.createStatement();
    try {
      execUpdateAndPrint(stmt, db2CreateTWSAVERSION);
    }
    catch (SQLException se) {
      // Any mapped code other than 401 is rethrown, ending the patch before the version row is
      // inserted.
      int errorType = SQLEx.MapEx(interp, se);
      // 401: the version table already exists
      if (errorType == 401) {
        String msg = WSAMessages.getWSAMessage("com.syrerio.cswa.CswaLogMessages", 
                                               "UPG_ALREADY_UPGRADED", null);
        System.out.println(msg);
        // Returns before the insert, so the existing version row is left as it is for patch to
        // check.
        return -1;
      }
      else {
        throw se;
      }
    } 
    execUpdateAndPrint(stmt, insertTWSAVERSION);
    ((DBInstallComp)(new createTmpProdDBIC())).install(m_conn, dbconfig);
    ((DBInstallComp)(new copyProdDBIC())).install(m_conn, dbconfig);
    ((DBInstallComp)(new dropProdTablesDBIC())).install(m_conn, dbconfig);
    ((DBInstallComp)(new dropStageTablesDBIC())).install(m_conn, dbconfig);
    ((DBInstallComp)(new DWProductionDBIC())).install(m_conn, dbconfig);
    ((DBInstallComp)(new DWStageDBIC())).install(m_conn, dbconfig);
    ((DBInstallComp)(new popeventsDBIC())).install(m_conn, dbconfig);
    ((DBInstallComp)(new copyTmpDBIC())).install(m_conn, dbconfig);
    ((DBInstallComp)(new triggersDBIC())).install(m_conn, dbconfig);
    ((DBInstallComp)(new dropTmpDBIC())).install(m_conn, dbconfig);
    // Runs after all the component installs, as the second-to-last step of this branch.
    populateHashes();
    execUpdateAndPrint(stmt, dropLastEventDate);
    return 0;
  }


  /**
   * After seeding the version table, drops the foreign keys listed in dropOracleFKRefs and
   * TDTASK's indexes, renames TDTASK to TDTASK_16 and creates new TDTASK and TSTASK tables. It
   * then copies the task rows, restores the trigger, key and indexes, widens or adds several
   * columns, rebuilds tdevent and installs further indexes.
   */
  private int upgradeOracle()throws SQLException, PatchException {
    String fkConstraintSql;
    String constraint="";
    String dbUser = "";
    String dbPwd = "";
    
    fkConstraintSql = "select CONSTRAINT_NAME "+
                      "from user_constraints " +
                      "where TABLE_NAME = ? and R_CONSTRAINT_NAME in "+
                      "  (select CONSTRAINT_NAME from user_constraints "+
                      "   where TABLE_NAME = \'TDTASK\')";
    // TSTASK is dropped below and recreated here; this branch copies no rows into the new table.
    String createTstask = "CREATE TABLE TSTASK"+
                          " (TASKPARAMETERSID     VARCHAR2(16) NOT NULL,"+
                          "UUID                 VARCHAR2(16) NOT NULL,"+
                          "NAME                 VARCHAR2(255) NOT NULL,"+
                          "TASKTYPE             VARCHAR2(128) NOT NULL,"+
                          "DESCRIPTION          VARCHAR2(255) NOT NULL,"+
                          "CREATOR              VARCHAR2(255) NOT NULL,"+
                          "WEBSRVRGMTDATE       DATE NOT NULL,"+
                          "WEBSRVRGMTOFFSET     NUMBER(10) NOT NULL,"+
                          "ENDPOINTDATE         DATE NOT NULL,"+
                          "TASKCONSTRAINTSID    VARCHAR2(16) NOT NULL,"+
                          "STATE                VARCHAR2(128) NOT NULL,"+
                          "TASKSCHEDULEID       VARCHAR2(16) NOT NULL,"+
                          "ENDPOINTID           VARCHAR2(16) NOT NULL,"+
                          "PRIORITYLISTID       VARCHAR2(16) NOT NULL,"+
                          "DWCREATEDATE         DATE NOT NULL)";
    
    // Column order matches the select list of copyTDTASK, whose insert relies on position, and
    // TASKID is VARCHAR2(16).
    String createTDTask = "CREATE TABLE TDTASK ("+
                          " TASKSEQ         NUMBER(15) NOT NULL, "+
                          "TASKID          VARCHAR2(16) NOT NULL, "+
                          "NAME            VARCHAR2(255) NOT NULL, "+
                          "TASKTYPE        VARCHAR2(128) NOT NULL, "+
                          "DESCRIPTION     VARCHAR2(255) NOT NULL, "+
                          "STATE           VARCHAR2(128) NOT NULL, "+
                          "CREATOR         VARCHAR2(255) NOT NULL, "+
                          "WEBSRVRGMTDATE  DATE NOT NULL, "+
                          "ENDPOINTDATE    DATE NOT NULL, "+
                          "WEBSRVRGMTOFFSET NUMBER(10) NOT NULL, "+
                          "TASKCONSTRAINTSID VARCHAR2(16) NOT NULL, "+
                          "TASKPARAMETERSID  VARCHAR2(16) NOT NULL, "+
                          "TASKSCHEDULEID    VARCHAR2(16) NOT NULL, "+
                          "ENDPOINTID        VARCHAR2(16) NOT NULL, "+
                          "PRIORITYLISTID    VARCHAR2(16) NOT NULL, "+
                          "DWCREATEDATE      DATE NOT NULL)";
    
    Statement stmt = m_conn.createStatement();
    try {
      // Unlike most steps here, this executes before printing, so the create is printed only when
      // it succeeds.
      stmt.executeUpdate(oraCreateTWSAVERSION);
      printCommand(oraCreateTWSAVERSION);
    }
    catch (SQLException se) {
      int errorType = SQLEx.MapEx(interp, se);
      // 401: the version table already exists
      if (errorType == 401) {
        String msg = WSAMessages.getWSAMessage("com.syrerio.cswa.CswaLogMessages", 
                                               "UPG_ALREADY_UPGRADED", null);
        System.out.println(msg);
        return -1;
      }
      else {
        throw se;
      }
    }
    stmt.executeUpdate(insertTWSAVERSION);
    printCommand(insertTWSAVERSION);

    // Prepared but not used.
    PreparedStatement pstmt = 
      m_conn.prepareStatement(fkConstraintSql);
   
    // For each referencing table, look up the foreign key constraint
    // and drop it.
    dropOracleFKRefs();

    // drop indices for TDTASK
    execUpdateAndPrint(stmt, dropIndex1);
    execUpdateAndPrint(stmt, dropIndex2);
    execUpdateAndPrint(stmt, dropIndex3);
    execUpdateAndPrint(stmt, dropIndex4);
    execUpdateAndPrint(stmt, dropIndex5);

    // Move TDTASK to 16 char length for TASKID
    String alterTdTask = "alter table TDTASK rename to TDTASK_16";
    // The rename keeps the rows under TDTASK_16 so they can be copied into the new TDTASK created
    // below.
    printCommand(alterTdTask);
    stmt.executeUpdate(alterTdTask);
    String dropTstask = "drop table TSTASK";
    printCommand(dropTstask);
    stmt.executeUpdate(dropTstask);
    // Create the new tables TDTASK and TSTASK
    stmt.executeUpdate(createTDTask);
    // The new TDTASK is created without a primary key, which is added only after the copy.
    printCommand(createTDTask);
    stmt.executeUpdate(createTstask);
    printCommand(createTstask);
    
    String dropTaskTrigger = "drop trigger TASKTR";
    String createTaskTrigger = "CREATE TRIGGER TASKTR "+
                               "BEFORE INSERT ON  TDTASK "+
                               "FOR EACH ROW BEGIN "+
                               "SELECT TASKSEQ.NEXTVAL INTO :NEW.TASKSEQ "+
                               "FROM DUAL; END;";
    // With TASKTR in place, each copied row's TASKSEQ would be replaced by TASKSEQ.NEXTVAL.
    // Creating the trigger only after the copy keeps the old key values that fact tables hold.
    // TASKTR went with the rename to TDTASK_16, so it is made on the new TDTASK even with no rows.
    execUpdateAndPrint(stmt, dropTaskTrigger);
    // Populate TDTASK from TDTASK_16    
    ResultSet rs = stmt.executeQuery("select count(*) from TDTASK_16");
    rs.next();
    // The copy runs only when TDTASK_16 holds rows; an empty source skips it.
    if (rs.getInt(1) > 0) {
      stmt.executeUpdate(copyTDTASK);
      printCommand(copyTDTASK);
    }
    // Recreate the task sequence trigger after the copy.
    execUpdateAndPrint(stmt, createTaskTrigger);
    // Added after the copy, so any duplicate TASKSEQ among the copied rows makes this statement
    // fail.
    execUpdateAndPrint(stmt, "ALTER TABLE TDTASK ADD (PRIMARY KEY (TASKSEQ))");
    // Reuses the index names freed by the drops before the rename.
    execUpdateAndPrint(stmt, "CREATE INDEX XTDTASK1 ON TDTASK (TASKSCHEDULEID)");
    execUpdateAndPrint(stmt, "CREATE INDEX XTDTASK2 ON TDTASK (ENDPOINTID)");
    execUpdateAndPrint(stmt, "CREATE INDEX XTDTASK3 ON TDTASK (TASKPARAMETERSID)");
    execUpdateAndPrint(stmt, "CREATE INDEX XTDTASK4 ON TDTASK (TASKCONSTRAINTSID)");
    execUpdateAndPrint(stmt, "CREATE INDEX XTDTASK5 ON TDTASK (TASKID)");

// add index on TDURL.urlname
    execUpdateAndPrint(stmt,"CREATE INDEX XTDURL ON TDURL (URLNAME)");

// increase size of TFCSWI.URLSEARCHSTRING
    execUpdateAndPrint(stmt,"alter table tfcswi modify (URLSEARCHSTRING VARCHAR2(2048))");

// add column to TSCSWITASKPARAMETERS.locale
    execUpdateAndPrint(stmt,"alter table tscswitaskparameters add (locale varchar2(20))");

// add column to TDCSWITASKPARAM.locale
    execUpdateAndPrint(stmt,"alter table tdcswitaskparam add (locale varchar2(20))");
    // Oracle refuses to drop a table that foreign keys still reference, so the keys removed by
    // dropOracleFKRefs must be gone before this runs.
    execUpdateAndPrint(stmt,"drop table tdtask_16");
      
// Truncate tdevents and resize event_descr field.
    execUpdateAndPrint(stmt, "delete from tdevent");
    // Rows are deleted first, so the column change does not depend on existing event descriptions;
    // the Oracle popeventsDBIC component then runs against the emptied table.
    execUpdateAndPrint(stmt, "alter table tdevent modify (EVENT_DESCR VARCHAR2(255))");
    ((DBInstallComp)(new com.syrerio.cswa.objectmodel.oracle.popeventsDBIC())).install(m_conn, dbconfig);
    
// add indexes
    ((DBInstallComp)(new createIndexDBIC())).install(m_conn, dbconfig);
    
    execUpdateAndPrint(stmt, dropLastEventDate);
    
    // 0 tells patch that every step ran, so it marks the version row 'RDY'.
    return 0;
  }

}
