/*
 * Reads and writes three time limits as long columns of the EAATASKCONSTRAINTS row through the
 * inherited getLong and set, one getter and setter pair per column.
 */
package com.syrerio.xtela.core.objectmodel.eaa;

import com.syrerio.xtela.core.task.TaskConstraints;

/**
 * The times, in milliseconds, a measured page may take (table EAATASKCONSTRAINTS).
 */
public class EAATaskConstraints extends TaskConstraints
{
   public EAATaskConstraints()
   {
      // A null key is passed on to the uuid constructor, so both constructors select the same
      // table.
      this(null);
   }

   public EAATaskConstraints(String uuid)
   {
      super("EAATASKCONSTRAINTS", uuid);
   }

   public long getServiceTimeConstraint()
   {
      return getLong("SERVICETIMECONSTRAINT");
   }

   public void setServiceTimeConstraint(long value)
   {
      set("SERVICETIMECONSTRAINT", value);
   }

   public long getRenderTimeConstraint()
   {
      return getLong("RENDERTIMECONSTRAINT");
   }

   public void setRenderTimeConstraint(long value)
   {
      set("RENDERTIMECONSTRAINT", value);
   }

   public long getRoundTripTimeConstraint()
   {
      return getLong("ROUNDTRIPTIMECONSTRAINT");
   }

   public void setRoundTripTimeConstraint(long value)
   {
      set("ROUNDTRIPTIMECONSTRAINT", value);
   }
}
