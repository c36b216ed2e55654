/*
 * Backs an editing form for monitoring up to ten UNIX filesystems by keeping every value as a
 * named field in the inherited parameter store. Per-filesystem keys are a prefix plus a slot index
 * from 0 to 9, and two static maps, filled once when the class loads, link each key to a validator
 * and to an error-message key. setData copies a task's parameters, constraints and event priority
 * list into those fields, and populate copies them back the other way. On the way back, monitors
 * of unnamed slots are switched off and each named slot gets the same sampling rate. Sampling
 * rates are kept once per monitor type and are read from the first filesystem when loading.
 */
package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskParameters;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.util.IntRangeWithDisallowedValuesValidator;
import com.syrerio.xtela.core.ui.util.LongRangeWithDisallowedValuesValidator;
import com.syrerio.xtela.core.ui.util.SomethingSetValidator;
import com.syrerio.xtela.core.ui.util.StringWithDisallowedCharactersValidator;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.wcm.ui.util.UniqueNameValidator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each per-filesystem key is a prefix constant with the slot digit appended. The numbered
 * constants are the same strings the loops build at run time, so map lookups by either form find
 * the same entry.
 */
public class EndpointMonitoringUNIXData extends EndpointMonitoringData {
  
  	// General task fields
    public static final String PERCENTAGE_FS_USED_SAMPLING_RATE = "PERCENTAGE_FS_USED_SAMPLING_RATE";
  	/**
  	 * The VIOLATION and RECOVERY fields hold event priority values that setData and populate
  	 * exchange with the EventPriorityList. The SAMPLING_RATE fields hold one rate shared by all
  	 * filesystems.
  	 */
  	public static final String PERCENTAGE_FS_USED_VIOLATION = "PERCENTAGE_FS_USED_VIOLATION";
  	public static final String PERCENTAGE_FS_USED_RECOVERY = "PERCENTAGE_FS_USED_RECOVERY";
  	public static final String MB_FS_USED_SAMPLING_RATE = "MB_FS_USED_SAMPLING_RATE";
  	public static final String MB_FS_USED_VIOLATION = "MB_FS_USED_VIOLATION";
  	public static final String MB_FS_USED_RECOVERY = "MB_FS_USED_RECOVERY";
  	public static final String INODES_FREE_SAMPLING_RATE = "INODES_FREE_SAMPLING_RATE";
  	public static final String INODES_FREE_VIOLATION = "INODES_FREE_VIOLATION";
  	public static final String INODES_FREE_RECOVERY = "INODES_FREE_RECOVERY";
  	public static final String PERCENTAGE_INODES_FREE_SAMPLING_RATE = "PERCENTAGE_INODES_FREE_SAMPLING_RATE";
  	public static final String PERCENTAGE_INODES_FREE_VIOLATION = "PERCENTAGE_INODES_FREE_VIOLATION";
  	public static final String PERCENTAGE_INODES_FREE_RECOVERY = "PERCENTAGE_INODES_FREE_RECOVERY";

  	// Individual monitor fields with index
    // Repeating fields - 10 times index suffix 0 to 9
    public static final String FS_NAME_ = "FS_NAME_";
    /**
     * The ten name slots are exactly the ones that getFSNames reads back, since it always builds a
     * ten-element array.
     */
    public static final String FS_NAME_0 = "FS_NAME_0";
    public static final String FS_NAME_1 = "FS_NAME_1";
    public static final String FS_NAME_2 = "FS_NAME_2";
    public static final String FS_NAME_3 = "FS_NAME_3";
    public static final String FS_NAME_4 = "FS_NAME_4";
    public static final String FS_NAME_5 = "FS_NAME_5";
    public static final String FS_NAME_6 = "FS_NAME_6";
    public static final String FS_NAME_7 = "FS_NAME_7";
    public static final String FS_NAME_8 = "FS_NAME_8";
    public static final String FS_NAME_9 = "FS_NAME_9";
    
    /**
     * Active flags, per slot. populate reads them with the prefix plus the index, and the four
     * setXxxMonitorActive methods write them the same way.
     */
    public static final String IS_PERCENTAGE_FS_USED_MONITOR_ACTIVE_ = "IS_PERCENTAGE_FS_USED_MONITOR_ACTIVE_";
    public static final String IS_PERCENTAGE_FS_USED_MONITOR_ACTIVE_0 = "IS_PERCENTAGE_FS_USED_MONITOR_ACTIVE_0";
    public static final String IS_PERCENTAGE_FS_USED_MONITOR_ACTIVE_1 = "IS_PERCENTAGE_FS_USED_MONITOR_ACTIVE_1";
    public static final String IS_PERCENTAGE_FS_USED_MONITOR_ACTIVE_2 = "IS_PERCENTAGE_FS_USED_MONITOR_ACTIVE_2";
    public static final String IS_PERCENTAGE_FS_USED_MONITOR_ACTIVE_3 = "IS_PERCENTAGE_FS_USED_MONITOR_ACTIVE_3";
    public static final String IS_PERCENTAGE_FS_USED_MONITOR_ACTIVE_4 = "IS_PERCENTAGE_FS_USED_MONITOR_ACTIVE_4";
    public static final String IS_PERCENTAGE_FS_USED_MONITOR_ACTIVE_5 = "IS_PERCENTAGE_FS_USED_MONITOR_ACTIVE_5";
    public static final String IS_PERCENTAGE_FS_USED_MONITOR_ACTIVE_6 = "IS_PERCENTAGE_FS_USED_MONITOR_ACTIVE_6";
    public static final String IS_PERCENTAGE_FS_USED_MONITOR_ACTIVE_7 = "IS_PERCENTAGE_FS_USED_MONITOR_ACTIVE_7";
    public static final String IS_PERCENTAGE_FS_USED_MONITOR_ACTIVE_8 = "IS_PERCENTAGE_FS_USED_MONITOR_ACTIVE_8";
    public static final String IS_PERCENTAGE_FS_USED_MONITOR_ACTIVE_9 = "IS_PERCENTAGE_FS_USED_MONITOR_ACTIVE_9";
    
