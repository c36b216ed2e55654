package com.syrerio.xtela.core.ui.util;

import com.syrerio.xtela.core.ui.web.task.UIParameters;

/**
 * This class is used to validate a user name and password pair. Neither may consist only of spaces, and
 * either both or neither must be supplied; when both are required, both must have a value.
 *
 */
public class UserNamePasswordValidator implements IUserInputValidator {
    
    protected String passwordkey;
    
    protected boolean bothRequired = false;
    
    /**
     * Constructor
     */
    public UserNamePasswordValidator(String passwordkey) {
        this.passwordkey = passwordkey;
    }
    
    /**
     * Constructor with setting up bothRequired
     * @param passwordKey
     * @param bothRequired
     */
    public UserNamePasswordValidator(String passwordkey, boolean bothRequired) {
        this.passwordkey = passwordkey;
        this.bothRequired = bothRequired;
    }
    
    /**
     * if password and username must be both supplied
     */
    public void setBothRequired (boolean bothRequired) {
        this.bothRequired = bothRequired;
    }
    
    /*
     * (non-Javadoc)
     *
     * @see com.syrerio.xtela.core.ui.util.IUserInputValidator#isValid(java.lang.String,
     *      com.syrerio.xtela.core.ui.web.task.UIParameters)
     */
    public boolean isValid(String nameFieldName, UIParameters parameters) {
        boolean result = true;

        String name = parameters.getString(nameFieldName);
        String password = parameters.getString(passwordkey);

        // With bothRequired, each value must be non-null and contain a non-whitespace character.
        if (bothRequired) {
            //either of them is not provided
            if ( name == null || name.trim().equals("") || name.equals(" ") ||
                password == null || password.trim().equals("") || password.equals(" ")) {
                result = false;
            }
        } else {
            //whether each of them only contains spaces
            boolean nameAllSpaces = name != null && (name.trim().equals("")) &&
                StringWithDisallowedCharactersValidator.stringContains(name, ' ');
            
            boolean passwordAllSpaces = password != null && (password.trim().equals("")) &&
                StringWithDisallowedCharactersValidator.stringContains(password, ' ');

            //only one of name and password supplied
            boolean nameNull = (name == null || name.equals(""));
            // A value of only spaces is not counted as null here, but it is already rejected by
            // the all-spaces checks above.
            boolean passwordNull = (password == null || password.equals(""));

            // Example: name "bob" with password "" fails as only one is given; both "" passes;
            // name "bob" with password " " fails as all spaces.
            if (nameAllSpaces || passwordAllSpaces || (nameNull ^ passwordNull)) {
                result = false;
            }
        }
        return result;
    }
}
