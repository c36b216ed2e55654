/*
 * Moves system-monitoring task settings between the task model and a flat set of named properties,
 * in both directions. setData reads a task's parameters, constraints and event priority list into
 * properties for the memory, system CPU, user CPU and total CPU monitors. It also reads one
 * process monitor's name, thresholds, active flags and sampling rate. populate writes those
 * properties back into the same three objects. The static validator and error-key maps are shared
 * by every instance and give, per property name, the rule to check and the message key to report;
 * only the first process monitor entry is ever read or written.
 */
package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskParameters;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.util.IntRangeValidator;
import com.syrerio.xtela.core.ui.util.IntRangeWithDisallowedValuesValidator;
import com.syrerio.xtela.core.ui.util.SomethingSetValidator;
import com.syrerio.xtela.wcm.ui.util.ProcessNameValidator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps its values in the property store inherited from EndpointMonitoringData, through setInt,
 * setLong, setBoolean and setString, and the matching getters. The constants below are the keys
 * into that store.
 */
public class EndpointMonitoringSystemData extends EndpointMonitoringData {
   //The property names.
   //Note that this class actually handles constraints for two different entities:
   //First, of course, the constraints for the system itself. 
   //Second, the constraints from the process monitors.
   
   //System constraints:
   public final static String IS_MEMORY_USED_MONITOR_ACTIVE  = "isMemoryUsedMonitorActive";
   /**
    * Each system monitor has five keys: an active flag, a threshold value, a sampling rate stored
    * as a long, and violation and recovery priorities copied to and from the event priority list.
    */
   public final static String MEMORY_USED_VALUE              = "memoryUsedValue";
   public final static String MEMORY_USED_SAMPLING_RATE      = "memoryUsedSamplingRate";
   public final static String MEMORY_USED_VIOLATION          = "memoryUsedViolation";
   public final static String MEMORY_USED_RECOVERY           = "memoryUsedRecovery";
   
   public final static String IS_SYSTEM_CPU_MONITOR_ACTIVE  = "isSystemCPUUsedMonitorActive";
   public final static String SYSTEM_CPU_VALUE               = "systemCPUValue";
   public final static String SYSTEM_CPU_SAMPLING_RATE       = "systemCPUSamplingRate";
   public final static String SYSTEM_CPU_VIOLATION           = "systemCPUViolation";
   public final static String SYSTEM_CPU_RECOVERY            = "systemCPURecovery";
   
   public final static String IS_USER_CPU_MONITOR_ACTIVE     = "isUserCPUMonitorActive";
   public final static String  USER_CPU_VALUE                = "userCPUUsedValue";
   public final static String  USER_CPU_SAMPLING_RATE        = "userCPUUsedSamplingRate";
   public final static String  USER_CPU_VIOLATION            = "userCPUViolation";
   public final static String  USER_CPU_RECOVERY             = "userCPURecovery";
   
   public final static String IS_TOTAL_CPU_MONITOR_ACTIVE    = "isTotalCPUMonitorActive";
   public final static String  TOTAL_CPU_VALUE               = "totalCPUValue";
   public final static String  TOTAL_CPU_SAMPLING_RATE       = "totalCPUSamplingRate";
   public final static String  TOTAL_CPU_VIOLATION           = "totalCPUViolation";
   public final static String  TOTAL_CPU_RECOVERY            = "totalCPURecovery";
      
   //Process constraints:
   public final static String PROCESS_NAME      = "PROCESS_NAME";
 
   /**
    * The process monitor keys follow the same pattern as the system keys, but all three process
    * monitors share one SAMPLING_RATE and one PROCESS_NAME.
    */
   public final static String  N_THREADS        = "N_THREADS";
   public final static String  IS_N_THREADS_MONITOR_ACTIVE  = "IS_N_THREADS_MONITOR_ACTIVE";
 
   public final static String  PERCENTAGE_CPU   = "PERCENTAGE_CPU";
   public final static String  IS_PERCENTAGE_CPU_MONITOR_ACTIVE  = "IS_PERCENTAGE_CPU_MONITOR_ACTIVE";

   public final static String  PERCENTAGE_MEM   = "PERCENTAGE_MEM";
   public final static String  IS_PERCENTAGE_MEM_MONITOR_ACTIVE  = "IS_PERCENTAGE_MEM_MONITOR_ACTIVE";

