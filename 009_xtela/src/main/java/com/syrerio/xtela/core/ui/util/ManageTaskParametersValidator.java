package com.syrerio.xtela.core.ui.util;

import com.syrerio.xtela.core.objectmodel.wcm.manage.ManageTaskParameters;

import java.util.List;
import java.util.Vector;

/**
 * This class validates ManageTaskParameters.
 * 
 */
public class ManageTaskParametersValidator {

  /**
   * Validate and return an array of strings
   * 
   * @param params the ManageTaskParameters to validate
   * @return the message keys of the validation failures
   */
  public static String[] validateAsStrings(ManageTaskParameters params){
    // toArray with a String[0] argument returns a String[], so the cast below holds.
    Object[] errs = validate(params).toArray(new String[0]);
    String[] results = (String[])errs;
    return results;
  }
  
  /**
   * Validates the ManageTaskParameters.
   * 
   * Returns a List of error messages to be displayed to the user.
   *
   * @param params the ManageTaskParameters to validate
   * @return the message keys of the validation failures
   */
    public static List validate(ManageTaskParameters params){
        List result = new Vector();
    String op = null;
    
    try {
      // Any Throwable here leaves op null, which adds the error key below.
      op = params.getOperation();
    }
    catch(Throwable e){
      // DO NOT ADD ERROR
    }
    
    // Only the exact, case-sensitive "SYSTEM_RESTART" gives an empty list; "system_restart" or
    // null gives one key.
    if (op == null || !op.equals("SYSTEM_RESTART")){
      	result.add("BWCUA9000I");
    }

    return result;
  }

    

}
