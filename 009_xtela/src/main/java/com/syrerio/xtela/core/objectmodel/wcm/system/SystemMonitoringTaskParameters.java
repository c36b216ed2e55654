/*
 * Stores the system monitoring setup in one SYSTEMMONITORPARAMETERS row through the inherited
 * m_row. Name lists (file systems, logical disks, services, processes, files) and log filters are
 * capped lists. Each per-item measure uses two parallel lists, an on/off flag and a sampling rate,
 * addressed by index. Index getters turn a null or empty rate into 0 and read a flag as on for "1"
 * or "true"; index setters write 1 or 0 and the raw rate. The system-wide CPU and memory measures
 * use scalar columns instead, and nothing here checks that related lists keep the same length.
 */
package com.syrerio.xtela.core.objectmodel.wcm.system;

import com.syrerio.xtela.core.objectmodel.kernel.MaxFieldExceededException;
import com.syrerio.xtela.core.task.TaskParameters;
import java.util.Arrays;

/**
 * What a system monitoring task measures and how often, in milliseconds (table SYSTEMMONITORPARAMETERS);
 * the measures of file systems, disks, services, processes and files are lists by index.
 */
public class SystemMonitoringTaskParameters extends TaskParameters implements SystemMonitoringTaskParametersIF
{
   public SystemMonitoringTaskParameters()
   {
      // Passes a null uuid on, so both constructors bind the same table name.
      this(null);
   }

   public SystemMonitoringTaskParameters(String uuid)
   {
      super("SYSTEMMONITORPARAMETERS", uuid);
   }

   public long getChangedStatusSamplingRate(int index)
   {
      // A null or empty item becomes 0 rather than failing, so an unset slot reads as rate 0. Any
      // other non-numeric text still throws NumberFormatException.
      String value = m_row.getListItem("CHANGEDSTATUSSAMPLINGRATE", index);
      return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
   }

   public String[] getEventNumberFilters()
   {
      // The filter lists are returned exactly as getList gives them, with no parsing.
      return m_row.getList("EVENTNUMBERFILTERS");
   }

   public long getExistStatusSamplingRate(int index)
   {
      String value = m_row.getListItem("EXISTSTATUSSAMPLINGRATE", index);
      return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
   }

   public String[] getFSNames()
   {
      // The name lists are the item lists that the per-index flags, rates and thresholds line up
      // with by position.
      return m_row.getList("FSNAMES");
   }

   public String[] getFileNames()
   {
      return m_row.getList("FILENAMES");
   }

   public long getINodesFSFreeRate(int index)
   {
      // Named Rate without Sampling, but read with the same null-or-empty-to-0 rule as the other
      // per-item rates.
      String value = m_row.getListItem("INODESFSFREERATE", index);
      return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
   }

   public String[] getLogFilters()
   {
      return m_row.getList("LOGFILTERS");
   }

   public String[] getLogicalDiskNames()
   {
      return m_row.getList("LOGICALDISKNAMES");
   }

   public long getMBDiskUsedSamplingRate(int index)
   {
      String value = m_row.getListItem("MBDISKUSEDSAMPLINGRATE", index);
      return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
   }

   public long getMBFSUsedRate(int index)
   {
      String value = m_row.getListItem("MBFSUSEDRATE", index);
      return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
   }

   public String[] getNTServiceNames()
   {
      return m_row.getList("NTSERVICENAMES");
   }

   public long getNumThreadsSamplingRate(int index)
   {
      String value = m_row.getListItem("NUMTHREADSSAMPLINGRATE", index);
      return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
   }

   public long[] getNumThreadsSamplingRates()
   {
      // Converts the whole list with the same rule as the index getter, so items "5000", "" and
      // "60000" give {5000, 0, 60000}.
      return Arrays.stream(m_row.getList("NUMTHREADSSAMPLINGRATE")).mapToLong(v -> v == null || v.isEmpty() ? 0 : Long.parseLong(v)).toArray();
   }

