/*
 * First tab of virtual-host workflows: it shows the endpoint and virtual host choice and writes
 * the submitted choice into a VirtualHostWorkflowUITask. execute always records the selected host
 * UUID. On persist it also stores the endpoints and the bean, then advances to the next tab.
 * Otherwise it redisplays the tab with the submitted values, for example after the host is
 * changed.
 */
package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.ui.bean.global.ChooseEndPointData;
import com.syrerio.xtela.core.ui.constants.IWorkflowHTTPConstants;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UISubtask;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.core.ui.web.view.IView;

import java.util.Vector;

public class EndpointByVirtualHostSubtask
	extends UISubtask
	implements IWorkflowHTTPConstants {

	/**
	 * This shared view is used for redisplay, while the constructor builds its own view with the
	 * same name.
	 */
	public static final IView ENDPOINTBYVIRTUALHOSTVIEW =
		new DefaultUIView("ENDPOINTBYVIRTUALHOSTVIEW");

	/**
	 * EndpointByVirtualHostSubtask constructor.
	 */
	public EndpointByVirtualHostSubtask() {
		setView(new DefaultUIView("ENDPOINTBYVIRTUALHOSTVIEW"));
		setViewBean(new EndpointByVirtualHostData());
	}

	/**
	 * @see com.syrerio.xtela.core.ui.web.task.UISubtask#getTabNameKey()
	 */
	public String getTabNameKey() {
		return "TAB_NAME_ENDPOINTS";
	}

	/**
	 * Sets the view bean from the workflow, or a new one if none is stored.
	 */
	public void populateBean() {
		// A bean stored earlier is reused so that going back to this tab shows the previous
		// choices.
		EndpointByVirtualHostData bean =
			(EndpointByVirtualHostData) ((UISubtask) this)
				.getWorkflow()
				.getBean(
				(UISubtask) this);
		if (bean != null) {
			setViewBean(bean);
		} else {
			setViewBean(new EndpointByVirtualHostData());
		}
	}

	/**
	 * Stores the selected virtual host and endpoints in the workflow.
	 */
	public void execute() {
		EndpointByVirtualHostData newData = new EndpointByVirtualHostData();
		newData.setMap(parameters.getMap());

		// The cast requires the workflow to be a VirtualHostWorkflowUITask, such as the Apache
		// monitoring workflow.
		VirtualHostWorkflowUITask workflow =
			(VirtualHostWorkflowUITask) ((UISubtask) this).getWorkflow();

		// This runs before the persist check, so the host is updated even when the tab is only
		// being redisplayed.
		workflow.setJobVirtualHostWithUUID(
			newData.getString(EndpointByVirtualHostData.VIRTUAL_HOST_UUID));

		if (newData.isPersist()) {
			Vector endpoints = newData.getSelectedEndpoints();
			workflow.setJobEndPoints(endpoints);
			// An empty endpoint selection also clears the workflow's virtual host, which matches
			// how the bean's populate clears the web site name.
			if (endpoints.isEmpty())
				workflow.setJobVirtualHost("");
			workflow.setBean((UISubtask) this, newData);
			((UISubtask) this).setToNext();
		} else {
			// On redisplay the bean is not stored in the workflow, so only a persisting submit is
			// kept.
			setView(ENDPOINTBYVIRTUALHOSTVIEW);
			setViewBean(newData);
		}
	}

	/**
	 * @see com.syrerio.xtela.core.ui.web.task.UISubtask#getParametersInstance()
	 */
	public UIParameters getParametersInstance() {
		return new EndpointByVirtualHostData();
	}
}
