package com.syrerio.xtela.core.ui.util;

import com.syrerio.xtela.core.ui.web.task.UIParameters;

/**
 * A validator of one request value that may be required: a value that is not required is only
 * checked when it is given (not empty).
 */
public abstract class Validator
{
   private boolean required = false;

   public boolean isRequired()
   {
      return required;
   }

   public void setRequired(boolean required)
   {
      this.required = required;
   }

   /** Whether the value of key must be checked: it is required, or given. */
   public boolean isValidationNeeded(String key, UIParameters params)
   {
      String value = params.getString(key);
      return required || (value != null && !value.trim().equals(""));
   }
}
