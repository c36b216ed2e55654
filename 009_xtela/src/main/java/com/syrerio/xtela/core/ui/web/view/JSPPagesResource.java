/*
 * Maps view keys to JSP paths as a ListResourceBundle, and it is the bundle that DefaultUIView
 * names through DEFAULT_BUNDLE. UIViewManager passes a view's bundle name to
 * ResourceBundle.getBundle, which loads this class by its fully qualified name. It then calls
 * getString with the view's key, and the string found is the path the request is forwarded to.
 * Keys come from ViewConstants, and every value is a path beginning with "/webUI/jsp/".
 * getRequestDispatcher resolves a path starting with "/" against the web application's context
 * root. For example, the key ERRORVIEW, used by DefaultUIView.ERROR_VIEW, yields
 * "/webUI/jsp/global/error.jsp".
 */
package com.syrerio.xtela.core.ui.web.view;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates this class by reflection through its public no-argument
 * constructor, so the class must stay public with that constructor available. Renaming or moving
 * it breaks every view whose getBundleName returns DEFAULT_BUNDLE. The lookup would then throw
 * MissingResourceException, which UIViewManager reports as UIViewCreationException.
 */
public class JSPPagesResource extends ListResourceBundle {
	/**
	 * ListResourceBundle calls this on the first key lookup and copies the rows into its own
	 * lookup map, so later lookups on the same bundle instance do not call it again.
	 * ResourceBundle.getBundle also caches the loaded bundle, so the map is built once and then
	 * shared.
	 */
	public Object[][] getContents() {
		// Each row must be a two-element array holding a String key and its value. A null key or
		// value makes ListResourceBundle throw NullPointerException while it builds its map. When
		// a key appears in two rows, the later row wins.
		return contents;
	}

