/*
 * One STMTRANSCONSTRAINTS row, read and written through DBObject: three string lists, two time
 * limits and the step's position. The parent StmTaskConstraints sets STMTASKCONSTRID when it
 * persists its steps and sorts them by TRANSINDEX when it loads them.
 */
package com.syrerio.xtela.core.objectmodel.stm;

import com.syrerio.xtela.core.objectmodel.kernel.DBObject;
import com.syrerio.xtela.core.objectmodel.kernel.MaxFieldExceededException;

/**
 * The constraints of one step of a played back transaction (table STMTRANSCONSTRAINTS): the
 * strings its page must and must not hold, the response codes it may give, and its times.
 */
public class StmTransConstraints extends DBObject
{
   public StmTransConstraints()
   {
      super("STMTRANSCONSTRAINTS", "UUID", null);
   }

   public String getStmTaskConstrId()
   {
      return getString("STMTASKCONSTRID");
   }

   public String[] getSearchStringAffirmList()
   {
      return getList("SEARCHSTRINGAFFIRMLIST");
   }

   /**
    * 1024 is the limit handed to setList, which throws MaxFieldExceededException when the list
    * goes past it; the violate and response-code lists use the same limit.
    */
   public void setSearchStringAffirmList(String[] value) throws MaxFieldExceededException
   {
      setList("SEARCHSTRINGAFFIRMLIST", value, 1024);
   }

   public String[] getSearchStringViolateList()
   {
      return getList("SEARCHSTRINGVIOLATELIST");
   }

   public void setSearchStringViolateList(String[] value) throws MaxFieldExceededException
   {
      setList("SEARCHSTRINGVIOLATELIST", value, 1024);
   }

   public String[] getResponseCodeList()
   {
      return getList("RESPONSECODELIST");
   }

   public void setResponseCodeList(String[] value) throws MaxFieldExceededException
   {
      setList("RESPONSECODELIST", value, 1024);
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
   }

   /**
    * Gives the step its place: getTransConstraints orders by this column, while persist writes the
    * steps in list order without setting it.
    */
   public int getTransIndex()
   {
      return getInt("TRANSINDEX");
   }

   public void setTransIndex(int value)
   {
      set("TRANSINDEX", value);
   }}
