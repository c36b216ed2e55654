/*
 * Edits a CSWA job's parameters through a CSWAData bean. execute copies the submitted request map
 * into a fresh bean and branches on its clear, populate or persist flag. Populate loads the stored
 * parameters for the job UUID and records an error key if that fails. Persist copies the bean into
 * new CSWITaskParameters, gives them to the workflow and moves on. populateBean reuses the bean
 * the workflow holds for this step, so earlier input survives a revisit.
 */
package com.syrerio.xtela.cswa.ui.web.task;

import com.syrerio.xtela.core.objectmodel.cswi.CSWITaskParameters;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UISubtask;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.cswa.ui.bean.CSWAData;
import com.syrerio.xtela.logging.ui.LogService;

/**
  * The subtask used to configure the parameters for an CSWA job.
  */
public class ConfigureCSWAParameters extends UISubtask {

/**
 * Constructs a new instance.
 */
	public ConfigureCSWAParameters() {
		super.setView(new DefaultUIView("CREATECSWIPARAMETERSVIEW"));

		super.setViewBean( new CSWAData() );
	}

	
	/**
	  * Returns a resource bundle key which is used to present a name for this subtask.
	  */	
	public String getTabNameKey(){
		return "TAB_NAME_PARAMETERS";
	}
	
	
	public void populateBean() {
		// The workflow keeps one bean per subtask; null means it holds none for this step yet.
		CSWAData cd = (CSWAData)super.getWorkflow().getBean(this);
		if(cd == null) {
			cd = new CSWAData();
			super.setViewBean( cd );
		}
		else {
			super.setViewBean( cd );
		}
	}
	
	/**
	  *	Executes this subtask.
	  */	
	public void execute() {
		CSWAData parameters = new CSWAData();
		// The flag and value getters of CSWAData read this copied map.
		parameters.setMap(super.parameters.getMap());
		WorkflowUITask workflow = super.getWorkflow();
		CSWITaskParameters cswiParameters = null;
		
		// Clear is tested before populate and persist, so a request with several flags set takes
		// the first branch that matches.
		if(parameters.isClear()) {
			CSWAData data = new CSWAData();
			workflow.setBean( this, data );


			super.setViewBean( data );
		}

		else if(parameters.isPopulate()) {
			try {
				String jobUUID = parameters.getJobUUID();
				cswiParameters = new CSWITaskParameters(jobUUID);
				// A database failure reaches the first catch with its own key; any other exception
				// reaches the general one.
				cswiParameters.sync();
				parameters.setData(cswiParameters);
			}
			catch(XtelaDBException e) {
				parameters.addErrorKey("BWAUG0001E");
				if(LogService.isLogging) LogService.exceptionMessage(this,
				"setSelected()", e, "BWAUG0001E");
			}
			catch (Exception e) {
				parameters.addErrorKey("BWAUG0000E");
				if(LogService.isLogging) LogService.exceptionMessage(this,
				"setSelected()", e, "BWAUG0000E");
			}
			finally {
				// Runs even after a failure, so the page shows the error keys with the bean.
				workflow.setBean(this, parameters);
				super.setViewBean( parameters );
			}
		}

		else if(parameters.isPersist()) {
			cswiParameters = new CSWITaskParameters();
			// The saved parameters are built only from the submitted bean, not merged with the
			// stored job.
			parameters.populate(cswiParameters);
			workflow.setJobParameters(cswiParameters);
			
			workflow.setBean(this, parameters);
			
			// Only persist advances; every other branch leaves the workflow on this step.
			super.setToNext();
		}
		else {
			// With no flag set, the step resets exactly as in the clear branch.
			CSWAData data = new CSWAData();
			workflow.setBean( this, data );
			super.setViewBean( data );
		}
	}
	
	/*
	 * Returns a new parameters bean for this subtask.
	 */
	public UIParameters getParametersInstance() {
		return new CSWAData();
	}


}
