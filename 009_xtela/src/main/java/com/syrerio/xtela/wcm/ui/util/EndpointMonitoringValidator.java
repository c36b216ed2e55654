package com.syrerio.xtela.wcm.ui.util;

import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskParameters;

import java.text.StringCharacterIterator;
import java.util.List;
import java.util.Vector;

/**
 * Validates endpoint monitoring parameters. 
 */
public class EndpointMonitoringValidator {

    /**
     * Checks monitoring constraint int value for validity.
     * 
     * @param value the value to be checked
     * @return true if valid (i.e. -1 or >0), otherwise false.
     */
    public static boolean isIntValid(int value) {
        // -1 is the one value below 1 that is accepted. For example, -1 and 5 pass, while 0 and -2
        // fail.
        if ((value != -1) && (value <= 0))
        {
            return(false);
        } else {
            return(true);
        }    
    }
    /**
     * Checks monitoring constraint percentage value for validity.
     * 
     * @param value the value to be checked
     * @return true if valid (i.e. -1 or between 1 and 100), otherwise false.
     */
    public static boolean isPercentValid(int value) {
        // Adds an upper bound of 100 to isIntValid, so -1 and 1..100 pass while 0 and 101 fail.
        if (EndpointMonitoringValidator.isIntValid(value) && value <= 100 )
        {
            return(true);
        } else {
            return(false);
        }    
    }
    /**
     * Checks monitoring constraint long value for validity.
     * 
     * @param value the value to be checked
     * @return true if valid (i.e. -1 or >0), otherwise false.
     */
    public static boolean isIntValid(long value) {
        // This long overload is picked for long arguments such as the size constraints. It applies
        // the same rule as the int version.
        if ((value != -1) && (value <= 0))
        {
            return(false);
        } else {
            return(true);
        }    
    }
    /**
     * Checks if a given string contains a given character. 
     * 
     * @param str the string to be checked
     * @param searchChar the character to search for
     * @return true if the given string contains the given character. 
     */
    public static boolean stringContains(String str, char searchChar) {
        boolean exists = false;
        
        StringCharacterIterator scit = new StringCharacterIterator(str);
        
        for(char c = scit.first(); c != StringCharacterIterator.DONE; c = scit.next())
        {
            if (c == searchChar){
                exists = true;
                break;
            }
        }
        
        return(exists);
    }
    /**
     * Checks if a given string contains a given set of characters. 
     * 
     * @param str the string to be checked
     * @param searchChars the set of characters to search for. 
     * @return true if the given string contains any of the given characters. 
     */
    public static boolean stringContains(String str, char[] searchChars) {
        boolean exists = false;
        
        // An empty searchChars array gives false.
        for (int i = 0; i < searchChars.length; i++)
        {
            if (EndpointMonitoringValidator.stringContains(str, searchChars[i])){
                    exists = true;
                    break;                
            }
        }
        
        return(exists);
    }
    /**
     * Checks a file system name for validity.
     * 
     * @param fsName the value to be checked
     * @return true if valid (i.e. not starting with /dev/); otherwise false
     */
    public static boolean isFSNameValid(String fsName) {
        // fsName must not be null. Leading spaces are trimmed first, so " /dev/sda" is rejected as
        // well. The prefix match is case-sensitive.
        if (fsName.trim().startsWith("/dev/"))
        {
            return(false);
        } else {
            return(true);
        }    
    }
    /**
     * Validates the endpoint file parameters and tabular formatting. 
     * 
     * @param monConstraints the constraints to be validated. 
     * @param monParams the parameters to be validated. 
     * @return a list of errors. Empty list if there are no errors.         
     */
    public static List validateFileData(SystemMonitoringTaskConstraints monConstraints, SystemMonitoringTaskParameters monParams) {
        Vector validationErrors = new Vector();
    	    	
   	    // Stops at the first bad size, so at most one BWCUO9001I is reported however many sizes
   	    // fail.
   	    long[] sizeConstraints = monConstraints.getSizeConstraints();

   	    for (int i = 0; i < sizeConstraints.length; i++ )
   		{
   			if  (EndpointMonitoringValidator.isIntValid(sizeConstraints[i]) == false){
   			    validationErrors.addElement("BWCUO9001I");
   			    break;
   			}
   		}

   	    return validationErrors;
    }
    /**
     * Validates the endpoint system parameters and tabular formatting. 
     * 
     * @param monConstraints the constraints to be validated. 
     * @param monParams the parameters to be validated. 
     * @return a list of errors. Empty list if there are no errors.         
     */
    public static List validateMemoryCPUData(SystemMonitoringTaskConstraints monConstraints, SystemMonitoringTaskParameters monParams) {
           Vector validationErrors = new Vector();
           
   	    // Each percentage is checked on its own, so up to four errors can be returned together.
   	    if (EndpointMonitoringValidator.isPercentValid(monConstraints.getPercentageMemoryUsedConstraint()) == false) 
   	    	{validationErrors.addElement("BWCU09043I"); 
            }

        if (EndpointMonitoringValidator.isPercentValid(monConstraints.getSystemPercentageCPUConstraint()) == false) 
		    	{validationErrors.addElement("BWCU09044I"); 
            }

        if (EndpointMonitoringValidator.isPercentValid(monConstraints.getUserPercentageCPUConstraint()) == false) 
	    	{validationErrors.addElement("BWCU09045I");
            }
        if (EndpointMonitoringValidator.isPercentValid(monConstraints.getTotalPercentageCPUConstraint()) == false) 
    	    {validationErrors.addElement("BWCU09046I");
            }
           
        return(validationErrors);
    }
    /**
     * Validates the endpoint process parameters and tabular formatting. 
     * 
     * @param monConstraints the constraints to be validated. 
     * @param monParams the parameters to be validated. 
     * @return a list of errors. Empty list if there are no errors.         
     */
    public static List validateProcessData(SystemMonitoringTaskConstraints monConstraints, SystemMonitoringTaskParameters monParams) {
           Vector validationErrors = new Vector();
           
       // Only the first process name is examined. An empty array leaves foundProcName true, and a
       // blank first name marks the name as missing.
       boolean foundProcName = true; 
       String[] procNames = monParams.getProcessNames();
       if ((procNames.length > 0) && (procNames[0] == null || procNames[0].equals("")))
       {
           foundProcName = false;
       }

	    int[] n1Constraints = monConstraints.getNThreadsConstraints();	

	    for (int i = 0; i < n1Constraints.length; i++ )
		{
	    	    	// A row with its monitor on or a threshold other than -1, but no process name,
	    	    	// adds BWCU09025I. No break follows, so this key can repeat once per row and
	    	    	// again in the two loops below.
	    	    	if  ( (monParams.isNumThreadsMonitorActive(i) || (n1Constraints[i] != -1))  &&
	                foundProcName==false ){
                    validationErrors.addElement("BWCU09025I");
                }                        
	    	    	// A threshold below 1 other than -1 fails. The break also ends the BWCU09025I
	    	    	// check for any later rows.
	    	    	if  (n1Constraints[i] != -1    &&
                        n1Constraints[i] < 1) {
                    validationErrors.addElement("BWCUO9006I");
                    break;
	            }
		}
        
   	    int[] n2Constraints = monConstraints.getPercentageCPUConstraints();

   	    for (int i = 0; i < n2Constraints.length; i++ )
   		{
   	    	    	// The same missing-name rule applies to the CPU rows.
   	    	    	if  ( (monParams.isPercentageCPUMonitorActive(i) || (n2Constraints[i] != -1)) &&
   	            foundProcName==false){
                    validationErrors.addElement("BWCU09025I");
                }                        
   	    	    	// Stops at the first bad percentage, so the remaining rows are skipped.
   	    	    	if(EndpointMonitoringValidator.isPercentValid(n2Constraints[i]) == false) 
   	    		{validationErrors.addElement("BWCU09047I");
                    break;
   	            }
   		}
           
   	    int[] n3Constraints = monConstraints.getPercentageMemoryConstraints();

   	    for (int i = 0; i < n3Constraints.length; i++ )
   		{
            // The same missing-name rule applies to the memory rows.
            if  ((monParams.isPercentageMemoryMonitorActive(i) ||
                    (n3Constraints[i] != -1)) &&
   	            foundProcName==false){
                    validationErrors.addElement("BWCU09025I");
                }                        
   	    	    	if  (EndpointMonitoringValidator.isPercentValid(n3Constraints[i]) == false) 
   	    	    	{
   	    	    	    validationErrors.addElement("BWCU09048I");
                    break;
   	            }
   		}

        return(validationErrors);
    }
    
    
    
