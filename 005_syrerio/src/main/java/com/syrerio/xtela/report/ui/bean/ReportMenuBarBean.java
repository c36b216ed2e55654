package com.syrerio.xtela.report.ui.bean;

import com.syrerio.report.wcm.om.WCMQuery;
import com.syrerio.xtela.report.ui.resources.ReportUIConstants;

import java.io.Serializable;
import java.sql.SQLException;

/**
 * ReportMenuBarBean The bean that contains the report menu bar information.
 * This bean has the following properties: - date - endpointID - realTime
 * (Boolean) - reportType - taskID - taskName - view - viewType
 * 
 *  
 */
public class ReportMenuBarBean implements ReportUIConstants, Serializable {

    /**
     * Every field starts as "" or false, so the getters never return null before update runs.
     */
    private String viewType = "";
    private String view = "";
    private String taskID = "";
    private String endpointID = "";
    private String reportType = "";
    private String date = "";
    private boolean isRealTime = false;

    public boolean isViewSelected( String currentView ) {
        String testView = view;
        if ( testView.equalsIgnoreCase( currentView ) ) {
            return true;
        }
        return false;
    }

    public String getEndpointID() {
        return endpointID;
    }

    public String getTaskID() {
        return taskID;
    }

    /**
     * @return The report type
     */
    public String getReportType() {
        return reportType;
    }

    public String getView() {
        return view;
    }

    public String getViewType() {
        return viewType;
    }

    /**
     * @return Returns the date.
     */
    public String getDate() {
        return date;
    }

    /**
     * @return Returns the isRealTime.
     */
    public boolean isRealTime() {
        return isRealTime;
    }

    /**
     * @return String that has the task name.
     */
    public String getTaskName() {
        // Each call runs a new database query. On SQLException the error is printed and "" is
        // returned instead of throwing.
        String name = "";
        WCMQuery portalNameQuery = new WCMQuery();

        try {
            name = portalNameQuery.getTaskName( taskID );
        } catch ( SQLException e ) {
            System.err.println( "Cannot retreive the task name for taskid " + taskID + "." );
            e.printStackTrace();
        }

        return name;
    }

