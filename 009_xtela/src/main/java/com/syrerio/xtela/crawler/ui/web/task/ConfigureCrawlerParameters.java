package com.syrerio.xtela.crawler.ui.web.task;

import com.syrerio.xtela.core.objectmodel.crawler.CrawlerTaskParameters;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UISubtask;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.crawler.ui.bean.CrawlerParameterData;
import com.syrerio.xtela.logging.ui.LogService;

/**
 * Subtask for configuring the parameters of a crawler job.
 *
 */
public class ConfigureCrawlerParameters extends UISubtask
{
	/**
	 * Create and initialise this task
	 */
	public ConfigureCrawlerParameters()
	{	  
		//set the view and view bean type to use
    setView(new DefaultUIView("CREATECRAWLERPARAMETERSVIEW"));
    setViewBean(new CrawlerParameterData());
	}

	/**
	 * If the parent workflow holds a bean for this task, use it as the view
	 * bean; otherwise use a new, empty one.
	 */
	public void populateBean()
	{
		CrawlerParameterData pd =
			(CrawlerParameterData) getWorkflow().getBean(this);
		if (pd != null)
			setViewBean(pd);
		else
			setViewBean(new CrawlerParameterData());
	}

	/**
	 * Get the parameters passed by the browser and act accordingly.
	 */
	public void execute()
	{
		CrawlerParameterData bean;
		WorkflowUITask workflow;
		CrawlerParameterData parameters = new CrawlerParameterData();
		CrawlerTaskParameters jobParameters = null;

		// The request map is copied into a typed bean before any flag is tested.
		parameters.setMap(this.parameters.getMap());

		workflow = getWorkflow();

		if (parameters.isClear())
		{
			bean = new CrawlerParameterData();
			// Storing the empty bean in the workflow keeps the cleared state for the next
			// populateBean call.
			workflow.setBean(this, bean);
			setViewBean(bean);
		}
		else if (parameters.isPopulate())
		{
			try
			{
        String jobRef = parameters.getJobUUID();
                
        //retrieve and populate the parameters from the selected crawler job
        jobParameters = new CrawlerTaskParameters(jobRef);
        // sync loads the stored parameters; a failure here leaves parameters without job data but
        // still carrying the error key.
        jobParameters.sync();
        parameters.setData(jobParameters);
        
			}
			catch (XtelaDBException e)
			{
				// DB failures get BWAUG0001E; any other exception falls through to BWAUG0000E
				// below.
				parameters.addErrorKey("BWAUG0001E");
				if (LogService.isLogging)
				{
					LogService.exceptionMessage(
						this,
						"execute()",
						e,
						"BWAUG0001E");
				}
			}
			catch (Exception e)
			{
				parameters.addErrorKey("BWAUG0000E");
				if (LogService.isLogging)
				{
					LogService.exceptionMessage(
						this,
						"execute()",
						e,
						"BWAUG0000E");
				}
			}
			finally
			{
				// Always runs, so the page is shown again with either the loaded data or the error
				// key.
				workflow.setBean(this, parameters);
				setViewBean(parameters);
			}
		}
		else if (parameters.isPersist())
		{		
      //convert the information from the html page to the necessary data objects
      jobParameters = new CrawlerTaskParameters();
        
      //store the bean with the data from the HTML page in the session data
      workflow.setBean(this, parameters);
        
      //fill the data objects from this bean
      parameters.populate(jobParameters);
      
      //update the info in the overarching WorkflowUITask object.
			workflow.setJobParameters(jobParameters);

			// The bean was stored before populate ran, so the page data is kept in the workflow
			// even if populate throws.
			setToNext();
		}
	}

	/**
	 * @return  instance of ViewBean used by this task
	 */
	public UIParameters getParametersInstance()
  {
  	return new CrawlerParameterData();
  }


	public String getTabNameKey() {
		return "TAB_NAME_PARAMETERS";
	}

}
