/*
 * Workflow step where the user picks the STM parameter set for a job. populateBean fills the bean
 * from the workflow's job parameters. execute copies the request into the bean and saves it in the
 * workflow, then either clears the form or makes the selected parameters the job parameters, and
 * advances on persist.
 */
package com.syrerio.xtela.stm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.stm.StmTaskParameters;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UISubtask;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.stm.ui.bean.STMParameterBean;

public class ConfigureSTMParameters extends UISubtask
{

   private STMParameterBean bean;

   public ConfigureSTMParameters()
   {
      this.bean = new STMParameterBean();
      setView( new DefaultUIView("CREATESTMPARAMETERSVIEW") );
      setViewBean(this.bean);
   }
   
   public String getTabNameKey()
   {
      return "TAB_NAME_PARAMETERS";
   }

   public UIParameters getParametersInstance()
   {
      return new STMParameterBean();
   }
   
   public void populateBean()
   {
      try
      {
         WorkflowUITask workflow = getWorkflow();
      
         // A missing workflow, or job parameters of another type, replaces the bean with an empty
         // one.
         bean.setData((StmTaskParameters) workflow.getJobParameters());
      }
      catch(NullPointerException e)
      {
            bean = new STMParameterBean();
      }
      catch(ClassCastException e)
      {
            bean = new STMParameterBean();
      }
      finally
      {
            if(bean != null)
              setViewBean(bean);
            else
            setViewBean(new STMParameterBean());
      }
   }

   public void execute()
   {
     bean.setMap(parameters.getMap());
     
     bean.clearErrorKeys();
         
     WorkflowUITask workflow = getWorkflow();
     
     workflow.setBean(this, bean);
     
     String uuid = bean.getString("stmParameterUUID");

     // Clear takes precedence: the map is emptied and any stmParameterUUID in the request is
     // ignored.
     if(bean.isClear())
        {
            bean.getMap().clear();
            setViewBean(bean);
        }
     else if(uuid != null && !uuid.equals(""))
        {
           // A non-empty stmParameterUUID sets the job parameters that later steps rely on, such
           // as the constraints step, which waits for them.
           workflow.setJobParameters(bean.getSelectedParameters());

           setViewBean(bean);
        }
               
      if (bean.isPersist())
      {
        setToNext();
      }
      else
      {
         setView(new DefaultUIView("CREATESTMPARAMETERSVIEW"));
         setViewBean(bean);
      }
   }
}
