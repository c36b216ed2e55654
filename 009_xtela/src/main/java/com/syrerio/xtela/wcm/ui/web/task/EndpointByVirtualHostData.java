/*
 * Endpoint-selection bean that also records a virtual host under the key selectedVirtualHost. The
 * bean keeps the host's collection ID, while the task's web server parameters keep the host's
 * name. setData looks the host up by the task's web site name. populate turns the stored ID back
 * into a name and writes it to the task. A failed lookup is logged, and the bean or task keeps its
 * previous value.
 */
package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.resources.ResourceCollection;
import com.syrerio.xtela.core.objectmodel.resources.VirtualHost;
import com.syrerio.xtela.core.objectmodel.wcm.WebServerParametersIF;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.bean.global.ChooseEndPointData;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.logging.ui.LogService;

public class EndpointByVirtualHostData extends ChooseEndPointData {

	public static final String VIRTUAL_HOST_UUID = "selectedVirtualHost";

	public EndpointByVirtualHostData() {
		super();
	}

	/**
	 * @return whether or not this is a WAS task
	 */
	public boolean isWAS() {
		boolean retval = false;
		String app = getString("app");
		// Reports a WAS task only when the "app" value equals one of the two WAS task constants.
		if (app.equals(Task.WASMANAGETASK)
			|| app.equals(Task.WASMONITORINGTASK))
			retval = true;
		return retval;
	}

	/**
	 * @see com.syrerio.xtela.core.ui.web.task.UIParameters#setData(Task)
	 */
	public void setData(Task source) {
		super.setData(source);
		// Any failure, such as no host with that name or parameters of another type, is logged and
		// leaves the field unchanged.
		try {
			setString(
				VIRTUAL_HOST_UUID,
				((ResourceCollection) VirtualHost
					.findByName(((WebServerParametersIF) source.getParameters()).getWebSiteName()))
					.getCollectionID());
		} catch (Exception e) {
			if (LogService.isLogging) {
				LogService.exceptionMessage(this,
					"setData(Task)",
					e,
					"BWAUG0001E");
			}
		}
	}

	/**
	 * @see com.syrerio.xtela.core.ui.web.task.UIParameters#populate(Task)
	 */
	public void populate(Task task) {
		super.populate(task);
		try {
			WebServerParametersIF params =
				(WebServerParametersIF) task.getParameters();
			// With no endpoints selected, the host is cleared, so the task's web site name is set
			// to an empty string.
			if (getSelectedEndpoints().isEmpty())
				setString(VIRTUAL_HOST_UUID, "");
			// The field holds the host's collection ID; the web site name is the host's name.
			String host = getString(VIRTUAL_HOST_UUID);
			if (!host.equals("")) {
				VirtualHost virtualHost = new VirtualHost(host);
				virtualHost.sync();
				host = virtualHost.getName();
			}
			params.setWebSiteName(host);

		} catch (Exception e) {
			if (LogService.isLogging) {
				LogService.exceptionMessage(this,
					"populate(Task)",
					e,
					"BWAUG0009E");
			}
		}
	}
}
