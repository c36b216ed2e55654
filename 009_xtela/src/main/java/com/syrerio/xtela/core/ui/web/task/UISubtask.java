package com.syrerio.xtela.core.ui.web.task;

/**
 * UISubtask represents a single Subtask, or Point of Decision, 
 * in a multi-subtask workflow. 
 * 
 */
public abstract class UISubtask	extends UITask	implements ISubtask
{
	/**
	 * Sets the variables which determine the next Subtask
	 * in the workflow and executes that Subtask.
	 * 
	 */
	public void setToNext()
	{
		// The workflow comes from the user state in the context, so the context must be set before
		// this runs.
		WorkflowUITask wf = getWorkflow();
		// The next subtask is chosen by name from the "nexttask" request input.
		UISubtask next = 
			wf.getUISubtaskForName(super.parameters.getInputProperty("nexttask"));

		
		((UITask)next).setContext(context);
		// The next subtask shares this task's context and becomes the workflow's current task
		// before it fills its bean.
		wf.setCurrentUITask(next);
		// populateBean runs before the view and bean are copied, so this task hands back whatever
		// the next subtask set.
		next.populateBean();
  		    		
  		((UITask)this).setView(((UITask)next).getView());
  		((UITask)this).setViewBean(((UITask)next).getViewBean());
	} // end setToNext
	
	
	/**
	 * Gets the parent WorkflowUITask.
	 * 
	 * @return the workflow task held by the current user state.
	 */
	public WorkflowUITask getWorkflow()
	{
		return super.context.getUserState().getWorkflow();
	} // end getWorkflow


    public String getTabNameKey()
    {
        return "";
    } // end getTabNameKey


    public String getTabBundleName()
    {
        return "com.syrerio.xtela.core.ui.resources.UniversalResourceBundle";
    } // end getTabBundleName


    /**
     * Overridden to return permission from parent workflow task.
     * 
     * @return permission object allowing the user to operate this task,
     * or null if there is no parent workflow.
     */
    public PermissionFacade getPermission()	{
        // With no workflow in the user state this returns null, and isAuth then denies access
        // because the permission list is empty.
        UITask wf = getWorkflow();
        if (wf == null)
        {
            return null;
        }

        return wf.getPermission();
    }
    
	/**
	 * Populates the Subtask with any presentation and behaviour that is 
	 * appropriate for this Subtask.
	 */
	public abstract void populateBean();
	
} // end UISubtask
