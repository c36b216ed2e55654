package com.syrerio.xtela.stm.ui.bean;

import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.web.task.IWorkflowData;
import com.syrerio.xtela.core.ui.web.task.UIParameters;

/**
 * The tabs of RecordSTMTransactionWorkflow: the initial URL and the name of the transaction, the
 * fields that the transaction recorder posts, with the recorded document, to
 * CreateTransDocServlet. The servlet stores the recording, so the workflow's task takes nothing
 * from this bean.
 */
public class RecordSTMTransactionData extends UIParameters implements IWorkflowData {

	public static final String INITIALURL = "INITIALURL";
	public static final String TRANSNAME = "TRANSNAME";

	public void setData(Task task) {
		setString(TRANSNAME, task.getName());
	}

	public void populate(Task task) {
	}
}
