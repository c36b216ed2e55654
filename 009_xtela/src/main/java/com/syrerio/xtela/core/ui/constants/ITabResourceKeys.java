/*
 * Holds the base name of a tab-image resource bundle and the string pieces for its keys: state
 * suffixes, an edit prefix, and workflow and subtask names. Interface fields are implicitly public
 * static final literals, so they are inlined into the classes that use them.
 */
package com.syrerio.xtela.core.ui.constants;

public interface ITabResourceKeys {

   public static final String BUNDLE = "com.syrerio.xtela.core.ui.resources.TabImageResourceBundle";

   /**
    * The four state markers begin with an underscore and EDIT ends with one, so they read as
    * suffixes and a prefix; appending SELECTED to CONFIGURE_SCHEDULE gives
    * "ConfigureSchedule_SELECTED".
    */
   public static final String SELECTED = "_SELECTED";
   public static final String UNSELECTED = "_UNSELECTED";
   public static final String COMPLETE = "_COMPLETE";
   public static final String INCOMPLETE = "_INCOMPLETE";
   public static final String EDIT = "EDIT_";

   // Names of the workflows and their question mappings.
   public static final String CHOOSE_ENDPOINT = "ChooseEndPointSubtask";
   public static final String CONFIGURE_SCHEDULE = "ConfigureSchedule";
   public static final String CHOOSE_TASK_NAME = "ChooseTaskNameSubtask";
   
   
   /**
    * Workflow values do not reuse the constant names; for example, QOS_JOB_WORKFLOW holds
    * "ScheduleEAAJobWorkflow" and SITE_INVESTIGATION_WORKFLOW holds "ScheduleCrawlerJobWorkflow".
    */
   public static final String QOS_JOB_WORKFLOW = "ScheduleEAAJobWorkflow";
   public static final String CONFIGURE_QOS_PARAMETERS = "ConfigureEAAParameters";
   public static final String CONFIGURE_QOS_CONSTRAINTS = "ConfigureEAAConstraints";
   
   public static final String SITE_INVESTIGATION_WORKFLOW = "ScheduleCrawlerJobWorkflow";
   public static final String CONFIGURE_CRAWLER_PARAMETERS = "ConfigureCrawlerParameters";
   public static final String CONFIGURE_CRAWLER_CONSTRAINTS = "ConfigureCrawlerConstraints";
   
   public static final String STI_RECORD_WORKFLOW = "RecordSTMTransactionWorkflow";
   public static final String STI_PLAYBACK_WORKFLOW = "ScheduleSTMJobWorkflow";
   public static final String CHOOSE_STI_INITIAL_URL = "ChooseInitialURLSubtask";
   public static final String CHOOSE_STI_PARAMETER_NAME = "ChooseSTMParameterNameSubtask";
   public static final String CONFIGURE_STI_PARAMETERS = "ConfigureSTMParameters";
   public static final String CONFIGURE_STI_CONSTRAINTS = "ConfigureSTMConstraints";
   
   public static final String WSA_COLLECTION_WORKFLOW = "ScheduleCSWAJobWorkflow";
   public static final String CONFIGURE_WSA_PARAMETERS = "ConfigureCSWAParameters";
   
   public static final String ENDPOINT_MANAGMENT_WORKFLOW = "EndPointManagementWorkflow";
   /**
    * CONFIGURE_MANAGEMENT_PARAMETERS holds a Subtask name, "StartStopMgmtSubtask", unlike the
    * other CONFIGURE_ values.
    */
   public static final String CONFIGURE_MANAGEMENT_PARAMETERS = "StartStopMgmtSubtask";
}
