package com.syrerio.xtela.core.ui.bean.global;

import com.syrerio.xtela.core.objectmodel.common.Action;
import com.syrerio.xtela.core.objectmodel.common.ActionFactory;
import com.syrerio.xtela.core.objectmodel.kernel.DBNoSuchElementException;
import com.syrerio.xtela.core.objectmodel.kernel.DBSyncException;
import com.syrerio.xtela.core.ui.resources.UIEventNameResource;
import com.syrerio.xtela.logging.ui.LogService;

import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

/**
 * EventAction based bean used to manage the modification of
 * an EventAction within the UI.
 *
 * <P>
 */


public class EventActionBean extends DisplayEventActionTableBean {

    //event type
    protected static UIEventNameResource actionNames = new UIEventNameResource();

    // Following variables are used by GUI to identify the name
    // of a given element that is passed to the GUI
    public static final String EVENTACTION_ACTIONUUID = "actionUUID";
    public static final String EVENTACTION_PRIORITY = "priority";

    //Log Action UUID
    public static final String LOGACTION_UUID ="101";
    
    private Action selectedAction = new Action();
    
   
    
    /**
     * Replaces the selection with whatever the factory builds for this id, without syncing it
     * here.
     */
    public void setSelectedAction(int actionID)throws DBSyncException, DBNoSuchElementException
	{
	Action act = null;
		
	    act = ActionFactory.createAction(actionID);
	    selectedAction = act;		
	}
  
    public List getActions() {

	
	Vector list = new Vector();

	    try {
		Enumeration e = Action.getAllActions();
		Action act = null;
		
		while (e.hasMoreElements()) {
		    
		    act = (Action) e.nextElement();
		    
		    //Do not add on Log actions or TESM actions
		    if (!act.getAction_type().equals(Action.LOG)
			&& !act.getAction_type().equals(Action.TESM))
			list.add(act);
		}
		
	    }
	    catch (DBSyncException dbe) {
		
		// Errors are only logged, under the name "getActionHashtable()", and whatever was
		// collected before the failure is returned.
		if (LogService.isLogging)
		    LogService.exceptionMessage(this, "getActionHashtable()", dbe, "BWAUG0002E");
		
	    }
	    catch (DBNoSuchElementException dnse) {
		
		if (LogService.isLogging)
		    LogService.exceptionBenign(this, "getActionHashtable()", dnse);
		
	    }
	
	return list;
    
    }
    public String getActionSelectionUUID() {
	    // Returns the id of the default Action until setSelectedAction is called.
	    return String.valueOf(selectedAction.getAction_ID());
    }
    
    /**
     * Returns the default priority for when the action is first selected
     */
    public String getDefaultPriority() {
        // A fixed value, not read from the selected action.
        return "30";
    }
}
