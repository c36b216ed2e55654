/*
 * Holds an NT endpoint monitoring task as a flat set of string keys, with ten numbered slots each
 * for logical disks and for services. setData copies a task's parameters, constraints and event
 * priority list into those keys, and populate writes the keys back into the same three objects in
 * place. A page would call setData to fill itself and populate to save the changes. Slot keys are
 * a prefix plus an index 0 to 9, and the array getters always return ten entries. A static
 * validator map and a matching error key map are built once and shared by every instance. Sampling
 * rates and event priorities are stored once for all disks or all services and copied to each
 * named slot on populate.
 */
package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskParameters;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.util.IntRangeWithDisallowedValuesValidator;
import com.syrerio.xtela.core.ui.util.LongRangeWithDisallowedValuesValidator;
import com.syrerio.xtela.core.ui.util.NonEmptyStringValidator;
import com.syrerio.xtela.core.ui.util.SomethingSetValidator;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.wcm.ui.util.NTDiskNameValidator;
import com.syrerio.xtela.wcm.ui.util.UniqueNameValidator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every value is stored through the inherited typed accessors (getString, setInt, getBoolean and
 * the rest) under the keys declared below. The inherited isDefaultConstraint, clearErrorKeys and
 * isAnyMonitorActive(List) are used as they are.
 */
public class EndpointMonitoringNTData extends EndpointMonitoringData {

    /**
     * Each SERVICE_STATUS_VALUE_ entry is compared with this constant to choose between the
     * running and the not-running priority pair of the event priority list. Any other status value
     * goes to the not-running branch.
     */
    public static final String RUNNING="not running";
    public static final String NOT_RUNNING ="running";


    // UI Parameters

    public static final String PERCENTAGE_DISK_USED_SAMPLING_RATE =
            "PERCENTAGE_DISK_USED_SAMPLING_RATE";

    /**
     * The violation and recovery keys hold event priorities copied to and from the EP_PDU_* fields
     * (percentage) and the EP_KDU_* fields (MB). One pair of each kind covers all disks.
     */
    public static final String PERCENTAGE_DISK_USED_VIOLATION  =
            "PERCENTAGE_DISK_USED_VIOLATION";

    public static final String PERCENTAGE_DISK_USED_RECOVERY  =
            "PERCENTAGE_DISK_USED_RECOVERY";

    /**
     * The percentage and MB sampling rates are one value each for all disks. setData reads them
     * from disk index 0, and populate writes the same value to every named disk.
     */
    public static final String MB_DISK_USED_SAMPLING_RATE =
            "MB_DISK_USED_SAMPLING_RATE";

    public static final String MB_DISK_USED_VIOLATION =
            "MB_DISK_USED_VIOLATION";

    public static final String MB_DISK_USED_RECOVERY =
            "MB_DISK_USED_RECOVERY";

    /**
     * Prefix for the ten disk name slots. Loops build the same keys as DISK_NAME_ + i, so an index
     * above 9 has no constant, no validator and no error key.
     */
    public static final String DISK_NAME_ =
            "DISK_NAME_";

    public static final String DISK_NAME_0 =
            DISK_NAME_ + "0";

    public static final String DISK_NAME_1 =
            DISK_NAME_ + "1";

    public static final String DISK_NAME_2 =
            DISK_NAME_ + "2";

    public static final String DISK_NAME_3 =
            DISK_NAME_ + "3";

    public static final String DISK_NAME_4 =
            DISK_NAME_ + "4";

    public static final String DISK_NAME_5 =
            DISK_NAME_ + "5";

    public static final String DISK_NAME_6 =
            DISK_NAME_ + "6";

    public static final String DISK_NAME_7 =
            DISK_NAME_ + "7";

    public static final String DISK_NAME_8 =
            DISK_NAME_ + "8";

    public static final String DISK_NAME_9 =
            DISK_NAME_ + "9";

    /**
     * Active switch of the percentage monitor for each disk. It is read from and written to the
     * task parameters only for indexes below the parameters' disk name count.
     */
    public static final String IS_PERCENTAGE_DISK_USED_MONITOR_ACTIVE_ =
            "IS_PERCENTAGE_DISK_USED_MONITOR_ACTIVE_";

    public static final String IS_PERCENTAGE_DISK_USED_MONITOR_ACTIVE_0 =
            IS_PERCENTAGE_DISK_USED_MONITOR_ACTIVE_ + "0";

    public static final String IS_PERCENTAGE_DISK_USED_MONITOR_ACTIVE_1 =
            IS_PERCENTAGE_DISK_USED_MONITOR_ACTIVE_ + "1";

    public static final String IS_PERCENTAGE_DISK_USED_MONITOR_ACTIVE_2 =
            IS_PERCENTAGE_DISK_USED_MONITOR_ACTIVE_ + "2";

    public static final String IS_PERCENTAGE_DISK_USED_MONITOR_ACTIVE_3 =
            IS_PERCENTAGE_DISK_USED_MONITOR_ACTIVE_ + "3";

    public static final String IS_PERCENTAGE_DISK_USED_MONITOR_ACTIVE_4 =
            IS_PERCENTAGE_DISK_USED_MONITOR_ACTIVE_ + "4";

    public static final String IS_PERCENTAGE_DISK_USED_MONITOR_ACTIVE_5 =
            IS_PERCENTAGE_DISK_USED_MONITOR_ACTIVE_ + "5";

    public static final String IS_PERCENTAGE_DISK_USED_MONITOR_ACTIVE_6 =
            IS_PERCENTAGE_DISK_USED_MONITOR_ACTIVE_ + "6";

    public static final String IS_PERCENTAGE_DISK_USED_MONITOR_ACTIVE_7 =
            IS_PERCENTAGE_DISK_USED_MONITOR_ACTIVE_ + "7";

    public static final String IS_PERCENTAGE_DISK_USED_MONITOR_ACTIVE_8 =
            IS_PERCENTAGE_DISK_USED_MONITOR_ACTIVE_ + "8";

