/*
 * Workflow step that edits an EAA job's constraints and event priority list. One
 * EAAConstraintsData bean is kept for the life of the step and reused: getParametersInstance
 * empties and returns it, and execute loads the submitted map and the workflow's current job
 * parameters into it, then acts on the chosen action. Saving builds new EAATaskConstraints and
 * EventPriorityList objects and hands them to the workflow; loading reads them from the stored job
 * named by the bean's UUID. populateBean restores the bean kept on the workflow for the next
 * display.
 */
package com.syrerio.xtela.eaa.ui.web.task;

import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.eaa.EAAAbstractTask;
import com.syrerio.xtela.core.objectmodel.eaa.EAATaskConstraints;
import com.syrerio.xtela.core.objectmodel.eaa.EAATaskParameters;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UISubtask;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.eaa.ui.bean.EAAConstraintsData;
import com.syrerio.xtela.logging.ui.LogService;

public class ConfigureEAAConstraints extends UISubtask
{
    private EAAConstraintsData bean;

   public ConfigureEAAConstraints()
   {
       super();
       bean = new EAAConstraintsData();
       setView(new DefaultUIView("CREATEEAACONSTRAINTSVIEW"));
       setViewBean(bean);
   }

   /* (non-Javadoc)
    * @see com.syrerio.xtela.core.ui.web.task.UISubtask#getParametersInstance()
    */
   public UIParameters getParametersInstance()
   {
       if(bean == null)
       {
           bean = new EAAConstraintsData();
       }
       else
       {
           // Clearing the map rather than replacing the bean keeps the same object that the
           // constructor registered as the view bean.
           bean.getMap().clear();
       }
       return bean;
   }

   /* (non-Javadoc)
    * @see com.syrerio.xtela.core.ui.web.task.UISubtask#getTabNameKey()
    */
   public String getTabNameKey()
   {
       return "TAB_NAME_CONSTRAINTS";
   }

   /* (non-Javadoc)
    * @see com.syrerio.xtela.core.ui.web.task.UITask#execute()
    */
   public void execute()
   {
      bean.setMap(parameters.getMap());
      bean.clearErrorKeys();
      WorkflowUITask wf = getWorkflow();
      EAATaskParameters param = (EAATaskParameters)wf.getJobParameters();
      if (param != null)
      {
         // Job parameters saved by the parameters step are applied before the action is chosen, so
         // every branch sees them; when there are none, an empty object is used instead.
         bean.setData(param);
      } else {
         param = new EAATaskParameters();
      }
        
      // Clear is checked first, then persist, then populate. A request with none of them only
      // refreshes the bean and stores nothing on the workflow.
      if (bean.isClear())
      {
         bean.getMap().clear();
         wf.setBean(this,bean);
         setViewBean(bean);
      }
      else
         if(bean.isPersist())
         {
            // New objects are built on each save, so the workflow's earlier constraints and
            // priority list are replaced, not merged.
            EAATaskConstraints eaaTaskConstraints = new EAATaskConstraints();
            EventPriorityList eventPriorityList = new EventPriorityList();
            bean.populate(eaaTaskConstraints);
            bean.populate(eventPriorityList);
            wf.setJobConstraints(eaaTaskConstraints);
            wf.setJobEventPriorityList(eventPriorityList);
            wf.setBean(this,bean);
            setViewBean(bean);
            setToNext();
         }
         else
            if(bean.isPopulate())
               {
                  EAATaskConstraints eaaTaskConstraints = null;
                  EventPriorityList eventPriorityList = null;
                  String eaa_job_uuid = bean.getJobUUID();
                  EAAAbstractTask eaaTask = new EAAAbstractTask(eaa_job_uuid);
                  try
                  {
                     // sync loads the stored job. On XtelaDBException the error is logged and
                     // empty constraints and an empty priority list are shown instead.
                     eaaTask.sync();
                     eaaTaskConstraints  = (EAATaskConstraints)eaaTask.getTaskConstraints();
                     eventPriorityList = eaaTask.getEventPriorityList();
                  }
                  catch (XtelaDBException e)
                  {
                     if (LogService.isLogging)
                        LogService.exceptionMessage(this, "execute()", e, "BWAUG0001E");
                     eaaTaskConstraints = new EAATaskConstraints();
                     eventPriorityList = new EventPriorityList();
                  }
                  bean.setData(param,eaaTaskConstraints, eventPriorityList);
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

      EAAConstraintsData savedBean = (EAAConstraintsData) wf.getBean(this);
      EAATaskParameters param = (EAATaskParameters)wf.getJobParameters();
      if(savedBean == null)
         savedBean = new EAAConstraintsData();
      // The parameters are reapplied on each display because the parameters step may have replaced
      // them after this bean was saved.
      if(param != null)
         savedBean.setData(param);
      
      setViewBean(savedBean);
   }
}
