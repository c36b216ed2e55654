package com.syrerio.xtela.core.ui.constants;

/**
 * HTTP parameter names and values used by the workflow web tier.
 */
public interface IWorkflowHTTPConstants {

    /**
       task:
       This is the name of the task that will be executed.
       - This can also be the full name and path of the JSP that is to be used.
    */
   public final static String TASK = "task";
   
   /**
    * nexttask:
    * This is the name of the next task that will be executed.
    */
   public final static String NEXT_TASK="nexttask";

   /**
      persist: true|false
      This can be used to determine whether the final information that was provided needs
      to be saved.
   */
   public final static String PERSIST = "persist";
    
    
   /**
      jobUUID:
      This is the jobUUID that can be used to identify a job.
      This will be used to retrieve and reconstitute an existing job.
   */
   public final static String JOBUUID = "jobUUID";
    
    
   /**
      app:
      This is the name of the application that the current request is for.
   */
   public final static String APPLICATION = "app";
    
    
   /**
      FORMNAME:
      This is the name of the form that the Web Tier works with.
   */

   public final static String FORMNAME="mainForm";

   /**
      FORMACTION:
      This is the name of the action the form should point at.
   */
   public final static String FORMACTION="/servlet/com.syrerio.xtela.core.ui.web.task.UITaskService";
    
    
   //Constants for sequence Controller

   /**
      clear:
      This is used to determine whether we should clear the form bean from the session or not.
   */
   public final static String CLEAR = "clearBean";
    
   /* Other constants used in several jsp's */
   public static final String EDIT = "edit";
   /**
    * URL is also declared in IHelpPageResourceKeys, and EDIT in ITabResourceKeys with the value
    * "EDIT_". A class implementing both interfaces must qualify such a name, because an
    * unqualified one is ambiguous and does not compile.
    */
   public static final String URL = "url";
   /**
    * PERSIST is documented as true|false. These give that text for comparing parameter values,
    * which arrive as strings.
    */
   public static final String TRUE = "true";
   public static final String FALSE = "false";
   public static final String TYPE = "type";
   public static final String MANAGE = "manage";
   public static final String MONITOR = "monitor";
   public static final String JSPPAGE = "jsppage";
}
