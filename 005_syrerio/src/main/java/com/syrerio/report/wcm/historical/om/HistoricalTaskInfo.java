package com.syrerio.report.wcm.historical.om;

import com.syrerio.report.wcm.om.ReportInfo;

import java.util.ArrayList;

/**
 * Holds, for one task, the distinct report types (strings) and the endpoints
 * (HistoricalEndpointInfo) that have historical report data.
 */
public class HistoricalTaskInfo implements ReportInfo{

    private ArrayList reportTypeList;
    private ArrayList endpointList;

    //To hold varying amounts of non-ID information for the topo.
    private String request = "";

    /**
     * Both lists are stored as passed, so later changes by the caller show through the getters.
     */
    public HistoricalTaskInfo(ArrayList rtl, ArrayList el) {
        this.endpointList = el;
        this.reportTypeList = rtl;
    }

    /**
     * Returns the reportTypeList.
     * @return ArrayList
     */
    public ArrayList getReportTypeList() {
        return reportTypeList;
    }

    /**
     * Returns the endpointList.
     * @return ArrayList
     */
    public ArrayList getEndpointList() {
        return endpointList;
    }

    /**
     * Returns the request.
     * @return String
     */
    public String getRequest() {
        return request;
    }

    /**
     * Sets the request.
     * @param request The request to set
     */
    public void setRequest(String request) {
        // request starts as an empty string; passing null here makes getRequest return null.
        this.request = request;
    }
    
}
