/*
 * Creates or updates an action of the EXEC type from request input, together with its command
 * path, error log path and output log path. execute takes one of three paths. When the persist
 * flag is true it calls persist. When an actionUUID is given it loads that action into the bean
 * for editing. Otherwise it only shows the form. persist validates the input, finds or creates the
 * action by name, saves the action and its exec data, and reports the action ID back. Both methods
 * share the bean and completionValue fields, and execute then publishes completionValue and shows
 * the same view with that bean.
 */
package com.syrerio.xtela.core.ui.web.task.global;

import com.syrerio.xtela.core.objectmodel.common.Action;
import com.syrerio.xtela.core.objectmodel.common.ActionExecData;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.ui.bean.global.ExecActionBean;
import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.logging.ui.LogService;

import java.util.Enumeration;

public class CreateExecAction extends UITask {
    private ExecActionBean bean = new ExecActionBean();
    /**
     * Starts as FAILED. Only a full save sets SUCCESS, and only a successful load for editing sets
     * UNDEFINED, so any early return or caught exception leaves FAILED.
     */
    private Integer completionValue = UIParameters.FAILED;

    public CreateExecAction() {
    }

    public void execute() {
        // Both fields are reset on every call, so nothing from an earlier request on this task
        // object carries into the bean or the completion value.
        bean = new ExecActionBean();
        completionValue = UIParameters.FAILED;
        String strPersist = parameters.getInputProperty("persist");
        String strActionUUID = parameters.getInputProperty("actionUUID");

        bean.setCallingTaskName(parameters.getInputProperty("task"));
        // The persist flag takes priority over actionUUID: when both are present the action is
        // saved, not loaded. The flag is matched case-insensitively, so TRUE also counts.
        if (strPersist != null && strPersist.equalsIgnoreCase("true")) {
            persist();
        } else if (strActionUUID != null && !strActionUUID.equals("")) // we may be editing so set fields
        {
            try {
                // Loads the action with this UUID into the bean so the form is pre-filled; a
                // lookup failure leaves completionValue at FAILED and adds an error code.
                bean.setSelectedAction(strActionUUID);
                completionValue = UIParameters.UNDEFINED; // reset completion
                // value
            } catch (XtelaDBException xde) {
                bean.setErrorMessageCodes("BWAUG0001E");
                if (LogService.isLogging) {
                    LogService.exceptionMessage(this, "execute()", xde,
                            "BWAUG0001E");
                }
            } catch (Exception e) {
                bean.setErrorMessageCodes("BWAUG0000E");
                if (LogService.isLogging) {
                    LogService.exceptionMessage(this, "execute()", e,
                            "BWAUG0000E");
                }
            }
        }

        // This runs after whichever branch ran, so with neither persist nor actionUUID the plain
        // form is shown with FAILED.
        parameters.setCompletionValue(completionValue);
        // Set View
        setView(new DefaultUIView("CREATEEXECACTIONVIEW"));
        // Set Bean
        setViewBean(bean);
    }

    /**
     * Checks the four required inputs in the order name, command, error log, output log, and stops
     * at the first one that is null or empty with its own message code, so only one missing-field
     * error is reported per request.
     */
    private void persist() {

        String strName = parameters.getInputProperty("name");
        // Retrieve other fields
        String strActionCommand = parameters
                .getInputProperty("actionCommand");
        String strActionError = parameters.getInputProperty("actionError");
        String strActionOutput = parameters
                .getInputProperty("actionOutput");

        //verify that the required input fields exist

        if (strName == null || strName.equals("")) {
            bean.setErrorMessageCodes("BWAUG9001I");
            completionValue = UIParameters.FAILED;
            return;
        }

        if (strActionCommand == null || strActionCommand.equals("")) {
            bean.setErrorMessageCodes("BWAUG9018I");
            completionValue = UIParameters.FAILED;
            return;
        }

        if (strActionError == null || strActionError.equals("")) {
            bean.setErrorMessageCodes("BWAUG9019I");
            completionValue = UIParameters.FAILED;
            return;
        }

        if (strActionOutput == null || strActionOutput.equals("")) {
            bean.setErrorMessageCodes("BWAUG9020I");
            completionValue = UIParameters.FAILED;
            return;
        }

        try {
            // Retrieve Action UUID and persist if existed
            Action action = new Action();
            action.setAction_name(strName);
            // Scans every action for an exact, case-sensitive name match, and the first match
            // decides. A match of type EXEC is reused so the save below updates it, while a match
            // of any other type stops with BWAUG9015I. With no match, the new Action built above
            // is saved.
            Enumeration enumAction = Action.getAllActions();
            while (enumAction.hasMoreElements()) {
                Action actionElement = (Action) enumAction.nextElement();
                if (actionElement.getAction_name().equals(strName)) {
                    // Verify it is of the same type, if not send an error
                    if (actionElement.getAction_type().equals(Action.EXEC)) {
                        action = actionElement;
                        break;
                    } else {
                        bean.setErrorMessageCodes("BWAUG9015I");
                        completionValue = UIParameters.FAILED;
                        return;
                    }
                }

            }

            String strDescription = parameters
                    .getInputProperty("description");
            // A missing description leaves any stored one unchanged, but an empty string still
            // overwrites it.
            if (strDescription != null)
                action.setAction_description(strDescription);
            action.setAction_type(Action.EXEC);
            // persist is followed by sync, and the action ID used for the exec data below is read
            // only after both.
            action.persist();
            action.sync();

            // If exec data already exists for this action ID we are editing
            // it, since the action type was verified above
            if (!(ActionExecData
                    .getAllActionExecDataForID(action.getAction_ID()))
                    .hasMoreElements()) {
                // No exec data exists for this action yet, so a new record is created and linked
                // to the action ID.
                ActionExecData execData = new ActionExecData();
                execData.setInstance_name("default name");
                execData.setCommand_path(strActionCommand);
                execData.setError_log_path(strActionError);
                execData.setOutput_log_path(strActionOutput);
                execData.setAction_ID(action.getAction_ID());
                execData.persist();
                execData.sync();
            } else {
                // Exec data already exists, so a record keyed by the action ID and the instance
                // name default name is built and its paths overwritten; both branches write the
                // same four fields.
                ActionExecData execData = new ActionExecData(
                        action.getAction_ID(), "default name");
                execData.setInstance_name("default name");
                execData.setCommand_path(strActionCommand);
                execData.setError_log_path(strActionError);
                execData.setOutput_log_path(strActionOutput);
                execData.setAction_ID(action.getAction_ID());
                execData.persist();
                execData.sync();
            }


            // Reports the action ID as a decimal string, for example 42 becomes "42", so the
            // caller can find the saved action.
            parameters.setOutputProperty("actionUUID", Integer
                    .toString(action.getAction_ID()));

            completionValue = UIParameters.SUCCESS;
            return;

        } catch (XtelaDBException xde) {
            // An exception at any step leaves completionValue at FAILED; steps that already ran,
            // such as the action save, are not undone here.
            bean.setErrorMessageCodes("BWAUG0001E");
            if (LogService.isLogging) {
                LogService.exceptionMessage(this, "persist()", xde, "BWAUG0001E");
            }
        } catch (Exception e) {
            bean.setErrorMessageCodes("BWAUG0000E");
            if (LogService.isLogging) {
                LogService.exceptionMessage(this, "persist()", e, "BWAUG0000E");
            }
        }
    }

    public PermissionFacade getPermission() {
        // Creating an exec action requires the createEventResponses permission in the System
        // group.
        return new PermissionFacade("System", "createEventResponses");
    }
}
