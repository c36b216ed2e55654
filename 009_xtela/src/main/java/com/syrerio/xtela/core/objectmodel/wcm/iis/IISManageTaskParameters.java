/*
 * Binds the management fields inherited from ManageTaskParameters, operation and web site name, to
 * the IISMANAGEPARAMETERS table and adds no fields of its own.
 */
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
      // Passes a null uuid on, so both constructors reach the same superclass call with the same
      // table name.
      this(null);
   }

   public IISManageTaskParameters(String uuid)
   {
      super("IISMANAGEPARAMETERS", uuid);
   }
}
