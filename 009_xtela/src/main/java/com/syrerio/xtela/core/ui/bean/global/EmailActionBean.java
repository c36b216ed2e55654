package com.syrerio.xtela.core.ui.bean.global;

import com.syrerio.xtela.core.objectmodel.common.Action;
import com.syrerio.xtela.core.objectmodel.common.ActionSMTPAddress;
import com.syrerio.xtela.core.objectmodel.kernel.DBNoSuchElementException;
import com.syrerio.xtela.core.objectmodel.kernel.DBSyncException;
import com.syrerio.xtela.core.ui.bean.GenericUIBean;
import com.syrerio.xtela.core.ui.bean.PersistedObjectList;
import com.syrerio.xtela.logging.ui.LogService;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Email Action based bean used to manage the modification of
 * EMAIL actions within the UI
 *
 * <P>
 */


public class EmailActionBean extends GenericUIBean implements PersistedObjectList {

    /**
	 * Table mapping the id of each email action to its name.
	 */
    private Hashtable allEmailActions = new Hashtable();

    /**
	 * Action Object that holds all information about the
	 * action.  Most attributes are protected by this object
	 * so they will be synchronized with the database.
	 *
	 * Note:  Only the attributes not protected by the
	 *	  Action object need to be synchronized
	 *	  if the object is synced there should not be any
	 *	  problems.
	 */
    private Action selectedAction  = new Action();

    /**
	 * List of all recipients for the given email action
	 */
    private String [] addressList = new String[0];

    /**
     * List of all locales for each recipient
     */
    private String [] localeList  = new String[0];

    // Following variables are used by GUI to identify the name
    // of a given element that is passed to the GUI
    public static final String ACTION_NAME = "name";
    public static final String ACTION_DESCRIPTION = "description";
    public static final String ACTION_UUID = "actionUUID";
    public static final String ACTION_ADDRESSES = "actionAddresses";
    public static final String ACTION_LOCALES = "actionLocales";

    /**
     * Loads the action with this numeric id and, if it is a mail action, its recipients. A null id
     * sets error BWAUG9016I and changes nothing. For a non-mail action the name and description
     * change but the recipient arrays keep their previous contents. A non-numeric id throws
     * NumberFormatException.
     */
    public void setSelectedAction(String uuid) throws DBNoSuchElementException,
							    DBSyncException {

        if (uuid != null) {

	    // Get the Action from the database 
	    selectedAction = new Action(Integer.parseInt(uuid));
	    selectedAction.sync();
	    
	    if (selectedAction.getAction_type().equals(Action.MAIL)) {

		// Go through all the addresses and load them up
		Enumeration e = 
		    ActionSMTPAddress.getAllActionSMTPAddressesForID(selectedAction.getAction_ID());
    
		// Read in the list into an Array
		// Get the size of the list
		int i = 0;
		Object [] list;
		// The first pass only counts the addresses so the array can be sized. It uses up the
		// enumeration, so a fresh one is fetched below to fill it.
		while (e.hasMoreElements()) {
		    e.nextElement();
		    i++;
		}
		list = new Object[i];
		i = 0; 
		e = ActionSMTPAddress.getAllActionSMTPAddressesForID(selectedAction.getAction_ID());
		while (e.hasMoreElements())
		    list[i++] = e.nextElement();
		
		// Get the list of names of the addresses
		addressList = new String[list.length];

		// Get the list of names of the locales 
		localeList = new String[list.length];

		// addressList and localeList are parallel: index i of each describes the same recipient.
		for (i = 0; i < list.length; i++) {

		    addressList[i] = ((ActionSMTPAddress) list[i]).getEmail_address();
		    localeList[i] = ((ActionSMTPAddress) list[i]).getLocale();

		}
	    }
	    
	}
	else {
	
	    // Reached only when the id is null.
	    setErrorMessageCodes("BWAUG9016I");

	}
	
    }

    public Hashtable getHashtable() {

	try {

	    // Emptied first so actions deleted since the last call don't stay in the table. If an
	    // exception interrupts the loop, the partly rebuilt table is returned.
	    allEmailActions.clear();

	    Enumeration e = Action.getAllActions();
	    Action act = null;

	    while (e.hasMoreElements()) {

		act = (Action) e.nextElement();

		if (act.getAction_type().equals(Action.MAIL)) {
	    
		    // Keyed by the action id as a decimal string, the same form as getListSelectionUUID.
		    allEmailActions.put(Integer.toString(act.getAction_ID()),
					act.getAction_name());

		}

	    }

	}
	catch (DBSyncException dbe) {

	    if (LogService.isLogging)
		LogService.exceptionMessage(this, "getHashtable()", dbe, "BWAUG0002E");

	}
	catch (DBNoSuchElementException dnse) {

	    // A missing element is logged as benign and sets no error code.
	    if (LogService.isLogging)
		LogService.exceptionBenign(this, "getHashtable()", dnse);

	}
	catch (Exception e) {

	    // Only unexpected exceptions set an error code for the page. Database errors are just
	    // logged.
	    setErrorMessageCodes("BWAUG0000E");

	    if (LogService.isLogging)
		LogService.exceptionMessage(this, "getHashtable()", e, "BWAUG0000E");

	}

	return allEmailActions;
    
    }

    public String getListSelectionUUID() {

	    // Return a string representation of the uuid
	    return Integer.toString(selectedAction.getAction_ID());

    }

    public String getName() {

	return selectedAction.getAction_name();

    }

    public void setName(String name) {

	selectedAction.setAction_name(name);

    }

    public String getDescription() {

	return selectedAction.getAction_description();

    }

    public void setDescription(String description) {

	selectedAction.setAction_description(description);

    }

    public String[] getSelectedAddressList() {

	return addressList;

    }

    public void setSelectedAddressList(String [] eap) {

	// Stored as given. The caller must keep it the same length as the locale list.
	addressList = eap;

    }

    public String[] getSelectedLocaleList() {

	return localeList;

    }

    public void setSelectedLocaleList(String [] eap) {

	localeList = eap;

    }

    /**
     * Clears out the data within the bean.
     */
    public void clear () {

	// Resets to empty objects rather than null so the getters stay usable after clearing.
	selectedAction = new Action();
	addressList = new String[0];
	localeList  = new String[0];
	
    }
	
}