   public long getPercentageCPUSamplingRate(int index)
   {
      String value = m_row.getListItem("PERCENTAGECPUSAMPLINGRATE", index);
      return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
   }

   public long[] getPercentageCPUSamplingRates()
   {
      // The array length equals the stored list length, which need not match the length of any
      // name list.
      return Arrays.stream(m_row.getList("PERCENTAGECPUSAMPLINGRATE")).mapToLong(v -> v == null || v.isEmpty() ? 0 : Long.parseLong(v)).toArray();
   }

   public long getPercentageDiskUsedSamplingRate(int index)
   {
      String value = m_row.getListItem("PERCENTAGEDISKUSEDSAMPLINGRATE", index);
      return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
   }

   public long getPercentageFSUsedRate(int index)
   {
      String value = m_row.getListItem("PERCENTAGEFSUSEDRATE", index);
      return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
   }

   public long getPercentageINodesFSFreeRate(int index)
   {
      String value = m_row.getListItem("PERCENTAGEINODESFSFREERATE", index);
      return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
   }

   public long getPercentageMemorySamplingRate(int index)
   {
      String value = m_row.getListItem("PERCENTAGEMEMORYSAMPLINGRATE", index);
      return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
   }

   public long[] getPercentageMemorySamplingRates()
   {
      return Arrays.stream(m_row.getList("PERCENTAGEMEMORYSAMPLINGRATE")).mapToLong(v -> v == null || v.isEmpty() ? 0 : Long.parseLong(v)).toArray();
   }

   public long getPercentageMemoryUsedSamplingRate()
   {
      // Scalar column read with getLong directly; the null-or-empty-to-0 handling of the list
      // getters does not apply here.
      return m_row.getLong("PERCENTAGEMEMORYUSEDSAMPLINGRATE");
   }

   public String[] getProcessNames()
   {
      return m_row.getList("PROCESSNAMES");
   }

   public long getServiceStatusSamplingRate(int index)
   {
      String value = m_row.getListItem("SERVICESTATUSSAMPLINGRATE", index);
      return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
   }

   public String[] getSeverityFilters()
   {
      return m_row.getList("SEVERITYFILTERS");
   }

   public long getSizeSamplingRate(int index)
   {
      String value = m_row.getListItem("SIZESAMPLINGRATE", index);
      return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
   }

   public String[] getSourceFilters()
   {
      return m_row.getList("SOURCEFILTERS");
   }

   public long getSystemPercentageCPUSamplingRate()
   {
      // The system, total and user CPU rates are scalar columns, separate from the per-item
      // PERCENTAGECPUSAMPLINGRATE list.
      return m_row.getLong("SYSTEMPERCENTAGECPUSAMPLINGRATE");
   }

   public long getTotalPercentageCPUSamplingRate()
   {
      return m_row.getLong("TOTALPERCENTAGECPUSAMPLINGRATE");
   }

   public long getUserPercentageCPUSamplingRate()
   {
      return m_row.getLong("USERPERCENTAGECPUSAMPLINGRATE");
   }

   public boolean isChangedStatusMonitorActive(int index)
   {
      String value = m_row.getListItem("CHANGEDSTATUSMONITORACTIVE", index);
      // Accepts both "1" and "true". Null, "0", "false", "TRUE" and " 1" all read as off, and the
      // setters here write only 1 or 0.
      return "1".equals(value) || "true".equals(value);
   }

   public boolean isExistStatusMonitorActive(int index)
   {
      String value = m_row.getListItem("EXISTSTATUSMONITORACTIVE", index);
      return "1".equals(value) || "true".equals(value);
   }

   public boolean isINodesFSFreeMonitorActive(int index)
   {
      String value = m_row.getListItem("INODESFSFREEMONITORACTIVE", index);
      return "1".equals(value) || "true".equals(value);
   }

