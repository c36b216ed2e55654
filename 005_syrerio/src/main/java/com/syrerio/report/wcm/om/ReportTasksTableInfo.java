/*
 * Groups report beans under one task's ID, name, description and type. The constructor creates the
 * list and adds its ReportInfo argument, so the list has at least one entry, possibly null, once
 * built. addReportInfo appends without checking for duplicates or nulls.
 */
package com.syrerio.report.wcm.om;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the report bean class for a table of tasks in the WCM Reports.
 */
public class ReportTasksTableInfo {

    private String taskID;

    private String taskName;

    private String taskDesc;

    private String taskType;

    private List reportInfoList;

    public ReportTasksTableInfo(String taskID,
                              String taskName,
                              String taskDesc,
                              String taskType,
                              ReportInfo reportInfo){


        this.taskID = taskID;
        this.taskName = taskName;
        this.taskDesc = taskDesc;
        this.taskType = taskType;

        // The list must exist before addReportInfo runs on the next line.
        reportInfoList = new ArrayList();
        addReportInfo(reportInfo); // add to our new list

    }

    public void addReportInfo(ReportInfo reportInfo){
        reportInfoList.add(reportInfo);
    }

    public String getTaskID(){
        return this.taskID;
    }

    public String getTaskName(){
        return this.taskName;
    }

    public String getTaskDesc(){

        return this.taskDesc;
    }

    public String getTaskType(){
        return this.taskType;
    }

    /**
     * Returns the internal list itself, so a caller's changes alter this object's contents.
     */
    public List getReportInfoList(){
        return this.reportInfoList;
    }
}
