package com.syrerio.xtela.core.ui.util;

import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.util.DateUtility;

/**
 * A time validator for an end time that must also be after the start time. 
 */
public class EndTimePastValidator extends TimePastValidator {
    private String starttimekey="";

    /**
     * @param starttimekey key of the start time param. 
     */
    public EndTimePastValidator(String starttimekey) {
        this.starttimekey=starttimekey;
    }
    
    /**
     * The end time is compared only after the inherited time check passes. The end must be
     * strictly after the start, so equal timestamps fail.
     */
    public boolean isValid(String key, UIParameters params) {
        boolean valid = super.isValid(key, params);
        if(valid) {
            String endtime = params.getString(key);
            long boundaryStart = DateUtility.stringToTimestamp(params.getString(starttimekey));
            long endTime = DateUtility.stringToTimestamp(endtime);
            if((boundaryStart >= endTime)) {
                valid = false;
            }
        }
        return valid;
    }

}
