package com.syrerio.xtela.core.ui.web.task.global;

import com.syrerio.xtela.core.ui.bean.GenericUIBean;
import com.syrerio.xtela.core.ui.constants.ISessionConstants;
import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.task.UserState;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.logging.ui.LogService;

//------------------------------------------------------------------------------
/**
 * <p>
 * <code>Logon</code> extends <code>Task</code> and creates a
 * <code>UserState</code>, a new <code>GenericUIBean</code> and instantiates a
 * LOGONVIEW. If the username was entered and the user is authorized, a
 * MAINVIEW <code>DefaultUIView</code> is set and a successful
 * <code>Integer</code> completion value.
 * </p>
 * 
 * 
 * 
 * @see UITask
 * @see com.syrerio.xtela.core.ui.web.view.IView
 */
public class Logon extends UITask implements ISessionConstants {

    GenericUIBean bean = new GenericUIBean();

    /**
     * Access to the logon task itself is always granted.
     * @return boolean
     */
    public boolean isAuth() {
        // Overrides the check so a user without a session can run logon.
        return true;
    }

    // ------------------------------------------------------------------------------
    /**
     * get user name and password from task parameters and put those values in
     * <code>UserState</code> object. Put a LOGON <code>DefaultUIView</code>. Put a
     * <code>GenericUIBean</code> into the view.
     */
    public void execute() {
        // Completion stays FAILED and the view stays LOGONVIEW unless authorization succeeds or
        // when an exception is thrown.
        Integer completionVal = UIParameters.FAILED;
        setView(new DefaultUIView("LOGONVIEW"));

        UserState userState;

        try {
             String userNameVal = parameters.getInputProperty("username");
             String userPassword = parameters.getInputProperty("password");

             // A missing or empty user name gives the informational code and no user state. The
             // password may be null.
             if ((userNameVal != null) && (!userNameVal.equals(""))) {

                 // The user state goes into the context before super.isAuth runs. It is not
                 // removed when that check fails.
                 userState = new UserState(userNameVal, userPassword);

                 // Put UserState in context
                 context.setAttribute("userstate", userState);

                 // Calls super.isAuth, not this.isAuth, which always returns true.
                 if (super.isAuth()) {
                     // successful logon!
                             setView(new DefaultUIView("MAINVIEW"));
        
                     // Put user name in session for use by menu
                     context.setAttribute(true, "username", userNameVal);
                     completionVal = UIParameters.SUCCESS;
                 } else {
                     bean.setErrorMessageCodes("BWAUG1007E");
                 }
             } else {
                 // No user name value exists
                 bean.setErrorMessageCodes("BWAUG9036I");
             }

        } catch (Exception e) {
            // Log unspecified error
            LogService.exception(this, "execute()", e, "BWAUG0000E");
        }


        // Set completionValue in the Parameters
        parameters.setCompletionValue(completionVal);
        // Set up the bean
        setViewBean(bean);
    }

    public PermissionFacade getPermission() {
        return new PermissionFacade("Global", "loginUser");
    }

}
