/*
 * Copies the ASP monitoring settings of an IIS monitoring task between the task's objects and the
 * key/value store inherited from UIParameters, in both directions. setData reads the task
 * parameters, constraints and event priority list into the store, and populate writes the store
 * back into those same three objects. The first ten metrics exchange only an active flag and a
 * sampling rate. The other nine also exchange a threshold and two event priorities. Static maps
 * pair each threshold key with a validator and a message key, and isAnyMonitorActive checks
 * whether at least one metric is switched on.
 */
package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.wcm.iis.IISMonitoringAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.iis.IISMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.iis.IISMonitoringTaskParameters;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.constants.IWorkflowHTTPConstants;
import com.syrerio.xtela.core.ui.util.IntRangeWithDisallowedValuesValidator;
import com.syrerio.xtela.core.ui.util.LongRangeWithDisallowedValuesValidator;
import com.syrerio.xtela.core.ui.web.task.IWorkflowData;
import com.syrerio.xtela.core.ui.web.task.UIParameters;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps no instance fields of its own: every value lives in the inherited store and is reached
 * through the typed setBoolean/setInt/setLong and getBoolean/getInt/getLong accessors. The key a
 * value is written under in setData must therefore be the same key populate reads it from, or the
 * value is lost on the way back.
 */
public class IISMonitoringASPConstraintsData extends UIParameters implements IWorkflowData, IWorkflowHTTPConstants {

    /**
     * Each metric has five keys, and each key's string equals its constant name. The bare name is
     * the threshold, _ACTIVE is the monitor flag, _RATE is the sampling rate, and _VIOLATION and
     * _RECOVERY are the event priorities. For this metric and the nine after it, setData and
     * populate use only the _ACTIVE and _RATE keys.
     */
    public static final String TOTAL_REQUESTS_ASP = "TOTAL_REQUESTS_ASP";
    public static final String TOTAL_REQUESTS_ASP_ACTIVE = "TOTAL_REQUESTS_ASP_ACTIVE";
    public static final String TOTAL_REQUESTS_ASP_VIOLATION = "TOTAL_REQUESTS_ASP_VIOLATION";
    public static final String TOTAL_REQUESTS_ASP_RECOVERY = "TOTAL_REQUESTS_ASP_RECOVERY";
    public static final String TOTAL_REQUESTS_ASP_RATE = "TOTAL_REQUESTS_ASP_RATE";

    public static final String REQUESTS_SUCCEEDED_ASP = "REQUESTS_SUCCEEDED_ASP";
    public static final String REQUESTS_SUCCEEDED_ASP_ACTIVE = "REQUESTS_SUCCEEDED_ASP_ACTIVE";
    public static final String REQUESTS_SUCCEEDED_ASP_VIOLATION = "REQUESTS_SUCCEEDED_ASP_VIOLATION";
    public static final String REQUESTS_SUCCEEDED_ASP_RECOVERY = "REQUESTS_SUCCEEDED_ASP_RECOVERY";
    public static final String REQUESTS_SUCCEEDED_ASP_RATE = "REQUESTS_SUCCEEDED_ASP_RATE";

    public static final String REQUESTS_FAILED_ASP = "REQUESTS_FAILED_ASP";
    public static final String REQUESTS_FAILED_ASP_ACTIVE = "REQUESTS_FAILED_ASP_ACTIVE";
    public static final String REQUESTS_FAILED_ASP_VIOLATION = "REQUESTS_FAILED_ASP_VIOLATION";
    public static final String REQUESTS_FAILED_ASP_RECOVERY = "REQUESTS_FAILED_ASP_RECOVERY";
    public static final String REQUESTS_FAILED_ASP_RATE = "REQUESTS_FAILED_ASP_RATE";

    public static final String REQUESTS_TIMED_OUT_ASP = "REQUESTS_TIMED_OUT_ASP";
    public static final String REQUESTS_TIMED_OUT_ASP_ACTIVE = "REQUESTS_TIMED_OUT_ASP_ACTIVE";
    public static final String REQUESTS_TIMED_OUT_ASP_VIOLATION = "REQUESTS_TIMED_OUT_ASP_VIOLATION";
    public static final String REQUESTS_TIMED_OUT_ASP_RECOVERY = "REQUESTS_TIMED_OUT_ASP_RECOVERY";
    public static final String REQUESTS_TIMED_OUT_ASP_RATE = "REQUESTS_TIMED_OUT_ASP_RATE";

    public static final String REQUESTS_NOT_FOUND_ASP = "REQUESTS_NOT_FOUND_ASP";
    public static final String REQUESTS_NOT_FOUND_ASP_ACTIVE = "REQUESTS_NOT_FOUND_ASP_ACTIVE";
    public static final String REQUESTS_NOT_FOUND_ASP_VIOLATION = "REQUESTS_NOT_FOUND_ASP_VIOLATION";
    public static final String REQUESTS_NOT_FOUND_ASP_RECOVERY = "REQUESTS_NOT_FOUND_ASP_RECOVERY";
    public static final String REQUESTS_NOT_FOUND_ASP_RATE = "REQUESTS_NOT_FOUND_ASP_RATE";

    public static final String REQUESTS_NOT_AUTHORIZED_ASP = "REQUESTS_NOT_AUTHORIZED_ASP";
    public static final String REQUESTS_NOT_AUTHORIZED_ASP_ACTIVE = "REQUESTS_NOT_AUTHORIZED_ASP_ACTIVE";
    public static final String REQUESTS_NOT_AUTHORIZED_ASP_VIOLATION = "REQUESTS_NOT_AUTHORIZED_ASP_VIOLATION";
    public static final String REQUESTS_NOT_AUTHORIZED_ASP_RECOVERY = "REQUESTS_NOT_AUTHORIZED_ASP_RECOVERY";
    public static final String REQUESTS_NOT_AUTHORIZED_ASP_RATE = "REQUESTS_NOT_AUTHORIZED_ASP_RATE";

