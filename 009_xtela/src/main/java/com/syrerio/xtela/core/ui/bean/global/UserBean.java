package com.syrerio.xtela.core.ui.bean.global;

import com.syrerio.xtela.core.license.License;
import com.syrerio.xtela.core.license.LicenseService;
import com.syrerio.xtela.core.objectmodel.kernel.DBNoSuchElementException;
import com.syrerio.xtela.core.objectmodel.kernel.DBSyncException;
import com.syrerio.xtela.core.objectmodel.resources.PrincipalResource;
import com.syrerio.xtela.core.objectmodel.resources.User;
import com.syrerio.xtela.core.security.RoleSet;
import com.syrerio.xtela.core.ui.bean.GenericTableBean;
import com.syrerio.xtela.core.ui.util.EqualStringsValidator;
import com.syrerio.xtela.core.ui.util.NonEmptyStringValidator;
import com.syrerio.xtela.core.ui.util.StringWithDisallowedCharactersValidator;
import com.syrerio.xtela.core.ui.util.UniqueUserIDValidator;
import com.syrerio.xtela.core.ui.web.task.IValidatedData;
import com.syrerio.xtela.logging.ui.LogService;

import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * This bean provides data and UI properties for the administrative user management
 * pages.
 */
public class UserBean extends GenericTableBean implements IValidatedData {

	public static final String	TABLE_NAME_KEY			= "ACCOUNTS_TABLE_NAME";

	public static final String	UPDATE					= "update";

	public static final String	USER_NAME				= "name";
	public static final String	USER_DESCRIPTION		= "description";
	public static final String	USER_PASSWORD			= "password";
	public static final String	USER_PASSWORD_CONFIRM	= "confirmPassword";
	public static final String	USER_PASSWORD_OLD		= "oldPassword";
	public static final String	USER_ID_NEW				= "newUserID";
	public static final String	USER_ID					= "userID";
	public static final String	USER_DELETE				= "userDelete";
	public static final String	USER_CHANGEROLES		= "userChangeRoles";

	public static final int		USER_ID_COLUMN				= 0;
	public static final int		USER_NAME_COLUMN			= 1;
	public static final int		USER_DESCRIPTION_COLUMN		= 2;

	public static final int		USER_ADMINROLE_COLUMN		= 3;

	/**
	 * Role columns start here. Column 3 is both the first role column and the admin role column.
	 */
	public static final int		USER_ROLE_COLUMN_LOW				= 3;
	public static final int		USER_QOSROLE_ADMIN_COLUMN			= 4;
	public static final int		USER_QOSROLE_VIEW_COLUMN			= 5;

	public static final int		USER_SIROLE_ADMIN_COLUMN			= 6;
	public static final int		USER_SIROLE_VIEW_COLUMN				= 7;

	public static final int		USER_STIPROLE_ADMIN_COLUMN			= 8;
	public static final int		USER_STIRROLE_ADMIN_COLUMN			= 9;
	public static final int		USER_STIROLE_VIEW_COLUMN			= 10;

    public static final int		USER_WCMMONITORROLE_ADMIN_COLUMN	= 11;
    public static final int     USER_WCMMANAGEROLE_ADMIN_COLUMN     = 12;
	public static final int		USER_WCMROLE_VIEW_COLUMN			= 13;

	public static final int		USER_WSAROLE_ADMIN_COLUMN			= 14;
    public static final int     USER_WSAROLE_VIEW_COLUMN            = 15;

    /**
     * Static and shared by every instance: each setUsers call clears and refills it, so the last
     * load wins for all beans. Keys are role numbers as strings, such as "12", matching the keys
     * in keyUserData.
     */
    public static final HashMap ROLE_LICENSED_MAP = new HashMap();

    /**
     *
     * Vector of User objects
     */
    Vector users = new Vector();

