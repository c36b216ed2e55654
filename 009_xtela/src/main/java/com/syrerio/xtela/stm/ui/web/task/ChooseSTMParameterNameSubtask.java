package com.syrerio.xtela.stm.ui.web.task;

import com.syrerio.xtela.stm.stmr.STIRResourceBundle;

/**
 * The last tab of RecordSTMTransactionWorkflow: the transaction's name, with the initial URL of
 * the first tab. Its form is the transaction recorder's upload, which CreateTransDocServlet
 * stores.
 */
public class ChooseSTMParameterNameSubtask extends ChooseInitialURLSubtask {

	public ChooseSTMParameterNameSubtask() {
		super("CHOOSESTMTRANSACTIONNAME");
	}

	public String getTabNameKey() {
		return STIRResourceBundle.STIR_UPLOAD_TRANS_NAME_TXT;
	}
}
