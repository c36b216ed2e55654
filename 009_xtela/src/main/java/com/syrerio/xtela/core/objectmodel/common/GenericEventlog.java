package com.syrerio.xtela.core.objectmodel.common;

import com.syrerio.xtela.core.objectmodel.kernel.DBNoSuchElementException;
import com.syrerio.xtela.core.objectmodel.kernel.DBDeleteException;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.objectmodel.kernel.DBObject;
import com.syrerio.xtela.core.objectmodel.kernel.DBSyncException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.Vector;

/**
 * An event a task raised (table GENERICEVENTLOG), keyed by its log ID. EVENT_TIME_STAMP holds
 * milliseconds since the epoch; FACILITYID is the application that raised the event.
 */
public class GenericEventlog extends DBObject
{
   public GenericEventlog(int logID)
   {
      super("GENERICEVENTLOG", "LOGID", String.valueOf(logID));
   }

   /** The newest events first, at most count of them. */
   public static Vector getAllLatestGenericEventlogs(int count) throws DBNoSuchElementException, DBSyncException
   {
      return find(id -> new GenericEventlog(Integer.parseInt(id)), "SELECT LOGID FROM "
                  + "GENERICEVENTLOG ORDER BY LOGID DESC FETCH FIRST ? ROWS ONLY", count);
   }

   /**
    * The newest events of one facility first, at most count of them; WCM (20) includes its
    * reports' events (24), as EventUtilities.eventMatchesFacilityID matches them.
    */
   public static Vector getAllLatestGenericEventlogs(int count, String facilityID) throws DBNoSuchElementException, DBSyncException
   {
      return find(id -> new GenericEventlog(Integer.parseInt(id)), "SELECT LOGID FROM "
                  + "GENERICEVENTLOG WHERE FACILITYID = ? OR (FACILITYID = 24 AND ? = '20') ORDER BY "
                  + "LOGID DESC FETCH FIRST ? ROWS ONLY", facilityID, facilityID, count);
   }

   /** The events of the rows of a query on GENERICEVENTLOG. */
   public static Vector translateGenericEventlogs(ResultSet rs)
   {
      Vector events = new Vector();
      try
      {
         while (rs.next())
         {
            GenericEventlog event = new GenericEventlog(rs.getInt("LOGID"));
            event.load(DBManager.row(rs));
            events.add(event);
         }
      }
      catch (SQLException e)
      {
         throw new IllegalStateException(e.getMessage(), e);
      }
      return events;
   }

   /** Deletes the events before a date given in the default date-time format, in GMT. */
   public static void deleteByDate(String date) throws DBDeleteException, ParseException
   {
      DBManager.delete("DELETE FROM GENERICEVENTLOG WHERE EVENT_TIME_STAMP < ?", parseGMT(date));
   }

   /** Deletes the events of one facility before a date, as deleteByDate. */
   public static void deleteEventidByDate(int facilityID, String date)
      throws DBDeleteException, ParseException
   {
      DBManager.delete("DELETE FROM GENERICEVENTLOG WHERE FACILITYID = ? AND EVENT_TIME_STAMP < ?",
                       facilityID, parseGMT(date));
   }

   private static long parseGMT(String date) throws ParseException
   {
      DateFormat format = DateFormat.getDateTimeInstance();
      format.setTimeZone(TimeZone.getTimeZone("GMT"));
      return format.parse(date).getTime();
   }

   public String getLogID()
   {
      return m_UUID;
   }

   public String getRecordID()
   {
      return getString("RECORDID");
   }

   public String getEvent_ID()
   {
      return getString("EVENT_ID");
   }

   public int getPriority()
   {
      return getInt("PRIORITY");
   }

   public String getEndpointID()
   {
      return getString("ENDPOINTID");
   }

   public String getTaskID()
   {
      return getString("TASKID");
   }

   public String getEventRecord()
   {
      return getString("EVENTRECORD");
   }

   /** The time stamp in the English medium date-time format of the default time zone. */
   public String getEvent_time_stamp()
   {
      return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.ENGLISH)
         .format(new Date(getLong("EVENT_TIME_STAMP")));
   }

   /**
    * The annotation in a locale: the message of its bundle and key, filled with the event's
    * message parameters; the stored annotation when it has no bundle or the bundle lacks the key.
    */
   public String getAnnotation(Locale locale)
   {
      String bundle = getString("ANNOTATION_RBNAME");
      String key = getString("ANNOTATION_RBKEY");
      if (bundle != null && key != null)
      {
         try
         {
            Vector params = EventMsgParams.getEventMsgParamsForLogID(getLogID());
            Object[] values = new Object[params.size()];
            for (int i = 0; i < values.length; i++)
               values[i] = ((EventMsgParams) params.get(i)).getParams();
            return new MessageFormat(ResourceBundle.getBundle(bundle, locale).getString(key),
                                     locale).format(values);
         }
         catch (MissingResourceException | DBSyncException e)
         {
         }
      }
      return getString("ANNOTATION");
   }
}
