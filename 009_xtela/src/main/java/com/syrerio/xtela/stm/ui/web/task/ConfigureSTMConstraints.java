/*
 * Workflow step that collects STM constraints for a job being scheduled with
 * ScheduleSTMJobWorkflow. populateBean offers the constraint form only once the workflow has job
 * parameters, and fills the bean from them. execute copies the request into the bean. On persist
 * it builds transaction constraints into the job parameters, stores job constraints and an event
 * priority list in the workflow, and advances. The parameters step must therefore run first.
 */
package com.syrerio.xtela.stm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.stm.StmTaskConstraints;
import com.syrerio.xtela.core.objectmodel.stm.StmTaskParameters;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UISubtask;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.core.ui.web.view.IView;
import com.syrerio.xtela.stm.ui.bean.STMConstraintBean;

public class ConfigureSTMConstraints  extends UISubtask
{

   public static final IView CREATECONSTRAINTVIEW = new DefaultUIView("CREATESTMCONSTRAINTSVIEW");

   private STMConstraintBean bean;
   
   public ConfigureSTMConstraints()
   {
      this.bean = new STMConstraintBean();
      
      setView(CREATECONSTRAINTVIEW);
      setViewBean(bean);
      
   }
   
   public UIParameters getParametersInstance()
   {
      // Returns the same bean each time after emptying its map, so each request's values replace
      // those of the previous one.
      if( this.bean == null)
      {
         this.bean = new STMConstraintBean();
      }
      else
      {
         this.bean.getMap().clear();
      }

      return this.bean;
   }
   
   public String getTabNameKey()
   {
      return "TAB_NAME_CONSTRAINTS";
   }
   

   public void populateBean()
   {
	   // A missing workflow, or a workflow of another type, ends the method quietly and leaves the
	   // view and bean as they were set before.
	   try
	   {
		   	ScheduleSTMJobWorkflow workflow = (ScheduleSTMJobWorkflow) getWorkflow();
	      
	      	// With no job parameters yet, a placeholder view is shown and the form bean is left
	      	// untouched.
	      	if(!isParametersDataInWorkflow(workflow))
	      	{
                setView(new DefaultUIView("NOTREADYFORCONSTRAINTSVIEW"));
	         return;
	      	}
	      
	      	// Prefers the bean saved in the workflow for this step, so earlier entries are
	      	// redisplayed. This local bean is not the field.
	      	STMConstraintBean bean = (STMConstraintBean) workflow.getBean(this);

	      	if(bean == null){bean = new STMConstraintBean();}
	     
	      	bean.setData((StmTaskParameters) workflow.getJobParameters());
	      
	      	setViewBean(bean);
	      	setView(CREATECONSTRAINTVIEW);
	   }catch(NullPointerException e){}
	   catch(ClassCastException e){}
   }   
   

   public void execute()
   {
	bean.setMap(parameters.getMap());
     
     bean.clearErrorKeys();
         
  	ScheduleSTMJobWorkflow workflow = (ScheduleSTMJobWorkflow) getWorkflow();
  	
  	if (bean.isPersist())
  	{
  		// Without job parameters nothing is built, yet the step still advances.
  		if(workflow.getJobParameters() != null)
  		{
  			StmTaskParameters stmParams = new StmTaskParameters();
  			StmTaskConstraints stmConstraints = new StmTaskConstraints();
  			EventPriorityList epl = new EventPriorityList();
  		
  			try{
  			   // If the job parameters are not StmTaskParameters, the empty instance created above
  			   // receives the transaction constraints instead.
  			   stmParams = (StmTaskParameters) workflow.getJobParameters();
  			}
  			catch(ClassCastException cce)
			{}
  			
  		 	//Create all of the transaction constraints and add them to the stm task
  			//parameters
  			bean.createStmTransConstraints(stmParams);
  			workflow.setBean(this, bean);
  			

  			// The constraints and the event priority list start empty and are filled from the
  			// bean's map before being handed to the workflow.
  			bean.populate(stmConstraints);
  			workflow.setJobConstraints(stmConstraints);
  			
  			bean.populate(epl);
  			workflow.setJobEventPriorityList(epl);
  		}
  		setToNext();
  	}
  	else
  	{
  		setView(CREATECONSTRAINTVIEW);
  		setViewBean(bean);
  		workflow.setBean(this, bean);
  	}
  }

   public boolean isParametersDataInWorkflow(WorkflowUITask workflow)
   {
	   boolean dataIsInWorkflow = true;

	   if(workflow.getJobParameters() == null)
		   dataIsInWorkflow = false;
    
      	return dataIsInWorkflow;   

   }
   
}