    /**
     * Threshold for the percentage-used monitor, one per slot. Each has a non-zero percentage
     * validator and a shared error key.
     */
    public static final String PERCENTAGE_FS_USED_VALUE_ = "PERCENTAGE_FS_USED_VALUE_";
    public static final String PERCENTAGE_FS_USED_VALUE_0 = "PERCENTAGE_FS_USED_VALUE_0";
    public static final String PERCENTAGE_FS_USED_VALUE_1 = "PERCENTAGE_FS_USED_VALUE_1";	
    public static final String PERCENTAGE_FS_USED_VALUE_2 = "PERCENTAGE_FS_USED_VALUE_2";
    public static final String PERCENTAGE_FS_USED_VALUE_3 = "PERCENTAGE_FS_USED_VALUE_3";
    public static final String PERCENTAGE_FS_USED_VALUE_4 = "PERCENTAGE_FS_USED_VALUE_4";
    public static final String PERCENTAGE_FS_USED_VALUE_5 = "PERCENTAGE_FS_USED_VALUE_5";
    public static final String PERCENTAGE_FS_USED_VALUE_6 = "PERCENTAGE_FS_USED_VALUE_6";
    public static final String PERCENTAGE_FS_USED_VALUE_7 = "PERCENTAGE_FS_USED_VALUE_7";
    public static final String PERCENTAGE_FS_USED_VALUE_8 = "PERCENTAGE_FS_USED_VALUE_8";
    public static final String PERCENTAGE_FS_USED_VALUE_9 = "PERCENTAGE_FS_USED_VALUE_9";
    
    /**
     * Active flags for the MB-used monitor, per slot.
     */
    public static final String IS_MB_FS_USED_MONITOR_ACTIVE_ = "IS_MB_FS_USED_MONITOR_ACTIVE_";
    public static final String IS_MB_FS_USED_MONITOR_ACTIVE_0 = "IS_MB_FS_USED_MONITOR_ACTIVE_0";
    public static final String IS_MB_FS_USED_MONITOR_ACTIVE_1 = "IS_MB_FS_USED_MONITOR_ACTIVE_1";
    public static final String IS_MB_FS_USED_MONITOR_ACTIVE_2 = "IS_MB_FS_USED_MONITOR_ACTIVE_2";
    public static final String IS_MB_FS_USED_MONITOR_ACTIVE_3 = "IS_MB_FS_USED_MONITOR_ACTIVE_3";
    public static final String IS_MB_FS_USED_MONITOR_ACTIVE_4 = "IS_MB_FS_USED_MONITOR_ACTIVE_4";
    public static final String IS_MB_FS_USED_MONITOR_ACTIVE_5 = "IS_MB_FS_USED_MONITOR_ACTIVE_5";
    public static final String IS_MB_FS_USED_MONITOR_ACTIVE_6 = "IS_MB_FS_USED_MONITOR_ACTIVE_6";
    public static final String IS_MB_FS_USED_MONITOR_ACTIVE_7 = "IS_MB_FS_USED_MONITOR_ACTIVE_7";
    public static final String IS_MB_FS_USED_MONITOR_ACTIVE_8 = "IS_MB_FS_USED_MONITOR_ACTIVE_8";
    public static final String IS_MB_FS_USED_MONITOR_ACTIVE_9 = "IS_MB_FS_USED_MONITOR_ACTIVE_9";
    
    /**
     * Threshold for the MB-used monitor, one per slot. It is validated as a long in the static
     * block.
     */
    public static final String MB_FS_USED_VALUE_ = "MB_FS_USED_VALUE_";
    public static final String MB_FS_USED_VALUE_0 = "MB_FS_USED_VALUE_0";
    public static final String MB_FS_USED_VALUE_1 = "MB_FS_USED_VALUE_1";
    public static final String MB_FS_USED_VALUE_2 = "MB_FS_USED_VALUE_2";
    public static final String MB_FS_USED_VALUE_3 = "MB_FS_USED_VALUE_3";
    public static final String MB_FS_USED_VALUE_4 = "MB_FS_USED_VALUE_4";
    public static final String MB_FS_USED_VALUE_5 = "MB_FS_USED_VALUE_5";
    public static final String MB_FS_USED_VALUE_6 = "MB_FS_USED_VALUE_6";
    public static final String MB_FS_USED_VALUE_7 = "MB_FS_USED_VALUE_7";
    public static final String MB_FS_USED_VALUE_8 = "MB_FS_USED_VALUE_8";
    public static final String MB_FS_USED_VALUE_9 = "MB_FS_USED_VALUE_9";

    /**
     * Active flags for the inodes-free monitor, per slot.
     */
    public static final String IS_INODES_FREE_MONITOR_ACTIVE_ = "IS_INODES_FREE_MONITOR_ACTIVE_";
    public static final String IS_INODES_FREE_MONITOR_ACTIVE_0 = "IS_INODES_FREE_MONITOR_ACTIVE_0";
    public static final String IS_INODES_FREE_MONITOR_ACTIVE_1 = "IS_INODES_FREE_MONITOR_ACTIVE_1";
    public static final String IS_INODES_FREE_MONITOR_ACTIVE_2 = "IS_INODES_FREE_MONITOR_ACTIVE_2";
    public static final String IS_INODES_FREE_MONITOR_ACTIVE_3 = "IS_INODES_FREE_MONITOR_ACTIVE_3";
    public static final String IS_INODES_FREE_MONITOR_ACTIVE_4 = "IS_INODES_FREE_MONITOR_ACTIVE_4";
    public static final String IS_INODES_FREE_MONITOR_ACTIVE_5 = "IS_INODES_FREE_MONITOR_ACTIVE_5";
    public static final String IS_INODES_FREE_MONITOR_ACTIVE_6 = "IS_INODES_FREE_MONITOR_ACTIVE_6";
    public static final String IS_INODES_FREE_MONITOR_ACTIVE_7 = "IS_INODES_FREE_MONITOR_ACTIVE_7";
    public static final String IS_INODES_FREE_MONITOR_ACTIVE_8 = "IS_INODES_FREE_MONITOR_ACTIVE_8";
    public static final String IS_INODES_FREE_MONITOR_ACTIVE_9 = "IS_INODES_FREE_MONITOR_ACTIVE_9";

