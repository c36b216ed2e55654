/*
 * Size check for the EAA filter lists. It applies the list named by applyKey to a throwaway
 * EAATaskParameters and returns false when the setter throws MaxFieldExceededException. The string
 * argument is not read: the whole list is fetched from the parameters bean, so one validator
 * covers every line of the field. A missing or empty list, or a key other than DIRECTORIES,
 * IPADDRESSES or URIS, counts as valid.
 */
package com.syrerio.xtela.eaa.ui.util;

import com.syrerio.xtela.core.objectmodel.eaa.EAATaskParameters;
import com.syrerio.xtela.core.objectmodel.kernel.MaxFieldExceededException;
import com.syrerio.xtela.core.ui.util.IUserInputValidator;
import com.syrerio.xtela.core.ui.web.task.UIParameters;

import java.util.List;

public class EAAMaxlengthValidator implements IUserInputValidator
{
   /**
    * The list key to check, matched by exact string against the three names.
    */
   public String applyKey;

   public EAAMaxlengthValidator(String key)
   {
      applyKey=key;
   }

   private EAAMaxlengthValidator()
   {
      applyKey="";
   }

   /*
    * @see com.syrerio.xtela.core.ui.util.IUserInputValidator#isValid(String, com.syrerio.xtela.core.ui.web.task.UIParameters)
    */
   public boolean isValid(String string, UIParameters param)
   {
      boolean valid = true;
      // Only the setter's exception matters; the object itself is never used again.
      EAATaskParameters task = new EAATaskParameters();
      
      try
      {
         if(applyKey.equals("DIRECTORIES"))
         {
            List strings = param.getStrings("DIRECTORIES");
            if(strings != null &&  !strings.isEmpty())
               task.setDirectoryFilters((String[])strings.toArray(new String[0]));
         }
         if(applyKey.equals("IPADDRESSES"))
         {
            List strings = param.getStrings("IPADDRESSES");
            if(strings != null &&  !strings.isEmpty())
               task.setInetAddrFilters((String[])strings.toArray(new String[0]));
         }
         if(applyKey.equals("URIS"))
         {
            List strings = param.getStrings("URIS");
            if(strings != null &&  !strings.isEmpty())
               task.setURIFilters((String[])strings.toArray(new String[0]));
         }
      }
      catch(MaxFieldExceededException e)
      {
         valid = false;
      }
      string = null;
      return valid;
   }


}
