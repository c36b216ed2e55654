package com.syrerio.xtela.stm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.stm.STMRAbstractTask;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.constants.IPermissionConstants;
import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;

import java.util.ResourceBundle;
import java.util.Vector;

/**
 * User Workflow: records a transaction. Its tabs take the initial URL and the name; the last
 * one's form goes, with the recorded transaction, to CreateTransDocServlet, which stores it as an
 * STMR task and its trans.xml.
 */
public class RecordSTMTransactionWorkflow extends WorkflowUITask
{
    /**
     * Subtasks of the workflow
     */
    private static Vector taskList = new Vector();

    static
    {
        taskList.addElement(new ChooseInitialURLSubtask());
        taskList.addElement(new ChooseSTMParameterNameSubtask());
    }

    public String getTaskText()
    {
        return ResourceBundle.getBundle("com.syrerio.xtela.core.ui.resources.UniversalResourceBundle",
                                        context.getLocale()).getString("APP_STIRCREATEJOB");
    }

    public Vector getUISubtasks()
    {
        return taskList;
    }

    public Task getJobInstance(String jobId)
    {
        return new STMRAbstractTask();
    }

    public PermissionFacade getPermission()
    {
        return new PermissionFacade(IPermissionConstants.STIR_ACL, IPermissionConstants.STIRCREATE);
    }
}
