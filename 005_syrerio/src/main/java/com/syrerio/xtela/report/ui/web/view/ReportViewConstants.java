/*
 * Declares the string keys that name each report page view. Each key is looked up in
 * ReportJSPPagesResource to find its JSP path, and every constant here has exactly one row in that
 * table. Most values equal the field name, but REALTIME_TASKS and WAS_REALTIME drop an underscore.
 * Code that matches on text must therefore use these constants rather than write the field name as
 * a string.
 */
package com.syrerio.xtela.report.ui.web.view;

/**
 * Holds only compile-time String constants. Classes that reference them get the value inlined when
 * they are compiled, so changing a value here means recompiling those classes as well as the
 * bundle.
 */
public class ReportViewConstants {

        /**
         * Apache keys: each realtime key has a historical partner except APACHE_S_REALTIME. Lookup
         * depends only on the string value, so the order of declarations here and of rows in the
         * bundle has no effect.
         */
        public final static String APACHE_REALTIME = "APACHE_REALTIME";
public final static String APACHE_KBPERS_REALTIME = "APACHE_KBPERS_REALTIME";
public final static String APACHE_L_REALTIME = "APACHE_L_REALTIME";
public final static String APACHE_R_REALTIME = "APACHE_R_REALTIME";
public final static String APACHE_RPERS_REALTIME = "APACHE_RPERS_REALTIME";
public final static String APACHE_S_REALTIME = "APACHE_S_REALTIME";
public final static String APACHE_HISTORICAL = "APACHE_HISTORICAL";
public final static String APACHE_KBPERS_HISTORICAL = "APACHE_KBPERS_HISTORICAL";
public final static String APACHE_L_HISTORICAL = "APACHE_L_HISTORICAL";
public final static String APACHE_R_HISTORICAL = "APACHE_R_HISTORICAL";
public final static String APACHE_RPERS_HISTORICAL = "APACHE_RPERS_HISTORICAL";
/**
 * IIS keys: the realtime group includes IIS_GENERAL_REALTIME, IIS_S_REALTIME and the IIS_ASP_
 * family, and none of these has a historical key.
 */
public final static String IIS_REALTIME = "IIS_REALTIME";
public final static String IIS_ASP_REALTIME = "IIS_ASP_REALTIME";
public final static String IIS_GENERAL_REALTIME = "IIS_GENERAL_REALTIME";
public final static String IIS_ASP_EPERS_REALTIME = "IIS_ASP_EPERS_REALTIME";
public final static String IIS_ASP_MA_REALTIME = "IIS_ASP_MA_REALTIME";
public final static String IIS_ASP_R_REALTIME = "IIS_ASP_R_REALTIME";
public final static String IIS_ASP_T_REALTIME = "IIS_ASP_T_REALTIME";
public final static String IIS_ASP_TPERS_REALTIME = "IIS_ASP_TPERS_REALTIME";
public final static String IIS_CP_REALTIME = "IIS_CP_REALTIME";
public final static String IIS_KBRPERS_REALTIME = "IIS_KBRPERS_REALTIME";
public final static String IIS_KBSPERS_REALTIME = "IIS_KBSPERS_REALTIME";
public final static String IIS_L_REALTIME = "IIS_L_REALTIME";
public final static String IIS_R_REALTIME = "IIS_R_REALTIME";
public final static String IIS_RPERS_REALTIME = "IIS_RPERS_REALTIME";
public final static String IIS_S_REALTIME = "IIS_S_REALTIME";
public final static String IIS_HISTORICAL = "IIS_HISTORICAL";
public final static String IIS_CP_HISTORICAL = "IIS_CP_HISTORICAL";
public final static String IIS_KBRPERS_HISTORICAL = "IIS_KBRPERS_HISTORICAL";
public final static String IIS_KBSPERS_HISTORICAL = "IIS_KBSPERS_HISTORICAL";
public final static String IIS_L_HISTORICAL = "IIS_L_HISTORICAL";
public final static String IIS_R_HISTORICAL = "IIS_R_HISTORICAL";
public final static String IIS_RPERS_HISTORICAL = "IIS_RPERS_HISTORICAL";
/**
 * Value is "REALTIMETASKS", without the underscore the field name has. The bundle row is keyed by
 * this value, so a lookup with the text "REALTIME_TASKS" finds no page.
 */
public final static String REALTIME_TASKS = "REALTIMETASKS";
/**
 * These four task and archive keys map to pages in the util folder rather than to a server-type
 * folder.
 */
public final static String REPORT_TASKS = "REPORT_TASKS";
public final static String DAILY_REALTIME_TASKS = "DAILY_REALTIME_TASKS";
public final static String ARCHIVES = "ARCHIVES";
/**
 * System keys: SYSTEM_F_REALTIME and SYSTEM_FS_REALTIME have no historical counterpart.
 */
public final static String SYSTEM_REALTIME = "SYSTEM_REALTIME";
public final static String SYSTEM_CPUS_REALTIME = "SYSTEM_CPUS_REALTIME";
public final static String SYSTEM_CPUT_REALTIME = "SYSTEM_CPUT_REALTIME";
public final static String SYSTEM_CPUU_REALTIME = "SYSTEM_CPUU_REALTIME";
public final static String SYSTEM_F_REALTIME = "SYSTEM_F_REALTIME";
public final static String SYSTEM_FS_REALTIME = "SYSTEM_FS_REALTIME";
public final static String SYSTEM_M_REALTIME = "SYSTEM_M_REALTIME";
public final static String SYSTEM_HISTORICAL = "SYSTEM_HISTORICAL";
public final static String SYSTEM_CPUS_HISTORICAL = "SYSTEM_CPUS_HISTORICAL";
public final static String SYSTEM_CPUT_HISTORICAL = "SYSTEM_CPUT_HISTORICAL";
public final static String SYSTEM_CPUU_HISTORICAL = "SYSTEM_CPUU_HISTORICAL";
public final static String SYSTEM_M_HISTORICAL = "SYSTEM_M_HISTORICAL";
/**
 * Value is "WASREALTIME", with no underscore, unlike the other WAS keys. As with REALTIME_TASKS,
 * only this exact value finds the bundle row.
 */
public final static String WAS_REALTIME = "WASREALTIME";
public final static String WAS_GENERAL_REALTIME = "WAS_GENERAL_REALTIME";
    public final static String WAS_DB_REALTIME = "WAS_DB_REALTIME";
    public final static String WAS_EJB_REALTIME = "WAS_EJB_REALTIME";
public final static String WAS_SERVLET_REALTIME = "WAS_SERVLET_REALTIME";
public final static String WAS_CONTAINER_REALTIME = "WAS_CONTAINER_REALTIME";
public final static String WAS_ORB_REALTIME = "WAS_ORB_REALTIME";
public final static String WAS_CONTAINER_AS_REALTIME = "WAS_CONTAINER_AS_REALTIME";
public final static String WAS_CONTAINER_IS_REALTIME = "WAS_CONTAINER_IS_REALTIME";
public final static String WAS_DB_CC_REALTIME = "WAS_DB_CC_REALTIME";
public final static String WAS_DB_CPM_REALTIME = "WAS_DB_CPM_REALTIME";
public final static String WAS_DB_CT_REALTIME = "WAS_DB_CT_REALTIME";
public final static String WAS_DB_CWT_REALTIME = "WAS_DB_CWT_REALTIME";
public final static String WAS_EJB_A_REALTIME = "WAS_EJB_A_REALTIME";
public final static String WAS_EJB_MC_REALTIME = "WAS_EJB_MC_REALTIME";
public final static String WAS_EJB_MRT_REALTIME = "WAS_EJB_MRT_REALTIME";
/**
 * WAS_S_REALTIME and WAS_S_HISTORICAL map to the WASStatus pages, so the JSP file name cannot be
 * built mechanically from the key.
 */
public final static String WAS_S_REALTIME = "WAS_S_REALTIME";
public final static String WAS_JVM_REALTIME = "WAS_JVM_REALTIME";
public final static String WAS_ORB_TAA_REALTIME = "WAS_ORB_TAA_REALTIME";
public final static String WAS_ORB_TAN_REALTIME = "WAS_ORB_TAN_REALTIME";
public final static String WAS_ORB_TC_REALTIME = "WAS_ORB_TC_REALTIME";
public final static String WAS_ORB_TPM_REALTIME = "WAS_ORB_TPM_REALTIME";
public final static String WAS_SERVLET_L_REALTIME = "WAS_SERVLET_L_REALTIME";
public final static String WAS_SERVLET_R_REALTIME = "WAS_SERVLET_R_REALTIME";
public final static String WAS_SERVLET_RT_REALTIME = "WAS_SERVLET_RT_REALTIME";
/**
 * The WAS historical keys are declared in a different order from the realtime ones and from their
 * bundle rows. Each realtime WAS key still has a historical key with the same middle part, for
 * example WAS_DB_CT_REALTIME and WAS_DB_CT_HISTORICAL.
 */
public final static String WAS_HISTORICAL = "WAS_HISTORICAL";
public final static String WAS_CONTAINER_HISTORICAL = "WAS_CONTAINER_HISTORICAL";
public final static String WAS_CONTAINER_AS_HISTORICAL = "WAS_CONTAINER_AS_HISTORICAL";
public final static String WAS_CONTAINER_IS_HISTORICAL = "WAS_CONTAINER_IS_HISTORICAL";
public final static String WAS_DB_HISTORICAL = "WAS_DB_HISTORICAL";
public final static String WAS_DB_CC_HISTORICAL = "WAS_DB_CC_HISTORICAL";
public final static String WAS_DB_CPM_HISTORICAL = "WAS_DB_CPM_HISTORICAL";
public final static String WAS_DB_CT_HISTORICAL = "WAS_DB_CT_HISTORICAL";
public final static String WAS_DB_CWT_HISTORICAL = "WAS_DB_CWT_HISTORICAL";
public final static String WAS_EJB_HISTORICAL = "WAS_EJB_HISTORICAL";
public final static String WAS_EJB_A_HISTORICAL = "WAS_EJB_A_HISTORICAL";
public final static String WAS_EJB_MC_HISTORICAL = "WAS_EJB_MC_HISTORICAL";
public final static String WAS_EJB_MRT_HISTORICAL = "WAS_EJB_MRT_HISTORICAL";
public final static String WAS_GENERAL_HISTORICAL = "WAS_GENERAL_HISTORICAL";
public final static String WAS_S_HISTORICAL = "WAS_S_HISTORICAL";
public final static String WAS_JVM_HISTORICAL = "WAS_JVM_HISTORICAL";
public final static String WAS_ORB_HISTORICAL = "WAS_ORB_HISTORICAL";
public final static String WAS_ORB_TAA_HISTORICAL = "WAS_ORB_TAA_HISTORICAL";
public final static String WAS_ORB_TAN_HISTORICAL = "WAS_ORB_TAN_HISTORICAL";
public final static String WAS_ORB_TC_HISTORICAL = "WAS_ORB_TC_HISTORICAL";
public final static String WAS_ORB_TPM_HISTORICAL = "WAS_ORB_TPM_HISTORICAL";
public final static String WAS_SERVLET_HISTORICAL = "WAS_SERVLET_HISTORICAL";
public final static String WAS_SERVLET_L_HISTORICAL = "WAS_SERVLET_L_HISTORICAL";
public final static String WAS_SERVLET_R_HISTORICAL = "WAS_SERVLET_R_HISTORICAL";
public final static String WAS_SERVLET_RT_HISTORICAL = "WAS_SERVLET_RT_HISTORICAL";
/**
 * The last four keys have no REALTIME or HISTORICAL suffix. The first three map to lower-case
 * pages in the wsm folder.
 */
public final static String SELECTJOBSVIEW = "SELECTJOBSVIEW";
public final static String SELECTENDPOINTSVIEW = "SELECTENDPOINTSVIEW";
public final static String RTGRAPHVIEW = "RTGRAPHVIEW";
/**
 * Maps to the sireports folder's index.jsp rather than to a page named after the key.
 */
public final static String SIREPORTSVIEW = "SIREPORTSVIEW";


}