   /**
    * This single rate is spread over the thread, CPU and memory sampling-rate arrays at index 0 by
    * populate, and is read back from the first non-empty one of those arrays by setData.
    */
   public final static String  SAMPLING_RATE    = "SAMPLING_RATE";
   
   public final static String N_THREADS_VIOLATION = "N_THREADS_VIOLATION";
   public final static String PERCENTAGE_CPU_VIOLATION = "PERCENTAGE_CPU_VIOLATION";
   public final static String PERCENTAGE_MEM_VIOLATION = "PERCENTAGE_MEM_VIOLATION";

   public final static String N_THREADS_RECOVERY = "N_THREADS_RECOVERY";
   public final static String PERCENTAGE_CPU_RECOVERY = "PERCENTAGE_CPU_RECOVERY";
   public final static String PERCENTAGE_MEM_RECOVERY = "PERCENTAGE_MEM_RECOVERY";
      
   /**
    * Static, so one map serves all instances and getValidators hands out this same object. Only
    * the four system threshold values and the four process keys have an entry.
    */
   private static final Map validatorMap = new HashMap();
   /**
    * Keyed by the same property names as validatorMap, with the message key to show when that
    * property fails its validator.
    */
   private static final Map errorKeysMap = new HashMap();

   static {
      // The four system percentage thresholds use the range validator directly, while the process
      // entries below each wrap an inner validator in a SomethingSetValidator with a list of
      // related property names.
      validatorMap.put(MEMORY_USED_VALUE,  IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);
      validatorMap.put(SYSTEM_CPU_VALUE,   IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);
      validatorMap.put(USER_CPU_VALUE,    IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);
      validatorMap.put(TOTAL_CPU_VALUE,    IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);
      // PROCESS_NAME is paired with all six process flag and threshold keys from processList and
      // checked with ProcessNameValidator.
      validatorMap.put(PROCESS_NAME, new SomethingSetValidator(processList(), 
                                                              ProcessNameValidator.instance()));
      // Each process threshold is paired with its own active flag and its own value key. Thread
      // counts use the positive non-zero integer validator, and the two percentages use the
      // non-zero percentage validator.
      validatorMap.put(N_THREADS,    new SomethingSetValidator(Arrays.asList(new String[] {IS_N_THREADS_MONITOR_ACTIVE, N_THREADS}),
                                                               IntRangeValidator.POSITIVE_NONZERO_INT_VALIDATOR));
      validatorMap.put(PERCENTAGE_CPU, new SomethingSetValidator(Arrays.asList(new String[] {IS_PERCENTAGE_CPU_MONITOR_ACTIVE, PERCENTAGE_CPU}), 
                                                                IntRangeValidator.MONITOR_NON_ZERO_PERCENTAGE_VALIDATOR));
      validatorMap.put(PERCENTAGE_MEM, new SomethingSetValidator(Arrays.asList(new String[] {IS_PERCENTAGE_MEM_MONITOR_ACTIVE, PERCENTAGE_MEM}), 
                                                                IntRangeValidator.MONITOR_NON_ZERO_PERCENTAGE_VALIDATOR));


      errorKeysMap.put(MEMORY_USED_VALUE, "BWCU09043I");
      errorKeysMap.put(SYSTEM_CPU_VALUE, "BWCU09044I");
      errorKeysMap.put(USER_CPU_VALUE, "BWCU09045I");
      errorKeysMap.put(TOTAL_CPU_VALUE, "BWCU09046I");
      errorKeysMap.put(PROCESS_NAME, "BWCU09025I");
      errorKeysMap.put(N_THREADS, "BWCUO9006I");
      errorKeysMap.put(PERCENTAGE_CPU, "BWCU09047I");
      errorKeysMap.put(PERCENTAGE_MEM, "BWCU09048I");
   }


 /**
  * Lists the active flag and threshold key of the thread, CPU and memory process monitors, six
  * names in all. Used only to build the PROCESS_NAME validator.
  */
 private static List processList() {
    return Arrays.asList(new String[] {IS_N_THREADS_MONITOR_ACTIVE, N_THREADS,
                                       IS_PERCENTAGE_CPU_MONITOR_ACTIVE, PERCENTAGE_CPU,
                                       IS_PERCENTAGE_MEM_MONITOR_ACTIVE, PERCENTAGE_MEM});
   }
   
