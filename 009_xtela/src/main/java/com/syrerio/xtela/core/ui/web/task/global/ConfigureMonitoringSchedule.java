/*
 * Reuses ConfigureSchedule's behaviour but shows the monitoring schedule view, set once at
 * construction.
 */
package com.syrerio.xtela.core.ui.web.task.global;

import com.syrerio.xtela.core.ui.web.view.DefaultUIView;

public class ConfigureMonitoringSchedule extends ConfigureSchedule {
	
	public ConfigureMonitoringSchedule() {
		setView(new DefaultUIView("CREATEMONITORINGSCHEDULEVIEW"));
	}
}