    /**
     * Threshold for the inodes-free monitor, one per slot. It is validated with the same long
     * validator as the MB values.
     */
    public static final String INODES_FREE_VALUE_ = "INODES_FREE_VALUE_";
    public static final String INODES_FREE_VALUE_0 = "INODES_FREE_VALUE_0";
    public static final String INODES_FREE_VALUE_1 = "INODES_FREE_VALUE_1";
    public static final String INODES_FREE_VALUE_2 = "INODES_FREE_VALUE_2";
    public static final String INODES_FREE_VALUE_3 = "INODES_FREE_VALUE_3";
    public static final String INODES_FREE_VALUE_4 = "INODES_FREE_VALUE_4";
    public static final String INODES_FREE_VALUE_5 = "INODES_FREE_VALUE_5";
    public static final String INODES_FREE_VALUE_6 = "INODES_FREE_VALUE_6";
    public static final String INODES_FREE_VALUE_7 = "INODES_FREE_VALUE_7";
    public static final String INODES_FREE_VALUE_8 = "INODES_FREE_VALUE_8";
    public static final String INODES_FREE_VALUE_9 = "INODES_FREE_VALUE_9";
    
    /**
     * Active flags for the percentage-inodes-free monitor, per slot.
     */
    public static final String IS_PERCENTAGE_INODES_FREE_MONITOR_ACTIVE_ = "IS_PERCENTAGE_INODES_FREE_MONITOR_ACTIVE_";
    public static final String IS_PERCENTAGE_INODES_FREE_MONITOR_ACTIVE_0 = "IS_PERCENTAGE_INODES_FREE_MONITOR_ACTIVE_0";
    public static final String IS_PERCENTAGE_INODES_FREE_MONITOR_ACTIVE_1 = "IS_PERCENTAGE_INODES_FREE_MONITOR_ACTIVE_1";
    public static final String IS_PERCENTAGE_INODES_FREE_MONITOR_ACTIVE_2 = "IS_PERCENTAGE_INODES_FREE_MONITOR_ACTIVE_2";
    public static final String IS_PERCENTAGE_INODES_FREE_MONITOR_ACTIVE_3 = "IS_PERCENTAGE_INODES_FREE_MONITOR_ACTIVE_3";
    public static final String IS_PERCENTAGE_INODES_FREE_MONITOR_ACTIVE_4 = "IS_PERCENTAGE_INODES_FREE_MONITOR_ACTIVE_4";
    public static final String IS_PERCENTAGE_INODES_FREE_MONITOR_ACTIVE_5 = "IS_PERCENTAGE_INODES_FREE_MONITOR_ACTIVE_5";
    public static final String IS_PERCENTAGE_INODES_FREE_MONITOR_ACTIVE_6 = "IS_PERCENTAGE_INODES_FREE_MONITOR_ACTIVE_6";
    public static final String IS_PERCENTAGE_INODES_FREE_MONITOR_ACTIVE_7 = "IS_PERCENTAGE_INODES_FREE_MONITOR_ACTIVE_7";
    public static final String IS_PERCENTAGE_INODES_FREE_MONITOR_ACTIVE_8 = "IS_PERCENTAGE_INODES_FREE_MONITOR_ACTIVE_8";
    public static final String IS_PERCENTAGE_INODES_FREE_MONITOR_ACTIVE_9 = "IS_PERCENTAGE_INODES_FREE_MONITOR_ACTIVE_9";

    /**
     * Threshold for the percentage-inodes-free monitor, one per slot. It is validated with the
     * same percentage validator as the percentage-used values.
     */
    public static final String PERCENTAGE_INODES_FREE_VALUE_ = "PERCENTAGE_INODES_FREE_VALUE_";
    public static final String PERCENTAGE_INODES_FREE_VALUE_0 = "PERCENTAGE_INODES_FREE_VALUE_0";
    public static final String PERCENTAGE_INODES_FREE_VALUE_1 = "PERCENTAGE_INODES_FREE_VALUE_1";
    public static final String PERCENTAGE_INODES_FREE_VALUE_2 = "PERCENTAGE_INODES_FREE_VALUE_2";
    public static final String PERCENTAGE_INODES_FREE_VALUE_3 = "PERCENTAGE_INODES_FREE_VALUE_3";
    public static final String PERCENTAGE_INODES_FREE_VALUE_4 = "PERCENTAGE_INODES_FREE_VALUE_4";
    public static final String PERCENTAGE_INODES_FREE_VALUE_5 = "PERCENTAGE_INODES_FREE_VALUE_5";
    public static final String PERCENTAGE_INODES_FREE_VALUE_6 = "PERCENTAGE_INODES_FREE_VALUE_6";
    public static final String PERCENTAGE_INODES_FREE_VALUE_7 = "PERCENTAGE_INODES_FREE_VALUE_7";
    public static final String PERCENTAGE_INODES_FREE_VALUE_8 = "PERCENTAGE_INODES_FREE_VALUE_8";
    public static final String PERCENTAGE_INODES_FREE_VALUE_9 = "PERCENTAGE_INODES_FREE_VALUE_9";

