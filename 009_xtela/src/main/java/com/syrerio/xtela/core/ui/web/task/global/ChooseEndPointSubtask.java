package com.syrerio.xtela.core.ui.web.task.global;

import com.syrerio.xtela.core.ui.bean.global.ChooseEndPointData;
import com.syrerio.xtela.core.ui.constants.IWorkflowHTTPConstants;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UISubtask;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.core.ui.web.view.IView;

public class ChooseEndPointSubtask extends UISubtask implements IWorkflowHTTPConstants {
	
	public static final IView CHOOSEENDPOINTVIEW = new DefaultUIView("CHOOSEENDPOINTVIEW");
	
	
	public ChooseEndPointSubtask() {
		setView(CHOOSEENDPOINTVIEW);
		setViewBean(new ChooseEndPointData());
	}
	
	/**
	 * Subtask version of populateBean.
	 * Will be called when a subtask is restored. 
	 * The bean stored in the workflow is set as view bean.
	 * 
	 * If no bean can be found, a default bean is set.
	 */
	public void populateBean() {
		ChooseEndPointData cepd = (ChooseEndPointData) getWorkflow().getBean(this);
		if (cepd != null) {
			setViewBean(cepd);
		}else
			setViewBean(new ChooseEndPointData());
	}
	

	/**
	 * Subtask version of execute.
	 * This method will be called when a subtask is executed. 
	 * A new bean is created and populated. 
	 * 
	 * If the bean has been marked as persistable, the selected endpoints list 
	 * is set into the parent workflow and the subtask is complete (setToNext).
	 * Otherwise, the user is returned to the view held by the subtask. 
	 */
	public void execute() {		
		ChooseEndPointData bean = new ChooseEndPointData();
		bean.setMap(parameters.getMap());
		WorkflowUITask workflow = getWorkflow();

		// If bean is valid, end the subtask
		if(bean.isPersist()) {
			workflow.setJobEndPoints(bean.getSelectedEndpoints());
			workflow.setBean(this, bean);
			setToNext();

		}else {
			this.setView(CHOOSEENDPOINTVIEW);
			this.setViewBean(bean);            
		}
	}

	/**
	 * 
	 * @see com.syrerio.xtela.core.ui.web.task.UISubtask#getTabNameKey()
	 */
	public String getTabNameKey() {
		return "TAB_NAME_ENDPOINTS";
	}

	/**
	 *  (non-Javadoc)
	 * @see com.syrerio.xtela.core.ui.web.task.UITask#getParametersInstance()
	 */
	public UIParameters getParametersInstance() {
		return new ChooseEndPointData();
	}

}
