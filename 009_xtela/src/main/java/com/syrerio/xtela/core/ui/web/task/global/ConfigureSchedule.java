package com.syrerio.xtela.core.ui.web.task.global;

import com.syrerio.xtela.core.objectmodel.common.TaskSchedule;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.ui.bean.global.ScheduleData;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UISubtask;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.core.ui.web.view.IView;
import com.syrerio.xtela.logging.ui.LogService;

/**
 * 
 * Schedule configuration UI subtask.
 *
 *  
 */
public class ConfigureSchedule extends UISubtask
{
	/**
	 * Shared static view; ConfigureSimpleSchedule replaces it in its own constructor.
	 */
	public final static IView SCHEDULEVIEW = new DefaultUIView("CREATESCHEDULEVIEW");

	public ConfigureSchedule()
	{

		// set the view
		setView(SCHEDULEVIEW);

		// populate the bean
		setViewBean(new ScheduleData());
	}

	/**
	 * Reuses the bean this subtask stored in the workflow; null means nothing is stored yet, so it
	 * starts empty.
	 */
	public void populateBean()
	{

		// look in the workflow object
		ScheduleData data = (ScheduleData)getWorkflow().getBean(this);

		// only set if good
		if (data != null)
			setViewBean(data);

		// otherwise start with an empty bean
		else
			setViewBean(new ScheduleData());
	}

	public void execute()
	{

		ScheduleData input = new ScheduleData();
		input.setMap(parameters.getMap());
		Object o = null;

		// get wf and data
		WorkflowUITask wf = getWorkflow();

		// see if we are clearing
		if (input.isClear())
		{
			ScheduleData thisBean = new ScheduleData();
			wf.setBean(this, thisBean);
			setViewBean(thisBean);
		}
		// see if we are populating
		else if (input.isPopulate())
		{
			try
			{

				// populate the bean 	
				String uuid = input.getJobUUID();
				TaskSchedule thisB = new TaskSchedule(uuid);
				// A missing or unreadable schedule gives BWAUG0001E; any other failure gives
				// BWAUG0000E.
				thisB.sync();
				input.setData(thisB);

			}
			catch (XtelaDBException e)
			{
				input.addErrorKey("BWAUG0001E");
				if (LogService.isLogging)
					LogService.exceptionMessage(this, "execute(String)", e, "BWAUG0001E");
			}
			catch (Exception e)
			{
				input.addErrorKey("BWAUG0000E");
				if (LogService.isLogging)
					LogService.exceptionMessage(this, "execute(String)", e, "BWAUG0000E");

			} finally
			{
				// Runs even after an error, so the workflow keeps the input and the view shows its
				// error keys.
				wf.setBean(this, input);
				setViewBean(input);
			}

		}

		// see if we are persisting
		else if (input.isPersist())
		{
			// persist the UI bean

			TaskSchedule bT = new TaskSchedule();
			// A new, unsynced schedule built only from the form. It goes to the workflow and is
			// not written to the database here.
			input.populate(bT);

			// at the workflow java object level
			wf.setJobSchedule(bT);

			// set the data back into the workflow
			wf.setBean(this, input);

			// set the activity as complete
			setToNext();
		}

		// else, assume we are clearing
		else
		{
			// No flag set is treated the same as clear.
			ScheduleData thisBean = new ScheduleData();
			wf.setBean(this, thisBean);
			setViewBean(thisBean);
		}
	}

	public String getTabNameKey()
	{
		return ("TAB_NAME_SCHEDULE");
	}

	public UIParameters getParametersInstance()
	{
		return new ScheduleData();
	}

}