    public static final String REQUESTS_DISCONNECTED_ASP = "REQUESTS_DISCONNECTED_ASP";
    public static final String REQUESTS_DISCONNECTED_ASP_ACTIVE = "REQUESTS_DISCONNECTED_ASP_ACTIVE";
    public static final String REQUESTS_DISCONNECTED_ASP_VIOLATION = "REQUESTS_DISCONNECTED_ASP_VIOLATION";
    public static final String REQUESTS_DISCONNECTED_ASP_RECOVERY = "REQUESTS_DISCONNECTED_ASP_RECOVERY";
    public static final String REQUESTS_DISCONNECTED_ASP_RATE = "REQUESTS_DISCONNECTED_ASP_RATE";

    public static final String TOTAL_TRANSACTIONS_ASP = "TOTAL_TRANSACTIONS_ASP";
    public static final String TOTAL_TRANSACTIONS_ASP_ACTIVE = "TOTAL_TRANSACTIONS_ASP_ACTIVE";
    public static final String TOTAL_TRANSACTIONS_ASP_VIOLATION = "TOTAL_TRANSACTIONS_ASP_VIOLATION";
    public static final String TOTAL_TRANSACTIONS_ASP_RECOVERY = "TOTAL_TRANSACTIONS_ASP_RECOVERY";
    public static final String TOTAL_TRANSACTIONS_ASP_RATE = "TOTAL_TRANSACTIONS_ASP_RATE";

    public static final String TRANSACTIONS_ABORTED_ASP = "TRANSACTIONS_ABORTED_ASP";
    public static final String TRANSACTIONS_ABORTED_ASP_ACTIVE = "TRANSACTIONS_ABORTED_ASP_ACTIVE";
    public static final String TRANSACTIONS_ABORTED_ASP_VIOLATION = "TRANSACTIONS_ABORTED_ASP_VIOLATION";
    public static final String TRANSACTIONS_ABORTED_ASP_RECOVERY = "TRANSACTIONS_ABORTED_ASP_RECOVERY";
    public static final String TRANSACTIONS_ABORTED_ASP_RATE = "TRANSACTIONS_ABORTED_ASP_RATE";

    public static final String TRANSACTIONS_COMMITTED_ASP = "TRANSACTIONS_COMMITTED_ASP";
    public static final String TRANSACTIONS_COMMITTED_ASP_ACTIVE = "TRANSACTIONS_COMMITTED_ASP_ACTIVE";
    public static final String TRANSACTIONS_COMMITTED_ASP_VIOLATION = "TRANSACTIONS_COMMITTED_ASP_VIOLATION";
    public static final String TRANSACTIONS_COMMITTED_ASP_RECOVERY = "TRANSACTIONS_COMMITTED_ASP_RECOVERY";
    public static final String TRANSACTIONS_COMMITTED_ASP_RATE = "TRANSACTIONS_COMMITTED_ASP_RATE";

    /**
     * From this metric on, setData and populate exchange all five keys. The threshold goes to the
     * constraints object, rate and flag go to the parameters, and the two priorities go to the
     * event priority list.
     */
    public static final String MEMORY_ALLOCATED_ASP = "MEMORY_ALLOCATED_ASP";
    public static final String MEMORY_ALLOCATED_ASP_ACTIVE = "MEMORY_ALLOCATED_ASP_ACTIVE";
    public static final String MEMORY_ALLOCATED_ASP_VIOLATION = "MEMORY_ALLOCATED_ASP_VIOLATION";
    public static final String MEMORY_ALLOCATED_ASP_RECOVERY = "MEMORY_ALLOCATED_ASP_RECOVERY";
    public static final String MEMORY_ALLOCATED_ASP_RATE = "MEMORY_ALLOCATED_ASP_RATE";

    /**
     * Unlike the int thresholds, setData stores this threshold with setLong, because the
     * constraint getter returns a long. TRANSACTIONS_PER_SEC_ASP is handled the same way.
     */
    public static final String ERRORS_PER_SEC_ASP = "ERRORS_PER_SEC_ASP";
    public static final String ERRORS_PER_SEC_ASP_ACTIVE = "ERRORS_PER_SEC_ASP_ACTIVE";
    public static final String ERRORS_PER_SEC_ASP_VIOLATION = "ERRORS_PER_SEC_ASP_VIOLATION";
    public static final String ERRORS_PER_SEC_ASP_RECOVERY = "ERRORS_PER_SEC_ASP_RECOVERY";
    public static final String ERRORS_PER_SEC_ASP_RATE = "ERRORS_PER_SEC_ASP_RATE";

    public static final String CURRENT_SESSIONS_ASP = "CURRENT_SESSIONS_ASP";
    public static final String CURRENT_SESSIONS_ASP_ACTIVE = "CURRENT_SESSIONS_ASP_ACTIVE";
    public static final String CURRENT_SESSIONS_ASP_VIOLATION = "CURRENT_SESSIONS_ASP_VIOLATION";
    public static final String CURRENT_SESSIONS_ASP_RECOVERY = "CURRENT_SESSIONS_ASP_RECOVERY";
    public static final String CURRENT_SESSIONS_ASP_RATE = "CURRENT_SESSIONS_ASP_RATE";