   public boolean isMBDiskUsedMonitorActive(int index)
   {
      String value = m_row.getListItem("MBDISKUSEDMONITORACTIVE", index);
      return "1".equals(value) || "true".equals(value);
   }

   public boolean isMBFSUsedMonitorActive(int index)
   {
      String value = m_row.getListItem("MBFSUSEDMONITORACTIVE", index);
      return "1".equals(value) || "true".equals(value);
   }

   public boolean isNumThreadsMonitorActive(int index)
   {
      String value = m_row.getListItem("NUMTHREADSMONITORACTIVE", index);
      return "1".equals(value) || "true".equals(value);
   }

   public boolean isPercentageCPUMonitorActive(int index)
   {
      String value = m_row.getListItem("PERCENTAGECPUMONITORACTIVE", index);
      return "1".equals(value) || "true".equals(value);
   }

   public boolean isPercentageDiskUsedMonitorActive(int index)
   {
      String value = m_row.getListItem("PERCENTAGEDISKUSEDMONITORACTIVE", index);
      return "1".equals(value) || "true".equals(value);
   }

   public boolean isPercentageFSUsedMonitorActive(int index)
   {
      String value = m_row.getListItem("PERCENTAGEFSUSEDMONITORACTIVE", index);
      return "1".equals(value) || "true".equals(value);
   }

   public boolean isPercentageINodesFSFreeMonitorActive(int index)
   {
      String value = m_row.getListItem("PERCENTAGEINODESFSFREEMONITORACTIVE", index);
      return "1".equals(value) || "true".equals(value);
   }

   public boolean isPercentageMemoryMonitorActive(int index)
   {
      String value = m_row.getListItem("PERCENTAGEMEMORYMONITORACTIVE", index);
      return "1".equals(value) || "true".equals(value);
   }

   public boolean isPercentageMemoryUsedMonitorActive()
   {
      // Scalar flag that is on only when the int column equals 1, unlike the per-item flags, which
      // also accept "true".
      return m_row.getInt("PERCENTAGEMEMORYUSEDMONITORACTIVE") == 1;
   }

   public boolean isServiceStatusMonitorActive(int index)
   {
      String value = m_row.getListItem("SERVICESTATUSMONITORACTIVE", index);
      return "1".equals(value) || "true".equals(value);
   }

   public boolean isSizeMonitorActive(int index)
   {
      String value = m_row.getListItem("SIZEMONITORACTIVE", index);
      return "1".equals(value) || "true".equals(value);
   }

   public boolean isSystemPercentageCPUMonitorActive()
   {
      return m_row.getInt("SYSTEMPERCENTAGECPUMONITORACTIVE") == 1;
   }

   public boolean isTotalPercentageCPUMonitorActive()
   {
      return m_row.getInt("TOTALPERCENTAGECPUMONITORACTIVE") == 1;
   }

   public boolean isUserPercentageCPUMonitorActive()
   {
      return m_row.getInt("USERPERCENTAGECPUMONITORACTIVE") == 1;
   }

   public void setChangedStatusMonitorActive(int index, boolean value)
   {
      // Writes 1 or 0 into the given slot of the flag list; what happens to any slots between the
      // old end and that index is left to setListItem.
      m_row.setListItem("CHANGEDSTATUSMONITORACTIVE", index, value ? 1 : 0);
   }

   public void setChangedStatusSamplingRate(int index, long value)
   {
      // Stores the raw rate in the given slot with no minimum, and leaves the flag list unchanged.
      m_row.setListItem("CHANGEDSTATUSSAMPLINGRATE", index, value);
   }

   public void setEventNumberFilters(String[] value) throws MaxFieldExceededException
   {
      // Passes a limit of 3072 to setList, which throws MaxFieldExceededException when the list
      // exceeds it.
      m_row.setList("EVENTNUMBERFILTERS", value, 3072);
   }

