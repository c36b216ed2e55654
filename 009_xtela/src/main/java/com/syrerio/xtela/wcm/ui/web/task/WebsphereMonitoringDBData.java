/*
 * Backs a web form page for database-connection monitoring of WebSphere. Field values live in the
 * inherited UIParameters store under the string keys declared here, with four monitors that each
 * have a threshold, an active flag, a rate, and violation and recovery priorities. setData copies
 * a job's parameters, constraints and event priority list into the store, and populate writes the
 * store back into those same three objects, so a round trip loads with setData, lets the form
 * edit, then calls populate. Validators and their message keys are held in two static maps that
 * every instance shares and that getValidators and getErrorMessages return.
 */
package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringTaskParameters;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.constants.IWorkflowHTTPConstants;
import com.syrerio.xtela.core.ui.util.IntRangeWithDisallowedValuesValidator;
import com.syrerio.xtela.core.ui.util.LongRangeWithDisallowedValuesValidator;
import com.syrerio.xtela.core.ui.util.NonEmptyStringValidator;
import com.syrerio.xtela.core.ui.util.SomethingSetValidator;
import com.syrerio.xtela.core.ui.web.task.IWorkflowData;
import com.syrerio.xtela.core.ui.web.task.UIParameters;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebsphereMonitoringDBData extends UIParameters implements IWorkflowData, IWorkflowHTTPConstants {

  /**
   * Key of the datasource field. In each monitor group below, the base key holds that monitor's
   * threshold value, while the suffixed keys hold its active flag, event priorities and rate.
   */
  public static final String DATASOURCE = "DATASOURCE";

  public static final String DBCONNCREATED = "DBCONNCREATED";
  public static final String DBCONNCREATED_ACTIVE = "DBCONNCREATED_ACTIVE";
  public static final String DBCONNCREATED_VIOLATION = "DBCONNCREATED_VIOLATION";
  public static final String DBCONNCREATED_RECOVERY = "DBCONNCREATED_RECOVERY";
  public static final String DBCONNCREATED_RATE = "DBCONNCREATED_RATE";

  public static final String DBCONNPERCENTMAX = "DBCONNPERCENTMAX";
  public static final String DBCONNPERCENTMAX_ACTIVE = "DBCONNPERCENTMAX_ACTIVE";
  public static final String DBCONNPERCENTMAX_VIOLATION = "DBCONNPERCENTMAX_VIOLATION";
  public static final String DBCONNPERCENTMAX_RECOVERY = "DBCONNPERCENTMAX_RECOVERY";
  public static final String DBCONNPERCENTMAX_RATE = "DBCONNPERCENTMAX_RATE";

  public static final String DBCONNTHREADS = "DBCONNTHREADS";
  public static final String DBCONNTHREADS_ACTIVE = "DBCONNTHREADS_ACTIVE";
  public static final String DBCONNTHREADS_VIOLATION = "DBCONNTHREADS_VIOLATION";
  public static final String DBCONNTHREADS_RECOVERY = "DBCONNTHREADS_RECOVERY";
  public static final String DBCONNTHREADS_RATE = "DBCONNTHREADS_RATE";

  public static final String DBCONNWAITTIME = "DBCONNWAITTIME";
  public static final String DBCONNWAITTIME_ACTIVE = "DBCONNWAITTIME_ACTIVE";
  public static final String DBCONNWAITTIME_VIOLATION = "DBCONNWAITTIME_VIOLATION";
  public static final String DBCONNWAITTIME_RECOVERY = "DBCONNWAITTIME_RECOVERY";
  public static final String DBCONNWAITTIME_RATE = "DBCONNWAITTIME_RATE";

  /**
   * Each entry maps a field key to the validator for that field. Both maps are static, so every
   * bean shares one instance of each.
   */
  private static final Map validatorMap = new HashMap();
  private static final Map errorKeysMap = new HashMap();

  static {
    // The four monitor-active keys are given to the datasource validator together with a
    // non-empty-string check, which ties the datasource field to those flags.
    List monitorList =
        Arrays.asList(new String[] {
            DBCONNCREATED_ACTIVE, DBCONNPERCENTMAX_ACTIVE,
            DBCONNTHREADS_ACTIVE, DBCONNWAITTIME_ACTIVE
        });

    validatorMap.put(DATASOURCE, new SomethingSetValidator(monitorList,
        NonEmptyStringValidator.instance()));
    // The created and thread counts share the nonzero int range validator and the percentage field
    // gets the nonzero percentage validator. Wait time, stored as a long, gets the long variant.
    validatorMap.put(DBCONNCREATED,
        IntRangeWithDisallowedValuesValidator.MONITOR_INT_VALIDATOR_NON_ZERO);
    validatorMap.put(DBCONNPERCENTMAX,
        IntRangeWithDisallowedValuesValidator.MONITOR_PERCENTAGE_VALIDATOR_NON_ZERO);
    validatorMap.put(DBCONNTHREADS,
        IntRangeWithDisallowedValuesValidator.MONITOR_INT_VALIDATOR_NON_ZERO);
    validatorMap.put(DBCONNWAITTIME,
        LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);

    // Message keys are looked up under the same field keys as the validators, so adding a field
    // means adding an entry to both maps.
    errorKeysMap.put(DATASOURCE, "BWCUO9015I");

    errorKeysMap.put(DBCONNCREATED, "BWCU09028I");
    errorKeysMap.put(DBCONNPERCENTMAX, "BWCU09029I");
    errorKeysMap.put(DBCONNTHREADS, "BWCU09031I");
    errorKeysMap.put(DBCONNWAITTIME, "BWCU09030I");

  }

  /**
   * True when at least one of the four active flags is set; the || chain stops at the first true
   * flag.
   */
  public boolean isAnyMonitorActive() {

    boolean ret = false;

    if (this.getBoolean(DBCONNCREATED_ACTIVE) ||
        this.getBoolean(DBCONNPERCENTMAX_ACTIVE) ||
        this.getBoolean(DBCONNTHREADS_ACTIVE) ||
        this.getBoolean(DBCONNWAITTIME_ACTIVE)) {

      ret = true;
    }

    return (ret);
  }

  /**
   * A new bean starts with datasource "*" and, because clearErrorKeys runs last, with no error
   * keys.
   */
  public WebsphereMonitoringDBData() {
    this.setString(DATASOURCE, "*");
    this.clearErrorKeys();
  }

  /**
   * Both casts assume the job is a WebSphere monitoring task; any other task type throws
   * ClassCastException before anything is copied.
   */
  public void setData(Task job) {
    WebsphereMonitoringTaskParameters parameters =
        (WebsphereMonitoringTaskParameters) job.getParameters();
    WebsphereMonitoringTaskConstraints constraints =
        (WebsphereMonitoringTaskConstraints) ((WebsphereMonitoringAbstractTask) job).getTaskConstraints();
    EventPriorityList eventPriorityList = job.getEventPriorityList();

    this.setData(parameters, constraints, eventPriorityList);
  }

  public void setData(WebsphereMonitoringTaskParameters parameters,
      WebsphereMonitoringTaskConstraints constraints, EventPriorityList eventPriorityList) {
    // If any of the three sources is null, nothing is copied and the bean keeps its current
    // values. Otherwise jobUUID is stored so that a later reload can find the job.
    if ((parameters != null) && (constraints != null) && (eventPriorityList != null)) {

      this.setString("jobUUID", parameters.getUUID());

      this.setString(DATASOURCE, parameters.getDataSource());

      int tmpInt1 = constraints.getDBConnCreatedConstraint();
      // For example, a constraint of -1 keeps whatever DBCONNCREATED held, while 0 or 50
      // overwrites it. The same check guards the other three thresholds.
      if (tmpInt1 < 0) {
        // a negative constraint leaves the default value in place
      } else {
        this.setInt(DBCONNCREATED, tmpInt1);
      }
      this.setBoolean(DBCONNCREATED_ACTIVE, parameters.isDBConnCreatedMonitorActive());
      // Rates are stored as longs even though the first three thresholds are ints.
      this.setLong(DBCONNCREATED_RATE, parameters.getDBConnCreatedRate());
      this.setInt(DBCONNCREATED_VIOLATION,
          eventPriorityList.getWAS_WS_DBCC_UPPERVIOLATION());
      this.setInt(DBCONNCREATED_RECOVERY, eventPriorityList.getWAS_WS_DBCC_RECOVERY());

      tmpInt1 = constraints.getDBConnPercentMaxConstraint();
      if (tmpInt1 < 0) {
      } else {
        this.setInt(DBCONNPERCENTMAX, tmpInt1);
      }
      this.setBoolean(DBCONNPERCENTMAX_ACTIVE, parameters.isDBConnPercentMaxMonitorActive());
      this.setLong(DBCONNPERCENTMAX_RATE, parameters.getDBConnPercentMaxRate());
      this.setInt(DBCONNPERCENTMAX_VIOLATION,
          eventPriorityList.getWAS_WS_DBCPM_UPPERVIOLATION());
      this.setInt(DBCONNPERCENTMAX_RECOVERY, eventPriorityList.getWAS_WS_DBCPM_RECOVERY());

      tmpInt1 = constraints.getDBConnThreadsConstraint();
      if (tmpInt1 < 0) {
      } else {
        this.setInt(DBCONNTHREADS, tmpInt1);
      }
      this.setBoolean(DBCONNTHREADS_ACTIVE, parameters.isDBConnThreadsMonitorActive());
      this.setLong(DBCONNTHREADS_RATE, parameters.getDBConnThreadsRate());
      this.setInt(DBCONNTHREADS_VIOLATION,
          eventPriorityList.getWAS_WS_DBCTN_UPPERVIOLATION());
      this.setInt(DBCONNTHREADS_RECOVERY, eventPriorityList.getWAS_WS_DBCTN_RECOVERY());

      // Wait time is the one threshold read and stored as a long, which matches its long
      // validator.
      long tmpLong1 = constraints.getDBConnWaitTimeConstraint();
      if (tmpLong1 < 0) {
      } else {
        this.setLong(DBCONNWAITTIME, tmpLong1);
      }
      this.setBoolean(DBCONNWAITTIME_ACTIVE, parameters.isDBConnWaitTimeMonitorActive());
      this.setLong(DBCONNWAITTIME_RATE, parameters.getDBConnWaitTimeRate());
      this.setInt(DBCONNWAITTIME_VIOLATION,
          eventPriorityList.getWAS_WS_DBCWT_UPPERVIOLATION());
      this.setInt(DBCONNWAITTIME_RECOVERY, eventPriorityList.getWAS_WS_DBCWT_RECOVERY());
    }
  }

  /**
   * Mirror of setData(Task) with the same casts, except that data flows from the bean into the
   * job's objects.
   */
  public void populate(Task job) {
    WebsphereMonitoringTaskParameters parameters =
        (WebsphereMonitoringTaskParameters) job.getParameters();
    WebsphereMonitoringTaskConstraints constraints =
        (WebsphereMonitoringTaskConstraints) ((WebsphereMonitoringAbstractTask) job).getTaskConstraints();
    EventPriorityList eventPriorityList = job.getEventPriorityList();

    this.populate(parameters, constraints, eventPriorityList);
  }

  public void populate(WebsphereMonitoringTaskParameters parameters,
      WebsphereMonitoringTaskConstraints constraints, EventPriorityList eventPriorityList) {
    // With any null target the call does nothing. Otherwise every field is written, thresholds
    // included, with no negative check like the one in setData.
    if ((parameters != null) && (constraints != null) && (eventPriorityList != null)) {

      parameters.setDataSource(this.getString(DATASOURCE));

      constraints.setDBConnCreatedConstraint(this.getInt(DBCONNCREATED));
      parameters.setDBConnCreatedRate(this.getLong(DBCONNCREATED_RATE));
      parameters.setDBConnCreatedMonitorActive(this.getBoolean(DBCONNCREATED_ACTIVE));
      eventPriorityList.setWAS_WS_DBCC_UPPERVIOLATION(this.getInt(DBCONNCREATED_VIOLATION));
      eventPriorityList.setWAS_WS_DBCC_RECOVERY(this.getInt(DBCONNCREATED_RECOVERY));

      constraints.setDBConnPercentMaxConstraint(this.getInt(DBCONNPERCENTMAX));
      parameters.setDBConnPercentMaxRate(this.getLong(DBCONNPERCENTMAX_RATE));
      parameters.setDBConnPercentMaxMonitorActive(this.getBoolean(DBCONNPERCENTMAX_ACTIVE));
      eventPriorityList.setWAS_WS_DBCPM_UPPERVIOLATION(this.getInt(DBCONNPERCENTMAX_VIOLATION));
      eventPriorityList.setWAS_WS_DBCPM_RECOVERY(this.getInt(DBCONNPERCENTMAX_RECOVERY));

      constraints.setDBConnThreadsConstraint(this.getInt(DBCONNTHREADS));
      parameters.setDBConnThreadsRate(this.getLong(DBCONNTHREADS_RATE));
      parameters.setDBConnThreadsMonitorActive(this.getBoolean(DBCONNTHREADS_ACTIVE));
      eventPriorityList.setWAS_WS_DBCTN_UPPERVIOLATION(this.getInt(DBCONNTHREADS_VIOLATION));
      eventPriorityList.setWAS_WS_DBCTN_RECOVERY(this.getInt(DBCONNTHREADS_RECOVERY));

      constraints.setDBConnWaitTimeConstraint(this.getLong(DBCONNWAITTIME));
      parameters.setDBConnWaitTimeRate(this.getLong(DBCONNWAITTIME_RATE));
      parameters.setDBConnWaitTimeMonitorActive(this.getBoolean(DBCONNWAITTIME_ACTIVE));
      eventPriorityList.setWAS_WS_DBCWT_UPPERVIOLATION(this.getInt(DBCONNWAITTIME_VIOLATION));
      eventPriorityList.setWAS_WS_DBCWT_RECOVERY(this.getInt(DBCONNWAITTIME_RECOVERY));
    }
  }

  /**
   * Returns the shared static map itself, so a caller that modifies it changes validation for
   * every bean.
   */
  public Map getValidators() {
    return (validatorMap);
  }

  public Map getErrorMessages() {
    return (errorKeysMap);
  }
}