    public static final String REQUEST_EXECUTION_TIME_ASP = "REQUEST_EXECUTION_TIME_ASP";
    public static final String REQUEST_EXECUTION_TIME_ASP_ACTIVE = "REQUEST_EXECUTION_TIME_ASP_ACTIVE";
    public static final String REQUEST_EXECUTION_TIME_ASP_VIOLATION = "REQUEST_EXECUTION_TIME_ASP_VIOLATION";
    public static final String REQUEST_EXECUTION_TIME_ASP_RECOVERY = "REQUEST_EXECUTION_TIME_ASP_RECOVERY";
    public static final String REQUEST_EXECUTION_TIME_ASP_RATE = "REQUEST_EXECUTION_TIME_ASP_RATE";

    public static final String REQUESTS_EXECUTING_ASP = "REQUESTS_EXECUTING_ASP";
    public static final String REQUESTS_EXECUTING_ASP_ACTIVE = "REQUESTS_EXECUTING_ASP_ACTIVE";
    public static final String REQUESTS_EXECUTING_ASP_VIOLATION = "REQUESTS_EXECUTING_ASP_VIOLATION";
    public static final String REQUESTS_EXECUTING_ASP_RECOVERY = "REQUESTS_EXECUTING_ASP_RECOVERY";
    public static final String REQUESTS_EXECUTING_ASP_RATE = "REQUESTS_EXECUTING_ASP_RATE";

    public static final String REQUESTS_QUEUED_ASP = "REQUESTS_QUEUED_ASP";
    public static final String REQUESTS_QUEUED_ASP_ACTIVE = "REQUESTS_QUEUED_ASP_ACTIVE";
    public static final String REQUESTS_QUEUED_ASP_VIOLATION = "REQUESTS_QUEUED_ASP_VIOLATION";
    public static final String REQUESTS_QUEUED_ASP_RECOVERY = "REQUESTS_QUEUED_ASP_RECOVERY";
    public static final String REQUESTS_QUEUED_ASP_RATE = "REQUESTS_QUEUED_ASP_RATE";

    public static final String REQUEST_WAIT_TIME_ASP = "REQUEST_WAIT_TIME_ASP";
    public static final String REQUEST_WAIT_TIME_ASP_ACTIVE = "REQUEST_WAIT_TIME_ASP_ACTIVE";
    public static final String REQUEST_WAIT_TIME_ASP_VIOLATION = "REQUEST_WAIT_TIME_ASP_VIOLATION";
    public static final String REQUEST_WAIT_TIME_ASP_RECOVERY = "REQUEST_WAIT_TIME_ASP_RECOVERY";
    public static final String REQUEST_WAIT_TIME_ASP_RATE = "REQUEST_WAIT_TIME_ASP_RATE";

    public static final String TRANSACTIONS_PENDING_ASP = "TRANSACTIONS_PENDING_ASP";
    public static final String TRANSACTIONS_PENDING_ASP_ACTIVE = "TRANSACTIONS_PENDING_ASP_ACTIVE";
    public static final String TRANSACTIONS_PENDING_ASP_VIOLATION = "TRANSACTIONS_PENDING_ASP_VIOLATION";
    public static final String TRANSACTIONS_PENDING_ASP_RECOVERY = "TRANSACTIONS_PENDING_ASP_RECOVERY";
    public static final String TRANSACTIONS_PENDING_ASP_RATE = "TRANSACTIONS_PENDING_ASP_RATE";

    public static final String TRANSACTIONS_PER_SEC_ASP = "TRANSACTIONS_PER_SEC_ASP";
    public static final String TRANSACTIONS_PER_SEC_ASP_ACTIVE = "TRANSACTIONS_PER_SEC_ASP_ACTIVE";
    public static final String TRANSACTIONS_PER_SEC_ASP_VIOLATION = "TRANSACTIONS_PER_SEC_ASP_VIOLATION";
    public static final String TRANSACTIONS_PER_SEC_ASP_RECOVERY = "TRANSACTIONS_PER_SEC_ASP_RECOVERY";
    public static final String TRANSACTIONS_PER_SEC_ASP_RATE = "TRANSACTIONS_PER_SEC_ASP_RATE";

    /**
     * Splits the task into its three settings objects and delegates to the three-argument
     * overload. The casts throw ClassCastException unless the task is an IISMonitoringAbstractTask
     * whose parameters are IISMonitoringTaskParameters and whose constraints are
     * IISMonitoringTaskConstraints. A null task fails on the first call.
     */
    public void setData(Task task) {
        IISMonitoringTaskParameters taskParams = 
                (IISMonitoringTaskParameters) task.getParameters();
        IISMonitoringTaskConstraints taskConstraints = 
                (IISMonitoringTaskConstraints) ((IISMonitoringAbstractTask)task).getTaskConstraints();
        EventPriorityList epl = task.getEventPriorityList();
        setData(taskParams, taskConstraints, epl);
    }

