/*
 * Holds system-monitoring thresholds in the SYSTEMMONITORCONSTRAINTS row, in two forms. A few CPU
 * and memory thresholds are scalar int columns. The per-item thresholds (file systems, disks,
 * threads, CPU, memory, sizes and statuses) are single columns holding lists. Numeric lists are
 * joined with DBObject.LIST_SEPARATOR on write and parsed element by element on read, while status
 * lists go through the inherited setList with a limit of 3072. Because items are matched by
 * position, reordering or shortening one list without its counterpart in the parameters moves
 * thresholds onto other items.
 */
package com.syrerio.xtela.core.objectmodel.wcm.system;

import com.syrerio.xtela.core.objectmodel.kernel.DBObject;
import com.syrerio.xtela.core.objectmodel.kernel.MaxFieldExceededException;
import com.syrerio.xtela.core.objectmodel.wcm.TaskConstraintsIF;
import com.syrerio.xtela.core.task.TaskConstraints;
import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * The thresholds of a system monitoring task, lists by index as its parameters (table
 * SYSTEMMONITORCONSTRAINTS).
 */
public class SystemMonitoringTaskConstraints extends TaskConstraints implements TaskConstraintsIF
{
   public SystemMonitoringTaskConstraints()
   {
      // Delegates with a null uuid, so both constructors bind the same table name.
      this(null);
   }

   public SystemMonitoringTaskConstraints(String uuid)
   {
      super("SYSTEMMONITORCONSTRAINTS", uuid);
   }

   public String getExistStatusConstraint(int index)
   {
      // Returns one status entry by position. What an index outside the list yields is decided by
      // getListItem, not here.
      return getListItem("EXISTSTATUSCONSTRAINTS", index);
   }

   public String[] getExistStatusConstraints()
   {
      // Returned as the string array from getList, with no parsing, unlike the numeric lists
      // below.
      return getList("EXISTSTATUSCONSTRAINTS");
   }

   public int[] getFSINodesFreeConstraints()
   {
      // Each element is parsed with Integer.parseInt, so a stored list of "80" and "90" yields
      // {80, 90}. Any empty or non-numeric element throws NumberFormatException instead of being
      // skipped.
      return Arrays.stream(getList("FSINODESFREECONSTRAINTS")).mapToInt(Integer::parseInt).toArray();
   }

   public int[] getFSMBUsedConstraints()
   {
      return Arrays.stream(getList("FSMBUSEDCONSTRAINTS")).mapToInt(Integer::parseInt).toArray();
   }

   public int[] getFSPercentageINodesFreeConstraints()
   {
      return Arrays.stream(getList("FSPERCENTAGEINODESFREECONSTRAINTS")).mapToInt(Integer::parseInt).toArray();
   }

   public int[] getFSPercentageUsedConstraints()
   {
      return Arrays.stream(getList("FSPERCENTAGEUSEDCONSTRAINTS")).mapToInt(Integer::parseInt).toArray();
   }

   public int[] getMBDiskUsedConstraints()
   {
      return Arrays.stream(getList("MBDISKUSEDCONSTRAINTS")).mapToInt(Integer::parseInt).toArray();
   }

   public int[] getNThreadsConstraints()
   {
      // Same parse rule as the other int lists; a thread count above Integer.MAX_VALUE cannot be
      // represented here.
      return Arrays.stream(getList("NTHREADSCONSTRAINTS")).mapToInt(Integer::parseInt).toArray();
   }

   public int getNormalization()
   {
      // Scalar int column, not a list: it takes no index and needs no parsing.
      return getInt("NORMALIZATION");
   }

   public int[] getPercentageCPUConstraints()
   {
      return Arrays.stream(getList("PERCENTAGECPUCONSTRAINTS")).mapToInt(Integer::parseInt).toArray();
   }

   public int[] getPercentageDiskUsedConstraints()
   {
      return Arrays.stream(getList("PERCENTAGEDISKUSEDCONSTRAINTS")).mapToInt(Integer::parseInt).toArray();
   }

   public int[] getPercentageMemoryConstraints()
   {
      return Arrays.stream(getList("PERCENTAGEMEMORYCONSTRAINTS")).mapToInt(Integer::parseInt).toArray();
   }

   public int getPercentageMemoryUsedConstraint()
   {
      // Single memory threshold read as one int, separate from the per-item list returned by
      // getPercentageMemoryConstraints.
      return getInt("PERCENTAGEMEMORYUSEDCONSTRAINT");
   }

   public String[] getServiceStatusConstraints()
   {
      return getList("SERVICESTATUSCONSTRAINTS");
   }

   public long[] getSizeConstraints()
   {
      // Parsed with Long.parseLong, so a size above Integer.MAX_VALUE, such as 5000000000,
      // survives; the int-list getters would throw on that value.
      return Arrays.stream(getList("SIZECONSTRAINTS")).mapToLong(Long::parseLong).toArray();
   }

