package com.syrerio.xtela.core.ui.web.task.global;

import com.syrerio.xtela.core.objectmodel.common.TaskSchedule;
import com.syrerio.xtela.core.objectmodel.cswi.CSWIAbstractTask;
import com.syrerio.xtela.core.objectmodel.kernel.XSiteDateFormat;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.task.TimeSpot;
import com.syrerio.xtela.core.ui.bean.global.ConfigureWSMDataCollectionBean;
import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.logging.ui.LogService;

import java.util.Date;

/**
 * This UITask is used to configure the time and day wsm data collection will generate when the task is run.
 */
public class ConfigureWSMDataCollectionTask extends UITask 
{
	
	private ConfigureWSMDataCollectionBean theBean = new ConfigureWSMDataCollectionBean();
   
	/*
	 *  (non-Javadoc)
	 * @see com.syrerio.xtela.core.ui.web.task.UITask#getParametersInstance()
	 */
	public UIParameters getParametersInstance()
	{
		return new ConfigureWSMDataCollectionBean();
	}
	
	/*
	 *  (non-Javadoc)
	 * @see com.syrerio.xtela.core.ui.web.task.UITask#execute()
	 */
	public void execute()
	{
		// first, set the params
		theBean = (ConfigureWSMDataCollectionBean) parameters;

		// Only the exact lowercase "true" saves; the disable flag below ignores case.
		String persist = parameters.getInputProperty("persist");

		// first, see if things are being saved
		if (isValidParameter(persist) && persist.equals("true"))
			updateDataCollectionConfiguration();
		
		// finally, load the latest config values into the bean for viewing
		loadBeanWithCurrentValues();

		// set the calling task name on the bean
		theBean.setCallingTaskName("ConfigureWSMDataCollectionTask");

		// set the view
		setView(new DefaultUIView("WSMDATACOLLECTIONVIEW"));

		// set the view bean
		setViewBean(theBean);

	}
	
