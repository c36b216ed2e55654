package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringTaskParameters;
import com.syrerio.xtela.core.ui.constants.IWorkflowHTTPConstants;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UISubtask;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.logging.ui.LogService;

/**
 * WebsphereMonitoringServletConstraintsSubtask.java
 * 
 * This task fetches and initializes the panels used to set WebSphere servlet monitoring
 * constraints
 */

public class WebsphereMonitoringServletConstraintsSubtask extends UISubtask implements IWorkflowHTTPConstants
{

    public WebsphereMonitoringServletConstraintsSubtask() 
    {
        super();
        // This sets the view and an empty bean so the subtask can be shown before execute runs.
        initializeViews();
    }

    /**
     * Gets the name of the tab for the subtask.
     * @return The name of the tab for the subtask
     */
    public String getTabNameKey()
    {
        return "TAB_NAME_WEBSPHERE_SERVLET_CONSTRAINTS";
    }

    /**
     * Gets the bundle name for this subtask.
     * @return The bundle name for the subtask
     */
    public String getTabBundleName()
    {
        return "com.syrerio.xtela.wcm.ui.resources.WCMResourceBundle";
    }

    /**
     * Initialize views
     */
    public void initializeViews()
    {
        super.setView(new DefaultUIView("WEBSPHEREMONITORSERVLETCONSTRAINTSVIEW"));
        super.setViewBean(new WebsphereMonitoringServletData());
    }

    /**
     * Gets the parameters instance for this subtask.
     * @return An instance of WebsphereMonitoringServletData
     */
    public UIParameters getParametersInstance()
    {
        return new WebsphereMonitoringServletData();
    }

    /**
     * Populates the view parameters bean for this subtask.
     */
    public void populateBean()
    {
        WebsphereMonitoringServletData bean = (WebsphereMonitoringServletData)getWorkflow().getBean(this);
        // When the workflow holds no bean for this subtask, an empty one is shown instead.
        if(bean != null)
        {
            super.setViewBean(bean);
        }
        else
        {
            super.setViewBean(new WebsphereMonitoringServletData());
        }
    }

    /**
     * Executes the action for this subtask.
     *
     * On save the bean is written into the workflow's job constraints, parameters and
     * event priority list; on populate these are loaded from the database by job UUID
     * and shown in the view; on clear an empty bean is set; otherwise the panel is
     * initialized.
     */
    public void execute()
    {

        // This cast is outside the try, so a workflow of another type makes execute throw
        // ClassCastException.
        WorkflowUITask workflow = (WebsphereMonitoringWorkflow)getWorkflow();
        WebsphereMonitoringServletData Ucparam = (WebsphereMonitoringServletData)parameters;

        WebsphereMonitoringTaskParameters params = null;
        WebsphereMonitoringTaskConstraints constraints = null;
        EventPriorityList priorities = null;

        // use the workflow's job objects, or new ones when missing or of another type
        try
        {
            constraints = (WebsphereMonitoringTaskConstraints)workflow.getJobConstraints();
            if (constraints == null)
                constraints = new WebsphereMonitoringTaskConstraints();

            params = (WebsphereMonitoringTaskParameters)workflow.getJobParameters();
            if (params == null)
                params = new WebsphereMonitoringTaskParameters();

            priorities = workflow.getJobEventPriorityList();
            if (priorities == null)
                priorities = new EventPriorityList();
        }
        catch (ClassCastException cce)
        {

            // All three objects are replaced together, discarding any that were already read, so
            // workflow objects and new objects are never mixed.
            constraints = new WebsphereMonitoringTaskConstraints();
            params = new WebsphereMonitoringTaskParameters();
            priorities = new EventPriorityList();
        }

        // view = save (no reset)
        if(Ucparam.isPersist())
        {
            // Bean values are copied into the objects before they are stored on the workflow.
            // Nothing is written to the database here.
            Ucparam.populate(params, constraints, priorities);
            workflow.setJobConstraints(constraints);
            workflow.setJobParameters(params);
            workflow.setJobEventPriorityList(priorities);
            workflow.setBean(this, Ucparam);
            super.setViewBean(Ucparam);

            // Only a save moves on to the next panel; the other branches stay on this one.
            super.setToNext();
        }
        // view =  populate (from db)
        else if(Ucparam.isPopulate())
        {
            // The objects obtained above are discarded. This branch builds fresh ones for the job
            // UUID held in the bean.
            String dbuuid = Ucparam.getJobUUID();
            constraints = new WebsphereMonitoringTaskConstraints(dbuuid);
            params = new WebsphereMonitoringTaskParameters(dbuuid);
            priorities = new EventPriorityList(dbuuid);
            // get it from db and present
            try
            {
                // The objects load in this order. If one sync throws, the later ones are skipped
                // and setData is not called, so the bean keeps its earlier values with the error
                // key added.
                constraints.sync();		//Loads the task constraints from the database
                params.sync();
                priorities.sync();
                Ucparam.setData(params, constraints, priorities);

            }
            catch(XtelaDBException ex)
            {
                Ucparam.addErrorKey("BWAUG0001E");
                if (LogService.isLogging)
                    LogService.exceptionMessage(this, "execute()", ex, "BWAUG0001E");
            }
            finally
            {
                // This runs whether or not loading failed, so the error key reaches the view.
                workflow.setBean(this, Ucparam);
                super.setViewBean(Ucparam);
            }
        }
        // view = clear
        else if(Ucparam.isClear())
        {
            // The old bean is dropped along with its values and error keys.
            Ucparam = new WebsphereMonitoringServletData();
            workflow.setBean(this, Ucparam);
            super.setViewBean(Ucparam);
        }
        // just initialize the panel
        else
        {

            // The workflow gets one fresh bean and initializeViews sets another, so the view bean
            // is not the instance stored on the workflow.
            workflow.setBean(this, new WebsphereMonitoringServletData());
            initializeViews();
        }
    }
}