	private final String[] columnNameKeys		= {"USER_ID", "NAME", "DESCRIPTION", "SUPER_ROLE", "QOS_ROLE", "QOS_VIEW_ROLE", "SI_ROLE", "SI_VIEW_ROLE", "STIP_ROLE", "STIR_ROLE", "STI_VIEW_ROLE", "WCM_MONITOR_ADMIN_ROLE", "WCM_MANAGE_ADMIN_ROLE", "WCM_ROLE", "WSA_ROLE", "WSA_VIEW_ROLE"};

	private Vector columnTasks					= new Vector();

	public UserBean() {
		super();

		for (int i = 0; i < columnNameKeys.length; i++) {
		    // One default task per column, so index i of columnTasks is the task for column i.
		    // Sort order 2 is the starting value for every column.
		    columnTasks.addElement("ManageUsers&sortorder=2&sortcolumn="+i);
		} // End for

		// columnTasks must be filled before the table data is built.
		this.setUsers();
	}

	/**
	 * Update the table data for the Users bean
	 */
	public void setUsers() {
        // Reset the role to license mappings
        ROLE_LICENSED_MAP.clear();
        // If a license call throws, the entries after it are never put, and isRoleColumn then
        // returns false for those columns. Role 4 is put only once the first license check
        // succeeds.
        try {
            // Reload the role to license mappings from the license
            License license = new LicenseService();

            boolean st4wsMgrLicensed = license.isWebServicesManagerEnabled();
            ROLE_LICENSED_MAP.put(String.valueOf(12), new Boolean(st4wsMgrLicensed));
            ROLE_LICENSED_MAP.put(String.valueOf(19), new Boolean(st4wsMgrLicensed));
            ROLE_LICENSED_MAP.put(String.valueOf(15), new Boolean(st4wsMgrLicensed));
            ROLE_LICENSED_MAP.put(String.valueOf(21), new Boolean(st4wsMgrLicensed));
            ROLE_LICENSED_MAP.put(String.valueOf(14), new Boolean(st4wsMgrLicensed));
            ROLE_LICENSED_MAP.put(String.valueOf(13), new Boolean(st4wsMgrLicensed));
            ROLE_LICENSED_MAP.put(String.valueOf(20), new Boolean(st4wsMgrLicensed));
            ROLE_LICENSED_MAP.put(String.valueOf(4), Boolean.TRUE);

            boolean st4wcCompLicensed = license.isWebComponentEnabled();
            ROLE_LICENSED_MAP.put(String.valueOf(17), new Boolean(st4wcCompLicensed));
            ROLE_LICENSED_MAP.put(String.valueOf(18), new Boolean(st4wcCompLicensed));
            ROLE_LICENSED_MAP.put(String.valueOf(23), new Boolean(st4wcCompLicensed));

            // WSA roles are licensed by either the analyzer or the web services manager
            boolean st4wsaLicensed = (license.isWebServicesAnalyzerEnabled()) || (st4wsMgrLicensed);
            ROLE_LICENSED_MAP.put(String.valueOf(16), new Boolean(st4wsaLicensed));
            ROLE_LICENSED_MAP.put(String.valueOf(22), new Boolean(st4wsaLicensed));
        }
        catch (RemoteException e) {
            if (LogService.isLogging) {
                LogService.exceptionMessage("com.syrerio.xtela.core.ui.bean.global.UserBean", "static init", e, "BWAUG1000E");
            } // End logging
        }

		// Load an Enumeration of all the User objects
		this.users = new Vector();
		try {
			Enumeration users = User.getUsers();
			while (users.hasMoreElements()) {
			    this.users.addElement((User)users.nextElement());
			} // End while
		} catch (DBSyncException e) {
			if (LogService.isLogging) {
			    LogService.exceptionMessage(this, "setUsers()", e, "BWAUG0002E");
			} // End logging
		} catch (DBNoSuchElementException e) {
		    if (LogService.isLogging) {
		        LogService.exceptionBenign(this, "setUsers()", e);
		    } // End logging
		} // End try..catch

		// Marshall the data into string[][] data arrays
		int vectorSize = this.users.size();
		int columnCount = columnNameKeys.length;

		String[][] userData			= new String[vectorSize][columnCount];
		String[][] displayUserData	= new String[vectorSize][columnCount];
		String[][] keyUserData		= new String[vectorSize][columnCount];
		try {
			for (int i = 0; i < vectorSize; i++) {
			    User user = (User)this.users.elementAt(i);

			    userData[i][0] = user.getUserid();
			    displayUserData[i][0] = userData[i][0];
			    // Non-role columns carry an empty key. Role columns carry their role number.
			    keyUserData[i][0] = "";

			    userData[i][1] = user.getUsername();
			    displayUserData[i][1] = (userData[i][1] == null) ? "" : userData[i][1];
			    keyUserData[i][1] = "";

			    userData[i][2] = user.getDescr();
			    displayUserData[i][2] = (userData[i][2] == null) ? "" : userData[i][2];
			    keyUserData[i][2] = "";

				PrincipalResource pr = (PrincipalResource)user;
				RoleSet roles = pr.getRoleSet();

				// Each column is tied to one role number, and columnNameKeys must follow the same
				// order: 3→4, 4→12, 5→19, 6→15, 7→21, 8→14, 9→13, 10→20, 11→17, 12→18, 13→23,
				// 14→16, 15→22.
				userData[i][4]	= String.valueOf(roles.contains(12));
				displayUserData[i][4]	= (userData[i][4] == null) ? "" : userData[i][4];
				keyUserData[i][4] = String.valueOf(12);

				userData[i][5]	= String.valueOf(roles.contains(19));
				displayUserData[i][5]	= (userData[i][5] == null) ? "" : userData[i][5];
				keyUserData[i][5] = String.valueOf(19);

				userData[i][6]	= String.valueOf(roles.contains(15));
				displayUserData[i][6]	= (userData[i][6] == null) ? "" : userData[i][6];
				keyUserData[i][6] = String.valueOf(15);

				userData[i][7]	= String.valueOf(roles.contains(21));
				displayUserData[i][7]	= (userData[i][7] == null) ? "" : userData[i][7];
				keyUserData[i][7] = String.valueOf(21);

				userData[i][8]	= String.valueOf(roles.contains(14));
				displayUserData[i][8]	= (userData[i][8] == null) ? "" : userData[i][8];
				keyUserData[i][8] = String.valueOf(14);

				userData[i][9]	= String.valueOf(roles.contains(13));
				displayUserData[i][9] = (userData[i][9] == null) ? "" : userData[i][9];
				keyUserData[i][9] = String.valueOf(13);

				userData[i][10]	= String.valueOf(roles.contains(20));
				displayUserData[i][10]	= (userData[i][10] == null) ? "" : userData[i][10];
				keyUserData[i][10] = String.valueOf(20);

				userData[i][3]	= String.valueOf(roles.contains(4));
				displayUserData[i][3]	= (userData[i][3] == null) ? "" : userData[i][3];
				keyUserData[i][3] = String.valueOf(4);

				userData[i][15]	= String.valueOf(roles.contains(22));
				displayUserData[i][15]	= (userData[i][15] == null) ? "" : userData[i][15];
				keyUserData[i][15] = String.valueOf(22);

				userData[i][14]	= String.valueOf(roles.contains(16));
				displayUserData[i][14]	= (userData[i][14] == null) ? "" : userData[i][14];
				keyUserData[i][14] = String.valueOf(16);

                // WCM administration
				userData[i][11]	= String.valueOf(roles.contains(17));
				displayUserData[i][11]	= (userData[i][11] == null) ? "" : userData[i][11];
				keyUserData[i][11] = String.valueOf(17);

                // WCM administration
				userData[i][12]	= String.valueOf(roles.contains(18));
                displayUserData[i][12]  = (userData[i][12] == null) ? "" : userData[i][12];
                keyUserData[i][12] = String.valueOf(18);

                // WCM view
				userData[i][13]	= String.valueOf(roles.contains(23));
                displayUserData[i][13]  = (userData[i][13] == null) ? "" : userData[i][13];
                keyUserData[i][13] = String.valueOf(23);
			} // End for
		} catch (Exception e) {
			if (LogService.isLogging) {
				LogService.message(this, "setUsers()", "BWAUG0000E");
				LogService.exception(this, "setUsers()", e, "BWAUG0000E");
			} // End logging
		} // End try catch

		// Set the data on this bean
		this.setData(userData, displayUserData, keyUserData);
	}

