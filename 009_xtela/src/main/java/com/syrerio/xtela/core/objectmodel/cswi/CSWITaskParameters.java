/*
 * Reads and writes the log-analysis settings of one web server through the row object m_row of
 * TaskParameters, one named string column per accessor. The no-argument constructor, used for a
 * new task, puts empty strings into six columns; the uuid constructor sets none of them and leaves
 * every column as the row holds it.
 */
package com.syrerio.xtela.core.objectmodel.cswi;

import com.syrerio.xtela.core.task.TaskParameters;

/**
 * Which web server's logs a log analysis reads, and how (table CSWITASKPARAMETERS).
 */
public class CSWITaskParameters extends TaskParameters
{
   /** New parameters: the strings the console's form compares and validates start empty. */
   public CSWITaskParameters()
   {
      // this(null) runs first, as Java requires, so the six setters below act on the parameters
      // the uuid constructor has already built.
      this(null);
      // Only these six columns start as ""; the hardware platform, logical cluster, user name,
      // cluster domain name, password and locale are not set here.
      setServerOperatingSystem("");
      setWebserverSoftware("");
      setLogFileDescriptor("");
      setServerHostname("");
      setServerIpaddress("");
      setUriLogFile("");
   }

   public CSWITaskParameters(String uuid)
   {
      super("CSWITASKPARAMETERS", uuid);
   }

   public String getLogFileDescriptor()
   {
      return m_row.getString("LOGFILEDESCRIPTOR");
   }

   public void setLogFileDescriptor(String value)
   {
      m_row.set("LOGFILEDESCRIPTOR", value);
   }

   public String getServerHostname()
   {
      return m_row.getString("SERVERHOSTNAME");
   }

   public void setServerHostname(String value)
   {
      m_row.set("SERVERHOSTNAME", value);
   }

   public String getServerIpaddress()
   {
      return m_row.getString("SERVERIPADDRESS");
   }

   public void setServerIpaddress(String value)
   {
      m_row.set("SERVERIPADDRESS", value);
   }

   public String getServerHardwarePlatform()
   {
      return m_row.getString("SERVERHARDWAREPLATFORM");
   }

   public void setServerHardwarePlatform(String value)
   {
      m_row.set("SERVERHARDWAREPLATFORM", value);
   }

   public String getServerOperatingSystem()
   {
      return m_row.getString("SERVEROPERATINGSYSTEM");
   }

   public void setServerOperatingSystem(String value)
   {
      m_row.set("SERVEROPERATINGSYSTEM", value);
   }

   public String getWebserverSoftware()
   {
      return m_row.getString("WEBSERVERSOFTWARE");
   }

   public void setWebserverSoftware(String value)
   {
      m_row.set("WEBSERVERSOFTWARE", value);
   }

   public String getUriLogFile()
   {
      return m_row.getString("URILOGFILE");
   }

   public void setUriLogFile(String value)
   {
      m_row.set("URILOGFILE", value);
   }

   public String getLogicalServerCluster()
   {
      return m_row.getString("LOGICALSERVERCLUSTER");
   }

   public void setLogicalServerCluster(String value)
   {
      m_row.set("LOGICALSERVERCLUSTER", value);
   }

   public String getUsername()
   {
      // USERNAME and PASSWORD are the same column names the crawler parameters use, but here they
      // belong to the CSWITASKPARAMETERS table.
      return m_row.getString("USERNAME");
   }

   public void setUsername(String value)
   {
      m_row.set("USERNAME", value);
   }

   public String getSvrClusterDomainName()
   {
      // The column key is SRVRCLUSTDOMNAME, spelt differently from the accessor names; a query or
      // schema change must use the column's spelling.
      return m_row.getString("SRVRCLUSTDOMNAME");
   }

   public void setSvrClusterDomainName(String value)
   {
      m_row.set("SRVRCLUSTDOMNAME", value);
   }

   public String getPassword()
   {
      return m_row.getString("PASSWORD");
   }

   public void setPassword(String value)
   {
      m_row.set("PASSWORD", value);
   }

   public String getLocale()
   {
      return m_row.getString("LOCALE");
   }

   public void setLocale(String value)
   {
      m_row.set("LOCALE", value);
   }
}
