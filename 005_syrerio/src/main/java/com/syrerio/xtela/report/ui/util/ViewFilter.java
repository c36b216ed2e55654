/*
 * Translates a report view name, a case-sensitive string, into what the report UI needs to show
 * it: the view object to display and the metric names to query. Three static lookups share the
 * same set of view names, each a chain of exact string comparisons with no state kept between
 * calls. One returns the count metrics shared by a whole group of Apache, System or IIS views. One
 * returns the view constant from ReportUIConstants, and one returns only the metrics a single view
 * plots. The lookups are independent and can be called in any order, and each dereferences the
 * name first, so a null name throws NullPointerException.
 */
package com.syrerio.xtela.report.ui.util;

import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.web.view.IView;
import com.syrerio.xtela.report.ui.resources.ReportUIConstants;
import com.syrerio.xtela.report.ui.web.view.ReportUIView;

import java.util.ArrayList;

/**
 * Implementing ReportUIConstants lets the view constants returned below, such as
 * APACHE_L_HISTORICAL_VIEW, be named unqualified. As interface fields they are static and final,
 * so every caller asking for the same name receives the same view object.
 */
public class ViewFilter
    implements ReportUIConstants
{
    /**
     * Returns the count metrics for the group a view name belongs to, so every name in a group
     * gets the same list. Each Apache view, plus the Apache monitoring task identifier from Task,
     * yields seven names; each System view and the System task yield twelve; each IIS view and the
     * IIS task yield twenty-five. For example "IISLRealTime" and "IISCPHistorical" both get all
     * twenty-five IIS names, while resolveViewToMetrics returns two names and one name for them.
     * The list is a raw ArrayList holding Strings, so callers cast each element.
     */
    public static ArrayList getCountValuesforView(String viewName)
    {
        // Created empty before any check, so a name that satisfies none of the group conditions
        // comes back as an empty list rather than null.
        ArrayList metricList = new ArrayList();
        // Matching uses String.equals, so it is exact and case-sensitive: "apachelhistorical"
        // matches nothing. The trailing Task constant lets a caller holding a monitoring-task
        // identifier instead of a view name get the same group list.
        if ((viewName.equals("ApacheKBperSHistorical")) || 
            (viewName.equals("ApacheLHistorical")) || 
            (viewName.equals("ApacheRHistorical")) || 
            (viewName.equals("ApacheRperSHistorical")) || 
            (viewName.equals("ApacheKBperSRealTime")) || 
            (viewName.equals("ApacheLRealTime")) || 
            (viewName.equals("ApacheRRealTime")) || 
            (viewName.equals("ApacheRperSRealTime")) || 
            (viewName.equals("ApacheSRealTime")) || 
            (viewName.equals(Task.APACHEMONITORINGTASK))) {
            // The same seven names for each Apache view, whichever figure that view plots. For
            // "ApacheKBperSRealTime" the list still holds these seven and not apache-kb-per-sec,
            // which only resolveViewToMetrics returns.
            metricList.add("apache-login-cnt");
            metricList.add("apache-failed-login-cnt");
            metricList.add("apache-failed-connections-cnt");
            metricList.add("apache-failed-pages");
            metricList.add("apache-server-failure-cnt");
            metricList.add("apache-total-request");
            metricList.add("apache-alive");
        } else if ((viewName.equals("SystemCPUSHistorical")) || 
            (viewName.equals("SystemCPUTHistorical")) || 
            (viewName.equals("SystemCPUUHistorical")) || 
            (viewName.equals("SystemMHistorical")) || 
            (viewName.equals("SystemCPUSRealTime")) || 
            (viewName.equals("SystemCPUTRealTime")) || 
            (viewName.equals("SystemCPUURealTime")) || 
            (viewName.equals("SystemFRealTime")) || 
            (viewName.equals("SystemFSRealTime")) || 
            (viewName.equals("SystemMRealTime")) || 
            (viewName.equals(Task.SYSTEMMONITORINGTASK))) {
            // Twelve names for each System name, in a fixed order: the four file entries first,
            // then the five unix filesystem entries, then the three nt filesystem entries.
            metricList.add("file-name");
            metricList.add("file-exists");
            metricList.add("file-size");
            metricList.add("file-modified-date");
            metricList.add("filesystem-unix-name");
            metricList.add("filesystem-unix-percent");
            metricList.add("filesystem-unix-inodes-free");
            metricList.add("filesystem-unix-kb");
            metricList.add("filesystem-unix-inodes-percent-free");
            metricList.add("filesystem-nt-name");
            metricList.add("filesystem-nt-percent");
            metricList.add("filesystem-nt-mb");
        } else if ((viewName.equals("IISCPHistorical")) || 
            (viewName.equals("IISKBRperSHistorical")) || 
            (viewName.equals("IISKBSperSHistorical")) || 
            (viewName.equals("IISLHistorical")) || 
            (viewName.equals("IISRHistorical")) || 
            (viewName.equals("IISRperSHistorical")) || 
            (viewName.equals("IISASPEperSRealTime")) || 
            (viewName.equals("IISASPMARealTime")) || 
            (viewName.equals("IISASPRRealTime")) || 
            (viewName.equals("IISASPTRealTime")) || 
            (viewName.equals("IISASPTperSRealTime")) || 
            (viewName.equals("IISCPRealTime")) || 
            (viewName.equals("IISKBRperSRealTime")) || 
            (viewName.equals("IISKBSperSRealTime")) || 
            (viewName.equals("IISLRealTime")) || 
            (viewName.equals("IISRRealTime")) || 
            (viewName.equals("IISRperSRealTime")) || 
            (viewName.equals("IISSRealTime")) || 
            (viewName.equals(Task.IISMONITORINGTASK))) {
            // Twenty-five names for each IIS view: the general alive, page, login, connection and
            // request entries first, then the ASP request, session and transaction entries. The
            // same list serves the Historical views and the RealTime-only ASP views alike.
            metricList.add("iis-alive");
            metricList.add("iis-failed-pages");
            metricList.add("iis-login-cnt");
            metricList.add("iis-failed-login-cnt");
            metricList.add("iis-failed-connections-cnt");
            metricList.add("iis-server-failure-cnt");
            metricList.add("iis-successful-request");
            metricList.add("iis-current-anonymous-connection");
            metricList.add("iis-asp-request-execution-time");
            metricList.add("iis-asp-request-wait-time");
            metricList.add("iis-asp-request-disconnected");
            metricList.add("iis-asp-request-executing");
            metricList.add("iis-asp-request-failed");
            metricList.add("iis-asp-request-not-authorized");
            metricList.add("iis-asp-request-not-found");
            metricList.add("iis-asp-request-queued");
            metricList.add("iis-asp-request-succeeded");
            metricList.add("iis-asp-request-timed-out");
            metricList.add("iis-asp-request-total");
            metricList.add("iis-asp-current-sessions");
            metricList.add("iis-asp-transaction-total");
            metricList.add("iis-asp-transaction-aborted");
            metricList.add("iis-asp-transaction-committed");
            metricList.add("iis-asp-transaction-pending");
            metricList.add("iis-asp-transaction-per-sec");
        } else if ((viewName.equals("WASContainerASHistorical")) || 
            (viewName.equals("WASContainerISHistorical")) || 
            (viewName.equals("WASDBCCHistorical")) || 
            (viewName.equals("WASDBCPMHistorical")) || 
            (viewName.equals("WASDBCTHistorical")) || 
            (viewName.equals("WASDBCWTHistorical")) || 
            (viewName.equals("WASEJBAHistorical")) || 
            (viewName.equals("WASEJBMCHistorical")) || 
            (viewName.equals("WASEJBMRTHistorical")) || 
            (viewName.equals("WASJVMHistorical")) || 
            (viewName.equals("WASORBTAAHistorical")) || 
            (viewName.equals("WASORBTANHistorical")) || 
            (viewName.equals("WASORBTCHistorical")) || 
            (viewName.equals("WASORBTPMHistorical")) || 
            (viewName.equals("WASServletLHistorical")) || 
            (viewName.equals("WASServletRHistorical")) || 
            (viewName.equals("WASServletRTHistorical")) || 
            (viewName.equals("WASContainerASRealTime")) || 
            (viewName.equals("WASContainerISRealTime")) || 
            (viewName.equals("WASDBCCRealTime")) || 
            (viewName.equals("WASDBCPMRealTime")) || 
            (viewName.equals("WASDBCTRealTime")) || 
            (viewName.equals("WASDBCWTRealTime")) || 
            (viewName.equals("WASEJBARealTime")) || 
            (viewName.equals("WASEJBMCRealTime")) || 
            (viewName.equals("WASEJBMRTRealTime")) || 
            (viewName.equals("WASStatusRealTime")) || 
            (viewName.equals("WASJVMRealTime")) || 
            (viewName.equals("WASORBTAARealTime")) || 
            (viewName.equals("WASORBTANRealTime")) || 
            (viewName.equals("WASORBTCRealTime")) || 
            (viewName.equals("WASORBTPMRealTime")) || 
            (viewName.equals("WASServletLRealTime")) || 
            (viewName.equals("WASServletRRealTime")) || 
            (viewName.equals("WASServletRTRealTime")) || 
            (viewName.equals(Task.WASMONITORINGTASK)));
        // A new list is built on every call, so a caller that adds to or clears the returned list
        // leaves later lookups unaffected.
        return metricList;
    }

    /**
     * Maps a view name to its view object from ReportUIConstants, one constant per name. A
     * Historical name and the RealTime name of the same figure therefore resolve to different
     * constants: "ApacheLHistorical" gives APACHE_L_HISTORICAL_VIEW and "ApacheLRealTime" gives
     * APACHE_L_REALTIME_VIEW.
     */
    public static IView getReportUIView(String viewName)
    {
        // The default result is a fresh ReportUIView built on every call. It is returned unchanged
        // when no name matches, so an unknown name never yields null; when a name does match, this
        // object is simply dropped.
        IView Reportview = new ReportUIView();
        // All Historical names are checked before any RealTime name. Each test compares against
        // one literal, and the literals are distinct, so the order only changes how many
        // comparisons run, not which constant is chosen.
        if (viewName.equals("ApacheKBperSHistorical")) {
            Reportview = APACHE_KBPERS_HISTORICAL_VIEW;
        } else if (viewName.equals("ApacheLHistorical")) {
            Reportview = APACHE_L_HISTORICAL_VIEW;
        } else if (viewName.equals("ApacheRHistorical")) {
            Reportview = APACHE_R_HISTORICAL_VIEW;
        } else if (viewName.equals("ApacheRperSHistorical")) {
            Reportview = APACHE_RPERS_HISTORICAL_VIEW;
        } else if (viewName.equals("SystemCPUSHistorical")) {
            // The System historical views cover only the three CPU figures and memory; the file
            // and filesystem views appear only among the RealTime names further down.
            Reportview = SYSTEM_CPUS_HISTORICAL_VIEW;
        } else if (viewName.equals("SystemCPUTHistorical")) {
            Reportview = SYSTEM_CPUT_HISTORICAL_VIEW;
        } else if (viewName.equals("SystemCPUUHistorical")) {
            Reportview = SYSTEM_CPUU_HISTORICAL_VIEW;
        } else if (viewName.equals("SystemMHistorical")) {
            Reportview = SYSTEM_M_HISTORICAL_VIEW;
        } else if (viewName.equals("IISCPHistorical")) {
            Reportview = IIS_CP_HISTORICAL_VIEW;
        } else if (viewName.equals("IISKBRperSHistorical")) {
            Reportview = IIS_KBRPERS_HISTORICAL_VIEW;
        } else if (viewName.equals("IISKBSperSHistorical")) {
            Reportview = IIS_KBSPERS_HISTORICAL_VIEW;
        } else if (viewName.equals("IISLHistorical")) {
            Reportview = IIS_L_HISTORICAL_VIEW;
        } else if (viewName.equals("IISRHistorical")) {
            Reportview = IIS_R_HISTORICAL_VIEW;
        } else if (viewName.equals("IISRperSHistorical")) {
            Reportview = IIS_RPERS_HISTORICAL_VIEW;
        } else if (viewName.equals("WASContainerASHistorical")) {
            Reportview = WAS_CONTAINER_AS_HISTORICAL_VIEW;
        } else if (viewName.equals("WASContainerISHistorical")) {
            Reportview = WAS_CONTAINER_IS_HISTORICAL_VIEW;
        } else if (viewName.equals("WASDBCCHistorical")) {
            Reportview = WAS_DB_CC_HISTORICAL_VIEW;
        } else if (viewName.equals("WASDBCPMHistorical")) {
            Reportview = WAS_DB_CPM_HISTORICAL_VIEW;
        } else if (viewName.equals("WASDBCTHistorical")) {
            Reportview = WAS_DB_CT_HISTORICAL_VIEW;
        } else if (viewName.equals("WASDBCWTHistorical")) {
            Reportview = WAS_DB_CWT_HISTORICAL_VIEW;
        } else if (viewName.equals("WASEJBAHistorical")) {
            Reportview = WAS_EJB_A_HISTORICAL_VIEW;
        } else if (viewName.equals("WASEJBMCHistorical")) {
            Reportview = WAS_EJB_MC_HISTORICAL_VIEW;
        } else if (viewName.equals("WASEJBMRTHistorical")) {
            Reportview = WAS_EJB_MRT_HISTORICAL_VIEW;
        } else if (viewName.equals("WASJVMHistorical")) {
            Reportview = WAS_JVM_HISTORICAL_VIEW;
        } else if (viewName.equals("WASORBTAAHistorical")) {
            Reportview = WAS_ORB_TAA_HISTORICAL_VIEW;
        } else if (viewName.equals("WASORBTANHistorical")) {
            Reportview = WAS_ORB_TAN_HISTORICAL_VIEW;
        } else if (viewName.equals("WASORBTCHistorical")) {
            Reportview = WAS_ORB_TC_HISTORICAL_VIEW;
        } else if (viewName.equals("WASORBTPMHistorical")) {
            Reportview = WAS_ORB_TPM_HISTORICAL_VIEW;
        } else if (viewName.equals("WASServletLHistorical")) {
            Reportview = WAS_SERVLET_L_HISTORICAL_VIEW;
        } else if (viewName.equals("WASServletRHistorical")) {
            Reportview = WAS_SERVLET_R_HISTORICAL_VIEW;
        } else if (viewName.equals("WASServletRTHistorical")) {
            Reportview = WAS_SERVLET_RT_HISTORICAL_VIEW;
        } else if (viewName.equals("ApacheKBperSRealTime")) {
            Reportview = APACHE_KBPERS_REALTIME_VIEW;
        } else if (viewName.equals("ApacheLRealTime")) {
            Reportview = APACHE_L_REALTIME_VIEW;
        } else if (viewName.equals("ApacheRRealTime")) {
            Reportview = APACHE_R_REALTIME_VIEW;
        } else if (viewName.equals("ApacheRperSRealTime")) {
            Reportview = APACHE_RPERS_REALTIME_VIEW;
        } else if (viewName.equals("ApacheSRealTime")) {
            Reportview = APACHE_S_REALTIME_VIEW;
        } else if (viewName.equals("IISASPEperSRealTime")) {
            Reportview = IIS_ASP_EPERS_REALTIME_VIEW;
        } else if (viewName.equals("IISASPMARealTime")) {
            Reportview = IIS_ASP_MA_REALTIME_VIEW;
        } else if (viewName.equals("IISASPRRealTime")) {
            Reportview = IIS_ASP_R_REALTIME_VIEW;
        } else if (viewName.equals("IISASPTRealTime")) {
            Reportview = IIS_ASP_T_REALTIME_VIEW;
        } else if (viewName.equals("IISASPTperSRealTime")) {
            Reportview = IIS_ASP_TPERS_REALTIME_VIEW;
        } else if (viewName.equals("IISCPRealTime")) {
            Reportview = IIS_CP_REALTIME_VIEW;
        } else if (viewName.equals("IISKBRperSRealTime")) {
            Reportview = IIS_KBRPERS_REALTIME_VIEW;
        } else if (viewName.equals("IISKBSperSRealTime")) {
            Reportview = IIS_KBSPERS_REALTIME_VIEW;
        } else if (viewName.equals("IISLRealTime")) {
            Reportview = IIS_L_REALTIME_VIEW;
        } else if (viewName.equals("IISRRealTime")) {
            Reportview = IIS_R_REALTIME_VIEW;
        } else if (viewName.equals("IISRperSRealTime")) {
            Reportview = IIS_RPERS_REALTIME_VIEW;
        } else if (viewName.equals("IISSRealTime")) {
            Reportview = IIS_S_REALTIME_VIEW;
        } else if (viewName.equals("SystemCPUSRealTime")) {
            Reportview = SYSTEM_CPUS_REALTIME_VIEW;
        } else if (viewName.equals("SystemCPUTRealTime")) {
            Reportview = SYSTEM_CPUT_REALTIME_VIEW;
        } else if (viewName.equals("SystemCPUURealTime")) {
            Reportview = SYSTEM_CPUU_REALTIME_VIEW;
        } else if (viewName.equals("SystemFRealTime")) {
            Reportview = SYSTEM_F_REALTIME_VIEW;
        } else if (viewName.equals("SystemFSRealTime")) {
            Reportview = SYSTEM_FS_REALTIME_VIEW;
        } else if (viewName.equals("SystemMRealTime")) {
            Reportview = SYSTEM_M_REALTIME_VIEW;
        } else if (viewName.equals("WASContainerASRealTime")) {
            Reportview = WAS_CONTAINER_AS_REALTIME_VIEW;
        } else if (viewName.equals("WASContainerISRealTime")) {
            Reportview = WAS_CONTAINER_IS_REALTIME_VIEW;
        } else if (viewName.equals("WASDBCCRealTime")) {
            Reportview = WAS_DB_CC_REALTIME_VIEW;
        } else if (viewName.equals("WASDBCPMRealTime")) {
            Reportview = WAS_DB_CPM_REALTIME_VIEW;
        } else if (viewName.equals("WASDBCTRealTime")) {
            Reportview = WAS_DB_CT_REALTIME_VIEW;
        } else if (viewName.equals("WASDBCWTRealTime")) {
            Reportview = WAS_DB_CWT_REALTIME_VIEW;
        } else if (viewName.equals("WASEJBARealTime")) {
            Reportview = WAS_EJB_A_REALTIME_VIEW;
        } else if (viewName.equals("WASEJBMCRealTime")) {
            Reportview = WAS_EJB_MC_REALTIME_VIEW;
        } else if (viewName.equals("WASEJBMRTRealTime")) {
            Reportview = WAS_EJB_MRT_REALTIME_VIEW;
        } else if (viewName.equals("WASStatusRealTime")) {
            Reportview = WAS_S_REALTIME_VIEW;
        } else if (viewName.equals("WASJVMRealTime")) {
            Reportview = WAS_JVM_REALTIME_VIEW;
        } else if (viewName.equals("WASORBTAARealTime")) {
            Reportview = WAS_ORB_TAA_REALTIME_VIEW;
        } else if (viewName.equals("WASORBTANRealTime")) {
            Reportview = WAS_ORB_TAN_REALTIME_VIEW;
        } else if (viewName.equals("WASORBTCRealTime")) {
            Reportview = WAS_ORB_TC_REALTIME_VIEW;
        } else if (viewName.equals("WASORBTPMRealTime")) {
            Reportview = WAS_ORB_TPM_REALTIME_VIEW;
        } else if (viewName.equals("WASServletLRealTime")) {
            Reportview = WAS_SERVLET_L_REALTIME_VIEW;
        } else if (viewName.equals("WASServletRRealTime")) {
            Reportview = WAS_SERVLET_R_REALTIME_VIEW;
        } else if (viewName.equals("WASServletRTRealTime")) {
            Reportview = WAS_SERVLET_RT_REALTIME_VIEW;
        }
        // Returns either the matched shared constant or the fresh default. Because the constants
        // are static, changes a caller makes to a matched view are seen by every later caller
        // asking for that name; changes to the default are not.
        return Reportview;
    }

    /**
     * Returns just the metrics the named view plots, usually a single name. A Historical name and
     * its RealTime twin normally share one condition and therefore get an identical list.
     * "IISRRealTime" and "IISRHistorical" are the exception: they have separate branches, and the
     * RealTime one adds an extra entry. Names that exist only as RealTime views are tested alone.
     */
    public static ArrayList resolveViewToMetrics(String viewName)
    {
        // A new, empty list on each call. When no branch matches it is returned empty, never null.
        ArrayList metricList = new ArrayList();
        // Example: "ApacheKBperSHistorical" matches here and returns the one-element list
        // [apache-kb-per-sec]. That metric is absent from the Apache list built by
        // getCountValuesforView.
        if ((viewName.equals("ApacheKBperSRealTime")) || 
            (viewName.equals("ApacheKBperSHistorical")))
            metricList.add("apache-kb-per-sec");
        else if ((viewName.equals("ApacheLRealTime")) || 
            (viewName.equals("ApacheLHistorical"))) {
            // Both login views return two names, the login count before the failed-login count.
            // Both names also appear in the seven-name Apache count list.
            metricList.add("apache-login-cnt");
            metricList.add("apache-failed-login-cnt");
        } else if ((viewName.equals("ApacheRRealTime")) || 
            (viewName.equals("ApacheRHistorical"))) {
            // Four names in a fixed order. "ApacheRHistorical" returns apache-total-request,
            // apache-failed-pages, apache-failed-connections-cnt and apache-server-failure-cnt, so
            // a caller reading by position finds the total first.
            metricList.add("apache-total-request");
            metricList.add("apache-failed-pages");
            metricList.add("apache-failed-connections-cnt");
            metricList.add("apache-server-failure-cnt");
        } else if ((viewName.equals("ApacheRperSRealTime")) || 
            (viewName.equals("ApacheRperSHistorical"))) {
            metricList.add("apache-request-per-sec");
        } else if (viewName.equals("ApacheSRealTime")) {
            // The Apache status view exists only in RealTime form. Its single metric is the alive
            // flag, which getCountValuesforView also lists last for Apache.
            metricList.add("apache-alive");
        } else if (viewName.equals("IISASPEperSRealTime")) {
            // Each IIS ASP view is RealTime-only and maps to exactly one ASP figure.
            metricList.add("iis-asp-errors-per-sec");
        } else if (viewName.equals("IISASPMARealTime")) {
            metricList.add("iis-asp-memory-allocated");
        } else if (viewName.equals("IISASPRRealTime")) {
            metricList.add("iis-asp-request-total");
        } else if (viewName.equals("IISASPTRealTime")) {
            metricList.add("iis-asp-transaction-total");
        } else if (viewName.equals("IISASPTperSRealTime")) {
            metricList.add("iis-asp-transaction-per-sec");
        } else if ((viewName.equals("IISCPRealTime")) || 
            (viewName.equals("IISCPHistorical"))) {
            metricList.add("iis-cache-hit-percent");
        } else if ((viewName.equals("IISKBRperSRealTime")) || 
            (viewName.equals("IISKBRperSHistorical"))) {
            metricList.add("iis-kb-received-per-sec");
        } else if ((viewName.equals("IISKBSperSRealTime")) || 
            (viewName.equals("IISKBSperSHistorical"))) {
            metricList.add("iis-kb-sent-per-sec");
        } else if ((viewName.equals("IISLRealTime")) || 
            (viewName.equals("IISLHistorical"))) {
            metricList.add("iis-login-cnt");
            metricList.add("iis-failed-login-cnt");
        } else if (viewName.equals("IISRRealTime")) {
            // The RealTime request view returns five names: the four of the Historical branch
            // below, in the same order, plus iis-current-anonymous-connection at the end. Merging
            // this branch with the Historical one would change one of the two lists.
            metricList.add("iis-successful-request");
            metricList.add("iis-failed-pages");
            metricList.add("iis-failed-connections-cnt");
            metricList.add("iis-server-failure-cnt");
            metricList.add("iis-current-anonymous-connection");
        } else if (viewName.equals("IISRHistorical")) {
            // Same first four names and order as the RealTime branch above, without the
            // anonymous-connection entry.
            metricList.add("iis-successful-request");
            metricList.add("iis-failed-pages");
            metricList.add("iis-failed-connections-cnt");
            metricList.add("iis-server-failure-cnt");
        } else if ((viewName.equals("IISRperSRealTime")) || 
            (viewName.equals("IISRperSHistorical"))) {
            metricList.add("iis-request-per-sec");
        } else if (viewName.equals("IISSRealTime")) {
            metricList.add("iis-alive");
        } else if ((viewName.equals("SystemCPUSRealTime")) || 
            (viewName.equals("SystemCPUSHistorical"))) {
            // Each CPU view maps to one percentage metric, picked by the letter after CPU in the
            // name: S gives cpu-system-percent, T gives cpu-total-percent and U gives
            // cpu-user-percent.
            metricList.add("cpu-system-percent");
        } else if ((viewName.equals("SystemCPUTRealTime")) || 
            (viewName.equals("SystemCPUTHistorical"))) {
            metricList.add("cpu-total-percent");
        } else if ((viewName.equals("SystemCPUURealTime")) || 
            (viewName.equals("SystemCPUUHistorical"))) {
            metricList.add("cpu-user-percent");
        } else if (viewName.equals("SystemFRealTime")) {
            // The file and filesystem views return only name metrics. "SystemFRealTime" returns
            // file-name, and "SystemFSRealTime" returns two names, nt before unix.
            metricList.add("file-name");
        } else if (viewName.equals("SystemFSRealTime")) {
            metricList.add("filesystem-nt-name");
            metricList.add("filesystem-unix-name");
        } else if ((viewName.equals("SystemMRealTime")) || 
            (viewName.equals("SystemMHistorical"))) {
            metricList.add("memory-percent");
        } else if ((viewName.equals("WASContainerASRealTime")) || 
            (viewName.equals("WASContainerASHistorical"))) {
            // From here each WAS pair of Historical and RealTime names shares one condition and
            // returns exactly one metric.
            metricList.add("was-servlet-active-sessions");
        } else if ((viewName.equals("WASContainerISRealTime")) || 
            (viewName.equals("WASContainerISHistorical"))) {
            metricList.add("was-servlet-invalid-sessions");
        } else if ((viewName.equals("WASDBCCRealTime")) || 
            (viewName.equals("WASDBCCHistorical"))) {
            metricList.add("was-db-connection-created");
        } else if ((viewName.equals("WASDBCPMRealTime")) || 
            (viewName.equals("WASDBCPMHistorical"))) {
            metricList.add("was-db-connection-percent-max");
        } else if ((viewName.equals("WASDBCTRealTime")) || 
            (viewName.equals("WASDBCTHistorical"))) {
            metricList.add("was-db-connection-threads");
        } else if ((viewName.equals("WASDBCWTRealTime")) || 
            (viewName.equals("WASDBCWTHistorical"))) {
            metricList.add("was-db-connection-wait-time");
        } else if ((viewName.equals("WASEJBARealTime")) || 
            (viewName.equals("WASEJBAHistorical"))) {
            metricList.add("was-ejb-alive-number");
        } else if ((viewName.equals("WASEJBMCRealTime")) || 
            (viewName.equals("WASEJBMCHistorical"))) {
            metricList.add("was-ejb-method-calls");
        } else if ((viewName.equals("WASEJBMRTRealTime")) || 
            (viewName.equals("WASEJBMRTHistorical"))) {
            metricList.add("was-ejb-method-response-time");
        } else if (viewName.equals("WASStatusRealTime")) {
            // The WAS status view is the only WAS branch with more than one name. It returns three
            // entries: the two alive flags, then the server list.
            metricList.add("was-admin-alive");
            metricList.add("was-app-alive");
            metricList.add("was-app-server-list");
        } else if ((viewName.equals("WASJVMRealTime")) || 
            (viewName.equals("WASJVMHistorical"))) {
            metricList.add("was-jvm-used");
        } else if ((viewName.equals("WASORBTAARealTime")) || 
            (viewName.equals("WASORBTAAHistorical"))) {
            metricList.add("was-orb-threads-avg-active");
        } else if ((viewName.equals("WASORBTANRealTime")) || 
            (viewName.equals("WASORBTANHistorical"))) {
            metricList.add("was-orb-threads-avg-number");
        } else if ((viewName.equals("WASORBTCRealTime")) || 
            (viewName.equals("WASORBTCHistorical"))) {
            metricList.add("was-orb-threads-created");
        } else if ((viewName.equals("WASORBTPMRealTime")) || 
            (viewName.equals("WASORBTPMHistorical"))) {
            metricList.add("was-orb-threads-percent-max");
        } else if ((viewName.equals("WASServletLRealTime")) || 
            (viewName.equals("WASServletLHistorical"))) {
            metricList.add("was-servlet-loaded");
        } else if ((viewName.equals("WASServletRRealTime")) || 
            (viewName.equals("WASServletRHistorical"))) {
            metricList.add("was-servlet-requests");
        } else if ((viewName.equals("WASServletRTRealTime")) || 
            (viewName.equals("WASServletRTHistorical"))) {
            metricList.add("was-servlet-response-time");
        }
        // The returned list belongs to the caller and is raw, so its elements come back as Object
        // and must be cast to String.
        return metricList;
    }
}