    /**
     * Maps a field key to its validator object and is returned by getValidators. Being static, one
     * map serves every instance. The sampling-rate, violation, recovery and active-flag keys have
     * no entry in it.
     */
    private static final Map validatorMap = new HashMap();
    /**
     * Maps a field key to an error-message key and is returned by getErrorMessages. It is shared
     * by every instance, just like validatorMap.
     */
    private static final Map errorKeysMap = new HashMap();
	


   
  /*
   * List of keys for each monitor on a filesystem.
   * The arguments are: percentageFSUsedMonitorActive[] percentageFSUsedConstraintValue[] MBFSUsedMonitorActive[] MBFSUsedConstraintValue[] INodesFreeMonitorActive[] INodesFreeConstraintValue[] percentageINodesFreeMonitorActive[] percentageINodesFreeConstraintValue[]
   * So this list for a filesystem would look like e.g.:
   * for i = 2
   * IS_PERCENTAGE_FS_USED_MONITOR_ACTIVE_2, PERCENTAGE_FS_USED_VALUE_2, IS_MB_FS_USED_MONITOR_ACTIVE_2, MB_FS_USED_VALUE_2, IS_INODES_FREE_MONITOR_ACTIVE_2, INODES_FREE_VALUE_2, IS_PERCENTAGE_INODES_FREE_MONITOR_ACTIVE_2, PERCENTAGE_INODES_FREE_VALUE_2
   */
  private static List unixList(int i) 
  {
    // Plain string concatenation builds the keys, so i = 7 gives
    // "IS_PERCENTAGE_FS_USED_MONITOR_ACTIVE_7", equal to the matching constant. Nothing checks the
    // range of i, and the static block only passes 0 to 9.
    String percentageFSUsedMonitorActive = EndpointMonitoringUNIXData.IS_PERCENTAGE_FS_USED_MONITOR_ACTIVE_ + i;
    String percentageFSUsedConstraintValue = EndpointMonitoringUNIXData.PERCENTAGE_FS_USED_VALUE_ + i;
    String MBFSUsedMonitorActive = EndpointMonitoringUNIXData.IS_MB_FS_USED_MONITOR_ACTIVE_ + i;
    String MBFSUsedConstraintValue = EndpointMonitoringUNIXData.MB_FS_USED_VALUE_ + i;
    String INodesFreeMonitorActive = EndpointMonitoringUNIXData.IS_INODES_FREE_MONITOR_ACTIVE_ + i;
    String INodesFreeConstraintValue = EndpointMonitoringUNIXData.INODES_FREE_VALUE_ + i;
    String percentageINodesFreeMonitorActive = EndpointMonitoringUNIXData.IS_PERCENTAGE_INODES_FREE_MONITOR_ACTIVE_ + i;
    String percentageINodesFreeConstraintValue = EndpointMonitoringUNIXData.PERCENTAGE_INODES_FREE_VALUE_ + i;
    
    // Arrays.asList returns a fixed-size list backed by the new array, so calling add or remove on
    // it throws UnsupportedOperationException.
    return Arrays.asList(new String[] {percentageFSUsedMonitorActive, percentageFSUsedConstraintValue, MBFSUsedMonitorActive, MBFSUsedConstraintValue, INodesFreeMonitorActive, INodesFreeConstraintValue, percentageINodesFreeMonitorActive, percentageINodesFreeConstraintValue} );
  }


