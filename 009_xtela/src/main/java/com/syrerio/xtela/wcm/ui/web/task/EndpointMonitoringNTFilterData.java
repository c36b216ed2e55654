/*
 * Form model for the NT event-log filter page of the monitoring wizard, holding up to ten filter
 * rows. Each row i is a set of named string fields built from a prefix plus the row number, such
 * as NT_LOG_3, with NT_EVENT_FILTER_i marking whether the row is active. setData copies the log,
 * severity, event number and source filters from the job parameters into the rows and marks every
 * row that received a value as active. populate goes the other way, reading each group through
 * getActiveFilters, which drops inactive rows and compacts the rest into arrays sized to the kept
 * entries. Validators and error keys live in static maps shared by all instances and keyed by
 * field name.
 */
package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskParameters;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.util.IntRangeValidator;
import com.syrerio.xtela.core.ui.util.NonEmptyStringValidator;
import com.syrerio.xtela.core.ui.util.SomethingSetValidator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//* Holds the data model for the NT event filters used in the monitoring wizard
public class EndpointMonitoringNTFilterData
    extends EndpointMonitoringData {

    /**
     * Row-activity flag prefix; setActiveFilters writes "true" into it, while getActiveFilters
     * treats any value other than null, empty or "false" as active.
     */
    public static final String NT_EVENT_FILTER_  = "NT_EVENT_FILTER_";
    public static final String NT_EVENT_FILTER_0 = "NT_EVENT_FILTER_0";
    public static final String NT_EVENT_FILTER_1 = "NT_EVENT_FILTER_1";
    public static final String NT_EVENT_FILTER_2 = "NT_EVENT_FILTER_2";
    public static final String NT_EVENT_FILTER_3 = "NT_EVENT_FILTER_3";
    public static final String NT_EVENT_FILTER_4 = "NT_EVENT_FILTER_4";
    public static final String NT_EVENT_FILTER_5 = "NT_EVENT_FILTER_5";
    public static final String NT_EVENT_FILTER_6 = "NT_EVENT_FILTER_6";
    public static final String NT_EVENT_FILTER_7 = "NT_EVENT_FILTER_7";              
    public static final String NT_EVENT_FILTER_8 = "NT_EVENT_FILTER_8";
    public static final String NT_EVENT_FILTER_9 = "NT_EVENT_FILTER_9";

    public static final String NT_LOG_         = "NT_LOG_";
    public static final String NT_LOG_0        = "NT_LOG_0";
    public static final String NT_LOG_1        = "NT_LOG_1";
    public static final String NT_LOG_2        = "NT_LOG_2";
    public static final String NT_LOG_3        = "NT_LOG_3";
    public static final String NT_LOG_4        = "NT_LOG_4";
    public static final String NT_LOG_5        = "NT_LOG_5";
    public static final String NT_LOG_6        = "NT_LOG_6";
    public static final String NT_LOG_7        = "NT_LOG_7";
    public static final String NT_LOG_8        = "NT_LOG_8";
    public static final String NT_LOG_9        = "NT_LOG_9";

    public static final String NT_SEVERITY_    = "NT_SEVERITY_"; 
    public static final String NT_SEVERITY_0         = "NT_SEVERITY_0"; 
    public static final String NT_SEVERITY_1         = "NT_SEVERITY_1";
    public static final String NT_SEVERITY_2         = "NT_SEVERITY_2";
    public static final String NT_SEVERITY_3         = "NT_SEVERITY_3";
    public static final String NT_SEVERITY_4         = "NT_SEVERITY_4";
    public static final String NT_SEVERITY_5         = "NT_SEVERITY_5";
    public static final String NT_SEVERITY_6         = "NT_SEVERITY_6";
    public static final String NT_SEVERITY_7         = "NT_SEVERITY_7";
    public static final String NT_SEVERITY_8         = "NT_SEVERITY_8";
    public static final String NT_SEVERITY_9         = "NT_SEVERITY_9"; 

    public static final String NT_EVENT_NUMBER_    = "NT_EVENT_NUMBER_";
    public static final String NT_EVENT_NUMBER_0        = "NT_EVENT_NUMBER_0";
    public static final String NT_EVENT_NUMBER_1        = "NT_EVENT_NUMBER_1";
    public static final String NT_EVENT_NUMBER_2        = "NT_EVENT_NUMBER_2";
    public static final String NT_EVENT_NUMBER_3        = "NT_EVENT_NUMBER_3";
    public static final String NT_EVENT_NUMBER_4        = "NT_EVENT_NUMBER_4";
    public static final String NT_EVENT_NUMBER_5        = "NT_EVENT_NUMBER_5";
    public static final String NT_EVENT_NUMBER_6        = "NT_EVENT_NUMBER_6";
    public static final String NT_EVENT_NUMBER_7        = "NT_EVENT_NUMBER_7";
    public static final String NT_EVENT_NUMBER_8        = "NT_EVENT_NUMBER_8";
    public static final String NT_EVENT_NUMBER_9        = "NT_EVENT_NUMBER_9"; 

    public static final String NT_SOURCE_      = "NT_SOURCE_";
    public static final String NT_SOURCE_0        = "NT_SOURCE_0";
    public static final String NT_SOURCE_1        = "NT_SOURCE_1";
    public static final String NT_SOURCE_2        = "NT_SOURCE_2";
    public static final String NT_SOURCE_3        = "NT_SOURCE_3";
    public static final String NT_SOURCE_4        = "NT_SOURCE_4";
    public static final String NT_SOURCE_5        = "NT_SOURCE_5";
    public static final String NT_SOURCE_6        = "NT_SOURCE_6";
    public static final String NT_SOURCE_7        = "NT_SOURCE_7";
    public static final String NT_SOURCE_8        = "NT_SOURCE_8";
    public static final String NT_SOURCE_9        = "NT_SOURCE_9"; 
                          
    /**
     * Only event number and source fields get entries here; log and severity fields have none.
     */
    private static final Map validatorMap = new HashMap();
    private static final Map errorKeysMap = new HashMap();

    static {
        // Each event number field is given a list naming only that field, e.g. eventNumberList(0)
        // gives [NT_EVENT_NUMBER_0], paired with a positive nonzero integer check.
        validatorMap.put(NT_EVENT_NUMBER_0, new SomethingSetValidator(eventNumberList(0), IntRangeValidator.POSITIVE_NONZERO_INT_VALIDATOR));
        validatorMap.put(NT_EVENT_NUMBER_1, new SomethingSetValidator(eventNumberList(1), IntRangeValidator.POSITIVE_NONZERO_INT_VALIDATOR));
        validatorMap.put(NT_EVENT_NUMBER_2, new SomethingSetValidator(eventNumberList(2), IntRangeValidator.POSITIVE_NONZERO_INT_VALIDATOR));
        validatorMap.put(NT_EVENT_NUMBER_3, new SomethingSetValidator(eventNumberList(3), IntRangeValidator.POSITIVE_NONZERO_INT_VALIDATOR));
        validatorMap.put(NT_EVENT_NUMBER_4, new SomethingSetValidator(eventNumberList(4), IntRangeValidator.POSITIVE_NONZERO_INT_VALIDATOR));
        validatorMap.put(NT_EVENT_NUMBER_5, new SomethingSetValidator(eventNumberList(5), IntRangeValidator.POSITIVE_NONZERO_INT_VALIDATOR));
        validatorMap.put(NT_EVENT_NUMBER_6, new SomethingSetValidator(eventNumberList(6), IntRangeValidator.POSITIVE_NONZERO_INT_VALIDATOR));
        validatorMap.put(NT_EVENT_NUMBER_7, new SomethingSetValidator(eventNumberList(7), IntRangeValidator.POSITIVE_NONZERO_INT_VALIDATOR));
        validatorMap.put(NT_EVENT_NUMBER_8, new SomethingSetValidator(eventNumberList(8), IntRangeValidator.POSITIVE_NONZERO_INT_VALIDATOR));
        validatorMap.put(NT_EVENT_NUMBER_9, new SomethingSetValidator(eventNumberList(9), IntRangeValidator.POSITIVE_NONZERO_INT_VALIDATOR));
        validatorMap.put(NT_SOURCE_0, new SomethingSetValidator(sourceList(0), NonEmptyStringValidator.instance()));
        validatorMap.put(NT_SOURCE_1, new SomethingSetValidator(sourceList(1), NonEmptyStringValidator.instance()));
        validatorMap.put(NT_SOURCE_2, new SomethingSetValidator(sourceList(2), NonEmptyStringValidator.instance()));
        validatorMap.put(NT_SOURCE_3, new SomethingSetValidator(sourceList(3), NonEmptyStringValidator.instance()));
        validatorMap.put(NT_SOURCE_4, new SomethingSetValidator(sourceList(4), NonEmptyStringValidator.instance()));
        validatorMap.put(NT_SOURCE_5, new SomethingSetValidator(sourceList(5), NonEmptyStringValidator.instance()));
        validatorMap.put(NT_SOURCE_6, new SomethingSetValidator(sourceList(6), NonEmptyStringValidator.instance()));
        validatorMap.put(NT_SOURCE_7, new SomethingSetValidator(sourceList(7), NonEmptyStringValidator.instance()));
        validatorMap.put(NT_SOURCE_8, new SomethingSetValidator(sourceList(8), NonEmptyStringValidator.instance()));
        validatorMap.put(NT_SOURCE_9, new SomethingSetValidator(sourceList(9), NonEmptyStringValidator.instance()));

        // All ten event number fields share one message key, and all ten source fields share
        // another.
        errorKeysMap.put(NT_EVENT_NUMBER_0, "BWCU09024I");
        errorKeysMap.put(NT_EVENT_NUMBER_1, "BWCU09024I");
        errorKeysMap.put(NT_EVENT_NUMBER_2, "BWCU09024I");
        errorKeysMap.put(NT_EVENT_NUMBER_3, "BWCU09024I");
        errorKeysMap.put(NT_EVENT_NUMBER_4, "BWCU09024I");
        errorKeysMap.put(NT_EVENT_NUMBER_5, "BWCU09024I");
        errorKeysMap.put(NT_EVENT_NUMBER_6, "BWCU09024I");
        errorKeysMap.put(NT_EVENT_NUMBER_7, "BWCU09024I");
        errorKeysMap.put(NT_EVENT_NUMBER_8, "BWCU09024I");
        errorKeysMap.put(NT_EVENT_NUMBER_9, "BWCU09024I");
        errorKeysMap.put(NT_SOURCE_0,     "BWCU09023I");
        errorKeysMap.put(NT_SOURCE_1,     "BWCU09023I");
        errorKeysMap.put(NT_SOURCE_2,     "BWCU09023I");
        errorKeysMap.put(NT_SOURCE_3,     "BWCU09023I");
        errorKeysMap.put(NT_SOURCE_4,     "BWCU09023I");
        errorKeysMap.put(NT_SOURCE_5,     "BWCU09023I");
        errorKeysMap.put(NT_SOURCE_6,     "BWCU09023I");
        errorKeysMap.put(NT_SOURCE_7,     "BWCU09023I");
        errorKeysMap.put(NT_SOURCE_8,     "BWCU09023I");
        errorKeysMap.put(NT_SOURCE_9,     "BWCU09023I");
    };

    /**
     * Builds the one-element field name list by appending the row number to the prefix, e.g. 7
     * gives NT_EVENT_NUMBER_7.
     */
    private static List eventNumberList(int idx) {
        return Arrays.asList(new String[] { NT_EVENT_NUMBER_ + idx });
    }

    private static List sourceList(int idx) {
        return Arrays.asList(new String[] { NT_SOURCE_ + idx });
    }

    public EndpointMonitoringNTFilterData() {
        super();
        clearErrorKeys();
    }

    /**
     * The task is cast to SystemMonitoringAbstractTask without a check, so any other task type
     * throws ClassCastException.
     */
    public void setData(Task task) {
        setData((SystemMonitoringTaskParameters)task.getParameters(),
            (SystemMonitoringTaskConstraints)((SystemMonitoringAbstractTask)task).getTaskConstraints(),
             task.getEventPriorityList());
    }

    public void setData(SystemMonitoringTaskParameters jparms,
                        SystemMonitoringTaskConstraints jctx,
                        EventPriorityList ep) {

        // Only the job parameters are read; the constraints and event priority list are ignored,
        // and a null parameters object leaves the form as it was.
        if(jparms != null) {
            // Rows beyond the length of each returned array are not written and keep whatever
            // value they held before.
            setStringArray(NT_LOG_, jparms.getLogFilters());
            setStringArray(NT_SEVERITY_, jparms.getSeverityFilters());
            setStringArray(NT_EVENT_NUMBER_, jparms.getEventNumberFilters());
            setStringArray(NT_SOURCE_, jparms.getSourceFilters());

            // Run once per group, so row i ends up active when any of the four groups has a value
            // at position i.
            setActiveFilters(NT_LOG_);
            setActiveFilters(NT_SEVERITY_);
            setActiveFilters(NT_EVENT_NUMBER_);
            setActiveFilters(NT_SOURCE_);
        }

    }

    public void populate(Task task) {
        populate((SystemMonitoringTaskParameters)task.getParameters(),
            (SystemMonitoringTaskConstraints)((SystemMonitoringAbstractTask)task).getTaskConstraints(),
            task.getEventPriorityList());
    }

    public void populate(SystemMonitoringTaskParameters jparms,
                         SystemMonitoringTaskConstraints jctx,
                         EventPriorityList ep) {

        // Each setter receives a compacted array, so positions in the job stop matching row
        // numbers once an inactive row comes before an active one, e.g. with rows 0 and 2 active
        // the job gets two entries.
        if(jparms != null) {
            jparms.setLogFilters(getLogFilters());
            jparms.setSeverityFilters(getSeverityFilters());
            jparms.setEventNumberFilters(getEventNumberFilters());
            jparms.setSourceFilters(getSourceFilters());
        }
    }

    /**
     * Returns the shared static map itself, so changes made through it affect every instance.
     */
    public Map getValidators() { return validatorMap; }

    public Map getErrorMessages() { return errorKeysMap; }

    // checks if any NT monitor filter is active
    public boolean isAnyMonitorActive() {
        // Passes the bare flag prefix, without a row number, as the single name for the inherited
        // check.
        if(isAnyMonitorActive(Arrays.asList(new String[] { NT_EVENT_FILTER_ })))  {
            return true;
        }
        return false;
    } 

    public String[] getStringArray(String name) {
        // Always reads ten rows, however many values the job held.
        String[] s = new String[10];

        for(int i = 0; i < s.length; ++i) {
            s[i] = getString(name + i);
        }
        return s;
    }

    public void setStringArray(String name, String[] s) {
        // Writes one field per array element, so the array's length sets how many rows are
        // touched.
        for(int i = 0; i < s.length; ++i) {
            setString(name + i, s[i]);
        }
    }

    // marks the filter row as active for every entry that has a value
    public void setActiveFilters(String name) {

        String[] s = getStringArray(name);

        for(int i = 0; i < s.length; ++i) {
            // A row is only ever switched on here, never off, so flags set by earlier calls or by
            // other groups stay in place.
            if(s [i] != null && !s [i].equals("")) {
                setString(NT_EVENT_FILTER_ + i, "true");
            }
        }
    }

    // returns the values of the active filter rows only, compacted
    public String[] getActiveFilters(String name) {

        // Example: log values A, empty, B with rows 0 and 1 active and row 2 flagged false: row 2
        // is nulled, row 1's empty value becomes "*" in markValidNulls, and the result is [A, ""].
        String[] s = getStringArray(name);
        String   t = null;

        for(int i = 0; i < s.length; ++i) {
            t = getString(NT_EVENT_FILTER_ + i);

            if(t == null || t.equals("") || t.equals("false")) {
                s [i] = null;
            }
        }

        return checkForValuesAndCompact(s);
    }

    /**
     * Each getter returns only the active rows of one group, in row order.
     */
    public String[] getLogFilters() {
        return getActiveFilters(NT_LOG_);
    }
    public String[] getSeverityFilters() {
        return getActiveFilters(NT_SEVERITY_);
    }
    public String[] getEventNumberFilters() {
        return getActiveFilters(NT_EVENT_NUMBER_);
    }
    public String[] getSourceFilters() {
        return getActiveFilters(NT_SOURCE_);
    }

    // an empty value in an active row is kept as "*" so it survives compaction
    private String[] markValidNulls(String[] s) {

        for(int i = 0; i < s.length; ++i) {

            // Compaction drops empty strings, so the "*" marker lets an active row with no value
            // keep its place and come back as an empty string.
            if(getString(NT_EVENT_FILTER_ + i).equals("true") && s[i].equals("")) {
                s[i] = "*";
            }
        }

        return s;
    }

    public String[] checkForValuesAndCompact(String[] s) {

        int    count = 0;
        int    nextSpot = 0;


        // Marking must come before counting, or active empty rows would be left out of both the
        // count and the result.
        s = markValidNulls(s);


        // The first pass counts kept entries so the result can be sized exactly; the copy pass
        // must use the same test, or it would overrun the array or leave gaps.
        for(int i=0; i<s.length; i++) {
            if(     (s[i] != null) && (!s[i].equals(""))
                                     && (!s[i].equals("false"))
            ) {
                count++;
            }
        }

        String[] array = new String[count];

        for(int i=0; i<s.length; i++) {
            if(     (s[i] != null) && (!s[i].equals(""))
                                     && (!s[i].equals("false"))
            ) {
                // Turns the marker back into an empty string; a value actually entered as "*"
                // becomes an empty string the same way.
                if(s[i].equals("*")) {
                    array[nextSpot] = "";
                } else {
                    array[nextSpot] = s[i];
                }

                nextSpot++;
            }
        }

        return array;
    }      


}
