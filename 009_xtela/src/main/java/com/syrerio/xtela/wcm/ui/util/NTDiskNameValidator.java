package com.syrerio.xtela.wcm.ui.util;

import com.syrerio.xtela.core.ui.util.IUserInputValidator;
import com.syrerio.xtela.core.ui.web.task.UIParameters;

  /**
   * NTDiskNameValidator ensures that the passed parameter is correctly defined.
   * 
   *
   */
public class NTDiskNameValidator implements IUserInputValidator {

  	/**
  	 * Created eagerly. The class keeps no per-call state, so one instance serves every caller.
  	 */
  	private static final NTDiskNameValidator instance =
	  				new NTDiskNameValidator();

    /**
     * Provide access to single instance of this class.
     */
    public static NTDiskNameValidator instance() {
        return instance;
    }

    /**
     * Constructor cannot be directly invoked.
     */
    private NTDiskNameValidator() {  }

    /**
     * Ensures that the passed parameter follows 
     * the standard '^[A-Za-z]:$' format. That is, one alpha and
     * one colon is the first two characters.
     */
    public boolean isValid(String key, UIParameters params) {

        boolean validParam = false;
        String param = params.getString(key);
        // Only the first two characters are tested, so "C:" and "D:\anything" pass while "1:" and
        // "C" fail. Character.isLetter also accepts non-ASCII letters.
        char  [] paramArr = param.toCharArray();

        // Check to see that the first character is A-Z (a-z) and
        // the first two characters are somewhat correct.
        if (paramArr.length >= 2) {
          if (Character.isLetter(paramArr[0])){
            if (paramArr[1] == ':'){
              validParam = true;

            } // colon test

          } // alpha test

        } // length test          
 
        return validParam;
    }
}
