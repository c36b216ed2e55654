/*
 * Workflow step that edits an EAA job's parameters through EAAParametersData. execute copies the
 * submitted map into the step's bean, which normalizes the throttle fields, then acts on the
 * chosen action. Clear swaps in a bean with default values, persist stores the bean and a filled
 * EAATaskParameters on the workflow and moves on, and populate reloads the fields from the stored
 * parameters named by the bean's UUID. The parameters stored here are what ConfigureEAAConstraints
 * later reads from the workflow.
 */
package com.syrerio.xtela.eaa.ui.web.task;

import com.syrerio.xtela.core.objectmodel.eaa.EAATaskParameters;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UISubtask;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.eaa.ui.bean.EAAParametersData;
import com.syrerio.xtela.logging.ui.LogService;

public class ConfigureEAAParameters extends UISubtask
{
    private EAAParametersData bean;

   public ConfigureEAAParameters()
   {
       super();
       bean = new EAAParametersData();
       setView(new DefaultUIView("CREATEEAAPARAMETERSVIEW"));
       setViewBean(bean);
   }

   /* (non-Javadoc)
    * @see com.syrerio.xtela.core.ui.web.task.UISubtask#getParametersInstance()
    */
   public UIParameters getParametersInstance()
   {
       // Each request gets a new bean, unlike the constraints step, which reuses one.
       return new EAAParametersData();
   }

   /* (non-Javadoc)
    * @see com.syrerio.xtela.core.ui.web.task.UISubtask#getTabNameKey()
    */
   public String getTabNameKey()
   {
       return "TAB_NAME_PARAMETERS";
   }

   /* (non-Javadoc)
    * @see com.syrerio.xtela.core.ui.web.task.UITask#execute()
    */
   public void execute()
   {
      bean.setMap(this.parameters.getMap());
      bean.clearErrorKeys();
      WorkflowUITask wf = getWorkflow();
      if (bean.isClear())
      {
         bean = new EAAParametersData();
         wf.setBean(this,bean);
         setViewBean(bean);
      }
      else
         if(bean.isPersist())
         {
            // populate only reads the bean, so saving the bean before filling param does not
            // change what is stored.
            EAATaskParameters param = new EAATaskParameters();
            wf.setBean(this,bean);
            bean.populate(param);
            wf.setJobParameters(param);
            setViewBean(bean);
            setToNext();
         }
         else
            if(bean.isPopulate())
               {
                  String eaa_job_uuid = bean.getJobUUID();

                  try
                  {
                     // If sync throws, setData is skipped and the bean keeps the submitted values.
                     EAATaskParameters eaaTaskParameters = new EAATaskParameters(eaa_job_uuid);
                     eaaTaskParameters.sync();
                     bean.setData(eaaTaskParameters);
                  }
                  catch (XtelaDBException e)
                  {
                     if (LogService.isLogging)
                        LogService.exceptionMessage(this, "execute()", e, "BWAUG0001E");
                  }
                  wf.setBean(this,bean);
                  setViewBean(bean);
               } 
   }

   /* (non-Javadoc)
    * @see com.syrerio.xtela.core.ui.web.task.UITask#populateBean()
    */
   public void populateBean()
   {
      WorkflowUITask wf = getWorkflow();

      EAAParametersData savedBean = (EAAParametersData) wf.getBean(this);
      // With no saved bean, the page shows the constructor defaults.
      if(savedBean != null)
         setViewBean(savedBean);
      else
         setViewBean(new EAAParametersData());
   }
   
}
