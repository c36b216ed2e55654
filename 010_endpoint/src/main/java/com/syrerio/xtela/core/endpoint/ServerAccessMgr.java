package com.syrerio.xtela.core.endpoint;

import com.syrerio.xtela.core.objectmodel.kernel.DBSyncException;
import com.syrerio.xtela.core.framework.event.EventDispatcher;
import com.syrerio.xtela.core.framework.event.TWXMTaskEvent;
import com.syrerio.xtela.core.objectmodel.common.EventCollectionIF;
import com.syrerio.xtela.core.objectmodel.common.GenericEventlog;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.objectmodel.kernel.DBObject;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.task.TaskMgr;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * The access of this program to the management server's services: the event dispatcher, the
 * task manager and the credentials of the endpoint it runs as (EndpointDriver), as a naming
 * context's principal and credentials and as an HTTP basic authorization value. The services
 * share the operational database with the management server.
 */
public class ServerAccessMgr
{
    private static ServerAccessMgr instance;

    private final EventDispatcher eventDispatcher = new EventDispatcher();
    private final TaskMgr taskMgr = new TaskMgr();
    private final Hashtable<Object, Object> environment = new Hashtable<Object, Object>();

    private ServerAccessMgr()
    {
        EndPoint endpoint = EndpointDriver.getEndpoint();
        if (endpoint != null)
        {
            environment.put(Context.SECURITY_PRINCIPAL, endpoint.getName());
            environment.put(Context.SECURITY_CREDENTIALS, String.valueOf(endpoint.getPassword()));
        }
    }

    public static synchronized ServerAccessMgr getInstance()
    {
        if (instance == null)
            instance = new ServerAccessMgr();
        return instance;
    }

    public EventDispatcher getEventDispatcher()
    {
        return eventDispatcher;
    }

    /** The event collection: the events logged in the shared database. */
    public EventCollectionIF getEventCollector()
    {
        return new EventCollectionIF()
        {
            public Vector getAllTWxMEvents(Date from, Date to, int afterLogID, int count) throws DBSyncException
            {
                Vector events = new Vector();
                for (Object event : DBObject.find(id -> new GenericEventlog(Integer.parseInt(id)),
                        "SELECT LOGID FROM GENERICEVENTLOG WHERE LOGID > ? AND EVENT_TIME_STAMP >= ? "
                        + "AND EVENT_TIME_STAMP < ? ORDER BY LOGID FETCH FIRST ? ROWS ONLY",
                        afterLogID, from == null ? Long.MIN_VALUE : from.getTime(),
                        to == null ? Long.MAX_VALUE : to.getTime(), count))
                    events.add(new TWXMTaskEvent((GenericEventlog) event));
                return events;
            }

            public int getTWxMEventCount()
            {
                return ((Number) DBManager.select("SELECT COUNT(*) FROM GENERICEVENTLOG").get(0)[0]).intValue();
            }
        };
    }

    public TaskMgr getTaskMgr()
    {
        return taskMgr;
    }

    /** A context whose environment holds the endpoint's principal and credentials. */
    public Context getContext()
    {
        try
        {
            return new InitialContext(true)
            {
                public Hashtable<?, ?> getEnvironment()
                {
                    return (Hashtable<?, ?>) environment.clone();
                }
            };
        }
        catch (NamingException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /** "Basic " and the endpoint's name:password in base 64. */
    public String getBasicAuthStr()
    {
        String pair = environment.get(Context.SECURITY_PRINCIPAL) + ":"
                      + environment.get(Context.SECURITY_CREDENTIALS);
        return "Basic " + Base64.getEncoder().encodeToString(pair.getBytes(StandardCharsets.UTF_8));
    }
}
