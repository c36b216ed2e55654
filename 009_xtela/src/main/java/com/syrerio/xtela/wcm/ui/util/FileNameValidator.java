package com.syrerio.xtela.wcm.ui.util;

import com.syrerio.xtela.core.ui.util.IUserInputValidator;
import com.syrerio.xtela.core.ui.web.task.UIParameters;

  /**
   * FileNameValidator ensures that the passed parameter is correctly defined.
   * 
   *
   */
public class FileNameValidator implements IUserInputValidator {

  	/**
  	 * Created eagerly. The class keeps no per-call state, so one instance serves every caller.
  	 */
  	private static final FileNameValidator instance =
	  				new FileNameValidator();

    /**
     * Provide access to single instance of this class.
     */
    public static FileNameValidator instance() {
        return instance;
    }

    /**
     * Constructor cannot be directly invoked.
     */
    private FileNameValidator() {  }

    /**
     * Ensures that the passed parameter follows 
     * the standard '^[A-Za-z]:\\$' format or has a leading '/'.
     */
    public boolean isValid(String key, UIParameters params) {

        // Accepts a drive prefix such as "C:\" or any value starting with '/'. Everything after
        // the prefix is left unchecked, e.g. "C:\" and "/" pass, while "C:" and "data\x" fail.
        boolean validParam = false;
        String param = params.getString(key);
        char  [] paramArr = param.toCharArray();

        // Check to see that the first character is A-Z (a-z) and
        // the first three characters are somewhat correct.
        if (paramArr.length > 2) {
          if (Character.isLetter(paramArr[0])){
            if (paramArr[1] == ':'){
              if (paramArr[2] == '\\'){
                validParam = true;
              } // slash test

            } // colon test

          } // alpha test

        } // length test

        // Check for the leading slash.  If so, then whatever else
        // is in there is not validated for correctness.
        if (param.startsWith("/")){
          validParam = true;
        }

        return validParam;
    }
}