	/**
	   Valid file name 
	  UNIX: any characters except <space> * : ; ~ ` ' " 
	*/
    public final static char[] invalidUNIXFSChars = new char[] {' ', '*', ':', ';', '~','`','\'','"'};
    /**
     * This must be declared before the static block. Static initializers run in source order, so
     * if it came later the block would pass null to every SomethingSetValidator. The same holds
     * for validatorMap and errorKeysMap.
     */
    public static final StringWithDisallowedCharactersValidator UNIX_FS_NAME_VALIDATOR =
      new StringWithDisallowedCharactersValidator(invalidUNIXFSChars);
    
    
    static {
        // Add validators for each field
        validatorMap.put( FS_NAME_, new UniqueNameValidator(10));        	
        // Each name slot gets its own SomethingSetValidator, built from that slot's eight monitor
        // keys from unixList together with the single shared character validator. The bare
        // FS_NAME_ prefix above instead maps to a UniqueNameValidator sized for ten names.
        validatorMap.put( FS_NAME_0, new SomethingSetValidator(unixList(0), UNIX_FS_NAME_VALIDATOR));
        validatorMap.put( FS_NAME_1, new SomethingSetValidator(unixList(1), UNIX_FS_NAME_VALIDATOR));
        validatorMap.put( FS_NAME_2, new SomethingSetValidator(unixList(2), UNIX_FS_NAME_VALIDATOR));
        validatorMap.put( FS_NAME_3, new SomethingSetValidator(unixList(3), UNIX_FS_NAME_VALIDATOR));
        validatorMap.put( FS_NAME_4, new SomethingSetValidator(unixList(4), UNIX_FS_NAME_VALIDATOR));
        validatorMap.put( FS_NAME_5, new SomethingSetValidator(unixList(5), UNIX_FS_NAME_VALIDATOR));
        validatorMap.put( FS_NAME_6, new SomethingSetValidator(unixList(6), UNIX_FS_NAME_VALIDATOR));
        validatorMap.put( FS_NAME_7, new SomethingSetValidator(unixList(7), UNIX_FS_NAME_VALIDATOR));
        validatorMap.put( FS_NAME_8, new SomethingSetValidator(unixList(8), UNIX_FS_NAME_VALIDATOR));
        validatorMap.put( FS_NAME_9, new SomethingSetValidator(unixList(9), UNIX_FS_NAME_VALIDATOR));        

        // One shared percentage validator instance is registered under all ten percentage-used
        // keys. Changing the rule for a single slot would need a separate instance.
        validatorMap.put( PERCENTAGE_FS_USED_VALUE_0, IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);
        validatorMap.put( PERCENTAGE_FS_USED_VALUE_1, IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);
        validatorMap.put( PERCENTAGE_FS_USED_VALUE_2, IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);
        validatorMap.put( PERCENTAGE_FS_USED_VALUE_3, IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);
        validatorMap.put( PERCENTAGE_FS_USED_VALUE_4, IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);
        validatorMap.put( PERCENTAGE_FS_USED_VALUE_5, IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);
        validatorMap.put( PERCENTAGE_FS_USED_VALUE_6, IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);
        validatorMap.put( PERCENTAGE_FS_USED_VALUE_7, IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);
        validatorMap.put( PERCENTAGE_FS_USED_VALUE_8, IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);
        validatorMap.put( PERCENTAGE_FS_USED_VALUE_9, IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);
        

        // The MB-used thresholds use the shared non-zero long validator. The inode-count
        // thresholds below reuse the same one.
        validatorMap.put( MB_FS_USED_VALUE_0, LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
        validatorMap.put( MB_FS_USED_VALUE_1, LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
        validatorMap.put( MB_FS_USED_VALUE_2, LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
        validatorMap.put( MB_FS_USED_VALUE_3, LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
        validatorMap.put( MB_FS_USED_VALUE_4, LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
        validatorMap.put( MB_FS_USED_VALUE_5, LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
        validatorMap.put( MB_FS_USED_VALUE_6, LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
        validatorMap.put( MB_FS_USED_VALUE_7, LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
        validatorMap.put( MB_FS_USED_VALUE_8, LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
        validatorMap.put( MB_FS_USED_VALUE_9, LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);


        // Inode-count thresholds reuse the long validator of the MB fields, so both follow the
        // same range and non-zero rule.
        validatorMap.put( INODES_FREE_VALUE_0, LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
        validatorMap.put( INODES_FREE_VALUE_1, LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
        validatorMap.put( INODES_FREE_VALUE_2, LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
        validatorMap.put( INODES_FREE_VALUE_3, LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
        validatorMap.put( INODES_FREE_VALUE_4, LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
        validatorMap.put( INODES_FREE_VALUE_5, LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
        validatorMap.put( INODES_FREE_VALUE_6, LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
        validatorMap.put( INODES_FREE_VALUE_7, LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
        validatorMap.put( INODES_FREE_VALUE_8, LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
        validatorMap.put( INODES_FREE_VALUE_9, LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);

        // Percentage-inodes-free thresholds reuse the same percentage validator as
        // percentage-used.
        validatorMap.put( PERCENTAGE_INODES_FREE_VALUE_0, IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);
        validatorMap.put( PERCENTAGE_INODES_FREE_VALUE_1, IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);
        validatorMap.put( PERCENTAGE_INODES_FREE_VALUE_2, IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);
        validatorMap.put( PERCENTAGE_INODES_FREE_VALUE_3, IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);
        validatorMap.put( PERCENTAGE_INODES_FREE_VALUE_4, IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);
        validatorMap.put( PERCENTAGE_INODES_FREE_VALUE_5, IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);
        validatorMap.put( PERCENTAGE_INODES_FREE_VALUE_6, IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);
        validatorMap.put( PERCENTAGE_INODES_FREE_VALUE_7, IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);
        validatorMap.put( PERCENTAGE_INODES_FREE_VALUE_8, IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);
        validatorMap.put( PERCENTAGE_INODES_FREE_VALUE_9, IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);


      
        // Add error messages
        // Name of the filesystem 
        errorKeysMap.put( FS_NAME_,"BWCU09055I");
        // All ten slot name fields share a single error key. The bare FS_NAME_ prefix, which
        // carries the uniqueness validator, has its own separate key above.
        errorKeysMap.put( FS_NAME_0,  "BWCUO9042I");
        errorKeysMap.put( FS_NAME_1,  "BWCUO9042I");
        errorKeysMap.put( FS_NAME_2,  "BWCUO9042I");
        errorKeysMap.put( FS_NAME_3,  "BWCUO9042I");
        errorKeysMap.put( FS_NAME_4,  "BWCUO9042I");
        errorKeysMap.put( FS_NAME_5,  "BWCUO9042I");
        errorKeysMap.put( FS_NAME_6,  "BWCUO9042I");
        errorKeysMap.put( FS_NAME_7,  "BWCUO9042I");
        errorKeysMap.put( FS_NAME_8,  "BWCUO9042I");
        errorKeysMap.put( FS_NAME_9,  "BWCUO9042I");

        
        // Each threshold group shares one error key across its ten slots, matching the way
        // validators are shared in each group.
        errorKeysMap.put( PERCENTAGE_FS_USED_VALUE_0,"BWCU09049I");
        errorKeysMap.put( PERCENTAGE_FS_USED_VALUE_1,"BWCU09049I");
        errorKeysMap.put( PERCENTAGE_FS_USED_VALUE_2,"BWCU09049I");
        errorKeysMap.put( PERCENTAGE_FS_USED_VALUE_3,"BWCU09049I");
        errorKeysMap.put( PERCENTAGE_FS_USED_VALUE_4,"BWCU09049I");
        errorKeysMap.put( PERCENTAGE_FS_USED_VALUE_5,"BWCU09049I");
        errorKeysMap.put( PERCENTAGE_FS_USED_VALUE_6,"BWCU09049I");
        errorKeysMap.put( PERCENTAGE_FS_USED_VALUE_7,"BWCU09049I");
        errorKeysMap.put( PERCENTAGE_FS_USED_VALUE_8,"BWCU09049I");
        errorKeysMap.put( PERCENTAGE_FS_USED_VALUE_9,"BWCU09049I");

        // Error key shared by all ten MB-used threshold fields.
        errorKeysMap.put( MB_FS_USED_VALUE_0,"BWCUO9010I");
        errorKeysMap.put( MB_FS_USED_VALUE_1,"BWCUO9010I");
        errorKeysMap.put( MB_FS_USED_VALUE_2,"BWCUO9010I");
        errorKeysMap.put( MB_FS_USED_VALUE_3,"BWCUO9010I");
        errorKeysMap.put( MB_FS_USED_VALUE_4,"BWCUO9010I");
        errorKeysMap.put( MB_FS_USED_VALUE_5,"BWCUO9010I");
        errorKeysMap.put( MB_FS_USED_VALUE_6,"BWCUO9010I");
        errorKeysMap.put( MB_FS_USED_VALUE_7,"BWCUO9010I");
        errorKeysMap.put( MB_FS_USED_VALUE_8,"BWCUO9010I");
        errorKeysMap.put( MB_FS_USED_VALUE_9,"BWCUO9010I");


        // Error key shared by all ten inode-count threshold fields.
        errorKeysMap.put( INODES_FREE_VALUE_0,"BWCUO9011I");
        errorKeysMap.put( INODES_FREE_VALUE_1,"BWCUO9011I");
        errorKeysMap.put( INODES_FREE_VALUE_2,"BWCUO9011I");
        errorKeysMap.put( INODES_FREE_VALUE_3,"BWCUO9011I");
        errorKeysMap.put( INODES_FREE_VALUE_4,"BWCUO9011I");
        errorKeysMap.put( INODES_FREE_VALUE_5,"BWCUO9011I");
        errorKeysMap.put( INODES_FREE_VALUE_6,"BWCUO9011I");
        errorKeysMap.put( INODES_FREE_VALUE_7,"BWCUO9011I");
        errorKeysMap.put( INODES_FREE_VALUE_8,"BWCUO9011I");
        errorKeysMap.put( INODES_FREE_VALUE_9,"BWCUO9011I");

        // Error key shared by all ten percentage-inodes-free threshold fields.
        errorKeysMap.put( PERCENTAGE_INODES_FREE_VALUE_0,"BWCU09050I");
        errorKeysMap.put( PERCENTAGE_INODES_FREE_VALUE_1,"BWCU09050I");
        errorKeysMap.put( PERCENTAGE_INODES_FREE_VALUE_2,"BWCU09050I");
        errorKeysMap.put( PERCENTAGE_INODES_FREE_VALUE_3,"BWCU09050I");
        errorKeysMap.put( PERCENTAGE_INODES_FREE_VALUE_4,"BWCU09050I");
        errorKeysMap.put( PERCENTAGE_INODES_FREE_VALUE_5,"BWCU09050I");
        errorKeysMap.put( PERCENTAGE_INODES_FREE_VALUE_6,"BWCU09050I");
        errorKeysMap.put( PERCENTAGE_INODES_FREE_VALUE_7,"BWCU09050I");
        errorKeysMap.put( PERCENTAGE_INODES_FREE_VALUE_8,"BWCU09050I");
        errorKeysMap.put( PERCENTAGE_INODES_FREE_VALUE_9,"BWCU09050I");


    }
    
    /**
     * Only the error state is reset here. The field values are loaded afterwards through setData.
     */
    public EndpointMonitoringUNIXData() {
        clearErrorKeys(); // This method comes from the superclass UIParameters
    }
 
   
    
    /** 
     * Set the filesystem monitoring field details from the task.
     */
    public void setData(Task task) {
        // Casts the task, its parameters and its constraints to the system-monitoring types, then
        // delegates to the three-argument overload. A task of any other type makes a cast throw
        // ClassCastException.
        setData( (SystemMonitoringTaskParameters) task.getParameters(), (SystemMonitoringTaskConstraints) ((SystemMonitoringAbstractTask) task).getTaskConstraints(), task.getEventPriorityList());
    }
    
    /**
     * Set the filesystem monitoring field details from the parameters.
     * @param parms SystemMonitoringTaskParameters to use.
     * @param constraints SystemMonitoringTaskConstraints to use.
     * @param epList EventPriorityList to use.
     */
    public void setData(SystemMonitoringTaskParameters parms, SystemMonitoringTaskConstraints constraints, EventPriorityList epList) {
        // If any of the three sources is null, the call does nothing and every field keeps its
        // current value.
        if ((parms != null) && (constraints != null) && (epList != null)) {
            
            // Populate from the task
            setFSNames(parms.getFSNames());
            // The task stores a sampling rate per filesystem, while the form holds one per monitor
            // type, so the form takes it from slot 0. With no filesystems the rate fields are left
            // unchanged. populate later writes this one value back to every named slot.
            if ( parms.getFSNames().length > 0 ) {
            	setLong( PERCENTAGE_FS_USED_SAMPLING_RATE, parms.getPercentageFSUsedRate(0)); // Set from inside first filesystem
            	setLong( MB_FS_USED_SAMPLING_RATE, parms.getMBFSUsedRate(0)); // Set from inside first filesystem
            	setLong( INODES_FREE_SAMPLING_RATE, parms.getINodesFSFreeRate(0)); // Set from inside first filesystem
            	setLong( PERCENTAGE_INODES_FREE_SAMPLING_RATE, parms.getPercentageINodesFSFreeRate(0)); // Set from inside first filesystem
            }
            // The VIOLATION fields take the upper-violation priority for the two "used" monitors
            // and the lower-violation priority for the two "free" monitors.
            setInt( PERCENTAGE_FS_USED_VIOLATION, epList.getEP_PFSU_UPPERVIOLATION() );
            setInt( PERCENTAGE_FS_USED_RECOVERY, epList.getEP_PFSU_RECOVERY() );
            setInt( MB_FS_USED_VIOLATION, epList.getEP_MFSU_UPPERVIOLATION() );
            setInt( MB_FS_USED_RECOVERY, epList.getEP_MFSU_RECOVERY() );
            setInt( INODES_FREE_VIOLATION, epList.getEP_IFSF_LOWERVIOLATION() );
            setInt( INODES_FREE_RECOVERY, epList.getEP_IFSF_RECOVERY() );
            setInt( PERCENTAGE_INODES_FREE_VIOLATION, epList.getEP_PIFSF_LOWERVIOLATION() );
            setInt( PERCENTAGE_INODES_FREE_RECOVERY, epList.getEP_PIFSF_RECOVERY() ) ;
            // The active flags are copied only for as many slots as parms reports names for. Slots
            // beyond that keep their previous flags.
            setPercentageFSUsedMonitorActive(parms);
            setMBFSUsedMonitorActive(parms);
            setINodesFreeMonitorActive(parms);
            setPercentageINodesFreeMonitorActive(parms);
            
            // The constraint arrays are copied slot by slot, but the setters skip values that
            // isDefaultConstraint accepts. Those slots keep whatever the form already held.
            setFSPercentageUsedConstraints(constraints.getFSPercentageUsedConstraints());
            setFSMBUsedConstraints(constraints.getFSMBUsedConstraints());
            setFSINodesFreeConstraints(constraints.getFSINodesFreeConstraints());
            setFSPercentageINodesFreeConstraints(constraints.getFSPercentageINodesFreeConstraints());
        }
    }
    
    /**
     * Populate the task info from the UIParameter.
     */
    public void populate(Task task) {
        // Mirror of setData(Task): it uses the same casts and the same ClassCastException risk,
        // and delegates to the three-argument populate.
        populate( (SystemMonitoringTaskParameters) task.getParameters(), (SystemMonitoringTaskConstraints) ((SystemMonitoringAbstractTask) task).getTaskConstraints(), task.getEventPriorityList());
    }
    
    /**
     * Populate the SystemMonitoringTaskParameters from the UIParameter.
     * @param parms SystemMonitoringTaskParameters to populate.
     * @param constraints SystemMonitoringTaskConstraints to populate.
     * @param epList EventPriorityList to populate.
     */
    public void populate(SystemMonitoringTaskParameters parms, SystemMonitoringTaskConstraints constraints, EventPriorityList epList) {
    		
        // The copy runs only when all three targets are non-null. Otherwise the task is left
        // untouched.
        if ( (constraints != null) && ((parms != null) & (epList != null)) ) {
        	// Populate from the UI into the task
        	parms.setFSNames(getFSNames());
        	
        	// The names are read back from parms after being set, so the loop runs over whatever
        	// parms now reports. Because getFSNames always supplies ten entries, this is normally
        	// ten slots.
        	String [] check = parms.getFSNames();
        	// Filesystems without a name get all their monitors switched off
        	for( int i = 0; i < check.length; i++ ) {
        		// A slot with a null or empty name has all four monitors turned off, and its
        		// sampling rates are not written, so they keep their earlier values in parms.
        		if (  (check[i] == null) || (check[i].equals(""))  ) {
        			parms.setPercentageFSUsedMonitorActive(i, false);
        			parms.setMBFSUsedMonitorActive(i, false);
        			parms.setINodesFSFreeMonitorActive(i, false);
        			parms.setPercentageINodesFSFreeMonitorActive(i, false);
        		}
        		else {
        			// Just set the sampling rates - all have the same value
        			parms.setPercentageFSUsedRate(i, getLong( PERCENTAGE_FS_USED_SAMPLING_RATE )); 
        			// Each named slot gets the same four rates. For example, a form rate of 300
        			// for MB-used is written as setMBFSUsedRate(i, 300) for every named i.
        			parms.setMBFSUsedRate(i, getLong( MB_FS_USED_SAMPLING_RATE )); 
        			parms.setINodesFSFreeRate(i, getLong( INODES_FREE_SAMPLING_RATE )); 
        			parms.setPercentageINodesFSFreeRate(i, getLong( PERCENTAGE_INODES_FREE_SAMPLING_RATE )); 
        			
                	// The flag key is rebuilt from the prefix and index, so i = 3 reads
                	// "IS_PERCENTAGE_FS_USED_MONITOR_ACTIVE_3". Only named slots take the form's
                	// flags.
                	parms.setPercentageFSUsedMonitorActive(i, getBoolean( IS_PERCENTAGE_FS_USED_MONITOR_ACTIVE_ + i )); 
                	parms.setMBFSUsedMonitorActive(i, getBoolean( IS_MB_FS_USED_MONITOR_ACTIVE_ + i )); 
                	parms.setINodesFSFreeMonitorActive(i, getBoolean( IS_INODES_FREE_MONITOR_ACTIVE_ + i )); 
                	parms.setPercentageINodesFSFreeMonitorActive(i, getBoolean( IS_PERCENTAGE_INODES_FREE_MONITOR_ACTIVE_ + i )); 
        		}
        	}

        	// All ten constraint values per monitor are written back without condition, including
        	// those of unnamed slots whose monitors were just switched off.
        	constraints.setFSPercentageUsedConstraints(getFSPercentageUsedConstraints());
        	constraints.setFSMBUsedConstraints(getFSMBUsedConstraints());
        	constraints.setFSINodesFreeConstraints(getFSINodesFreeConstraints());
        	constraints.setFSPercentageINodesFreeConstraints(getFSPercentageINodesFreeConstraints());
        	
            // The eight event priorities go back under the same upper/lower violation pairing that
            // setData used when reading them.
            epList.setEP_PFSU_UPPERVIOLATION(getInt(PERCENTAGE_FS_USED_VIOLATION));
            epList.setEP_PFSU_RECOVERY(getInt(PERCENTAGE_FS_USED_RECOVERY));
            epList.setEP_MFSU_UPPERVIOLATION(getInt(MB_FS_USED_VIOLATION));
            epList.setEP_MFSU_RECOVERY(getInt(MB_FS_USED_RECOVERY));
            epList.setEP_IFSF_LOWERVIOLATION(getInt(INODES_FREE_VIOLATION));
            epList.setEP_IFSF_RECOVERY(getInt(INODES_FREE_RECOVERY));
            epList.setEP_PIFSF_LOWERVIOLATION(getInt(PERCENTAGE_INODES_FREE_VIOLATION));
            epList.setEP_PIFSF_RECOVERY(getInt(PERCENTAGE_INODES_FREE_RECOVERY));

        }
    }
    
    /**
     * Override these methods to provide validation keys and error messages
     */
    public Map getValidators(){ return validatorMap; }
    /**
     * Both getters hand out the static maps themselves rather than copies, so a change made
     * through either is seen by every instance.
     */
    public Map getErrorMessages(){ return errorKeysMap; }
    
	/**
	 * The loop is bounded by parms.getFSNames().length rather than by ten. A shorter array leaves
	 * the higher slots unchanged, and a null array throws NullPointerException.
	 */
	public void setPercentageFSUsedMonitorActive( SystemMonitoringTaskParameters parms )
	{
		for ( int i = 0; i < parms.getFSNames().length; i++) {
			setBoolean( IS_PERCENTAGE_FS_USED_MONITOR_ACTIVE_ + i, parms.isPercentageFSUsedMonitorActive(i));		
		}
	}
    
	/**
	 * Same slot-by-slot copy as above, for the MB-used active flags.
	 */
	public void setMBFSUsedMonitorActive( SystemMonitoringTaskParameters parms )
	{
		for ( int i = 0; i < parms.getFSNames().length; i++) {
			setBoolean( IS_MB_FS_USED_MONITOR_ACTIVE_ + i, parms.isMBFSUsedMonitorActive(i));		
		}
	}
    
	/**
	 * Same slot-by-slot copy, for the inodes-free active flags, reading
	 * isINodesFSFreeMonitorActive.
	 */
	public void setINodesFreeMonitorActive( SystemMonitoringTaskParameters parms )
	{
		for ( int i = 0; i < parms.getFSNames().length; i++) {
			setBoolean( IS_INODES_FREE_MONITOR_ACTIVE_ + i, parms.isINodesFSFreeMonitorActive(i));		
		}
	}
    
	/**
	 * Same slot-by-slot copy, for the percentage-inodes-free active flags.
	 */
	public void setPercentageINodesFreeMonitorActive( SystemMonitoringTaskParameters parms )
	{
		for ( int i = 0; i < parms.getFSNames().length; i++) {
			setBoolean( IS_PERCENTAGE_INODES_FREE_MONITOR_ACTIVE_ + i, parms.isPercentageINodesFSFreeMonitorActive(i));		
		}
	}
    
	
	/**
	 * Always returns exactly ten entries in slot order, one per FS_NAME_n key, whether or not a
	 * slot was ever set.
	 */
	public String [] getFSNames() {
		String [] names = new String[10]; // This is the number of filesystems we allow to be monitored in UI
		for ( int i = 0; i < names.length; i++ ) {
			names[i] = getString( FS_NAME_ + i );
		}
			return names;
	}
	
	/**
	 * Writes one FS_NAME_ key per array element. Fewer than ten names leaves the higher slots as
	 * they were, and an eleventh name would create FS_NAME_10, which has no validator or error
	 * key.
	 */
	public void setFSNames( String [] names ) {
		for ( int i = 0; i < names.length; i++ ) {
			setString( FS_NAME_ + i, names[i] );
		}
	}
	
	/**
	 * Always returns ten ints, slot i coming from "PERCENTAGE_FS_USED_VALUE_" + i.
	 */
	public int [] getFSPercentageUsedConstraints() {
		int [] values = new int[10]; // This is the number of filesystems we allow to be monitored in UI
		for ( int i = 0; i < values.length; i++ ) {
			values[i] = getInt( PERCENTAGE_FS_USED_VALUE_ + i );
		}
		return values;
	}
	
	/**
	 * Default values are skipped so the form keeps its current value. For example, with values
	 * {80, d, 90}, where d is a default, only slots 0 and 2 are set.
	 */
	public void setFSPercentageUsedConstraints( int [] values ) {
		for ( int i = 0; i < values.length; i++ ) {
			if ( !( isDefaultConstraint( values[i] ) ) ) {
				setInt( PERCENTAGE_FS_USED_VALUE_ + i , values[i] );
			}
		}
	}
	
	/**
	 * Returns ten ints read from the MB_FS_USED_VALUE_ slots through getInt.
	 */
	public int [] getFSMBUsedConstraints() {
		int [] values = new int[10]; // This is the number of filesystems we allow to be monitored in UI
		for ( int i = 0; i < values.length; i++ ) {
			values[i] = getInt( MB_FS_USED_VALUE_ + i );
		}
		return values;
	}
	
	/**
	 * Same skip-defaults rule as the percentage setter, applied to the MB-used slots.
	 */
	public void setFSMBUsedConstraints( int [] values ) {
		for ( int i = 0; i < values.length; i++ ) {
			if ( !( isDefaultConstraint( values[i] ) ) ) {
				setInt( MB_FS_USED_VALUE_ + i , values[i] );
			}
		}
	}
	
	/**
	 * Returns ten ints read from the INODES_FREE_VALUE_ slots.
	 */
	public int [] getFSINodesFreeConstraints() {
		int [] values = new int[10]; // This is the number of filesystems we allow to be monitored in UI
		for ( int i = 0; i < values.length; i++ ) {
			values[i] = getInt( INODES_FREE_VALUE_ + i );
		}
		return values;
	}
	
	/**
	 * Same skip-defaults rule, applied to the inode-count slots.
	 */
	public void setFSINodesFreeConstraints( int [] values ) {
		for ( int i = 0; i < values.length; i++ ) {
			if ( !( isDefaultConstraint( values[i] ) ) ) {
				setInt( INODES_FREE_VALUE_ + i , values[i] );
			}
		}
	}
	
	/**
	 * Returns ten ints read from the PERCENTAGE_INODES_FREE_VALUE_ slots.
	 */
	public int [] getFSPercentageINodesFreeConstraints() {
		int [] values = new int[10]; // This is the number of filesystems we allow to be monitored in UI
		for ( int i = 0; i < values.length; i++ ) {
			values[i] = getInt( PERCENTAGE_INODES_FREE_VALUE_ + i );
		}
		return values;
	}
	
	/**
	 * Same skip-defaults rule, applied to the percentage-inodes-free slots.
	 */
	public void setFSPercentageINodesFreeConstraints( int [] values ) {
		for ( int i = 0; i < values.length; i++ ) {
			if ( !( isDefaultConstraint( values[i] ) ) ) {
				setInt( PERCENTAGE_INODES_FREE_VALUE_ + i , values[i] );
			}
		}
	}
	
	
	
    /** Are any monitors selected? */   	
    public boolean isAnyMonitorActive(){
    	// Passes only the four active-flag prefixes, without indexes. The inherited overload that
    	// takes a prefix list does the per-slot check.
    	List fieldPrefixes = Arrays.asList( new String[] {
    			IS_PERCENTAGE_FS_USED_MONITOR_ACTIVE_, 
    			IS_MB_FS_USED_MONITOR_ACTIVE_,
    			IS_INODES_FREE_MONITOR_ACTIVE_,
    			IS_PERCENTAGE_INODES_FREE_MONITOR_ACTIVE_
    	});
    	
    	
    	// The if and the two returns give the same result as returning the overload's answer
    	// directly.
    	if ( isAnyMonitorActive( fieldPrefixes )) {
    		return true;
    	}
    	return false;
    }
 

    
}
