/*
 * Creates twenty-six empty tables whose names end in _TMP by handing a fixed array of CREATE TABLE
 * statements to the inherited install routine. Four of the tables have names starting with TF and
 * twenty-two do not. The constructor fills three inherited fields, a name, a level and a
 * stop-on-errors flag, before any call is made. install(Connection, ResourceBundle) runs no SQL of
 * its own: it ignores the bundle, passes the connection and the static array to the superclass's
 * install(Connection, String[]), and returns that call's int result. The only state is that array,
 * which every instance reads and none changes.
 */
package com.syrerio.cswa.objectmodel.db2.upgrade1617;

import com.syrerio.xtela.core.objectmodel.scripts.DBInstallComp;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ResourceBundle;

/**
 * Installation component that creates the temporary production database tables
 */
public class createTmpProdDBIC extends DBInstallComp {

    /**
     * Holds one complete CREATE TABLE statement per element, twenty-six in all, with the four TF
     * tables first; the array is handed over in this order. No statement declares a primary key,
     * index or foreign key, so VISITORSEQ in TFEAA_TMP and VISITORSEQ in TDVISITOR_TMP match by
     * name only. Every column is NOT NULL except TDURL_TMP.URLHASH and
     * FILESPROCESSED_TMP.FILECREATEDATE, and every table has a DWCREATEDATE TIMESTAMP NOT NULL
     * column. Column fragments begin with a space and end in a comma; leaving out the comma when
     * adding a column produces invalid SQL.
     */
    private static String[] statements =
        {
            // TFEAA_TMP - EAA production table
            " CREATE TABLE TFEAA_TMP" +
                " ( EAARECORDID VARCHAR(32) NOT NULL," +
                " ORGANIZATIONSEQ BIGINT NOT NULL," +
                " SCHEDULESEQ BIGINT NOT NULL," +
                " TASKSEQ BIGINT NOT NULL," +
                " ENDPOINTSEQ BIGINT NOT NULL," +
                " WEBSRVRGMTDATESEQ BIGINT NOT NULL," +
                " WEBSRVRGMTTIMESEQ BIGINT NOT NULL," +
                " WEBSRVRGMTOFFSET INTEGER NOT NULL," +
                " ENDPOINTDATESEQ BIGINT NOT NULL," +
                " ENDPOINTTIMESEQ BIGINT NOT NULL," +
                " EAAPARAMETERSSEQ BIGINT NOT NULL," +
                " EAACONSTRAINTSSEQ BIGINT NOT NULL," +
                " VISITORSEQ BIGINT NOT NULL," +
                " HTTPSTATUSSEQ BIGINT NOT NULL," +
                " URLSEQ BIGINT NOT NULL," +
                " SERVERIP VARCHAR(255) NOT NULL," +
                " REQUESTMETHOD VARCHAR(32) NOT NULL," +
                " CONTENTLENGTH INTEGER NOT NULL," +
                " ROUNDTRIPTIME BIGINT NOT NULL," +
                " SERVICETIME BIGINT NOT NULL," +
                " PAGERENDERTIME BIGINT NOT NULL," +
                " TIMEONPAGE BIGINT NOT NULL," +
                " DWCREATEDATE TIMESTAMP NOT NULL )",
            // TFCSWI_TMP - CSWI production table
            " CREATE TABLE TFCSWI_TMP" +
                " ( WEBLOGSEQ BIGINT NOT NULL," +
                " CSWIPARAMETERSSEQ BIGINT NOT NULL," +
                " ORGANIZATIONSEQ BIGINT NOT NULL," +
                " REFORGANIZATIONSEQ BIGINT NOT NULL," +
                " WEBSRVRGMTDATESEQ BIGINT NOT NULL," +
                " WEBSRVRGMTTIMESEQ BIGINT NOT NULL," +
                " WEBSRVRGMTOFFSET INTEGER NOT NULL," +
                " ENDPOINTDATESEQ BIGINT NOT NULL," +
                " ENDPOINTTIMESEQ BIGINT NOT NULL," +
                " VISITORSEQ BIGINT NOT NULL," +
                " REQUESTEDURLSEQ BIGINT NOT NULL," +
                " REFFERINGURLSEQ BIGINT NOT NULL," +
                " HTTPSTATUSSEQ BIGINT NOT NULL," +
                " DOCUMENTVIEWSW SMALLINT NOT NULL," +
                " DOWNLOADFILESW SMALLINT NOT NULL," +
                " PAGEVIEWSW SMALLINT NOT NULL," +
                " HOMEPAGEHITSW SMALLINT NOT NULL," +
                " ENTRYURLSW SMALLINT NOT NULL," +
                " URLSEARCHSTRING VARCHAR(2048) NOT NULL," +
                " REQUESTMETHOD VARCHAR(16) NOT NULL," +
                " CONTENTLENGTH INTEGER NOT NULL," +
                " DWCREATEDATE TIMESTAMP NOT NULL )",

            // TFCRAWLER_TMP - Crawler production table
            " CREATE TABLE TFCRAWLER_TMP" +
                " ( CRAWLERRECORDID VARCHAR(32) NOT NULL," +
                " ORGANIZATIONSEQ BIGINT NOT NULL," +
                " SCHEDULESEQ BIGINT NOT NULL," +
                " TASKSEQ BIGINT NOT NULL," +
                " ENDPOINTSEQ BIGINT NOT NULL," +
                " WEBSRVRGMTDATESEQ BIGINT NOT NULL," +
                " WEBSRVRGMTTIMESEQ BIGINT NOT NULL," +
                " WEBSRVRGMTOFFSET INTEGER NOT NULL," +
                " ENDPOINTDATESEQ BIGINT NOT NULL," +
                " ENDPOINTTIMESEQ BIGINT NOT NULL," +
                " HTTPSTATUSSEQ BIGINT NOT NULL," +
                " CRAWLERPARAMETERSSEQ BIGINT NOT NULL," +
                " CRAWLERCONSTRAINTSSEQ BIGINT NOT NULL," +
                " REQUESTURLSEQ BIGINT NOT NULL," +
                " REFERURLSEQ BIGINT NOT NULL," +
                " REQUESTIP VARCHAR(255) NOT NULL," +
                " REQUESTMETHOD VARCHAR(32) NOT NULL," +
                " REQUESTPORT INTEGER NOT NULL," +
                " CONTENTLENGTH INTEGER NOT NULL," +
                " AGGREGATESIZE INTEGER NOT NULL," +
                " STRINGFOUNDLIST VARCHAR(3072) NOT NULL," +
                " STRINGNOTFOUNDLIST VARCHAR(3072) NOT NULL," +
                " DWCREATEDATE TIMESTAMP NOT NULL )",
            // TFSTM_TMP - STM production table
            " CREATE TABLE TFSTM_TMP" +
                " ( STMRECORDID VARCHAR(32) NOT NULL," +
                " ORGANIZATIONSEQ BIGINT NOT NULL," +
                " ENDPOINTSEQ BIGINT NOT NULL," +
                " STMCONSTRAINTSSEQ BIGINT NOT NULL," +
                " TRANSINDEX BIGINT NOT NULL," +
                " STMPARAMETERSSEQ BIGINT NOT NULL," +
                " SCHEDULESEQ BIGINT NOT NULL," +
                " TASKSEQ BIGINT NOT NULL," +
                " WEBSRVRGMTDATESEQ BIGINT NOT NULL," +
                " WEBSRVRGMTTIMESEQ BIGINT NOT NULL," +
                " WEBSRVRGMTOFFSET INTEGER NOT NULL," +
                " ENDPOINTDATESEQ BIGINT NOT NULL," +
                " ENDPOINTTIMESEQ BIGINT NOT NULL," +
                " HTTPSTATUSSEQ BIGINT NOT NULL," +
                " URLSEQ BIGINT NOT NULL," +
                " REQUESTIP VARCHAR(255) NOT NULL," +
                " REQUESTMETHOD VARCHAR(32) NOT NULL," +
                " CONTENTLENGTH INTEGER NOT NULL," +
                " SID VARCHAR(16) NOT NULL," +
                " ROUNDTRIPTIME BIGINT NOT NULL," +
                " SERVICETIME BIGINT NOT NULL," +
                " STRINGFOUNDLIST VARCHAR(3072) NOT NULL," +
                " STRINGNOTFOUNDLIST VARCHAR(3072) NOT NULL," +
                " DWCREATEDATE TIMESTAMP NOT NULL )",

            // TDVISITOR_TMP
            " CREATE TABLE TDVISITOR_TMP" +
                " ( VISITORSEQ BIGINT NOT NULL," +
                " VISITORIP VARCHAR(255) NOT NULL," +
                " VISITOROS VARCHAR(255) NOT NULL," +
                " VISITORIDENTITY VARCHAR(128) NOT NULL," +
                " VISITORNAME VARCHAR(128) NOT NULL," +
                " BROWSERTYPE VARCHAR(255) NOT NULL," +
                " BROWSERVERSION VARCHAR(255) NOT NULL," +
                " PROTOCOLVERSION VARCHAR(64) NOT NULL," +
                " DWCREATEDATE TIMESTAMP NOT NULL )",

            // TDTASKSCHEDULE_TMP
            " CREATE TABLE TDTASKSCHEDULE_TMP" +
                " ( SCHEDULESEQ BIGINT NOT NULL," +
                " SCHEDULEID VARCHAR(16) NOT NULL," +
                " NAME VARCHAR(50) NOT NULL," +
                " DESCR VARCHAR(128) NOT NULL," +
                " STARTNOW SMALLINT NOT NULL," +
                " RUNFOREVER SMALLINT NOT NULL," +
                " STARTENDPOINTDATE TIMESTAMP NOT NULL," +
                " STARTWEBSRVRGMTOFFSET INTEGER NOT NULL," +
                " STARTWEBSRVRGMTDATE TIMESTAMP NOT NULL," +
                " ENDWEBSRVRGMTDATE TIMESTAMP NOT NULL," +
                " ENDENDPOINTDATE TIMESTAMP NOT NULL," +
                " ENDWEBSRVRGMTOFFSET INTEGER NOT NULL," +
                " INNERUNITTYPE VARCHAR(50) NOT NULL," +
                " NUMINNERUNITS INTEGER NOT NULL," +
                " TIMEZONE VARCHAR(50) NOT NULL," +
                " SCHEDTYPE VARCHAR(50) NOT NULL," +
                " STARTENDPOINTTIME VARCHAR(20) NOT NULL," +
                " ENDENDPOINTTIME VARCHAR(20) NOT NULL," +
                " STARTWEBSRVRGMTTIME VARCHAR(20) NOT NULL," +
                " ENDWEBSRVRGMTTIME VARCHAR(20) NOT NULL," +
                " RUNSUN SMALLINT NOT NULL," +
                " RUNMON SMALLINT NOT NULL," +
                " RUNTUE SMALLINT NOT NULL," +
                " RUNWED SMALLINT NOT NULL," +
                " RUNTHU SMALLINT NOT NULL," +
                " RUNFRI SMALLINT NOT NULL," +
                " RUNSAT SMALLINT NOT NULL," +
                " DWCREATEDATE TIMESTAMP NOT NULL )",
            // TDGENERICEVENTLOG_TMP
            " CREATE TABLE TDGENERICEVENTLOG_TMP" +
                " ( EVENTSEQ BIGINT NOT NULL," +
                " LOGID INTEGER NOT NULL," +
                " RECORDID VARCHAR(32) NOT NULL," +
                " EVENT_IDSEQ VARCHAR(18) NOT NULL," +
                " FACILITYID INTEGER NOT NULL," +
                " PRIORITYSEQ INTEGER NOT NULL," +
                " ENDPOINTDATESEQ BIGINT NOT NULL," +
                " ENDPOINTTIMESEQ BIGINT NOT NULL," +
                " WEBSRVRGMTOFFSET INTEGER NOT NULL," +
                " WEBSRVRGMTDATESEQ BIGINT NOT NULL," +
                " WEBSRVRGMTTIMESEQ BIGINT NOT NULL," +
                " ENDPOINTID VARCHAR(16) NOT NULL," +
                " ANNOTATION VARCHAR(1024) NOT NULL," +
                " EVENTSOURCE VARCHAR(1024) NOT NULL," +
                " CONSTRAINTID VARCHAR(16) NOT NULL," +
                " DWCREATEDATE TIMESTAMP NOT NULL " +
                ")",
            // TDDATE_TMP
            " CREATE TABLE TDDATE_TMP" +
                " ( DATESEQ BIGINT NOT NULL," +
                " FULLDATE DATE NOT NULL," +
                " YEAR SMALLINT NOT NULL," +
                " QUARTER SMALLINT NOT NULL," +
                " QUARTERNAME VARCHAR(255) NOT NULL," +
                " MONTH SMALLINT NOT NULL," +
                " MONTHNAME VARCHAR(255) NOT NULL," +
                " WEEKNUMBERINYEAR SMALLINT NOT NULL," +
                " DAYOFWEEK VARCHAR(20) NOT NULL," +
                " DAYNUMBERINMONTH SMALLINT NOT NULL," +
                " DWCREATEDATE TIMESTAMP NOT NULL )",
            // TDTASK_TMP
            " CREATE TABLE TDTASK_TMP" +
                " ( TASKSEQ BIGINT NOT NULL," +
                " TASKID VARCHAR(16) NOT NULL," +
                " NAME VARCHAR(255) NOT NULL," +
                " TASKTYPE VARCHAR(128) NOT NULL," +
                " DESCRIPTION VARCHAR(255) NOT NULL," +
                " STATE VARCHAR(128) NOT NULL," +
                " CREATOR VARCHAR(255) NOT NULL," +
                " WEBSRVRGMTDATE TIMESTAMP NOT NULL," +
                " ENDPOINTDATE TIMESTAMP NOT NULL," +
                " WEBSRVRGMTOFFSET INTEGER NOT NULL," +
                " TASKCONSTRAINTSID VARCHAR(16) NOT NULL," +
                " TASKPARAMETERSID VARCHAR(16) NOT NULL," +
                " TASKSCHEDULEID VARCHAR(16) NOT NULL," +
                " ENDPOINTID VARCHAR(16) NOT NULL," +
                " PRIORITYLISTID VARCHAR(16) NOT NULL," +
                " DWCREATEDATE TIMESTAMP NOT NULL )",
            // TDURL_TMP
            " CREATE TABLE TDURL_TMP" +
                " ( URLSEQ BIGINT NOT NULL," +
                " URLHASH BIGINT," +
                " URLNAME VARCHAR(2048) NOT NULL," +
                " FILETYPE VARCHAR(255) NOT NULL," +
                " DWCREATEDATE TIMESTAMP NOT NULL )",
            // TDORGANIZATION_TMP
            " CREATE TABLE TDORGANIZATION_TMP" +
                " ( ORGANIZATIONSEQ BIGINT NOT NULL," +
                " ORGANIZATIONCODE VARCHAR(255) NOT NULL," +
                " ORGANIZATIONNAME VARCHAR(255) NOT NULL," +
                " GEOGRAPHICREGION VARCHAR(255) NOT NULL," +
                " DWCREATEDATE TIMESTAMP NOT NULL )",
            // TDTIME_TMP
            " CREATE TABLE TDTIME_TMP" +
                " ( TIMESEQ BIGINT NOT NULL," +
                " TIMEOFDAY TIME NOT NULL," +
                " MINOFHOUR INTEGER NOT NULL," +
                " HOUR24NBR INTEGER NOT NULL," +
                " HOUR12NBR INTEGER NOT NULL," +
                " AMPMSW VARCHAR(255) NOT NULL," +
                " DWCREATEDATE TIMESTAMP NOT NULL )",
            // TDHTTPSTATUSCODE_TMP
            " CREATE TABLE TDHTTPSTATUSCODE_TMP " +
                "( HTTPSTATUSSEQ BIGINT NOT NULL," +
                " HTTPSTATUSCODE INTEGER NOT NULL," +
                " HTTPSTATUSDESC VARCHAR(255) NOT NULL," +
                " DWCREATEDATE TIMESTAMP NOT NULL " +
                ")",
            // TDCRAWLERTASKPARAMETERS_TMP
            " CREATE TABLE TDCRAWLERTASKPARAMETERS_TMP" +
                " ( CRAWLERPARAMETERSSEQ BIGINT NOT NULL," +
                " CRAWLERPARAMETERSID VARCHAR(16) NOT NULL," +
                " ROOTURL VARCHAR(3072) NOT NULL," +
                " USERNAME VARCHAR(128) NOT NULL," +
                " PASSWORD VARCHAR(128) NOT NULL," +
                " PROXYUSERNAME VARCHAR(128) NOT NULL," +
                " PROXYPASSWORD VARCHAR(128) NOT NULL," +
                " REALMLIST VARCHAR(3072) NOT NULL," +
                " DOMAINLIST VARCHAR(3072) NOT NULL," +
                " USEREXCLUSIONS VARCHAR(3072) NOT NULL," +
                " NODEDEPTHLIMIT INTEGER NOT NULL," +
                " NODELIMIT INTEGER NOT NULL," +
                " TIMELIMIT INTEGER NOT NULL," +
                " EVENTTHROTTLE INTEGER NOT NULL," +
                " DWCREATEDATE TIMESTAMP NOT NULL )",
            // TDCRAWLERTASKCONSTRAINTS_TMP
            " CREATE TABLE TDCRAWLERTASKCONSTRAINTS_TMP" +
                " ( CRAWLERCONSTRAINTSSEQ BIGINT NOT NULL," +
                " CRAWLERCONSTRAINTSID VARCHAR(16) NOT NULL," +
                " MINPAGESIZE INTEGER NOT NULL," +
                " MAXPAGESIZE INTEGER NOT NULL," +
                " VERIFICATIONLIST VARCHAR(1024) NOT NULL," +
                " CONSTRAINTLIST VARCHAR(1024) NOT NULL," +
                " RESPONSECODELIST VARCHAR(1024) NOT NULL," +
                " DWCREATEDATE TIMESTAMP NOT NULL )",
            // TDEAATASKPARAMETERS_TMP
            " CREATE TABLE TDEAATASKPARAMETERS_TMP" +
                " ( EAAPARAMETERSSEQ BIGINT NOT NULL," +
                " EAAPARAMETERSID VARCHAR(16) NOT NULL," +
                " DIRECTORYFILTERS VARCHAR(1024) NOT NULL," +
                " MINPAGESIZEFILTER INTEGER NOT NULL," +
                " MAXPAGESIZEFILTER INTEGER NOT NULL," +
                " INETADDRFILTERS VARCHAR(1024) NOT NULL," +
                " MIMETYPEFILTERS VARCHAR(512) NOT NULL," +
                " URIFILTERS VARCHAR(1024) NOT NULL," +
                " REQUESTTHROTTLE INTEGER NOT NULL," +
                " ANDRELATIONSHIP INTEGER NOT NULL," +
                " DWCREATEDATE TIMESTAMP NOT NULL )",
            // TDEAATASKCONSTRAINTS_TMP
            " CREATE TABLE TDEAATASKCONSTRAINTS_TMP" +
                " ( EAACONSTRAINTSSEQ BIGINT NOT NULL," +
                " EAACONSTRID VARCHAR(16) NOT NULL," +
                " SERVICETIMECONSTRAINT BIGINT NOT NULL," +
                " RENDERTIMECONSTRAINT BIGINT NOT NULL," +
                " ROUNDTRIPTIMECONSTRAINT BIGINT NOT NULL," +
                " DWCREATEDATE TIMESTAMP NOT NULL )",
            // TDCSWITASKPARAM_TMP
            " CREATE TABLE TDCSWITASKPARAM_TMP" +
                " ( CSWIPARAMETERSSEQ BIGINT NOT NULL," +
                " CSWIPARAMETERSID VARCHAR(16) NOT NULL," +
                " SERVERHOSTNAME VARCHAR(255) NOT NULL," +
                " SERVEROPERATINGSYSTEM VARCHAR(128) NOT NULL," +
                " WEBSERVERSOFTWARE VARCHAR(128) NOT NULL," +
                " LOGICALSERVERCLUSTER VARCHAR(255) NOT NULL," +
                " SRVRCLUSTDOMNAME VARCHAR(255) NOT NULL," +
                " LOGFILEDESCRIPTOR VARCHAR(128) NOT NULL," +
                " SERVERIPADDRESS VARCHAR(255) NOT NULL," +
                " SERVERHARDWAREPLATFORM VARCHAR(128) NOT NULL," +
                " URILOGFILE VARCHAR(2048) NOT NULL," +
                " USERNAME VARCHAR(128) NOT NULL," +
                " PASSWORD VARCHAR(128) NOT NULL," +
                " DWCREATEDATE TIMESTAMP NOT NULL," +
                " LOCALE VARCHAR(20) NOT NULL" +
                " )",
            // TDSTMTASKPARAMETERS_TMP
            " CREATE TABLE TDSTMTASKPARAMETERS_TMP" +
                " ( STMPARAMETERSSEQ BIGINT NOT NULL," +
                " STMPARAMETERSID VARCHAR(16) NOT NULL," +
                " URL VARCHAR(3072) NOT NULL," +
                " DWCREATEDATE TIMESTAMP NOT NULL )",
            // TDSTMTRANSCONSTRAINTS_TMP
            " CREATE TABLE TDSTMTRANSCONSTRAINTS_TMP" +
                " ( UUID VARCHAR(16) NOT NULL," +
                " STMCONSTRAINTSSEQ BIGINT NOT NULL," +
                " SEARCHSTRINGAFFIRMLIST VARCHAR(1024) NOT NULL," +
                " SEARCHSTRINGVIOLATELIST VARCHAR(1024) NOT NULL," +
                " RESPONSECODELIST VARCHAR(1024) NOT NULL," +
                " SERVICETIMECONSTRAINT BIGINT NOT NULL," +
                " ROUNDTRIPTIMECONSTRAINT BIGINT NOT NULL," +
                " TRANSINDEX BIGINT NOT NULL," +
                " DWCREATEDATE TIMESTAMP NOT NULL )",
            // TDSTMTASKCONSTRAINTS_TMP
            " CREATE TABLE TDSTMTASKCONSTRAINTS_TMP" +
                " ( STMCONSTRAINTSSEQ BIGINT NOT NULL," +
                " STMCONSTRAINTSID VARCHAR(16) NOT NULL," +
                " SERVICETIMECONSTR BIGINT NOT NULL," +
                " ROUNDTRIPTIMECONSTR BIGINT NOT NULL," +
                " DWCREATEDATE TIMESTAMP NOT NULL )",
            // TDENDPOINT_TMP
            " CREATE TABLE TDENDPOINT_TMP" +
                " ( ENDPOINTSEQ BIGINT NOT NULL," +
                " ENDPOINTID VARCHAR(16) NOT NULL," +
                " NAME VARCHAR(255) NOT NULL," +
                " DESCRIPTION VARCHAR(255) NOT NULL," +
                " ADMINDOMAINNAME VARCHAR(255) NOT NULL," +
                " IPADDRESS VARCHAR(255) NOT NULL," +
                " OWNERUSERID VARCHAR(18) NOT NULL," +
                " OWNERMGMTSRVID VARCHAR(18) NOT NULL," +
                " PASSWORD VARCHAR(50) NOT NULL," +
                " CERTIFICATEID INTEGER NOT NULL," +
                " CREATOR VARCHAR(255) NOT NULL," +
                " WEBSRVRGMTDATE TIMESTAMP NOT NULL," +
                " ENDPOINTDATE TIMESTAMP NOT NULL," +
                " WEBSRVRGMTOFFSET INTEGER NOT NULL," +
                " FEATURES INTEGER NOT NULL," +
                " APPDATA VARCHAR(255) NOT NULL," +
                " STATE VARCHAR(128) NOT NULL," +
                " DWCREATEDATE TIMESTAMP NOT NULL )",
            // TDEVENT_TMP
            " CREATE TABLE TDEVENT_TMP" +
                " ( EVENT_ID VARCHAR(18) NOT NULL," +
                " EVENT_DESCR VARCHAR(255) NOT NULL," +
                " DWCREATEDATE TIMESTAMP NOT NULL )",
            // TDPRIORITY_TMP
            " CREATE TABLE TDPRIORITY_TMP" +
                " ( PRIORITY INTEGER NOT NULL," +
                " PRIORITY_DESC VARCHAR(20) NOT NULL," +
                " DWCREATEDATE TIMESTAMP NOT NULL )",
            // FILESPROCESSED_TMP
            " CREATE TABLE FILESPROCESSED_TMP" +
                " ( FILESEQ BIGINT NOT NULL," +
                " FILENAME VARCHAR(700) NOT NULL," +
                " FILESIZE BIGINT NOT NULL," +
                " FILECREATEDATE TIMESTAMP," +
                " DWCREATEDATE TIMESTAMP NOT NULL )",
            // TDIPDOMAINXREF_TMP - This table functions as a lookup table for the
            // domain name that corresponds to a request IP.
            " CREATE TABLE TDIPDOMAINXREF_TMP" +
                " ( REQUESTIP VARCHAR(255) NOT NULL," +
                " SERVERHOSTNAME VARCHAR(255) NOT NULL," +
                " DOMAINNAME VARCHAR(255) NOT NULL," +
                " DWLASTUPDATEDATE TIMESTAMP NOT NULL," +
                " DWCREATEDATE TIMESTAMP NOT NULL," +
                " DWLASTUPDATEID VARCHAR(50) NOT NULL )"
    };

