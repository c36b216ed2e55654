/*
 * Ties the Apache management parameters to table APACHEMANAGEPARAMETERS; as the class is not
 * abstract, the getWebSiteName and setWebSiteName that WebServerParametersIF asks for are
 * inherited, since none are declared here.
 */
package com.syrerio.xtela.core.objectmodel.wcm.apache;

import com.syrerio.xtela.core.objectmodel.wcm.WebServerParametersIF;
import com.syrerio.xtela.core.objectmodel.wcm.manage.ManageTaskParameters;

/**
 * The parameters of an Apache management task (table APACHEMANAGEPARAMETERS).
 */
public class ApacheManageTaskParameters extends ManageTaskParameters implements WebServerParametersIF
{
   public ApacheManageTaskParameters()
   {
      this(null);
   }

   public ApacheManageTaskParameters(String uuid)
   {
      super("APACHEMANAGEPARAMETERS", uuid);
   }
}
