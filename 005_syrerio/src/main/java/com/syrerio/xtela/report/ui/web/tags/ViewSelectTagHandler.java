/*
 * Supplies the option set for a selection list whose contents depend on a chosen view. A static
 * initializer fills eight key-to-value maps, one for each server family (Apache, system, IIS, WAS)
 * in each mode (real time or historical). Each map has a parallel list that fixes the display
 * order. setViewType stores the view name, and getMap and getKeySetIterator each compare that same
 * name against the eight known strings to pick the matching map or order list. The maps and lists
 * are static and shared by every instance; only viewType belongs to an instance.
 */
package com.syrerio.xtela.report.ui.web.tags;

import com.syrerio.xtela.core.ui.web.tags.AbstractLocalizedListSelectionTagHandler;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Each view type is answered from a pair of static structures: a TreeMap of option key to value,
 * and a Vector holding the same keys in the order they should appear.
 */
public class ViewSelectTagHandler extends AbstractLocalizedListSelectionTagHandler
{

    /**
     * Key-to-value tables, one per view type. TreeMap sorts its keys by String natural order,
     * which is why separate order lists are kept below.
     */
    private static final Map apacheRTValues          = new TreeMap();
    private static final Map apacheHValues           = new TreeMap();
    private static final Map systemRTValues          = new TreeMap();
    private static final Map systemHValues           = new TreeMap();
    private static final Map iisRTValues             = new TreeMap();
    private static final Map iisHValues              = new TreeMap();
    private static final Map wasRTValues             = new TreeMap();
    private static final Map wasHValues              = new TreeMap();

    /**
     * Each order list holds exactly the keys of the map with the same prefix, in display order.
     * Adding a key to a map without adding it to the matching list, or the reverse, makes the two
     * getters disagree.
     */
    private static final List apacheRTOrder          = new Vector();
    private static final List apacheHOrder           = new Vector();
    private static final List systemRTOrder          = new Vector();
    private static final List systemHOrder           = new Vector();
    private static final List iisRTOrder             = new Vector();
    private static final List iisHOrder              = new Vector();
    private static final List wasRTOrder             = new Vector();
    private static final List wasHOrder              = new Vector();

    /**
     * Selected view name, null until setViewType runs. Both getters call equals on it, so calling
     * either one first throws NullPointerException.
     */
    private              String viewType             = null;

