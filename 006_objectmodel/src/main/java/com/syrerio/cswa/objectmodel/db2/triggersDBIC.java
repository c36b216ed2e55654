/*
 * Creates, on a DB2 database, one BEFORE INSERT trigger per table that fills that table's sequence
 * column for every new row. The SQL lives in a static array, and the constructor sets the
 * component's name, level and fStopOnErrors fields on the DBInstallComp base. install hands the
 * connection and the whole array to the inherited install, which runs the statements. The
 * ResourceBundle argument is accepted but not passed on.
 */
package com.syrerio.cswa.objectmodel.db2;

import com.syrerio.xtela.core.objectmodel.scripts.DBInstallComp;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ResourceBundle;

public class triggersDBIC extends DBInstallComp
{
    /**
     * Triggers that fill each table's sequence column with a number
     * derived from GENERATE_UNIQUE() before a row is inserted.
     */
    private static String[] statements = {
        " CREATE TRIGGER NULLID.TASKTR " +
        "NO CASCADE BEFORE INSERT ON TDTASK " +
        "REFERENCING NEW AS N " + 
        "FOR EACH ROW MODE DB2SQL " +
        "SET N.TASKSEQ = DECIMAL(HEX(SUBSTR(VARCHAR(GENERATE_UNIQUE()),2,10)),19,0)",

        " CREATE TRIGGER NULLID.URLTR " +
        "NO CASCADE BEFORE INSERT ON TDURL " +
        "REFERENCING NEW AS N " + 
        "FOR EACH ROW MODE DB2SQL " +
        "SET N.URLSEQ = DECIMAL(HEX(SUBSTR(VARCHAR(GENERATE_UNIQUE()),2,10)),19,0)",

        " CREATE TRIGGER NULLID.ENDPOINTTR " +
        "NO CASCADE BEFORE INSERT ON TDENDPOINT " +
        "REFERENCING NEW AS N " + 
        "FOR EACH ROW MODE DB2SQL " +
        "SET N.ENDPOINTSEQ = DECIMAL(HEX(SUBSTR(VARCHAR(GENERATE_UNIQUE()),2,10)),19,0)",

        " CREATE TRIGGER NULLID.TSCHEDTR " +
        "NO CASCADE BEFORE INSERT ON TDTASKSCHEDULE " +
        "REFERENCING NEW AS N " + 
        "FOR EACH ROW MODE DB2SQL " +
        "SET N.SCHEDULESEQ = DECIMAL(HEX(SUBSTR(VARCHAR(GENERATE_UNIQUE()),2,10)),19,0)",

        " CREATE TRIGGER NULLID.VISTR " +
        "NO CASCADE BEFORE INSERT ON TDVISITOR " +
        "REFERENCING NEW AS N " + 
        "FOR EACH ROW MODE DB2SQL " +
        "SET N.VISITORSEQ = DECIMAL(HEX(SUBSTR(VARCHAR(GENERATE_UNIQUE()),2,10)),19,0)",

        " CREATE TRIGGER NULLID.EVENTTR " +
        "NO CASCADE BEFORE INSERT ON TDGENERICEVENTLOG " +
        "REFERENCING NEW AS N " + 
        "FOR EACH ROW MODE DB2SQL " +
        "SET N.EVENTSEQ = DECIMAL(HEX(SUBSTR(VARCHAR(GENERATE_UNIQUE()),2,10)),19,0)",

        " CREATE TRIGGER NULLID.EAATCTR " +
        "NO CASCADE BEFORE INSERT ON TDEAATASKCONSTRAINTS " +
        "REFERENCING NEW AS N " + 
        "FOR EACH ROW MODE DB2SQL " +
        "SET N.EAACONSTRAINTSSEQ = DECIMAL(HEX(SUBSTR(VARCHAR(GENERATE_UNIQUE()),2,10)),19,0)",

        " CREATE TRIGGER NULLID.EAATPTR " +
        "NO CASCADE BEFORE INSERT ON TDEAATASKPARAMETERS " +
        "REFERENCING NEW AS N " + 
        "FOR EACH ROW MODE DB2SQL " +
        "SET N.EAAPARAMETERSSEQ = DECIMAL(HEX(SUBSTR(VARCHAR(GENERATE_UNIQUE()),2,10)),19,0)",

        " CREATE TRIGGER NULLID.CRAWLERTPTR " +
        "NO CASCADE BEFORE INSERT ON TDCRAWLERTASKPARAMETERS " +
        "REFERENCING NEW AS N " + 
        "FOR EACH ROW MODE DB2SQL " +
        "SET N.CRAWLERPARAMETERSSEQ = DECIMAL(HEX(SUBSTR(VARCHAR(GENERATE_UNIQUE()),2,10)),19,0)",

        " CREATE TRIGGER NULLID.CRAWLERTCTR " +
        "NO CASCADE BEFORE INSERT ON TDCRAWLERTASKCONSTRAINTS " +
        "REFERENCING NEW AS N " + 
        "FOR EACH ROW MODE DB2SQL " +
        "SET N.CRAWLERCONSTRAINTSSEQ = DECIMAL(HEX(SUBSTR(VARCHAR(GENERATE_UNIQUE()),2,10)),19,0)",

        " CREATE TRIGGER NULLID.STMTPTR " +
        "NO CASCADE BEFORE INSERT ON TDSTMTASKPARAMETERS " +
        "REFERENCING NEW AS N " + 
        "FOR EACH ROW MODE DB2SQL " +
        "SET N.STMPARAMETERSSEQ = DECIMAL(HEX(SUBSTR(VARCHAR(GENERATE_UNIQUE()),2,10)),19,0)",

        " CREATE TRIGGER NULLID.STMTCTR " +
        "NO CASCADE BEFORE INSERT ON TDSTMTASKCONSTRAINTS " +
        "REFERENCING NEW AS N " + 
        "FOR EACH ROW MODE DB2SQL " +
        "SET N.STMCONSTRAINTSSEQ = DECIMAL(HEX(SUBSTR(VARCHAR(GENERATE_UNIQUE()),2,10)),19,0)",

        " CREATE TRIGGER NULLID.CSWITPTR " +
        "NO CASCADE BEFORE INSERT ON TDCSWITASKPARAM " +
        "REFERENCING NEW AS N " + 
        "FOR EACH ROW MODE DB2SQL " +
        "SET N.CSWIPARAMETERSSEQ = DECIMAL(HEX(SUBSTR(VARCHAR(GENERATE_UNIQUE()),2,10)),19,0)",

        " CREATE TRIGGER NULLID.FPTR " +
        "NO CASCADE BEFORE INSERT ON FILESPROCESSED " +
        "REFERENCING NEW AS N " + 
        "FOR EACH ROW MODE DB2SQL " +
        "SET N.FILESEQ = DECIMAL(HEX(SUBSTR(VARCHAR(GENERATE_UNIQUE()),2,10)),19,0)",

        " CREATE TRIGGER NULLID.CSWITR " +
        "NO CASCADE BEFORE INSERT ON TFCSWI " +
        "REFERENCING NEW AS N " + 
        "FOR EACH ROW MODE DB2SQL " +
        "SET N.WEBLOGSEQ = DECIMAL(HEX(SUBSTR(VARCHAR(GENERATE_UNIQUE()),2,10)),19,0)",

        " CREATE TRIGGER NULLID.ORGTR " +
        "NO CASCADE BEFORE INSERT ON TDORGANIZATION " +
        "REFERENCING NEW AS N " + 
        "FOR EACH ROW MODE DB2SQL " +
        "SET N.ORGANIZATIONSEQ = DECIMAL(HEX(SUBSTR(VARCHAR(GENERATE_UNIQUE()),2,10)),19,0)",

        " CREATE TRIGGER NULLID.HTTPTR " +
        "NO CASCADE BEFORE INSERT ON TDHTTPSTATUSCODE " +
        "REFERENCING NEW AS N " + 
        "FOR EACH ROW MODE DB2SQL " +
        "SET N.HTTPSTATUSSEQ = DECIMAL(HEX(SUBSTR(VARCHAR(GENERATE_UNIQUE()),2,10)),19,0)",

    };

    /**
     * Everything the base class needs besides the statements is set here, so an instance is ready
     * for install as soon as it is constructed.
     */
    public triggersDBIC()
    {
        super.name = "triggersDBIC";
        // This component uses level 30, while the copy component below uses 10. Only the base
        // class reads this value.
        super.level = 30;
        // With this flag set to true, the base class is told how to treat a statement that fails.
        // The base class reads the flag; this class does not.
        super.fStopOnErrors = true;
    }

    /**
     * The catalog parameter is unused here. The result and any SQLException come straight from the
     * inherited install(Connection, String[]).
     */
    public int install( Connection connection, ResourceBundle catalog )
        throws SQLException
    {
        return super.install( connection, statements );
    }
}
