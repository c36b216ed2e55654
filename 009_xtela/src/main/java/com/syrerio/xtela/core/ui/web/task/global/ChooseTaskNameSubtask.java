package com.syrerio.xtela.core.ui.web.task.global;

import com.syrerio.xtela.core.ui.bean.global.ChooseTaskNameData;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UISubtask;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.core.ui.web.view.IView;

public class ChooseTaskNameSubtask extends UISubtask {

	public static final IView CHOOSETASKNAMEVIEW = new DefaultUIView("CHOOSETASKNAMEVIEW");

	public ChooseTaskNameSubtask() {
		this.setView(CHOOSETASKNAMEVIEW);
		this.setViewBean(new ChooseTaskNameData());
	}
	
	/**
	 *  (non-Javadoc)
	 * @see com.syrerio.xtela.core.ui.web.task.UITask#getParametersInstance()
	 */
	public UIParameters getParametersInstance() {
		return new ChooseTaskNameData();
	}

	/**
	 * Called when the subtask is restored.
	 * 
	 * The bean stored in the workflow is set as view bean.
	 * If no bean can be found, a default bean is set.
	 * 
	 */
	public void populateBean() {
		WorkflowUITask workflow = this.getWorkflow();
		// Note, the original task name is reset from the workflow
		// upon restore.
		ChooseTaskNameData dataBean = (ChooseTaskNameData) workflow.getBean(this);
		if(dataBean != null) {
			dataBean.setOriginalTaskName(workflow);
		} else {
			dataBean = new ChooseTaskNameData();
		}
		setViewBean(dataBean);
	}

	/**
	 * Called when the subtask is executed.
	 * A new bean is created and populated. 
	 * 
	 * If the bean has been marked as persistable, the subtask
	 * moves on to the next subtask; if there is none, the
	 * parent workflow is completed.
	 * 
	 * Otherwise, the user is returned to the view held by the subtask. 
	 * 
	 */
	public void execute() {
		ChooseTaskNameData dataBean = new ChooseTaskNameData();
		dataBean.setMap(parameters.getMap());
		WorkflowUITask workflow = this.getWorkflow();

		// Populate the bean (if possible) with data from the parent workflow
		dataBean.populate(workflow);
		
		// Store the bean in the workflow (even if
		// the user didn't hit next)
		workflow.setBean(this, dataBean);
		
		this.setViewBean(dataBean);
		// If bean is valid, end the subtask
		String nextTask = dataBean.getString("nexttask");
		if(dataBean.isPersist()) {			
			UISubtask nextSubtask = workflow.getUISubtaskForName(nextTask);
			// If we have successfully navigated to a subtask
			if(nextSubtask != null) {
				this.setToNext();
			// If navigation failed, we must be on a finish
			} else {
				// No subtask for the nexttask property,
				// this means the taskname wizard has been completed
				workflow.setContext(context);			
				workflow.executeFinal();		
				this.setView(workflow.getView());
				this.setViewBean(workflow.getViewBean());
			}
		}
	}

	/**
	 * 
	 * @see com.syrerio.xtela.core.ui.web.task.UISubtask#getTabNameKey()
	 */
	public String getTabNameKey() {
		return "TAB_NAME_TASKNAME";
	}
}
