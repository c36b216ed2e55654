/*
 * Exposes the filters that pick which requests a measurement records, kept as columns of m_row:
 * string-array lists of directories, internet addresses, MIME types and URIs, long page-size
 * bounds, an int request throttle, an int ANDRelationship and a flag. The page-size bounds and the
 * MIME type list have getters only.
 */
package com.syrerio.xtela.core.objectmodel.eaa;

import com.syrerio.xtela.core.objectmodel.kernel.MaxFieldExceededException;
import com.syrerio.xtela.core.task.TaskParameters;

/**
 * Which requests a page measurement records (table EAATASKPARAMETERS).
 */
public class EAATaskParameters extends TaskParameters
{
   public EAATaskParameters()
   {
      this(null);
   }

   public EAATaskParameters(String uuid)
   {
      super("EAATASKPARAMETERS", uuid);
   }

   public String[] getDirectoryFilters()
   {
      return m_row.getList("DIRECTORYFILTERS");
   }

   public void setDirectoryFilters(String[] value) throws MaxFieldExceededException
   {
      // Each list setter here passes 1024 as the limit, matching the crawler constraint lists;
      // MaxFieldExceededException is unchecked, so callers are not forced to catch it.
      m_row.setList("DIRECTORYFILTERS", value, 1024);
   }

   public long getMinPageSizeFilter()
   {
      return m_row.getLong("MINPAGESIZEFILTER");
   }

   public long getMaxPageSizeFilter()
   {
      return m_row.getLong("MAXPAGESIZEFILTER");
   }

   public String[] getInetAddrFilters()
   {
      return m_row.getList("INETADDRFILTERS");
   }

   public void setInetAddrFilters(String[] value) throws MaxFieldExceededException
   {
      m_row.setList("INETADDRFILTERS", value, 1024);
   }

   public String[] getMIMETypeFilters()
   {
      return m_row.getList("MIMETYPEFILTERS");
   }

   public String[] getURIFilters()
   {
      return m_row.getList("URIFILTERS");
   }

   public void setURIFilters(String[] value) throws MaxFieldExceededException
   {
      m_row.setList("URIFILTERS", value, 1024);
   }

   public int getRequestThrottle()
   {
      return m_row.getInt("REQUESTTHROTTLE");
   }

   public void setRequestThrottle(int value)
   {
      m_row.set("REQUESTTHROTTLE", value);
   }

   public int getANDRelationship()
   {
      return m_row.getInt("ANDRELATIONSHIP");
   }

   public void setANDRelationship(int value)
   {
      m_row.set("ANDRELATIONSHIP", value);
   }

   public boolean isServiceTimeOnly()
   {
      // The flag is stored as an int: setServiceTimeOnly writes 1 or 0, and only an exact 1 reads
      // back true, so a stored 2 or -1 gives false.
      return m_row.getInt("SERVICETIMEONLY") == 1;
   }

   public void setServiceTimeOnly(boolean value)
   {
      m_row.set("SERVICETIMEONLY", value ? 1 : 0);
   }
}
