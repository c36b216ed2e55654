package com.syrerio.xtela.core.framework.event;

import com.syrerio.xtela.core.i18n.RBMsg;
import com.syrerio.xtela.core.objectmodel.common.Action;
import com.syrerio.xtela.core.objectmodel.common.ActionExecData;
import com.syrerio.xtela.core.objectmodel.common.Event;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Map;

/**
 * Takes the events that tasks raise: each is recorded in the event log (GENERICEVENTLOG, with its
 * message parameters in EVENTMSGPARAMS), then the actions linked to the event at its priority
 * (EVENTACTION) are run. The facility is the hex number of the event ID without its last four
 * digits: 0x100003 is of facility 0x10.
 */
public class EventDispatcher
{
    /**
     * @param source   where the event happened (a URL, an endpoint)
     * @param recordID the ID of the result record the event is about
     * @param record   the result record itself
     */
    public void notify(String eventID, int priority, String endpointID, String source, Date timestamp,
                       Object recordID, String constraintID, RBMsg message, String taskID,
                       String record) throws IOException
    {
        int logID;
        try
        {
            logID = DBManager.insert("INSERT INTO GENERICEVENTLOG (RECORDID, EVENT_ID, FACILITYID, "
                + "PRIORITY, EVENT_TIME_STAMP, ENDPOINTID, ANNOTATION, EVENTSOURCE, CONSTRAINTID, "
                + "ANNOTATION_RBNAME, ANNOTATION_RBKEY, TASKID, EVENTRECORD) VALUES (?, ?, ?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, ?, ?)", recordID == null ? null : recordID.toString(), eventID,
                Integer.parseInt(eventID.substring(2, eventID.length() - 4), 16), priority,
                timestamp.getTime(), endpointID, message.getDisplayString(Locale.ENGLISH), source,
                constraintID, message.getFile(), message.getKey(), taskID, record);
            Serializable[] params = message.getParmeters();
            for (int i = 0; params != null && i < params.length; i++)
                DBManager.update("INSERT INTO EVENTMSGPARAMS (LOGID, SEQ, PARAMS) VALUES (?, ?, ?)",
                                 logID, i, String.valueOf(params[i]));
        }
        catch (Exception e)
        {
            throw new IOException("Event " + eventID + " not recorded: " + e.getMessage(), e);
        }
        Event event = new Event(eventID);
        for (Enumeration actions = Action.getAllActions(); actions.hasMoreElements();)
        {
            Action action = (Action) actions.nextElement();
            if (Action.EXEC.equals(action.getAction_type())
                && event.isEventActionDefined(action.getAction_ID(), priority))
                exec(action.getAction_ID(), eventID, priority, endpointID, taskID,
                     message.getDisplayString(Locale.ENGLISH));
        }
    }

    /** Starts each command of an EXEC action, the event given in its environment. */
    private void exec(int actionID, String eventID, int priority, String endpointID, String taskID,
                      String annotation) throws IOException
    {
        for (Enumeration data = ActionExecData.getAllActionExecDataForID(actionID);
             data.hasMoreElements();)
        {
            ActionExecData command = (ActionExecData) data.nextElement();
            ProcessBuilder builder = new ProcessBuilder(command.getCommand_path().trim().split("\\s+"));
            Map<String, String> env = builder.environment();
            env.put("EVENT_ID", eventID);
            env.put("EVENT_PRIORITY", String.valueOf(priority));
            env.put("EVENT_ENDPOINT", String.valueOf(endpointID));
            env.put("EVENT_TASK", String.valueOf(taskID));
            env.put("EVENT_MESSAGE", annotation);
            if (command.getOutput_log_path() != null)
                builder.redirectOutput(ProcessBuilder.Redirect.appendTo(new File(command.getOutput_log_path())));
            if (command.getError_log_path() != null)
                builder.redirectError(ProcessBuilder.Redirect.appendTo(new File(command.getError_log_path())));
            builder.start();
        }
    }
}
