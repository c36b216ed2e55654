/*
 * Defines permission strings for the UI, grouped by feature: each group has one _ACL constant
 * followed by action constants for individual rights. Interface fields are implicitly public,
 * static and final, so the explicit modifiers change nothing, and implementers can use the names
 * unqualified. The values are literal strings, so they are compiled into every class that
 * references them.
 */
package com.syrerio.xtela.core.ui.constants;

/**
 * <p>The IPermissionConstants interface is used to store and manage
 * permission related constants.</p>
 *
 */

public interface IPermissionConstants
{

   //QoS related permissions
   public final static String QOS_ACL = "QoS";
   /**
    * Each group's ANY constant takes the form any<Name>Action, as in anyQoSAction, and the ACL
    * value "QoS" equals DisplayStringConstants.QOS.
    */
   public final static String QOSANY = "anyQoSAction";
   public final static String QOSCREATE = "createQoSJob";
   public final static String QOSEDIT   = "editQoSJob";
   public final static String QOSMANAGE = "manageQoSJobs";
   public final static String QOSEVENTS = "configureQoSEvents";
   public final static String QOSEVENTLOG = "examineQoSEventLog";
   public final static String QOSREPORT = "viewCurrentQoS";



   //STIR related permissions
   public final static String STIR_ACL = "STIR";
   public final static String STIRANY  = "anySTIRAction";
   /**
    * STIR rights use transaction wording, from recordTransaction to downloadTransactionRecorder,
    * and the group has no manage, events, event-log or report constants.
    */
   public final static String STIRCREATE = "recordTransaction";
   public final static String STIREDIT   = "editTransaction";
   public final static String STIRDELETE = "deleteTransaction";
   public final static String STIRINSTALL = "downloadTransactionRecorder";


   //STIP related permissions
   public final static String STIP_ACL = "STIP";
   public final static String STIPANY  = "anySTIPAction";
   public final static String STIPCREATE = "createTransactionPlayback";
   public final static String STIPEDIT   = "editTransactionPlayback";
   public final static String STIPMANAGE = "manageSTIJobs";
   public final static String STIPEVENTS = "configureSTIEvents";
   public final static String STIPEVENTLOG = "examineSTIEventLog";
   public final static String STIPREPORT = "viewSTIGraph";


   //Site Investigation related permissions
   public final static String SI_ACL = "SI";
   public final static String SIANY  = "anySIAction";
   public final static String SICREATE = "createInvestigation";
   public final static String SIEDIT   = "editInvestigation";
   public final static String SIMANAGE = "manageSIJobs";
   public final static String SIEVENTS = "configureSIEvents";
   public final static String SIEVENTLOG = "examineSIEventLog";
   public final static String SIREPORT = "viewInvestigationResults";

  //WCM related permissions
   public final static String WCM_ACL = "WCM";
   /**
    * WCM is the only group with two ANY constants, split into monitor and manage actions, each
    * with a matching create and edit pair.
    */
   public final static String WCMANYMONITOR  = "anyWCMMonitorAction";
   public final static String WCMANYMANAGE  = "anyWCMManageAction";
   public final static String WCMCREATEMONITOR = "createWCMMonitor";
   public final static String WCMCREATEMANAGE = "createWCMManage";
   public final static String WCMEDITMONITOR   = "editWCMMonitor";
   public final static String WCMEDITMANAGE   = "editWCMManage";
   public final static String WCMMANAGE = "manageWCMJobs";
   public final static String WCMEVENTS = "configureWCMEvents";
   public final static String WCMEVENTLOG = "examineWCMEventLog";
   public final static String WCMREPORTING = "WCMReporting";


   //Data related permissions
   public final static String DATA_ACL = "Data";
   /**
    * The Data group has no create, edit or event constants, only two data-collection configuration
    * rights.
    */
   public final static String DATAANY  = "anyDataAction";
   public final static String WSMDATACOLLECTION = "configureWSMDataCollection";
   public final static String REPORTDATACOLLECTION = "configureReportDataCollection";

   //WSA related permissions
   public final static String WSA_ACL = "Data";
   /**
    * WSA_ACL and WSAANY carry the same strings as DATA_ACL and DATAANY ("Data" and
    * "anyDataAction"), so a check against either pair matches the same values, while the WSA
    * action names are distinct.
    */
   public final static String WSAANY  = "anyDataAction";
   public final static String WSACREATE = "createDataCollectionJob";
   public final static String WSAEDIT   = "editDataCollectionJob";
   public final static String WSAMANAGE = "manageWSAJobs";
   public final static String WSAEVENTS = "configureWSAEvents";
   public final static String WSAEVENTLOG = "examineWSAEventLog";

   //System related permissions
   public final static String SYSTEM_ACL = "System";
   public final static String SYSTEMANY  = "anySystemAction";
   public final static String SYSTEMACTION = "createEventResponses";
   public final static String SYSTEMEVENTS = "configureSystemEvents";
   public final static String SYSTEMACCOUNTS = "manageAccounts";
   public final static String SYSTEMEVENTLOG = "examineSystemEventLog";
   /**
    * DBPURGE is stored as "manageApplicationData" and SYSTEMACTION as "createEventResponses", so
    * these names do not echo their stored strings.
    */
   public final static String DBPURGE = "manageApplicationData";

   //General User related permissions
   public final static String USER_ACL = "Global";
   /**
    * The General User group uses "Global" as its ACL value and anyGlobalAction as its ANY
    * constant, with one right per basic user task, such as loginUser and changePassword.
    */
   public final static String USERANY  = "anyGlobalAction";
   public final static String LOGON = "loginUser";
   public final static String USERPASSWORD = "changePassword";
   public final static String USERENDPOINTS = "viewAllEndpoints";
   public final static String USERVIEWJOBS = "viewAllJobs";
   public final static String USEREVENTLOG = "examineGlobalEventLog";
   public final static String USERVIEWLOGFILE = "viewLogFiles";
   public final static String USERVIEWLICENSE = "viewLicense";


}