	/**
	 * Returns true if the row can be deleted
	 * Returns false if the row is "admin" or "install"
	 * @return	boolean
	 */
	public boolean canDeleteRow() {
	    boolean isDeleteable = true;
	    // Applies to the current row: the user id column is checked for "admin" and the name
	    // column for "install".
	    if (this.getValueAt(0).equals("admin") || this.getValueAt(1).equals("install")) {
	        isDeleteable = false;
	    } // End if
	    return isDeleteable;
	}

	/**
	 * Returns true if the column is USER_ID_COLUMN or is a role column
	 * @return	boolean true if the column is the user id or role
	 */
	public boolean isRoleTableColumn(int columnIndex) {
        // The user id column is included alongside licensed role columns.
        return ((columnIndex == USER_ID_COLUMN) || this.isRoleColumn(columnIndex));
	} // End isRoleTableColumn

    /**
     * Returns true if the column contains roles
     * @return  boolean true if the column is a role column
     */
    public boolean isRoleColumn(int columnIndex) {
        // If the column is in the list of role columns but not licensed then return false
        boolean isRole = false;

        // Determine if the column is a role type
        if (columnIndex >= USER_ROLE_COLUMN_LOW) {
            String columnTask = this.getTaskAt(columnIndex);
            // A column counts as a role only when its task string is a key here and maps to TRUE.
            // Unknown or unlicensed columns give false.
            if (ROLE_LICENSED_MAP.containsKey(columnTask)) {
                isRole = ((Boolean)ROLE_LICENSED_MAP.get(columnTask)).booleanValue();
            } // End if
        } // End if

        return isRole;
    } // End isRoleColumn