    /**
     * Fills the store from the task objects, one metric at a time. Flags and rates come from the
     * parameters, thresholds from the constraints, and recovery and violation priorities from the
     * event priority list. Thresholds are copied only when non-negative, so a negative threshold
     * leaves its key holding whatever the store already had. Flags, rates and priorities are
     * always copied.
     */
    public void setData(IISMonitoringTaskParameters taskParameters,
                        IISMonitoringTaskConstraints taskConstraints, EventPriorityList epl) {

        // If any of the three objects is null, nothing is written, so the store is never half
        // filled from a partial task.
        if ( taskParameters == null || taskConstraints == null || epl == null )
            return;

        // The rate-only metrics need just two writes each: the boolean flag and the long sampling
        // rate.
        this.setBoolean(TOTAL_REQUESTS_ASP_ACTIVE, taskParameters
                .isTotalRequestsASPMonitorActive());
        this.setLong(TOTAL_REQUESTS_ASP_RATE, taskParameters
                .getTotalRequestsASPSamplingRate());

        this.setBoolean(REQUESTS_SUCCEEDED_ASP_ACTIVE, taskParameters
                .isRequestsSucceededASPMonitorActive());
        this.setLong(REQUESTS_SUCCEEDED_ASP_RATE,
                taskParameters.getRequestsSucceededASPSamplingRate());

        this.setBoolean(REQUESTS_FAILED_ASP_ACTIVE, taskParameters
                .isRequestsFailedASPMonitorActive());
        this.setLong(REQUESTS_FAILED_ASP_RATE, taskParameters
                .getRequestsFailedASPSamplingRate());

        this.setBoolean(REQUESTS_TIMED_OUT_ASP_ACTIVE, taskParameters
                .isRequestsTimedOutASPMonitorActive());
        this.setLong(REQUESTS_TIMED_OUT_ASP_RATE, taskParameters
                .getRequestsTimedOutASPSamplingRate());

        this.setBoolean(REQUESTS_NOT_FOUND_ASP_ACTIVE, taskParameters
                .isRequestsNotFoundASPMonitorActive());
        this.setLong(REQUESTS_NOT_FOUND_ASP_RATE, taskParameters
                .getRequestsNotFoundASPSamplingRate());

        this.setBoolean(REQUESTS_NOT_AUTHORIZED_ASP_ACTIVE, taskParameters
                .isRequestsNotAuthorizedASPMonitorActive());
        this.setLong(REQUESTS_NOT_AUTHORIZED_ASP_RATE, taskParameters
                .getRequestsNotAuthorizedASPSamplingRate());

        this.setBoolean(REQUESTS_DISCONNECTED_ASP_ACTIVE, 
                taskParameters.isRequestsDisconnectedASPMonitorActive() );
        this.setLong(REQUESTS_DISCONNECTED_ASP_RATE, 
                taskParameters.getRequestsDisconnectedASPSamplingRate() );

        this.setBoolean(TOTAL_TRANSACTIONS_ASP_ACTIVE, 
                taskParameters.isTotalTransactionsASPMonitorActive());
        this.setLong(TOTAL_TRANSACTIONS_ASP_RATE, 
                taskParameters.getTotalTransactionsASPSamplingRate());

        this.setBoolean(TRANSACTIONS_ABORTED_ASP_ACTIVE, 
                taskParameters.isTransactionsAbortedASPMonitorActive() );
        this.setLong(TRANSACTIONS_ABORTED_ASP_RATE, 
                taskParameters.getTransactionsAbortedASPSamplingRate() );

        this.setBoolean(TRANSACTIONS_COMMITTED_ASP_ACTIVE, 
                taskParameters.isTransactionsCommittedASPMonitorActive());
        this.setLong(TRANSACTIONS_COMMITTED_ASP_RATE, 
                taskParameters.getTransactionsCommittedASPSamplingRate());

        // A negative threshold is skipped rather than stored. For example, a memory constraint of
        // -1 writes nothing under MEMORY_ALLOCATED_ASP, while 500 stores 500, and the rate, flag
        // and priorities below are written in both cases.
        int intVal = taskConstraints.getMemoryAllocatedASPConstraint();

        if (intVal >= 0) {
            this.setInt(MEMORY_ALLOCATED_ASP, intVal);
        }

        this.setLong(MEMORY_ALLOCATED_ASP_RATE, taskParameters
                .getMemoryAllocatedASPSamplingRate());
        this.setBoolean(MEMORY_ALLOCATED_ASP_ACTIVE, taskParameters
                .isMemoryAllocatedASPMonitorActive());

        // Priorities are copied even when the threshold was skipped above, so the priority keys
        // are always refreshed from the event priority list.
        this.setInt(MEMORY_ALLOCATED_ASP_RECOVERY, epl
                .getWS_IIS_MA_RECOVERY());
        this.setInt(MEMORY_ALLOCATED_ASP_VIOLATION, epl
                .getWS_IIS_MA_UPPERVIOLATION());

        // This threshold is held in a long because its constraint getter returns one. The same
        // non-negative check then decides whether ERRORS_PER_SEC_ASP is written.
        long longVal = taskConstraints.getErrorsPerSecASPConstraint();

        if (longVal >= 0) {
            this.setLong(ERRORS_PER_SEC_ASP, longVal);
        }

        this.setLong(ERRORS_PER_SEC_ASP_RATE, taskParameters
                .getErrorsPerSecASPSamplingRate());
        this.setBoolean(ERRORS_PER_SEC_ASP_ACTIVE, taskParameters
                .isErrorsPerSecASPMonitorActive());

        this.setInt(ERRORS_PER_SEC_ASP_RECOVERY, epl
                .getWS_IIS_EPS_RECOVERY());
        this.setInt(ERRORS_PER_SEC_ASP_VIOLATION, epl
                .getWS_IIS_EPS_UPPERVIOLATION());

        // intVal is reused for each int threshold. Each block assigns it before testing it, so no
        // value carries over from the previous metric.
        intVal = taskConstraints.getCurrentSessionsASPConstraint();

        if (intVal >= 0) {
            this.setInt(CURRENT_SESSIONS_ASP, intVal);
        }

        this.setLong(CURRENT_SESSIONS_ASP_RATE, taskParameters
                .getCurrentSessionsASPSamplingRate());

        this.setBoolean(CURRENT_SESSIONS_ASP_ACTIVE, taskParameters
                .isCurrentSessionsASPMonitorActive());

        this.setInt(CURRENT_SESSIONS_ASP_RECOVERY, epl
                .getWS_IIS_CS_RECOVERY());
        this.setInt(CURRENT_SESSIONS_ASP_VIOLATION, epl
                .getWS_IIS_CS_UPPERVIOLATION());

        intVal = taskConstraints.getRequestExecutionTimeASPConstraint();

        if (intVal >= 0) {
            this.setInt(REQUEST_EXECUTION_TIME_ASP, intVal);
        }

        this.setLong(REQUEST_EXECUTION_TIME_ASP_RATE, taskParameters
                .getRequestExecutionTimeASPSamplingRate());
        this.setBoolean(REQUEST_EXECUTION_TIME_ASP_ACTIVE, taskParameters
                .isRequestExecutionTimeASPMonitorActive());

        this.setInt(REQUEST_EXECUTION_TIME_ASP_RECOVERY, epl
                .getWS_IIS_RET_RECOVERY());
        this.setInt(REQUEST_EXECUTION_TIME_ASP_VIOLATION, epl
                .getWS_IIS_RET_UPPERVIOLATION());

        intVal = taskConstraints.getRequestsExecutingASPConstraint();

        if (intVal >= 0) {
            this.setInt(REQUESTS_EXECUTING_ASP, intVal);
        }

        this.setLong(REQUESTS_EXECUTING_ASP_RATE, taskParameters
                .getRequestsExecutingASPSamplingRate());
        this.setBoolean(REQUESTS_EXECUTING_ASP_ACTIVE, taskParameters
                .isRequestsExecutingASPMonitorActive());

        this.setInt(REQUESTS_EXECUTING_ASP_RECOVERY, epl
                .getWS_IIS_RE_RECOVERY());
        this.setInt(REQUESTS_EXECUTING_ASP_VIOLATION, epl
                .getWS_IIS_RE_UPPERVIOLATION());

        intVal = taskConstraints.getRequestsQueuedASPConstraint();

        if (intVal >= 0) {
            this.setInt(REQUESTS_QUEUED_ASP, intVal);
        }

        this.setLong(REQUESTS_QUEUED_ASP_RATE, taskParameters
                .getRequestsQueuedASPSamplingRate());

        this.setBoolean(REQUESTS_QUEUED_ASP_ACTIVE, taskParameters
                .isRequestsQueuedASPMonitorActive());

        this.setInt(REQUESTS_QUEUED_ASP_RECOVERY, epl
                .getWS_IIS_RQ_RECOVERY());
        this.setInt(REQUESTS_QUEUED_ASP_VIOLATION, epl
                .getWS_IIS_RQ_UPPERVIOLATION());

        intVal = taskConstraints.getRequestWaitTimeASPConstraint();

        if (intVal >= 0) {
            this.setInt(REQUEST_WAIT_TIME_ASP, intVal);
        }

        this.setLong(REQUEST_WAIT_TIME_ASP_RATE, taskParameters
                .getRequestWaitTimeASPSamplingRate());
        this.setBoolean(REQUEST_WAIT_TIME_ASP_ACTIVE, taskParameters
                .isRequestWaitTimeASPMonitorActive());

        this.setInt(REQUEST_WAIT_TIME_ASP_RECOVERY, epl
                .getWS_IIS_RWT_RECOVERY());
        this.setInt(REQUEST_WAIT_TIME_ASP_VIOLATION, epl
                .getWS_IIS_RWT_UPPERVIOLATION());

        intVal = taskConstraints.getTransactionsPendingASPConstraint();

        if (intVal >= 0) {
            this.setInt(TRANSACTIONS_PENDING_ASP, intVal);
        }

        this.setLong(TRANSACTIONS_PENDING_ASP_RATE, taskParameters
                .getTransactionsPendingASPSamplingRate());
        this.setBoolean(TRANSACTIONS_PENDING_ASP_ACTIVE, taskParameters
                .isTransactionsPendingASPMonitorActive());

        this.setInt(TRANSACTIONS_PENDING_ASP_RECOVERY, epl
                .getWS_IIS_TP_RECOVERY());
        this.setInt(TRANSACTIONS_PENDING_ASP_VIOLATION, epl
                .getWS_IIS_TP_UPPERVIOLATION());

        // longVal is reused for the second long-valued threshold and is reassigned before its
        // test, as with intVal.
        longVal = taskConstraints.getTransactionsPerSecASPConstraint();

        if (longVal >= 0) {
            this.setLong(TRANSACTIONS_PER_SEC_ASP, longVal);
        }

        this.setLong(TRANSACTIONS_PER_SEC_ASP_RATE, taskParameters
                .getTransactionsPerSecASPSamplingRate());
        this.setBoolean(TRANSACTIONS_PER_SEC_ASP_ACTIVE, taskParameters
                .isTransactionsPerSecASPMonitorActive());

        this.setInt(TRANSACTIONS_PER_SEC_ASP_RECOVERY, epl
                .getWS_IIS_TPS_RECOVERY());
        this.setInt(TRANSACTIONS_PER_SEC_ASP_VIOLATION, epl
                .getWS_IIS_TPS_UPPERVIOLATION());

    }

