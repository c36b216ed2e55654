package com.syrerio.xtela.wcm.ui.util;

import com.syrerio.xtela.core.objectmodel.wcm.apache.ApacheManageTaskParameters;
import com.syrerio.xtela.core.objectmodel.wcm.manage.ManageTaskParameters;

import java.util.List;
import java.util.Vector;

/**
 * Validates apache manage task parameters. 
 */
public class ApacheManageTaskParametersValidator {

    /**
     * Validates the apache manage parameters. 
     * 
     * @param mgmtParams the management parameters to be validated. 
     * @return an array of errors. Empty array if there are no errors.         
     */
     public static String[] validateAsStrings(ApacheManageTaskParameters mgmtParams) {
    	// Copies the error list into a String array. With no errors the array has length 0.
    	return (String[]) validate(mgmtParams).toArray(new String[0]);
     }
     
     /**
      * Returns message keys. At most one entry can be added, by the operation check.
      */
     public static List validate(ApacheManageTaskParameters mgmtParams) {
           Vector validationErrors = new Vector();
           
           //check operation       
           String operation = null;
        try {
            operation = ((ManageTaskParameters) mgmtParams).getOperation();
        } catch (Throwable t) { // if the operation cannot be read it is treated as missing
        }
           // Only the four APACHE_* operations are accepted. A null or unreadable operation
           // produces the same single error.
           if (operation== null || (! (operation.equals("APACHE_START")) && 
                                                           !(operation.equals("APACHE_STOP")) &&
                                                           !(operation.equals("APACHE_STOP_ADMIN")) &&
                                                           !(operation.equals("APACHE_START_ADMIN")))) 
           {
               validationErrors.add("BWCUA9000I");
           }

        return(validationErrors);
     }
}
