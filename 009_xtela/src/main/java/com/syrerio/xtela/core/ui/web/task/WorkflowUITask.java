package com.syrerio.xtela.core.ui.web.task;

import com.syrerio.xtela.core.appsupport.util.FileDeletor;
import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.common.TaskSchedule;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.objectmodel.wcm.apache.ApacheMonitoringAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.iis.IISMonitoringAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringAbstractTask;
import com.syrerio.xtela.core.task.ConstrainedTask;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.task.TaskConstraints;
import com.syrerio.xtela.core.task.TaskParameters;
import com.syrerio.xtela.core.ui.bean.GenericUIBean;
import com.syrerio.xtela.core.ui.constants.ITabResourceKeys;
import com.syrerio.xtela.core.ui.constants.IWorkflowHTTPConstants;
import com.syrerio.xtela.core.ui.web.util.TaskHelper;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.logging.ui.LogService;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * UITask for workflow behavior.
 * <p>Keeps the UIParameters bean of each of the concrete
 * subclass' subtasks in a map keyed by the subtask class.</p>
 *
 * @see UITask
 * @see UISubtask
 */
public abstract class WorkflowUITask extends UITask
                                            implements ITabResourceKeys,
                                                IWorkflowHTTPConstants
{
    /**
     * Loaded once when the class initialises. A missing bundle makes class initialisation fail.
     */
    private static ResourceBundle tabResource =
        ResourceBundle.getBundle
            ("com.syrerio.xtela.core.ui.resources.TabImageResourceBundle");
    
    private static ResourceBundle errorResource =
        ResourceBundle.getBundle
            ("com.syrerio.xtela.core.ui.resources.ErrorMessageResource");
    
    protected Task job;
    protected Vector jobEndpoints;
    protected TaskSchedule jobSchedule;
    protected TaskParameters jobParameters;
    protected TaskConstraints jobConstraints;
    protected EventPriorityList jobEventPriorityList;
    protected String jobName;
    protected String jobDescription = "";
    protected String reportType = "";
    private String application;
      
    /**
     * Kept in step with currentTask by setCurrentUITask(); it defaults to 0.
     */
    private int currentTaskIndex = 0;
    
    private Map beanMap = new HashMap();
    
    private UISubtask currentTask;   
    
    /**
	 * Returns parameters instance from the current subtask, or from
	 * the first subtask if there is no current one.
	 *
	 * @return parameter instance for the current or first subtask
	 */
	public UIParameters getParametersInstance()
	{
	    // With no current subtask, the first one is used, so getUISubtasks() must not be empty.
	    UITask firstTask = getCurrentUITask();
	    if( firstTask == null )
	    	firstTask =  (UISubtask) getUISubtasks().elementAt(0);
	    return firstTask.getParametersInstance();
	}

    
    /**
     * To be invoked in classes executed by the ui; it allows
     * subtasks to access the WorkflowUITask
     */
    public static WorkflowUITask getWorkflow(HttpServletRequest request, HttpServletResponse response)
    {
        WorkflowUITask ret = null;
        HTTPUIContext context = new HTTPUIContext( request, response );
        try
        {
            // A null user state or missing workflow surfaces as a NullPointerException, which is
            // logged as benign, and null is returned.
            ret = context.getUserState().getWorkflow();
        }
        catch (NullPointerException npe)  // there may be no workflow
        {
            if (LogService.isLogging) {
                LogService.exceptionBenign( "com.syrerio.xtela.core.ui.web.task.WorkflowUITask",
	                                    "getWorkflow(HttpServletRequest, HttpServletResponse)", npe );
            }

        }
        return ret;
    }
    
    
    /**
     * Registers the given bean for the class of the given subtask
     * in this Workflow.
     */
    public void setBean(UISubtask subtask, UIParameters params)
    {
        // Beans are keyed by subtask class, so two subtasks of the same class share one slot and
        // the later setBean replaces the earlier bean.
        beanMap.put(subtask.getClass(), params);
    }
    
    /**
     * Returns the bean associated with the class of the given subtask.
     */
    public UIParameters getBean(UISubtask subtask)
    {
        return (UIParameters) beanMap.get(subtask.getClass());
    }
    
    /**
     * This method should be re-implemented by the subclass
     * to validate all submitted UIBeans as a whole.
     * <p>For example, if a ListTestsTask uses a UIBean to
     * display all tests of class A b/w 2001 and 2002 and a 
     * second UIBean to display all tests of class B b/w
     * 2000 and 2003, but the values of the beans do not
     * cause warnings individually, if we want to return
     * null only if all tests of class B b/w 2001 and 2002 were
     * selected, then this method should be re-implemented 
     * accordingly.</p>
     *
     * Default behavior is to return the empty Vector, always
     * indicating that there is no error.
     */
    public List validateAllBeans()
    {
        // An empty list means no cross-bean errors. isValid() and getFirstInvalid() treat any
        // element as a failure.
        return new Vector();
    }
    
    
    public boolean contains(UISubtask subtask)
    {
        return beanMap.containsKey(subtask.getClass());
    }
    
    
    /**
     * Prefers a fresh task of the current job's type and falls back to getJobInstance(""), which
     * returns null unless overridden.
     */
    public Task getJobInstance()
    {
        Task j = null;

        if (job != null ) {
            j = TaskHelper.getNewTaskOfType( job.getType() );
        }

        if (j== null)
            j = getJobInstance("");

        return j;
    }

    
    /**
     * Returns null in this class. Both the new-job path and the edit path in executeInitial use
     * whatever an override returns.
     */
    public Task getJobInstance(String uuid )
    {
        return null;
    }

    
    public void setValidInitial()
    {
       Enumeration tasks = getUISubtasks().elements();
       Task task;
       UIParameters parameters;
       UISubtask subtask;

       // One task instance collects the defaults of every valid bean through populate(). It is
       // then used to fill in the job fields.
       task = getJobInstance();

       while (tasks.hasMoreElements())
       {
           subtask = (UISubtask) tasks.nextElement();
           parameters = ((UITask) subtask).getParametersInstance();

           // Only beans that validate with no messages are registered. Subtasks left unregistered
           // are reported as invalid by isValid() and getFirstInvalid().
           if (parameters.validate().isEmpty())
           {
               setBean( subtask, parameters );

              if (LogService.isLogging) {
                   LogService.text( this, "setValidInitial()", "bean " + parameters.getClass()+ " is valid by default; setting " + parameters.toString() );
              }

               ((IWorkflowData) parameters).populate(task);
           }
       }

    setDefaults( task );
}


    /**
     * Fills only the job fields that are still null, so values already set for the workflow are
     * kept.
     */
    protected void setDefaults(Task task)
    {
        // EndPoints
        try
        {
            if (jobEndpoints == null)
            {
                jobEndpoints = getEndPointVector( task.getEndPoints() );
            }
           
            // JobSchedule
            if (jobSchedule == null)
            {
                jobSchedule = task.getTaskSchedule();
            }

            // TaskParameters
            if (jobParameters == null)
            {
                jobParameters = (TaskParameters) task.getParameters();
            }

            // Task Constraints and Event Priority List
            try {
                // Tasks that are not ConstrainedTask fail this cast and keep null constraints and
                // event priority list.
                ConstrainedTask temp = (ConstrainedTask) task;
                
                // If either value is missing, both are replaced together from the task.
                if (jobConstraints == null || jobEventPriorityList == null)
                {
                    jobConstraints = temp.getTaskConstraints();
                    jobEventPriorityList = ((Task) temp).getEventPriorityList();
                }
            }
            catch (ClassCastException e) {}
        }
        catch (Exception exc)
        {
            if (LogService.isLogging) {
                LogService.exceptionMessage( this, "setDefaults(Task)", exc, "BWAUG0000E");
            }
        }
    }
    
   
   /**
    * Invoked by the Front Controller on an initial execution
    * of a job WorkflowUITask.
    * Loads the job to edit, or creates a new job instance, and
    * redirects to the initial subtask for the corresponding
    * workflow.
    */
    public void executeInitial()
    {
        // This object is stored in the user state and reused, so every job field and bean from an
        // earlier run is cleared before loading or creating a job.
        setJobEndPoints( null );
        setJobSchedule( null );
        setJobParameters( null );
        setJobConstraints( null );
        setJobEventPriorityList( null );
        setJobName( null );
        setJobDescription("");
        setReportType("");
        setJob(null);
        beanMap.clear();
        UserState user = context.getUserState();
        Task task;
        Enumeration tasks;
        UISubtask subtask;
        UIParameters parameters;
        Vector endPoints;
        TaskSchedule taskSchedule;
        TaskParameters taskParameters;
        String uuid = super.parameters.getJobUUID();

        // A missing or empty job UUID means a new job; any other value means the job with that
        // UUID is edited.
        if (uuid == null || uuid.equals(""))
        {
            task = getJobInstance();
            setJob( task );
            setValidInitial();
        }
        else
        {
            try
            {   
                task = getJobInstance( uuid ); 
                task.sync();
                setJob( task );

                endPoints = getEndPointVector( task.getEndPoints() );
                setJobEndPoints( endPoints );

                taskSchedule = task.getTaskSchedule();
                setJobSchedule( taskSchedule );

		        taskParameters = (TaskParameters) task.getParameters();
                setJobParameters( taskParameters );

                // Task Constraints and Event Priority List
                try {
                    ConstrainedTask tempTask = (ConstrainedTask) task;
                    TaskConstraints cts = tempTask.getTaskConstraints();
                    setJobConstraints (cts);
					tempTask.setTaskConstraints (jobConstraints);
					EventPriorityList epl = ((Task) tempTask).getEventPriorityList();
	                setJobEventPriorityList(epl);}
                catch (ClassCastException e) {}
                
                setJobName( task.getName() );
                setJobDescription( task.getDescription() );
                // Only these four monitoring task families carry a report type. For other tasks
                // reportType is left unchanged.
                if (task instanceof SystemMonitoringAbstractTask
                        || task instanceof ApacheMonitoringAbstractTask
                        || task instanceof IISMonitoringAbstractTask
                        || task instanceof WebsphereMonitoringAbstractTask){
                    setReportType(task.getReportType());
                }               

                // subtask info
                tasks = getUISubtasks().elements();

                while (tasks.hasMoreElements())
                {
                    subtask = (UISubtask) tasks.nextElement();
                    parameters = ((UITask) subtask).getParametersInstance();
                    
                    ((IWorkflowData) parameters).setData( task );

                    if (LogService.isLogging) {
                       LogService.text( this, "executeInitial()", "bean " + parameters.getClass()+ " is edit; setting " + parameters.toString() );
                    }

                    setBean( subtask, parameters );
                }
            }
            catch (XtelaDBException xde) {
               if (LogService.isLogging) {
                   LogService.exceptionMessage( this, "executeInitial()", xde, "BWAUG0001E");
               }
            } catch (Exception e) {
               if (LogService.isLogging) {
                   LogService.exceptionMessage( this, "executeInitial()", e, "BWAUG0000E");
               }
            }
        }
        // Store this workflow in the state so that the subtasks can access it.
        user.setWorkflow( this );

        // set the current task and view:  start with the first subtask.
        tasks = getUISubtasks().elements();
        // There must be at least one subtask; an empty Vector makes nextElement() throw
        // NoSuchElementException.
        subtask = (UISubtask) tasks.nextElement();
        
        // Uses the registered bean if there is one; otherwise the subtask builds its own view bean
        // from the current context.
        if (contains(subtask))
        {
            setViewBean( getBean(subtask) );
        }
        else
        {
            UIParameters bean = (UIParameters) ((UITask) subtask).getViewBean ();
            ((UITask) subtask).setContext( context );
            
             ( (ISubtask) subtask).populateBean();
             setViewBean( subtask.getViewBean() );
         }
         
         setCurrentUITask (subtask);
         setView( ((UITask) subtask).getView() );
    }
    
   /**   
    * Invoked by the Front Controller on an final execution
    * of a job WorkflowUITask.
    * If all subtasks are valid, the job is persisted from the
    * collected metadata.  Otherwise the user is redirected to
    * the first erroneous subtask page, with its parameter bean
    * set in the context.
    */
	 public void executeFinal ()
     {
        GenericUIBean viewBean = new GenericUIBean();

		if (isValid())
		{
			 try
			 {
                 // if the job name has changed, create a new job task without deleting old one
                 if( !this.job.getName().equalsIgnoreCase(this.jobName)){
                     this.job = this.getJobInstance();
                 }
                 // otherwise, reuse current job instance
                 else{
                     //we delete the old logs first
                     String oldUUID = this.job.getUUID();
                     String oldApp = this.job.getType(); 
                     EndPoint [] oldEps = this.job.getEndPoints();
                     FileDeletor log = new FileDeletor();
                     // A failed log deletion is only logged; the job is still saved.
                     try{
                         log.deleteLogs(oldApp, oldUUID);
                     }catch (IllegalArgumentException iae){
                         if (LogService.isLogging) {
                           LogService.exceptionMessage( this, "executeFinal()", iae, "BWAUG0000E");
                        }
                     }catch (SecurityException se){
                         if (LogService.isLogging) {
                           LogService.exceptionMessage( this, "executeFinal()", se, "BWAUG0000E");
                        }
                     }                    
                     // replace the old job with a new task instance
                     Task newJob = this.getJobInstance();
                     this.job.destroy();
                     this.job = newJob;
                 }
            	 
            	 
                 this.job.setEndPoints(getEndPointArray());
                 // The schedule takes the job's name. A null schedule throws here and ends in the
                 // failure view through the generic catch.
                 this.jobSchedule.setName(jobName);
                 this.job.setTaskSchedule(this.jobSchedule);
                 this.job.setParameters(jobParameters);
                 
                 // Task Constraints and Event Priority List
                 try {
					ConstrainedTask tempTask = (ConstrainedTask) this.job;
					tempTask.setTaskConstraints(jobConstraints);
					((Task) tempTask).setEventPriorityList(getJobEventPriorityList());
                 } catch (ClassCastException e) {}
                 
                 this.job.setName(jobName);
                 this.job.setDescription(jobDescription);
                 this.job.setReportType(this.getReportType());
                 // The creator is recorded as the user who submits the workflow.
                 this.job.setCreator(context.getUserState().getUserName());
                 // Persisted first, then synced, so this.job reflects the stored state.
                 this.job.persist();
                 this.job.sync();

                 // Update View
                 setView( new DefaultUIView( "SCHEDULEJOBSUMMARY" ) );
                 setViewBean( viewBean );
             }
             catch (XtelaDBException xde)
             {
                 setView( new DefaultUIView( "SCHEDULEJOBFAILURE" ) );
                 setViewBean( viewBean );

                 if (LogService.isLogging) {
                    LogService.exceptionMessage( this, "executeFinal()", xde, "BWAUG0001E");
                 }
             }
             catch (Exception exc)
             {
                 setView( new DefaultUIView( "SCHEDULEJOBFAILURE" ) );
                 setViewBean( viewBean );

                 if (LogService.isLogging) {
                    LogService.exceptionMessage( this, "executeFinal()", exc, "BWAUG0000E");
                 }
             }
         }
         else
         {
             UISubtask tmp = getFirstInvalid();

             if (tmp == null)
             {
                // Fallback so a view is always chosen even when getFirstInvalid() finds no single
                // subtask to blame.
                tmp = (UISubtask) getUISubtasks().lastElement();
             }
             ((UITask) tmp).setContext( context );

             ((ISubtask) tmp).populateBean();
             setView( ((UITask) tmp).getView() );
             setViewBean( ((UITask) tmp).getViewBean() );
             setCurrentUITask (tmp);

         }
        
     }

     
    /**     
     * Returns true if all the Subtasks are valid.
     * Returns false otherwise.
     */
    protected boolean isValid()
    {
        Enumeration tasks = getUISubtasks().elements();
        UISubtask subtask;
        UIParameters parameters;
        
        while (tasks.hasMoreElements())
        {
           subtask = (UISubtask) tasks.nextElement();
           
           // A subtask with no registered bean counts as invalid. A subtask registered with a null
           // bean is skipped as valid.
           if (contains(subtask))
           {
               parameters = getBean(subtask);
               
               if (parameters != null)
               {
                   if (parameters.validate().isEmpty() == false)
                   {
                      return false;
                   }
               }
           }
           else
               return false;
        }
        
       // Cross-bean validation runs only after every subtask has passed on its own.
       if (validateAllBeans().isEmpty() == false)
           return false;
        
        return true;
    }
    
    

    
    
    /**
     * Returns an array of persisted EndPoints from a Vector jobEndpoints.
     *
     */
    public EndPoint[] getEndPointArray()
    {
        EndPoint[] endPointArray = null;
    	
        try {
            // A null jobEndpoints is caught as a NullPointerException, and null is returned
            // instead of an array.
            endPointArray = new EndPoint[jobEndpoints.size()];
            
            for (int i = 0; i < endPointArray.length; i ++)
            {
                endPointArray[i] = (EndPoint) jobEndpoints.elementAt(i);
            }
        }
        catch (NullPointerException e)
        {
        }
        return endPointArray;
    } 

    
   /**
    * Returns a Vector of EndPoints given an array of EndPoints.
    */
    public static Vector getEndPointVector(EndPoint[] eps)
    {
        Vector vector = new Vector();
        
        // eps must not be null; a null array throws NullPointerException here and it is not
        // caught.
        for (int i = 0; i < eps.length; i ++)
        {
            vector.addElement(eps[i]);
        }
        
        return vector;
    }
    
    
    /**
     * Returns a Vector containing all UISubtasks and
     * should be overridden by the subclass.
     */
    public abstract Vector getUISubtasks();
    
    
    /**
     * Returns the UISubtask having the given Task name.
     */
    public UISubtask getUISubtaskForName(String name)
    {
        Enumeration tasks = getUISubtasks().elements();
        UISubtask task;
        
        while (tasks.hasMoreElements())
        {
            task = (UISubtask) tasks.nextElement();
            
            // Returns the first subtask whose name matches, or null if none does.
            if (task.getTaskName().equals(name))
            {
                return task;
            }
        }
        
        return null;
    } 
     
    
    /**
     * Returns the index of the current subtask, ranging from
     * 0 to getUISubtasks().size()-1.
     */
    public int getCurrentUITaskIndex()
    {
        return currentTaskIndex;
    }
    
    /**
     * Returns the subclass UISubclass that is invalid and whose
     * index is currently lowest.  Returns null if no UISubtask
     * is invalid.
     */
    public UISubtask getFirstInvalid()
    {
        Enumeration tasks = getUISubtasks().elements();
        UISubtask subtask = null;
        UIParameters parameters;
        
        while (tasks.hasMoreElements())
        {
           subtask = (UISubtask) tasks.nextElement();
           
           // if a UIParameter was not set, then that task is invalid
           if (contains(subtask) == false)
           {
               return subtask;
           }
           else 
           {
                // if a parameter was set and the UIParameter validate Vector was
                // not empty, return the subtask
               if ((parameters = getBean(subtask)) != null && 
                        parameters.validate().isEmpty() == false)
               {
                   return subtask;
               }
           }
        }
        
       // If every subtask passes on its own, subtask still holds the last one. A cross-bean
       // failure therefore points at the last subtask, e.g. with three valid subtasks and a
       // non-empty validateAllBeans(), the third is returned.
       if (validateAllBeans().isEmpty() == true)
           subtask = null;
        
        return subtask;
    }
    
    
    /**
     * Returns true if this WorkflowUITask is an edit WorkflowUITask
     * (Implement, then Edit) and false if not (implement only).
     * 
     */
    public boolean isEditWorkflow ()
    {
        // Same edit/new rule as executeInitial: a non-empty job UUID means edit.
        String uuid = super.parameters.getJobUUID();
        
        if (uuid == null || uuid.equals(""))
            return false;
        return true;
    }
    
    /**
     * UITask execution method.
     *
     * Obtains the application and the persist flag from the
     * parameters and proceeds accordingly.
     */
    public void execute ()
    {
        String app;
        
        // always set application first
        String inputProperty = parameters.getInputProperty( "app" );
        // The application is set before dispatch so that getTaskImage() can build its key during
        // either phase.
        if (inputProperty != null)
            setApplication(inputProperty);
        
        app = "";
        
        inputProperty = parameters.getInputProperty( "persist" );
        // Only "true", in any case, persists the job; a missing or other value runs the initial
        // phase.
        if (inputProperty != null && inputProperty.equalsIgnoreCase("true"))
        {
            executeFinal();
        }
        else
        {
            executeInitial();
        }
    }
        
    public UISubtask getCurrentUITask() {
    	return currentTask;
    }
    
    public void setCurrentUITask(UISubtask task){
    	// The index is found by task name, not identity. A name not in the list resets the index
    	// to 0, and a null task throws NullPointerException.
    	currentTask = task;
    	Vector subtasks = getUISubtasks();
    	for (int i=0;i<subtasks.size();i++){
   			UISubtask temp = (UISubtask)subtasks.elementAt(i);
   			if (temp.getTaskName().equals(task.getTaskName())){
   				currentTaskIndex = i;
   				return;
   			}
    	}
    	currentTaskIndex = 0;
    }
    
    public String getCurrentUITaskName(){
    	// Throws NullPointerException if no current subtask has been set.
    	return currentTask.getTaskName();
    }
    
    public String getJobDescription()
    {
        return jobDescription;
    }
        
    public String getJobName()
    {
        return jobName;
    }
        
    public void setJobDescription(String string)
    {
        jobDescription = string;
    }
        
    public void setJobName(String string)
    {
        jobName = string;
    }
        
    public int getTabCount()
    {
        return getUISubtasks().size();
    }
        
    public String getTaskText()
    {
        return "Implement";
    }
    
    /**
     * Returns the value of the property key indicating the name
     * of the image that should be displayed for the task.
     */    
    public String getTaskImage()
    {
        StringBuffer sb = new StringBuffer();
        String imageFullPath = null;        
        int editFlag = 0;
        
        try
        {
            // determine if this is an edit, then implement&edit flow or just implement
            String uuid = this.getJob().getUUID();
            if( uuid != null && !uuid.equals("") ) editFlag = 1;
        }
        catch (NullPointerException npe)
        {
        	if (LogService.isLogging) {
                LogService.exceptionBenign( this, "getTaskImage()", npe );
            }
        }
        
        if( editFlag != 0) sb.append("EDIT_");
        
        String app = getApplication();
        // The application must be set, or equals() throws NullPointerException here. An edit of a
        // crawler job yields the key "EDIT_ScheduleCrawlerJobWorkflow".
        if( app.equals( Task.EAATASK ) ) sb.append( "ScheduleEAAJobWorkflow" );
        else if( app.equals( Task.CRAWLERTASK ) ) sb.append( "ScheduleCrawlerJobWorkflow" );
        else if( app.equals( Task.CSWITASK ) ) sb.append( "ScheduleCSWAJobWorkflow" );
        else if( app.equals( Task.STMTASK ) ) sb.append( "ScheduleSTMJobWorkflow" );
        else if( app.equals( Task.STMRTASK ) ) sb.append( "RecordSTMTransactionWorkflow" );
        
      	// A missing key is logged and an empty path is returned instead of failing the page.
      	try
        {
			imageFullPath = tabResource.getString(sb.toString());
        }
        catch (MissingResourceException mre)
        {
            if (LogService.isLogging) {
                LogService.exception( this, "getTaskImage()", mre, "BWAUG5003E" );
            }
            imageFullPath = "";
        }
        
        return imageFullPath;
    }
    
    
    
    /**
     * Returns the value of the property key indicating the name
     * of the image that should be displayed for the given index.
     */    
    public String getTabImage(int index)
    {
        UISubtask task = (UISubtask) getUISubtasks().elementAt(index);
        String tabName = task.getTaskName();
        StringBuffer tabIndex = new StringBuffer();
        String imageFullPath = null;
       
        tabIndex.append(tabName);
        
        // The key is built as name, selection, completeness. For example, tab "Schedule", not
        // current, with no bean gives "Schedule_UNSELECTED_INCOMPLETE".
        if (tabName.equals(currentTask.getTaskName()))
        {
            tabIndex.append("_SELECTED");
        }  
        else
        {
            tabIndex.append("_UNSELECTED");
        }
        
        // A tab is complete only when its bean is registered and validates with no messages.
        if (contains(task))
        {
            if (getBean(task).validate().isEmpty())
            {
                tabIndex.append("_COMPLETE");
            }
            else
            {
                tabIndex.append("_INCOMPLETE");
            }
        }
        else
        {
            tabIndex.append("_INCOMPLETE");
        }

        try
        {
            imageFullPath = tabResource.getString(tabIndex.toString());
        }
        catch (MissingResourceException mre)
        {
            if (LogService.isLogging) {
                LogService.exception( this, "getTabImage()", mre, "BWAUG5003E" );
            }
            imageFullPath = "";
        }

        return imageFullPath;
    }

    
    
    /**
     * Returns a string indicating the displayed name of the Tab.
     */    
    public String getTabName(int index)
    {
        UISubtask task = (UISubtask) getUISubtasks().elementAt(index);
        String name = task.getTaskName();
        
        return name;
    }
    
    
    
    /**
     * Returns the displayable form of what should be included beneath the
     * tab image.
     */    
    public String getTabText(int index)
    {
        UISubtask task = (UISubtask) getUISubtasks().elementAt(index);
        Locale locale = context.getLocale();
        // The bundle is chosen per subtask and request locale. If the bundle itself is missing,
        // getBundle throws, and only a missing key falls back to "?".
        ResourceBundle rb = ResourceBundle.getBundle(task.getTabBundleName(), locale);
        String ret = "?";
        
        try
        {
            ret = rb.getString(task.getTabNameKey());
        }
        catch (MissingResourceException mre)
        {
        	if (LogService.isLogging) {
                LogService.exception( this, "getTabText()", mre, "BWAUG5003E" );
            }
        }
        
        return ret;
    }
    
    /**
     * Returns true if the indicated tab is the current tab.  Returns
     * false otherwise.
     */    
    public boolean isTabSelected(int index)
    {
        // indexOf() returns -1 for a null or unlisted current task, so then no tab is selected.
        return (getUISubtasks().indexOf(currentTask) == index);
    }
    
    
    
    /**
     * Returns true if the indicated tab has a complete set of beans.  Returns
     * false otherwise.
     *
     */    
    public boolean isTabComplete(int index)
    {
        UISubtask task = (UISubtask) getUISubtasks().elementAt(index);

        // Same completeness rule as getTabImage().
        if (contains(task))
        {
            if (getBean(task).validate().isEmpty())
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        
        return false;
    }



public Vector getJobEndPoints() {
	return jobEndpoints;
}

public void setJobEndPoints(Vector vector) {
	jobEndpoints = vector;
}

public void setJobSchedule(TaskSchedule schedule) {
	jobSchedule = schedule;
}

public TaskSchedule getJobSchedule() {
	return jobSchedule;
}

public void setJobParameters(TaskParameters parameters) {
	jobParameters = parameters;
}

public TaskParameters getJobParameters() {
	return jobParameters;
}

public void setJobConstraints(TaskConstraints constraints) {
	jobConstraints = constraints;
}

public TaskConstraints getJobConstraints() {
	return jobConstraints;
}

public EventPriorityList getJobEventPriorityList() {
	return jobEventPriorityList;
}

public void setJobEventPriorityList(EventPriorityList list) {
	jobEventPriorityList = list;
}

    public Task getJob() {
        return job;
    }

    public void setJob(Task job) {
        this.job = job;
    }

	/**
	 * @return Returns the application.
	 */
	public String getApplication()
	{
		return application;
	}
	/**
	 * @param application The application to set.
	 */
	public void setApplication(String application)
	{
		this.application = application;
	}
	

	/**
	 * @return Returns the reportType.
	 */
	public String getReportType()
	{
		return reportType;
	}
	/**
	 * @param reportType The reportType to set.
	 */
	public void setReportType(String reportType)
	{
		this.reportType = reportType;
	}
}
