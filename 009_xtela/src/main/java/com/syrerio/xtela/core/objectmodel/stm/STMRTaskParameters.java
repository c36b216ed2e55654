package com.syrerio.xtela.core.objectmodel.stm;

import com.syrerio.xtela.core.task.TaskParameters;

/**
 * The parameters of a transaction recording (table STMRTASKPARAMETERS).
 */
public class STMRTaskParameters extends TaskParameters
{
   public STMRTaskParameters(String uuid)
   {
      super("STMRTASKPARAMETERS", uuid);
   }
}
