/*
 * Defines the string keys by which views are found in JSPPagesResource. A caller wraps one of
 * these keys in a DefaultUIView, and UIViewManager.present looks that key up in the bundle the
 * view names, then forwards the request to the JSP path it finds. Each constant's value is the
 * same text as its name, and the bundle lookup matches that exact, case-sensitive string. These
 * are compile-time String constants, so the compiler copies their values into the classes that use
 * them, and a changed value only reaches those classes after they are recompiled.
 */
package com.syrerio.xtela.core.ui.web.view;

/**
 * This class provides a way to find a view as well as specifying the view pertaining to the
 * resource bundle being used.
 */
public class ViewConstants {

    //These constants define the view contexts available.
    public static final String CHANGEPASSWORDSUCCESSVIEW = "CHANGEPASSWORDSUCCESSVIEW"; 
    /**
     * These keys and the CHANGEPASSWORDSUCCESSVIEW key above each have a row in JSPPagesResource.
     * A key declared here without a row there still compiles, but it fails at lookup with
     * MissingResourceException.
     */
    public static final String CHANGEPASSWORDVIEW = "CHANGEPASSWORDVIEW";
    public static final String CHOOSEENDPOINTVIEW = "CHOOSEENDPOINTVIEW";
    public static final String CHOOSEJOBVIEW = "CHOOSEJOBVIEW";
    public static final String CHOOSETASKNAMEVIEW = "CHOOSETASKNAMEVIEW";
    public static final String CONFIGACTIONEVENTTABLEVIEW = "CONFIGACTIONEVENTTABLEVIEW";
    /**
     * CREATESCHEDULEVIEW, CREATESIMPLESCHEDULEVIEW and CREATEMONITORINGSCHEDULEVIEW are separate
     * keys mapped to separate pages, so changing one mapping leaves the other two unchanged.
     */
    public static final String CREATESCHEDULEVIEW = "CREATESCHEDULEVIEW";
    public static final String CREATESIMPLESCHEDULEVIEW = "CREATESIMPLESCHEDULEVIEW";
    public static final String CREATEMONITORINGSCHEDULEVIEW = "CREATEMONITORINGSCHEDULEVIEW";
    public static final String CREATEACTIONVIEW = "CREATEACTIONVIEW";
    public static final String CREATEEMAILACTIONVIEW = "CREATEEMAILACTIONVIEW";
    public static final String CREATEEXECACTIONVIEW = "CREATEEXECACTIONVIEW";
    public static final String ENDPOINTTABLEVIEW = "ENDPOINTTABLEVIEW";
    public static final String EVENTTABLEVIEW = "EVENTTABLEVIEW";
    public static final String JOBTABLEVIEW = "JOBTABLEVIEW";
    public static final String JOBSTATEVIEW = "JOBSTATEVIEW";
    /**
     * LOGONVIEW and MAINVIEW are the only keys whose pages sit under /webUI/jsp/console. Every
     * other key in this first block maps under /webUI/jsp/global.
     */
    public static final String LOGONVIEW = "LOGONVIEW";
    public static final String MAINVIEW = "MAINVIEW";
    public static final String MANAGEUSERSVIEW = "MANAGEUSERSVIEW";
    public static final String WSMDATACOLLECTIONVIEW = "WSMDATACOLLECTIONVIEW";
    public static final String EVENTDRILLDOWNVIEW = "EVENTDRILLDOWNVIEW";
    public static final String SCHEDULEJOBSUMMARY = "SCHEDULEJOBSUMMARY";
    public static final String SCHEDULEJOBFAILURE = "SCHEDULEJOBFAILURE";
    public static final String RTGRAPHVIEW = "RTGRAPHVIEW";
    public static final String LOGFILEVIEW = "LOGFILEVIEW";
    public static final String REPORTINGDATACOLLECTIONVIEW = "REPORTINGDATACOLLECTIONVIEW";

