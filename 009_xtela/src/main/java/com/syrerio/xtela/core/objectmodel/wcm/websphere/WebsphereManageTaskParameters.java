/*
 * Adds the application-server name, kept in column APPLICATIONSERVER, to the management settings
 * handled by ManageTaskParameters. The table row m_row belongs to the superclass.
 */
package com.syrerio.xtela.core.objectmodel.wcm.websphere;

import com.syrerio.xtela.core.objectmodel.wcm.WebServerParametersIF;
import com.syrerio.xtela.core.objectmodel.wcm.manage.ManageTaskParameters;

/**
 * The parameters of a WebSphere management task (table WASMANAGEPARAMETERS).
 */
public class WebsphereManageTaskParameters extends ManageTaskParameters implements WebServerParametersIF
{
   public WebsphereManageTaskParameters()
   {
      this(null);
   }

   public WebsphereManageTaskParameters(String uuid)
   {
      // This table name tells the superclass which table's row to load and store.
      super("WASMANAGEPARAMETERS", uuid);
   }

   public String getApplicationServer()
   {
      return m_row.getString("APPLICATIONSERVER");
   }

   public void setApplicationServer(String value)
   {
      m_row.set("APPLICATIONSERVER", value);
   }
}
