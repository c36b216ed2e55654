/*
 * Provides the task-name tab for monitoring workflows, using the shared choose-task-name view with
 * a monitoring bean that also carries report type and normalization. On submission, execute copies
 * the form map into a fresh bean, writes it into the workflow and stores it. On persist it moves
 * to the tab named by "nexttask", or runs the workflow's final step when no tab has that name and
 * then shows the resulting view.
 */
package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.ui.bean.global.ChooseTaskNameData;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UISubtask;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;
import com.syrerio.xtela.core.ui.web.task.global.ChooseTaskNameSubtask;

/**
 * Class used to define the Choose Task Name portion
 * of the XTELA user interface for monitoring tasks.
 */
public class ChooseMonitoringTaskNameSubtask extends ChooseTaskNameSubtask {

	/**
	 * Constructor for ChooseMonitoringTaskNameSubtask.
	 */
	public ChooseMonitoringTaskNameSubtask() {
		super();
		setView(ChooseTaskNameSubtask.CHOOSETASKNAMEVIEW);
		setViewBean(new ChooseMonitoringTaskNameData());
	}

	/**
	 * @see com.syrerio.xtela.core.ui.web.task.UISubtask#getParametersInstance()
	 */
	public UIParameters getParametersInstance() {
		return new ChooseMonitoringTaskNameData();
	}

	/**
	 *@see com.syrerio.xtela.core.ui.web.task.UISubtask#populateBean()
	 */
	public void populateBean() {

		WorkflowUITask workflow = ((UISubtask) this).getWorkflow();

		ChooseTaskNameData chooseTaskNameData =
			(ChooseMonitoringTaskNameData) workflow.getBean((UISubtask) this);

		// A stored bean gets its original task name refreshed from the workflow.
		if (chooseTaskNameData != null) {
			chooseTaskNameData.setOriginalTaskName(workflow);
		} else {
			chooseTaskNameData = new ChooseMonitoringTaskNameData();
		}

		setViewBean(chooseTaskNameData);
	}

	/**
	 * @see com.syrerio.xtela.core.task.Task#execute()
	 */
	public void execute() {

		ChooseTaskNameData newData = new ChooseMonitoringTaskNameData();
		newData.setMap(parameters.getMap());
		WorkflowUITask workflow = ((UISubtask) this).getWorkflow();

		// This is where report type and normalization reach the workflow, before the bean is saved
		// or any navigation happens.
		newData.populate(workflow);

		workflow.setBean((UISubtask) this, newData);
		setViewBean(newData);

		String nextTask = newData.getString("nexttask");

		if (newData.isPersist()) {
			if (workflow.getUISubtaskForName(nextTask) != null) {
				((UISubtask) this).setToNext();
			} else {
				((UITask) workflow).setContext(context);
				workflow.executeFinal();

				// The subtask then displays whatever view and bean the workflow's final step left,
				// such as a summary page.
				setView(workflow.getView());
				setViewBean(workflow.getViewBean());
			}

		}
	}
}
