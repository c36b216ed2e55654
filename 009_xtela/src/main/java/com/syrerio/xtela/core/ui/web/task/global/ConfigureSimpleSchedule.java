package com.syrerio.xtela.core.ui.web.task.global;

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

}