    /**
 	 * Constructs the DBInstallComp object and initializes instance data
 	 */
    public createTmpProdDBIC() {
        // Stores the literal "createTmpProdDBIC" in the inherited name field. Because it is a
        // string constant and not derived from the class itself, renaming the class leaves this
        // value unchanged until it is edited by hand.
        super.name = "createTmpProdDBIC";
        // Stores 10 in the inherited level field. It is set once per instance here in the
        // constructor and is never read back or changed anywhere in this class, so it already
        // holds 10 by the time install runs.
        super.level = 10;
        // Sets the inherited fStopOnErrors flag to true. install below never reads the flag
        // itself. Any effect it has on a failing statement, such as a CREATE TABLE for a table
        // that already exists, therefore comes from the inherited install(Connection, String[])
        // that receives the statements.
        super.fStopOnErrors = true;
    }

    /**
    * Creates the temporary production tables
    * @param connection Connection to the DW Data Collection Database
    * @param bundle Resource bundle for messages
    * @exception java.sql.SQLException
    */
    public int install(Connection connection, ResourceBundle bundle) throws SQLException {
        // Delegates to the inherited install(Connection, String[]) overload with the static
        // statements array, so the bundle parameter goes unused here and the returned int is
        // passed back unchanged. An SQLException from that call is not caught and reaches the
        // caller. Because the array is static and shared, every instance submits the same
        // twenty-six statements. Calling install a second time on the same database would submit
        // CREATE TABLE again for tables that the first call already made.
        return install(connection, statements);
    }
}
