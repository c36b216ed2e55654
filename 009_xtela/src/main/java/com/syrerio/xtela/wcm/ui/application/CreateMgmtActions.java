/*
 * Supplies the action group for creating management jobs: three task descriptions, each pairing a
 * target code (EP, WEBSVR, WAS) with a command string built from WCMApplication's patterns and a
 * description resource key.
 */
package com.syrerio.xtela.wcm.ui.application;

import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.application.TaskDescription;

import java.text.MessageFormat;

/**
 * Implements UI objects for creating WCM management jobs
 */
class CreateMgmtActions extends WCMApplication {

	/**
	 * Strings are filled once per instance, and edit=false or persist=false marks creation; for
	 * example, the WEBSVR entry becomes ShowJSP&jsppage=CHOOSEWEBSERVER&type=manage&edit=false.
	 */
	TaskDescription createTasks[] = {
        new TaskDescription("EP",
			MessageFormat.format(MSG_FORMAT_WORKFLOW, 
								new Object[] {"EndPointManagementWorkflow","false",Task.SYSTEMMANAGETASK}),
							"APP_CREATEEPMGMTJOB_DESC"),
		new TaskDescription("WEBSVR",
			MessageFormat.format(MSG_FORMAT_CHOOSEWEBSERVER, 
							new Object[] {"CHOOSEWEBSERVER",
										"manage",
										"false"}),
							"APP_CREATEWEBSVRMGMTJOB_DESC"),
        new TaskDescription("WAS",
			MessageFormat.format(MSG_FORMAT_WORKFLOW, 
									new Object[] {"WebsphereManagementWorkflow","false",Task.WASMANAGETASK}),
							"APP_CREATEWASMGMTJOB_DESC")
	};

	public TaskDescription[] getTaskDescriptions() {
		return createTasks;
	}

	public String getNameKey() {
		return "APP_CREATEMGMT";
	}

}
