/*
 * Maps report view keys to JSP page paths as a Java resource bundle. Each row of the static
 * contents table pairs a key string from ReportViewConstants with a context path under
 * /webUI/jsp/report/, sorted into the apache, iis, util, system, was, wsm and sireports folders.
 * ReportUIView gives this class's fully qualified name as its bundle name. Loading that name with
 * ResourceBundle.getBundle yields an instance whose getString or getObject turns a view key into
 * its page path.
 */
package com.syrerio.xtela.report.ui.web.view;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle it has no lookup logic of its own. On the first key lookup or key
 * listing, the base class calls getContents once, copies every row into an internal hash map and
 * answers all later lookups from that map. A key with no row makes getString and getObject throw
 * MissingResourceException instead of returning null. Realtime and historical pages mostly come in
 * pairs, but not always: APACHE_S_REALTIME, for example, has no APACHE_S_HISTORICAL row.
 */
public class ReportJSPPagesResource extends ListResourceBundle {

    /**
     * ResourceBundle.getBundle creates list bundles reflectively through a public no-argument
     * constructor, so this constructor must stay public and parameterless or loading by the
     * REPORT_BUNDLE name fails.
     */
    public ReportJSPPagesResource() {
        super();
    }

    /**
     * Returns the static array itself, not a copy. The base class copies the rows into its own map
     * on first use, so a change made to the array after that first lookup does not reach a bundle
     * instance that is already loaded.
     */
    public Object[][] getContents() {
        // The keys in this array are also what getKeys and keySet report for this bundle.
        return contents;
    }