   public EndpointMonitoringSystemData() {
      super();
      // Runs after the superclass constructor so the instance starts with no error keys left from
      // construction.
      clearErrorKeys();
   }
     
 

   /**
    * Note: assumes that there is only one process monitor in the parameters
    */

   public void setData(Task task) {

      // The task's parameters must be SystemMonitoringTaskParameters and the task itself a
      // SystemMonitoringAbstractTask, or these casts throw ClassCastException. Any of the three
      // pieces may still be null, and the three-argument overload handles that.
      setData((SystemMonitoringTaskParameters) task.getParameters(),
              (SystemMonitoringTaskConstraints) ((SystemMonitoringAbstractTask) task).getTaskConstraints(),
              task.getEventPriorityList());

   }

   public void setData(SystemMonitoringTaskParameters params,
                       SystemMonitoringTaskConstraints constr,
                       EventPriorityList priorityList) {
      // Reused as scratch for each system threshold in turn.
      int constraint;
      // The four system monitors are filled only when all three arguments are non-null. The
      // process sections below each depend on one argument alone, so a partial task still fills
      // whatever it can.
      if ((params != null) && (constr != null) && (priorityList != null)) {
         // memory
         setBoolean(IS_MEMORY_USED_MONITOR_ACTIVE, params.isPercentageMemoryUsedMonitorActive());
         constraint = constr.getPercentageMemoryUsedConstraint();
         // A constraint that isDefaultConstraint reports as default is not stored, so the property
         // keeps its earlier value. The same rule applies to the other three system thresholds and
         // to the process thresholds.
         if (!isDefaultConstraint(constraint)) {
            setInt(MEMORY_USED_VALUE, constraint);
         }
         setLong(MEMORY_USED_SAMPLING_RATE, params.getPercentageMemoryUsedSamplingRate());
         setInt(MEMORY_USED_VIOLATION, priorityList.getEP_PMU_UPPERVIOLATION());
         setInt(MEMORY_USED_RECOVERY, priorityList.getEP_PMU_RECOVERY());

         //system CPU
         setBoolean(IS_SYSTEM_CPU_MONITOR_ACTIVE, params.isSystemPercentageCPUMonitorActive());
         constraint = constr.getSystemPercentageCPUConstraint();
         if (!isDefaultConstraint(constraint)) {
            setInt(SYSTEM_CPU_VALUE, constraint);
         }
         setLong(SYSTEM_CPU_SAMPLING_RATE, params.getSystemPercentageCPUSamplingRate());
         setInt(SYSTEM_CPU_VIOLATION, priorityList.getEP_SCPU_UPPERVIOLATION());
         setInt(SYSTEM_CPU_RECOVERY, priorityList.getEP_SCPU_RECOVERY());

         //User CPU
         setBoolean(IS_USER_CPU_MONITOR_ACTIVE, params.isUserPercentageCPUMonitorActive());
         constraint = constr.getUserPercentageCPUConstraint();
         if (!isDefaultConstraint(constraint)) {
            setInt(USER_CPU_VALUE, constraint);
         }
         setLong(USER_CPU_SAMPLING_RATE, params.getUserPercentageCPUSamplingRate());
         setInt(USER_CPU_VIOLATION, priorityList.getEP_UCPU_UPPERVIOLATION());
         setInt(USER_CPU_RECOVERY, priorityList.getEP_UCPU_RECOVERY());

         //Total CPU
         setBoolean(IS_TOTAL_CPU_MONITOR_ACTIVE, params.isTotalPercentageCPUMonitorActive());
         constraint = constr.getTotalPercentageCPUConstraint();
         if (!isDefaultConstraint(constraint)) {
            setInt(TOTAL_CPU_VALUE, constraint);
         }
         setLong(TOTAL_CPU_SAMPLING_RATE, params.getTotalPercentageCPUSamplingRate());
         setInt(TOTAL_CPU_VIOLATION, priorityList.getEP_TCPU_UPPERVIOLATION());
         setInt(TOTAL_CPU_RECOVERY, priorityList.getEP_TCPU_RECOVERY());

      };
      // Needs only params. It copies the first process name, one sampling rate and the three
      // process active flags.
      if (params != null) {
         //We assume only one process monitor
         setProcessNames(params.getProcessNames());
         //Use the first sampling rate found among the process monitors.
         if (params.getNumThreadsSamplingRates().length > 0) {
            // The rate comes from the first non-empty array, checked in the order threads, CPU,
            // memory. For example, if the thread rates are empty and the CPU rates are {30},
            // SAMPLING_RATE becomes 30. If all three are empty, SAMPLING_RATE is left unchanged.
            setLong(SAMPLING_RATE, params.getNumThreadsSamplingRate(0));  
         } else if (params.getPercentageCPUSamplingRates().length > 0) {
            setLong(SAMPLING_RATE, params.getPercentageCPUSamplingRate(0));  
         } else if (params.getPercentageMemorySamplingRates().length > 0) {
            setLong(SAMPLING_RATE, params.getPercentageMemorySamplingRate(0));  
         };
   
         // These three calls tolerate a params object with no entry at index 0; see the setters
         // below.
         setNThreadsMonitorActive(params);
         setPercentageCPUMonitorActive(params);
         setPercentageMemoryMonitorActive(params);
      }
      if (constr != null) {
         // Each call takes only element 0 of its array and skips null, empty or default values.
         setNThreadsConstraints(constr.getNThreadsConstraints());
         setPercentageCPUConstraints(constr.getPercentageCPUConstraints());
         setPercentageMemoryConstraints(constr.getPercentageMemoryConstraints());
      }
      // The six process priorities are copied whenever the list exists, even when params or
      // constraints are null.
      if (priorityList != null) {
         setInt(N_THREADS_RECOVERY, priorityList.getEP_NTHR_RECOVERY());
         setInt(N_THREADS_VIOLATION, priorityList.getEP_NTHR_UPPERVIOLATION());
         setInt(PERCENTAGE_CPU_RECOVERY, priorityList.getEP_PPCPU_RECOVERY());
         setInt(PERCENTAGE_CPU_VIOLATION, priorityList.getEP_PPCPU_UPPERVIOLATION());
         setInt(PERCENTAGE_MEM_RECOVERY, priorityList.getEP_PPM_RECOVERY());
         setInt(PERCENTAGE_MEM_VIOLATION, priorityList.getEP_PPM_UPPERVIOLATION());
      }
   }

