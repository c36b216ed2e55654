/*
 * Gives typed access to the crawl settings kept in the row object m_row that TaskParameters
 * provides: every accessor reads or writes one named column, with strings for the root URL and
 * credentials, string arrays for the realm, domain and exclusion lists, and ints for the limits
 * and the event throttle. The user name, password and time limit can only be read here.
 */
package com.syrerio.xtela.core.objectmodel.crawler;

import com.syrerio.xtela.core.objectmodel.kernel.MaxFieldExceededException;
import com.syrerio.xtela.core.task.TaskParameters;

/**
 * What a crawl visits (table CRAWLERTASKPARAMETERS). Each realm entry is user, password and realm name
 * separated by realmDelimiter.
 */
public class CrawlerTaskParameters extends TaskParameters
{
   /**
    * Being a single space, it cannot be told apart from a space inside a user name, password or
    * realm name of the same entry.
    */
   public static final String realmDelimiter = " ";

   public CrawlerTaskParameters()
   {
      // A null key is handed on to the uuid constructor.
      this(null);
   }

   public CrawlerTaskParameters(String uuid)
   {
      super("CRAWLERTASKPARAMETERS", uuid);
   }

   public String getRootURL()
   {
      return m_row.getString("ROOTURL");
   }

   public void setRootURL(String value)
   {
      m_row.set("ROOTURL", value);
   }

   public String getUserName()
   {
      return m_row.getString("USERNAME");
   }

   public String getPassword()
   {
      return m_row.getString("PASSWORD");
   }

   public String getProxyUserName()
   {
      return m_row.getString("PROXYUSERNAME");
   }

   public void setProxyUserName(String value)
   {
      m_row.set("PROXYUSERNAME", value);
   }

   public String getProxyPassword()
   {
      return m_row.getString("PROXYPASSWORD");
   }

   public void setProxyPassword(String value)
   {
      m_row.set("PROXYPASSWORD", value);
   }

   public String[] getRealmList()
   {
      return m_row.getList("REALMLIST");
   }

   public void setRealmList(String[] value) throws MaxFieldExceededException
   {
      // The three list columns here get a limit of 3072, three times that of the crawler
      // constraint lists; a longer value throws MaxFieldExceededException.
      m_row.setList("REALMLIST", value, 3072);
   }

   public String[] getDomainList()
   {
      return m_row.getList("DOMAINLIST");
   }

   public void setDomainList(String[] value) throws MaxFieldExceededException
   {
      m_row.setList("DOMAINLIST", value, 3072);
   }

   public String[] getUserExclusions()
   {
      return m_row.getList("USEREXCLUSIONS");
   }

   public void setUserExclusions(String[] value) throws MaxFieldExceededException
   {
      m_row.setList("USEREXCLUSIONS", value, 3072);
   }

   public int getNodeDepthLimit()
   {
      return m_row.getInt("NODEDEPTHLIMIT");
   }

   public void setNodeDepthLimit(int value)
   {
      m_row.set("NODEDEPTHLIMIT", value);
   }

   public int getNodeLimit()
   {
      return m_row.getInt("NODELIMIT");
   }

   public void setNodeLimit(int value)
   {
      m_row.set("NODELIMIT", value);
   }

   public int getTimeLimit()
   {
      return m_row.getInt("TIMELIMIT");
   }

   public int getEventThrottle()
   {
      return m_row.getInt("EVENTTHROTTLE");
   }

   public void setEventThrottle(int value)
   {
      m_row.set("EVENTTHROTTLE", value);
   }
}
