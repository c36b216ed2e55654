package com.syrerio.xtela.report.ui.bean;

import com.syrerio.xtela.report.ui.util.RequestObject;

import java.io.Serializable;

/**
 * MenuItemBean This bean contains the information (task name and request
 * string) for a menu item.
 * 
 */
public class MenuItemBean implements Serializable {

    /**
     * Both fields are null after the no-argument constructor.
     */
    private String taskName;
    /**
     * Serializing this bean needs taskRequest to be null or a Serializable RequestObject.
     */
    private RequestObject taskRequest;

    public MenuItemBean() {
    }

    /*
     * The constructor.
     */
    public MenuItemBean( String taskName, RequestObject taskRequest ) {
        super();
        this.taskName = taskName;
        this.taskRequest = taskRequest;
    }
    
    public String getTaskName() {
        return taskName;
    }

    public void setTaskName( String taskName ) {
        this.taskName = taskName;
    }

    /**
     * @return Returns the taskRequest.
     */
    public RequestObject getTaskRequest() {
        return taskRequest;
    }

    /**
     * @param taskRequest The taskRequest to set.
     */
    public void setTaskRequest( RequestObject taskRequest ) {
        this.taskRequest = taskRequest;
    }
}
