/*
 * Copies saved rows back from a set of _TMP tables into the DB2 tables of the same base name, as
 * part of the 16 to 17 upgrade package. It has the same shape as the trigger component: a static
 * array of SQL, a constructor that sets name, level and fStopOnErrors on DBInstallComp, and an
 * install that passes the connection and array to the base class.
 */
package com.syrerio.cswa.objectmodel.db2.upgrade1617;

import com.syrerio.xtela.core.objectmodel.scripts.DBInstallComp;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ResourceBundle;

public class copyTmpDBIC extends DBInstallComp
{
    /**
     * Copies the saved rows from each _TMP table back into
     * the table of the same name.
     */
    private static String[] statements = {
        " insert into TDVISITOR select * from TDVISITOR_TMP",
        " insert into TDTASKSCHEDULE select * from TDTASKSCHEDULE_TMP",
        " insert into TDDATE select * from TDDATE_TMP",
        " insert into TDTASK select * from TDTASK_TMP",
        " insert into TDURL select * from TDURL_TMP",
        " insert into TDORGANIZATION select * from TDORGANIZATION_TMP",
        " insert into TDTIME select * from TDTIME_TMP",
        " insert into TDHTTPSTATUSCODE select * from TDHTTPSTATUSCODE_TMP",
        " insert into TDCRAWLERTASKPARAMETERS select * from TDCRAWLERTASKPARAMETERS_TMP",
        " insert into TDCRAWLERTASKCONSTRAINTS select * from TDCRAWLERTASKCONSTRAINTS_TMP",
        " insert into TDEAATASKPARAMETERS select * from TDEAATASKPARAMETERS_TMP",
        " insert into TDEAATASKCONSTRAINTS select * from TDEAATASKCONSTRAINTS_TMP",
        " insert into TDCSWITASKPARAM select * from TDCSWITASKPARAM_TMP",
        " insert into TDSTMTASKPARAMETERS select * from TDSTMTASKPARAMETERS_TMP",
        " insert into TDSTMTRANSCONSTRAINTS select * from TDSTMTRANSCONSTRAINTS_TMP",
        " insert into TDSTMTASKCONSTRAINTS select * from TDSTMTASKCONSTRAINTS_TMP",
        " insert into TDENDPOINT select * from TDENDPOINT_TMP",
        " insert into TDPRIORITY select * from TDPRIORITY_TMP",
        " insert into FILESPROCESSED select * from FILESPROCESSED_TMP",
        " insert into TDIPDOMAINXREF select * from TDIPDOMAINXREF_TMP",
        " insert into TDGENERICEVENTLOG select * from TDGENERICEVENTLOG_TMP",
        " insert into TFEAA select * from TFEAA_TMP",
        " insert into TFCSWI select * from TFCSWI_TMP",
        " insert into TFCRAWLER select * from TFCRAWLER_TMP",
        " insert into TFSTM select * from TFSTM_TMP",
    };

    /**
     * Level is set to 10 here, a different value from the 30 used by triggersDBIC.
     */
    public copyTmpDBIC()
    {
        super.name = "copyTmpDBIC";
        super.level = 10;
        super.fStopOnErrors = true;
    }

    public int install( Connection connection, ResourceBundle catalog )
        throws SQLException
    {
        // Statements are passed in array order, from TDVISITOR through TFSTM. The catalog argument
        // is ignored.
        return super.install( connection, statements );
    }
}
