package com.syrerio.xtela.core.ui.web.task.global;

import com.syrerio.xtela.core.ui.bean.global.ScheduleData;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.core.ui.web.view.IView;

/**
 * 
 * Simple Schedule configuration UI subtask.
 *
 *  
 */
public class ConfigureSimpleSchedule extends ConfigureSchedule
{
	public final static IView SIMPLESCHEDULEVIEW = new DefaultUIView("CREATESIMPLESCHEDULEVIEW");

	/**
	 * Runs after the ConfigureSchedule constructor, so this view replaces SCHEDULEVIEW. The
	 * ScheduleData bean set there stays.
	 */
	public ConfigureSimpleSchedule()
	{

		// set the view
		setView(SIMPLESCHEDULEVIEW);

	}

	/** Its view posts only the start: the job runs once (RUN_ONCE) and never ends. */
	public void execute()
	{
		parameters.setInt(ScheduleData.ITERATION_MODE, ScheduleData.ITERATION_NONE);
		parameters.setInt(ScheduleData.END_MODE, ScheduleData.END_NEVER);
		super.execute();
	}

}
