package com.syrerio.xtela.crawler.ui.web.task;

import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.crawler.CrawlerAbstractTask;
import com.syrerio.xtela.core.objectmodel.crawler.CrawlerTaskConstraints;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UISubtask;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.crawler.ui.bean.CrawlerConstraintData;
import com.syrerio.xtela.logging.ui.LogService;

/**
 * Subtask for configuring the constraints of a crawler job.
 *
 */
public class ConfigureCrawlerConstraints extends UISubtask 
{
  
  /**
	 * Create and initialise this task
	 */
	public ConfigureCrawlerConstraints()
	{
	  super();
	  
		//set the view and viewbean to be used.
    setView(new DefaultUIView("CREATECRAWLERCONSTRAINTSVIEW"));
    setViewBean(new CrawlerConstraintData());		
	}

  /**
   * If the parent workflow holds a bean for this task, use it as the view
   * bean; otherwise use a new, empty one.
   */
  public void populateBean()
  {
  	CrawlerConstraintData cd = 
  	  (CrawlerConstraintData)getWorkflow().getBean(this);
  	if (cd != null) 
  	  setViewBean(cd);
  	else
  	  setViewBean(new CrawlerConstraintData());
  }
     
  /**
   * Get the parameters passed from the browser and act 
   * accordingly. This primarily involves determining what kind of click 
   * occurred on the HTML page and handling it.
   */
  public void execute()
  {
  	CrawlerConstraintData parameters;
  	CrawlerConstraintData bean;
  	WorkflowUITask workflow;
    
    CrawlerTaskConstraints jobConstraints = null;
    EventPriorityList epl = null;

  	//retrieve the session bean
    workflow = getWorkflow();

    //load the parameter information from the HTML and construct a parameter bean.
    parameters = new CrawlerConstraintData();
  	// Copies the raw request map into a typed bean so the clear, populate and persist flags can be
  	// queried.
  	parameters.setMap(this.parameters.getMap());
  	
  	//If the clear button was pressed, then delete and reset the state of all beans.
  	if (parameters.isClear())
  	{
      //put an empty bean instance for this task into its container
      bean = new CrawlerConstraintData();
      // Replacing the workflow's stored bean, not just the view bean, makes populateBean return
      // the empty bean when this tab is shown again.
      workflow.setBean(this, bean);	
      
      setViewBean(bean);
  	}
  	else if (parameters.isPopulate())
  	{
  	  //get the reference to the crawler job to select and populate data
  	  try {
        // In the populate branch the job to load comes from the request, and both objects below
        // are built from the same UUID.
        String jobRef = parameters.getJobUUID();
       
        //retrieve and populate the parameters from the selected crawler job
        jobConstraints = new CrawlerTaskConstraints(jobRef);
        // sync loads the stored constraints and is the step expected to raise XtelaDBException.
        jobConstraints.sync();
  			
  	    // The event priority list is read from the job task itself, not from the constraint
  	    // object, so a second load is needed.
  	    Task si = new CrawlerAbstractTask(jobRef);
  	    si.sync();
  	    
  	    epl = si.getEventPriorityList();
      	parameters.setData(jobConstraints,epl);
      	
        } catch (XtelaDBException e) 
        { 
          // The error key goes on the same bean the finally block stores, so the page is shown
          // again with the error and whatever was set before the failure.
          parameters.addErrorKey("BWAUG0001E");

          if (LogService.isLogging)
          {
            LogService.exceptionMessage(
              this,
              "excute()",
              e,
              "BWAUG0001E");
          }
        }
        catch (Exception e ) 
        {
          parameters.addErrorKey("BWAUG0000E");
          if (LogService.isLogging)
          {
            LogService.exceptionMessage(
              this,
              "excute()",
              e,
              "BWAUG0000E");
          }
        }
        finally
  			{
  	      // Runs on success and failure alike, so the stored bean and the view bean are always the
  	      // request bean after a populate.
  	      workflow.setBean(this, parameters);	
          setViewBean(parameters);
  			}
  	}
  	else if (parameters.isPersist())
  	{
      //convert the information from the html page to the necessary data objects
      jobConstraints = new CrawlerTaskConstraints();
      // Both targets start empty and are filled only from the page data, never from the stored
      // job.
      epl = new EventPriorityList();
  	  
      //store the bean with the data from the HTML page in the session data
      workflow.setBean(this, parameters);
  	    
      //fill the data objects from this bean
      parameters.populate(jobConstraints, epl);
      
      //update the info in the overarching WorkflowUITask object.
      workflow.setJobConstraints(jobConstraints);
      // Only the persist branch calls setToNext; after clear or populate the workflow does not
      // advance.
      workflow.setJobEventPriorityList(epl);
  	    
      setToNext();
  	}
  }

  /**
   * @return  Parameter data for configuring constraints
   */
  public UIParameters getParametersInstance()
  {
    return new CrawlerConstraintData();
  }


  public String getTabNameKey() {
    return "TAB_NAME_CONSTRAINTS";
  }

}
