/*
 * Exception that code run from an update JAR throws to tell AutoUpdater whether files moved aside
 * must be restored; its state is only ever ROLL_BACK_NEEDED or ROLL_BACK_NOT_NEEDED.
 */
package com.syrerio.xtela.core.endpoint;

public class AutoUpdateException extends Exception {

    public static final int ROLL_BACK_NEEDED = 1;
    
    public static final int ROLL_BACK_NOT_NEEDED = 2;
    
    
    private int state;
    
    public AutoUpdateException() {
        state = ROLL_BACK_NEEDED;
    }
    
    /**
     * Any other value falls back to ROLL_BACK_NEEDED, so new AutoUpdateException(7) reports 1.
     */
    public AutoUpdateException(int state) {
        if ((state == ROLL_BACK_NEEDED) || (state == ROLL_BACK_NOT_NEEDED))
            this.state = state;
        else
            this.state = ROLL_BACK_NEEDED;
    }

    public AutoUpdateException(int state, String message) {
        super(message);
        
        if ((state == ROLL_BACK_NEEDED) || (state == ROLL_BACK_NOT_NEEDED))
            this.state = state;
        else
            this.state = ROLL_BACK_NEEDED;
    }
    
    public int getExceptionState() {
        return state;
    }
}
