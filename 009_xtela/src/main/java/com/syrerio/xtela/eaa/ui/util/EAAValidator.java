/*
 * Checks a single EAA filter entry. A null entry or any entry containing a space fails, URIS
 * entries must start with "/" or "!/", DIRECTORIES entries must start with "/", and other keys get
 * only the first test. EAAParametersData wraps it in a newline-splitting validator, so each line
 * is checked on its own.
 */
package com.syrerio.xtela.eaa.ui.util;

import com.syrerio.xtela.core.ui.util.IInputValidator;
import com.syrerio.xtela.core.ui.util.IUserInputValidator;
import com.syrerio.xtela.core.ui.util.StringWithDisallowedCharactersValidator;
import com.syrerio.xtela.core.ui.web.task.UIParameters;

public class EAAValidator implements IInputValidator, IUserInputValidator
{
   
   String applyKey;

   private EAAValidator()
   {
      applyKey = "";
   }
   
   public EAAValidator(String key)
   {
      applyKey = key;
   }
   
   
   /* (non-Javadoc)
    * @see com.syrerio.xtela.core.ui.util.IUserInputValidator#isValid(java.lang.String, com.syrerio.xtela.core.ui.web.task.UIParameters)
    */
   public boolean isValid(String s, UIParameters param)
   {
      int i = 0;
      // This form ignores s and checks the bean's whole value under applyKey with the same rules.
      String val = param.getString(applyKey);
      return isValid(val);
   }

   
   /* (non-Javadoc)
    * @see com.syrerio.xtela.core.ui.util.IInputValidator#isValid(java.lang.String)
    */
   public boolean isValid(String s)
   {
      if(s == null || StringWithDisallowedCharactersValidator.stringContains(s, ' '))
         return false;
      else if(applyKey.equals("URIS") && !s.startsWith("/") && !s.startsWith("!/"))
         return false;
      else if(applyKey.equals("DIRECTORIES") && !s.startsWith("/"))
         return false;
      else
         return true;
   }
}