    /**
     * ERRORVIEW and UNAUTHORIZEDVIEW hold the same text that DefaultUIView passes for its
     * ERROR_VIEW and UNAUTHORIZED_VIEW constants, so those shared view objects resolve to
     * error.jsp and unauthorized.jsp. The two sets of strings must stay equal for those lookups to
     * succeed.
     */
    public static final String ERRORVIEW = "ERRORVIEW";
    public static final String UNAUTHORIZEDVIEW = "UNAUTHORIZEDVIEW";
    public static final String VERSIONLICENSEVIEW = "VERSIONLICENSEVIEW";
    public static final String DBPURGEVIEW = "DBPURGEVIEW";
    public static final String DBPURGESUCCESSVIEW = "DBPURGESUCCESSVIEW";
    public static final String CHANGETIMEZONE = "CHANGETIMEZONE";
    /**
     * From here down, most keys map into directories other than global, such as eaa, crawler,
     * cswa, stm, wcm and report. CHOOSEWEBSERVER and ENDPOINTBYVIRTUALHOSTVIEW still map under
     * global.
     */
    public static final String CREATEEAAPARAMETERSVIEW = "CREATEEAAPARAMETERSVIEW";
    public static final String CREATEEAACONSTRAINTSVIEW = "CREATEEAACONSTRAINTSVIEW";
    public static final String CREATECRAWLERPARAMETERSVIEW = "CREATECRAWLERPARAMETERSVIEW";
    public static final String CREATECRAWLERCONSTRAINTSVIEW = "CREATECRAWLERCONSTRAINTSVIEW";
    public static final String ENDPOINTPROXYVIEW = "ENDPOINTPROXYVIEW";
    public static final String CREATESTMPARAMETERSVIEW = "CREATESTMPARAMETERSVIEW";
    public static final String CREATESTMCONSTRAINTSVIEW = "CREATESTMCONSTRAINTSVIEW";
    public static final String DOWNLOADSTIR = "DOWNLOADSTIR";
    /**
     * NOTREADYFORCONSTRAINTSVIEW maps to no_parameters.jsp, a page separate from the one
     * CREATESTMCONSTRAINTSVIEW maps to, so the caller picks between the two keys.
     */
    public static final String NOTREADYFORCONSTRAINTSVIEW = "NOTREADYFORCONSTRAINTSVIEW";
    public static final String CHOOSESTMTRANSACTIONNAME = "CHOOSESTMTRANSACTIONNAME";
    public static final String CHOOSEINITIALURLVIEW = "CHOOSEINITIALURLVIEW";
    public static final String EDITSTMTRANSACTIONVIEW = "EDITSTMTRANSACTIONVIEW";
    public static final String DELETESTMTRANSACTIONVIEW = "DELETESTMTRANSACTIONVIEW";
    public static final String CREATECSWIPARAMETERSVIEW = "CREATECSWIPARAMETERSVIEW";
    public static final String APACHEMANAGEMENTPARAMETERSVIEW = "APACHEMANAGEMENTPARAMETERSVIEW";
    public static final String APACHEMONITORCONSTRAINTSVIEW = "APACHEMONITORCONSTRAINTSVIEW";
    public static final String CHOOSEWEBSERVER = "CHOOSEWEBSERVER";
    public static final String ENDPOINTBYVIRTUALHOSTVIEW = "ENDPOINTBYVIRTUALHOSTVIEW";
    public static final String ENDPOINTMONITORFILEVIEW = "ENDPOINTMONITORFILEVIEW";
    public static final String ENDPOINTMONITORSYSTEMVIEW = "ENDPOINTMONITORSYSTEMVIEW";
    public static final String ENDPOINTMONITORUNIXVIEW = "ENDPOINTMONITORUNIXVIEW";
    public static final String ENDPOINTMONITORNTVIEW = "ENDPOINTMONITORNTVIEW";
    public static final String ENDPOINTMONITORNTFILTERVIEW = "ENDPOINTMONITORNTFILTERVIEW";
    public static final String STARTSTOPPARAMETERSVIEW = "STARTSTOPPARAMETERSVIEW";
    /**
     * IISMANAGEMENTPARAMETERSVIEW has no row in JSPPagesResource. Presenting a view with this key
     * therefore ends in UIViewCreationException from the failed bundle lookup.
     */
    public static final String IISMANAGEMENTPARAMETERSVIEW = "IISMANAGEMENTPARAMETERSVIEW";
    public static final String IISMONITORCONSTRAINTSVIEW = "IISMONITORCONSTRAINTSVIEW";
    public static final String IISMONITORASPCONSTRAINTSVIEW = "IISMONITORASPCONSTRAINTSVIEW";
    public static final String WEBSPHEREMONITORCONSTRAINTSVIEW = "WEBSPHEREMONITORCONSTRAINTSVIEW";
    public static final String WEBSPHEREMONITORDBCONSTRAINTSVIEW = "WEBSPHEREMONITORDBCONSTRAINTSVIEW";
    public static final String WEBSPHEREMONITOREJBCONSTRAINTSVIEW = "WEBSPHEREMONITOREJBCONSTRAINTSVIEW";
    public static final String WEBSPHEREMONITORORBCONSTRAINTSVIEW = "WEBSPHEREMONITORORBCONSTRAINTSVIEW";
    public static final String WEBSPHEREMONITORSERVLETCONSTRAINTSVIEW = "WEBSPHEREMONITORSERVLETCONSTRAINTSVIEW";
    /**
     * The real-time keys map under /webUI/jsp/report, split into apache, iis, was and system
     * subdirectories, with REALTIMETASKS under report/util.
     */
    public static final String APACHEREALTIME = "APACHEREALTIME";
    public static final String IISREALTIME = "IISREALTIME";
    public static final String IISGENERALREALTIME = "IISGENERALREALTIME";
    public static final String IISASPREALTIME = "IISASPREALTIME";
    public static final String WASREALTIME = "WASREALTIME";
    public static final String WASGENERALREALTIME = "WASGENERALREALTIME";
    public static final String WASDBREALTIME = "WASDBREALTIME";
    public static final String WASEJBREALTIME = "WASEJBREALTIME";
    public static final String WASSERVLETREALTIME = "WASSERVLETREALTIME";
    public static final String WASCONTAINERREALTIME = "WASCONTAINERREALTIME";
    public static final String WASORBREALTIME = "WASORBREALTIME";
    public static final String REALTIMETASKS = "REALTIMETASKS";
    public static final String SYSTEMREALTIME = "SYSTEMREALTIME";
    public static final String REPORTTASKS = "REPORTTASKS";
    /**
     * The historical keys follow the same report subdirectory split as the real-time ones, and
     * REPORTTASKS sits beside REALTIMETASKS in report/util.
     */
    public static final String SYSTEMHISTORICAL = "SYSTEMHISTORICAL";
    public static final String APACHEHISTORICAL = "APACHEHISTORICAL";
    public static final String IISHISTORICAL = "IISHISTORICAL";
    /**
     * WEBSPHEREHISTORICAL has no row in JSPPagesResource, unlike the six WEBSPHERE...HISTORICAL
     * keys below it, so a lookup with it throws MissingResourceException.
     */
    public static final String WEBSPHEREHISTORICAL = "WEBSPHEREHISTORICAL";
    public static final String WEBSPHEREGENERALHISTORICAL = "WEBSPHEREGENERALHISTORICAL";
    public static final String WEBSPHEREDBHISTORICAL = "WEBSPHEREDBHISTORICAL";
    public static final String WEBSPHEREEJBHISTORICAL = "WEBSPHEREEJBHISTORICAL";
    public static final String WEBSPHERESERVLETHISTORICAL = "WEBSPHERESERVLETHISTORICAL";
    public static final String WEBSPHERECONTAINERHISTORICAL = "WEBSPHERECONTAINERHISTORICAL";
    /**
     * Any key added after this one needs its own row in JSPPagesResource before a view using it
     * can be presented.
     */
    public static final String WEBSPHEREORBHISTORICAL = "WEBSPHEREORBHISTORICAL";
}