    public static final String IS_PERCENTAGE_DISK_USED_MONITOR_ACTIVE_9 =
            IS_PERCENTAGE_DISK_USED_MONITOR_ACTIVE_ + "9";

    /**
     * Percentage threshold for each disk. getPercentageDiskUsedConstraints returns -1 for any slot
     * whose disk name is empty instead of reading this key.
     */
    public static final String PERCENTAGE_DISK_USED_VALUE_ =
            "PERCENTAGE_DISK_USED_VALUE_";

    public static final String PERCENTAGE_DISK_USED_VALUE_0 =
            PERCENTAGE_DISK_USED_VALUE_ + "0";

    public static final String PERCENTAGE_DISK_USED_VALUE_1 =
            PERCENTAGE_DISK_USED_VALUE_ + "1";

    public static final String PERCENTAGE_DISK_USED_VALUE_2 =
            PERCENTAGE_DISK_USED_VALUE_ + "2";

    public static final String PERCENTAGE_DISK_USED_VALUE_3 =
            PERCENTAGE_DISK_USED_VALUE_ + "3";

    public static final String PERCENTAGE_DISK_USED_VALUE_4 =
            PERCENTAGE_DISK_USED_VALUE_ + "4";

    public static final String PERCENTAGE_DISK_USED_VALUE_5 =
            PERCENTAGE_DISK_USED_VALUE_ + "5";

    public static final String PERCENTAGE_DISK_USED_VALUE_6 =
            PERCENTAGE_DISK_USED_VALUE_ + "6";

    public static final String PERCENTAGE_DISK_USED_VALUE_7 =
            PERCENTAGE_DISK_USED_VALUE_ + "7";

    public static final String PERCENTAGE_DISK_USED_VALUE_8 =
            PERCENTAGE_DISK_USED_VALUE_ + "8";

    public static final String PERCENTAGE_DISK_USED_VALUE_9 =
            PERCENTAGE_DISK_USED_VALUE_ + "9";

    /**
     * Active switch of the MB monitor for each disk, loaded and saved under the same index rule as
     * the percentage switch.
     */
    public static final String IS_MB_DISK_USED_MONITOR_ACTIVE_ =
            "IS_MB_DISK_USED_MONITOR_ACTIVE_";

    public static final String IS_MB_DISK_USED_MONITOR_ACTIVE_0 =
            IS_MB_DISK_USED_MONITOR_ACTIVE_ + "0";

    public static final String IS_MB_DISK_USED_MONITOR_ACTIVE_1 =
            IS_MB_DISK_USED_MONITOR_ACTIVE_ + "1";

    public static final String IS_MB_DISK_USED_MONITOR_ACTIVE_2 =
            IS_MB_DISK_USED_MONITOR_ACTIVE_ + "2";

    public static final String IS_MB_DISK_USED_MONITOR_ACTIVE_3 =
            IS_MB_DISK_USED_MONITOR_ACTIVE_ + "3";

    public static final String IS_MB_DISK_USED_MONITOR_ACTIVE_4 =
            IS_MB_DISK_USED_MONITOR_ACTIVE_ + "4";

    public static final String IS_MB_DISK_USED_MONITOR_ACTIVE_5 =
            IS_MB_DISK_USED_MONITOR_ACTIVE_ + "5";

    public static final String IS_MB_DISK_USED_MONITOR_ACTIVE_6 =
            IS_MB_DISK_USED_MONITOR_ACTIVE_ + "6";

    public static final String IS_MB_DISK_USED_MONITOR_ACTIVE_7 =
            IS_MB_DISK_USED_MONITOR_ACTIVE_ + "7";

    public static final String IS_MB_DISK_USED_MONITOR_ACTIVE_8 =
            IS_MB_DISK_USED_MONITOR_ACTIVE_ + "8";

    public static final String IS_MB_DISK_USED_MONITOR_ACTIVE_9 =
            IS_MB_DISK_USED_MONITOR_ACTIVE_ + "9";

    /**
     * MB threshold for each disk. It is stored and read with setInt and getInt, and unnamed slots
     * report -1 in the same way as the percentage threshold.
     */
    public static final String MB_DISK_USED_VALUE_ =
            "MB_DISK_USED_VALUE_";

    public static final String MB_DISK_USED_VALUE_0 =
            MB_DISK_USED_VALUE_ + "0";

    public static final String MB_DISK_USED_VALUE_1 =
            MB_DISK_USED_VALUE_ + "1";

    public static final String MB_DISK_USED_VALUE_2 =
            MB_DISK_USED_VALUE_ + "2";

    public static final String MB_DISK_USED_VALUE_3 =
            MB_DISK_USED_VALUE_ + "3";

    public static final String MB_DISK_USED_VALUE_4 =
            MB_DISK_USED_VALUE_ + "4";

    public static final String MB_DISK_USED_VALUE_5 =
            MB_DISK_USED_VALUE_ + "5";

    public static final String MB_DISK_USED_VALUE_6 =
            MB_DISK_USED_VALUE_ + "6";

    public static final String MB_DISK_USED_VALUE_7 =
            MB_DISK_USED_VALUE_ + "7";

    public static final String MB_DISK_USED_VALUE_8 =
            MB_DISK_USED_VALUE_ + "8";

    public static final String MB_DISK_USED_VALUE_9 =
            MB_DISK_USED_VALUE_ + "9";

    /**
     * One sampling rate for all services. setData takes it from service index 0, and populate
     * copies it to each named service.
     */
    public static final String SERVICE_STATUS_SAMPLING_RATE =
            "SERVICE_STATUS_SAMPLING_RATE";

    public static final String SERVICE_STATUS_VIOLATION =
            "SERVICE_STATUS_VIOLATION";

    public static final String SERVICE_STATUS_RECOVERY =
            "SERVICE_STATUS_RECOVERY";

