/*
 * Maps tab resource keys to image paths for a tabbed web UI, served through the standard
 * ListResourceBundle lookup. Most keys join a tab name with one of four states (SELECTED or
 * UNSELECTED, COMPLETE or INCOMPLETE), so each such tab has four rows, one per state. Workflow
 * keys have a single row plus an EDIT_ twin that points at the same image. Many parameter and
 * constraint tabs reuse the same tab_param and tab_const images. A caller asks the bundle for a
 * key with getString or getObject and gets the path back, and a key with no row throws
 * MissingResourceException.
 */
package com.syrerio.xtela.core.ui.resources;

import com.syrerio.xtela.core.ui.constants.ITabResourceKeys;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle fills its lookup map by putting each row in turn, so keys must stay unique,
 * since a repeated key would silently replace the earlier row.
 */
public class TabImageResourceBundle extends ListResourceBundle implements ITabResourceKeys{
	/**
	 * Each row is a {key, path} pair, and a null key or value throws NullPointerException when the
	 * bundle is first read. For example, looking up "ConfigureSchedule_SELECTED_COMPLETE" returns
	 * "/webUI/images/tab_sched_comp_sel.gif".
	 */
	static final Object[][] contents = 
	{
	    {"ChooseEndPointSubtask_SELECTED_COMPLETE", "/webUI/images/tab_endpoints_comp_sel.gif"},
	    {"ChooseEndPointSubtask_SELECTED_INCOMPLETE", "/webUI/images/tab_endpoints_incomp_sel.gif"},
	    {"ChooseEndPointSubtask_UNSELECTED_COMPLETE", "/webUI/images/tab_endpoints_comp_un.gif"},
	    {"ChooseEndPointSubtask_UNSELECTED_INCOMPLETE", "/webUI/images/tab_endpoints_incomp_un.gif"},         
	    
	    {"ConfigureSchedule_SELECTED_COMPLETE", "/webUI/images/tab_sched_comp_sel.gif"},
	    {"ConfigureSchedule_SELECTED_INCOMPLETE", "/webUI/images/tab_sched_incomp_sel.gif"},
	    {"ConfigureSchedule_UNSELECTED_COMPLETE", "/webUI/images/tab_sched_comp_un.gif"},
	    {"ConfigureSchedule_UNSELECTED_INCOMPLETE", "/webUI/images/tab_sched_incomp_un.gif"},
	    
	    {"ChooseTaskNameSubtask_SELECTED_COMPLETE", "/webUI/images/tab_save_comp_sel.gif"},
	    {"ChooseTaskNameSubtask_SELECTED_INCOMPLETE", "/webUI/images/tab_save_incomp_sel.gif"},
	    {"ChooseTaskNameSubtask_UNSELECTED_COMPLETE", "/webUI/images/tab_save_comp_un.gif"},
	    {"ChooseTaskNameSubtask_UNSELECTED_INCOMPLETE", "/webUI/images/tab_save_incomp_un.gif"},         
	    
	    {"ScheduleEAAJobWorkflow", "/webUI/images/tab_qos_job.gif"},
	    {"EDIT_ScheduleEAAJobWorkflow", "/webUI/images/tab_qos_job.gif"},
	    
	    {"ConfigureEAAParameters_SELECTED_COMPLETE", "/webUI/images/tab_param_comp_sel.gif"},
	    {"ConfigureEAAParameters_SELECTED_INCOMPLETE", "/webUI/images/tab_param_incomp_sel.gif"},
	    {"ConfigureEAAParameters_UNSELECTED_COMPLETE", "/webUI/images/tab_param_comp_un.gif"},
	    {"ConfigureEAAParameters_UNSELECTED_INCOMPLETE", "/webUI/images/tab_param_incomp_un.gif"},
	    
	    {"ConfigureEAAConstraints_SELECTED_COMPLETE", "/webUI/images/tab_const_comp_sel.gif"},
	    {"ConfigureEAAConstraints_SELECTED_INCOMPLETE", "/webUI/images/tab_const_incomp_sel.gif"},
	    {"ConfigureEAAConstraints_UNSELECTED_COMPLETE", "/webUI/images/tab_const_comp_un.gif"},
	    {"ConfigureEAAConstraints_UNSELECTED_INCOMPLETE", "/webUI/images/tab_const_incomp_un.gif"},
	    
	    {"ScheduleCrawlerJobWorkflow", "/webUI/images/tab_si_job.gif"},
	    {"EDIT_ScheduleCrawlerJobWorkflow", "/webUI/images/tab_si_job.gif"},
	
	    {"ConfigureCrawlerParameters_SELECTED_COMPLETE", "/webUI/images/tab_param_comp_sel.gif"},
	    {"ConfigureCrawlerParameters_SELECTED_INCOMPLETE", "/webUI/images/tab_param_incomp_sel.gif"},
	    {"ConfigureCrawlerParameters_UNSELECTED_COMPLETE", "/webUI/images/tab_param_comp_un.gif"},
	    {"ConfigureCrawlerParameters_UNSELECTED_INCOMPLETE", "/webUI/images/tab_param_incomp_un.gif"},
	    
	    {"ConfigureCrawlerConstraints_SELECTED_COMPLETE", "/webUI/images/tab_const_comp_sel.gif"},
	    {"ConfigureCrawlerConstraints_SELECTED_INCOMPLETE", "/webUI/images/tab_const_incomp_sel.gif"},
	    {"ConfigureCrawlerConstraints_UNSELECTED_COMPLETE", "/webUI/images/tab_const_comp_un.gif"},
	    {"ConfigureCrawlerConstraints_UNSELECTED_INCOMPLETE", "/webUI/images/tab_const_incomp_un.gif"},
	    
	    {"RecordSTMTransactionWorkflow", "/webUI/images/tab_sti_job.gif"},
	    
	    {"ScheduleSTMJobWorkflow", "/webUI/images/tab_sti_job.gif"},
	    {"EDIT_ScheduleSTMJobWorkflow", "/webUI/images/tab_sti_job.gif"},
	    //no images for these tabs
	    {"ChooseInitialURLSubtask_SELECTED_COMPLETE", ""},
	    {"ChooseInitialURLSubtask_SELECTED_INCOMPLETE", ""},
	    {"ChooseInitialURLSubtask_UNSELECTED_COMPLETE", ""},
	    {"ChooseInitialURLSubtask_UNSELECTED_INCOMPLETE", ""},
	
	    {"ChooseSTMParameterNameSubtask_SELECTED_COMPLETE", "/webUI/images/tab_param_comp_sel.gif"},
	    {"ChooseSTMParameterNameSubtask_SELECTED_INCOMPLETE", "/webUI/images/tab_param_incomp_sel.gif"},
	    {"ChooseSTMParameterNameSubtask_UNSELECTED_COMPLETE", "/webUI/images/tab_param_comp_un.gif"},
	    {"ChooseSTMParameterNameSubtask_UNSELECTED_INCOMPLETE", "/webUI/images/tab_param_incomp_un.gif"},         
	    
	    {"ConfigureSTMParameters_SELECTED_COMPLETE", "/webUI/images/tab_param_comp_sel.gif"},
	    {"ConfigureSTMParameters_SELECTED_INCOMPLETE", "/webUI/images/tab_param_incomp_sel.gif"},
	    {"ConfigureSTMParameters_UNSELECTED_COMPLETE", "/webUI/images/tab_param_comp_un.gif"},
	    {"ConfigureSTMParameters_UNSELECTED_INCOMPLETE", "/webUI/images/tab_param_incomp_un.gif"},         
	    
	    {"ConfigureSTMConstraints_SELECTED_COMPLETE", "/webUI/images/tab_const_comp_sel.gif"},
	    {"ConfigureSTMConstraints_SELECTED_INCOMPLETE", "/webUI/images/tab_const_incomp_sel.gif"},
	    {"ConfigureSTMConstraints_UNSELECTED_COMPLETE", "/webUI/images/tab_const_comp_un.gif"},
	    {"ConfigureSTMConstraints_UNSELECTED_INCOMPLETE", "/webUI/images/tab_const_incomp_un.gif"},         
	    
	    {"ScheduleCSWAJobWorkflow", "/webUI/images/tab_wsa_job.gif"},
	    {"EDIT_ScheduleCSWAJobWorkflow", "/webUI/images/tab_wsa_job.gif"},
	    
	    {"ConfigureCSWAParameters_SELECTED_COMPLETE", "/webUI/images/tab_param_comp_sel.gif"},
	    {"ConfigureCSWAParameters_SELECTED_INCOMPLETE", "/webUI/images/tab_param_incomp_sel.gif"},
	    {"ConfigureCSWAParameters_UNSELECTED_COMPLETE", "/webUI/images/tab_param_comp_un.gif"},
	    {"ConfigureCSWAParameters_UNSELECTED_INCOMPLETE", "/webUI/images/tab_param_incomp_un.gif"},
	    
	    {"EndPointManagementWorkflow", "/webUI/images/tab_wsa_job.gif"},
	    {"EDIT_EndPointManagementWorkflow", "/webUI/images/tab_wsa_job.gif"},
	    {"StartStopMgmtSubtask_SELECTED_COMPLETE", "/webUI/images/tab_param_comp_sel.gif"},
	    {"StartStopMgmtSubtask_SELECTED_INCOMPLETE", "/webUI/images/tab_param_incomp_sel.gif"},
	    {"StartStopMgmtSubtask_UNSELECTED_COMPLETE", "/webUI/images/tab_param_comp_un.gif"},
	    {"StartStopMgmtSubtask_UNSELECTED_INCOMPLETE", "/webUI/images/tab_param_incomp_un.gif"}

	};
/**
 * ListResourceBundle calls this once, on its first lookup, to build a lookup map it then keeps for
 * this bundle instance. Changes to contents made after that point are not seen by that instance.
 */
public Object[][] getContents() {
	return contents;
}
}
