/*
 * Sets or reports the timezone for the current user. The parameters are cast to
 * ChangeTimezoneData, the type getParametersInstance supplies. A non-blank timezoneid is copied
 * onto that data, and when the data is marked persist and a user state exists, it is also stored
 * in the user state and persisted. A blank or null id is instead filled from the user state's
 * current timezone. The data is then shown in the CHANGETIMEZONE view.
 */
package com.syrerio.xtela.core.ui.web.task.global;

import com.syrerio.xtela.core.ui.bean.global.ChangeTimezoneData;
import com.syrerio.xtela.core.ui.util.UITimeZone;
import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.task.UserState;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.logging.ui.LogService;

public class ChangeTimezone extends UITask {

	public static String TIMEZONE = "timezone";
	
	private ChangeTimezoneData theData;
	
	public void execute() {
		
		try {	
			theData = (ChangeTimezoneData) parameters;			
			String timezoneId = theData.getString("timezoneid");
			UserState userState = context.getUserState();
			
			// was a timezone specified in the parms?
			if (timezoneId != null && !timezoneId.equals("")) {
				// yes, so set it up and save in userstate (if necessary)
				theData.setTimezoneID(timezoneId);
				
				// Without persist the id is only echoed back to the view, and the user state keeps
				// its old timezone.
				if (theData.isPersist()) {
					if (userState != null) {
						userState.setTimezone(UITimeZone.getTimeZone(timezoneId));
						userState.persistTimezone();
					}
				}
			}
			else {
				// timezoneId was blank, so set default from the userstate 
				if (userState != null) {
					// Both null and "" reach this branch, so the page opens showing the timezone
					// already held for the user.
					timezoneId = userState.getTimezone().getID();
					theData.setTimezoneID(timezoneId);
				}
			}
			
			setView(new DefaultUIView("CHANGETIMEZONE"));
			setViewBean(theData);			
		} 
		catch (Exception e) {
			// On failure this method sets no view or view bean; only the error key is added to the
			// data.
			theData.addErrorKey("BWAUG0000E");
			if (LogService.isLogging)
				LogService.exceptionMessage(this, "execute()", e, "BWAUG0000E");
		}
	}
	
	public UIParameters getParametersInstance() {
		return new ChangeTimezoneData();
	}
		
	public PermissionFacade getPermission() {
		return new PermissionFacade("Global", "anyGlobalAction");
	}
}
