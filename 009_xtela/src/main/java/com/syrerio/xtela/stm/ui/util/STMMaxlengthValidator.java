/*
 * Checks a search-string field against the length limits of StmTransConstraints. It decodes the
 * field's delimited value and stores it in a throwaway constraints object. If the setter throws
 * MaxFieldExceededException, the value is too long and the check fails.
 */
package com.syrerio.xtela.stm.ui.util;

import com.syrerio.xtela.core.objectmodel.kernel.MaxFieldExceededException;
import com.syrerio.xtela.core.objectmodel.stm.StmTransConstraints;
import com.syrerio.xtela.core.ui.util.IUserInputValidator;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.stm.ui.bean.STMConstraintBean;

public class STMMaxlengthValidator implements IUserInputValidator{

  public static final STMMaxlengthValidator INSTANCE =
    new STMMaxlengthValidator();

  public boolean isValid(String key, UIParameters livePortalDataModel) {

    boolean isValid = true;
    StmTransConstraints stmTransConstraints = new StmTransConstraints();
    try {
    // Only keys that begin with ssa or ssv are decoded and stored. Any other key skips both
    // setters and is reported valid.
    if(key.startsWith("ssa")) {

        stmTransConstraints.setSearchStringAffirmList(STMConstraintBean.unencodeDelimetedString(livePortalDataModel.getString(key)));

    }
    if(key.startsWith("ssv")) {

        stmTransConstraints.setSearchStringViolateList(STMConstraintBean.unencodeDelimetedString(livePortalDataModel.getString(key)));
    }


    } catch (MaxFieldExceededException e) {

      isValid = false;
    }

    stmTransConstraints = null;
    return isValid;
  }
}
