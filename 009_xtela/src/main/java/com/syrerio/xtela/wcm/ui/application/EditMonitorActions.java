/*
 * Supplies the action group for editing monitoring jobs, built like the management edit group but
 * with monitoring workflows and task constants. Endpoint and WAS entries route through the job
 * list, and the web server entry reopens the server chooser in edit mode.
 */
package com.syrerio.xtela.wcm.ui.application;

import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.application.TaskDescription;

import java.text.MessageFormat;

/**
 * Implements UI objects for editing WCM monitoring jobs
 */
class EditMonitorActions extends WCMApplication {

	/**
	 * The trailing comma in the WEBSVR argument array adds no element, so exactly three values
	 * fill the pattern's three placeholders.
	 */
	TaskDescription editTasks[] = {
            new TaskDescription("EP",
                MessageFormat.format(MSG_FORMAT_DISPLAYJOBS, 
                    new Object[] {Task.SYSTEMMONITORINGTASK,"EndpointMonitoringWorkflow","true",String.valueOf(2)}),
                    "APP_EDITEPMONITORJOB_DESC"),
            new TaskDescription("WEBSVR",
                MessageFormat.format(MSG_FORMAT_CHOOSEWEBSERVER, 
                    new Object[] {"CHOOSEWEBSERVER",
								"monitor",
                                "true",}),
                                "APP_EDITWEBSVRMONITORJOB_DESC"),
		    new TaskDescription("WAS",
                MessageFormat.format(MSG_FORMAT_DISPLAYJOBS, 
                    new Object[] {Task.WASMONITORINGTASK,"WebsphereMonitoringWorkflow","true",String.valueOf(2)}),
			            "APP_EDITWASMONITORJOB_DESC")
	};

	public TaskDescription[] getTaskDescriptions() {
		return editTasks;
	}

	public String getNameKey() {
		return "APP_EDITMONITOR";
	}

}
