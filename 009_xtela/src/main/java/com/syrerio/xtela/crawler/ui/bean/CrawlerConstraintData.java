/*
 * Holds a crawler job's constraint settings as named UI parameters and moves them between the form
 * and the task model. setData copies a CrawlerTaskConstraints object and its EventPriorityList
 * into the parameters for display. After the user edits them, populate builds fresh model objects
 * from the parameters and stores them back on the task. Response code lists pass through
 * HTTPResponseCodesSelectTagHandler in both directions. Validators and their message keys live in
 * two static maps keyed by parameter name and shared by every instance; the workflow reads them
 * through getValidators and getErrorMessages.
 */
package com.syrerio.xtela.crawler.ui.bean;

import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.crawler.CrawlerTaskConstraints;
import com.syrerio.xtela.core.objectmodel.kernel.MaxFieldExceededException;
import com.syrerio.xtela.core.task.ConstrainedTask;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.task.TaskConstraints;
import com.syrerio.xtela.core.ui.util.IntRangeValidator;
import com.syrerio.xtela.core.ui.util.MinLessThanMaxValidator;
import com.syrerio.xtela.core.ui.web.tags.HTTPResponseCodesSelectTagHandler;
import com.syrerio.xtela.core.ui.web.task.IWorkflowData;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.crawler.ui.util.CrawlerMaxlengthValidator;
import com.syrerio.xtela.logging.ui.LogService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CrawlerConstraintData extends UIParameters implements IWorkflowData{


    /**
     * These parameter names are used as keys by setData, populate and both validation maps. Each
     * page-size or list setting has a matching priority parameter that maps to one
     * EventPriorityList field.
     */
    public static final String CRAWLER_CONSTRAINT_MAXPAGESIZE = "maxPageSize";
    public static final String CRAWLER_CONSTRAINT_MINPAGESIZE = "minPageSize";
    public static final String CRAWLER_CONSTRAINT_PAGESIZEPRIORITY = "pageSizePriority";
    public static final String CRAWLER_CONSTRAINT_VERIFICATIONLIST = "verificationList";
    public static final String CRAWLER_CONSTRAINT_VERIFICATIONLISTPRIORITY = "verificationListPriority";
    public static final String CRAWLER_CONSTRAINT_CONSTRAINTLIST = "constraintList";
    public static final String CRAWLER_CONSTRAINT_CONSTRAINTLISTPRIORITY = "constraintListPriority";
    public static final String CRAWLER_CONSTRAINT_RESPONSECODELIST = "responseCodeList";
    public static final String CRAWLER_CONSTRAINT_RESPONSECODELISTPRIORITY = "responseCodeListPriority";

    // Maps for validation
	private static final Map validatorMap = new HashMap();
	/**
	 * Holds the message key for each validated parameter, under the same key as that parameter's
	 * validator in validatorMap.
	 */
	private static final Map errorKeysMap = new HashMap();
	
	/**
	 * Pre-instantiate the validators and their error keys
	 */
	static {
		// minPageSize gets the shared integer range validator. maxPageSize is compared against the
		// value held under the minPageSize name.
		validatorMap.put(CRAWLER_CONSTRAINT_MINPAGESIZE, IntRangeValidator.MONITOR_INT_VALIDATOR);
		validatorMap.put(CRAWLER_CONSTRAINT_MAXPAGESIZE, new MinLessThanMaxValidator(CRAWLER_CONSTRAINT_MINPAGESIZE, true));
		// Each text list gets a length validator built with its own parameter name.
		validatorMap.put(CRAWLER_CONSTRAINT_VERIFICATIONLIST, new CrawlerMaxlengthValidator(CRAWLER_CONSTRAINT_VERIFICATIONLIST));
		validatorMap.put(CRAWLER_CONSTRAINT_CONSTRAINTLIST, new CrawlerMaxlengthValidator(CRAWLER_CONSTRAINT_CONSTRAINTLIST));

		errorKeysMap.put(CRAWLER_CONSTRAINT_MINPAGESIZE, "BWMUQ9000I");
		errorKeysMap.put(CRAWLER_CONSTRAINT_MAXPAGESIZE, "BWMUQ9007I");
		errorKeysMap.put(CRAWLER_CONSTRAINT_VERIFICATIONLIST, "BWMUS9006I");
		errorKeysMap.put(CRAWLER_CONSTRAINT_CONSTRAINTLIST, "BWMUS9007I");
	}

	/**
	 * The defaults leave page size unbounded, with min 0 and max Integer.MAX_VALUE, so min is
	 * already below max before any stored job is loaded.
	 */
	public CrawlerConstraintData() {
		setInt(CRAWLER_CONSTRAINT_MINPAGESIZE, 0);
		setInt(CRAWLER_CONSTRAINT_MAXPAGESIZE, Integer.MAX_VALUE);
    }

    /**
     * Method getResponseCodeList
     *
     * @return String[]
     *
     */
    public String[] getResponseCodeList() {
		// Reads the stored codes and passes them through encodeHTTPResponseSelection before
		// returning them for the form.
		String[] ranges =
			getArray(CRAWLER_CONSTRAINT_RESPONSECODELIST);
		ranges =
			HTTPResponseCodesSelectTagHandler.encodeHTTPResponseSelection(
				ranges);
		return ranges;
    }

    /**
     * Method setData
     *
     * @param task_ Task
     *
     */
    public void setData(Task task_) {
        // Both casts throw ClassCastException unless the task is a ConstrainedTask whose
        // constraints are CrawlerTaskConstraints.
        ConstrainedTask task = (ConstrainedTask) task_;
        CrawlerTaskConstraints constraints = (CrawlerTaskConstraints)
                task.getTaskConstraints();
        EventPriorityList eventPriorityList = task.getEventPriorityList();

        setData(constraints, eventPriorityList);
    }

    public void setData(CrawlerTaskConstraints constraints_,
            EventPriorityList eventPriorityList) {

            // With null constraints every parameter keeps its current value. Otherwise
            // eventPriorityList is read without a null check of its own, so it must be non-null
            // whenever the constraints are.
            if(constraints_ != null) {
                // Records under jobUUID which job these settings belong to.
                setString("jobUUID", ((TaskConstraints) constraints_).getUUID());

                // Each constraint's event priority is copied from its matching EventPriorityList
                // field; for example, pageSizePriority comes from getSIAPSVIOLATION.
                setInt(CRAWLER_CONSTRAINT_PAGESIZEPRIORITY,
                        eventPriorityList.getSIAPSVIOLATION());

                setInt(CRAWLER_CONSTRAINT_VERIFICATIONLISTPRIORITY,
                        eventPriorityList.getSISSAVIOLATION());

                setInt(CRAWLER_CONSTRAINT_CONSTRAINTLISTPRIORITY,
                        eventPriorityList.getSISSVVIOLATION());

                setInt(CRAWLER_CONSTRAINT_RESPONSECODELISTPRIORITY,
                        eventPriorityList.getSIRCVIOLATION());

                // Arrays.asList wraps the model arrays directly, so a null verification,
                // constraint or response code array throws NullPointerException here.
                setStrings(CRAWLER_CONSTRAINT_VERIFICATIONLIST,
                        Arrays.asList(constraints_.getVerificationList()));

                setStrings(CRAWLER_CONSTRAINT_CONSTRAINTLIST,
                        Arrays.asList(constraints_.getConstraintList()));

                setStrings(CRAWLER_CONSTRAINT_RESPONSECODELIST,
                        Arrays.asList(
	                        HTTPResponseCodesSelectTagHandler.
	                        encodeHTTPResponseSelection(
	                        constraints_.getResponseCodeList())));
	                        
                // Both page sizes overwrite the constructor defaults with the stored values.
                setInt(CRAWLER_CONSTRAINT_MAXPAGESIZE,
                        constraints_.getMaxPageSize());
                setInt(CRAWLER_CONSTRAINT_MINPAGESIZE,
                        constraints_.getMinPageSize());
            }
    }

    /**
     * Method populate
     *
     * @param task_ Task
     *
     */
    public void populate(Task task_) {

        // Any exception raised here, including a failed cast, is logged when logging is on and is
        // not rethrown. If it happens before setTaskConstraints, the task keeps its old
        // constraints and priorities.
        try {
            ConstrainedTask task = (ConstrainedTask) task_;
            CrawlerTaskConstraints constraints = new
                    CrawlerTaskConstraints();
            EventPriorityList eventPriorityList = new
                    EventPriorityList();

            populate(constraints, eventPriorityList);

            task.setTaskConstraints(constraints);
            task.setEventPriorityList(eventPriorityList);

        } catch(Exception e) {

           if (LogService.isLogging){
              LogService.exceptionMessage(
                this,
                "populate(Task)",
                e,
                "BWAUG0007E");
           }
        }
    }

    public void populate(CrawlerTaskConstraints constraints_,
        EventPriorityList eventPriorityList) {

            // Constraints and priorities are filled independently, so either argument may be null
            // and only the other one is written.
            if (constraints_ != null) {
                try {
                    // If setVerificationList throws MaxFieldExceededException, setConstraintList
                    // is skipped. The response codes, page sizes and priorities below are still
                    // copied. Response codes go through decodeHTTPResponseSelection before they
                    // are stored in the constraints.
                    constraints_.setVerificationList
                            (getArray(CRAWLER_CONSTRAINT_VERIFICATIONLIST));
                    constraints_.setConstraintList
                            (getArray(CRAWLER_CONSTRAINT_CONSTRAINTLIST));
                } catch (MaxFieldExceededException e) { }
                // get from the UIParameters
                constraints_.setResponseCodeList(
	                HTTPResponseCodesSelectTagHandler.
	                decodeHTTPResponseSelection(
	                getArray(CRAWLER_CONSTRAINT_RESPONSECODELIST)));
	             
                // Page sizes are copied exactly as held; this method does not compare min and max,
                // because that check belongs to the validators.
                constraints_.setMaxPageSize(
                        getInt(CRAWLER_CONSTRAINT_MAXPAGESIZE));
                constraints_.setMinPageSize(
                        getInt(CRAWLER_CONSTRAINT_MINPAGESIZE));
            }

            if(eventPriorityList != null) {
                
                // get from the UIParameters
                eventPriorityList.setSIAPSVIOLATION(
                        getInt(CRAWLER_CONSTRAINT_PAGESIZEPRIORITY));

                eventPriorityList.setSISSAVIOLATION(
                        getInt(CRAWLER_CONSTRAINT_VERIFICATIONLISTPRIORITY));

                eventPriorityList.setSISSVVIOLATION(
                        getInt(CRAWLER_CONSTRAINT_CONSTRAINTLISTPRIORITY));

                eventPriorityList.setSIRCVIOLATION(
                        getInt(CRAWLER_CONSTRAINT_RESPONSECODELISTPRIORITY));
            }
    }

	/**
	 * @see IWorkflowData#getValidators()
	 */
	public Map getValidators() {
		// Returns the static map, so every instance shares it and any change made through it
		// reaches all instances.
		return this.validatorMap;
	}

	/**
	 * @see IWorkflowData#getErrorMessages()
	 */
	public Map getErrorMessages() {
		// Same shared static map as above, keyed like validatorMap.
		return this.errorKeysMap;
	}
}