   public int getSystemPercentageCPUConstraint()
   {
      // The system, total and user CPU thresholds are three separate scalar columns, separate from
      // the per-item CPU list.
      return getInt("SYSTEMPERCENTAGECPUCONSTRAINT");
   }

   public int getTotalPercentageCPUConstraint()
   {
      return getInt("TOTALPERCENTAGECPUCONSTRAINT");
   }

   public int getUserPercentageCPUConstraint()
   {
      return getInt("USERPERCENTAGECPUCONSTRAINT");
   }

   public void setExistStatusConstraints(String[] value) throws MaxFieldExceededException
   {
      // Passes a limit of 3072 to setList. setList decides what exceeds that limit and then throws
      // MaxFieldExceededException, which reaches the caller.
      setList("EXISTSTATUSCONSTRAINTS", value, 3072);
   }

   /**
    * Joins the ints with DBObject.LIST_SEPARATOR, so {80, 90} becomes "80", the separator, then
    * "90". An empty array stores the empty string, and a null array throws NullPointerException
    * from Arrays.stream. No length limit is applied, unlike the setList-based status setters.
    */
   public void setFSINodesFreeConstraints(int[] value)
   {
      set("FSINODESFREECONSTRAINTS", Arrays.stream(value).mapToObj(String::valueOf).collect(Collectors.joining(DBObject.LIST_SEPARATOR)));
   }

   public void setFSMBUsedConstraints(int[] value)
   {
      set("FSMBUSEDCONSTRAINTS", Arrays.stream(value).mapToObj(String::valueOf).collect(Collectors.joining(DBObject.LIST_SEPARATOR)));
   }

   public void setFSPercentageINodesFreeConstraints(int[] value)
   {
      set("FSPERCENTAGEINODESFREECONSTRAINTS", Arrays.stream(value).mapToObj(String::valueOf).collect(Collectors.joining(DBObject.LIST_SEPARATOR)));
   }

   public void setFSPercentageUsedConstraints(int[] value)
   {
      set("FSPERCENTAGEUSEDCONSTRAINTS", Arrays.stream(value).mapToObj(String::valueOf).collect(Collectors.joining(DBObject.LIST_SEPARATOR)));
   }

   public void setMBDiskUsedConstraints(int[] value)
   {
      set("MBDISKUSEDCONSTRAINTS", Arrays.stream(value).mapToObj(String::valueOf).collect(Collectors.joining(DBObject.LIST_SEPARATOR)));
   }

   public void setNThreadsConstraints(int[] value)
   {
      set("NTHREADSCONSTRAINTS", Arrays.stream(value).mapToObj(String::valueOf).collect(Collectors.joining(DBObject.LIST_SEPARATOR)));
   }

   /**
    * Writes only the scalar column; none of the list thresholds changes.
    */
   public void setNormalization(int value)
   {
      set("NORMALIZATION", value);
   }

   /**
    * Joined like the other int lists. The per-item CPU thresholds live here, apart from the three
    * scalar CPU thresholds.
    */
   public void setPercentageCPUConstraints(int[] value)
   {
      set("PERCENTAGECPUCONSTRAINTS", Arrays.stream(value).mapToObj(String::valueOf).collect(Collectors.joining(DBObject.LIST_SEPARATOR)));
   }

   public void setPercentageDiskUsedConstraints(int[] value)
   {
      set("PERCENTAGEDISKUSEDCONSTRAINTS", Arrays.stream(value).mapToObj(String::valueOf).collect(Collectors.joining(DBObject.LIST_SEPARATOR)));
   }

   public void setPercentageMemoryConstraints(int[] value)
   {
      set("PERCENTAGEMEMORYCONSTRAINTS", Arrays.stream(value).mapToObj(String::valueOf).collect(Collectors.joining(DBObject.LIST_SEPARATOR)));
   }

   public void setPercentageMemoryUsedConstraint(int value)
   {
      set("PERCENTAGEMEMORYUSEDCONSTRAINT", value);
   }

   public void setServiceStatusConstraints(String[] value) throws MaxFieldExceededException
   {
      // Checked against the same 3072 limit as setExistStatusConstraints, with the same exception
      // on overflow.
      setList("SERVICESTATUSCONSTRAINTS", value, 3072);
   }

   /**
    * Longs are joined the same way as the int lists, so getSizeConstraints reads back values
    * beyond the int range.
    */
   public void setSizeConstraints(long[] value)
   {
      set("SIZECONSTRAINTS", Arrays.stream(value).mapToObj(String::valueOf).collect(Collectors.joining(DBObject.LIST_SEPARATOR)));
   }

   public void setSystemPercentageCPUConstraint(int value)
   {
      set("SYSTEMPERCENTAGECPUCONSTRAINT", value);
   }

   public void setTotalPercentageCPUConstraint(int value)
   {
      set("TOTALPERCENTAGECPUCONSTRAINT", value);
   }

   /**
    * Scalar setter like the system and total CPU ones; it stores the value with no range check.
    */
   public void setUserPercentageCPUConstraint(int value)
   {
      set("USERPERCENTAGECPUCONSTRAINT", value);
   }
}
