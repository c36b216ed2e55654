/*
 * Provides two English texts that ResourceBundle looks up under keys equal to the constant names.
 * Unlike the other bundles, these texts carry no key prefix and no placeholders.
 */
package com.syrerio.report;

import java.util.ListResourceBundle;

public class ReportMessages extends ListResourceBundle {
	public final static String REPORTMESSAGES = "com.syrerio.report.ReportMessages";

    public static final String HISTORICAL_TASK_START = "HISTORICAL_TASK_START";
    public static final String HISTORICAL_TASK_END = "HISTORICAL_TASK_END";

    private static final Object[][] contents = {
    	{ HISTORICAL_TASK_START,"Historical Data Collection has started."},
    	{ HISTORICAL_TASK_END,"Historical Data Collection is complete."}
    };

    public Object[][] getContents() {
    	return contents;
    }
}