    /**
     * Validates the NT disks parameters and tabular formatting. 
     * 
     * @param monConstraints the constraints to be validated. 
     * @param monParams the parameters to be validated. 
     * @return a list of errors. Empty list if there are no errors.         
     */
    public static List validateNTData(SystemMonitoringTaskConstraints monConstraints, SystemMonitoringTaskParameters monParams) {
           Vector validationErrors = new Vector();
           
  	    	 //...if the constraints include a percent.. then the value 
             //must be in a range validated in the loop below.

		    int[] n1Constraints = monConstraints.getPercentageDiskUsedConstraints();

		    // Each kind of check reports at most one error, because it breaks at the first bad
		    // value.
		    for (int i = 0; i < n1Constraints.length; i++ )
			{
		    	    	if(EndpointMonitoringValidator.isPercentValid(n1Constraints[i]) == false) 
		    	    	{
                            validationErrors.addElement("BWCUO9009I");
                            break;
                        }
			}
           
		    int[] n2Constraints = monConstraints.getMBDiskUsedConstraints();

		    for (int i = 0; i < n2Constraints.length; i++ )
			{
		    	    	if  (EndpointMonitoringValidator.isIntValid(n2Constraints[i]) == false){
		    	    	    validationErrors.addElement("BWCUO9010I");
                            break;
                        }                        
			}

            // Logical disk names may not contain a space. Entries must not be null.
            String[] dNames = monParams.getLogicalDiskNames();            
            for (int i = 0; i < dNames.length; i++ )
            {
                if (EndpointMonitoringValidator.stringContains(dNames[i], ' '))
                {
                    validationErrors.addElement("BWAUG9029I");
                    break;
                }
            }
                       
           return(validationErrors);
    }
    
