/*
 * Copies the contents of a set of production tables into matching _TMP tables as one database
 * install component. The constructor sets the inherited name, level and stop-on-errors fields.
 * install then hands the fixed statement array to the inherited install overload together with the
 * caller's connection. The ResourceBundle argument is not used.
 */
package com.syrerio.cswa.objectmodel.db2.upgrade1617;

import com.syrerio.xtela.core.objectmodel.scripts.DBInstallComp;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ResourceBundle;

public class copyProdDBIC extends DBInstallComp
{
    /**
     * Statements are passed to the inherited install in array order. Plain select * copies rely on
     * standard SQL insert-select, which matches columns by position. Any _TMP table whose column
     * count or order differs from its source therefore needs an explicit column list, as the three
     * listed tables have.
     */
    private static String[] sqlStatements = {
	/*
	 * Copies each production table into its _TMP counterpart.
	 * TDTASK, TDURL and TDCSWITASKPARAM list their columns explicitly;
	 * PRIORITYLISTID is converted with CHAR() and LOCALE is filled with ' '.
	 */
	" insert into TFEAA_TMP select * from TFEAA",
	" insert into TFCSWI_TMP select * from TFCSWI",
	" insert into TFCRAWLER_TMP select * from TFCRAWLER",
	" insert into TFSTM_TMP select * from TFSTM",
	" insert into TDVISITOR_TMP select * from TDVISITOR",
	" insert into TDTASKSCHEDULE_TMP select * from TDTASKSCHEDULE",	
	" insert into TDGENERICEVENTLOG_TMP select * from TDGENERICEVENTLOG",
	" insert into TDDATE_TMP select * from TDDATE",
	" insert into TDTASK_TMP ( TASKSEQ, TASKID, NAME, TASKTYPE, DESCRIPTION, STATE, " +
	"CREATOR, WEBSRVRGMTDATE, ENDPOINTDATE, WEBSRVRGMTOFFSET, " + 
	"TASKCONSTRAINTSID, TASKPARAMETERSID, TASKSCHEDULEID, " +
	"ENDPOINTID, PRIORITYLISTID, DWCREATEDATE )" + 
	" select TASKSEQ, TASKID, NAME, TASKTYPE, DESCRIPTION, STATE, " +
	"CREATOR, WEBSRVRGMTDATE, ENDPOINTDATE, WEBSRVRGMTOFFSET, " + 
	"TASKCONSTRAINTSID, TASKPARAMETERSID, TASKSCHEDULEID, " +
	"ENDPOINTID, CHAR(PRIORITYLISTID), DWCREATEDATE "+
	"from TDTASK",	
	" insert into TDURL_TMP ( URLSEQ, URLNAME, FILETYPE, DWCREATEDATE )"+
	" select URLSEQ, URLNAME, FILETYPE, DWCREATEDATE " +
	"from TDURL",
	" insert into TDORGANIZATION_TMP select * from TDORGANIZATION",
	" insert into TDTIME_TMP select * from TDTIME",
	" insert into TDHTTPSTATUSCODE_TMP select * from TDHTTPSTATUSCODE",
	" insert into TDCRAWLERTASKPARAMETERS_TMP select * from TDCRAWLERTASKPARAMETERS",
	" insert into TDCRAWLERTASKCONSTRAINTS_TMP select * from TDCRAWLERTASKCONSTRAINTS",
	" insert into TDEAATASKPARAMETERS_TMP select * from TDEAATASKPARAMETERS",
	" insert into TDEAATASKCONSTRAINTS_TMP select * from TDEAATASKCONSTRAINTS",
	" insert into TDCSWITASKPARAM_TMP ( CSWIPARAMETERSSEQ, " +
	"CSWIPARAMETERSID, " +
	"SERVERHOSTNAME, " +
	"SERVEROPERATINGSYSTEM, " +
	"WEBSERVERSOFTWARE, " +
	"LOGICALSERVERCLUSTER, " +
	"SRVRCLUSTDOMNAME, " +
	"LOGFILEDESCRIPTOR, " +
	"SERVERIPADDRESS, " +
	"SERVERHARDWAREPLATFORM, " +
	"URILOGFILE, " +
	"USERNAME, " +
	"PASSWORD, " +
	"DWCREATEDATE, " +
	"LOCALE ) " +
	"select " +
	"CSWIPARAMETERSSEQ, " +
	"CSWIPARAMETERSID, " +
	"SERVERHOSTNAME, " +
	"SERVEROPERATINGSYSTEM, " +
	"WEBSERVERSOFTWARE, " +
	"LOGICALSERVERCLUSTER, " +
	"SRVRCLUSTDOMNAME, " +
	"LOGFILEDESCRIPTOR, " +
	"SERVERIPADDRESS, " +
	"SERVERHARDWAREPLATFORM, " +
	"URILOGFILE, " +
	"USERNAME, " +
	"PASSWORD, " +
	"DWCREATEDATE, " +
	"' ' " +
	"from TDCSWITASKPARAM",	
	" insert into TDSTMTASKPARAMETERS_TMP select * from TDSTMTASKPARAMETERS",
	" insert into TDSTMTRANSCONSTRAINTS_TMP select * from TDSTMTRANSCONSTRAINTS",
	" insert into TDSTMTASKCONSTRAINTS_TMP select * from TDSTMTASKCONSTRAINTS",
	" insert into TDENDPOINT_TMP select * from TDENDPOINT",
	" insert into TDPRIORITY_TMP select * from TDPRIORITY",
	" insert into FILESPROCESSED_TMP select * from FILESPROCESSED",
	" insert into TDIPDOMAINXREF_TMP select * from TDIPDOMAINXREF"
	};
    /**
     * Only the inherited fields are set here, so every instance is configured identically and the
     * statement array stays static and shared.
     */
    public copyProdDBIC()
    {
	super.name = "copyProdDBIC";
	super.level = 10;
	// Set to true; the inherited install code reads this flag along with name and level.
	super.fStopOnErrors = true;
    }
    
    
    /**
     * The bundle is accepted to fit the overridden signature but is ignored. The returned int and
     * any SQLException come straight from the inherited call.
     */
    public int install( Connection conn, ResourceBundle rb ) 
	throws SQLException
    {
	return super.install( conn, sqlStatements );
    }

}
