/*
 * Upgrades a DB2 database schema from version 1.7, patch level 0000, to patch level 0001. patch()
 * first calls dbConnect(), which reads connection settings from the cswadbconfig resource bundle
 * into shared fields. It then runs upgradeDB2() on the open connection and closes the connection
 * at the end. upgradeDB2 checks the TWSAVERSION row, marks the upgrade state, moves production
 * data through temporary tables while those tables are rebuilt, and records the new patch level.
 * Each step is logged through printCommand before it runs.
 */
package com.syrerio.cswa.objectmodel.twsm17fixpack1;

import com.syrerio.cswa.objectmodel.db2.DWProductionDBIC;
import com.syrerio.cswa.objectmodel.db2.popeventsDBIC;
import com.syrerio.cswa.objectmodel.db2.triggersDBIC;
import com.syrerio.cswa.objectmodel.db2.upgrade1617.copyTmpDBIC;
import com.syrerio.cswa.objectmodel.db2.upgrade1617.createTmpProdDBIC;
import com.syrerio.cswa.objectmodel.db2.upgrade1617.dropTmpDBIC;
import com.syrerio.cswa.objectmodel.general.delete.dropProdTablesDBIC;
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

public class DatabasePatch implements PatchComponent {
	
	/**
	 * Set by dbConnect and passed to every install component, so dbConnect must run before
	 * upgradeDB2.
	 */
	private ResourceBundle dbconfig;
	private final String TFSTM =
		"TFSTM";
	private final String TFCRAWLER =
		"TFCRAWLER";
	private final String TFEAA =
		"TFEAA";
	private final String TDTASK =
		"TDTASK";
	private final String TSTASK =
		"TSTASK";
	
	/**
	 * Opened by dbConnect and closed in the finally block of patch.
	 */
	private Connection m_conn;
		
	/**
	 * Database type from the dbinterp key; patch accepts only "DB2".
	 */
	private String interp;
	
	private String insertTWSAVERSION =
	    "insert into TWSAVERSION values (  '1.6', '0000', 'UPG' )" ;
	
	private String updateTWSAVersion =
	    "update TWSAVERSION  set PATCHLEVEL='0001', state='RDY'";
	
	private String copyTDTASK = 
		"insert into TDTASK select t.TASKSEQ, t.TASKID, t.NAME, t.TASKTYPE, " + 
		"t.DESCRIPTION, t.STATE, t.CREATOR, t.WEBSRVRGMTDATE, t.ENDPOINTDATE, " +
		"t.WEBSRVRGMTOFFSET, t.TASKCONSTRAINTSID, t.TASKPARAMETERSID, t.TASKSCHEDULEID, " +
		"t.ENDPOINTID, t.PRIORITYLISTID, t.DWCREATEDATE from TDTASK_16 t";
	
	public void rollback()
	    throws PatchException {
	}
	
	/**
	 * Formats the UPG_COMMAND log message with the command as its argument and prints it to
	 * standard output.
	 */
	void  printCommand(String sqlComp) 
	{ 
		String compMsg = com.syrerio.cswa.util.WSAMessages.getWSAMessage(
                    "com.syrerio.cswa.CswaLogMessages", "UPG_COMMAND",
                         new Object[] { sqlComp});
		System.out.println(compMsg);
	}
	
	/**
	 * Logs before executing, so a failing statement is the last one shown.
	 */
	void  execUpdateAndPrint(Statement stmt, String sqlComp) 
		throws SQLException 
	{
		printCommand(sqlComp + "\n");
		stmt.executeUpdate(sqlComp);  
	}
	
