package com.syrerio.xtela.core.framework.event;

import com.syrerio.xtela.core.objectmodel.kernel.DBSyncException;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.i18n.RBMsg;
import com.syrerio.xtela.core.mc.EventMessageResource;
import com.syrerio.xtela.core.objectmodel.common.Action;
import com.syrerio.xtela.core.objectmodel.common.ActionExecData;
import com.syrerio.xtela.core.objectmodel.common.ActionSMTPAddress;
import com.syrerio.xtela.core.objectmodel.common.Event;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Takes the events that tasks raise: each is recorded in the event log (GENERICEVENTLOG, with its
 * message parameters in EVENTMSGPARAMS), then the actions linked to the event at its priority
 * (EVENTACTION) are run: an EXEC action's commands are started, a MAIL action's addresses are
 * mailed through the SMTP server of the settings (bundle "server"). The facility is the hex number of the event ID without its last four
 * digits: 0x100003 is of facility 0x10.
 */
public class EventDispatcher
{
    /** The priority of an event that no job names (EventActionBean.getDefaultPriority, Warning). */
    private static final int DEFAULT_PRIORITY = EventMessageResource.EVENT_PRIORITY_WARNING;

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
        // An event without a message (a WCM task's start or run failure) has an empty annotation.
        if (message == null)
            message = new RBMsg("");
        try
        {
            // Priority 0 is the one the task's job gives the event (EVENTPRIORITY, set in the console),
            // else the console's default priority for an event.
            if (priority == 0)
                priority = taskID == null ? DEFAULT_PRIORITY : jobPriority(eventID, taskID);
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
                                 logID, i, params[i] instanceof RBMsg
                                     ? ((RBMsg) params[i]).getDisplayString(Locale.ENGLISH)
                                     : String.valueOf(params[i]));
        }
        catch (Exception e)
        {
            throw new IOException("Event " + eventID + " not recorded: " + e.getMessage(), e);
        }
        Event event = new Event(eventID);
        try
        {
            for (Enumeration actions = Action.getAllActions(); actions.hasMoreElements();)
            {
                Action action = (Action) actions.nextElement();
                if (!event.isEventActionDefined(action.getAction_ID(), priority))
                    continue;
                if (Action.EXEC.equals(action.getAction_type()))
                    exec(action.getAction_ID(), eventID, priority, endpointID, taskID,
                         message.getDisplayString(Locale.ENGLISH));
                else if (Action.MAIL.equals(action.getAction_type()))
                    mail(action.getAction_ID(), eventID, priority, message);
            }
        }
        catch (XtelaDBException e)
        {
            throw new IOException("Event " + eventID + " actions not read: " + e.getMessage(), e);
        }
    }

    /**
     * The priority a task's job gives an event, by the event's names in EventMessageResource;
     * DEFAULT_PRIORITY when it gives none.
     */
    private static int jobPriority(String eventID, String taskID) throws IllegalAccessException
    {
        for (Field field : EventMessageResource.class.getFields())
            if (Modifier.isStatic(field.getModifiers()) && eventID.equals(field.get(null)))
                for (Object[] row : DBManager.select("SELECT P.PRIORITY FROM TASK T, EVENTPRIORITY P WHERE "
                    + "T.UUID = ? AND P.PRIORITYLISTID = T.PRIORITYLISTID AND P.EVENTNAME = ?", taskID, field.getName()))
                    return ((Number) row[0]).intValue();
        return DEFAULT_PRIORITY;
    }

    /** A setting of the bundle "server"; the system property server.KEY overrides it. */
    private static String setting(String key)
    {
        String value = System.getProperty("server." + key);
        return value != null ? value : ResourceBundle.getBundle("server").getString(key);
    }

    /** Mails the event to each address of a MAIL action, in the address's locale. */
    private void mail(int actionID, String eventID, int priority, RBMsg message)
        throws IOException, DBSyncException
    {
        Properties properties = new Properties();
        properties.put("mail.smtp.host", setting("SMTPHOST"));
        properties.put("mail.smtp.port", setting("SMTPPORT"));
        Session session = Session.getInstance(properties);
        for (Enumeration addresses = ActionSMTPAddress.getAllActionSMTPAddressesForID(actionID);
             addresses.hasMoreElements();)
        {
            ActionSMTPAddress address = (ActionSMTPAddress) addresses.nextElement();
            Locale locale = address.getLocale() == null ? Locale.ENGLISH
                : Locale.forLanguageTag(address.getLocale().replace('_', '-'));
            try
            {
                MimeMessage mail = new MimeMessage(session);
                mail.setFrom(new InternetAddress(setting("SMTPFROM")));
                mail.setRecipients(Message.RecipientType.TO, address.getEmail_address());
                mail.setSubject("Event " + eventID + " priority " + priority);
                mail.setText(message.getDisplayString(locale), "UTF-8");
                Transport.send(mail);
            }
            catch (MessagingException e)
            {
                throw new IOException("Event " + eventID + " not mailed: " + e.getMessage(), e);
            }
        }
    }

    /** Starts each command of an EXEC action, the event given in its environment. */
    private void exec(int actionID, String eventID, int priority, String endpointID, String taskID,
                      String annotation) throws IOException, DBSyncException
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
            else
                builder.redirectOutput(ProcessBuilder.Redirect.INHERIT);
            if (command.getError_log_path() != null)
                builder.redirectError(ProcessBuilder.Redirect.appendTo(new File(command.getError_log_path())));
            else
                builder.redirectError(ProcessBuilder.Redirect.INHERIT);
            builder.start().getOutputStream().close();
        }
    }
}
