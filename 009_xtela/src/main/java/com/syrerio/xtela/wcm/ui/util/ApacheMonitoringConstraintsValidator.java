package com.syrerio.xtela.wcm.ui.util;

import com.syrerio.xtela.core.objectmodel.wcm.apache.ApacheMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.apache.ApacheMonitoringTaskParameters;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Vector;

/**
 * Validates apache monitoring parameters. 
 */
public class ApacheMonitoringConstraintsValidator {

    /**
     * Validates the Apache parameters and tabular formatting. 
     * 
     * @param monConstraints the constraints to be validated. 
     * @param monParams the parameters to be validated. 
     * @return a list of errors. Empty list if there are no errors.         
     */
     public static List validate(ApacheMonitoringTaskConstraints monConstraints, ApacheMonitoringTaskParameters monParams) {
           Vector validationErrors = new Vector();
           
           // The URL is checked only when the status monitor is active. Otherwise any value,
           // including a malformed one, passes.
           if (monParams.isWebServerStatusMonitorActive()) {
               URL ul;
               String uls = monParams.getURLToCheckAvailability();
    			   try {
                   // Only the syntax is checked here. The parsed URL is discarded and no
                   // connection is made.
                   ul = new URL(uls);

                } catch (MalformedURLException ex) {
                    // The URL is invalid
            	validationErrors.addElement("BWMUT9000I");
                }
           }

           // -1.0 is let through. Any other value below 1.0 fails, e.g. 0.5 and 0.0 are rejected
           // while 1.0 passes.
           if ( monConstraints.getKBytesPerSecConstraint() != -1.0    &&
                monConstraints.getKBytesPerSecConstraint() < 1.0 ) 
           {validationErrors.addElement("BWCUA9001I");}

           // The same rule applies to requests per second, with its own error key.
           if ( monConstraints.getRequestsPerSecConstraint() != -1.0    &&
                monConstraints.getRequestsPerSecConstraint() < 1.0 ) 
           {validationErrors.addElement("BWCUA9002I");}
           
           return validationErrors;
     }
}
