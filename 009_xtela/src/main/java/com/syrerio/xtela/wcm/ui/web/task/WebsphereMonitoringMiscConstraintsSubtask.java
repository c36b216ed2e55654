package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringTaskParameters;
import com.syrerio.xtela.core.ui.constants.IWorkflowHTTPConstants;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UISubtask;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.task.UITaskInfo;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;

/**
 * <code>WebsphereMonitoringMiscConstraintsSubtask</code>
 * 
 * @see UISubtask
 */
public class WebsphereMonitoringMiscConstraintsSubtask extends UISubtask implements IWorkflowHTTPConstants

{
	/**
	 * Create a <code>WebsphereMonitoringMiscConstraintsSubtask</code> object. 
	 */
	public WebsphereMonitoringMiscConstraintsSubtask() {
		super();
		// Builds the default view and an empty bean, so the panel can render before any action
		// runs.
		initializeViews();
	}

	/**
	 * <code>getTabNameKey</code> returns the name of this subtask to be used with nlname in the
	 * shared files, defined in message catalog.
	 * 
	 * @return String this object's list item key
	 */
	public String getTabNameKey() {
		return "TAB_NAME_WEBSPHERE_CONSTRAINTS";
	}
	
	/* (non-Javadoc)
	 * @see com.syrerio.xtela.core.ui.web.task.UITask#getTabBundleName()
	 */
	public String getTabBundleName() {
		return "com.syrerio.xtela.wcm.ui.resources.WCMResourceBundle";
	}

	/**
	 * <code>getParametersInstance</code> returns a WebsphereMonitoringMiscData object.
	 * 
	 * @return UIParameters an object to hold data pulled in from the HttpServletRequest
	 */
	public UIParameters getParametersInstance() {
		return new WebsphereMonitoringMiscData();
	}

	/**
	 * Pulls the bean out of the workflow data structure and sets it as the
	 * view bean if it exists, otherwise sets a new empty bean.
	 */
	public void populateBean() {
            // The workflow has no bean for this subtask until one is stored, so null falls back to
            // an empty bean.
            WebsphereMonitoringMiscData data = (WebsphereMonitoringMiscData) getWorkflow().getBean(this);
            if (data !=  null)
                setViewBean(data);
            else
                setViewBean(new WebsphereMonitoringMiscData());    
                
	}

	/**
	 * <code>initializeViews</code> sets the default view for the Misc Constraints panel.
	 */
	private void initializeViews() {

            setView(new DefaultUIView("WEBSPHEREMONITORCONSTRAINTSVIEW"));

		setViewBean(new WebsphereMonitoringMiscData());
	}

	/**
	 * <code>execute</code> handles the persist, populate and clear actions of the
	 * Misc Constraints panel. On persist it fills the job parameters, constraints and
	 * event priority list of the workflow from the bean and moves to the next task.
	 * 
	 * @see UITask 
	 */
	public void execute() {
    
    WebsphereMonitoringWorkflow workflow = 
	        (WebsphereMonitoringWorkflow)this.getWorkflow();
            
    WebsphereMonitoringMiscData bean = 
	        (WebsphereMonitoringMiscData)parameters;
		
                WebsphereMonitoringTaskConstraints constraints = null;
                WebsphereMonitoringTaskParameters params = null;
                EventPriorityList pList = null;
                // Missing workflow objects are replaced with new empty ones, so persist always has
                // targets to fill.
                try
                {
                    constraints = 
                        (WebsphereMonitoringTaskConstraints)workflow.getJobConstraints();
                    if (constraints == null)
                        constraints = new WebsphereMonitoringTaskConstraints();
                    
                    params = 
                        (WebsphereMonitoringTaskParameters)workflow.getJobParameters();
                    if (params == null)
                        params = new WebsphereMonitoringTaskParameters();
                    
                    pList = workflow.getJobEventPriorityList();
                    if (pList == null)
                        pList = new EventPriorityList();
                }
                catch(ClassCastException cce)
                {
                    constraints = new WebsphereMonitoringTaskConstraints();
                    params = new WebsphereMonitoringTaskParameters();
                    pList = new EventPriorityList();
                }
		
	        // were we called via persist button
	        if (bean.isPersist()) 
	        {
                    // The bean must be copied into the objects before they are stored; only
                    // persist moves on to the next task.
                    bean.populate(params, constraints, pList);
	            workflow.setJobConstraints(constraints);
                    workflow.setJobParameters(params);
                    workflow.setJobEventPriorityList(pList);
                    workflow.setBean(this,bean);
                    setViewBean(bean);
                    setToNext();	
	        }
				
                // were we called via populate button
	        else if (bean.isPopulate()) 
	        {
	            String uuid = bean.getJobUUID();
	            
	            // Populate ignores the workflow's objects and reloads all three from the database
	            // by the bean's job UUID.
	            constraints = new WebsphereMonitoringTaskConstraints(uuid);
	            params = new WebsphereMonitoringTaskParameters(uuid);
	            pList = new EventPriorityList(uuid);	            
	            try
                    {
                        // Syncs run in order, so a failure skips the later syncs and setData,
                        // leaving the bean's form values unchanged.
                        constraints.sync();
                        params.sync();
                        pList.sync();
                        bean.setData(params, constraints, pList);                              
		    } 
                    catch (XtelaDBException e) 
                    {
                        // Nothing will show up
	            } 
	            finally 
	            {
	               // Runs even after a database error, so the workflow and view always hold the
	               // current bean.
	               workflow.setBean(this, bean);
	               setViewBean(bean);
	            }	

	        // were we called via clear button
	        } 
                else if (bean.isClear()) 
                {
                    // Clear discards all entered values by swapping in a fresh bean.
                    WebsphereMonitoringMiscData newBean = new WebsphereMonitoringMiscData();
                    workflow.setBean(this, newBean);
                    setViewBean(newBean);
	        } 
                else 
                {
	            //user is tabbing back to this bean (not via button)
                    WebsphereMonitoringMiscData newBean = new WebsphereMonitoringMiscData();
	            // Tabbing back also discards earlier entries; initializeViews then sets a second
	            // fresh instance as the view bean.
	            workflow.setBean(this, newBean);
                    initializeViews();
                }
	}
	
    /**
     * Returns a task info with no entries.
     */
    public UITaskInfo getUITaskInfo() {
        // Two empty arrays mean this subtask contributes no task info entries.
        return new UITaskInfo(new String[0], new String[0]);
    }

}