   /**
    * Note that this modifies the passed arguments
    * @param task
    */
   public void populate(Task task) {
      // The three objects are changed in place; the same casts as in setData apply.
      populate((SystemMonitoringTaskParameters) task.getParameters(),
               (SystemMonitoringTaskConstraints) ((SystemMonitoringAbstractTask) task).getTaskConstraints(),
               task.getEventPriorityList());
   }

   public void populate(SystemMonitoringTaskParameters taskParameters, 
                        SystemMonitoringTaskConstraints taskConstraints, 
                        EventPriorityList priorityList) {
      
      // Nothing is written unless all three objects are non-null. Every property is written back,
      // including thresholds that setData skipped as default, so those receive whatever getInt
      // returns for a key that was never set.
      if ((taskConstraints != null) && ((taskParameters != null) & (priorityList != null))) {
         
         // memory
         taskConstraints.setPercentageMemoryUsedConstraint(getInt(MEMORY_USED_VALUE));
      
         taskConstraints.setSystemPercentageCPUConstraint(getInt(SYSTEM_CPU_VALUE));
      
         taskConstraints.setUserPercentageCPUConstraint(getInt(USER_CPU_VALUE));
      
         taskConstraints.setTotalPercentageCPUConstraint( getInt(TOTAL_CPU_VALUE));

         taskParameters.setPercentageMemoryUsedSamplingRate(getLong(MEMORY_USED_SAMPLING_RATE));
         taskParameters.setSystemPercentageCPUSamplingRate(getLong(SYSTEM_CPU_SAMPLING_RATE));
         taskParameters.setUserPercentageCPUSamplingRate(getLong(USER_CPU_SAMPLING_RATE));
         taskParameters.setTotalPercentageCPUSamplingRate(getLong(TOTAL_CPU_SAMPLING_RATE));

         taskParameters.setPercentageMemoryUsedMonitorActive(getBoolean(IS_MEMORY_USED_MONITOR_ACTIVE));
         taskParameters.setSystemPercentageCPUMonitorActive(getBoolean(IS_SYSTEM_CPU_MONITOR_ACTIVE));
         taskParameters.setUserPercentageCPUMonitorActive(getBoolean(IS_USER_CPU_MONITOR_ACTIVE));
         taskParameters.setTotalPercentageCPUMonitorActive(getBoolean(IS_TOTAL_CPU_MONITOR_ACTIVE));
         
         priorityList.setEP_PMU_UPPERVIOLATION(getInt(MEMORY_USED_VIOLATION));
         priorityList.setEP_PMU_RECOVERY(getInt(MEMORY_USED_RECOVERY));

         priorityList.setEP_SCPU_UPPERVIOLATION(getInt(SYSTEM_CPU_VIOLATION));
         priorityList.setEP_SCPU_RECOVERY(getInt(SYSTEM_CPU_RECOVERY));

         priorityList.setEP_UCPU_UPPERVIOLATION(getInt(USER_CPU_VIOLATION));
         priorityList.setEP_UCPU_RECOVERY(getInt(USER_CPU_RECOVERY));

         priorityList.setEP_TCPU_UPPERVIOLATION(getInt(TOTAL_CPU_VIOLATION));
         priorityList.setEP_TCPU_RECOVERY(getInt(TOTAL_CPU_RECOVERY));

         // getProcessNames always builds a one-element array, so only one process name is ever
         // stored.
         taskParameters.setProcessNames(getProcessNames());
         if (taskParameters.getProcessNames() != null) {
            // The one shared SAMPLING_RATE is written to index 0 of all three process rate arrays.
            // For example, 60 gives thread, CPU and memory rates of 60 at index 0.
            taskParameters.setNumThreadsSamplingRate(0, getLong(SAMPLING_RATE));
            taskParameters.setPercentageCPUSamplingRate(0, getLong(SAMPLING_RATE));
            taskParameters.setPercentageMemorySamplingRate(0, getLong(SAMPLING_RATE));
            
            taskParameters.setNumThreadsMonitorActive(0, getBoolean(IS_N_THREADS_MONITOR_ACTIVE));
            taskParameters.setPercentageCPUMonitorActive(0, getBoolean(IS_PERCENTAGE_CPU_MONITOR_ACTIVE));
            taskParameters.setPercentageMemoryMonitorActive(0, getBoolean(IS_PERCENTAGE_MEM_MONITOR_ACTIVE));

         }
         // Only one process worth of thresholds is stored.
         taskConstraints.setNThreadsConstraints(getNThreadsConstraints());
         // Each getter wraps the single stored threshold in a new one-element array.
         taskConstraints.setPercentageCPUConstraints(getPercentageCPUConstraints());
         taskConstraints.setPercentageMemoryConstraints(getPercentageMemoryConstraints());

         // The process priorities go back under the same priority-list fields that setData read
         // them from.
         priorityList.setEP_NTHR_RECOVERY(getInt(N_THREADS_RECOVERY));
         priorityList.setEP_NTHR_UPPERVIOLATION(getInt(N_THREADS_VIOLATION));
         priorityList.setEP_PPCPU_RECOVERY(getInt(PERCENTAGE_CPU_RECOVERY));
         priorityList.setEP_PPCPU_UPPERVIOLATION(getInt(PERCENTAGE_CPU_VIOLATION));
         priorityList.setEP_PPM_RECOVERY(getInt(PERCENTAGE_MEM_RECOVERY));
         priorityList.setEP_PPM_UPPERVIOLATION(getInt(PERCENTAGE_MEM_VIOLATION));
           

      };
   }

