/*
 * Holds the servlet-monitor page of a WebSphere monitoring task as keyed values in a UIParameters
 * bean. setData copies values from the task's parameters, constraints and event priority list into
 * the bean, and populate writes them back in the other direction. The validator and error-key maps
 * are static, so every instance shares them, and getValidators and getErrorMessages hand them to
 * the framework. A new bean starts with its virtual host, web app and servlet filters set to "*".
 */
package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringTaskParameters;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.task.TaskParameters;
import com.syrerio.xtela.core.ui.constants.IWorkflowHTTPConstants;
import com.syrerio.xtela.core.ui.util.IntRangeWithDisallowedValuesValidator;
import com.syrerio.xtela.core.ui.util.LongRangeWithDisallowedValuesValidator;
import com.syrerio.xtela.core.ui.util.SomethingSetValidator;
import com.syrerio.xtela.core.ui.web.task.IWorkflowData;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.wcm.ui.util.WASServletValidator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebsphereMonitoringServletData extends UIParameters implements IWorkflowData, IWorkflowHTTPConstants {
    /**
     * Each constant here is a key into the UIParameters value store; SERVLET, VIRTUALHOST and
     * WEBAPPNAME hold the three name filters.
     */
    public static final String SERVLET = "SERVLET";

    public static final String VIRTUALHOST = "VIRTUALHOST";

    public static final String WEBAPPNAME = "WEBAPPNAME";

    public static final String APPSERVER = "APPSERVER";

    /**
     * Each of the five monitors has a group of keys: _ACTIVE is its on flag, _RATE a long taken
     * from the parameters, and _VIOLATION and _RECOVERY ints taken from the event priority list.
     * The bare key holds a threshold only for active sessions, response time and servlets loaded;
     * setData and populate never read or write the bare key for invalid sessions or for requests.
     */
    public static final String SERVLETENGINVALIDSESSIONS = "SERVLETENGINVALIDSESSIONS";

    public static final String SERVLETENGINVALIDSESSIONS_ACTIVE = "SERVLETENGINVALIDSESSIONS_ACTIVE";

    public static final String SERVLETENGINVALIDSESSIONS_VIOLATION = "SERVLETENGINVALIDSESSIONS_VIOLATION";

    public static final String SERVLETENGINVALIDSESSIONS_RECOVERY = "SERVLETENGINVALIDSESSIONS_RECOVERY";

    public static final String SERVLETENGINVALIDSESSIONS_RATE = "SERVLETENGINVALIDSESSIONS_RATE";

    public static final String SERVLETENGACTIVESESSIONS = "SERVLETENGACTIVESESSIONS";

    public static final String SERVLETENGACTIVESESSIONS_ACTIVE = "SERVLETENGACTIVESESSIONS_ACTIVE";

    public static final String SERVLETENGACTIVESESSIONS_VIOLATION = "SERVLETENGACTIVESESSIONS_VIOLATION";

    public static final String SERVLETENGACTIVESESSIONS_RECOVERY = "SERVLETENGACTIVESESSIONS_RECOVERY";

    public static final String SERVLETENGACTIVESESSIONS_RATE = "SERVLETENGACTIVESESSIONS_RATE";

    public static final String SERVLETREQUESTS = "SERVLETREQUESTS";

    public static final String SERVLETREQUESTS_ACTIVE = "SERVLETREQUESTS_ACTIVE";

    public static final String SERVLETREQUESTS_VIOLATION = "SERVLETREQUESTS_VIOLATION";

    public static final String SERVLETREQUESTS_RECOVERY = "SERVLETREQUESTS_RECOVERY";

    public static final String SERVLETREQUESTS_RATE = "SERVLETREQUESTS_RATE";

    public static final String SERVLETRESPONSETIME = "SERVLETRESPONSETIME";

    public static final String SERVLETRESPONSETIME_ACTIVE = "SERVLETRESPONSETIME_ACTIVE";

    public static final String SERVLETRESPONSETIME_VIOLATION = "SERVLETRESPONSETIME_VIOLATION";

    public static final String SERVLETRESPONSETIME_RECOVERY = "SERVLETRESPONSETIME_RECOVERY";

    public static final String SERVLETRESPONSETIME_RATE = "SERVLETRESPONSETIME_RATE";

    public static final String SERVLETSLOADED = "SERVLETSLOADED";

    public static final String SERVLETSLOADED_ACTIVE = "SERVLETSLOADED_ACTIVE";

    public static final String SERVLETSLOADED_VIOLATION = "SERVLETSLOADED_VIOLATION";

    public static final String SERVLETSLOADED_RECOVERY = "SERVLETSLOADED_RECOVERY";

    public static final String SERVLETSLOADED_RATE = "SERVLETSLOADED_RATE";

    /**
     * Maps a field key to the validator for that field; it is filled once in the static block
     * below and holds raw types.
     */
    private static final Map validatorMap = new HashMap();

    /**
     * Maps the same field keys to message identifiers, and getErrorMessages returns it.
     */
    private static final Map errorKeysMap = new HashMap();

    static {
        // The five _ACTIVE keys, handed to SomethingSetValidator together with the
        // WASServletValidator instance for each of the three name filters.
        List activeList = Arrays.asList(new String[]{WebsphereMonitoringServletData.SERVLETENGINVALIDSESSIONS_ACTIVE, WebsphereMonitoringServletData.SERVLETENGACTIVESESSIONS_ACTIVE, WebsphereMonitoringServletData.SERVLETREQUESTS_ACTIVE, WebsphereMonitoringServletData.SERVLETRESPONSETIME_ACTIVE, WebsphereMonitoringServletData.SERVLETSLOADED_ACTIVE});
        validatorMap.put(SERVLET, new SomethingSetValidator(activeList, WASServletValidator.instance()));
        validatorMap.put(VIRTUALHOST, new SomethingSetValidator(activeList, WASServletValidator.instance()));
        validatorMap.put(WEBAPPNAME, new SomethingSetValidator(activeList, WASServletValidator.instance()));
        // Threshold fields use the non-zero monitor validators, int or long to match the setInt
        // and setLong calls in setData: int for active sessions and servlets loaded, long for
        // response time.
        validatorMap.put(SERVLETENGACTIVESESSIONS, IntRangeWithDisallowedValuesValidator.MONITOR_INT_VALIDATOR_NON_ZERO);
        validatorMap.put(SERVLETRESPONSETIME, LongRangeWithDisallowedValuesValidator.MONITOR_LONG_VALIDATOR_NON_ZERO);
        validatorMap.put(SERVLETSLOADED, IntRangeWithDisallowedValuesValidator.MONITOR_INT_VALIDATOR_NON_ZERO);

        // These six keys are the same six keys registered in validatorMap, one to one.
        errorKeysMap.put(SERVLET, "BWCUO9017I");
        errorKeysMap.put(VIRTUALHOST, "BWCUO9020I");
        errorKeysMap.put(WEBAPPNAME, "BWCUO9021I");
        errorKeysMap.put(SERVLETENGACTIVESESSIONS, "BWCU09040I");
        errorKeysMap.put(SERVLETRESPONSETIME, "BWCU09039I");
        errorKeysMap.put(SERVLETSLOADED, "BWCU09038I");
    }

    /**
     * True when at least one of the five monitor flags is set. The workflow's validateAllBeans
     * uses it to detect that no monitor is on and to decide whether an app server is required.
     */
    public boolean isAnyMonitorActive() {
        return getBoolean(SERVLETENGINVALIDSESSIONS_ACTIVE) || getBoolean(SERVLETENGACTIVESESSIONS_ACTIVE) || getBoolean(SERVLETREQUESTS_ACTIVE) || getBoolean(SERVLETRESPONSETIME_ACTIVE) || getBoolean(SERVLETSLOADED_ACTIVE);
    }

    /**
     * Sets the filters to "*" and then clears error keys, so a fresh bean starts with no recorded
     * errors.
     */
    public WebsphereMonitoringServletData() {
        this.setString(WebsphereMonitoringServletData.VIRTUALHOST, "*");
        this.setString(WebsphereMonitoringServletData.WEBAPPNAME, "*");
        this.setString(WebsphereMonitoringServletData.SERVLET, "*");
        this.clearErrorKeys();
    }

    /**
     * The cast needs t to be a WebsphereMonitoringAbstractTask whose parameters and constraints
     * are of the WebSphere types; any other task throws ClassCastException.
     */
    public void setData(Task t) {
        setData((WebsphereMonitoringTaskParameters) t.getParameters(), (WebsphereMonitoringTaskConstraints) ((WebsphereMonitoringAbstractTask) t).getTaskConstraints(), t.getEventPriorityList());
    }

    public void setData(WebsphereMonitoringTaskParameters params, WebsphereMonitoringTaskConstraints constraints, EventPriorityList evprl) {
        // If any source is null, the method returns and leaves the bean untouched, including its
        // "*" defaults.
        if (params == null || constraints == null || evprl == null)
            return;
        // Stores the job UUID under "jobUUID" so the bean carries the identity of the task it was
        // loaded from.
        this.setString("jobUUID", ((TaskParameters) params).getUUID());
        this.setString(WebsphereMonitoringServletData.SERVLET, params.getServlet());
        this.setString(WebsphereMonitoringServletData.VIRTUALHOST, params.getServletContextVirtualHost());
        this.setString(WebsphereMonitoringServletData.WEBAPPNAME, params.getServletContextWebAppName());

        // For each monitor, the flag and rate come from params and the violation and recovery
        // values come from evprl.
        this.setBoolean(WebsphereMonitoringServletData.SERVLETENGINVALIDSESSIONS_ACTIVE, params.isServletEngInvalidSessionsMonitorActive());
        this.setLong(WebsphereMonitoringServletData.SERVLETENGINVALIDSESSIONS_RATE, params.getServletEngInvalidSessionsRate());
        this.setInt(WebsphereMonitoringServletData.SERVLETENGINVALIDSESSIONS_VIOLATION, evprl.getWAS_WS_SRVLEIS_UPPERVIOLATION());
        this.setInt(WebsphereMonitoringServletData.SERVLETENGINVALIDSESSIONS_RECOVERY, evprl.getWAS_WS_SRVLEIS_RECOVERY());

        // A negative constraint is not copied, so the threshold field keeps its earlier value. For
        // example, -1 leaves SERVLETENGACTIVESESSIONS as it was on the bean.
        int val = constraints.getServletEngActiveSessionsConstraint();
        if (val >= 0) {
            this.setInt(WebsphereMonitoringServletData.SERVLETENGACTIVESESSIONS, val);
        }

        this.setBoolean(WebsphereMonitoringServletData.SERVLETENGACTIVESESSIONS_ACTIVE, params.isServletEngMonitorActiveSessionsActive());
        this.setLong(WebsphereMonitoringServletData.SERVLETENGACTIVESESSIONS_RATE, params.getServletEngMonitorActiveSessionsRate());
        this.setInt(WebsphereMonitoringServletData.SERVLETENGACTIVESESSIONS_VIOLATION, evprl.getWAS_WS_SRVLEAS_UPPERVIOLATION());
        this.setInt(WebsphereMonitoringServletData.SERVLETENGACTIVESESSIONS_RECOVERY, evprl.getWAS_WS_SRVLEAS_RECOVERY());

        this.setBoolean(WebsphereMonitoringServletData.SERVLETREQUESTS_ACTIVE, params.isServletRequestsMonitorActive());
        this.setLong(WebsphereMonitoringServletData.SERVLETREQUESTS_RATE, params.getServletRequestsRate());
        this.setInt(WebsphereMonitoringServletData.SERVLETREQUESTS_VIOLATION, evprl.getWAS_WS_SRVLR_UPPERVIOLATION());
        this.setInt(WebsphereMonitoringServletData.SERVLETREQUESTS_RECOVERY, evprl.getWAS_WS_SRVLR_RECOVERY());

        // The same negative-value guard, applied to the long response-time threshold.
        long longValue = constraints.getServletResponseTimeConstraint();
        if (longValue >= 0) {
            this.setLong(WebsphereMonitoringServletData.SERVLETRESPONSETIME, longValue);
        }

        this.setBoolean(WebsphereMonitoringServletData.SERVLETRESPONSETIME_ACTIVE, params.isServletResponseTimeMonitorActive());
        this.setLong(WebsphereMonitoringServletData.SERVLETRESPONSETIME_RATE, params.getServletResponseTimeRate());
        this.setInt(WebsphereMonitoringServletData.SERVLETRESPONSETIME_VIOLATION, evprl.getWAS_WS_SRVLRT_UPPERVIOLATION());
        this.setInt(WebsphereMonitoringServletData.SERVLETRESPONSETIME_RECOVERY, evprl.getWAS_WS_SRVLRT_RECOVERY());

        val = constraints.getServletsLoadedConstraint();
        if (val >= 0) {
            this.setInt(WebsphereMonitoringServletData.SERVLETSLOADED, val);
        }

        this.setBoolean(WebsphereMonitoringServletData.SERVLETSLOADED_ACTIVE, params.isServletsLoadedMonitorActive());
        this.setLong(WebsphereMonitoringServletData.SERVLETSLOADED_RATE, params.getServletsLoadedRate());
        this.setInt(WebsphereMonitoringServletData.SERVLETSLOADED_VIOLATION, evprl.getWAS_WS_SRVLL_UPPERVIOLATION());
        this.setInt(WebsphereMonitoringServletData.SERVLETSLOADED_RECOVERY, evprl.getWAS_WS_SRVLL_RECOVERY());
    }

    /**
     * Uses the same casts as setData(Task) and has the same ClassCastException risk.
     */
    public void populate(Task t) {
        populate((WebsphereMonitoringTaskParameters) t.getParameters(), (WebsphereMonitoringTaskConstraints) ((WebsphereMonitoringAbstractTask) t).getTaskConstraints(), t.getEventPriorityList());
    }

    /**
     * Writes the bean's values into the given objects in place; it does nothing if any of the
     * three is null.
     */
    public void populate(WebsphereMonitoringTaskParameters params, WebsphereMonitoringTaskConstraints constraints, EventPriorityList evprl) {
        if (params == null || constraints == null || evprl == null)
            return;

        // The three filters are copied back as strings, so a filter left at its default writes
        // "*".
        params.setServlet(this.getString(WebsphereMonitoringServletData.SERVLET));
        params.setServletContextVirtualHost(this.getString(WebsphereMonitoringServletData.VIRTUALHOST));
        params.setServletContextWebAppName(this.getString(WebsphereMonitoringServletData.WEBAPPNAME));

        params.setServletEngInvalidSessionsRate(this.getLong(WebsphereMonitoringServletData.SERVLETENGINVALIDSESSIONS_RATE));
        params.setServletEngInvalidSessionsMonitorActive(this.getBoolean(WebsphereMonitoringServletData.SERVLETENGINVALIDSESSIONS_ACTIVE));
        evprl.setWAS_WS_SRVLEIS_UPPERVIOLATION(this.getInt(WebsphereMonitoringServletData.SERVLETENGINVALIDSESSIONS_VIOLATION));
        evprl.setWAS_WS_SRVLEIS_RECOVERY(this.getInt(WebsphereMonitoringServletData.SERVLETENGINVALIDSESSIONS_RECOVERY));
        // The threshold is written here with no guard, unlike the >= 0 check in setData, so
        // whatever getInt returns for this key reaches the constraints.
        constraints.setServletEngActiveSessionsConstraint(this.getInt(WebsphereMonitoringServletData.SERVLETENGACTIVESESSIONS));

        params.setServletEngMonitorActiveSessionsRate(this.getLong(WebsphereMonitoringServletData.SERVLETENGACTIVESESSIONS_RATE));
        params.setServletEngMonitorActiveSessionsActive(this.getBoolean(WebsphereMonitoringServletData.SERVLETENGACTIVESESSIONS_ACTIVE));
        evprl.setWAS_WS_SRVLEAS_UPPERVIOLATION(this.getInt(WebsphereMonitoringServletData.SERVLETENGACTIVESESSIONS_VIOLATION));
        evprl.setWAS_WS_SRVLEAS_RECOVERY(this.getInt(WebsphereMonitoringServletData.SERVLETENGACTIVESESSIONS_RECOVERY));

        params.setServletRequestsRate(this.getLong(WebsphereMonitoringServletData.SERVLETREQUESTS_RATE));
        params.setServletRequestsMonitorActive(this.getBoolean(WebsphereMonitoringServletData.SERVLETREQUESTS_ACTIVE));
        evprl.setWAS_WS_SRVLR_UPPERVIOLATION(this.getInt(WebsphereMonitoringServletData.SERVLETREQUESTS_VIOLATION));
        evprl.setWAS_WS_SRVLR_RECOVERY(this.getInt(WebsphereMonitoringServletData.SERVLETREQUESTS_RECOVERY));

        // The response-time threshold is written with getLong to match the long stored by setData.
        constraints.setServletResponseTimeConstraint(this.getLong(WebsphereMonitoringServletData.SERVLETRESPONSETIME));
        params.setServletResponseTimeRate(this.getLong(WebsphereMonitoringServletData.SERVLETRESPONSETIME_RATE));
        params.setServletResponseTimeMonitorActive(this.getBoolean(WebsphereMonitoringServletData.SERVLETRESPONSETIME_ACTIVE));
        evprl.setWAS_WS_SRVLRT_UPPERVIOLATION(this.getInt(WebsphereMonitoringServletData.SERVLETRESPONSETIME_VIOLATION));
        evprl.setWAS_WS_SRVLRT_RECOVERY(this.getInt(WebsphereMonitoringServletData.SERVLETRESPONSETIME_RECOVERY));

        constraints.setServletsLoadedConstraint(this.getInt(WebsphereMonitoringServletData.SERVLETSLOADED));
        params.setServletsLoadedRate(this.getLong(WebsphereMonitoringServletData.SERVLETSLOADED_RATE));
        params.setServletsLoadedMonitorActive(this.getBoolean(WebsphereMonitoringServletData.SERVLETSLOADED_ACTIVE));
        evprl.setWAS_WS_SRVLL_UPPERVIOLATION(this.getInt(WebsphereMonitoringServletData.SERVLETSLOADED_VIOLATION));
        evprl.setWAS_WS_SRVLL_RECOVERY(this.getInt(WebsphereMonitoringServletData.SERVLETSLOADED_RECOVERY));
    }

    /**
     * Returns the shared static map itself, so a change through it affects every instance.
     */
    public Map getValidators() {
        return WebsphereMonitoringServletData.validatorMap;
    }

    /**
     * Returns the shared static map of message identifiers, keyed like the validators.
     */
    public Map getErrorMessages() {
        return WebsphereMonitoringServletData.errorKeysMap;
    }
}
