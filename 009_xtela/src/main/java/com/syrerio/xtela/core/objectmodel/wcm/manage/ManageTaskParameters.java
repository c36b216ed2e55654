package com.syrerio.xtela.core.objectmodel.wcm.manage;

import com.syrerio.xtela.core.task.TaskParameters;

/**
 * The parameters of a management task: the operation it runs on its server.
 */
public class ManageTaskParameters extends TaskParameters
{
   protected ManageTaskParameters(String table, String uuid)
   {
      super(table, uuid);
   }

   public String getOperation()
   {
      return m_row.getString("OPERATION");
   }

   public void setOperation(String value)
   {
      m_row.set("OPERATION", value);
   }

   /** The web site (virtual host) of the web server managed; the web server tasks declare WebServerParametersIF. */
   public String getWebSiteName()
   {
      return m_row.getString("WEBSITENAME");
   }

   public void setWebSiteName(String value)
   {
      m_row.set("WEBSITENAME", value);
   }
}
