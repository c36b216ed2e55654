package com.syrerio.xtela.core.objectmodel.wcm.system;

import com.syrerio.xtela.core.objectmodel.wcm.manage.ManageTaskParameters;

/**
 * The parameters of a system management task (table SYSTEMMANAGEPARAMETERS).
 */
public class SystemManageTaskParameters extends ManageTaskParameters
{
   public SystemManageTaskParameters()
   {
      this(null);
   }

   public SystemManageTaskParameters(String uuid)
   {
      super("SYSTEMMANAGEPARAMETERS", uuid);
   }
}
