package com.syrerio.report.wcm.om;

/**
 * A monitoring task of an endpoint as a report view lists it: the task's UUID and name and the
 * status of its newest report on the endpoint.
 */
public class EndpointTaskInfo {

    private String taskID;
    private String taskName;
    private String status;

    public EndpointTaskInfo(String taskID, String taskName, String status) {
        this.taskID = taskID;
        this.taskName = taskName;
        this.status = status;
    }

    public void print() {
        System.out.println("TaskID: " + taskID);
        System.out.println("TaskName: " + taskName);
        System.out.println("Status: " + status);
    }
}