	void  dbConnect()
	   throws Exception {

		String url = null;
		String user = null;
		String driver = null;
		String password = null;
		int    enc_marker = 21;

		// retrieve access info from resources
		dbconfig =
		    ResourceBundle.getBundle("cswadbconfig");
		try {
			url = dbconfig.getString("dburl");
			user = dbconfig.getString("dbuserid");
			password = dbconfig.getString("dbpasswd");
			driver = dbconfig.getString("dbdriver");
			interp = dbconfig.getString("dbinterp");
			ClientCrypto crypt = new ClientCrypto("whmb94");
			// A password whose first character has the marker value is decrypted after that
			// character is stripped; other passwords are used as given.
			if (password.startsWith(new String(new byte[] { (byte)enc_marker } ))){
				password = crypt.decrypt(password.substring(1));
			}
		} catch (MissingResourceException e) {
			throw e;
		}

		// load driver
		try {
			Class.forName(driver);
		} catch (Exception e) {
			throw e;
		}

		try {
			// Any failure here, or a null connection, reaches patch, which wraps it in a
			// PatchException.
			m_conn = DriverManager.getConnection(url, user, password);
			if (m_conn == null)
				throw new SQLException("getConnection failed");
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Any exception is logged with UPG_FAILED and rethrown as a PatchException, and the connection
	 * is closed in every case.
	 */
	public  void patch()
	    throws PatchException {
		try {
			dbConnect();
			System.out.println(interp);
	
			int ret =0;
			// Any other value, for example "ORACLE", is reported with UPG_BAD_INTERP and aborts
			// the patch.
			if (interp.equals("DB2")){
		        ret = upgradeDB2();
		    }else {
			   String s = 	com.syrerio.cswa.util.WSAMessages.getWSAMessage("com.syrerio.cswa.CswaLogMessages",
					"UPG_BAD_INTERP", new Object[] {interp});
			   System.out.println(s);
			   throw new PatchException(s);
			}
			Statement stmt  = m_conn.createStatement();
			try {
				// upgradeDB2 only returns 0, so this runs whenever the upgrade completes, setting
				// patch level 0001 and state RDY again.
				if (ret ==0){
					execUpdateAndPrint(stmt, updateTWSAVersion);
				}
			} finally {
				stmt.close();
			}
		}catch (Exception e){
			String pMsg = com.syrerio.cswa.util.WSAMessages.getWSAMessage( 
					"com.syrerio.cswa.CswaLogMessages", "UPG_FAILED", null);
			System.out.println(pMsg);
			throw new PatchException(e,pMsg);
		} finally {
			if (m_conn != null) {
				// A failure to close is ignored and does not replace the patch result.
				try { m_conn.close(); } catch (SQLException e) { }
			}
		}
		
	}

	
	/**
	 * The steps run in this order: set state C0001, create the temp tables, copy production data
	 * into them, drop and recreate the production tables, populate events, reload the data from
	 * the temp tables, add triggers, set the patch level, then drop the temp tables. The temp
	 * tables are dropped last, so a failure in an earlier step leaves the copied data in place.
	 */
	private int upgradeDB2() throws SQLException, PatchException {
		Statement stmt  = m_conn.createStatement();
		try {
		int tblCnt = 0;
		String d1 = "";
		String d2 = "";
		String sqlquery = 
			"select * from twsaversion";
		// Counts every row but keeps VERSION and PATCHLEVEL from the first row only.
		ResultSet rs = stmt.executeQuery(sqlquery);
		while (rs.next()) {
			if (tblCnt++ == 0) {
				d1 = rs.getString("VERSION");
				d2 = rs.getString("PATCHLEVEL");
			}
		}
		rs.close();
		// Zero rows, or for example two rows, abort the upgrade before any change is made.
		if (tblCnt != 1) {
			System.out.println("Invalid TWSAVERSION row count");
			throw new PatchException("Invalid TWSAVERSION row count");
		}
		// Only 1.7-0000 passes this check; for example, 1.7-0001 fails with "Invalid schema
		// version 1.7-0001".
		if (!("1.7".equals(d1) &&
		  "0000".equals(d2))) {
		    System.out.println("Invalid schema version " + d1 + "-" + d2);
		    throw new PatchException("Invalid schema version " + d1 + "-" + d2);
		}


		//
		// Update state
		//
		execUpdateAndPrint(stmt, "update twsaversion set state='C0001'");

		//
		// Create temp tables
		//
		printCommand("createTmpProdDBIC()");
		((DBInstallComp) new createTmpProdDBIC()).install(m_conn,dbconfig);

		//
		// Copy data to tmp tables
		//
		printCommand("copyProdDBIC()");
		((DBInstallComp) new copyProdDBIC()).install(m_conn,dbconfig);

		//
		// Drop prod tables
		//
		printCommand("dropProdtablesDBIC()");
		((DBInstallComp) new dropProdTablesDBIC()).install(m_conn,dbconfig);

		//
		// Recreate prod tables
		//
		printCommand("DWProductionDBIC()");
		((DBInstallComp) new DWProductionDBIC()).install(m_conn,dbconfig);
		// Runs after DWProductionDBIC has recreated the production tables and before copyTmpDBIC
		// reloads the saved data.
		printCommand("popeventsDBIC()");
		((DBInstallComp) new popeventsDBIC()).install(m_conn,dbconfig);

		//
		// Reload data from tmp tables
		//
		printCommand("copyTMPDBIC()");
		((DBInstallComp) new copyTmpDBIC()).install(m_conn,dbconfig);

		//
		// Create triggers
		//
		printCommand("triggersDBIC()");
		((DBInstallComp) new triggersDBIC()).install(m_conn,dbconfig);

		//
		// Update patch level
		//
		execUpdateAndPrint(stmt, "Update TWSAVERSION set patchlevel='0001', state='RDY'");

		//
		// Drop tmp tables
		//
		printCommand("dropTmpDBIC()");
		((DBInstallComp) new dropTmpDBIC()).install(m_conn,dbconfig);

		return 0;
		} finally {
			// Closes the statement used for the version query and both updates, whether or not a
			// step failed.
			stmt.close();
		}
	}
}
