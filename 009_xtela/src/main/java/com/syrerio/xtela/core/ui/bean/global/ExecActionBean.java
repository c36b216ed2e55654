package com.syrerio.xtela.core.ui.bean.global;

import com.syrerio.xtela.core.objectmodel.common.Action;
import com.syrerio.xtela.core.objectmodel.common.ActionExecData;
import com.syrerio.xtela.core.objectmodel.kernel.DBNoSuchElementException;
import com.syrerio.xtela.core.objectmodel.kernel.DBSyncException;
import com.syrerio.xtela.core.ui.bean.GenericUIBean;
import com.syrerio.xtela.core.ui.bean.PersistedObjectList;
import com.syrerio.xtela.logging.ui.LogService;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Exec Action based bean used to manage the modification of
 * EXEC actions within the UI
 *
 * <P>
 */


public class ExecActionBean extends GenericUIBean
    implements PersistedObjectList {

    /**
	 * Table mapping the id of each exec action to its name.
	 */
    private Hashtable allExecActions = new Hashtable();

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
	 * List of all the exec objects for the given exec action
	 */
    private Vector execList = new Vector();

    // Following variables are used by GUI to identify the name
    // of a given element that is passed to the GUI
    public static final String ACTION_NAME = "name";
    public static final String ACTION_DESCRIPTION = "description";
    public static final String ACTION_UUID = "actionUUID";
    public static final String ACTION_EXEC_SCRIPTS = "actionScripts";
    public static final String ACTION_EXEC_COMMAND = "actionCommand";
    public static final String ACTION_EXEC_ERROR = "actionError";
    public static final String ACTION_EXEC_OUTPUT= "actionOutput";

    /**
     * Loads the action with this numeric id and, if it is an exec action, its exec entries. A null
     * id is ignored and sets no error code. A non-exec action sets BWAUG9016I, but execList keeps
     * its previous entries.
     */
    public void setSelectedAction(String uuid) throws DBNoSuchElementException,
								DBSyncException {
    
	if (uuid != null) {

	    // Get the Action from the database 
	    selectedAction = new Action(Integer.parseInt(uuid));
	    selectedAction.sync();

	    if (selectedAction.getAction_type().equals(Action.EXEC)) {

		// Get all the ActionExecData items in the list
		Enumeration e =
		    ActionExecData.getAllActionExecDataForID(selectedAction.getAction_ID());
    
		// Emptied before refilling so entries from an earlier selection are not mixed in.
		execList.removeAllElements();
		while (e.hasMoreElements())
		    execList.addElement(e.nextElement());

	    }
	    else {

		// Reached when the action exists but is not an exec action.
		setErrorMessageCodes("BWAUG9016I");

	    }

	}

    }

    public Hashtable getHashtable() {

	try {

	    // Emptied first so actions deleted since the last call don't stay in the table. If an
	    // exception interrupts the loop, the partly rebuilt table is returned.
	    allExecActions.clear();

	    Enumeration e = Action.getAllActions();
	    Action act = null;

	    while (e.hasMoreElements()) {

		act = (Action) e.nextElement();

		if (act.getAction_type().equals(Action.EXEC)) {
	    
		    // Keyed by the action id as a decimal string, the same form as getListSelectionUUID.
		    allExecActions.put(Integer.toString(act.getAction_ID()),
					act.getAction_name());

		}

	    }

	}
	catch (DBSyncException dbe) {

	    if (LogService.isLogging)
		LogService.exceptionMessage(this, "getHashtable()", dbe, "BWAUG0002E");

	}
	catch (DBNoSuchElementException dnse) {

	    if (LogService.isLogging)
		LogService.exceptionBenign(this, "getHashtable()", dnse);

	}
	catch (Exception e) {

	    // Only unexpected exceptions set an error code. Database errors are just logged.
	    setErrorMessageCodes("BWAUG0000E");

	    if (LogService.isLogging)
		LogService.exceptionMessage(this, "getHashtable()", e, "BWAUG0000E");

	}

	return allExecActions;
    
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

    /**
     * Only the first exec entry is used. With no entries it returns an empty string, never null.
     */
    public String getExecCommandPath() {

	int listSize = execList.size();

	if (listSize > 0) {

	    return ((ActionExecData) execList.elementAt(0)).getCommand_path();

	}
	else {

	    return "";

	}

    }

    /**
     * Reads the first exec entry, like getExecCommandPath, and returns an empty string when there
     * are none.
     */
    public String getExecErrorLogPath() {

	int listSize = execList.size();

	if (listSize > 0) {

	    return ((ActionExecData) execList.elementAt(0)).getError_log_path();

	}
	else {

	    return "";

	}

    }

    /**
     * Reads the first exec entry, like getExecCommandPath, and returns an empty string when there
     * are none.
     */
    public String getExecOutputLogPath() {

	int listSize = execList.size();

	if (listSize > 0) {

	    return ((ActionExecData) execList.elementAt(0)).getOutput_log_path();

	}
	else {

	    return "";

	}

    }

}
