package com.syrerio.xtela.stm.ui.bean;

import com.syrerio.xtela.core.ui.web.task.UIParameters;

import java.util.StringTokenizer;

/**
 * Form data for the EditSTMTransaction task. String fields go through UIParameters, while the
 * status message and the three attribute strings are held directly on the bean.
 */
public class STMEditTransactionData extends UIParameters {

    public final static String TRANSACTION_ID_SELECTION = "TRANSACTION_ID_SELECTION";
    public final static String CURRENT_TRANSACTION_ID = "CURRENT_TRANSACTION_ID";
    public final static String TRANSACTION = "TRANSACTION";
    public final static String CANCEL = "CANCEL";
    public final static String HACK_ELEMENT_INDEX = "hei";
    public final static String SILENT_ATTRIBUTE_VALUE = "sav";
    public final static String RECORD_ATTRIBUTE_VALUE = "rav";
    public final static String GROUP_ATTRIBUTE_VALUE = "gav";
    public final static String PREDEFINED_MODIFICATION = "pdm";

    private String statusMessageKey = "";
    /**
     * This default bundle is used until setStatusMessageBundle replaces it.
     */
    private String statusMessageBundle = "com.syrerio.xtela.core.ui.resources.UniversalResourceBundle";

    private String silentAttributeArray = "";
    private String recordAttributeArray = "";
    private String groupAttributeArray = "";

    /**
     * Create the bean
     */
    public STMEditTransactionData() {
        setTaskName("com.syrerio.xtela.stm.ui.web.task.EditSTMTransaction");
    }

    public void setStatusMessageKey(String msg) {
        statusMessageKey = msg;
    }

    public void setStatusMessageBundle(String bundle) {
        statusMessageBundle = bundle;
    }

    public String getStatusMessageKey() {
        return statusMessageKey;
    }

    public String getStatusMessageBundle() { return statusMessageBundle; }

    /**
     * A null or empty key means there is no message to show.
     */
    public boolean hasStatusMessage() {
        return ((statusMessageKey != null) && (!statusMessageKey.equals("")));
    }

    /**
     * Set the value of "Transaction ID" selection
     *
     * @param value the new value
     */
    public void setTransactionIDSelection(String value) {
        setString(TRANSACTION_ID_SELECTION, value);
    }

    /**
     * Get the value of "Transaction ID" selection
     *
     * @return the value
     */
    public String getTransactionIDSelection() {
        return getString(TRANSACTION_ID_SELECTION);
    }

    /**
     * Set the value of loaded "Transaction"
     *
     * @param value the new value
     */
    public void setTransaction(String value) {
        setString(TRANSACTION, value);
    }

    /**
     * Get the value of loaded "Transaction" - exact string, including line spaces
     *
     * @return  the value
     */
    public String getTransaction() {
        return getTransaction(true);
    }

    /**
     * Get the value of loaded "Transaction"
     *
     * @param exactString if true, return exact string, including line spaces
     * @return  the value
     */
    public String getTransaction(boolean exactString) {

        String transaction = getString(TRANSACTION);

        // return exact string, including line spaces
        if (exactString) {
            return transaction;
        }

        // remove line spaces from each line
        StringBuffer transactionNoSpaces = new StringBuffer();
        // StringTokenizer skips empty lines, so blank lines are dropped. Each remaining line is
        // trimmed and ends with "\n", e.g. "  a\n\n b " becomes "a\nb\n".
        StringTokenizer st = new StringTokenizer (transaction,"\n");
        while (st.hasMoreTokens()) {
            transactionNoSpaces.append(st.nextToken().trim()).append("\n");
        }

        return transactionNoSpaces.toString();
    }

    /**
     * Set the value of "Current Transaction ID"
     */
    public void setCurrentTransactionID(String value) {
        setString(CURRENT_TRANSACTION_ID, value);
    }

    /**
     * Get the value of "Current Transaction ID"
     *
     * @return the value
     */
    public String getCurrentTransactionID() {
        return getString(CURRENT_TRANSACTION_ID);
    }

    /**
     * Get value of the "Cancel" parameter.
     *
     * @return  true - if currently 'Cancel' is set, false otherwise
     */
    public boolean isCancel() {
        return getBoolean (CANCEL);
    }

    /**
     * Tells whether a transaction ID has been selected for loading.
     *
     * @return  true - if the selection is not empty, else 'false'.
     */
    public boolean isLoad() {
       // An empty selection means no transaction was chosen to load.
       if((!getString(TRANSACTION_ID_SELECTION).equals(""))) {
           return true;
       }else {
           return false;
       }
    }

    /**
     * Get the index of the element for which 'modification'
     * was selected.
     *
     * @return  index of the element selected for modification.
     */
    public int getHackElementIndex() {
        return getInt (HACK_ELEMENT_INDEX);
    }

    /**
     * Get the value of the silent attribute parameter
     *
     * @return the value
     */
    public String getSilentAttributeValue() {
        return getString (SILENT_ATTRIBUTE_VALUE);
    }

    public String getGroupAttributeValue() {
        return getString (GROUP_ATTRIBUTE_VALUE);
    }

    public String getRecordAttributeValue() {
        return getString (RECORD_ATTRIBUTE_VALUE);
    }

    /**
     * Get the value of the predefined modification parameter
     *
     * @return true if the predefined modification was requested
     */
    public boolean isWantingServerMod() {
        return getBoolean (PREDEFINED_MODIFICATION);
    }
    /**
     * These attribute strings are plain bean fields, not form parameters, so they are not read
     * from the submitted request parameters.
     */
    public void setSilentAttributeArray(String value) {
        this.silentAttributeArray = value;
    }

    public String getSilentAttributeArray() {
        return silentAttributeArray;
    }

    public void setRecordAttributeArray(String value) {
        this.recordAttributeArray = value;
    }

    public String getRecordAttributeArray() {
        return recordAttributeArray;
    }

    public void setGroupAttributeArray(String value) {
        this.groupAttributeArray = value;
    }

    public String getGroupAttributeArray() {
        return groupAttributeArray;
    }
}
