package com.syrerio.xtela.core.ui.web.task;

import com.syrerio.xtela.core.task.Task;

/**
 * A workflow bean: validated data that is also filled from, and stored into, a task.
 */
public interface IWorkflowData extends IValidatedData
{
	/**
	 * Stores the task's data in the bean.
	 * @param task Task to be stored in the bean.
	 */
	void setData( Task task );
	
	/**
	 * Populates the bean from the task, for data that does
	 * not come from the HTTPServletRequest.
	 */
	void populate( Task task );
}