   public Map getValidators() {
      // Returns the shared static map itself, so any change made through it is seen by every
      // instance.
      return validatorMap;
   }

   public Map getErrorMessages() {
      return errorKeysMap;
   }

   public void setNThreadsMonitorActive(SystemMonitoringTaskParameters params) {
      try{
         // An ArrayIndexOutOfBoundsException from reading index 0 is swallowed, leaving the flag
         // at its current value; the two setters below do the same.
         setBoolean(IS_N_THREADS_MONITOR_ACTIVE, params.isNumThreadsMonitorActive(0));
      } catch(ArrayIndexOutOfBoundsException aie){}
   }

   public void setPercentageCPUMonitorActive(SystemMonitoringTaskParameters params) {
      try{
         setBoolean(IS_PERCENTAGE_CPU_MONITOR_ACTIVE, params.isPercentageCPUMonitorActive(0));
      } catch(ArrayIndexOutOfBoundsException aie){}
   }

   public void setPercentageMemoryMonitorActive(SystemMonitoringTaskParameters params) {
      try{
         setBoolean(IS_PERCENTAGE_MEM_MONITOR_ACTIVE, params.isPercentageMemoryMonitorActive(0));
      } catch(ArrayIndexOutOfBoundsException aie){}
   }

   /**
    * Returns a one-element array holding PROCESS_NAME, cut at the first ".exe" it contains. For
    * example, "java.exe" gives "java" and "a.exe.log" gives "a". If ".exe" is at index 0, as in
    * ".exe", the name is kept whole; a name without ".exe" is returned unchanged.
    */
   public String []getProcessNames() {
      String [] s = new String[1];
      String processName = getString(PROCESS_NAME);      
      int index = processName.indexOf(".exe");
      if (index != -1) {
         if (index != 0) { 
            processName = processName.substring(0, index);
         }
      }
      s[0] = processName;
      return s;
   }

