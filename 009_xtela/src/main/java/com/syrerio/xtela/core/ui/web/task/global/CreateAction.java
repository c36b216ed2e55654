package com.syrerio.xtela.core.ui.web.task.global;

import com.syrerio.xtela.core.ui.bean.global.ActionListBean;
import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;

/**
 * 
 * CreateAction shows the view for choosing which kind of action to create.
 * 
 *  
 */
public class CreateAction extends UITask
{
	ActionListBean bean = new ActionListBean();

	/**
	 * Constructor for CreateAction.
	 */
	public CreateAction()
	{
		super();
	}

	/**
	 * This UITask shows the create action view with the action list bean.
	 * 
	 */
	public void execute()
	{
		// This task only shows the chooser, so completion is always SUCCESS.
		Integer compValue = UIParameters.FAILED;
		Integer i = UIParameters.SUCCESS;

		//set the completion value
		parameters.setCompletionValue(i);

		setView(new DefaultUIView("CREATEACTIONVIEW"));
		setViewBean(bean);
	}
	public PermissionFacade getPermission()
	{
		// Same permission as CreateEmailAction.
		return new PermissionFacade("System", "createEventResponses");
	}

}
