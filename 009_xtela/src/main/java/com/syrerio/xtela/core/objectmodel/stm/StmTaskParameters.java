package com.syrerio.xtela.core.objectmodel.stm;

import com.syrerio.xtela.core.objectmodel.resources.ProxyParameters;
import com.syrerio.xtela.core.objectmodel.resources.ProxyParametersIF;
import com.syrerio.xtela.core.task.TaskParameters;

/**
 * Where the played back transaction's definition is (table STMTASKPARAMETERS), and the proxy
 * credentials of the endpoints.
 */
public class StmTaskParameters extends TaskParameters
{
   /** The proxy credentials the endpoints use. */
   public ProxyParametersIF getProxyParametersReference()
   {
      return new ProxyParameters();
   }

   public void setUUID(String uuid)
   {
      m_row.setUUID(uuid);
   }

   public StmTaskParameters()
   {
      this(null);
   }

   public StmTaskParameters(String uuid)
   {
      super("STMTASKPARAMETERS", uuid);
   }

   public String getXmlTransDefUrl()
   {
      return m_row.getString("URL");
   }

   public void setXmlTransDefUrl(String value)
   {
      m_row.set("URL", value);
   }
}
