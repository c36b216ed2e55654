package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.wcm.iis.IISManageTaskParameters;
import com.syrerio.xtela.core.ui.constants.IWorkflowHTTPConstants;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UISubtask;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;

public class IISManagementParametersSubtask extends UISubtask
										   implements IWorkflowHTTPConstants {
  
  public IISManagementParametersSubtask() {
	setViewBean(new IISManagementParametersData());
	setView(new DefaultUIView("STARTSTOPPARAMETERSVIEW"));
  } 
  
  public String getTabNameKey() {
	return "TAB_NAME_PARAMETERS";
  }
  
  public UIParameters getParametersInstance() {
	return new IISManagementParametersData();
  }
  
  /**
   * Pulls bean out of the storage and set it as the viewBean so that
   * the 'management parameters' view can retrieve the data
   */
  public void populateBean() {
	IISManagementParametersData bean = (IISManagementParametersData)getWorkflow().
																	  getBean(this);
	if (bean != null) 
	  setViewBean(bean);
	else
	  setViewBean(new IISManagementParametersData());
  }  
  
  /**
   * A fresh bean is built from the request map each time instead of reusing the stored one, so
   * only this submission's values count.
   */
  public void execute() {
	// populate the deployBean with the incoming parameters
	IISManagementParametersData deployBean = new IISManagementParametersData();
	deployBean.setMap(parameters.getMap());
	
	// clear any error keys since we are redrawing the page -
	// we must re-validate anyway
	deployBean.clearErrorKeys();
	
	WorkflowUITask workflow = getWorkflow();
	// A new parameters object replaces whatever the workflow held, so only the operation chosen in
	// this request is kept.
	final IISManageTaskParameters iisParameters = new IISManageTaskParameters();
		
	// populate the IIS parameters
	deployBean.populate(iisParameters);
	
	// store out the deployBean - as it changes during execution it
	// should be restored on a back; further it provides what view
	// to draw for the next request
	workflow.setBean(this, deployBean);	
	
	// set the parameters in the workflow context
	workflow.setJobParameters(iisParameters);
	
	// Only persist advances to the next tab; any other action redraws this page with the submitted
	// values.
	if (deployBean.isPersist()) {
	  setToNext();
	}
		
	// draw the proper page
	else {
	  setViewBean(deployBean);
	  setView(new DefaultUIView("STARTSTOPPARAMETERSVIEW"));
	} 
  }
}
