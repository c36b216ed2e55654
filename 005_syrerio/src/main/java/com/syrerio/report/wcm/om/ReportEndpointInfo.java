package com.syrerio.report.wcm.om;

/**
* This is the data bean class for WCM Reports. The even though we are trying
* to make this class generically named for other types of report, it is only
* being used by WCMReports for now.
*/
public class ReportEndpointInfo implements ReportInfo {
    /**
     * Integer status filters, while the status field below is a String. DOWN_STATUS and UP_STATUS
     * have the same numbers as StatusTypes.DOWN and UP.
     */
    public static final int ALL_STATUS        = 0;
    public static final int DOWN_STATUS       = 1;
    public static final int UP_STATUS         = 2;

    // We use two ways to denote an endpoint - id and name. The actual storage
    // in the database is based on the endpoint id. This is so that we don't
    // lose data on name changes.
    private String endpointID;
    private String endpointName;

    // This date is Java argument for the Date.
    private long xmlDate;

    //status for the endpoint
    private String status;

    // Request from the browser for this reports.
    private String request;

    /**
     * The request is not set here and stays null until setRequest is called.
     */
    public ReportEndpointInfo(String endpointID,
                              String endpointName,
                              long xmlDate,
                              String status) {
        this.endpointID = endpointID;
        this.endpointName = endpointName;
        this.xmlDate = xmlDate;
        this.status = status;
    }

    public String getEndpointID(){
        return this.endpointID;
    }

    public String getEndpointName(){
        return this.endpointName;
    }

    public String getRequest(){
        return this.request;
    }

    public void setRequest(String request){
        this.request = request;
    }

    public long getXMLDate(){
        return this.xmlDate;
    }

    public String getStatus(){
        return this.status;
    }

}