    /**
     * Each inner array is one {key, path} row. While building its map, the base class casts
     * element 0 to String and throws NullPointerException if a key or path is null. The keys are
     * the constants' values, not their field names, and all of them are distinct; a repeated key
     * would not fail, but the later row would replace the earlier one. Row order has no effect on
     * lookup. Example: getString(ReportViewConstants.WAS_S_REALTIME) looks up "WAS_S_REALTIME" and
     * returns "/webUI/jsp/report/was/WASStatusRealTime.jsp". File names do not always follow the
     * key, so each path has to be listed here.
     */
    static final Object[][] contents = {
        {ReportViewConstants.APACHE_REALTIME, "/webUI/jsp/report/apache/ApacheRealTime.jsp"},
        {ReportViewConstants.APACHE_KBPERS_REALTIME, "/webUI/jsp/report/apache/ApacheKBperSRealTime.jsp"},
        {ReportViewConstants.APACHE_L_REALTIME, "/webUI/jsp/report/apache/ApacheLRealTime.jsp"},
        {ReportViewConstants.APACHE_R_REALTIME, "/webUI/jsp/report/apache/ApacheRRealTime.jsp"},
        {ReportViewConstants.APACHE_RPERS_REALTIME, "/webUI/jsp/report/apache/ApacheRperSRealTime.jsp"},
        {ReportViewConstants.APACHE_S_REALTIME, "/webUI/jsp/report/apache/ApacheSRealTime.jsp"},
        {ReportViewConstants.APACHE_HISTORICAL, "/webUI/jsp/report/apache/ApacheHistorical.jsp"},
        {ReportViewConstants.APACHE_KBPERS_HISTORICAL, "/webUI/jsp/report/apache/ApacheKBperSHistorical.jsp"},
        {ReportViewConstants.APACHE_L_HISTORICAL, "/webUI/jsp/report/apache/ApacheLHistorical.jsp"},
        {ReportViewConstants.APACHE_R_HISTORICAL, "/webUI/jsp/report/apache/ApacheRHistorical.jsp"},
        {ReportViewConstants.APACHE_RPERS_HISTORICAL, "/webUI/jsp/report/apache/ApacheRperSHistorical.jsp"},
        {ReportViewConstants.IIS_REALTIME, "/webUI/jsp/report/iis/IISRealTime.jsp"},
        {ReportViewConstants.IIS_GENERAL_REALTIME, "/webUI/jsp/report/iis/IISGeneralRealTime.jsp"},
        {ReportViewConstants.IIS_ASP_REALTIME, "/webUI/jsp/report/iis/IISASPRealTime.jsp"},
        {ReportViewConstants.IIS_ASP_EPERS_REALTIME, "/webUI/jsp/report/iis/IISASPEperSRealTime.jsp"},
        {ReportViewConstants.IIS_ASP_MA_REALTIME, "/webUI/jsp/report/iis/IISASPMARealTime.jsp"},
        {ReportViewConstants.IIS_ASP_R_REALTIME, "/webUI/jsp/report/iis/IISASPRRealTime.jsp"},
        {ReportViewConstants.IIS_ASP_T_REALTIME, "/webUI/jsp/report/iis/IISASPTRealTime.jsp"},
        {ReportViewConstants.IIS_ASP_TPERS_REALTIME, "/webUI/jsp/report/iis/IISASPTperSRealTime.jsp"},
        {ReportViewConstants.IIS_CP_REALTIME, "/webUI/jsp/report/iis/IISCPRealTime.jsp"},
        {ReportViewConstants.IIS_KBRPERS_REALTIME, "/webUI/jsp/report/iis/IISKBRperSRealTime.jsp"},
        {ReportViewConstants.IIS_KBSPERS_REALTIME, "/webUI/jsp/report/iis/IISKBSperSRealTime.jsp"},
        {ReportViewConstants.IIS_L_REALTIME, "/webUI/jsp/report/iis/IISLRealTime.jsp"},
        {ReportViewConstants.IIS_R_REALTIME, "/webUI/jsp/report/iis/IISRRealTime.jsp"},
        {ReportViewConstants.IIS_RPERS_REALTIME, "/webUI/jsp/report/iis/IISRperSRealTime.jsp"},
        {ReportViewConstants.IIS_S_REALTIME, "/webUI/jsp/report/iis/IISSRealTime.jsp"},
        {ReportViewConstants.IIS_HISTORICAL, "/webUI/jsp/report/iis/IISHistorical.jsp"},
        {ReportViewConstants.IIS_CP_HISTORICAL, "/webUI/jsp/report/iis/IISCPHistorical.jsp"},
        {ReportViewConstants.IIS_KBRPERS_HISTORICAL, "/webUI/jsp/report/iis/IISKBRperSHistorical.jsp"},
        {ReportViewConstants.IIS_KBSPERS_HISTORICAL, "/webUI/jsp/report/iis/IISKBSperSHistorical.jsp"},
        {ReportViewConstants.IIS_L_HISTORICAL, "/webUI/jsp/report/iis/IISLHistorical.jsp"},
        {ReportViewConstants.IIS_R_HISTORICAL, "/webUI/jsp/report/iis/IISRHistorical.jsp"},
        {ReportViewConstants.IIS_RPERS_HISTORICAL, "/webUI/jsp/report/iis/IISRperSHistorical.jsp"},
        {ReportViewConstants.REALTIME_TASKS, "/webUI/jsp/report/util/RealTimeTasks.jsp"},
        {ReportViewConstants.REPORT_TASKS, "/webUI/jsp/report/util/ReportTasks.jsp"},
        {ReportViewConstants.DAILY_REALTIME_TASKS, "/webUI/jsp/report/util/DailyRealTimeTasks.jsp"},
        {ReportViewConstants.ARCHIVES, "/webUI/jsp/report/util/Archives.jsp"},
        {ReportViewConstants.SYSTEM_REALTIME, "/webUI/jsp/report/system/SystemRealTime.jsp"},
        {ReportViewConstants.SYSTEM_CPUS_REALTIME, "/webUI/jsp/report/system/SystemCPUSRealTime.jsp"},
        {ReportViewConstants.SYSTEM_CPUT_REALTIME, "/webUI/jsp/report/system/SystemCPUTRealTime.jsp"},
        {ReportViewConstants.SYSTEM_CPUU_REALTIME, "/webUI/jsp/report/system/SystemCPUURealTime.jsp"},
        {ReportViewConstants.SYSTEM_F_REALTIME, "/webUI/jsp/report/system/SystemFRealTime.jsp"},
        {ReportViewConstants.SYSTEM_FS_REALTIME, "/webUI/jsp/report/system/SystemFSRealTime.jsp"},
        {ReportViewConstants.SYSTEM_M_REALTIME, "/webUI/jsp/report/system/SystemMRealTime.jsp"},
        {ReportViewConstants.SYSTEM_HISTORICAL, "/webUI/jsp/report/system/SystemHistorical.jsp"},
        {ReportViewConstants.SYSTEM_CPUS_HISTORICAL, "/webUI/jsp/report/system/SystemCPUSHistorical.jsp"},
        {ReportViewConstants.SYSTEM_CPUT_HISTORICAL, "/webUI/jsp/report/system/SystemCPUTHistorical.jsp"},
        {ReportViewConstants.SYSTEM_CPUU_HISTORICAL, "/webUI/jsp/report/system/SystemCPUUHistorical.jsp"},
        {ReportViewConstants.SYSTEM_M_HISTORICAL, "/webUI/jsp/report/system/SystemMHistorical.jsp"},
        {ReportViewConstants.WAS_REALTIME, "/webUI/jsp/report/was/WASRealTime.jsp"},
        {ReportViewConstants.WAS_GENERAL_REALTIME, "/webUI/jsp/report/was/WASGeneralRealTime.jsp"},
        {ReportViewConstants.WAS_DB_REALTIME, "/webUI/jsp/report/was/WASDBRealTime.jsp"},
        {ReportViewConstants.WAS_EJB_REALTIME, "/webUI/jsp/report/was/WASEJBRealTime.jsp"},
        {ReportViewConstants.WAS_SERVLET_REALTIME, "/webUI/jsp/report/was/WASServletRealTime.jsp"},
        {ReportViewConstants.WAS_CONTAINER_REALTIME, "/webUI/jsp/report/was/WASContainerRealTime.jsp"},
        {ReportViewConstants.WAS_ORB_REALTIME, "/webUI/jsp/report/was/WASORBRealTime.jsp"},
        {ReportViewConstants.WAS_CONTAINER_AS_REALTIME, "/webUI/jsp/report/was/WASContainerASRealTime.jsp"},
        {ReportViewConstants.WAS_CONTAINER_IS_REALTIME, "/webUI/jsp/report/was/WASContainerISRealTime.jsp"},
        {ReportViewConstants.WAS_DB_CC_REALTIME, "/webUI/jsp/report/was/WASDBCCRealTime.jsp"},
        {ReportViewConstants.WAS_DB_CPM_REALTIME, "/webUI/jsp/report/was/WASDBCPMRealTime.jsp"},
        {ReportViewConstants.WAS_DB_CT_REALTIME, "/webUI/jsp/report/was/WASDBCTRealTime.jsp"},
        {ReportViewConstants.WAS_DB_CWT_REALTIME, "/webUI/jsp/report/was/WASDBCWTRealTime.jsp"},
        {ReportViewConstants.WAS_EJB_A_REALTIME, "/webUI/jsp/report/was/WASEJBARealTime.jsp"},
        {ReportViewConstants.WAS_EJB_MC_REALTIME, "/webUI/jsp/report/was/WASEJBMCRealTime.jsp"},
        {ReportViewConstants.WAS_EJB_MRT_REALTIME, "/webUI/jsp/report/was/WASEJBMRTRealTime.jsp"},
        {ReportViewConstants.WAS_S_REALTIME, "/webUI/jsp/report/was/WASStatusRealTime.jsp"},
        {ReportViewConstants.WAS_JVM_REALTIME, "/webUI/jsp/report/was/WASJVMRealTime.jsp"},
        {ReportViewConstants.WAS_ORB_TAA_REALTIME, "/webUI/jsp/report/was/WASORBTAARealTime.jsp"},
        {ReportViewConstants.WAS_ORB_TAN_REALTIME, "/webUI/jsp/report/was/WASORBTANRealTime.jsp"},
        {ReportViewConstants.WAS_ORB_TC_REALTIME, "/webUI/jsp/report/was/WASORBTCRealTime.jsp"},
        {ReportViewConstants.WAS_ORB_TPM_REALTIME, "/webUI/jsp/report/was/WASORBTPMRealTime.jsp"},
        {ReportViewConstants.WAS_SERVLET_L_REALTIME, "/webUI/jsp/report/was/WASServletLRealTime.jsp"},
        {ReportViewConstants.WAS_SERVLET_R_REALTIME, "/webUI/jsp/report/was/WASServletRRealTime.jsp"},
        {ReportViewConstants.WAS_SERVLET_RT_REALTIME, "/webUI/jsp/report/was/WASServletRTRealTime.jsp"},
        {ReportViewConstants.WAS_HISTORICAL, "/webUI/jsp/report/was/WASHistorical.jsp"},
        {ReportViewConstants.WAS_GENERAL_HISTORICAL, "/webUI/jsp/report/was/WASGeneralHistorical.jsp"},
        {ReportViewConstants.WAS_DB_HISTORICAL, "/webUI/jsp/report/was/WASDBHistorical.jsp"},
        {ReportViewConstants.WAS_EJB_HISTORICAL, "/webUI/jsp/report/was/WASEJBHistorical.jsp"},
        {ReportViewConstants.WAS_SERVLET_HISTORICAL, "/webUI/jsp/report/was/WASServletHistorical.jsp"},
        {ReportViewConstants.WAS_CONTAINER_HISTORICAL, "/webUI/jsp/report/was/WASContainerHistorical.jsp"},
        {ReportViewConstants.WAS_ORB_HISTORICAL, "/webUI/jsp/report/was/WASORBHistorical.jsp"},
        {ReportViewConstants.WAS_CONTAINER_AS_HISTORICAL, "/webUI/jsp/report/was/WASContainerASHistorical.jsp"},
        {ReportViewConstants.WAS_CONTAINER_IS_HISTORICAL, "/webUI/jsp/report/was/WASContainerISHistorical.jsp"},
        {ReportViewConstants.WAS_DB_CC_HISTORICAL, "/webUI/jsp/report/was/WASDBCCHistorical.jsp"},
        {ReportViewConstants.WAS_DB_CPM_HISTORICAL, "/webUI/jsp/report/was/WASDBCPMHistorical.jsp"},
        {ReportViewConstants.WAS_DB_CT_HISTORICAL, "/webUI/jsp/report/was/WASDBCTHistorical.jsp"},
        {ReportViewConstants.WAS_DB_CWT_HISTORICAL, "/webUI/jsp/report/was/WASDBCWTHistorical.jsp"},
        {ReportViewConstants.WAS_EJB_A_HISTORICAL, "/webUI/jsp/report/was/WASEJBAHistorical.jsp"},
        {ReportViewConstants.WAS_EJB_MC_HISTORICAL, "/webUI/jsp/report/was/WASEJBMCHistorical.jsp"},
        {ReportViewConstants.WAS_EJB_MRT_HISTORICAL, "/webUI/jsp/report/was/WASEJBMRTHistorical.jsp"},
        {ReportViewConstants.WAS_S_HISTORICAL, "/webUI/jsp/report/was/WASStatusHistorical.jsp"},
        {ReportViewConstants.WAS_JVM_HISTORICAL, "/webUI/jsp/report/was/WASJVMHistorical.jsp"},
        {ReportViewConstants.WAS_ORB_TAA_HISTORICAL, "/webUI/jsp/report/was/WASORBTAAHistorical.jsp"},
        {ReportViewConstants.WAS_ORB_TAN_HISTORICAL, "/webUI/jsp/report/was/WASORBTANHistorical.jsp"},
        {ReportViewConstants.WAS_ORB_TC_HISTORICAL, "/webUI/jsp/report/was/WASORBTCHistorical.jsp"},
        {ReportViewConstants.WAS_ORB_TPM_HISTORICAL, "/webUI/jsp/report/was/WASORBTPMHistorical.jsp"},
        {ReportViewConstants.WAS_SERVLET_L_HISTORICAL, "/webUI/jsp/report/was/WASServletLHistorical.jsp"},
        {ReportViewConstants.WAS_SERVLET_R_HISTORICAL, "/webUI/jsp/report/was/WASServletRHistorical.jsp"},
        {ReportViewConstants.WAS_SERVLET_RT_HISTORICAL, "/webUI/jsp/report/was/WASServletRTHistorical.jsp"},
        {ReportViewConstants.SELECTJOBSVIEW, "/webUI/jsp/report/wsm/select_jobs.jsp"},
        {ReportViewConstants.SELECTENDPOINTSVIEW, "/webUI/jsp/report/wsm/select_eps.jsp"},
        {ReportViewConstants.RTGRAPHVIEW, "/webUI/jsp/report/wsm/rt_graph.jsp"},
        {ReportViewConstants.SIREPORTSVIEW, "/webUI/jsp/report/sireports/index.jsp"},
    };
}
