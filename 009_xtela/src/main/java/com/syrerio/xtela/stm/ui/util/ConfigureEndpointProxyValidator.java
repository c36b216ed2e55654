/*
 * Applies the inherited user-name/password check only to requests whose ADD flag is set, and
 * accepts the input for all other requests.
 */
package com.syrerio.xtela.stm.ui.util;

import com.syrerio.xtela.core.ui.util.UserNamePasswordValidator;
import com.syrerio.xtela.core.ui.web.task.UIParameters;

public class ConfigureEndpointProxyValidator extends UserNamePasswordValidator  {

  public ConfigureEndpointProxyValidator(String key1, boolean required) {
    super(key1, required);
  }

  public boolean isValid(String input, UIParameters parms) {
    // Starts as true, so a request with ADD false passes without running the parent check.
    boolean valid = true;
    // Only validate when a proxy is being added.
    if (parms.getBoolean("ADD")) {
      valid = super.isValid(input, parms);
    }
    return valid;
  }

}