    /**
     * Stores the current selection and derives the view type and whether the
     * view is real-time from the view name.
     */
    public void update( String endpointID, String taskID, String reportType, String view, String date ) {
        // Set the current endpointID, taskID, reportType, view and date.
        this.endpointID = endpointID;
        this.taskID = taskID;
        this.reportType = reportType;
        this.date = date;
        // All five values are stored before the view is tested. A null view is therefore stored,
        // and update then throws NullPointerException. Beyond that, the view name alone decides
        // viewType and isRealTime. Each nested test excludes one group: Apache real-time, Apache
        // historical, System real-time, System historical, IIS real-time, IIS historical, WAS
        // real-time. The else of the first group that holds the view sets the pair. Names are
        // compared case-sensitively.
        this.view = view;

        //Set if it is real-time or historical and the current task type.
        if ( !view.equals( "ApacheKBperSRealTime" ) && !view.equals( "ApacheLRealTime" ) && !view.equals( "ApacheRRealTime" )
                && !view.equals( "ApacheRperSRealTime" ) && !view.equals( "ApacheSRealTime" )  ) {
            // Not an Apache real-time view, check the other views.
            if ( !view.equals( "ApacheKBperSHistorical" ) && !view.equals( "ApacheLHistorical" ) && !view.equals( "ApacheRHistorical" )
                    && !view.equals( "ApacheRperSHistorical" ) ) {
                // Not APACHE Historical Report, check other Views
                
                if ( !view.equals( "SystemCPUSRealTime" ) && !view.equals( "SystemCPUTRealTime" ) && !view.equals( "SystemCPUURealTime" )
                        && !view.equals( "SystemFRealTime" ) && !view.equals( "SystemFSRealTime" ) && !view.equals( "SystemMRealTime" ) ) {
                    if ( !view.equals( "SystemCPUSHistorical" ) && !view.equals( "SystemCPUTHistorical" )
                            && !view.equals( "SystemCPUUHistorical" ) && !view.equals( "SystemMHistorical" ) ) {               
                        if ( !view.equals( "IISASPEperSRealTime" ) && !view.equals( "IISASPMARealTime" ) && !view.equals( "IISASPRRealTime" )
                                && !view.equals( "IISASPTRealTime" ) && !view.equals( "IISASPTperSRealTime" ) && !view.equals( "IISCPRealTime" )
                                && !view.equals( "IISKBRperSRealTime" ) && !view.equals( "IISKBSperSRealTime" )
                                && !view.equals( "IISLRealTime" ) && !view.equals( "IISRRealTime" ) && !view.equals( "IISRperSRealTime" )
                                && !view.equals( "IISSRealTime" ) ) {
                            // For example, "IISCPHistorical" passes the IIS real-time test and
                            // fails this one, giving viewType "IISHistorical" and isRealTime
                            // false.
                            if ( !view.equals( "IISCPHistorical" ) && !view.equals( "IISKBRperSHistorical" ) && !view.equals( "IISKBSperSHistorical" )
                                    && !view.equals( "IISLHistorical" ) && !view.equals( "IISRHistorical" ) && !view.equals( "IISRperSHistorical" ) ) {                               
                                // A new view must be added to its group's list here. A view is
                                // real-time only by appearing in a real-time list, not because of
                                // how its name ends.
                                if ( !view.equals( "WASContainerASRealTime" ) && !view.equals( "WASContainerISRealTime" ) && !view.equals( "WASDBCCRealTime" )
                                        && !view.equals( "WASDBCPMRealTime" ) && !view.equals( "WASDBCTRealTime" ) && !view.equals( "WASDBCWTRealTime" )
                                        && !view.equals( "WASEJBARealTime" ) && !view.equals( "WASEJBMCRealTime" ) && !view.equals( "WASEJBMRTRealTime" )
                                        && !view.equals( "WASStatusRealTime" ) && !view.equals( "WASJVMRealTime" ) && !view.equals( "WASORBTAARealTime" )
                                        && !view.equals( "WASORBTANRealTime" ) && !view.equals( "WASORBTCRealTime" ) && !view.equals( "WASORBTPMRealTime" )
                                        && !view.equals( "WASServletLRealTime" ) && !view.equals( "WASServletRRealTime" ) && !view.equals( "WASServletRTRealTime" ) ) {
                                        // WAS historical is the only group tested by membership. A
                                        // view in no group leaves viewType and isRealTime as the
                                        // previous update set them, or "" and false if there was
                                        // none.
                                        if ( view.equals( "WASContainerASHistorical" ) || view.equals( "WASContainerISHistorical" ) || view.equals( "WASDBCCHistorical" )
                                                || view.equals( "WASDBCPMHistorical" ) || view.equals( "WASDBCTHistorical" ) || view.equals( "WASDBCWTHistorical" )
                                                || view.equals( "WASEJBAHistorical" ) || view.equals( "WASEJBMCHistorical" ) || view.equals( "WASEJBMRTHistorical" )
                                                || view.equals( "WASStatusHistorical" ) || view.equals( "WASJVMHistorical" ) || view.equals( "WASORBTAAHistorical" )
                                                || view.equals( "WASORBTANHistorical" ) || view.equals( "WASORBTCHistorical" ) || view.equals( "WASORBTPMHistorical" )
                                                || view.equals( "WASServletLHistorical" ) || view.equals( "WASServletRHistorical" ) || view.equals( "WASServletRTHistorical" ) ) {
                                            isRealTime = false;
                                            // viewType is always the task prefix followed by
                                            // RealTime or Historical, matching isRealTime.
                                            viewType = "WASHistorical";
                                        }
                                    } else {
                                        // The view is real-time and WAS task
                                        isRealTime = true;
                                        viewType = "WASRealTime";
                                    }
                                } else {
                                    // The view is historical, and is an IIS Task
                                    isRealTime = false;
                                    viewType = "IISHistorical";
                                }
                            } else {
                                // The view is real-time and is an IIS task.
                                isRealTime = true;
                                viewType = "IISRealTime";
                            }
                        } else {
                            // The view is historical and the task is System.
                            isRealTime = false;
                            viewType = "SystemHistorical";
                        }
                    } else {
                        // The view is real-time and the task is System.
                        isRealTime = true;
                        viewType = "SystemRealTime";
                    }
                } else {
                    // The view is historical and the task is Apache.
                    isRealTime = false;
                    viewType = "ApacheHistorical";
                }
            } else {
                // The view is real-time and the task is Apache.
                isRealTime = true;
                viewType = "ApacheRealTime";
            }
        }// end if then

    } // update()
