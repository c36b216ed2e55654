/*
 * Holds the form values of a real-time graph request: an application type and untyped lists of
 * selected endpoints and jobs.
 */
package com.syrerio.xtela.report.ui.bean.wsm;

import java.util.ArrayList;
import java.util.List;

public class RTGraphParameters {

    // Form Fields
    private String appType="";
    private List selectedEndpoints = new ArrayList();
    private List selectedJobs = new ArrayList();

    public RTGraphParameters() {
    }

    /**
     * Setters store the given reference itself, so passing null replaces the empty default and the
     * getter then returns null.
     */
    public void setSelectedJobs(List selectedJobs) {
        this.selectedJobs=selectedJobs;
    }

    public List getSelectedJobs() {
        return selectedJobs;
    }

    public void setAppType(String appType) {
        this.appType=appType;
    }

    public String getAppType() {
        return appType;
    }

    public void setSelectedEndpoints(List selectedEndpoints) {
        this.selectedEndpoints = selectedEndpoints;
    }

    public List getSelectedEndpoints() {
        return selectedEndpoints;
    }


}