	/**
	 * persist WSM data configuration to the database
	 */
	private void updateDataCollectionConfiguration()
	{

		try
		{
			// get the parms
			boolean wsmOnly = parameters.getBoolean("WSM_ONLY");
			String cueuuid = parameters.getInputProperty("cueuuid");
			String hr = parameters.getInputProperty("hr");
			String disable = parameters.getInputProperty("d");

			// create a workflow emulator to house the settings;
			Task wfProc1Tsk = new CSWIAbstractTask("1");
			Task wfProc2Tsk = new CSWIAbstractTask("2");
			Task wfProc3Tsk = new CSWIAbstractTask("3");
			Task wfTsk = new CSWIAbstractTask("4");
			
			// The task and schedule IDs depend on WSM_ONLY: tasks 1-3 with schedule 1 when set,
			// otherwise task 4 with schedule 2. loadBeanWithCurrentValues must use the same
			// pairing.
			TaskSchedule wfSched1 = new TaskSchedule("2");

			// sync the phony objects
			if(!wsmOnly) {
				wfTsk.sync();
			}
			else {
				wfProc1Tsk.sync();
				wfProc2Tsk.sync();
				wfProc3Tsk.sync();
				wfSched1 = new TaskSchedule("1");
			}
			// Everything is synced before being set, so fields not touched here are persisted with
			// their stored values.
			wfSched1.sync();

			// set the endpoint
			if (isValidParameter(cueuuid))
			{
				// With no cueuuid, each task keeps its stored endpoint.
				EndPoint ep = new EndPoint(cueuuid);
				ep.sync();
				if(!wsmOnly)
					wfTsk.setEndPoint(ep);
				else {
					wfProc1Tsk.setEndPoint(ep);
					wfProc2Tsk.setEndPoint(ep);
					wfProc3Tsk.setEndPoint(ep);
				}
			}
			// now set the hour
			if (isValidIntegerParameter(hr))
			{
				// isValidIntegerParameter has already checked hr, so parseInt gets an integer
				// string. A missing or invalid hour leaves the stored start time and date
				// unchanged.
				int theHour = Integer.parseInt(hr);
				// Set the time (we will assume the day is set to run every day
				// for now)
				// we are assuming that this value will be good, otherwise handle
				// it
				wfSched1.setStartTime(new TimeSpot(theHour, 0, 0).toString());

				// next set the date of the schedule
				Date now = new Date();
				// The next run is today at the hour, or tomorrow if that time has passed. At 14:30
				// an hour of 9 gives tomorrow 09:00:00, and 18 gives today 18:00:00. Date
				// normalizes the day, so the 31st plus one becomes the 1st of the next month.
				Date newDate = new Date();
				newDate.setHours(theHour);
				newDate.setMinutes(0);
				newDate.setSeconds(0);
				// if the hour has gone past, set the date to tomorrow
				if (newDate.before(now))
					newDate.setDate(newDate.getDate() + 1);
				// now set the date/time of the schedule
				wfSched1.setStartDateTime(XSiteDateFormat.format(newDate));
			}

			// now see what days are configured (we will only assume that
			// the weekdays are all logged or not - so if check runSun)
			if (isValidParameter(disable) && disable.equalsIgnoreCase("true"))
			{
				// All seven days move together, which is why loading checks only Sunday.
				wfSched1.setRunSun(0);
				wfSched1.setRunMon(0);
				wfSched1.setRunTue(0);
				wfSched1.setRunWed(0);
				wfSched1.setRunThu(0);
				wfSched1.setRunFri(0);
				wfSched1.setRunSat(0);
				theBean.setDisabled(true);
			}
			else
			{
				wfSched1.setRunSun(1);
				wfSched1.setRunMon(1);
				wfSched1.setRunTue(1);
				wfSched1.setRunWed(1);
				wfSched1.setRunThu(1);
				wfSched1.setRunFri(1);
				wfSched1.setRunSat(1);

				theBean.setDisabled(false);
			}

			// now persist all children and set cue endpoint
			if(!wsmOnly)
				wfTsk.persist();
			else {
				// Children are persisted before the schedule.
				wfProc1Tsk.persist();
				wfProc2Tsk.persist();
				wfProc3Tsk.persist();
			}

			// and the schedule
			wfSched1.persist();
		}

		catch (XtelaDBException e)
		{
			// One database error stops the rest, so earlier persists may already be stored while
			// the schedule is not.
			theBean.setErrorMessageCodes("BWAUG0001E");
			if (LogService.isLogging)
				LogService.exceptionMessage(this, "updateDataCollectionConfiguration()", e, "BWAUG0001E");
		}
	}

	
	private void loadBeanWithCurrentValues()
	{
		try
		{
			// get the "WSM Data Collection" workflow and schedule from the
			// database
			Task wfTask = new CSWIAbstractTask("4");
			TaskSchedule wfSchedule = new TaskSchedule("2");

			// Reads back the same IDs that the save wrote. When WSM_ONLY is set, the endpoint
			// comes from task 1 only.
			if(theBean.getBoolean("WSM_ONLY")) {
				wfTask = new CSWIAbstractTask("1");
				wfSchedule = new TaskSchedule("1");
			}
			wfTask.sync();
			// get the endpoint object so it can be set in the UI
			EndPoint endPoint = wfTask.getEndPoint();
			theBean.setSelectedEndpoint(endPoint);

			// now sync up the schedule information
			wfSchedule.sync();

			// first, load the time
			String startTime = wfSchedule.getStartTime();
			if (!isValidParameter(startTime))
				startTime = "00:00:00";

			TimeSpot timeSpot = new TimeSpot(startTime);

			// Only the hour is shown; saving always sets minutes to 0.
			int theHour = timeSpot.getHour();
			theBean.setHour(theHour);

			// now see what days are configured (we will only assume that the
			// weekdays are all logged or not - so if check runSun)
			if (wfSchedule.getRunSun() == 0)
				theBean.setDisabled(true);
			else
				theBean.setDisabled(false);
		}

		catch (XtelaDBException e)
		{
			theBean.setErrorMessageCodes("BWAUG0001E");
			if (LogService.isLogging)
				LogService.exceptionMessage(this, "loadBeanWithCurrentValues()", e, "BWAUG0001E");
		}
	}
	
	/* (non-Javadoc)
	 * @see com.syrerio.xtela.core.ui.web.task.UITask#getPermission()
	 */
	public PermissionFacade getPermission()
	{
		// new Boolean gives true only for "true" in any case, so a missing or other value falls
		// back to anyDataAction.
		if(new Boolean(parameters.getInputProperty("WSM_ONLY")).booleanValue())
			return new PermissionFacade("Data", "configureWSMDataCollection");
		else
			return new PermissionFacade("Data", "anyDataAction");
	}
}
