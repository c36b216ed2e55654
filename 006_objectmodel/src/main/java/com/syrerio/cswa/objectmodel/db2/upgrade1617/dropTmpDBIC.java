/*
 * Removes a fixed set of temporary tables ending in _TMP as a database install step, handing the
 * SQL to the inherited DBInstallComp install routine. The constructor sets the inherited name,
 * level and error flag before install runs.
 */
package com.syrerio.cswa.objectmodel.db2.upgrade1617;

import com.syrerio.xtela.core.objectmodel.scripts.DBInstallComp;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ResourceBundle;

public class dropTmpDBIC extends DBInstallComp {

   /**
    * Each entry is one complete DROP TABLE statement, and the static array is shared by every
    * instance.
    */
   private static String[] dropStatements = {
   	   
	" drop TABLE TFEAA_TMP",
	" drop TABLE TFCSWI_TMP",
	" drop TABLE TFCRAWLER_TMP",
	" drop TABLE TFSTM_TMP",
	" drop TABLE TDVISITOR_TMP",
	" drop TABLE TDTASKSCHEDULE_TMP",
	" drop TABLE TDGENERICEVENTLOG_TMP",
	" drop TABLE TDDATE_TMP",
	" drop TABLE TDTASK_TMP",
	" drop TABLE TDURL_TMP",
	" drop TABLE TDORGANIZATION_TMP",
	" drop TABLE TDTIME_TMP",
	" drop TABLE TDHTTPSTATUSCODE_TMP",
	" drop TABLE TDCRAWLERTASKPARAMETERS_TMP",
	" drop TABLE TDCRAWLERTASKCONSTRAINTS_TMP",
	" drop TABLE TDEAATASKPARAMETERS_TMP",
	" drop TABLE TDEAATASKCONSTRAINTS_TMP",
	" drop TABLE TDCSWITASKPARAM_TMP",
	" drop TABLE TDSTMTASKPARAMETERS_TMP",
	" drop TABLE TDSTMTRANSCONSTRAINTS_TMP",
	" drop TABLE TDSTMTASKCONSTRAINTS_TMP",
	" drop TABLE TDENDPOINT_TMP",
	" drop TABLE TDEVENT_TMP",
	" drop TABLE TDPRIORITY_TMP",
	" drop TABLE FILESPROCESSED_TMP", 
	" drop TABLE TDIPDOMAINXREF_TMP" 
};


	/**
	 * The level of 10 and the fStopOnErrors flag set to true are stored in inherited fields that
	 * the base class reads.
	 */
	public dropTmpDBIC() {
		name = "dropTmpDBIC";
		level = 10;
		fStopOnErrors = true;
	}

	/**
	 * Passes the connection and the fixed drop list to the base class's two-argument install and
	 * returns its int result.
	 */
	public int install(Connection con,ResourceBundle res)throws SQLException {
	
		return super.install(con, dropStatements);

	}
}
