/*
 * Supplies the action group for creating monitoring jobs, built like the management creation group
 * but with monitoring workflows and task constants. Each of its three entries pairs a target code
 * with a command string and a description resource key; only the task list and name key are
 * overridden.
 */
package com.syrerio.xtela.wcm.ui.application;

import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.application.TaskDescription;

import java.text.MessageFormat;

/**
 * 
 * Implements UI objects for creating WCM monitoring jobs
 * 
 */
class CreateMonitorActions extends WCMApplication {


	/**
	 * The WEBSVR entry passes type=monitor, giving
	 * ShowJSP&jsppage=CHOOSEWEBSERVER&type=monitor&edit=false.
	 */
	TaskDescription[] createTasks = {
            new TaskDescription("EP",
                MessageFormat.format(MSG_FORMAT_WORKFLOW, 
                new Object[] {"EndpointMonitoringWorkflow","false",Task.SYSTEMMONITORINGTASK}),
                "APP_CREATEEPMONITORJOB_DESC"),
            new TaskDescription("WEBSVR",
                MessageFormat.format(MSG_FORMAT_CHOOSEWEBSERVER, 
                new Object[] {"CHOOSEWEBSERVER",
					"monitor",
							"false"}),
                "APP_CREATEWEBSVRMONITORJOB_DESC"),
            new TaskDescription("WAS",
                MessageFormat.format(MSG_FORMAT_WORKFLOW, 
                new Object[] {"WebsphereMonitoringWorkflow","false",Task.WASMONITORINGTASK}),	
                    "APP_CREATEWASMONITORJOB_DESC")	};

	public TaskDescription[] getTaskDescriptions() {
		return createTasks;
	}

	public String getNameKey() {
		return "APP_CREATEMONITOR";
	}
}
