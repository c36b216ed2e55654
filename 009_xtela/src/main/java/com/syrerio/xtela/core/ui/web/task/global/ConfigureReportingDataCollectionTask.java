package com.syrerio.xtela.core.ui.web.task.global;

import com.syrerio.xtela.core.objectmodel.common.TaskSchedule;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.task.TimeSpot;
import com.syrerio.xtela.core.ui.bean.global.ConfigureReportingDataCollectionData;
import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.logging.ui.LogService;

/**
 * This UITask is used to configure the time and days for data collection generation for Reportingwhen the task is run.
*  Currently, configuration is only available for the time and not the days which is currently set to run everyday.
 *
 *
 */
public class ConfigureReportingDataCollectionTask extends UITask
{

	/**
	 * One bean per task instance; execute replaces its map on each call instead of creating a new
	 * bean.
	 */
	private ConfigureReportingDataCollectionData theBean = new ConfigureReportingDataCollectionData();

	/**
	 * Default constructor - does nothing
	 */
	public ConfigureReportingDataCollectionTask()
	{}

	/**
	 *  @see UITask#execute()
	 */
	public void execute()
	{
		// first, set the bean and its map
		theBean.setMap(parameters.getMap());

		// next, check if the config needs to be persisted
		if (((UIParameters)theBean).isPersist())
			updateDataCollectionConfiguration();

		// finally, load the latest config values into the bean for viewing
		loadBeanWithCurrentValues();
		((UIParameters)theBean).setTaskName("ConfigureReportingDataCollectionTask");
		setView(new DefaultUIView("REPORTINGDATACOLLECTIONVIEW"));
		setViewBean(theBean);
	}

	/**
	 * persist reporting data configuration to the database
	 *
	 *
	 */
	private void updateDataCollectionConfiguration()
	{

		// On a database error, BWAUG0001E goes on the bean and loading still runs afterwards.
		try
		{
			// get the "reporting data collection" schedule object from the database
			TaskSchedule schedule =
				new TaskSchedule(
					"10");

			// The stored schedule is synced first, so fields not set here are persisted with their
			// stored values.
			schedule.sync();

			// Set the time (we will assume the day is set to run every day for now)
			int theHour = theBean.getHour();
			// Only hour and minute are taken from the bean; seconds are always 0.
			int theMinute = theBean.getMinute();
			// we are assuming that this value will be good, otherwise handle it
			schedule.setStartTime(new TimeSpot(theHour, theMinute, 0).toString());

			// now set the enable/disable check boxes
			if (theBean.isDisabled())
			{
				// Disabling clears all seven days; enabling sets all seven. Any per-day setting is
				// overwritten either way.
				schedule.setRunSun(0);
				schedule.setRunMon(0);
				schedule.setRunTue(0);
				schedule.setRunWed(0);
				schedule.setRunThu(0);
				schedule.setRunFri(0);
				schedule.setRunSat(0);
			}
			else
			{
				schedule.setRunSun(1);
				schedule.setRunMon(1);
				schedule.setRunTue(1);
				schedule.setRunWed(1);
				schedule.setRunThu(1);
				schedule.setRunFri(1);
				schedule.setRunSat(1);
			}

			schedule.persist();
		}

		catch (XtelaDBException e)
		{
			((UIParameters)theBean).addErrorKey("BWAUG0001E");
			if (LogService.isLogging)
				LogService.exceptionMessage(this, "updateDataCollectionConfiguration()", e, "BWAUG0001E");
		}
	}

	/**
	 * loads the bean with the schedule configuration
	 *
	 *
	 */
	private void loadBeanWithCurrentValues()
	{
		try
		{
			// get the "reporting data collection" schedule object from the database
			TaskSchedule schedule =
				new TaskSchedule(
					"10");

			// Must be the same schedule that updateDataCollectionConfiguration writes, or the view
			// would not reflect a save.
			schedule.sync();

			// load the time
			String startTime = schedule.getStartTime();
			// A missing or invalid start time shows as 0:00 instead of failing to parse.
			if (!isValidParameter(startTime))
				startTime = "00:00:00";

			TimeSpot timeSpot = new TimeSpot(startTime);

			int theHour = timeSpot.getHour();
			theBean.setHour(theHour);
			theBean.setMinute(timeSpot.getMinute());

			// now see what days are configured 
			// (we will only assume that the weekdays are all logged or not - so if check runSun)
			if (schedule.getRunSun() == 0)
				theBean.setDisabled(true);
			else
				theBean.setDisabled(false);
		}

		catch (XtelaDBException e)
		{
			((UIParameters)theBean).addErrorKey("BWAUG0001E");
			if (LogService.isLogging)
				LogService.exceptionMessage(this, "loadBeanWithCurrentValues()", e, "BWAUG0001E");
		}
	}
	/* (non-Javadoc)
	 * @see com.syrerio.xtela.core.ui.web.task.UITask#getPermission()
	 */
	public PermissionFacade getPermission()
	{
		return new PermissionFacade("Data", "configureReportDataCollection");
	}
}
