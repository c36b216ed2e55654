package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskParameters;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.util.LongRangeWithDisallowedValuesValidator;
import com.syrerio.xtela.core.ui.util.SomethingSetValidator;
import com.syrerio.xtela.wcm.ui.util.FileNameValidator;
import com.syrerio.xtela.wcm.ui.util.UniqueNameValidator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * UI data of the file monitoring task. File names must be unique and valid,
 * and each set file name needs a monitor setting; size values must not be zero.
 */
public class EndpointMonitoringFileData extends EndpointMonitoringData {

	/** The size sampling rate. */
	public static final String SIZE_SAMPLING_RATE = "sizeSamplingRate";

	/** The size violation. */
	public static final String SIZE_VIOLATION = "sizeViolation";

	/** The size recovery. */
	public static final String SIZE_RECOVERY = "sizeRecovery";

	/** The exists sampling rate. */
	public static final String EXISTS_SAMPLING_RATE = "existsSamplingRate";

	/** The exists violation. */
	public static final String EXISTS_VIOLATION = "existsViolation";

	/** The exists recovery. */
	public static final String EXISTS_RECOVERY = "existsRecovery";

	/** The changed sampling rate. */
	public static final String CHANGED_SAMPLING_RATE = "changedSamplingRate";

	/** The changed violation. */
	public static final String CHANGED_VIOLATION = "changedViolation";

	/** The changed recovery. */
	public static final String CHANGED_RECOVERY = "changedRecovery";

	/** The file name. */
	public static final String FILE_NAME_ = "fileName";

	/** The file name0. */
	public static final String FILE_NAME_0 = FILE_NAME_ + "0";

	/** The file name1. */
	public static final String FILE_NAME_1 = FILE_NAME_ + "1";

	/** The file name2. */
	public static final String FILE_NAME_2 = FILE_NAME_ + "2";

	/** The file name3. */
	public static final String FILE_NAME_3 = FILE_NAME_ + "3";

	/** The file name4. */
	public static final String FILE_NAME_4 = FILE_NAME_ + "4";

	/** The file name5. */
	public static final String FILE_NAME_5 = FILE_NAME_ + "5";

	/** The file name6. */
	public static final String FILE_NAME_6 = FILE_NAME_ + "6";

	/** The file name7. */
	public static final String FILE_NAME_7 = FILE_NAME_ + "7";

	/** The file name8. */
	public static final String FILE_NAME_8 = FILE_NAME_ + "8";

	/** The file name9. */
	public static final String FILE_NAME_9 = FILE_NAME_ + "9";

	/** The is size monitor active. */
	public static final String IS_SIZE_MONITOR_ACTIVE_ = "isSizeMonitorActive";

	/** The is size monitor active0. */
	public static final String IS_SIZE_MONITOR_ACTIVE_0 = IS_SIZE_MONITOR_ACTIVE_ + "0";

	/** The is size monitor active1. */
	public static final String IS_SIZE_MONITOR_ACTIVE_1 = IS_SIZE_MONITOR_ACTIVE_ + "1";

	/** The is size monitor active2. */
	public static final String IS_SIZE_MONITOR_ACTIVE_2 = IS_SIZE_MONITOR_ACTIVE_ + "2";

	/** The is size monitor active3. */
	public static final String IS_SIZE_MONITOR_ACTIVE_3 = IS_SIZE_MONITOR_ACTIVE_ + "3";

	/** The is size monitor active4. */
	public static final String IS_SIZE_MONITOR_ACTIVE_4 = IS_SIZE_MONITOR_ACTIVE_ + "4";

	/** The is size monitor active5. */
	public static final String IS_SIZE_MONITOR_ACTIVE_5 = IS_SIZE_MONITOR_ACTIVE_ + "5";

	/** The is size monitor active6. */
	public static final String IS_SIZE_MONITOR_ACTIVE_6 = IS_SIZE_MONITOR_ACTIVE_ + "6";