    /**
     * Runs once at class load, before any instance exists, and fills each map together with its
     * order list.
     */
    static
    {
        // Real-time Apache options. Values such as LOGINS and REQUESTS recur in the IIS tables, so
        // a value alone does not identify the server family.
        apacheRTValues.put("ApacheKBperSRealTime","KILOBYTES_TRANSFERRED_PER_SECOND");
        apacheRTValues.put("ApacheLRealTime","LOGINS");
        apacheRTValues.put("ApacheRRealTime","REQUESTS");
        apacheRTValues.put("ApacheRperSRealTime","REQUESTS_PER_SECOND");
        apacheRTValues.put("ApacheSRealTime","STATUS");

        // Here insertion order matches the TreeMap's sorted key order, but it is this list, not
        // the map, that decides what is shown first.
        apacheRTOrder.add("ApacheKBperSRealTime");
        apacheRTOrder.add("ApacheLRealTime");
        apacheRTOrder.add("ApacheRRealTime");
        apacheRTOrder.add("ApacheRperSRealTime");
        apacheRTOrder.add("ApacheSRealTime");

        // Every historical table ends with an ARCHIVES entry that maps to itself and carries no
        // family prefix.
        apacheHValues.put("ApacheKBperSHistorical", "KILOBYTES_TRANSFERRED_PER_SECOND");
        apacheHValues.put("ApacheLHistorical", "LOGINS");
        apacheHValues.put("ApacheRHistorical", "REQUESTS");
        apacheHValues.put("ApacheRperSHistorical", "REQUESTS_PER_SECOND");
        apacheHValues.put("ARCHIVES", "ARCHIVES");
        
        // This shows why the order lists exist. In the TreeMap, "ARCHIVES" sorts before
        // "ApacheKBperSHistorical" because 'R' (82) is less than 'p' (112), yet this list places
        // it last.
        apacheHOrder.add("ApacheKBperSHistorical");
        apacheHOrder.add("ApacheLHistorical");
        apacheHOrder.add("ApacheRHistorical");
        apacheHOrder.add("ApacheRperSHistorical");
        apacheHOrder.add("ARCHIVES");
        
        // System real time has six entries, including the two file entries that the historical
        // table lacks.
        systemRTValues.put("SystemCPUSRealTime","CPU_UTILIZATION_SYSTEM");
        systemRTValues.put("SystemCPUTRealTime","CPU_UTILIZATION_TOTAL");
        systemRTValues.put("SystemCPUURealTime","CPU_UTILIZATION_USER");
        systemRTValues.put("SystemFRealTime", "FILE_MONITORS");
        systemRTValues.put("SystemFSRealTime", "FILE_SYSTEM");
        systemRTValues.put("SystemMRealTime", "MEMORY_UTILIZATION");

        systemRTOrder.add("SystemCPUSRealTime");
        systemRTOrder.add("SystemCPUTRealTime");
        systemRTOrder.add("SystemCPUURealTime");
        systemRTOrder.add("SystemFRealTime");
        systemRTOrder.add("SystemFSRealTime");
        systemRTOrder.add("SystemMRealTime");

        // Holds only the CPU and memory keys plus ARCHIVES, so the historical system view offers
        // five options against six in real time.
        systemHValues.put("SystemCPUSHistorical","CPU_UTILIZATION_SYSTEM");
        systemHValues.put("SystemCPUTHistorical","CPU_UTILIZATION_TOTAL");
        systemHValues.put("SystemCPUUHistorical","CPU_UTILIZATION_USER");
        systemHValues.put("SystemMHistorical","MEMORY_UTILIZATION");
        systemHValues.put("ARCHIVES","ARCHIVES");

        systemHOrder.add("SystemCPUSHistorical");
        systemHOrder.add("SystemCPUTHistorical");
        systemHOrder.add("SystemCPUUHistorical");
        systemHOrder.add("SystemMHistorical");
        systemHOrder.add("ARCHIVES");

        // The IIS real-time table has twelve entries, including the ASP ones; none of the ASP keys
        // has a historical counterpart.
        iisRTValues.put("IISASPEperSRealTime","ASP_ERRORS_PER_SECOND");
        iisRTValues.put("IISASPMARealTime","ASP_MEMORY_ALLOCATION");
        iisRTValues.put("IISASPRRealTime", "ASP_REQUESTS");
        iisRTValues.put("IISASPTRealTime", "ASP_TRANSACTIONS");
        iisRTValues.put("IISASPTperSRealTime", "ASP_TRANSACTIONS_PER_SECOND");
        iisRTValues.put("IISCPRealTime", "CACHE_HIT_PERCENTAGE");
        iisRTValues.put("IISKBRperSRealTime", "BYTES_RECEIVED_PER_SECOND");
        iisRTValues.put("IISKBSperSRealTime", "BYTES_SENT_PER_SECOND");
        iisRTValues.put("IISLRealTime", "LOGINS");
        iisRTValues.put("IISRRealTime", "REQUESTS");
        iisRTValues.put("IISRperSRealTime", "REQUESTS_PER_SECOND");
        iisRTValues.put("IISSRealTime", "STATUS");

        iisRTOrder.add("IISASPEperSRealTime");
        iisRTOrder.add("IISASPMARealTime");
        iisRTOrder.add("IISASPRRealTime");
        iisRTOrder.add("IISASPTRealTime");
        iisRTOrder.add("IISASPTperSRealTime");
        iisRTOrder.add("IISCPRealTime");
        iisRTOrder.add("IISKBRperSRealTime");
        iisRTOrder.add("IISKBSperSRealTime");
        iisRTOrder.add("IISLRealTime");
        iisRTOrder.add("IISRRealTime");
        iisRTOrder.add("IISRperSRealTime");
        iisRTOrder.add("IISSRealTime");

        // Seven historical IIS entries: the six non-ASP real-time metrics other than status, plus
        // ARCHIVES.
        iisHValues.put("IISCPHistorical", "CACHE_HIT_PERCENTAGE");
        iisHValues.put("IISKBRperSHistorical", "BYTES_RECEIVED_PER_SECOND");
        iisHValues.put("IISKBSperSHistorical", "BYTES_SENT_PER_SECOND");
        iisHValues.put("IISLHistorical", "LOGINS");
        iisHValues.put("IISRHistorical", "REQUESTS");
        iisHValues.put("IISRperSHistorical", "REQUESTS_PER_SECOND");
        iisHValues.put("ARCHIVES", "ARCHIVES");

        iisHOrder.add("IISCPHistorical");
        iisHOrder.add("IISKBRperSHistorical");
        iisHOrder.add("IISKBSperSHistorical");
        iisHOrder.add("IISLHistorical");
        iisHOrder.add("IISRHistorical");
        iisHOrder.add("IISRperSHistorical");
        iisHOrder.add("ARCHIVES");

        // Eighteen real-time WAS entries. WASStatusRealTime sits between the EJB and JVM keys and
        // has no historical counterpart.
        wasRTValues.put("WASContainerASRealTime", "SERVLET_ACTIVE_SESSIONS");
        wasRTValues.put("WASContainerISRealTime", "SERVLET_INVALID_SESSIONS");
        wasRTValues.put("WASDBCCRealTime", "DATABASE_CONNECTIONS_CREATED");
        wasRTValues.put("WASDBCPMRealTime", "DATABASE_CONNECTION_PERCENT_MAX");
        wasRTValues.put("WASDBCTRealTime", "DATABASE_CONNECTION_THREADS");
        wasRTValues.put("WASDBCWTRealTime", "DATABASE_CONNECTION_WAIT_TIME");
        wasRTValues.put("WASEJBARealTime", "EJB_ALIVE");
        wasRTValues.put("WASEJBMCRealTime", "EJB_METHOD_CALLS");
        wasRTValues.put("WASEJBMRTRealTime", "EJB_METHOD_RESPONSE_TIME");
        wasRTValues.put("WASStatusRealTime", "STATUS");
        wasRTValues.put("WASJVMRealTime", "JVM");
        wasRTValues.put("WASORBTAARealTime", "ORB_THREADS_AVERAGE_ACTIVE");
        wasRTValues.put("WASORBTANRealTime", "ORB_THREADS_AVERAGE");
        wasRTValues.put("WASORBTCRealTime", "ORB_THREADS_CREATED");
        wasRTValues.put("WASORBTPMRealTime", "ORB_THREADS_PERCENT_MAX");
        wasRTValues.put("WASServletLRealTime", "SERVLETS_LOADED");
        wasRTValues.put("WASServletRRealTime", "SERVLET_REQUESTS");
        wasRTValues.put("WASServletRTRealTime", "SERVLET_RESPONSE_TIME");

        wasRTOrder.add("WASContainerASRealTime");
        wasRTOrder.add("WASContainerISRealTime");
        wasRTOrder.add("WASDBCCRealTime");
        wasRTOrder.add("WASDBCPMRealTime");
        wasRTOrder.add("WASDBCTRealTime");
        wasRTOrder.add("WASDBCWTRealTime");
        wasRTOrder.add("WASEJBARealTime");
        wasRTOrder.add("WASEJBMCRealTime");
        wasRTOrder.add("WASEJBMRTRealTime");
        wasRTOrder.add("WASStatusRealTime");
        wasRTOrder.add("WASJVMRealTime");
        wasRTOrder.add("WASORBTAARealTime");
        wasRTOrder.add("WASORBTANRealTime");
        wasRTOrder.add("WASORBTCRealTime");
        wasRTOrder.add("WASORBTPMRealTime");
        wasRTOrder.add("WASServletLRealTime");
        wasRTOrder.add("WASServletRRealTime");
        wasRTOrder.add("WASServletRTRealTime");

        // Historical WAS mirrors real time without status and adds ARCHIVES, which again gives
        // eighteen entries.
        wasHValues.put("WASContainerASHistorical","SERVLET_ACTIVE_SESSIONS");
        wasHValues.put("WASContainerISHistorical","SERVLET_INVALID_SESSIONS");
        wasHValues.put("WASDBCCHistorical","DATABASE_CONNECTIONS_CREATED");
        wasHValues.put("WASDBCPMHistorical","DATABASE_CONNECTION_PERCENT_MAX");
        wasHValues.put("WASDBCTHistorical","DATABASE_CONNECTION_THREADS");
        wasHValues.put("WASDBCWTHistorical","DATABASE_CONNECTION_WAIT_TIME");
        wasHValues.put("WASEJBAHistorical","EJB_ALIVE");
        wasHValues.put("WASEJBMCHistorical","EJB_METHOD_CALLS");
        wasHValues.put("WASEJBMRTHistorical","EJB_METHOD_RESPONSE_TIME");
        wasHValues.put("WASJVMHistorical","JVM");
        wasHValues.put("WASORBTAAHistorical","ORB_THREADS_AVERAGE_ACTIVE");
        wasHValues.put("WASORBTANHistorical","ORB_THREADS_AVERAGE");
        wasHValues.put("WASORBTCHistorical","ORB_THREADS_CREATED");
        wasHValues.put("WASORBTPMHistorical","ORB_THREADS_PERCENT_MAX");
        wasHValues.put("WASServletLHistorical","SERVLETS_LOADED");
        wasHValues.put("WASServletRHistorical","SERVLET_REQUESTS");
        wasHValues.put("WASServletRTHistorical","SERVLET_RESPONSE_TIME");
        wasHValues.put("ARCHIVES", "ARCHIVES");

        wasHOrder.add("WASContainerASHistorical");
        wasHOrder.add("WASContainerISHistorical");
        wasHOrder.add("WASDBCCHistorical");
        wasHOrder.add("WASDBCPMHistorical");
        wasHOrder.add("WASDBCTHistorical");
        wasHOrder.add("WASDBCWTHistorical");
        wasHOrder.add("WASEJBAHistorical");
        wasHOrder.add("WASEJBMCHistorical");
        wasHOrder.add("WASEJBMRTHistorical");
        wasHOrder.add("WASJVMHistorical");
        wasHOrder.add("WASORBTAAHistorical");
        wasHOrder.add("WASORBTANHistorical");
        wasHOrder.add("WASORBTCHistorical");
        wasHOrder.add("WASORBTPMHistorical");
        wasHOrder.add("WASServletLHistorical");
        wasHOrder.add("WASServletRHistorical");
        wasHOrder.add("WASServletRTHistorical");
        wasHOrder.add("ARCHIVES");
    }

