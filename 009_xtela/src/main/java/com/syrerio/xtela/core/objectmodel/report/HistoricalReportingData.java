package com.syrerio.xtela.core.objectmodel.report;

import com.syrerio.xtela.core.objectmodel.kernel.DBDeleteException;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.objectmodel.kernel.DBObject;
import com.syrerio.xtela.core.objectmodel.kernel.DBPersistException;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;

import java.util.Date;

/**
 * A daily, weekly or monthly report of a monitoring task on an endpoint, made from its real-time
 * reports (table HISTORICALREPORTDATA); the XML document is compressed text.
 */
public class HistoricalReportingData extends DBObject
{
   public HistoricalReportingData()
   {
      super("HISTORICALREPORTDATA", "UUID", null);
   }

   /** Deletes the reports dated before a date. */
   public static void deleteBeforeDate(Date date) throws DBDeleteException
   {
      DBManager.delete("DELETE FROM HISTORICALREPORTDATA WHERE REPORTDATE < ?",
                       date.getTime());
   }

   /** Writes the row; a failure is a DBPersistException, as the historical reports catch it. */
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

   public void setReportType(String value)
   {
      set("REPORTTYPE", value);
   }

   public void setXMLDocument(String value)
   {
      set("XMLDOCUMENT", value);
   }
}
