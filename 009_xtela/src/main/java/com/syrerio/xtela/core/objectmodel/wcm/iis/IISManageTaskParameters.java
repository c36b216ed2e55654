package com.syrerio.xtela.core.objectmodel.wcm.iis;

import com.syrerio.xtela.core.objectmodel.wcm.WebServerParametersIF;
import com.syrerio.xtela.core.objectmodel.wcm.manage.ManageTaskParameters;

/**
 * The parameters of an IIS management task (table IISMANAGEPARAMETERS).
 */
public class IISManageTaskParameters extends ManageTaskParameters implements WebServerParametersIF
{
   public IISManageTaskParameters()
   {
      this(null);
   }

   public IISManageTaskParameters(String uuid)
   {
      super("IISMANAGEPARAMETERS", uuid);
   }

   public String getOperation()
   {
      return m_row.getString("OPERATION");
   }

   public void setOperation(String value)
   {
      m_row.set("OPERATION", value);
   }
}
