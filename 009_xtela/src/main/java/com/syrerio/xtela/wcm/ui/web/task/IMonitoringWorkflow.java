package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.task.Task;

/**
 * This class is the interface to be used by all WCM Monitoring Workflows (i.e. Collection Monitoring Workflow, Subscriber Monitoring Workflow, etc)
 * 
 */
public interface IMonitoringWorkflow {

	/**
	 * Normalization is a percentage; the IIS workflow reports 10 when none is set.
	 */
	public abstract int getNormalization();

	public abstract void setNormalization(int normalization);

	public abstract String getReportType();

	public abstract void setReportType(String reportType);

	public abstract String getJobName();

	public abstract Task getJob();

	public abstract String getJobDescription();

}