    /**
     * Validates the NT filters parameters and tabular formatting. 
     * 
     * @param monParams the parameters to be validated. 
     * @return a list of errors. Empty list if there are no errors.         
     */
    public static List validateNTFilterData(SystemMonitoringTaskParameters monParams) {
           Vector validationErrors = new Vector();
           
           String[] idFilters = monParams.getEventNumberFilters();
           
           // Trimmed values are written back into idFilters.
           for (int i = 0; i < idFilters.length; i++) {
                if (idFilters[i] != null && idFilters[i].trim().length() > 0) {              
                   idFilters[i] = idFilters[i].trim();
                    // At most 11 characters are allowed after trimming, e.g. "12345678901" is
                    // parsed but a 12-character value fails without parsing. Negative or
                    // non-numeric text also fails. Each bad filter adds its own BWCU09024I, so the
                    // key can repeat.
                    if (idFilters[i].length() <= 11) {
                      try {
                            long longnum = Long.parseLong(idFilters[i]);
                            if (longnum < 0) {
                                validationErrors.addElement("BWCU09024I");
                            }
                      } catch (NumberFormatException ex) {
                          // This is bad.  Not a successful numerical 
                          // translation.
                          validationErrors.addElement("BWCU09024I");
                      } // try long

                    } else {
                      // Obviously bad.
                      // No 12 digit numbers here!
                      validationErrors.addElement("BWCU09024I");
                    } // length test
                } // not blank
            } // for loop
           
           return(validationErrors);
    }
    
    /**
     * Validates the UNIX parameters. 
     * 
     * @param monConstraints the constraints to be validated. 
     * @param monParams the parameters to be validated. 
     * @return a list of errors. Empty list if there are no errors.         
     */
    public static List validateUNIXData(SystemMonitoringTaskConstraints monConstraints, SystemMonitoringTaskParameters monParams) {
           Vector validationErrors = new Vector();
    	    	
          String[] fsName = monParams.getFSNames();    
          
          // Stops at the first /dev/ name, so at most one BWCUO9042I is added.
          for (int i = 0; i < fsName.length; i++ )
          {    
              if (EndpointMonitoringValidator.isFSNameValid(fsName[i]) == false) 
              {
                  validationErrors.addElement("BWCUO9042I");
                  break;        
              }
          }
          
   	    int[] n1Constraints = monConstraints.getFSPercentageUsedConstraints();

   	    for (int i = 0; i < n1Constraints.length; i++ )
   		{
   	    	    	if  (EndpointMonitoringValidator.isPercentValid(n1Constraints[i]) == false) 
   	    	    	{
                        validationErrors.addElement("BWCU09049I");
                        break;
                    }
   		}
   	    
   	    int[] n2Constraints = monConstraints.getFSMBUsedConstraints();
   	    for (int i = 0; i < n2Constraints.length; i++ )
   	    {
   	    	       if  (EndpointMonitoringValidator.isIntValid(n2Constraints[i]) == false) {
           // Uses the same key as the NT megabyte check in validateNTData.
           validationErrors.addElement("BWCUO9010I");
           break;
       }                        
   	    }
   	    
   	    int[] n3Constraints = monConstraints.getFSINodesFreeConstraints();
   	    for (int i = 0; i < n3Constraints.length; i++ ) {
   	    	    	if (EndpointMonitoringValidator.isIntValid(n3Constraints[i]) == false) {
                        validationErrors.addElement("BWCUO9011I");
                        break;
                    }                        
   	    }
   	    
   	    int[] n4Constraints = monConstraints.getFSPercentageINodesFreeConstraints();
   	    for (int i = 0; i < n4Constraints.length; i++ ) {
	    	    	if(EndpointMonitoringValidator.isPercentValid(n4Constraints[i]) == false) {
	    	    	    validationErrors.addElement("BWCU09050I");
                        break;
                    }
		}
   	    
           return(validationErrors);
    }
    
}