    /**
     * Mirrors setData(Task): the same casts and the same exceptions for a task of the wrong type
     * or a null task, then delegation to the three-argument populate.
     */
    public void populate(Task task) {
        IISMonitoringTaskParameters taskParams = 
                (IISMonitoringTaskParameters) task.getParameters();
        IISMonitoringTaskConstraints taskConstraints = 
                (IISMonitoringTaskConstraints) ((IISMonitoringAbstractTask)task).getTaskConstraints();
        EventPriorityList epl = task.getEventPriorityList();
        populate(taskParams, taskConstraints, epl);
    }

    /**
     * Copies the values held by this object into the task objects.
     * 
     * @param taskParameters
     *            task parameters to receive the monitor states and sampling rates
     * @param taskConstraints
     *            task constraints to receive the non-negative thresholds
     * @param epl
     *            event priority list to receive the recovery and violation priorities
     */
    public void populate(IISMonitoringTaskParameters taskParameters,
            IISMonitoringTaskConstraints taskConstraints, EventPriorityList epl) {

        // A null argument makes populate a no-op, so none of the three objects is changed partway.
        if ( taskParameters == null || taskConstraints == null || epl == null )
            return;

        // Each metric is written back with the same keys setData filled, read through the matching
        // typed getter, so a round trip returns flags and rates to the same fields.
        taskParameters.setTotalRequestsASPMonitorActive(this.getBoolean(TOTAL_REQUESTS_ASP_ACTIVE));
        taskParameters
                .setTotalRequestsASPSamplingRate(this.getLong(TOTAL_REQUESTS_ASP_RATE));

        taskParameters.setRequestsSucceededASPMonitorActive(this.getBoolean(REQUESTS_SUCCEEDED_ASP_ACTIVE));
        taskParameters.setRequestsSucceededASPSamplingRate(this.getLong(REQUESTS_SUCCEEDED_ASP_RATE));

        taskParameters.setRequestsFailedASPMonitorActive(this.getBoolean(REQUESTS_FAILED_ASP_ACTIVE));
        taskParameters.setRequestsFailedASPSamplingRate(this.getLong(REQUESTS_FAILED_ASP_RATE));

        taskParameters.setRequestsTimedOutMonitorActive(this.getBoolean(REQUESTS_TIMED_OUT_ASP_ACTIVE));
        taskParameters.setRequestsTimedOutASPSamplingRate(this.getLong(REQUESTS_TIMED_OUT_ASP_RATE));

        taskParameters.setRequestsNotFoundASPMonitorActive(this
                .getBoolean(REQUESTS_NOT_FOUND_ASP_ACTIVE));
        taskParameters.setRequestsNotFoundASPSamplingRate(this.getLong(REQUESTS_NOT_FOUND_ASP_RATE));

        taskParameters.setRequestsNotAuthorizedASPMonitorActive(this
                .getBoolean(REQUESTS_NOT_AUTHORIZED_ASP_ACTIVE));
        taskParameters.setRequestsNotAuthorizedASPSamplingRate(this
                .getLong(REQUESTS_NOT_AUTHORIZED_ASP_RATE));

        taskParameters.setRequestsDisconnectedASPMonitorActive(this.getBoolean(REQUESTS_DISCONNECTED_ASP_ACTIVE));
        taskParameters.setRequestsDisconnectedASPSamplingRate(this
                .getLong(REQUESTS_DISCONNECTED_ASP_RATE));

        taskParameters.setTotalTransactionsMonitorActive(this.getBoolean(TOTAL_TRANSACTIONS_ASP_ACTIVE));
        taskParameters.setTotalTransactionsASPSamplingRate(this
                .getLong(TOTAL_TRANSACTIONS_ASP_RATE));

        taskParameters.setTransactionsAbortedASPMonitorActive(this.getBoolean(TRANSACTIONS_ABORTED_ASP_ACTIVE));
        taskParameters.setTransactionsAbortedASPSamplingRate(this.getLong(TRANSACTIONS_ABORTED_ASP_RATE));

        taskParameters.setTransactionsCommittedASPMonitorActive(this.getBoolean(TRANSACTIONS_COMMITTED_ASP_ACTIVE));
        taskParameters.setTransactionsCommittedASPSamplingRate(this
                .getLong(TRANSACTIONS_COMMITTED_ASP_RATE));

        // A negative stored threshold leaves the constraint unchanged on the task. For example, a
        // stored -1 skips setMemoryAllocatedASPConstraint, while 200 sets the constraint to 200.
        // The sampling rate and flag below are written either way.
        int intVal = this.getInt(MEMORY_ALLOCATED_ASP);

        if (intVal >= 0) {
            taskConstraints.setMemoryAllocatedASPConstraint(intVal);
        }

        taskParameters.setMemoryAllocatedASPSamplingRate(this.getLong(MEMORY_ALLOCATED_ASP_RATE));
        taskParameters.setMemoryAllocatedASPMonitorActive(this.getBoolean(MEMORY_ALLOCATED_ASP_ACTIVE));

        // The event priorities are written back without a check, so whatever the store holds under
        // these keys replaces the list's values.
        epl.setWS_IIS_MA_RECOVERY(this.getInt(MEMORY_ALLOCATED_ASP_RECOVERY));
        epl.setWS_IIS_MA_UPPERVIOLATION(this.getInt(MEMORY_ALLOCATED_ASP_VIOLATION));

        // Here the errors-per-second threshold is read with getInt and passed to the constraint
        // setter when non-negative, the same as the other thresholds in this method.
        intVal = this.getInt(ERRORS_PER_SEC_ASP);

        if (intVal >= 0) {
            taskConstraints.setErrorsPerSecASPConstraint(intVal);
        }

        taskParameters.setErrorsPerSecASPSamplingRate(this.getLong(ERRORS_PER_SEC_ASP_RATE));
        taskParameters.setErrorsPerSecASPMonitorActive(this.getBoolean(ERRORS_PER_SEC_ASP_ACTIVE));

        epl.setWS_IIS_EPS_RECOVERY(this.getInt(ERRORS_PER_SEC_ASP_RECOVERY));
        epl.setWS_IIS_EPS_UPPERVIOLATION(this.getInt(ERRORS_PER_SEC_ASP_VIOLATION));

        intVal = this.getInt(CURRENT_SESSIONS_ASP);

        if (intVal >= 0) {
            taskConstraints.setCurrentSessionsASPConstraint(intVal);
        }

        taskParameters.setCurrentSessionsASPSamplingRate(this.getLong(CURRENT_SESSIONS_ASP_RATE));
        taskParameters.setCurrentSessionsASPMonitorActive(this.getBoolean(CURRENT_SESSIONS_ASP_ACTIVE));

        epl.setWS_IIS_CS_RECOVERY(this.getInt(CURRENT_SESSIONS_ASP_RECOVERY));
        epl.setWS_IIS_CS_UPPERVIOLATION(this.getInt(CURRENT_SESSIONS_ASP_VIOLATION));

        intVal = this.getInt(REQUEST_EXECUTION_TIME_ASP);

        if (intVal >= 0) {
            taskConstraints.setRequestExecutionTimeASPConstraint(intVal);
        }

        taskParameters
                .setRequestExecutionTimeASPSamplingRate(this.getLong(REQUEST_EXECUTION_TIME_ASP_RATE));
        taskParameters
                .setRequestExecutionTimeASPMonitorActive(this.getBoolean(REQUEST_EXECUTION_TIME_ASP_ACTIVE));

        epl.setWS_IIS_RET_RECOVERY(this.getInt(REQUEST_EXECUTION_TIME_ASP_RECOVERY));
        epl.setWS_IIS_RET_UPPERVIOLATION(this.getInt(REQUEST_EXECUTION_TIME_ASP_VIOLATION));

        intVal = this.getInt(REQUESTS_EXECUTING_ASP);

        if (intVal >= 0) {
            taskConstraints.setRequestsExecutingASPConstraint(intVal);
        }

        taskParameters
                .setRequestsExecutingASPSamplingRate(this.getLong(REQUESTS_EXECUTING_ASP_RATE));

        taskParameters
                .setRequestsExecutingASPMonitorActive(this.getBoolean(REQUESTS_EXECUTING_ASP_ACTIVE));

        epl.setWS_IIS_RE_RECOVERY(this.getInt(REQUESTS_EXECUTING_ASP_RECOVERY));
        epl.setWS_IIS_RE_UPPERVIOLATION(this.getInt(REQUESTS_EXECUTING_ASP_VIOLATION));

        intVal = this.getInt(REQUESTS_QUEUED_ASP);

        if (intVal >= 0) {
            taskConstraints.setRequestsQueuedASPConstraint(intVal);
        }

        taskParameters.setRequestsQueuedASPSamplingRate(this.getLong(REQUESTS_QUEUED_ASP_RATE));
        taskParameters.setRequestsQueuedASPMonitorActive(this.getBoolean(REQUESTS_QUEUED_ASP_ACTIVE));

        epl.setWS_IIS_RQ_RECOVERY(this.getInt(REQUESTS_QUEUED_ASP_RECOVERY));
        epl.setWS_IIS_RQ_UPPERVIOLATION(this.getInt(REQUESTS_QUEUED_ASP_VIOLATION));

        intVal = this.getInt(REQUEST_WAIT_TIME_ASP);

        if (intVal >= 0) {
            taskConstraints.setRequestWaitTimeASPConstraint(intVal);
        }

        taskParameters.setRequestWaitTimeASPSamplingRate(this.getLong(REQUEST_WAIT_TIME_ASP_RATE));

        taskParameters.setRequestWaitTimeASPMonitorActive(this.getBoolean(REQUEST_WAIT_TIME_ASP_ACTIVE));

        epl.setWS_IIS_RWT_RECOVERY(this.getInt(REQUEST_WAIT_TIME_ASP_RECOVERY));
        epl.setWS_IIS_RWT_UPPERVIOLATION(this.getInt(REQUEST_WAIT_TIME_ASP_VIOLATION));

        intVal = this.getInt(TRANSACTIONS_PENDING_ASP);

        if (intVal >= 0) {
            taskConstraints.setTransactionsPendingASPConstraint(intVal);
        }

        taskParameters.setTransactionsPendingASPSamplingRate(this.getLong(TRANSACTIONS_PENDING_ASP_RATE));
        taskParameters.setTransactionsPendingASPMonitorActive(this
                .getBoolean(TRANSACTIONS_PENDING_ASP_ACTIVE));

        epl.setWS_IIS_TP_RECOVERY(this.getInt(TRANSACTIONS_PENDING_ASP_RECOVERY));
        epl.setWS_IIS_TP_UPPERVIOLATION(this.getInt(TRANSACTIONS_PENDING_ASP_VIOLATION));

        // The transactions-per-second threshold is likewise read with getInt here and written only
        // when non-negative.
        intVal = this.getInt(TRANSACTIONS_PER_SEC_ASP);

        if (intVal >= 0) {
            taskConstraints.setTransactionsPerSecASPConstraint(intVal);
        }

        taskParameters
                .setTransactionsPerSecASPSamplingRate(this.getLong(TRANSACTIONS_PER_SEC_ASP_RATE));

        taskParameters
                .setTransactionsPerSecASPMonitorActive(this.getBoolean(TRANSACTIONS_PER_SEC_ASP_ACTIVE));

        epl.setWS_IIS_TPS_RECOVERY(this.getInt(TRANSACTIONS_PER_SEC_ASP_RECOVERY));
        epl.setWS_IIS_TPS_UPPERVIOLATION(this.getInt(TRANSACTIONS_PER_SEC_ASP_VIOLATION));

    }