	/**
	 * Lookup is an exact, case-sensitive match on the key string. A ViewConstants key with no row
	 * here, such as IISMANAGEMENTPARAMETERSVIEW or WEBSPHEREHISTORICAL, makes getString throw
	 * MissingResourceException. To send a view to another page, change the path in its row; to add
	 * a view, add a constant to ViewConstants and a row here. Row order does not affect lookup,
	 * and the trailing comma after the last row is legal in a Java array initializer.
	 */
	static final Object[][] contents = {
		{ ViewConstants.CHANGEPASSWORDVIEW, "/webUI/jsp/global/change_password.jsp"},
		{ ViewConstants.CHANGEPASSWORDSUCCESSVIEW, "/webUI/jsp/global/change_password_success.jsp"},
		{ ViewConstants.CHOOSETASKNAMEVIEW, "/webUI/jsp/global/taskname.jsp"},
		{ ViewConstants.CHOOSEENDPOINTVIEW, "/webUI/jsp/global/endpoints.jsp"},
		{ ViewConstants.CHOOSEJOBVIEW, "/webUI/jsp/global/choose_job.jsp"},
		{ ViewConstants.CONFIGACTIONEVENTTABLEVIEW, "/webUI/jsp/global/config_event_action.jsp"},
		{ ViewConstants.CREATESCHEDULEVIEW, "/webUI/jsp/global/schedule_job.jsp"},
		{ ViewConstants.CREATESIMPLESCHEDULEVIEW, "/webUI/jsp/global/simple_schedule.jsp"},
		{ ViewConstants.CREATEMONITORINGSCHEDULEVIEW, "/webUI/jsp/global/schedulemonitorjob.jsp"},
		{ ViewConstants.CREATEACTIONVIEW, "/webUI/jsp/global/action.jsp"},
		{ ViewConstants.CREATEEMAILACTIONVIEW, "/webUI/jsp/global/email_action.jsp"},
		{ ViewConstants.CREATEEXECACTIONVIEW, "/webUI/jsp/global/exec_action.jsp"},
		{ ViewConstants.ENDPOINTTABLEVIEW, "/webUI/jsp/global/endpoint_table.jsp"},
		{ ViewConstants.EVENTTABLEVIEW, "/webUI/jsp/global/event_table.jsp"},
		{ ViewConstants.JOBTABLEVIEW, "/webUI/jsp/global/jobs_table.jsp"},
		{ ViewConstants.JOBSTATEVIEW, "/webUI/jsp/global/endpointsForJob.jsp"},
		{ ViewConstants.LOGONVIEW, "/webUI/jsp/console/WcSignOn.jsp"},
		{ ViewConstants.MAINVIEW, "/webUI/jsp/console/WcFrameManager.jsp"},
		{ ViewConstants.MANAGEUSERSVIEW, "/webUI/jsp/global/manage_users.jsp"},
		{ ViewConstants.WSMDATACOLLECTIONVIEW, "/webUI/jsp/global/wsm_data_collection.jsp" },
		{ ViewConstants.EVENTDRILLDOWNVIEW, "/webUI/jsp/global/event_drilldown.jsp"},
		{ ViewConstants.SCHEDULEJOBSUMMARY, "/webUI/jsp/global/schedule_job_summary.jsp"},
		{ ViewConstants.SCHEDULEJOBFAILURE, "/webUI/jsp/global/schedule_job_failure.jsp"},
		{ ViewConstants.RTGRAPHVIEW, "/webUI/jsp/global/rt_graph.jsp"},
		{ ViewConstants.LOGFILEVIEW, "/webUI/jsp/global/logfileviewer.jsp"},
		{ ViewConstants.REPORTINGDATACOLLECTIONVIEW, "/webUI/jsp/global/reportingdatacollection.jsp"},
		{ ViewConstants.ERRORVIEW, "/webUI/jsp/global/error.jsp"},
		{ ViewConstants.UNAUTHORIZEDVIEW, "/webUI/jsp/global/unauthorized.jsp"},
		{ ViewConstants.VERSIONLICENSEVIEW, "/webUI/jsp/global/versionlicense.jsp"},
		{ ViewConstants.DBPURGEVIEW, "/webUI/jsp/global/manageappdata.jsp"},
		{ ViewConstants.DBPURGESUCCESSVIEW, "/webUI/jsp/global/dbpurgesuccess.jsp"},
		{ ViewConstants.CHANGETIMEZONE, "/webUI/jsp/global/changetimezone.jsp"},
    { ViewConstants.CREATEEAAPARAMETERSVIEW, "/webUI/jsp/eaa/eaa_parameters.jsp"},
    { ViewConstants.CREATEEAACONSTRAINTSVIEW, "/webUI/jsp/eaa/eaa_constraints.jsp"},
    { ViewConstants.CREATECRAWLERCONSTRAINTSVIEW, "/webUI/jsp/crawler/crawler_constraints.jsp"},
    { ViewConstants.CREATECRAWLERPARAMETERSVIEW, "/webUI/jsp/crawler/crawler_parameters.jsp"},
    { ViewConstants.CREATECSWIPARAMETERSVIEW, "/webUI/jsp/cswa/cswa_parameters.jsp"},
    { ViewConstants.ENDPOINTPROXYVIEW, "/webUI/jsp/stm/configureproxy.jsp"},
    { ViewConstants.DOWNLOADSTIR, "/webUI/jsp/stm/downloadstir.jsp"},
    { ViewConstants.CHOOSESTMTRANSACTIONNAME, "/webUI/jsp/stm/transactionname.jsp"},
    { ViewConstants.CHOOSEINITIALURLVIEW, "/webUI/jsp/stm/chooseinitialurl.jsp"},
    { ViewConstants.CREATESTMPARAMETERSVIEW, "/webUI/jsp/stm/choose_stm_parameters.jsp"},
    { ViewConstants.CREATESTMCONSTRAINTSVIEW, "/webUI/jsp/stm/configure_stm_constraints.jsp"},
	  { ViewConstants.NOTREADYFORCONSTRAINTSVIEW, "/webUI/jsp/stm/no_parameters.jsp"},
    { ViewConstants.EDITSTMTRANSACTIONVIEW, "/webUI/jsp/stm/edittransaction.jsp"},
    { ViewConstants.DELETESTMTRANSACTIONVIEW, "/webUI/jsp/stm/stm_del_trans.jsp"},
    { ViewConstants.APACHEMANAGEMENTPARAMETERSVIEW, "/webUI/jsp/wcm/manageapacheparameters.jsp"},
    { ViewConstants.APACHEMONITORCONSTRAINTSVIEW, "/webUI/jsp/wcm/monitorapacheconstraints.jsp"},
    { ViewConstants.CHOOSEWEBSERVER, "/webUI/jsp/global/choosewebserver.jsp"},
    { ViewConstants.ENDPOINTBYVIRTUALHOSTVIEW, "/webUI/jsp/global/endpointbyvirtualhost.jsp"},
    { ViewConstants.ENDPOINTMONITORFILEVIEW, "/webUI/jsp/wcm/monitorendpointfile.jsp"},
    { ViewConstants.ENDPOINTMONITORSYSTEMVIEW, "/webUI/jsp/wcm/monitorendpointsystem.jsp"},
    { ViewConstants.ENDPOINTMONITORUNIXVIEW, "/webUI/jsp/wcm/monitorendpointUNIX.jsp"},
    { ViewConstants.ENDPOINTMONITORNTVIEW, "/webUI/jsp/wcm/monitorendpointNT.jsp"},
    { ViewConstants.ENDPOINTMONITORNTFILTERVIEW, "/webUI/jsp/wcm/monitorendpointNTfilter.jsp"},
    { ViewConstants.STARTSTOPPARAMETERSVIEW, "/webUI/jsp/wcm/startstopparameters.jsp"},         
    { ViewConstants.IISMONITORCONSTRAINTSVIEW, "/webUI/jsp/wcm/monitoriisconstraints.jsp"},         
    { ViewConstants.IISMONITORASPCONSTRAINTSVIEW, "/webUI/jsp/wcm/monitoriisaspconstraints.jsp"},         
    { ViewConstants.WEBSPHEREMONITORCONSTRAINTSVIEW, "/webUI/jsp/wcm/monitorwebspheremiscconstraints.jsp"},         
    { ViewConstants.WEBSPHEREMONITORDBCONSTRAINTSVIEW, "/webUI/jsp/wcm/monitorwebspheredbconstraints.jsp"},         
    { ViewConstants.WEBSPHEREMONITOREJBCONSTRAINTSVIEW, "/webUI/jsp/wcm/monitorwebsphereejbconstraints.jsp"},         
    { ViewConstants.WEBSPHEREMONITORORBCONSTRAINTSVIEW, "/webUI/jsp/wcm/monitorwebsphereorbconstraints.jsp"}, 
    { ViewConstants.WEBSPHEREMONITORSERVLETCONSTRAINTSVIEW, "/webUI/jsp/wcm/monitorwebsphereservletconstraints.jsp"},         
    { ViewConstants.APACHEREALTIME, "/webUI/jsp/report/apache/ApacheRealTime.jsp"},
    { ViewConstants.IISREALTIME, "/webUI/jsp/report/iis/IISRealTime.jsp"},
    { ViewConstants.IISGENERALREALTIME, "/webUI/jsp/report/iis/IISGeneralRealTime.jsp"},
    { ViewConstants.IISASPREALTIME, "/webUI/jsp/report/iis/IISASPRealTime.jsp"},
    { ViewConstants.WASREALTIME, "/webUI/jsp/report/was/WASRealTime.jsp"},
    { ViewConstants.WASGENERALREALTIME, "/webUI/jsp/report/was/WASGeneralRealTime.jsp"},
    { ViewConstants.WASDBREALTIME, "/webUI/jsp/report/was/WASDBRealTime.jsp"},
    { ViewConstants.WASEJBREALTIME, "/webUI/jsp/report/was/WASEJBRealTime.jsp"},
    { ViewConstants.WASSERVLETREALTIME, "/webUI/jsp/report/was/WASServletRealTime.jsp"},
    { ViewConstants.WASCONTAINERREALTIME, "/webUI/jsp/report/was/WASContainerRealTime.jsp"},
    { ViewConstants.WASORBREALTIME, "/webUI/jsp/report/was/WASORBRealTime.jsp"},
    { ViewConstants.REALTIMETASKS, "/webUI/jsp/report/util/RealTimeTasks.jsp"},
    { ViewConstants.SYSTEMREALTIME, "/webUI/jsp/report/system/SystemRealTime.jsp"},
    { ViewConstants.REPORTTASKS, "/webUI/jsp/report/util/ReportTasks.jsp"},
    { ViewConstants.SYSTEMHISTORICAL, "/webUI/jsp/report/system/SystemHistorical.jsp"},
    { ViewConstants.APACHEHISTORICAL, "/webUI/jsp/report/apache/ApacheHistorical.jsp"},
    { ViewConstants.IISHISTORICAL, "/webUI/jsp/report/iis/IISHistorical.jsp"},
    { ViewConstants.WEBSPHEREGENERALHISTORICAL, "/webUI/jsp/report/was/WebSphereGeneralHistorical.jsp"},
    { ViewConstants.WEBSPHEREDBHISTORICAL, "/webUI/jsp/report/was/WebSphereDBHistorical.jsp"},
    { ViewConstants.WEBSPHEREEJBHISTORICAL, "/webUI/jsp/report/was/WebSphereEJBHistorical.jsp"},
    { ViewConstants.WEBSPHERESERVLETHISTORICAL, "/webUI/jsp/report/was/WebSphereServletHistorical.jsp"},
    { ViewConstants.WEBSPHERECONTAINERHISTORICAL, "/webUI/jsp/report/was/WebSphereContainerHistorical.jsp"},
    { ViewConstants.WEBSPHEREORBHISTORICAL, "/webUI/jsp/report/was/WebSphereORBHistorical.jsp"},
            
	};

}
