/*
 * Serves the STIR download page: execute copies the request's parameters into a UIParameters view
 * bean, which the DOWNLOADSTIR view renders. Access requires the STIR downloadTransactionRecorder
 * permission.
 */
package com.syrerio.xtela.stm.ui.web.task;

import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.core.ui.web.view.IView;

public class DownloadSTIR extends UITask
{
	private UIParameters theBean = new UIParameters();

	public Object getViewBean()
	{
		return theBean;
	}

	public IView getView()
	{
		return new DefaultUIView("DOWNLOADSTIR");
	}

	public PermissionFacade getPermission() {
		return new PermissionFacade("STIR", "downloadTransactionRecorder");
    }

	public void execute()
	{
		// Copies this request's parameter map into the bean that getViewBean hands to the view.
		theBean.setMap(parameters.getMap());

		if(theBean.isPersist())
		{
		}
	}
}