    /**
     * Getter for the number of role columns.
     * @return int the number of potential role columns (licensed or not).
     */
    public int getRoleColumnCount() {
        // Counts all 16 columns, including the three non-role ones at indexes 0 to 2.
        return columnNameKeys.length;
    } // End getRoleColumnCount

	/**
	 * Getter method to check the for a role value on the current row
	 * @param	columnIndex	The column index to check
	 * @return	boolean	true if valueAt the column is "true"
	 */
	public boolean hasRole(int columnIndex) {
		boolean hasRole = false;
		String roleValue = this.getValueAt(columnIndex);
		// Comparison ignores case. A null or empty cell means the role is not held.
		if ((roleValue != null) && (roleValue.equalsIgnoreCase("true"))) {
		    hasRole = true;
		} // End if
		return hasRole;
	}

	/**
	 * Returns the localized name of the column, or an empty string for an invalid index.
	 */
	public String getColumnNameAt(int columnIndex) {
	    // The bundle is looked up on each call using the bean's current locale.
	    ResourceBundle resources = ResourceBundle.getBundle("com.syrerio.xtela.core.ui.resources.UniversalResourceBundle", this.getLocale());
	    String returnName = "";
		if (this.isValidColumnIndex(columnIndex)) {
		    // ResourceBundle throws MissingResourceException if the key is absent from the bundle.
		    returnName = resources.getString(this.columnNameKeys[columnIndex]);
		} // End if
		return returnName;
	}

