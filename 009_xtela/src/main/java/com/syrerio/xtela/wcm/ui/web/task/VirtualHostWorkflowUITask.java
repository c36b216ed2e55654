package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.resources.VirtualHost;
import com.syrerio.xtela.core.objectmodel.wcm.WebServerParametersIF;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;
import com.syrerio.xtela.logging.ui.LogService;

/**
 * Base workflow for jobs bound to a virtual host
 */
public abstract class VirtualHostWorkflowUITask extends WorkflowUITask {
	protected String jobVirtualHost = ""; //The name of the job virtual host

	/**
	 * Returns the job virtual host
	 */
	public String getJobVirtualHost() {
		return this.jobVirtualHost;
	}

	/**
	 * Sets the job virtual host
	 */
	public void setJobVirtualHost(String virtualHost) {
		this.jobVirtualHost = virtualHost;
	}

	/**
	 * Sets the virtual host based on the UUID
	 * 
	 * @param jobUUID The UUID of the virtual host to set to
	 */
	public void setJobVirtualHostWithUUID(String jobUUID) {
		//Attempt to get the Virtual host.  
		VirtualHost vh = null;
		// A null or empty UUID clears the host name. vh stays null only if the constructor throws;
		// after a failed sync the name is still read from the object.
		if (jobUUID != null && !jobUUID.equals("")) {
			//load the selected virtual host
			try {
				vh = new VirtualHost(jobUUID);
				vh.sync();
			} catch (XtelaDBException e) {
				if (LogService.isLogging) {
					LogService.exceptionMessage(this, "setJobVirtualHostWithUUID()", e, "BWAUG0001E");
				}
			}
			if (vh != null) {
				this.jobVirtualHost = vh.getName();
			}
		} else {
			this.jobVirtualHost = "";
		}
	}

	/**
	 * @see com.syrerio.xtela.core.ui.web.task.WorkflowUITask#executeInitial()
	 */
	public void executeInitial() {
		super.executeInitial();

		// super runs first. Only an existing job (non-empty UUID) has its site name copied in, so
		// a new job keeps the empty default.
		String uuid = parameters.getJobUUID();
		if (uuid == null || uuid.equals("")) {
			return;
		} else {
			try {
				// Any failure, such as parameters that do not implement WebServerParametersIF, is
				// logged and leaves the host unchanged.
				this.jobVirtualHost = ((WebServerParametersIF) getJobParameters()).getWebSiteName();
			} catch (Exception e) {
				if (LogService.isLogging) {
					LogService.exceptionMessage(this, "executeInitial()", e, "BWAUG0000E");
				}
			}
		}

	}

	/**
	 * @see com.syrerio.xtela.core.ui.web.task.WorkflowUITask#executeFinal()
	 */
	public void executeFinal() {
		// The host is written into the parameters before the base class finishes, so it goes out
		// with them.
		try {
			((WebServerParametersIF) getJobParameters()).setWebSiteName(this.jobVirtualHost);
		} catch (Exception e) {
			if (LogService.isLogging) {
				LogService.exceptionMessage(this, "executeFinal()", e, "BWAUG0000E");
			}
		}
		super.executeFinal();
	}
}
