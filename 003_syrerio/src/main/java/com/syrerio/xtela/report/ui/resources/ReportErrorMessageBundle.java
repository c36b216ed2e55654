/*
 * Holds the report UI's error texts as a ListResourceBundle keyed by the codes in
 * ReportErrorMessageConstants, and classifies codes by their numeric part. The two static checks
 * cut the four characters after the first five out of a key and parse them as an int. They then
 * compare that number with the ranges in ReportErrorMessageConstants, and treat any non-numeric
 * slice as outside the range.
 */
package com.syrerio.xtela.report.ui.resources;

import java.util.ListResourceBundle;

public class ReportErrorMessageBundle extends ListResourceBundle {
    /**
     * Returns an array of arrays containing the key value pairs for this
     * locale.  The first element of the pair is the key and the second is
     * the value.
     */
    public Object[][] getContents() {
        // Returns the package-visible static table itself, so this bundle and same-package code
        // read the same rows.
        return contents;
    }

    /**
     * A key is a validation error when its number part (characters 5 to 8)
     * is at least VALIDATION_LOW.
     */
    public static boolean isValidationError(String key) {
        boolean isValidation;
        try {
            // For "BWAUG9038I" (ERRORPREFIX) the slice is "9038", and 9038 >= 9000 makes it a
            // validation error; "BWMRC0101E" gives 101, which is not. A key shorter than nine
            // characters makes substring throw StringIndexOutOfBoundsException, which this catch
            // does not cover.
            isValidation = (Integer.parseInt((key.substring(5, 9))) >=
                    ReportErrorMessageConstants.VALIDATION_LOW) ? true : false;
        } catch (NumberFormatException ne) {
            // Slices containing letters, such as "RICA" from "HISTORICAL_TASK_START", land here
            // and count as not a validation error.
            isValidation = false;
        }
        return isValidation;
    }
    
    /**
     * True when the key's number lies in DB_LOW to DB_HIGH inclusive; it reads the same four
     * characters as isValidationError.
     */
    public static boolean isDBError(String key){
        boolean isDBError;
        try{
            int keyNumber = Integer.parseInt(key.substring(5,9));
            // "BWMRC0101E" yields 101, inside 1 to 999, so every BWMRC and BWCRC key in contents
            // counts as a database error; a slice of "0000" yields 0, which does not.
            isDBError = ((keyNumber >= ReportErrorMessageConstants.DB_LOW) &&
                         (keyNumber <= ReportErrorMessageConstants.DB_HIGH)) ? true : false;
        }catch (NumberFormatException ne){
            // Non-numeric slices count as not a database error; keys that are too short still
            // throw from substring.
            isDBError = false;
        }
        return isDBError;
    }

    /**
     * The contents of this message bundle.
     */
    static final Object[][] contents = {
            {ReportErrorMessageConstants.NO_ENDPOINTS_SELECTED,
                    "No endpoints were selected."},
            {ReportErrorMessageConstants.NO_JOBS_SELECTED,
                    "No endpoints/jobs were selected."},
            {ReportErrorMessageConstants.TOO_MANY_JOBS_SELECTED,
                    "The number of jobs selected exceeded the limit of 10."},
            {ReportErrorMessageConstants.NO_REPORTS,
                    "This item is not being monitored."},
            {ReportErrorMessageConstants.NO_CURRENT_DATA,
                    "No data available."},
            {ReportErrorMessageConstants.TASK_ENDED,
                    "Task has ended."},
            {ReportErrorMessageConstants.HISTORICAL_TASK_START,
                    "Historical Data Collection has started."},
            {ReportErrorMessageConstants.HISTORICAL_TASK_END,
                    "Historical Data Collection is complete."},
            {ReportErrorMessageConstants.DATAHANDLER_NOT_SUPPORTED,
                    "Data handler not supported"},
            {ReportErrorMessageConstants.DATASOURCE_NOT_SUPPORTED,
                    "Data source not supported"},
            {ReportErrorMessageConstants.NULL_DATASOURCE,
                    "Null data source name"},
            {ReportErrorMessageConstants.AGGREGATION_OF_DATAFAILED,
                    "Aggregation of data failed"},
            {ReportErrorMessageConstants.ANALYSIS_OF_DATAFAILED,
                    "Analysis of data failed"},
            {ReportErrorMessageConstants.VIEW_NOT_SPECIFIED,
                    "View type not specified"},
            {ReportErrorMessageConstants.VIEW_NOT_SUPPORTED,
                    "View Type not supported"}
    };
}
