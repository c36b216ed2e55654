package com.syrerio.xtela.stm.ui.web.task;

import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UISubtask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.stm.stmr.STIRResourceBundle;
import com.syrerio.xtela.stm.ui.bean.RecordSTMTransactionData;

/**
 * The first tab of RecordSTMTransactionWorkflow: the URL the recording starts at. Submitted with
 * persist=true, it keeps the URL in the workflow and moves on to the tab named by nexttask.
 */
public class ChooseInitialURLSubtask extends UISubtask {

	public ChooseInitialURLSubtask() {
		this("CHOOSEINITIALURLVIEW");
	}

	protected ChooseInitialURLSubtask(String view) {
		setView(new DefaultUIView(view));
		setViewBean(new RecordSTMTransactionData());
	}

	public UIParameters getParametersInstance() {
		return new RecordSTMTransactionData();
	}

	/**
	 * Shows the initial URL kept by this tab.
	 */
	public void populateBean() {
		UIParameters bean = getWorkflow().getBean(new ChooseInitialURLSubtask());
		setViewBean(bean != null ? bean : new RecordSTMTransactionData());
	}

	public void execute() {
		RecordSTMTransactionData bean = new RecordSTMTransactionData();
		bean.setMap(parameters.getMap());
		if (bean.isPersist()) {
			getWorkflow().setBean(this, bean);
			setToNext();
		} else {
			populateBean();
		}
	}

	public String getTabNameKey() {
		return STIRResourceBundle.STIR_UPLOAD_INIT_URL_TXT;
	}

	public String getTabBundleName() {
		return STIRResourceBundle.BASE_NAME;
	}
}
