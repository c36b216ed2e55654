/*
 * Accepts a user ID only when User.exists reports that it is not already taken, optionally after
 * an extra validator has passed.
 */
package com.syrerio.xtela.core.ui.util;

import com.syrerio.xtela.core.objectmodel.resources.User;
import com.syrerio.xtela.core.ui.web.task.UIParameters;

public class UniqueUserIDValidator implements IUserInputValidator {
	
	protected IUserInputValidator condition=null;
	
	public UniqueUserIDValidator() {
		super();
		
	
	}
	
	public UniqueUserIDValidator(IUserInputValidator condition){
		super();
		this.condition=condition;
	}
	
	/* (non-Javadoc)
	 * @see com.syrerio.xtela.core.ui.util.IUserInputValidator#isValid(java.lang.String, com.syrerio.xtela.core.ui.web.task.UIParameters)
	 */
	public boolean isValid(String key, UIParameters parameters) {
		// The condition runs first; if it fails, User.exists is never called and the result stays
		// false.
		boolean result=true;
		//
		// Apply any additional condition if necessary
		//
		if(condition!=null) result=condition.isValid(key,parameters);
		//
		// Check if the user exists
		//
		if(result) result= !User.exists(parameters.getString(key));
		
		return result;
	}

}
