/*
 * Holds the transaction-level time limits on a STMTASKCONSTRAINTS row and keeps the list of its
 * step rows from STMTRANSCONSTRAINTS alongside. The step list is loaded on first request, ordered
 * by TRANSINDEX, and cached in transConstraints; setTransConstraints replaces it. persist writes
 * the parent row first. Only when a list is held does it delete every stored step of this row and
 * write the held ones anew. delete removes the steps before the parent row.
 */
package com.syrerio.xtela.core.objectmodel.stm;

import com.syrerio.xtela.core.objectmodel.kernel.DBSyncException;
import com.syrerio.xtela.core.objectmodel.kernel.DBNoSuchElementException;
import com.syrerio.xtela.core.objectmodel.kernel.DBManager;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.task.TaskConstraints;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The times a played back transaction may take (table STMTASKCONSTRAINTS) and the constraints
 * of each of its steps, in step order.
 */
public class StmTaskConstraints extends TaskConstraints
{
   /**
    * Null until loaded or set; while it is null, persist leaves the stored steps alone.
    */
   private Vector transConstraints;

   public StmTaskConstraints()
   {
      this(null);
   }

   public StmTaskConstraints(String uuid)
   {
      super("STMTASKCONSTRAINTS", uuid);
   }

   public static Enumeration getTaskConstraints() throws DBNoSuchElementException, DBSyncException
   {
      return find(StmTaskConstraints::new, "SELECT UUID FROM STMTASKCONSTRAINTS").elements();
   }

   /** Unchecked (IllegalStateException) on failure, as the constraint bean calls it. */
   public Vector getTransConstraints()
   {
      if (transConstraints == null)
      {
         try
         {
            // StmTransConstraints takes no key in its constructor, so each step is made empty and
            // then given its UUID.
            transConstraints = find(uuid -> { StmTransConstraints step = new StmTransConstraints();
                                              step.setUUID(uuid); return step; },
                                    "SELECT UUID FROM STMTRANSCONSTRAINTS WHERE STMTASKCONSTRID = ? "
                                    + "ORDER BY TRANSINDEX", m_UUID);
         }
         catch (DBSyncException e)
         {
            throw new IllegalStateException(e.getMessage(), e);
         }
      }
      return transConstraints;
   }

   public void setTransConstraints(Vector steps)
   {
      transConstraints = steps;
   }

   /** Writes the constraints and replaces the stored steps by those set. */
   public void persist() throws XtelaDBException
   {
      super.persist();
      if (transConstraints != null)
      {
         // A held but empty list therefore deletes every stored step and writes none.
         DBManager.delete("DELETE FROM STMTRANSCONSTRAINTS WHERE STMTASKCONSTRID = ?", m_UUID);
         // The old rows are gone, so each step's key is cleared and STMTASKCONSTRID ties it to
         // this row before its own persist. Any element that is not an StmTransConstraints throws
         // ClassCastException.
         for (Object step : transConstraints)
         {
            ((StmTransConstraints) step).setUUID(null);
            ((StmTransConstraints) step).set("STMTASKCONSTRID", m_UUID);
            ((StmTransConstraints) step).persist();
         }
      }
   }

   public void delete() throws XtelaDBException
   {
      DBManager.delete("DELETE FROM STMTRANSCONSTRAINTS WHERE STMTASKCONSTRID = ?", m_UUID);
      super.delete();
   }

   public long getServiceTimeConstraint()
   {
      return getLong("SERVICETIMECONSTRAINT");
   }

   public void setServiceTimeConstraint(long value)
   {
      set("SERVICETIMECONSTRAINT", value);
   }

   public long getRoundTripTimeConstraint()
   {
      return getLong("ROUNDTRIPTIMECONSTRAINT");
   }

   public void setRoundTripTimeConstraint(long value)
   {
      set("ROUNDTRIPTIMECONSTRAINT", value);
   }}
