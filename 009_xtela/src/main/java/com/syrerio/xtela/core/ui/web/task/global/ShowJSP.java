package com.syrerio.xtela.core.ui.web.task.global;

import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;

import java.util.HashMap;

public class ShowJSP extends UITask
{
	public static final String JSPPAGE = "jsppage";
	
	public void execute()
	{
		String jsppage = parameters.getString(JSPPAGE);
		setView(new DefaultUIView( jsppage ));
		setViewBean(parameters);
	}

   /**
    * Returns the permission that is checked when executing this task. Pages listed in
    * JSP_TO_PERMISSION use their own permission, all others need any global action.
    *
    * @return the permission that is checked when executing this task.
    */
   public PermissionFacade getPermission() {
      final PermissionFacade defaultPermission = new PermissionFacade("Global", "anyGlobalAction");
      final String jspPage = parameters.getInputProperty(JSPPAGE);
      return JSP_TO_PERMISSION.containsKey(jspPage) ? (PermissionFacade)JSP_TO_PERMISSION.get(jspPage) : defaultPermission;
   }

   public final static HashMap JSP_TO_PERMISSION = new HashMap();
   static {
      JSP_TO_PERMISSION.put("LOGFILEVIEW", new PermissionFacade("Global", "viewLogFiles"));
      JSP_TO_PERMISSION.put("EVENTDRILLDOWNVIEW", new PermissionFacade("Global", "anyGlobalAction"));
   }
}