    /**
     * Only delegates to the parent constructor; viewType starts out null.
     */
    public ViewSelectTagHandler()
    {
        super();
    }

    /**
     * Fixed bundle base name, the same for every view type.
     */
    public String getBundleName()
    {
        return "com.syrerio.xtela.report.ui.resources.ReportResourceBundle";
    }

    /**
     * Must run before getMap or getKeySetIterator. The string must match one of the eight names
     * checked there exactly, including case, because equals is used.
     */
    public void setViewType(String viewType)
    {
        this.viewType = viewType;
    }

    /**
     * Resolves viewType to its table through an if-else chain over the eight names. For example,
     * "IISHistorical" yields iisHValues, which has seven entries.
     */
    public Map getMap()
    {
        // Default for unmatched names: a fresh empty TreeMap, so an unknown view type gives no
        // options rather than an error.
        Map map = new TreeMap();

        if (viewType.equals("ApacheRealTime"))
        {
            // Returns the static table itself, not a copy, so any change a caller makes to it is
            // seen by every later instance.
            map = apacheRTValues;
        }
        else if (viewType.equals("ApacheHistorical"))
        {
            map = apacheHValues;
        }
        else if (viewType.equals("SystemRealTime"))
        {
            map = systemRTValues;
        }
        else if (viewType.equals("SystemHistorical"))
        {
            map = systemHValues;
        }
        else if (viewType.equals("IISRealTime"))
        {
            map = iisRTValues;
        }
        else if (viewType.equals("IISHistorical"))
        {
            map = iisHValues;
        }
        else if (viewType.equals("WASRealTime"))
        {
            map = wasRTValues;
        }
        else if (viewType.equals("WASHistorical"))
        {
            map = wasHValues;
        }

        return map;
    }

    /**
     * Uses the same eight-way chain as getMap, so keys and values come from a matching pair. Both
     * chains must be updated together when a view type is added.
     */
    public Iterator getKeySetIterator()
    {
        // Empty fallback, so an unknown name yields an iterator with no elements, matching the
        // empty map from getMap.
        List list = new Vector();

        if (viewType.equals("ApacheRealTime"))
        {
            list = apacheRTOrder;
        }
        else if (viewType.equals("ApacheHistorical"))
        {
            list = apacheHOrder;
        }
        else if (viewType.equals("SystemRealTime"))
        {
            list = systemRTOrder;
        }
        else if (viewType.equals("SystemHistorical"))
        {
            list = systemHOrder;
        }
        else if (viewType.equals("IISRealTime"))
        {
            list = iisRTOrder;
        }
        else if (viewType.equals("IISHistorical"))
        {
            list = iisHOrder;
        }
        else if (viewType.equals("WASRealTime"))
        {
            list = wasRTOrder;
        }
        else if (viewType.equals("WASHistorical"))
        {
            list = wasHOrder;
        }

        // Iterates the shared static Vector in insertion order. For example, "ApacheRealTime"
        // gives five keys starting at ApacheKBperSRealTime.
        return list.iterator();
    }
}
