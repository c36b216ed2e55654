/*
 * Pairs an endpoint's ID with its display name, read-only after construction; the historical task
 * query builds one for each distinct endpoint row that has archived report data.
 */
package com.syrerio.report.wcm.historical.om;

public class HistoricalEndpointInfo{

    private String endpointID;
    private String endpointName;
    
    /**
     * Stores both arguments as given, with no null or empty check.
     */
    public HistoricalEndpointInfo(String eid, String name){
        this.endpointID = eid;
        this.endpointName = name;
    }

    /**
     * Returns the endpointName.
     * @return String
     */
    public String getEndpointName() {
        return endpointName;
    }

    /**
     * Returns the endpointID.
     * @return String
     */
    public String getEndpointID() {
        return endpointID;
    }
}