	/** The is size monitor active7. */
	public static final String IS_SIZE_MONITOR_ACTIVE_7 = IS_SIZE_MONITOR_ACTIVE_ + "7";

	/** The is size monitor active8. */
	public static final String IS_SIZE_MONITOR_ACTIVE_8 = IS_SIZE_MONITOR_ACTIVE_ + "8";

	/** The is size monitor active9. */
	public static final String IS_SIZE_MONITOR_ACTIVE_9 = IS_SIZE_MONITOR_ACTIVE_ + "9";

	/** The size value. */
	public static final String SIZE_VALUE_ = "sizeValue";

	/** The size value0. */
	public static final String SIZE_VALUE_0 = SIZE_VALUE_ + "0";

	/** The size value1. */
	public static final String SIZE_VALUE_1 = SIZE_VALUE_ + "1";

	/** The size value2. */
	public static final String SIZE_VALUE_2 = SIZE_VALUE_ + "2";

	/** The size value3. */
	public static final String SIZE_VALUE_3 = SIZE_VALUE_ + "3";

	/** The size value4. */
	public static final String SIZE_VALUE_4 = SIZE_VALUE_ + "4";

	/** The size value5. */
	public static final String SIZE_VALUE_5 = SIZE_VALUE_ + "5";

	/** The size value6. */
	public static final String SIZE_VALUE_6 = SIZE_VALUE_ + "6";

	/** The size value7. */
	public static final String SIZE_VALUE_7 = SIZE_VALUE_ + "7";

	/** The size value8. */
	public static final String SIZE_VALUE_8 = SIZE_VALUE_ + "8";

	/** The size value9. */
	public static final String SIZE_VALUE_9 = SIZE_VALUE_ + "9";

	/** The is exists monitor active. */
	public static final String IS_EXISTS_MONITOR_ACTIVE_ = "isExistsMonitorActive";

	/** The is exists monitor active0. */
	public static final String IS_EXISTS_MONITOR_ACTIVE_0 = IS_EXISTS_MONITOR_ACTIVE_ + "0";

	/** The is exists monitor active1. */
	public static final String IS_EXISTS_MONITOR_ACTIVE_1 = IS_EXISTS_MONITOR_ACTIVE_ + "1";

	/** The is exists monitor active2. */
	public static final String IS_EXISTS_MONITOR_ACTIVE_2 = IS_EXISTS_MONITOR_ACTIVE_ + "2";

	/** The is exists monitor active3. */
	public static final String IS_EXISTS_MONITOR_ACTIVE_3 = IS_EXISTS_MONITOR_ACTIVE_ + "3";

	/** The is exists monitor active4. */
	public static final String IS_EXISTS_MONITOR_ACTIVE_4 = IS_EXISTS_MONITOR_ACTIVE_ + "4";

	/** The is exists monitor active5. */
	public static final String IS_EXISTS_MONITOR_ACTIVE_5 = IS_EXISTS_MONITOR_ACTIVE_ + "5";

	/** The is exists monitor active6. */
	public static final String IS_EXISTS_MONITOR_ACTIVE_6 = IS_EXISTS_MONITOR_ACTIVE_ + "6";

	/** The is exists monitor active7. */
	public static final String IS_EXISTS_MONITOR_ACTIVE_7 = IS_EXISTS_MONITOR_ACTIVE_ + "7";

	/** The is exists monitor active8. */
	public static final String IS_EXISTS_MONITOR_ACTIVE_8 = IS_EXISTS_MONITOR_ACTIVE_ + "8";

	/** The is exists monitor active9. */
	public static final String IS_EXISTS_MONITOR_ACTIVE_9 = IS_EXISTS_MONITOR_ACTIVE_ + "9";

	/** The exists. */
	public static final String EXISTS_ = "exists";

	/** The exists0. */
	public static final String EXISTS_0 = EXISTS_ + "0";

	/** The exists1. */
	public static final String EXISTS_1 = EXISTS_ + "1";

	/** The exists2. */
	public static final String EXISTS_2 = EXISTS_ + "2";

