package com.syrerio.xtela.wcm.ui.util;

import com.syrerio.xtela.core.ui.util.IUserInputValidator;
import com.syrerio.xtela.core.ui.web.task.UIParameters;

/**
 * Checks that the non-blank entries key0..keyN-1 are all different.
 */
public class UniqueNameValidator implements IUserInputValidator {
  
	private int totalEntries = 0;

    /**
     * totalEntries sets how many suffixed keys are read. A value of 0 or less makes isValid always
     * true.
     */
    public UniqueNameValidator(int totalEntries) {
	  this.totalEntries = totalEntries;
    }
  

    public boolean isValid(String key, UIParameters params) {

        boolean validParam = true;
        
      for (int i = 0 ; i < totalEntries ; i++ )
      {
        // compares entry i with every earlier entry
        for (int j = 0 ; j < totalEntries && i != j ; j++ )
        {
            // With key "name" and 3 entries, this reads name0, name1 and name2. Each value must be
            // non-null. The match is exact, so "a", "", "a" fails while "a", "A" passes.
            String key1 = params.getString(key + i);
            String key2 = params.getString(key + j);
            // blank entries are not checked
            if(!key1.equals("") && !key2.equals("") && key1.equals(key2))
            {
                return false;
            }
        }
  	}
        
        return validParam;
    }
}