    /**
     * Active switch for each service. populate writes false into the parameters for any slot whose
     * service name is null or empty.
     */
    public static final String IS_SERVICE_STATUS_MONITOR_ACTIVE_ =
            "IS_SERVICE_STATUS_MONITOR_ACTIVE_";

    public static final String IS_SERVICE_STATUS_MONITOR_ACTIVE_0 =
            IS_SERVICE_STATUS_MONITOR_ACTIVE_ + "0";

    public static final String IS_SERVICE_STATUS_MONITOR_ACTIVE_1 =
            IS_SERVICE_STATUS_MONITOR_ACTIVE_ + "1";

    public static final String IS_SERVICE_STATUS_MONITOR_ACTIVE_2 =
            IS_SERVICE_STATUS_MONITOR_ACTIVE_ + "2";

    public static final String IS_SERVICE_STATUS_MONITOR_ACTIVE_3 =
            IS_SERVICE_STATUS_MONITOR_ACTIVE_ + "3";

    public static final String IS_SERVICE_STATUS_MONITOR_ACTIVE_4 =
            IS_SERVICE_STATUS_MONITOR_ACTIVE_ + "4";

    public static final String IS_SERVICE_STATUS_MONITOR_ACTIVE_5 =
            IS_SERVICE_STATUS_MONITOR_ACTIVE_ + "5";

    public static final String IS_SERVICE_STATUS_MONITOR_ACTIVE_6 =
            IS_SERVICE_STATUS_MONITOR_ACTIVE_ + "6";

    public static final String IS_SERVICE_STATUS_MONITOR_ACTIVE_7 =
            IS_SERVICE_STATUS_MONITOR_ACTIVE_ + "7";

    public static final String IS_SERVICE_STATUS_MONITOR_ACTIVE_8 =
            IS_SERVICE_STATUS_MONITOR_ACTIVE_ + "8";

    public static final String IS_SERVICE_STATUS_MONITOR_ACTIVE_9 =
            IS_SERVICE_STATUS_MONITOR_ACTIVE_ + "9";

    /**
     * Service name slots. getNTServiceNames and setNTServiceNames read and write them as an array
     * through getStringArray and setStringArray.
     */
    public static final String NT_SERVICE_NAME_ =
            "NT_SERVICE_NAME_";

    public static final String NT_SERVICE_NAME_0 =
            NT_SERVICE_NAME_ + "0";

    public static final String NT_SERVICE_NAME_1 =
            NT_SERVICE_NAME_ + "1";

    public static final String NT_SERVICE_NAME_2 =
            NT_SERVICE_NAME_ + "2";

    public static final String NT_SERVICE_NAME_3 =
            NT_SERVICE_NAME_ + "3";

    public static final String NT_SERVICE_NAME_4 =
            NT_SERVICE_NAME_ + "4";

    public static final String NT_SERVICE_NAME_5 =
            NT_SERVICE_NAME_ + "5";

    public static final String NT_SERVICE_NAME_6 =
            NT_SERVICE_NAME_ + "6";

    public static final String NT_SERVICE_NAME_7 =
            NT_SERVICE_NAME_ + "7";

    public static final String NT_SERVICE_NAME_8 =
            NT_SERVICE_NAME_ + "8";

    public static final String NT_SERVICE_NAME_9 =
            NT_SERVICE_NAME_ + "9";

    /**
     * Status value for each service. It decides which priority pair of the event list the shared
     * service violation and recovery keys are read from and written to.
     */
    public static final String SERVICE_STATUS_VALUE_ =
            "SERVICE_STATUS_VALUE_";

    public static final String SERVICE_STATUS_VALUE_0 =
            SERVICE_STATUS_VALUE_ + "0";

    public static final String SERVICE_STATUS_VALUE_1 =
            SERVICE_STATUS_VALUE_ + "1";

    public static final String SERVICE_STATUS_VALUE_2 =
            SERVICE_STATUS_VALUE_ + "2";

    public static final String SERVICE_STATUS_VALUE_3 =
            SERVICE_STATUS_VALUE_ + "3";

    public static final String SERVICE_STATUS_VALUE_4 =
            SERVICE_STATUS_VALUE_ + "4";

    public static final String SERVICE_STATUS_VALUE_5 =
            SERVICE_STATUS_VALUE_ + "5";

    public static final String SERVICE_STATUS_VALUE_6 =
            SERVICE_STATUS_VALUE_ + "6";

    public static final String SERVICE_STATUS_VALUE_7 =
            SERVICE_STATUS_VALUE_ + "7";

    public static final String SERVICE_STATUS_VALUE_8 =
            SERVICE_STATUS_VALUE_ + "8";

    public static final String SERVICE_STATUS_VALUE_9 =
            SERVICE_STATUS_VALUE_ + "9";


    // UI Validation

    private static final Map validatorMap;
    /**
     * Matches validatorMap: every key validated there has a message key here, and all ten slots of
     * one kind share the same message key. Both maps are static, so all instances share them.
     */
    private static final Map errorKeysMap;