	/** The exists3. */
	public static final String EXISTS_3 = EXISTS_ + "3";

	/** The exists4. */
	public static final String EXISTS_4 = EXISTS_ + "4";

	/** The exists5. */
	public static final String EXISTS_5 = EXISTS_ + "5";

	/** The exists6. */
	public static final String EXISTS_6 = EXISTS_ + "6";

	/** The exists7. */
	public static final String EXISTS_7 = EXISTS_ + "7";

	/** The exists8. */
	public static final String EXISTS_8 = EXISTS_ + "8";

	/** The exists9. */
	public static final String EXISTS_9 = EXISTS_ + "9";

	/** The is changed monitor active. */
	public static final String IS_CHANGED_MONITOR_ACTIVE_ = "isChangedMonitorActive";

	/** The is changed monitor active0. */
	public static final String IS_CHANGED_MONITOR_ACTIVE_0 = IS_CHANGED_MONITOR_ACTIVE_ + "0";

	/** The is changed monitor active1. */
	public static final String IS_CHANGED_MONITOR_ACTIVE_1 = IS_CHANGED_MONITOR_ACTIVE_ + "1";

	/** The is changed monitor active2. */
	public static final String IS_CHANGED_MONITOR_ACTIVE_2 = IS_CHANGED_MONITOR_ACTIVE_ + "2";

	/** The is changed monitor active3. */
	public static final String IS_CHANGED_MONITOR_ACTIVE_3 = IS_CHANGED_MONITOR_ACTIVE_ + "3";

	/** The is changed monitor active4. */
	public static final String IS_CHANGED_MONITOR_ACTIVE_4 = IS_CHANGED_MONITOR_ACTIVE_ + "4";

	/** The is changed monitor active5. */
	public static final String IS_CHANGED_MONITOR_ACTIVE_5 = IS_CHANGED_MONITOR_ACTIVE_ + "5";

	/** The is changed monitor active6. */
	public static final String IS_CHANGED_MONITOR_ACTIVE_6 = IS_CHANGED_MONITOR_ACTIVE_ + "6";

	/** The is changed monitor active7. */
	public static final String IS_CHANGED_MONITOR_ACTIVE_7 = IS_CHANGED_MONITOR_ACTIVE_ + "7";

	/** The is changed monitor active8. */
	public static final String IS_CHANGED_MONITOR_ACTIVE_8 = IS_CHANGED_MONITOR_ACTIVE_ + "8";

	/** The is changed monitor active9. */
	public static final String IS_CHANGED_MONITOR_ACTIVE_9 = IS_CHANGED_MONITOR_ACTIVE_ + "9";

	/** The validator map. */
	private static final Map validatorMap;

