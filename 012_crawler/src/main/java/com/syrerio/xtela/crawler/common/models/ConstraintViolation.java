package com.syrerio.xtela.crawler.common.models;

import java.io.Serializable;

/**
 * The ConstraintViolation class contains information on a particular
 * constraint violation.
 */
public class ConstraintViolation implements Serializable {

    /**
     * Constraint violation type for page size violations.
     */
    public static final int PAGE_SIZE = 1;

    /**
     * Constraint violation type for response codes.
     */
    public static final int RESPONSE_CODE = 2;

    /**
     * Constaint violation type for content constraints.
     */
    public static final int CONTENT_VALIDATION = 3;

    /**
     * Constraint violation type for restricted content in the site.
     */
    public static final int CONTENT_VIOLATION = 4;

    /**
     * One of PAGE_SIZE, RESPONSE_CODE, CONTENT_VALIDATION or CONTENT_VIOLATION, or -1 until set.
     * setType accepts any int without checking it.
     */
    private int type;

    private int transactionID;

    private int responseCode;

    private int pageSize;

    private int throttle;

    private String transactionURL;

    private String referringURL;

    private String searchString;

    /**
     * Default constructor.
     */
    public ConstraintViolation() {
        // -1 marks pageSize, responseCode, transactionID and type as unset, and throttle starts at
        // 0. clear() sets the same values and has to be kept in step with this constructor.
        searchString = "";
        pageSize = -1;
        responseCode = -1;
        transactionID = -1;
        transactionURL = "";
        referringURL = "";
        type = -1;
        throttle = 0;
    }

    /**
     * Sets the type of the constraint violation.
     * 
     * @param type
     *            The type of the constraint violation.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the type of the constraint violation.
     * 
     * @return The type of the constraint violation.
     */
    public int getType() {
        return type;
    }

    /**
     * Sets the transaction ID that that this violaton occurred on.
     * 
     * @param transactionID
     *            The transaction ID that that this violaton occurred on.
     */
    public void setTransactionID(int transactionID) {
        this.transactionID = transactionID;
    }

    /**
     * Returns the transaction ID that that this violaton occurred on.
     * 
     * @return The transaction ID that that this violaton occurred on.
     */
    public int getTransactionID() {
        return transactionID;
    }

    /**
     * Sets the response code.
     * 
     * @param responseCode
     *            The response code.
     */
    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * Returns the response code.
     * 
     * @return The response code.
     */
    public int getResponseCode() {
        return responseCode;
    }

    /**
     * Sets the page size.
     * 
     * @param pageSize
     *            The page size.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Returns the page size.
     * 
     * @return The page size.
     */
    public int getPageSize() {
        return pageSize;
    }

    /**
     * Sets the search string.
     * 
     * @param searchString
     *            The search string.
     */
    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    /**
     * Returns the search string.
     * 
     * @return The search string.
     */
    public String getSearchString() {
        return searchString;
    }

    /**
     * Sets the transaction URL that that this violaton occurred on.
     * 
     * @param transactionURL
     *            The transaction URL that that this violaton occurred on.
     */
    public void setTransactionURL(String transactionURL) {
        this.transactionURL = transactionURL;
    }

    /**
     * Returns the transaction URL that that this violaton occurred on.
     * 
     * @return The transaction URL that that this violaton occurred on.
     */
    public String getTransactionURL() {
        return transactionURL;
    }

    /**
     * Returns the throttle setting of this constraint violation.
     * 
     * @return The throttle setting of this constraint violation.
     */
    public int getThrottle() {
        return throttle;
    }

    /**
     * Sets the URL that led to this constraint violation.
     * 
     * @param referringURL
     *            The URL that led to this constraint violation.
     */
    public void setReferringURL(String referringURL) {
        this.referringURL = referringURL;
    }

    /**
     * Returns the URL that led to this constraint violation.
     * 
     * @return The URL that led to this constraint violation.
     */
    public String getReferringURL() {
        return referringURL;
    }

    /**
     * Sets the throttle setting of this constraint violation.
     * 
     * @param throttle
     *            The value to set the throttle to.
     */
    public void setThrottle(int throttle) {
        this.throttle = throttle;
    }

    /**
     * Clears information the ConstraintViolation object. Resets all data to
     * default values.
     */
    public void clear() {
        searchString = "";
        pageSize = -1;
        responseCode = -1;
        transactionID = -1;
        transactionURL = "";
        referringURL = "";
        type = -1;
        throttle = 0;
    }

    /**
     * Copies all the information from a ConstraintViolation object.
     */
    public void copy(ConstraintViolation original) {
        // Copies all eight fields. The strings are shared references, and a String cannot be
        // changed.
        type = original.getType();
        transactionID = original.getTransactionID();
        transactionURL = original.getTransactionURL();
        responseCode = original.getResponseCode();
        pageSize = original.getPageSize();
        searchString = original.getSearchString();
        throttle = original.getThrottle();
        referringURL = original.getReferringURL();
    }

    /**
     * Returns a clone of the ConstraintViolation object.
     * 
     * @return The clone of the ConstraintViolation object.
     */
    public ConstraintViolation getClone() {
        // The constructor already sets the defaults that clear() sets again. copy then overwrites
        // every field, so the clone matches this object field for field but is a separate object.
        ConstraintViolation cloned = new ConstraintViolation();
        cloned.clear();
        cloned.copy(this);
        return cloned;
    }
}
