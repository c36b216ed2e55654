/*
 * Handles a request to change the logged-in user's password. Each call to execute starts with a
 * fresh bean and a FAILED completion value. Only when the "update" input is "true" does it
 * re-authorize the user with the typed old password against the Global/changePassword permission.
 * It then compares the new password with its confirmation and stores it through AuthService. The
 * result is written to the parameters as the completion value, and the bean carries any error code
 * to the chosen view.
 */
package com.syrerio.xtela.core.ui.web.task.global;

import com.syrerio.xtela.core.security.AuthService;
import com.syrerio.xtela.core.security.Authorization;
import com.syrerio.xtela.core.ui.bean.GenericUIBean;
import com.syrerio.xtela.core.ui.bean.global.UserBean;
import com.syrerio.xtela.core.ui.web.task.HTTPUIContext;
import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.core.ui.web.view.IView;

public class ChangePassword extends UITask {
	public static final IView CHANGEPASSWORDVIEW = new DefaultUIView(
			"CHANGEPASSWORDVIEW");
	public static final IView CHANGEPASSWORDSUCCESSVIEW = new DefaultUIView(
			"CHANGEPASSWORDSUCCESSVIEW");

	private UserBean bean = new UserBean();

	String update = null;
	Integer completionValue = null;
	
	@Override
	public void execute() {
		// A new bean on every call, so error codes from an earlier request on the same task object
		// do not carry over.
		bean = new UserBean();

		// Only reaching the setPassword call turns this into SUCCESS, so every other branch and
		// every exception leaves it FAILED.
		completionValue = UIParameters.FAILED;

		update = parameters.getInputProperty("update");
		bean.setCallingTaskName(parameters.getInputProperty("task"));

		if (update != null && update.equalsIgnoreCase("true")) {
			// Change password
			String password = parameters.getInputProperty("password");
			String oldPassword = parameters.getInputProperty("oldPassword");

			String confirmPassword = parameters
					.getInputProperty("confirmPassword");

			try {
				// Authorization is built from the session user name with the typed old password,
				// so a wrong old password makes isAuth false and the password is left unchanged.
				Authorization auth = new Authorization(context.getUsername(), 
										oldPassword, 
										((HTTPUIContext)context).getRequest()); 

				if (auth.isAuth("Global", "changePassword")) {
					// A missing password input throws here, and the catch below turns that into
					// the third error code.
					if (password.equals(confirmPassword)) {
						AuthService authService = new AuthService(context
								.getUsername());
						authService.setPassword(context.getUsername(),
								password);

						completionValue = UIParameters.SUCCESS;

					} else {
						bean.setErrorMessageCodes("BWAUG9031I");
					}
				} else {
					bean.setErrorMessageCodes("BWAUG9032I");
				}
			} catch (Exception ex) {
				bean.setErrorMessageCodes("BWAUG9033I");
			}

		}

		parameters.setCompletionValue(completionValue);
		// The success view appears only after a successful update; a plain visit without
		// update=true always shows the form.
		if(update != null && update.equalsIgnoreCase("true") && completionValue.equals(UIParameters.SUCCESS)) {
			this.setView(CHANGEPASSWORDSUCCESSVIEW);
		}
		else
			this.setView(CHANGEPASSWORDVIEW);
		
		this.setViewBean(bean);

	}
	
	/**
	 *  (non-Javadoc)
	 * @see com.syrerio.xtela.core.ui.web.task.UITask#getPermission()
	 */
	public PermissionFacade getPermission() {
		return new PermissionFacade("Global", "changePassword");
	}
}
