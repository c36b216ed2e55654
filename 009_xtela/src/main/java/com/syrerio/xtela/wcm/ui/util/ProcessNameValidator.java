package com.syrerio.xtela.wcm.ui.util;

import com.syrerio.xtela.core.ui.util.IUserInputValidator;
import com.syrerio.xtela.core.ui.web.task.UIParameters;

import java.text.StringCharacterIterator;

/**
 * Validates process names.
 */
public class ProcessNameValidator implements IUserInputValidator {
  
	private static final ProcessNameValidator instance =
	  new ProcessNameValidator();

    /**
     * Provide access to single instance of this class.
     */
    public static ProcessNameValidator instance() {
        return instance;
    }

    /**
     * Constructor cannot be directly invoked.
     */
    private ProcessNameValidator() {
      // Nothing to do since singleton
    }

    public boolean isValid(String key, UIParameters params) {

        // Starts true. Only an empty name or a forbidden character clears it.
        boolean validParam = true;
    
        String param = params.getString(key);
        // Strip a trailing ".exe" before checking the name
        if (param.endsWith(".exe")) {
            // Since endsWith succeeded, delim is never -1 here. When delim is 0 the name is just
            // ".exe", which is left unstripped and later rejected for its '.'.
            int delim = param.lastIndexOf(".exe");
             if (delim!=-1) {                
                if (delim!=0) {
                    param = param.substring(0, delim);
                }
            }
        }      
          
        // Any of these characters rejects the name, e.g. "notepad.exe" becomes "notepad" and
        // passes, while "my proc" and "app.v2.exe" fail. ".EXE" is not stripped and fails on its
        // '.'.
        char [] invalidChars = new char [] {' ','!','~','@','#','$','%','^','&','*','(',')','"','\'',
        '`','?','<','>','.',':',';'};
        if (param == null || param.equals("")) {
            validParam = false;
        } else if( stringContains(param, invalidChars) )
        {
            validParam = false;
        }
          
        return validParam;
    }
  
    /**
     * Performs the same scan as EndpointMonitoringValidator.stringContains.
     */
    private static boolean stringContains(String str, char searchChar) {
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
    private static boolean stringContains(String str, char[] searchChars) {
        boolean exists = false;
        
        for (int i = 0; i < searchChars.length; i++)
        {
            if (stringContains(str, searchChars[i])){
                    exists = true;
                    break;                
            }
        }
        
        return(exists);
    }
}