   /**
    * Stores only the first name. A null or empty array leaves PROCESS_NAME as it was.
    */
   public void setProcessNames(String [] s) {
      if (s != null) {
         if (s.length > 0) {
            setString(PROCESS_NAME, s[0]);
         }
      }
   }


  /**
   * Only n[0] is used, and it is stored only when it is not a default constraint. For example,
   * {50, 80} sets N_THREADS to 50, while null, {} or a default value leave it unchanged.
   */
  public void setNThreadsConstraints(int[] n) {
      if (n != null) {
         if (n.length > 0) {
            if (!isDefaultConstraint(n[0])) {
               setInt(N_THREADS, n[0]);
            }
         }
      }
   }

   /**
    * Wraps the stored thread threshold in a fresh one-element array, so a value of 50 gives {50}.
    */
   public int[] getNThreadsConstraints() {
      int[] n = new int[1];
      n[0] = getInt(N_THREADS);
      return n;
   }

   /**
    * Same rule as setNThreadsConstraints, applied to the per-process CPU percentage.
    */
   public void setPercentageCPUConstraints(int[] n) {
      if (n != null) {
         if (n.length > 0) {
            if (!isDefaultConstraint(n[0])) {
               setInt(PERCENTAGE_CPU, n[0]);
            }
         }
      }
   }

   public int[] getPercentageCPUConstraints() {
      int[] n = new int[1];
      n[0] = getInt(PERCENTAGE_CPU);
      return n;
   }

   /**
    * Same rule as setNThreadsConstraints, applied to the per-process memory percentage.
    */
   public void setPercentageMemoryConstraints(int[] n) {
      if (n != null) {
         if (n.length > 0) {
            if (!isDefaultConstraint(n[0])) {
               setInt(PERCENTAGE_MEM, n[0]);
            }
         }
      }
   }

   public int[] getPercentageMemoryConstraints() {
      int[] n = new int[1];
      n[0] = getInt(PERCENTAGE_MEM);
      return n;
   }

   /**
    * True if any one of the seven active flags is set: the four system monitors and the three
    * process monitors. It is false only when all seven are false.
    */
   public boolean isAnyMonitorActive() {
      if (getBoolean(IS_MEMORY_USED_MONITOR_ACTIVE) || getBoolean(IS_SYSTEM_CPU_MONITOR_ACTIVE) || 
          getBoolean(IS_USER_CPU_MONITOR_ACTIVE) || getBoolean(IS_TOTAL_CPU_MONITOR_ACTIVE) ||
          getBoolean(IS_N_THREADS_MONITOR_ACTIVE) || getBoolean(IS_PERCENTAGE_CPU_MONITOR_ACTIVE) ||
          getBoolean(IS_PERCENTAGE_MEM_MONITOR_ACTIVE)) {
         return true;
      }
      else return false;
   }
   
}
