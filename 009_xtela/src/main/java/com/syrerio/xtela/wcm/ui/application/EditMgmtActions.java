/*
 * Supplies the action group for editing management jobs: three task descriptions whose command
 * strings open the job list or the web server page with edit=true instead of starting a new
 * workflow.
 */
package com.syrerio.xtela.wcm.ui.application;

import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.application.TaskDescription;

import java.text.MessageFormat;

/**
 * Implements UI objects for editing WCM management jobs
 */
class EditMgmtActions extends WCMApplication {

	/**
	 * DisplayJobs entries pass the task constant as app, the workflow as nexttask and
	 * filterMode=2; the WEBSVR entry yields ShowJSP&jsppage=CHOOSEWEBSERVER&type=manage&edit=true.
	 */
	TaskDescription editTasks[] = {
        new TaskDescription("EP",
			MessageFormat.format(MSG_FORMAT_DISPLAYJOBS, 
				new Object[] {Task.SYSTEMMANAGETASK,"EndPointManagementWorkflow","true",String.valueOf(2)}),
				"APP_EDITEPMGMTJOB_DESC"),
		new TaskDescription("WEBSVR",
			MessageFormat.format(MSG_FORMAT_CHOOSEWEBSERVER, 
				new Object[] {"CHOOSEWEBSERVER",
							"manage",
							"true"}),
							"APP_EDITWEBSVRMGMTJOB_DESC"),
        new TaskDescription("WAS",
			MessageFormat.format(MSG_FORMAT_DISPLAYJOBS, 
				new Object[] {Task.WASMANAGETASK,"WebsphereManagementWorkflow","true",String.valueOf(2)}),
			 "APP_EDITWASMGMTJOB_DESC")
	};

	public TaskDescription[] getTaskDescriptions() {
		return editTasks;
	}

	public String getNameKey() {
		return "APP_EDITMGMT";
	}

}