	/**
	 * Returns the task of the column, or an empty string for an invalid index.
	 */
	public String getColumnTaskAt(int columnIndex) {
        String returnTask = "";
        if (this.isValidColumnIndex(columnIndex)) {
            returnTask = (String)this.columnTasks.elementAt(columnIndex);
        } // End if
        return returnTask;
	}

    /**
     * Returns the number of columns in the table.
     * @return int the number of columns in the table
     */
    public int getColumnCount() {
        return this.columnNameKeys.length;
    } // End getColumnCount

    /**
     * Getter method for the number of role column headings
     * @return	int	The number of columns used for role management
     */
    public int getRolesColumnCount() {
        // Same value as getColumnCount, including the non-role columns.
        return this.columnNameKeys.length;
    }

    /**
     * Getter method for the number of non role columns
     * @return	int	The number of columns that have nothing to do with role management
     */
    public int getNoRolesColumnCount() {
        // Columns 0 to 2 (id, name, description) come before the first role column.
        return USER_ROLE_COLUMN_LOW;
    }

    /**
     * Retrieves the table name.
     * @return String table name
     */
    public String getTableName() {
        ResourceBundle resources = ResourceBundle.getBundle("com.syrerio.xtela.core.ui.resources.UniversalResourceBundle", this.getLocale());
        return resources.getString(TABLE_NAME_KEY);
    } // End getTableName()

    /**
     * Returns the column header for the column used to provide selection options
     * @return String table selection UUID
     */
    public String getTableSelectionUUID() {
        return "";
    }

    /**
     * Setter for global user sort order state.  Resets the columnTasks items with the new sort
     * order and column.
     * @param		searchColumn	The column for which the new sort order applies.
     * @param		sortOrder		The new sort order of the table.
     */
    public void setSortOrder(int searchColumn, int sortOrder) {

        // Creates a task and adds the required parameters
        String task = this.getCallingTaskName()+"&"+"sortorder"+"="+sortOrder+"&"+"sortcolumn"+"="+searchColumn;

        // Replace the task of the column with the new one
        this.columnTasks.removeElementAt(searchColumn);
        this.columnTasks.insertElementAt(task, searchColumn);
    } // End setSortOrder

    /**
     * Map newUserID to an instance of UniqueUserIDValidator
     * Map confirmPassword to an instance of EqualStrings(password)
     * Map name to an instance of NonEmptyStringValidator
     */
    private Map validatorMap = new HashMap();
    private Map errorKeysMap = new HashMap();

    public void setMap(Map map) {
        // Validators are rebuilt on every setMap, after the superclass has taken the map, so
        // isPersist reflects the new map.
        super.setMap(map);
        setValidators();

    }

    protected void setValidators() {
        validatorMap = new HashMap();
        errorKeysMap = new HashMap();

        // When isPersist is false both maps stay empty and no field is validated.
        if (isPersist()) {
            validatorMap
                .put(
                    USER_ID_NEW,
                    new UniqueUserIDValidator(
                        new StringWithDisallowedCharactersValidator(
                            new char[] { ' ', '@', '<', '>', '"' }, true)));

            validatorMap.put(
                USER_PASSWORD_CONFIRM,
                new EqualStringsValidator(USER_PASSWORD));
            validatorMap.put(USER_NAME, NonEmptyStringValidator.instance());

            // Error keys use the same field names as validatorMap, so each validator has exactly
            // one message.
            errorKeysMap.put(USER_ID_NEW, "BWAUG9026I");
            errorKeysMap.put(USER_PASSWORD_CONFIRM, "BWAUG9028I");
            errorKeysMap.put(USER_NAME, "BWAUG9029I");

        }

    }

    /**
     * @see com.syrerio.xtela.core.ui.web.task.IValidatedData#getValidators()
     */
    public Map getValidators() {
        return validatorMap;
    }

    /**
     * @see com.syrerio.xtela.core.ui.web.task.IValidatedData#getErrorMessages()
     */
    public Map getErrorMessages() {
        return errorKeysMap;
    }

}
