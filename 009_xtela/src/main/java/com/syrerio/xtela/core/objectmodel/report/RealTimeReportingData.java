package com.syrerio.xtela.core.objectmodel.report;

import com.syrerio.xtela.core.objectmodel.kernel.DBDeleteException;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.objectmodel.kernel.DBObject;
import com.syrerio.xtela.core.objectmodel.kernel.DBPersistException;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;

import java.util.Date;

/**
 * The newest report of a monitoring task on an endpoint, as its endpoint uploaded it (table
 * REALTIMEREPORTDATA); the XML document is compressed text.
 */
public class RealTimeReportingData extends DBObject
{
   public RealTimeReportingData()
   {
      super("REALTIMEREPORTDATA", "UUID", null);
   }

   /** Deletes the reports dated before a date. */
   public static void deleteBeforeDate(Date date) throws DBDeleteException
   {
      DBManager.delete("DELETE FROM REALTIMEREPORTDATA WHERE REPORTDATE < ?",
                       date.getTime());
   }

   /** Writes the row; a failure is a DBPersistException, as the upload receiver catches it. */
   public void persist() throws DBPersistException
   {
      try
      {
         super.persist();
      }
      catch (XtelaDBException e)
      {
         throw e instanceof DBPersistException ? (DBPersistException) e
                                                : new DBPersistException(e.getMessage(), e);
      }
   }

   public void setReportDate(Date date)
   {
      set("REPORTDATE", date.getTime());
   }

   public void setTaskID(String value)
   {
      set("TASKID", value);
   }

   public void setEndpointID(String value)
   {
      set("ENDPOINTID", value);
   }

   public void setStatus(String value)
   {
      set("STATUS", value);
   }

   public void setSequenceNumber(long value)
   {
      set("SEQUENCENUMBER", value);
   }

   public void setHistoryCount(int value)
   {
      set("HISTORYCOUNT", value);
   }

   public void setXMLDocument(String value)
   {
      set("XMLDOCUMENT", value);
   }
}
