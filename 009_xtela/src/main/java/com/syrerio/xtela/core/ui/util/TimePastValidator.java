package com.syrerio.xtela.core.ui.util;

import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.util.DateUtility;

/**
 * This class is used to check that a time has not passed.
 */
public class TimePastValidator implements IUserInputValidator {

    public static final TimePastValidator TIMEPAST_VALIDATOR = new TimePastValidator();
    
    
    /**
     * Protected constructor
     */
    protected TimePastValidator() {
    }
    
    
    /**
     * Returns false if the time in the field lies before the current time
     */
    public boolean isValid(String fieldname, UIParameters parameters) {
	    boolean result = true;
	    
        String value = parameters.getString(fieldname);
        long newTime = DateUtility.stringToTimestamp(value);
        
        long currentTime = System.currentTimeMillis();
        
        // Only a strictly earlier time fails; a time equal to now passes, e.g. with now at 1000
        // ms, 999 fails and 1000 passes.
        if( currentTime > newTime ) {
            //
            // The new time has passed
            //
            result = false;
        }
	    
	    return result;
    }
}
