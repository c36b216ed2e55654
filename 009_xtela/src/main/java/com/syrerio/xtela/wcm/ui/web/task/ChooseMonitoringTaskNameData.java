package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.bean.global.ChooseTaskNameData;
import com.syrerio.xtela.core.ui.util.IntRangeValidator;
import com.syrerio.xtela.core.ui.util.TaskNameValidator;
import com.syrerio.xtela.core.ui.web.task.IWorkflowData;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;

import java.util.HashMap;
import java.util.Map;

/**
 * Task-name bean for monitoring jobs. It adds a report type and a normalization value to the base
 * task-name fields.
 */
public class ChooseMonitoringTaskNameData
	extends ChooseTaskNameData
	implements IWorkflowData {

	/**
	 * These maps are returned in place of the base class maps. Each validator key needs a matching
	 * error key.
	 */
	protected static final Map monitorvalidatorMap = new HashMap();
	protected static final Map monitorerrorKeysMap = new HashMap();

	static {
		monitorvalidatorMap.put(
			"TASK_NAME",
			new TaskNameValidator("ORIGINAL_TASK_NAME"));
		monitorvalidatorMap.put(
			"NORMALIZATION",
			IntRangeValidator.NORMALIZATION_VALIDATOR);

		monitorerrorKeysMap.put("TASK_NAME", "BWAUG9002I");
		monitorerrorKeysMap.put("NORMALIZATION", "BWCU09041I");
	}
	/**
	 * Constructor for ChooseMonitoringTaskNameData.
	 */
	public ChooseMonitoringTaskNameData() {
		super();
		// Same default of 10 that ApacheMonitoringWorkflow.getNormalization falls back to.
		setInt("NORMALIZATION", 10);
	}

	/**
	 * Returns true if this is a monitoring job.
	 */
	public boolean isMonitorJob() {
		return true;
	}

	/**
	 *  Populate the bean from the task
	 */
	public void setData(Task task) {
		super.setData(task);
		setString("REPORT_TYPE", task.getReportType());
	}

	/**
	 *  Populate the bean from the workflow
	 */
	public void setData(WorkflowUITask workflow) {
		super.setData(workflow);
		IMonitoringWorkflow monitoringWorkflow =
			(IMonitoringWorkflow) workflow;

		setString("REPORT_TYPE", monitoringWorkflow.getReportType());
		// -1 in the workflow means unset, so the bean is reset to 10. Otherwise the workflow's
		// value is copied into the bean.
		if (monitoringWorkflow.getNormalization() == -1)
			this.setInt(
				"NORMALIZATION",
				10);
		else
			this.setInt(
				"NORMALIZATION",
				monitoringWorkflow.getNormalization());
	}

	/**
	 * @see UIParameters#populate(Task)
	 */
	public void populate(Task t) {
		super.populate(t);
		t.setReportType(getString("REPORT_TYPE"));
	}

	/**
	 * @see ChooseTaskNameData#populate(WorkflowUITask)
	 */
	public void populate(WorkflowUITask t) {
		// Only this workflow variant writes normalization back. populate(Task) carries just the
		// report type.
		super.populate(t);
		t.setReportType(getString("REPORT_TYPE"));
		((IMonitoringWorkflow) t).setNormalization(getInt("NORMALIZATION"));
	}

	/**
	 *  Returns the validator map for this parameters
	 */
	public Map getValidators() {
		return monitorvalidatorMap;
	}

	/**
	 *  Returns the error messages map for this parameter bean
	 */
	public Map getErrorMessages() {
		return monitorerrorKeysMap;
	}
}
