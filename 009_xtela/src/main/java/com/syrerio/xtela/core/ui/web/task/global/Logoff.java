package com.syrerio.xtela.core.ui.web.task.global;

import com.syrerio.xtela.core.ui.constants.ISessionConstants;
import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;

//------------------------------------------------------------------------------
/**
 * <p>
 * <code>Logoff</code> extends <code>Task</code>, removes the user name and the
 * <code>UserState</code> from the session and returns to the LOGONVIEW
 * <code>DefaultUIView</code> with a successful completion value.
 * </p>
 * 
 * 
 * 
 * @see UITask
 * @see com.syrerio.xtela.core.ui.web.view.IView
 */
public class Logoff extends UITask implements ISessionConstants {

    /**
     * Only the context is used and no input is read, which lets ManageLicense run this task with
     * an empty UIParameters.
     */
    public void execute() {
        Integer completionVal = UIParameters.FAILED;

        // Remove user from session
        context.removeAttribute("username");
        // Both attributes are removed, so neither the name nor the user state stays in the
        // session.
        context.removeAttribute("userstate");
        // Completion is always SUCCESS; the FAILED value set first is never kept.
        completionVal = UIParameters.SUCCESS;

        // Put completion value is parameter bag
        parameters.setCompletionValue(completionVal);

        // Set up
        setView(new DefaultUIView("LOGONVIEW"));
        setViewBean(null);
    }

    public PermissionFacade getPermission() {
        return new PermissionFacade("Global", "loginUser");
    }

}