   public void setExistStatusMonitorActive(int index, boolean value)
   {
      m_row.setListItem("EXISTSTATUSMONITORACTIVE", index, value ? 1 : 0);
   }

   public void setExistStatusRate(int index, long value)
   {
      // Writes the list that getExistStatusSamplingRate reads, despite the shorter setter name.
      m_row.setListItem("EXISTSTATUSSAMPLINGRATE", index, value);
   }

   public void setFSNames(String[] value) throws MaxFieldExceededException
   {
      m_row.setList("FSNAMES", value, 3072);
   }

   public void setFileNames(String[] value) throws MaxFieldExceededException
   {
      m_row.setList("FILENAMES", value, 3072);
   }

   public void setINodesFSFreeMonitorActive(int index, boolean value)
   {
      m_row.setListItem("INODESFSFREEMONITORACTIVE", index, value ? 1 : 0);
   }

   public void setINodesFSFreeRate(int index, long value)
   {
      // Fills the same list that getINodesFSFreeRate reads back, with an empty slot read as 0.
      m_row.setListItem("INODESFSFREERATE", index, value);
   }

   public void setInterp(String value)
   {
      m_row.set("INTERP", value);
   }

   public void setLogFilters(String[] value) throws MaxFieldExceededException
   {
      m_row.setList("LOGFILTERS", value, 3072);
   }

   public void setLogicalDiskNames(String[] value) throws MaxFieldExceededException
   {
      m_row.setList("LOGICALDISKNAMES", value, 3072);
   }

   public void setMBDiskUsedMonitorActive(int index, boolean value)
   {
      m_row.setListItem("MBDISKUSEDMONITORACTIVE", index, value ? 1 : 0);
   }

   public void setMBDiskUsedSamplingRate(int index, long value)
   {
      m_row.setListItem("MBDISKUSEDSAMPLINGRATE", index, value);
   }

   public void setMBFSUsedMonitorActive(int index, boolean value)
   {
      m_row.setListItem("MBFSUSEDMONITORACTIVE", index, value ? 1 : 0);
   }

   public void setMBFSUsedRate(int index, long value)
   {
      // Writes the list that getMBFSUsedRate reads; the position should match the file system's
      // position in the list set by setFSNames.
      m_row.setListItem("MBFSUSEDRATE", index, value);
   }

   public void setNTServiceNames(String[] value) throws MaxFieldExceededException
   {
      m_row.setList("NTSERVICENAMES", value, 3072);
   }

   public void setNumThreadsMonitorActive(int index, boolean value)
   {
      m_row.setListItem("NUMTHREADSMONITORACTIVE", index, value ? 1 : 0);
   }

   public void setNumThreadsSamplingRate(int index, long value)
   {
      m_row.setListItem("NUMTHREADSSAMPLINGRATE", index, value);
   }

   public void setPercentageCPUMonitorActive(int index, boolean value)
   {
      m_row.setListItem("PERCENTAGECPUMONITORACTIVE", index, value ? 1 : 0);
   }

   public void setPercentageCPUSamplingRate(int index, long value)
   {
      m_row.setListItem("PERCENTAGECPUSAMPLINGRATE", index, value);
   }

   public void setPercentageDiskUsedMonitorActive(int index, boolean value)
   {
      m_row.setListItem("PERCENTAGEDISKUSEDMONITORACTIVE", index, value ? 1 : 0);
   }

   public void setPercentageDiskUsedSamplingRate(int index, long value)
   {
      m_row.setListItem("PERCENTAGEDISKUSEDSAMPLINGRATE", index, value);
   }

   public void setPercentageFSUsedMonitorActive(int index, boolean value)
   {
      m_row.setListItem("PERCENTAGEFSUSEDMONITORACTIVE", index, value ? 1 : 0);
   }

   public void setPercentageFSUsedRate(int index, long value)
   {
      m_row.setListItem("PERCENTAGEFSUSEDRATE", index, value);
   }

