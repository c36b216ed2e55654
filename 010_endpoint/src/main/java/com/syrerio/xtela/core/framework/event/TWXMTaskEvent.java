package com.syrerio.xtela.core.framework.event;

import com.syrerio.xtela.core.objectmodel.common.GenericEventlog;

import java.util.Locale;

/** An event of the event collection as the data warehouse reads it: a logged GenericEventlog. */
public class TWXMTaskEvent
{
    private final GenericEventlog event;

    public TWXMTaskEvent(GenericEventlog event)
    {
        this.event = event;
    }

    public int getLogID()
    {
        return Integer.parseInt(event.getLogID());
    }

    public String getRecordID()
    {
        return event.getRecordID();
    }

    public int getFacilityID()
    {
        return event.getInt("FACILITYID");
    }

    public String getEventID()
    {
        return event.getEvent_ID();
    }

    public int getPriority()
    {
        return event.getPriority();
    }

    /** The time the event was raised, in milliseconds. */
    public long getEventTimeStamp()
    {
        return event.getLong("EVENT_TIME_STAMP");
    }

    public String getEndpointID()
    {
        return event.getEndpointID();
    }

    /** The annotation rendered in English. */
    public String getRenderedENAnnotation()
    {
        return event.getAnnotation(Locale.ENGLISH);
    }

    public Object getSource()
    {
        return event.getString("EVENTSOURCE");
    }

    public String getConstraintID()
    {
        return event.getString("CONSTRAINTID");
    }
}
