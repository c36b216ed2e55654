/*
 * Defines the bundle name, the numeric ranges and the message keys that ReportErrorMessageBundle
 * uses for its table and for its isValidationError and isDBError checks.
 */
package com.syrerio.xtela.report.ui.resources;

public class ReportErrorMessageConstants {
    public static final String BUNDLE =
            "com.syrerio.xtela.report.ui.resources.ReportErrorMessageBundle";

    /**
     * Inclusive lower bound with no upper bound, so any parsed number from 9000 to 9999 is a
     * validation error.
     */
    public static final int VALIDATION_LOW = 9000;
    /**
     * DB_LOW and DB_HIGH are both inclusive; numbers from 1000 to 8999 fall in neither category.
     */
    public static final int DB_LOW = 1;
    public static final int DB_HIGH = 999;

    /**
     * Its digits 9038 reach VALIDATION_LOW, so isValidationError returns true for it; it has no
     * row in the bundle's contents.
     */
    public static final String ERRORPREFIX = "BWAUG9038I";

    public static final String NO_ENDPOINTS_SELECTED = "BWMRC0101E";
    public static final String NO_JOBS_SELECTED = "BWMRC0102E";
    public static final String TOO_MANY_JOBS_SELECTED = "BWMRC0103E";
    
    public static final String DATAHANDLER_NOT_SUPPORTED = "BWMRC0104E";
    public static final String DATASOURCE_NOT_SUPPORTED = "BWMRC0105E";
    public static final String NULL_DATASOURCE = "BWMRC0106E";
    public static final String AGGREGATION_OF_DATAFAILED = "BWMRC0107E";
    public static final String ANALYSIS_OF_DATAFAILED = "BWMRC0108E";
    public static final String VIEW_NOT_SPECIFIED = "BWMRC0109E";
    public static final String VIEW_NOT_SUPPORTED = "BWMRC0110E";

    public static final String NO_REPORTS = "BWCRC0101E";
    public static final String NO_CURRENT_DATA = "BWCRC0102E";
    public static final String TASK_ENDED = "BWCRC0103E";
    
    /**
     * These two keys are plain words, so both digit checks report them as neither kind of error.
     */
    public static final String HISTORICAL_TASK_START = "HISTORICAL_TASK_START";
    public static final String HISTORICAL_TASK_END = "HISTORICAL_TASK_END";
}