	/** The error keys map. */
	private static final Map errorKeysMap;
	static {
		// Both maps are built once for the class and shared by every instance through
		// getValidators and getErrorMessages.
		validatorMap = new HashMap();
		// The un-indexed FILE_NAME_ key carries the uniqueness check over all TOTAL_ENTRIES names.
		// Each indexed key checks one name together with the four monitor fields of its row from
		// fileList.
		validatorMap.put(FILE_NAME_, new UniqueNameValidator(TOTAL_ENTRIES));
		validatorMap.put(FILE_NAME_0, new SomethingSetValidator(fileList(0), FileNameValidator.instance()));
		validatorMap.put(FILE_NAME_1, new SomethingSetValidator(fileList(1), FileNameValidator.instance()));
		validatorMap.put(FILE_NAME_2, new SomethingSetValidator(fileList(2), FileNameValidator.instance()));
		validatorMap.put(FILE_NAME_3, new SomethingSetValidator(fileList(3), FileNameValidator.instance()));
		validatorMap.put(FILE_NAME_4, new SomethingSetValidator(fileList(4), FileNameValidator.instance()));
		validatorMap.put(FILE_NAME_5, new SomethingSetValidator(fileList(5), FileNameValidator.instance()));
		validatorMap.put(FILE_NAME_6, new SomethingSetValidator(fileList(6), FileNameValidator.instance()));
		validatorMap.put(FILE_NAME_7, new SomethingSetValidator(fileList(7), FileNameValidator.instance()));
		validatorMap.put(FILE_NAME_8, new SomethingSetValidator(fileList(8), FileNameValidator.instance()));
		validatorMap.put(FILE_NAME_9, new SomethingSetValidator(fileList(9), FileNameValidator.instance()));
		// Size values are checked per row with the shared non-zero long validator, as the class
		// comment requires.
		validatorMap.put(SIZE_VALUE_0, LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
		validatorMap.put(SIZE_VALUE_1, LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
		validatorMap.put(SIZE_VALUE_2, LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
		validatorMap.put(SIZE_VALUE_3, LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
		validatorMap.put(SIZE_VALUE_4, LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
		validatorMap.put(SIZE_VALUE_5, LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
		validatorMap.put(SIZE_VALUE_6, LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
		validatorMap.put(SIZE_VALUE_7, LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
		validatorMap.put(SIZE_VALUE_8, LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
		validatorMap.put(SIZE_VALUE_9, LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);

		// These keys mirror validatorMap so that each validated field has a message key; all rows
		// share one key per field type.
		errorKeysMap = new HashMap();
		errorKeysMap.put(FILE_NAME_, "BWCU09052I");
		errorKeysMap.put(FILE_NAME_0, "BWCU09051I");
		errorKeysMap.put(FILE_NAME_1, "BWCU09051I");
		errorKeysMap.put(FILE_NAME_2, "BWCU09051I");
		errorKeysMap.put(FILE_NAME_3, "BWCU09051I");
		errorKeysMap.put(FILE_NAME_4, "BWCU09051I");
		errorKeysMap.put(FILE_NAME_5, "BWCU09051I");
		errorKeysMap.put(FILE_NAME_6, "BWCU09051I");
		errorKeysMap.put(FILE_NAME_7, "BWCU09051I");
		errorKeysMap.put(FILE_NAME_8, "BWCU09051I");
		errorKeysMap.put(FILE_NAME_9, "BWCU09051I");
		errorKeysMap.put(SIZE_VALUE_0, "BWCUO9001I");
		errorKeysMap.put(SIZE_VALUE_1, "BWCUO9001I");
		errorKeysMap.put(SIZE_VALUE_2, "BWCUO9001I");
		errorKeysMap.put(SIZE_VALUE_3, "BWCUO9001I");
		errorKeysMap.put(SIZE_VALUE_4, "BWCUO9001I");
		errorKeysMap.put(SIZE_VALUE_5, "BWCUO9001I");
		errorKeysMap.put(SIZE_VALUE_6, "BWCUO9001I");
		errorKeysMap.put(SIZE_VALUE_7, "BWCUO9001I");
		errorKeysMap.put(SIZE_VALUE_8, "BWCUO9001I");
		errorKeysMap.put(SIZE_VALUE_9, "BWCUO9001I");
	}

	/**
	 * File list.
	 *
	 * @param index the index
	 * @return the list
	 */
	private static List fileList(int index) {
		// Builds the row's monitor field names: index 2 gives isSizeMonitorActive2, sizeValue2,
		// isExistsMonitorActive2 and isChangedMonitorActive2. The list is fixed-size because
		// Arrays.asList wraps the array.
		String sizeActiveName = IS_SIZE_MONITOR_ACTIVE_ + index;
		String sizeValueName = SIZE_VALUE_ + index;
		String existsActiveName = IS_EXISTS_MONITOR_ACTIVE_ + index;
		String changedActiveName = IS_CHANGED_MONITOR_ACTIVE_ + index;
		return Arrays.asList(new String[] { sizeActiveName, sizeValueName, existsActiveName, changedActiveName });
	}

	/**
	 * Instantiates a new endpoint monitoring file data.
	 */
	public EndpointMonitoringFileData() {
		clearErrorKeys();
	}

	/* (non-Javadoc)
	 * @see com.syrerio.xtela.wcm.ui.web.task.EndpointMonitoringData#setData(com.syrerio.xtela.core.task.Task)
	 */
	public void setData(final Task task) {
		// The task must be a SystemMonitoringAbstractTask whose parameters and constraints are the
		// system monitoring types; otherwise the casts throw ClassCastException.
		setData((SystemMonitoringTaskParameters) task.getParameters(), (SystemMonitoringTaskConstraints) ((SystemMonitoringAbstractTask) task).getTaskConstraints(),
				task.getEventPriorityList());
	}

	/* (non-Javadoc)
	 * @see com.syrerio.xtela.wcm.ui.web.task.EndpointMonitoringData#setData(com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskParameters, com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskConstraints, com.syrerio.xtela.core.objectmodel.common.EventPriorityList)
	 */
	public void setData(SystemMonitoringTaskParameters param, SystemMonitoringTaskConstraints constr, EventPriorityList evts) {
		// If any of the three objects is null, the call does nothing and the form stays unchanged.
		if (param != null && constr != null && evts != null) {
			setFileNames(param.getFileNames());
			// Rates are stored per entry, but the form shows one rate per monitor type, taken from
			// entry 0. Entry 0 is only read when at least one entry exists.
			if (param.getFileNames().length > 0) {
				setLong(SIZE_SAMPLING_RATE, param.getSizeSamplingRate(0));
				setLong(EXISTS_SAMPLING_RATE, param.getExistStatusSamplingRate(0));
				setLong(CHANGED_SAMPLING_RATE, param.getChangedStatusSamplingRate(0));
			}
			setInt(SIZE_VIOLATION, evts.getEP_FS_UPPERVIOLATION());
			setInt(SIZE_RECOVERY, evts.getEP_FS_RECOVERY());
			setInt(CHANGED_VIOLATION, evts.getEP_FC_STATUS_CHANGED());

			setExistsViolationAndRecovery(param, constr, evts);

			setSizeMonitorActive(param);
			setExistsStatusMonitorActive(param);
			setChangedStatusMonitorActive(param);

			setSizeConstraints(constr.getSizeConstraints());
			setExistsStatusConstraints(constr.getExistStatusConstraints());
		}
	}

	/* (non-Javadoc)
	 * @see com.syrerio.xtela.wcm.ui.web.task.EndpointMonitoringData#populate(com.syrerio.xtela.core.task.Task)
	 */
	public void populate(final Task task) {
		// These are the same casts as in setData(Task), so other task types fail with
		// ClassCastException.
		populate((SystemMonitoringTaskParameters) task.getParameters(), (SystemMonitoringTaskConstraints) ((SystemMonitoringAbstractTask) task).getTaskConstraints(),
				task.getEventPriorityList());
	}

	/**
	 * Writes the form values into the parameters, constraints and event priorities.
	 *
	 * @param param the parameters
	 * @param constr the constraints
	 * @param evts the events
	 */
	public void populate(SystemMonitoringTaskParameters param, SystemMonitoringTaskConstraints constr, EventPriorityList evts) {
		// A null argument makes this a no-op; nothing is written.
		if (param != null && constr != null && evts != null) {
			// The names are written first because the loop below reads them back from param to
			// decide which entries to configure.
			param.setFileNames(getFileNames());
			String[] fileNames = param.getFileNames();
			for (int i = 0; i < fileNames.length; i++) {
				if (fileNames[i] != null && !fileNames[i].equals("")) {
					// The form holds one sampling rate per monitor type, so the same rate is
					// copied to every named entry.
					param.setSizeSamplingRate(i, getLong(SIZE_SAMPLING_RATE));
					param.setExistStatusRate(i, getLong(EXISTS_SAMPLING_RATE));
					param.setChangedStatusSamplingRate(i, getLong(CHANGED_SAMPLING_RATE));
					param.setSizeMonitorActive(i, getBoolean(IS_SIZE_MONITOR_ACTIVE_ + i));
					param.setExistStatusMonitorActive(i, getBoolean(IS_EXISTS_MONITOR_ACTIVE_ + i));
					param.setChangedStatusMonitorActive(i, getBoolean(IS_CHANGED_MONITOR_ACTIVE_ + i));

					// Every named entry writes the same shared form values into one of the two
					// priority pairs. When entries differ in their exists flag, both pairs get
					// set.
					if (getBoolean(EXISTS_ + i)) {
						evts.setEP_FMES_EXIST(getInt(EXISTS_VIOLATION));
						evts.setEP_FMES_EXIST_RECOVERY(getInt(EXISTS_RECOVERY));

					} else {
						evts.setEP_FMES_NOT_EXIST(getInt(EXISTS_VIOLATION));
						evts.setEP_FMES_NOT_EXIST_RECOVERY(getInt(EXISTS_RECOVERY));
					}
				} else {
					// Entries without a name are forced inactive, whatever their form checkboxes
					// say.
					param.setSizeMonitorActive(i, false);
					param.setExistStatusMonitorActive(i, false);
					param.setChangedStatusMonitorActive(i, false);
				}
			}

			//constraints
			constr.setSizeConstraints(getSizeConstraints());
			// Constraints are written for all TOTAL_ENTRIES rows, including rows without a file
			// name.
			constr.setExistStatusConstraints(getExistsStatusConstraints());

			evts.setEP_FS_UPPERVIOLATION(getInt(SIZE_VIOLATION));
			evts.setEP_FS_RECOVERY(getInt(SIZE_RECOVERY));
			evts.setEP_FC_STATUS_CHANGED(getInt(CHANGED_VIOLATION));
		}
	}

	public Map getValidators() {
		// Returns the shared static map itself, so a change made through it affects every
		// instance.
		return validatorMap;
	}

	public Map getErrorMessages() {
		return errorKeysMap;
	}

	/**
	 * Sets the exists violation and recovery from the first file with a name.
	 *
	 * @param param the parameters
	 * @param constr the constraints
	 * @param evts the events
	 */
	public void setExistsViolationAndRecovery(SystemMonitoringTaskParameters param, SystemMonitoringTaskConstraints constr, EventPriorityList evts) {
		String[] fileNames = param.getFileNames();
		for (int i = 0; i < fileNames.length; i++) {
			if (fileNames[i] != null && !fileNames[i].equals("")) {
				// Only the first entry with a name decides which pair of priorities the form
				// shows. A stored "false" constraint, shown as exists = true, reads the EXIST
				// priorities, which matches what populate writes for a checked exists box.
				if (constr.getExistStatusConstraint(i).equals("false")) {
					setInt(EXISTS_VIOLATION, evts.getEP_FMES_EXIST());
					setInt(EXISTS_RECOVERY, evts.getEP_FMES_EXIST_RECOVERY());
				} else {
					setInt(EXISTS_VIOLATION, evts.getEP_FMES_NOT_EXIST());
					setInt(EXISTS_RECOVERY, evts.getEP_FMES_NOT_EXIST_RECOVERY());
				}
				break;
			}
		}
	}

	/**
	 * Sets the size monitor active flags.
	 *
	 * @param param the param
	 */
	public void setSizeMonitorActive(SystemMonitoringTaskParameters param) {
		// Loops only up to the count of loaded names, so rows beyond it keep their existing flags.
		for (int i = 0; i < param.getFileNames().length; i++) {
			setBoolean(IS_SIZE_MONITOR_ACTIVE_ + i, param.isSizeMonitorActive(i));
		}
	}

	/**
	 * Sets the exist status monitor active flags.
	 *
	 * @param param the param
	 */
	public void setExistsStatusMonitorActive(SystemMonitoringTaskParameters param) {
		for (int i = 0; i < param.getFileNames().length; i++) {
			setBoolean(IS_EXISTS_MONITOR_ACTIVE_ + i, param.isExistStatusMonitorActive(i));
		}
	}

	/**
	 * Sets the changed status monitor active flags.
	 *
	 * @param param the param
	 */
	public void setChangedStatusMonitorActive(SystemMonitoringTaskParameters param) {
		for (int i = 0; i < param.getFileNames().length; i++) {
			setBoolean(IS_CHANGED_MONITOR_ACTIVE_ + i, param.isChangedStatusMonitorActive(i));
		}
	}

	/**
	 * Gets the file names.
	 *
	 * @return the file names
	 */
	public String[] getFileNames() {
		// Always returns TOTAL_ENTRIES names, one per form row, whether or not a row was filled
		// in.
		String[] fileNames = new String[TOTAL_ENTRIES];
		for (int i = 0; i < fileNames.length; i++) {
			fileNames[i] = getString(FILE_NAME_ + i);
		}
		return fileNames;
	}

	/**
	 * Sets the file names.
	 *
	 * @param param the new file names
	 */
	public void setFileNames(String[] param) {
		// Only the first param.length rows are written; later rows keep whatever the form already
		// held.
		for (int i = 0; i < param.length; i++) {
			setString(FILE_NAME_ + i, param[i]);
		}
	}

	/**
	 * Gets the size constraints.
	 *
	 * @return the size constraints
	 */
	public long[] getSizeConstraints() {
		long[] sizeConstraints = new long[TOTAL_ENTRIES];
		for (int i = 0; i < sizeConstraints.length; i++) {
			sizeConstraints[i] = getLong(SIZE_VALUE_ + i);
		}
		return sizeConstraints;
	}

	/**
	 * Sets the size constraints.
	 *
	 * @param param the new size constraints
	 */
	public void setSizeConstraints(long[] param) {
		for (int i = 0; i < param.length; i++) {
			// -1 means the stored constraint is unset, so the form keeps its current size value
			// for that row.
			if (!isDefaultConstraint(param[i])) {
				setLong(SIZE_VALUE_ + i, param[i]);
			}
		}
	}

	/**
	 * Gets the exists status constraints.
	 *
	 * @return the exists status constraints
	 */
	public String[] getExistsStatusConstraints() {
		String[] existsStatuses = new String[TOTAL_ENTRIES];
		for (int i = 0; i < existsStatuses.length; i++) {
			existsStatuses[i] = getString(EXISTS_ + i);
			// The form's exists flag is the inverse of the stored constraint. Form "true" (case
			// ignored) becomes constraint "false", and the reverse; any other text is copied as it
			// is. setExistsStatusConstraints applies the same mapping the other way.
			if (existsStatuses[i].equalsIgnoreCase("true")) {
				existsStatuses[i] = "false";
			} else if (existsStatuses[i].equalsIgnoreCase("false")) {
				existsStatuses[i] = "true";
			}
		}
		return existsStatuses;
	}

	/**
	 * Sets the exists status constraints.
	 *
	 * @param param the new exists status constraints
	 */
	public void setExistsStatusConstraints(String[] param) {
		if (param != null) {
			for (int i = 0; i < param.length; i++) {
				// This is the inverse of getExistsStatusConstraints: a stored "false" shows as
				// form "true". Only exact lower-case "true" or "false" change the field; other
				// values leave the current form value in place.
				if (param[i].equals("false")) {
					setString(EXISTS_ + i, "true");
				} else if (param[i].equals("true")) {
					setString(EXISTS_ + i, "false");
				}
			}
		}
	}

	public boolean isAnyMonitorActive() {
		// Returns true when any of the TOTAL_ENTRIES rows has any of the three monitors checked,
		// for example isChangedMonitorActive7.
		List monitoringKeys = Arrays.asList(new String[] { IS_SIZE_MONITOR_ACTIVE_, IS_EXISTS_MONITOR_ACTIVE_, IS_CHANGED_MONITOR_ACTIVE_ });
		boolean anyMonitorActive = super.isAnyMonitorActive(monitoringKeys);
		if (anyMonitorActive) {
			return true;
		} else {
			return false;
		}
	}

}