   public void setPercentageINodesFSFreeMonitorActive(int index, boolean value)
   {
      m_row.setListItem("PERCENTAGEINODESFSFREEMONITORACTIVE", index, value ? 1 : 0);
   }

   public void setPercentageINodesFSFreeRate(int index, long value)
   {
      m_row.setListItem("PERCENTAGEINODESFSFREERATE", index, value);
   }

   public void setPercentageMemoryMonitorActive(int index, boolean value)
   {
      m_row.setListItem("PERCENTAGEMEMORYMONITORACTIVE", index, value ? 1 : 0);
   }

   public void setPercentageMemorySamplingRate(int index, long value)
   {
      m_row.setListItem("PERCENTAGEMEMORYSAMPLINGRATE", index, value);
   }

   public void setPercentageMemoryUsedMonitorActive(boolean value)
   {
      // Scalar form: stores 1 or 0 in a single column, read back by
      // isPercentageMemoryUsedMonitorActive.
      m_row.set("PERCENTAGEMEMORYUSEDMONITORACTIVE", value ? 1 : 0);
   }

   public void setPercentageMemoryUsedSamplingRate(long value)
   {
      m_row.set("PERCENTAGEMEMORYUSEDSAMPLINGRATE", value);
   }

   public void setProcessNames(String[] value) throws MaxFieldExceededException
   {
      m_row.setList("PROCESSNAMES", value, 3072);
   }

   public void setServiceStatusMonitorActive(int index, boolean value)
   {
      m_row.setListItem("SERVICESTATUSMONITORACTIVE", index, value ? 1 : 0);
   }

   public void setServiceStatusSamplingRate(int index, long value)
   {
      m_row.setListItem("SERVICESTATUSSAMPLINGRATE", index, value);
   }

   public void setSeverityFilters(String[] value) throws MaxFieldExceededException
   {
      m_row.setList("SEVERITYFILTERS", value, 3072);
   }

   public void setSizeMonitorActive(int index, boolean value)
   {
      m_row.setListItem("SIZEMONITORACTIVE", index, value ? 1 : 0);
   }

   public void setSizeSamplingRate(int index, long value)
   {
      m_row.setListItem("SIZESAMPLINGRATE", index, value);
   }

   public void setSourceFilters(String[] value) throws MaxFieldExceededException
   {
      m_row.setList("SOURCEFILTERS", value, 3072);
   }

   public void setSystemPercentageCPUMonitorActive(boolean value)
   {
      m_row.set("SYSTEMPERCENTAGECPUMONITORACTIVE", value ? 1 : 0);
   }

   public void setSystemPercentageCPUSamplingRate(long value)
   {
      // Scalar rate setter; it stores the value as given, unlike the indexed setters, which go
      // through setListItem.
      m_row.set("SYSTEMPERCENTAGECPUSAMPLINGRATE", value);
   }

   public void setTotalPercentageCPUMonitorActive(boolean value)
   {
      m_row.set("TOTALPERCENTAGECPUMONITORACTIVE", value ? 1 : 0);
   }

   public void setTotalPercentageCPUSamplingRate(long value)
   {
      m_row.set("TOTALPERCENTAGECPUSAMPLINGRATE", value);
   }

   public void setUserPercentageCPUMonitorActive(boolean value)
   {
      m_row.set("USERPERCENTAGECPUMONITORACTIVE", value ? 1 : 0);
   }

   public void setUserPercentageCPUSamplingRate(long value)
   {
      // The last scalar setter; like the others, it does not touch the matching flag column.
      m_row.set("USERPERCENTAGECPUSAMPLINGRATE", value);
   }

   public boolean isProcessStatusMonitorActive(int index)
   {
      String value = m_row.getListItem("PROCESSSTATUSMONITORACTIVE", index);
      // Reads the process-status flag list with the same "1" or "true" rule as the other per-item
      // flags.
      return "1".equals(value) || "true".equals(value);
   }
}
