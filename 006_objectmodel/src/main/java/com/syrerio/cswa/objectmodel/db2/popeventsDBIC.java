package com.syrerio.cswa.objectmodel.db2;

import com.syrerio.xtela.core.objectmodel.scripts.DBInstallComp;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ResourceBundle;

// ---------------------------------------------------------------------

/**
 * Install Component for populating the TDEVENT table.
 */
public  class  popeventsDBIC
       	extends DBInstallComp
{
	// statement strings
        private static String[] insertStatements = {
	          " INSERT INTO TDEVENT VALUES ( '0x20009' , 'The endpoint was uninstalled.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x2000a' , 'Heart beat missing from endpoint.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x2000b' , 'Authorization failure.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x2000c' , 'Authorization service succeeded.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x2000d' , 'Authorization service failed.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x2000e' , 'Server authentication failed due to exception.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x2000f' , 'The SMTP service failed to startup due to exception.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x20010' , 'The SNMP service failed to startup due to exception.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x20011' , 'The Tivoli Enterprise Console service failed to startup due to exception.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x20012' , 'The execution service failed to startup due to exception.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x20013' , 'Installation of endpoint.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x20014' , 'Execution service:  Executed script or program returned a non-zero (error) status code.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x20015' , 'Execution service:  Customer supplied script or program failed to execute.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x20016' , 'Unknown endpoint ping.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x20017' , 'Event forwarded to Tivoli Enterprise Console is missing data.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x20018' , 'Execution service:  Customer supplied script or program completed execution successfully.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x20019' , 'This is a generic event for general use.  Data:  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x2001a' , 'The Tivoli Event Services Manager service failed to startup due to exception.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x2001b' , 'The event subsystem threw an exception.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x2001c' , 'An endpoint has started an auto-update process.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x2001d' , 'An endpoint auto-update process has completed successfully.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x2001e' , 'An endpoint auto-update process has failed due to an error.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x2001f' , 'Recovery: Heart beat no longer missing from endpoint.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x40000' , 'Synthetic Transaction Investigator task status.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x40001' , 'Synthetic Transaction Investigator round trip time violation.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x40002' , 'Synthetic Transaction Investigator round trip time constraint is no longer violated (recovery).  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x40003' , 'Synthetic Transaction Investigator service time violation.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x40004' , 'Synthetic Transaction Investigator service time constraint is no longer violated (recovery).  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x40005' , 'Synthetic Transaction Investigator response code violation. {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x40006' , 'Synthetic Transaction Investigator response code constraint is no longer violated (recovery).  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x40007' , 'Synthetic Transaction Investigator undesired content found.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x40008' , 'Synthetic Transaction Investigator undesired content not found (recovery).  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x40009' , 'Synthetic Transaction Investigator desired content not found.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x4000a' , 'Synthetic Transaction Investigator desired content found (recovery).  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x4000b' , 'Synthetic Transaction Investigator URL not available.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x4000c' , 'Synthetic Transaction Investigator URL available (recovery).  {0}' , CURRENT TIMESTAMP)"
               , " INSERT INTO TDEVENT VALUES ( '0x80000' , 'Quality of Service task status.  {0}' , CURRENT TIMESTAMP)"
               , " INSERT INTO TDEVENT VALUES ( '0x80001' , 'Quality of Service average round trip time violation.  {0}' , CURRENT TIMESTAMP)"
               , " INSERT INTO TDEVENT VALUES ( '0x80002' , 'Quality of Service average round trip time constraint is no longer violated (recovery).  {0}' , CURRENT TIMESTAMP)"
               , " INSERT INTO TDEVENT VALUES ( '0x80003' , 'Quality of Service average service time violation.  {0}' , CURRENT TIMESTAMP)"
               , " INSERT INTO TDEVENT VALUES ( '0x80004' , 'Quality of Service average service time constraint is no longer violated (recovery).  {0}' , CURRENT TIMESTAMP)"
               , " INSERT INTO TDEVENT VALUES ( '0x80005' , 'Quality of Service average page display time violation.  {0}' , CURRENT TIMESTAMP)"
               , " INSERT INTO TDEVENT VALUES ( '0x80006' , 'Quality of Service average page display time constraint is no longer violated (recovery).  {0}' , CURRENT TIMESTAMP)"
               , " INSERT INTO TDEVENT VALUES ( '0x100000' , 'Site Investigator task status.  {0}' , CURRENT TIMESTAMP)"
               , " INSERT INTO TDEVENT VALUES ( '0x100001' , 'Site Investigator aggregate page size violation.  {0}' , CURRENT TIMESTAMP)"
               , " INSERT INTO TDEVENT VALUES ( '0x100002' , 'Site Investigator response code violation.  {0}' , CURRENT TIMESTAMP)"
               , " INSERT INTO TDEVENT VALUES ( '0x100003' , 'Site Investigator undesired content found.  {0}' , CURRENT TIMESTAMP)"
               , " INSERT INTO TDEVENT VALUES ( '0x100004' , 'Site Investigator desired content not found.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x120000' , 'Tivoli Web Services Analyzer task status.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x140000' , 'Web Component Manager task status.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140001' , 'Violation: File exists.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140002' , 'Recovery: File no longer exists.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140003' , 'Violation: File does not exist.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140004' , 'Recovery: File exists.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140005' , 'File changed.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140006' , 'File size upper threshold violated.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140007' , 'File size upper threshold is no longer violated (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140008' , 'Endpoint''s percentage of memory used exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140009' , 'Endpoint''s percentage of memory used no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x14000a' , 'The number of threads per process on the Endpoint exceeded the upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x14000b' , 'The number of threads per process on the Endpoint no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x14000c' , 'The Endpoint process exceeded the upper threshold for percentage of processor use.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x14000d' , 'The Endpoint process no longer violates the upper threshold for percentage of processor use (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x14000e' , 'The Endpoint process exceeded the upper threshold for percentage of memory use.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x14000f' , 'The Endpoint process no longer violates the upper threshold for percentage of memory use (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140010' , 'Endpoint''s system percentage of processor use exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140011' , 'Endpoint''s system percentage of processor use no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140012' , 'Endpoint''s user percentage of processor use exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140013' , 'Endpoint''s user percentage of processor use no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140014' , 'Endpoint''s user percentage of processor total exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140015' , 'Endpoint''s user percentage total of processor use no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140016' , '{0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x140017' , 'Violation: Endpoint NT service is not running.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x140018' , 'Recovery: Endpoint NT service is now running.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x140019' , 'Violation: Endpoint NT service is running.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x14001a' , 'Recovery: Endpoint NT service is no longer running.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x14001b' , 'Endpoint''s percentage of file system used exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x14001c' , 'Endpoint''s percentage of file system used no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x14001d' , 'Endpoint file system kilobytes used exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x14001e' , 'Endpoint file system kilobytes used no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x14001f' , 'The number of inodes free in the Endpoint file system violated the lower threshold.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x140020' , 'The number of inodes free in the Endpoint file system no longer violates lower threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x140021' , 'The percentage of inodes free in the Endpoint file system violated the lower threshold.  {0}' , CURRENT TIMESTAMP)"
		, " INSERT INTO TDEVENT VALUES ( '0x140022' , 'The percentage of inodes free in the Endpoint file system no longer violates lower threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140023' , 'Endpoint''s percentage of disk used exceeded the upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140024' , 'Endpoint''s percentage of disk used no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140025' , 'Endpoint''s kilobytes disk used exceeded the upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140026' , 'Endpoint''s kilobytes disk used no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140027' , 'Violation: Web server is not available.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140028' , 'Recovery: Web server is available.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140029' , 'Web server requests per second exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x14002a' , 'Web server requests per second no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x14002b' , 'Web server kilobytes transferred per second exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x14002c' , 'Web server kilobytes transferred per second no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x14002d' , 'Violation: Web server is not available.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x14002e' , 'Recovery: Web server is available.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x14002f' , 'Web server percentage cache hits exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140030' , 'Web server percentage cache hits no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140031' , 'Web server requests per second exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140032' , 'Web server requests per second no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140033' , 'Web server bytes sent per second exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140034' , 'Web server bytes sent per second no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140035' , 'Web server bytes received per second exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140036' , 'Web server bytes received per second no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140037' , 'Web server current anonymous connections exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140038' , 'Web server current anonymous connections no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140039' , 'Web server errors per second exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x14003a' , 'Web server errors per second no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x14003b' , 'Web server memory allocated exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x14003c' , 'Web server memory allocated no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x14003d' , 'Web server request execution time exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x14003e' , 'Web server request execution time no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x14003f' , 'Web server request wait time exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140040' , 'Web server request wait time no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140041' , 'Web server request executing exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140042' , 'Web server request executing no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140043' , 'Web server requests queued exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140044' , 'Web server requests queued no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140045' , 'Number of current Web server sessions exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140046' , 'Number of current Web server sessions no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140047' , 'Web server transactions pending exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140048' , 'Web server transactions pending no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140049' , 'Web server transactions per second exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x14004a' , 'Web server transactions per second no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x14004b' , 'Violation: Admin server not available.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x14004c' , 'Recovery: Admin server now available.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x14004d' , 'Violation: Admin server is available.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x14004e' , 'Recovery: Admin server is no longer available.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x14004f' , 'Violation: Application server not available.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140050' , 'Recovery: Application server now available.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140051' , 'Violation: Application server is available.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140052' , 'Recovery: Application server is no longer available.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140053' , 'Database connections created exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140054' , 'Database connections created no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140055' , 'Database connections percent at max exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140056' , 'Database connections percent at max no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140057' , 'Database connection wait time exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140058' , 'Database connection wait time no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140059' , 'Database connection threads exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x14005a' , 'Database connection threads no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x14005b' , 'Enterprise Java Beans method calls exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x14005c' , 'Enterprise Java Beans method calls no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x14005d' , 'Enterprise Java Beans method response time exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x14005e' , 'Enterprise Java Beans method response time no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x14005f' , 'Enterprise Java Beans number alive exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140060' , 'Enterprise Java Beans number alive no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140061' , 'JVM percent used exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140062' , 'JVM percent used no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140063' , 'Number of servlets loaded exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140064' , 'Number of servlets loaded no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140065' , 'Servlet request number exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140066' , 'Servlet request number no longer violates upper threshold (recovery)  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140067' , 'Servlet response time exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140068' , 'Servlet response time no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140069' , 'Servlet engine active sessions exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x14006a' , 'Servlet engine active sessions no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x14006b' , 'Servlet engine invalid sessions exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x14006c' , 'Servlet engine invalid sessions no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x14006d' , 'ORB threads created exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x14006e' , 'ORB threads created no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x14006f' , 'ORB active threads exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140070' , 'ORB active threads no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140071' , 'ORB number of threads exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140072' , 'ORB number of threads no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140073' , 'ORB threads percent at max exceeded upper threshold.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x140074' , 'ORB threads percent at max no longer violates upper threshold (recovery).  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x141000' , 'Web Component Manager task start exception.  Please refer to the Problem Determination chapter of the User''s Guide for more information.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x141001' , 'Web Component Manager task start failure. Task did not start.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x141002' , 'Web Component Manager task started successfully.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x141003' , 'Web Component Manager task execute caused a non-fatal exception.  Please refer to the Problem Determination chapter of the User''s Guide for more information.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x141004' , 'Web Component Manager task execute caused a fatal exception.  Please refer to the Problem Determination chapter of the User''s Guide for more information.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x141005' , 'Web Component Manager task stop completed successfully.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x141006' , 'Web Component Manager task aborted successfully.  {0}' , CURRENT TIMESTAMP)"
                , " INSERT INTO TDEVENT VALUES ( '0x180000' , 'Web Component Manager Reporting task status.  {0}' , CURRENT TIMESTAMP)"
        };

	// constructor
        public popeventsDBIC()
        {
                //populate the fields declared in the DBInstallComp object
                name            = "popeventsDBIC";
                // The constructor stores 55 in the inherited level field exactly as given, next to
                // the component name. Nothing in this class reads the value back, so any effect it
                // has depends on how the base class and its callers use level. Keep the number
                // unchanged unless that use is known.
                level           = 55;
                // The flag is set here, not in install, so it is already in place on the object
                // when the inherited install runs. install only forwards its arguments, so this
                // field is the one setting this class adds for how statement failures are handled.
                fStopOnErrors  = true;
        }

	// main install method
        public int install(Connection con, ResourceBundle resources)
                                                throws SQLException
        {
                // Passes the connection and the full insertStatements array to the inherited
                // install overload and returns its int result unchanged. Any SQLException reaches
                // the caller through the throws clause. The statements carry no bind parameters,
                // so each runs as the literal text above, and every row's timestamp comes from the
                // database clock when that statement executes.
                return (super.install(con, insertStatements));
        }
}