    /**
     * A single static map shared by every instance. It is keyed by the nine threshold keys only,
     * so flags, rates and priorities get no entry here. The static block fills it once when the
     * class loads.
     */
    private static final Map validatorMap = new HashMap();
    static {

        // Memory allocated is paired with the long-range validator constant, and the other eight
        // thresholds with the int-range constant.
        validatorMap.put(MEMORY_ALLOCATED_ASP,
                LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
        validatorMap.put(REQUEST_EXECUTION_TIME_ASP,
                IntRangeWithDisallowedValuesValidator.MONITOR_INT_VALIDATOR_NON_ZERO);
        validatorMap.put(REQUEST_WAIT_TIME_ASP,
                IntRangeWithDisallowedValuesValidator.MONITOR_INT_VALIDATOR_NON_ZERO);
        validatorMap.put(REQUESTS_EXECUTING_ASP,
                IntRangeWithDisallowedValuesValidator.MONITOR_INT_VALIDATOR_NON_ZERO);
        validatorMap.put(REQUESTS_QUEUED_ASP,
                IntRangeWithDisallowedValuesValidator.MONITOR_INT_VALIDATOR_NON_ZERO);
        validatorMap.put(CURRENT_SESSIONS_ASP,
                IntRangeWithDisallowedValuesValidator.MONITOR_INT_VALIDATOR_NON_ZERO);
        validatorMap.put(ERRORS_PER_SEC_ASP,
                IntRangeWithDisallowedValuesValidator.MONITOR_INT_VALIDATOR_NON_ZERO);
        validatorMap.put(TRANSACTIONS_PENDING_ASP,
                IntRangeWithDisallowedValuesValidator.MONITOR_INT_VALIDATOR_NON_ZERO);
        validatorMap.put(TRANSACTIONS_PER_SEC_ASP,
                IntRangeWithDisallowedValuesValidator.MONITOR_INT_VALIDATOR_NON_ZERO);

    }

    /**
     * Returns the shared static map itself, not a copy. A caller that changes it changes the
     * validators for every instance, so it has to be treated as read-only.
     */
    public Map getValidators() {
        return validatorMap;
    }

    /**
     * Holds a message key for each of the same nine threshold keys that validatorMap covers, so
     * every validated field has a message to look up. Like validatorMap, it is static and filled
     * once at class load.
     */
    private static final Map errorKeysMap;
    static {
        errorKeysMap = new HashMap();

        errorKeysMap.put(MEMORY_ALLOCATED_ASP, "BWCU09056I");
        errorKeysMap.put(REQUEST_EXECUTION_TIME_ASP, "BWCU09057I");
        errorKeysMap.put(REQUEST_WAIT_TIME_ASP, "BWCU09058I");
        errorKeysMap.put(REQUESTS_EXECUTING_ASP, "BWCU09059I");
        errorKeysMap.put(REQUESTS_QUEUED_ASP, "BWCU09060I");
        errorKeysMap.put(CURRENT_SESSIONS_ASP, "BWCU09061I");
        errorKeysMap.put(ERRORS_PER_SEC_ASP, "BWCU09062I");
        errorKeysMap.put(TRANSACTIONS_PENDING_ASP, "BWCU09063I");
        errorKeysMap.put(TRANSACTIONS_PER_SEC_ASP, "BWCU09064I");

    }

    /**
     * Like getValidators, this returns the shared static map directly, so callers must not modify
     * it.
     */
    public Map getErrorMessages() {
        return errorKeysMap;
    }

    /**
     * Reads the active flags of all nineteen metrics from the store, not from a task, so it
     * reflects the values set by setData or by later edits to the store. The OR chain stops at the
     * first true flag, so the result is true as soon as any one monitor is active and false only
     * when all nineteen flags read false.
     */
    public boolean isAnyMonitorActive() {
        return (this.getBoolean(TOTAL_REQUESTS_ASP_ACTIVE) || 
                this.getBoolean(REQUESTS_SUCCEEDED_ASP_ACTIVE) || 
                this.getBoolean(REQUESTS_FAILED_ASP_ACTIVE) || 
                this.getBoolean(REQUESTS_TIMED_OUT_ASP_ACTIVE) || 
                this.getBoolean(REQUESTS_NOT_FOUND_ASP_ACTIVE) || 
                this.getBoolean(REQUESTS_NOT_AUTHORIZED_ASP_ACTIVE) 
                || 
                this.getBoolean(REQUESTS_DISCONNECTED_ASP_ACTIVE) || 
                this.getBoolean(TOTAL_TRANSACTIONS_ASP_ACTIVE) || 
                this.getBoolean(TRANSACTIONS_ABORTED_ASP_ACTIVE) || 
                this.getBoolean(TRANSACTIONS_COMMITTED_ASP_ACTIVE) || 
                this.getBoolean(MEMORY_ALLOCATED_ASP_ACTIVE) || 
                this.getBoolean(ERRORS_PER_SEC_ASP_ACTIVE) || 
                this.getBoolean(CURRENT_SESSIONS_ASP_ACTIVE) || 
                this.getBoolean(REQUEST_EXECUTION_TIME_ASP_ACTIVE) || 
                this.getBoolean(REQUESTS_EXECUTING_ASP_ACTIVE) || 
                this.getBoolean(REQUESTS_QUEUED_ASP_ACTIVE) || 
                this.getBoolean(REQUEST_WAIT_TIME_ASP_ACTIVE) || 
                this.getBoolean(TRANSACTIONS_PENDING_ASP_ACTIVE) || 
                this.getBoolean(TRANSACTIONS_PER_SEC_ASP_ACTIVE) );
    }

}