    static {
        // Runs once when the class loads. The prefixes used by diskNamesList and serviceNamesList
        // are compile-time constants, so they are already set when this block calls those methods.
        validatorMap = new HashMap();
        // The validator is keyed on the bare prefix, not on a single slot. It is a
        // UniqueNameValidator built with 10, the same count as the name slots.
        validatorMap.put(NT_SERVICE_NAME_, new UniqueNameValidator(10));
        // Each service slot pairs the list of that slot's dependent keys from serviceNamesList
        // with a NonEmptyStringValidator. For slot 0 that list holds only
        // IS_SERVICE_STATUS_MONITOR_ACTIVE_0.
        validatorMap.put(NT_SERVICE_NAME_0, new SomethingSetValidator(serviceNamesList(0),
                NonEmptyStringValidator.instance()));
        validatorMap.put(NT_SERVICE_NAME_1, new SomethingSetValidator(serviceNamesList(1),
                NonEmptyStringValidator.instance()));
        validatorMap.put(NT_SERVICE_NAME_2, new SomethingSetValidator(serviceNamesList(2),
                NonEmptyStringValidator.instance()));
        validatorMap.put(NT_SERVICE_NAME_3, new SomethingSetValidator(serviceNamesList(3),
                NonEmptyStringValidator.instance()));
        validatorMap.put(NT_SERVICE_NAME_4, new SomethingSetValidator(serviceNamesList(4),
                NonEmptyStringValidator.instance()));
        validatorMap.put(NT_SERVICE_NAME_5, new SomethingSetValidator(serviceNamesList(5),
                NonEmptyStringValidator.instance()));
        validatorMap.put(NT_SERVICE_NAME_6, new SomethingSetValidator(serviceNamesList(6),
                NonEmptyStringValidator.instance()));
        validatorMap.put(NT_SERVICE_NAME_7, new SomethingSetValidator(serviceNamesList(7),
                NonEmptyStringValidator.instance()));
        validatorMap.put(NT_SERVICE_NAME_8, new SomethingSetValidator(serviceNamesList(8),
                NonEmptyStringValidator.instance()));
        validatorMap.put(NT_SERVICE_NAME_9, new SomethingSetValidator(serviceNamesList(9),
                NonEmptyStringValidator.instance()));
        // Disk names follow the service pattern: a UniqueNameValidator on the bare prefix, then
        // one validator per slot.
        validatorMap.put(DISK_NAME_, new UniqueNameValidator(10));
        // Each disk slot pairs diskNamesList(i) with NTDiskNameValidator. For slot 0 the list
        // holds the percentage switch and value and the MB switch and value of slot 0.
        validatorMap.put(DISK_NAME_0, new SomethingSetValidator(diskNamesList(0),
                NTDiskNameValidator.instance()));
        validatorMap.put(DISK_NAME_1, new SomethingSetValidator(diskNamesList(1),
                NTDiskNameValidator.instance()));
        validatorMap.put(DISK_NAME_2, new SomethingSetValidator(diskNamesList(2),
                NTDiskNameValidator.instance()));
        validatorMap.put(DISK_NAME_3, new SomethingSetValidator(diskNamesList(3),
                NTDiskNameValidator.instance()));
        validatorMap.put(DISK_NAME_4, new SomethingSetValidator(diskNamesList(4),
                NTDiskNameValidator.instance()));
        validatorMap.put(DISK_NAME_5, new SomethingSetValidator(diskNamesList(5),
                NTDiskNameValidator.instance()));
        validatorMap.put(DISK_NAME_6, new SomethingSetValidator(diskNamesList(6),
                NTDiskNameValidator.instance()));
        validatorMap.put(DISK_NAME_7, new SomethingSetValidator(diskNamesList(7),
                NTDiskNameValidator.instance()));
        validatorMap.put(DISK_NAME_8, new SomethingSetValidator(diskNamesList(8),
                NTDiskNameValidator.instance()));
        validatorMap.put(DISK_NAME_9, new SomethingSetValidator(diskNamesList(9),
                NTDiskNameValidator.instance()));
        // All ten percentage thresholds share one int validator instance, and the MB thresholds
        // below share one long validator instance.
        validatorMap.put(PERCENTAGE_DISK_USED_VALUE_0, 
            IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);
        validatorMap.put(PERCENTAGE_DISK_USED_VALUE_1,
            IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);
        validatorMap.put(PERCENTAGE_DISK_USED_VALUE_2,
            IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);
        validatorMap.put(PERCENTAGE_DISK_USED_VALUE_3,
            IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);
        validatorMap.put(PERCENTAGE_DISK_USED_VALUE_4,
            IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);
        validatorMap.put(PERCENTAGE_DISK_USED_VALUE_5,
            IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);
        validatorMap.put(PERCENTAGE_DISK_USED_VALUE_6,
            IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);
        validatorMap.put(PERCENTAGE_DISK_USED_VALUE_7,
            IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);
        validatorMap.put(PERCENTAGE_DISK_USED_VALUE_8,
            IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);
        validatorMap.put(PERCENTAGE_DISK_USED_VALUE_9,
            IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);
        validatorMap.put(MB_DISK_USED_VALUE_0,
            LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
        validatorMap.put(MB_DISK_USED_VALUE_1,
            LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
        validatorMap.put(MB_DISK_USED_VALUE_2,
            LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
        validatorMap.put(MB_DISK_USED_VALUE_3,
            LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
        validatorMap.put(MB_DISK_USED_VALUE_4,
            LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
        validatorMap.put(MB_DISK_USED_VALUE_5,
            LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
        validatorMap.put(MB_DISK_USED_VALUE_6,
            LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
        validatorMap.put(MB_DISK_USED_VALUE_7,
            LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
        validatorMap.put(MB_DISK_USED_VALUE_8,
            LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
        validatorMap.put(MB_DISK_USED_VALUE_9,
            LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
            

        // Each bare prefix key gets its own message key, separate from the one that all ten slots
        // of that kind share.
        errorKeysMap = new HashMap();
        errorKeysMap.put(NT_SERVICE_NAME_, "BWCU09053I");
        errorKeysMap.put(NT_SERVICE_NAME_0, "BWCU09070I");
        errorKeysMap.put(NT_SERVICE_NAME_1, "BWCU09070I");
        errorKeysMap.put(NT_SERVICE_NAME_2, "BWCU09070I");
        errorKeysMap.put(NT_SERVICE_NAME_3, "BWCU09070I");
        errorKeysMap.put(NT_SERVICE_NAME_4, "BWCU09070I");
        errorKeysMap.put(NT_SERVICE_NAME_5, "BWCU09070I");
        errorKeysMap.put(NT_SERVICE_NAME_6, "BWCU09070I");
        errorKeysMap.put(NT_SERVICE_NAME_7, "BWCU09070I");
        errorKeysMap.put(NT_SERVICE_NAME_8, "BWCU09070I");
        errorKeysMap.put(NT_SERVICE_NAME_9, "BWCU09070I");
        errorKeysMap.put(DISK_NAME_, "BWCU09054I");
        errorKeysMap.put(DISK_NAME_0, "BWCU09071I");
        errorKeysMap.put(DISK_NAME_1, "BWCU09071I");
        errorKeysMap.put(DISK_NAME_2, "BWCU09071I");
        errorKeysMap.put(DISK_NAME_3, "BWCU09071I");
        errorKeysMap.put(DISK_NAME_4, "BWCU09071I");
        errorKeysMap.put(DISK_NAME_5, "BWCU09071I");
        errorKeysMap.put(DISK_NAME_6, "BWCU09071I");
        errorKeysMap.put(DISK_NAME_7, "BWCU09071I");
        errorKeysMap.put(DISK_NAME_8, "BWCU09071I");
        errorKeysMap.put(DISK_NAME_9, "BWCU09071I");
        errorKeysMap.put(PERCENTAGE_DISK_USED_VALUE_0, "BWCUO9009I");
        errorKeysMap.put(PERCENTAGE_DISK_USED_VALUE_1, "BWCUO9009I");
        errorKeysMap.put(PERCENTAGE_DISK_USED_VALUE_2, "BWCUO9009I");
        errorKeysMap.put(PERCENTAGE_DISK_USED_VALUE_3, "BWCUO9009I");
        errorKeysMap.put(PERCENTAGE_DISK_USED_VALUE_4, "BWCUO9009I");
        errorKeysMap.put(PERCENTAGE_DISK_USED_VALUE_5, "BWCUO9009I");
        errorKeysMap.put(PERCENTAGE_DISK_USED_VALUE_6, "BWCUO9009I");
        errorKeysMap.put(PERCENTAGE_DISK_USED_VALUE_7, "BWCUO9009I");
        errorKeysMap.put(PERCENTAGE_DISK_USED_VALUE_8, "BWCUO9009I");
        errorKeysMap.put(PERCENTAGE_DISK_USED_VALUE_9, "BWCUO9009I");
        errorKeysMap.put(MB_DISK_USED_VALUE_0, "BWCUO9010I");
        errorKeysMap.put(MB_DISK_USED_VALUE_1, "BWCUO9010I");
        errorKeysMap.put(MB_DISK_USED_VALUE_2, "BWCUO9010I");
        errorKeysMap.put(MB_DISK_USED_VALUE_3, "BWCUO9010I");
        errorKeysMap.put(MB_DISK_USED_VALUE_4, "BWCUO9010I");
        errorKeysMap.put(MB_DISK_USED_VALUE_5, "BWCUO9010I");
        errorKeysMap.put(MB_DISK_USED_VALUE_6, "BWCUO9010I");
        errorKeysMap.put(MB_DISK_USED_VALUE_7, "BWCUO9010I");
        errorKeysMap.put(MB_DISK_USED_VALUE_8, "BWCUO9010I");
        errorKeysMap.put(MB_DISK_USED_VALUE_9, "BWCUO9010I");
    }

    /**
     * Returns the keys that belong to disk slot i, in a fixed order: percentage switch, percentage
     * value, MB switch, MB value. For i = 2 the list is IS_PERCENTAGE_DISK_USED_MONITOR_ACTIVE_2,
     * PERCENTAGE_DISK_USED_VALUE_2, IS_MB_DISK_USED_MONITOR_ACTIVE_2 and MB_DISK_USED_VALUE_2.
     * Arrays.asList gives a fixed-size list backed by the new array.
     */
    private static List diskNamesList(int i) {
        String disk_isPercentageActiveName = IS_PERCENTAGE_DISK_USED_MONITOR_ACTIVE_ + i;
        String disk_percentageValueName = PERCENTAGE_DISK_USED_VALUE_ + i;
        String disk_isMBActiveName = IS_MB_DISK_USED_MONITOR_ACTIVE_ + i;
        String disk_MBValueName = MB_DISK_USED_VALUE_ + i;
        return Arrays.asList(new String[] {
                disk_isPercentageActiveName, disk_percentageValueName,
                disk_isMBActiveName, disk_MBValueName});
    }

    /**
     * A service slot has only one dependent key, its active switch, so the fixed-size list has one
     * entry. For i = 4 the list is IS_SERVICE_STATUS_MONITOR_ACTIVE_4.
     */
    private static List serviceNamesList(int i) {
        String service_isActiveName = IS_SERVICE_STATUS_MONITOR_ACTIVE_ + i;
        return Arrays.asList(new String[] {service_isActiveName});
    }
    
    /**
     * Calls the inherited clearErrorKeys only after super() has returned, so it works on the state
     * the superclass constructor has already set up.
     */
    public EndpointMonitoringNTData() {
        super();
        clearErrorKeys();
    }

    /**
     * Splits a Task into its three parts. The casts throw ClassCastException for a task that is
     * not a SystemMonitoringAbstractTask or whose parameters and constraints are of other types.
     */
    public void setData(Task task) {
        this.setData((SystemMonitoringTaskParameters)task.getParameters(),
            (SystemMonitoringTaskConstraints)((SystemMonitoringAbstractTask)task).getTaskConstraints(),
            task.getEventPriorityList());
    }

    /**
     * Loads the three objects into this object's keys. If any argument is null, nothing is set and
     * the earlier values stay. Disk data is loaded first, then service names and status values,
     * and only then the service priority pair, which depends on those status values.
     */
    public void setData(SystemMonitoringTaskParameters systemMonitoringTaskParameters,
        SystemMonitoringTaskConstraints systemMonitoringTaskConstraints,
        EventPriorityList systemMonitoringTaskEventPriorityList){

        if (systemMonitoringTaskParameters!=null &&
            systemMonitoringTaskConstraints!=null &&
            systemMonitoringTaskEventPriorityList!=null) {

            setDiskNames(systemMonitoringTaskParameters.getLogicalDiskNames());
            // Index 0 is read only when at least one disk name exists. With no disks, both disk
            // sampling rate keys keep their old values.
            if (systemMonitoringTaskParameters.getLogicalDiskNames().length>0) {
                this.setLong(PERCENTAGE_DISK_USED_SAMPLING_RATE,
                    systemMonitoringTaskParameters.getPercentageDiskUsedSamplingRate(0));
                this.setLong(MB_DISK_USED_SAMPLING_RATE,
                    systemMonitoringTaskParameters.getMBDiskUsedSamplingRate(0));
            }

            // The disk event priorities are copied whatever the disk count, because one violation
            // and recovery pair of each kind covers all disks.
            this.setInt(EndpointMonitoringNTData.PERCENTAGE_DISK_USED_VIOLATION,
                systemMonitoringTaskEventPriorityList.getEP_PDU_UPPERVIOLATION());
            this.setInt(EndpointMonitoringNTData.PERCENTAGE_DISK_USED_RECOVERY,
                systemMonitoringTaskEventPriorityList.getEP_PDU_RECOVERY());
            this.setInt(EndpointMonitoringNTData.MB_DISK_USED_VIOLATION,
                systemMonitoringTaskEventPriorityList.getEP_KDU_UPPERVIOLATION());
            this.setInt(EndpointMonitoringNTData.MB_DISK_USED_RECOVERY,
                systemMonitoringTaskEventPriorityList.getEP_KDU_RECOVERY());

            // These loops stop at the parameters' disk name count, which can be below ten, so
            // switches in higher slots are left as they were.
            setPercentageDiskUsedMonitorActive(systemMonitoringTaskParameters);
            setMBDiskUsedMonitorActive(systemMonitoringTaskParameters);
            // The constraint setters skip entries that the inherited isDefaultConstraint accepts,
            // so those slots keep their previous thresholds.
            setPercentageDiskUsedConstraints(
                systemMonitoringTaskConstraints.getPercentageDiskUsedConstraints());
            setMBDiskUsedConstraints(
                systemMonitoringTaskConstraints.getMBDiskUsedConstraints());

            setNTServiceNames(systemMonitoringTaskParameters.getNTServiceNames());
            // Same rule as for disks: the shared service rate comes from index 0 and is read only
            // when there is at least one service name.
            if (systemMonitoringTaskParameters.getNTServiceNames().length>0){
            	this.setLong(SERVICE_STATUS_SAMPLING_RATE,
                 systemMonitoringTaskParameters.getServiceStatusSamplingRate(0));
            }

            // This call must come before setExistsViolationAndRecovery, which reads the
            // SERVICE_STATUS_VALUE_ keys written here. In the other order the priority pair would
            // be chosen from the status values left by an earlier load.
            setServiceStatusConstraints(
                systemMonitoringTaskConstraints.getServiceStatusConstraints());

            /*
            * one service status violation and recovery pair is shown for all services
            */

            setExistsViolationAndRecovery(systemMonitoringTaskParameters,
                systemMonitoringTaskEventPriorityList);

            // Switches are loaded only up to the parameters' service name count.
            setServiceStatusMonitorActive(systemMonitoringTaskParameters);
        }
    }

    /**
     * Sets the shared service violation and recovery keys from one pair in the event priority
     * list. It uses the same index i for the parameters' name array and for the status key, so
     * name slot i is matched with SERVICE_STATUS_VALUE_i. If the array is empty, or every name is
     * null or empty, neither key is written.
     */
    public void setExistsViolationAndRecovery(
            SystemMonitoringTaskParameters systemMonitoringTaskParameters,
            EventPriorityList systemMonitoringTaskEventPriorityList){

            /* the status value of the first named service decides whether the
            * running or the not running priorities are shown
            */

        String[] serviceNames = systemMonitoringTaskParameters.getNTServiceNames();

            for (int i = 0; i<serviceNames.length; i++){
                if (serviceNames[i] != null && !serviceNames[i].equals("")){
                    // Any status other than RUNNING goes to the else branch and loads the
                    // not-running pair.
                    if (this.getString(SERVICE_STATUS_VALUE_+i).equals(
                                EndpointMonitoringNTData.RUNNING)){


                        this.setInt(EndpointMonitoringNTData.SERVICE_STATUS_VIOLATION,
                            systemMonitoringTaskEventPriorityList.getEP_SS_RUNNING());
                        this.setInt(EndpointMonitoringNTData.SERVICE_STATUS_RECOVERY,
                            systemMonitoringTaskEventPriorityList.getEP_SS_RUNNING_RECOVERY());

                     } else{

                        this.setInt(EndpointMonitoringNTData.SERVICE_STATUS_VIOLATION,
                            systemMonitoringTaskEventPriorityList.getEP_SS_NOT_RUNNING());
                        this.setInt(EndpointMonitoringNTData.SERVICE_STATUS_RECOVERY,
                            systemMonitoringTaskEventPriorityList.getEP_SS_NOT_RUNNING_RECOVERY());
                     }
                    // Stops at the first named service, so the status values of later services
                    // never change the pair that is shown.
                    break;
                }
          }
     }


    /**
     * Counterpart of setData(Task), with the same casts. The task's own parameter, constraint and
     * priority objects are changed in place.
     */
    public void populate(Task task) {
        this.populate((SystemMonitoringTaskParameters)task.getParameters(),
            (SystemMonitoringTaskConstraints) ((SystemMonitoringAbstractTask)task).getTaskConstraints(),
            task.getEventPriorityList());
    }


    /**
     * Writes this object's keys back into p, c and q. Service names and disk names are set on p
     * first and then read back from p, so each per-slot loop runs over as many entries as p
     * returns after the set.
     */
    public void populate(SystemMonitoringTaskParameters p, SystemMonitoringTaskConstraints c,
        EventPriorityList q){

        // The non-short-circuit & operator evaluates all three null tests, and the block runs only
        // when none of p, c and q is null.
        boolean isValid = (c!=null) & (p!=null) & (q!=null);
        if (isValid) {

            //Services
            p.setNTServiceNames(getNTServiceNames());

            // The loop length comes from this array as p returns it, not from the ten-entry array
            // that was just passed in.
            String[] serviceNames = p.getNTServiceNames();

            // Named slots get the shared sampling rate and their own active switch. Unnamed slots
            // are switched off, so a slot whose name was cleared stops monitoring.
            for (int i=0; i<serviceNames.length; i++) {

                if (serviceNames[i] != null && !serviceNames[i].equals("")) {
                    p.setServiceStatusSamplingRate(i,this.getLong(SERVICE_STATUS_SAMPLING_RATE));
                    p.setServiceStatusMonitorActive(i,
                            this.getBoolean(EndpointMonitoringNTData.IS_SERVICE_STATUS_MONITOR_ACTIVE_+i));
                } else {
                    p.setServiceStatusMonitorActive(i,false);
                }
                // This test runs for every slot, named or not. Each pass writes the shared
                // violation and recovery values into either the running or the not-running pair of
                // q. For example, with slot 0 at RUNNING and slot 1 at any other status, both
                // pairs end up holding the same two values.
                if (this.getString(EndpointMonitoringNTData.SERVICE_STATUS_VALUE_+i).
		    equals(EndpointMonitoringNTData.RUNNING)){
                    q.setEP_SS_RUNNING(this.getInt(EndpointMonitoringNTData.SERVICE_STATUS_VIOLATION));
                    q.setEP_SS_RUNNING_RECOVERY(this.getInt(EndpointMonitoringNTData.SERVICE_STATUS_RECOVERY));

                } else {
                    q.setEP_SS_NOT_RUNNING(this.getInt(EndpointMonitoringNTData.SERVICE_STATUS_VIOLATION));
                    q.setEP_SS_NOT_RUNNING_RECOVERY(this.getInt(EndpointMonitoringNTData.SERVICE_STATUS_RECOVERY));
                }
            }

            // getServiceStatusConstraints puts an empty string in each unnamed slot, so a cleared
            // service does not carry its old status into c.
            c.setServiceStatusConstraints(getServiceStatusConstraints());

            // getDiskNames always returns ten entries, and empty ones stay in the array.
            p.setLogicalDiskNames(getDiskNames());

            //Disks

            String[] diskNames = p.getLogicalDiskNames();

            // Unlike services, an unnamed disk slot is not written here, so p keeps whatever rates
            // and switches it already held at that index.
            for (int i=0; i<diskNames.length; i++){
                if (diskNames[i] != null && !diskNames[i].equals("")){

                p.setPercentageDiskUsedSamplingRate(i,this.getLong(
                        EndpointMonitoringNTData.PERCENTAGE_DISK_USED_SAMPLING_RATE));
                p.setMBDiskUsedSamplingRate(i,this.getLong(EndpointMonitoringNTData.MB_DISK_USED_SAMPLING_RATE));

                p.setPercentageDiskUsedMonitorActive(i,
                        this.getBoolean(EndpointMonitoringNTData.IS_PERCENTAGE_DISK_USED_MONITOR_ACTIVE_+i));
                p.setMBDiskUsedMonitorActive(i,
                        this.getBoolean(EndpointMonitoringNTData.IS_MB_DISK_USED_MONITOR_ACTIVE_+i));
                }
            }

            // Both arrays hold -1 for every unnamed disk slot, as built by the getters below.
            c.setPercentageDiskUsedConstraints(getPercentageDiskUsedConstraints());
            c.setMBDiskUsedConstraints( getMBDiskUsedConstraints());

            // Disk priorities are written from the shared keys whatever the disk count, mirroring
            // the reads in setData.
            q.setEP_PDU_UPPERVIOLATION(this.getInt(
                    EndpointMonitoringNTData.PERCENTAGE_DISK_USED_VIOLATION));
            q.setEP_PDU_RECOVERY(this.getInt(
                    EndpointMonitoringNTData.PERCENTAGE_DISK_USED_RECOVERY));
            q.setEP_KDU_UPPERVIOLATION(this.getInt(EndpointMonitoringNTData.MB_DISK_USED_VIOLATION));
            q.setEP_KDU_RECOVERY(this.getInt(EndpointMonitoringNTData.MB_DISK_USED_RECOVERY));
        }
    }

    /**
     * Returns the shared static map itself, not a copy, so any change made through the result
     * reaches every instance.
     */
    public Map getValidators() {
        return validatorMap;
    }

    /**
     * Also returns the shared static map, keyed the same way as the validators.
     */
    public Map getErrorMessages() {
        return errorKeysMap;
    }
    
    /**
     * Passes the three per-slot active prefixes to the inherited check and returns its result
     * unchanged. The if with its two returns is the same as returning that call directly.
     */
    public boolean isAnyMonitorActive() {
        if (super.isAnyMonitorActive(Arrays.asList(new String[] {
                IS_PERCENTAGE_DISK_USED_MONITOR_ACTIVE_,
                IS_MB_DISK_USED_MONITOR_ACTIVE_,
                IS_SERVICE_STATUS_MONITOR_ACTIVE_
        }))) {
            return true;
        }
        return false;
    }

    // utility methods

    public boolean isEmptyString(String s) {
        // Only null and "" count as empty. A string of spaces counts as a name.
        return (s == null) || (s.equals(""));
    }

    /**
     * Always returns ten entries, read from baseName+0 to baseName+9, whatever count the data came
     * from. For NT_SERVICE_NAME_ these are NT_SERVICE_NAME_0 to NT_SERVICE_NAME_9.
     */
    public String[] getStringArray(String baseName) {
        String[] array = new String[10];
        for (int i=0; i<array.length; i++) {
            array[i] = this.getString(baseName + i);           
        }

        return array;
    }

    /**
     * Writes array.length keys. A shorter array leaves the higher slots as they were. A longer
     * array writes keys such as DISK_NAME_10, which getStringArray never reads back. A null array
     * throws NullPointerException at array.length.
     */
    public void setStringArray(String baseName, String[] array) {
        for (int i=0; i<array.length; i++) {
            this.setString(baseName + i, array[i]);          
        }
    }


    //Disks

    public void setPercentageDiskUsedMonitorActive(
            SystemMonitoringTaskParameters systemMonitoringTaskParameters) {

        // The loop bound is the disk name count, so isPercentageDiskUsedMonitorActive is called
        // for every index below that count.
        for (int i = 0; i < systemMonitoringTaskParameters.getLogicalDiskNames().length; i++) {

            this.setBoolean(IS_PERCENTAGE_DISK_USED_MONITOR_ACTIVE_ + i,
                systemMonitoringTaskParameters.isPercentageDiskUsedMonitorActive(i));
        }
    }

    /**
     * Same bound as the percentage version: MB switches are read only for indexes below the
     * parameters' disk name count.
     */
    public void setMBDiskUsedMonitorActive(
            SystemMonitoringTaskParameters systemMonitoringTaskParameters) {
        
        for (int i=0; i<systemMonitoringTaskParameters.getLogicalDiskNames().length; i++) {
            this.setBoolean(IS_MB_DISK_USED_MONITOR_ACTIVE_+i,
                    systemMonitoringTaskParameters.isMBDiskUsedMonitorActive(i));
        }
    }

    /**
     * Always ten entries, including empty or null slots.
     */
    public String[] getDiskNames() {
        return getStringArray(DISK_NAME_);
    }

    /**
     * Writes as many DISK_NAME_ keys as the array has entries. Slots past its end keep their
     * earlier names.
     */
    public void setDiskNames(String[] diskNames) {
        setStringArray(DISK_NAME_, diskNames);
    }

    /**
     * Builds ten thresholds from the current disk name keys, putting -1 in each unnamed slot
     * instead of its stored value. Example: with only slot 0 named, the result is the value of
     * PERCENTAGE_DISK_USED_VALUE_0 followed by nine -1 entries.
     */
    public int[] getPercentageDiskUsedConstraints() {
        int[] constraints = new int[10];
        String[] diskNames = getDiskNames();
        for (int i = 0; i < constraints.length; i++) {
            if (isEmptyString(diskNames[i])) {
                constraints[i] = -1;
            } else {
                constraints[i] = this.getInt(PERCENTAGE_DISK_USED_VALUE_ + i);           
            }
        }

        return constraints;
    }

    /**
     * Writes only the entries that isDefaultConstraint rejects. For a default entry the stored key
     * keeps its value, which can be left over from an earlier load.
     */
    public void setPercentageDiskUsedConstraints(int[] constraints) {
        for (int i=0; i<constraints.length; i++) {
            if (!isDefaultConstraint(constraints[i])){
               this.setInt(PERCENTAGE_DISK_USED_VALUE_+i, constraints[i]);
            }         
        }
    }

    /**
     * Same layout as the percentage getter: ten ints, with -1 for each slot whose disk name is
     * empty.
     */
    public int[] getMBDiskUsedConstraints() {
        int[] constraints = new int[10];
        String[] diskNames = getDiskNames();
        for (int i = 0; i < constraints.length; i++) {
            if (isEmptyString(diskNames[i])) {
                constraints[i] = -1;
            } else {
                constraints[i] = this.getInt(MB_DISK_USED_VALUE_ + i);           
            }
        }

        return constraints;
    }

    /**
     * Same skip rule as setPercentageDiskUsedConstraints, applied to the MB_DISK_USED_VALUE_ keys.
     */
    public void setMBDiskUsedConstraints(int[] constraints) {
        for (int i=0; i<constraints.length; i++) {
             if (!isDefaultConstraint(constraints[i])){
                 this.setInt(MB_DISK_USED_VALUE_+i, constraints[i]);
             }
         }
    }

    //Services

    public void setServiceStatusMonitorActive(
            SystemMonitoringTaskParameters systemMonitoringTaskParameters) {
        // The loop is bounded by the parameters' service name count, not by ten.
        for (int i = 0; i < systemMonitoringTaskParameters.getNTServiceNames().length; i++) {

            this.setBoolean(IS_SERVICE_STATUS_MONITOR_ACTIVE_ + i,
                    systemMonitoringTaskParameters.isServiceStatusMonitorActive(i));
        }
    }

    /**
     * Always ten entries. populate passes the whole array, empty slots included, to the
     * parameters.
     */
    public String[] getNTServiceNames() {
        return getStringArray(NT_SERVICE_NAME_);
    }

    /**
     * Like setDiskNames, this leaves slots past the array's end unchanged.
     */
    public void setNTServiceNames(String[] ntServiceNames) {
        setStringArray(NT_SERVICE_NAME_, ntServiceNames);
    }

    /**
     * Unnamed slots get an empty string instead of -1, because service constraints are strings.
     * Example: with only slot 3 named, every entry is "" except entry 3, which holds
     * SERVICE_STATUS_VALUE_3.
     */
    public String[] getServiceStatusConstraints() {
        String[] constraints = new String[10];
        String[] ntServiceNames = getNTServiceNames();
        for (int i = 0; i < constraints.length; i++) {
            if (isEmptyString(ntServiceNames[i])) {
                constraints[i] = "";
            } else {
                constraints[i] = this.getString(SERVICE_STATUS_VALUE_ + i);
             }
         }
        return constraints;
     }

    /**
     * Unlike the disk setters, this writes every entry with no default check, so each status key
     * is overwritten, even with an empty string.
     */
    public void setServiceStatusConstraints(String[] constraints) {
        for (int i = 0; i < constraints.length; i++) {
            this.setString(SERVICE_STATUS_VALUE_ + i, constraints[i]);
        }
    }

}
