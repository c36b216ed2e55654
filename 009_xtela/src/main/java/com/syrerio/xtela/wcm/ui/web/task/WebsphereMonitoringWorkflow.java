/*
 * Drives the UI workflow that creates or edits a WebSphere monitoring task. A static, ordered list
 * of subtasks shared by all instances defines the tabs: endpoint, schedule, five
 * monitor-constraint pages and naming. The workflow reads the bean behind each subtask through
 * getBean. validateAllBeans checks the five monitor beans against each other, and isTabComplete
 * combines a tab's own validation with that check. The normalization value lives in the job
 * constraints, which setNormalization creates when they are missing.
 */
package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringAbstractTask;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.websphere.WebsphereMonitoringTaskParameters;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.bean.global.ScheduleData;
import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UISubtask;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;
import com.syrerio.xtela.core.ui.web.task.global.ConfigureMonitoringSchedule;

import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

public class WebsphereMonitoringWorkflow extends VirtualHostWorkflowUITask implements IMonitoringWorkflow {
    private boolean anyMonitorActive = false;

    private int normalization = 10;

    private String reportType = "";

    /**
     * The subtasks are held as static fields so that validateAllBeans can look up beans with the
     * very instances placed in taskList.
     */
    private static WebsphereMonitoringMiscConstraintsSubtask miscSubtask = new WebsphereMonitoringMiscConstraintsSubtask();

    private static WebsphereMonitoringDBConstraintsSubtask dbSubtask = new WebsphereMonitoringDBConstraintsSubtask();

    private static WebsphereMonitoringEJBConstraintsSubtask ejbSubtask = new WebsphereMonitoringEJBConstraintsSubtask();

    private static WebsphereMonitoringORBConstraintsSubtask orbSubtask = new WebsphereMonitoringORBConstraintsSubtask();

    private static WebsphereMonitoringServletConstraintsSubtask servletSubtask = new WebsphereMonitoringServletConstraintsSubtask();

    /**
     * The insertion order in the static block fixes the tab indexes that isTabComplete receives.
     */
    private static final Vector taskList = new Vector();

    static {
        WebsphereMonitoringWorkflow.taskList.addElement(new EndpointByVirtualHostSubtask());
        WebsphereMonitoringWorkflow.taskList.addElement(new ConfigureMonitoringSchedule());
        WebsphereMonitoringWorkflow.taskList.addElement(WebsphereMonitoringWorkflow.miscSubtask);
        WebsphereMonitoringWorkflow.taskList.addElement(WebsphereMonitoringWorkflow.dbSubtask);
        WebsphereMonitoringWorkflow.taskList.addElement(WebsphereMonitoringWorkflow.ejbSubtask);
        WebsphereMonitoringWorkflow.taskList.addElement(WebsphereMonitoringWorkflow.orbSubtask);
        WebsphereMonitoringWorkflow.taskList.addElement(WebsphereMonitoringWorkflow.servletSubtask);
        WebsphereMonitoringWorkflow.taskList.addElement(new ChooseMonitoringTaskNameSubtask());
    }

    public Vector getUISubtasks() {
        return WebsphereMonitoringWorkflow.taskList;
    }

    public boolean isAnyMonitorActive() {
        return false;
    }

    public void setAnyMonitorActive(boolean b) {
        this.anyMonitorActive = b;
    }

    /**
     * Starts from 10 and returns the constraints' value, except that -1 maps to 10. Missing
     * constraints (NullPointerException) or constraints of another type (ClassCastException) also
     * leave 10; for example, a stored 5 gives 5.
     */
    public int getNormalization() {
        int retval = 10;
        try {
            retval = ((WebsphereMonitoringTaskConstraints) this.getJobConstraints()).getNormalization();
            if (retval == -1) {
                retval = 10;
            }
        } catch (NullPointerException e) {
        } catch (ClassCastException cce) {
        }
        return retval;
    }

    /**
     * Updates existing constraints in place. If none exist, it creates constraints, parameters and
     * an event priority list together, so the job gets all three. Constraints of another type are
     * ignored silently.
     */
    public void setNormalization(int normalization) {
        try {
            WebsphereMonitoringTaskConstraints constraints =
                    (WebsphereMonitoringTaskConstraints) this.getJobConstraints();
            if (constraints != null) {
                constraints.setNormalization(normalization);
            } else {
                constraints = new WebsphereMonitoringTaskConstraints();
                constraints.setNormalization(normalization);

                this.setJobConstraints(constraints);
                this.setJobParameters(new WebsphereMonitoringTaskParameters());
                this.setJobEventPriorityList(new EventPriorityList());
            }
        } catch (ClassCastException cce) {
        }
    }

    public String getTaskName() {
        return "WebsphereMonitoringWorkflow";
    }

    /**
     * The bundle is resolved for the context's locale, and the key depends on whether this is an
     * edit or a create.
     */
    public String getTaskText() {
        ResourceBundle rb = ResourceBundle.getBundle("com.syrerio.xtela.wcm.ui.resources.WCMResourceBundle", context.getLocale());

        if (this.isEditWorkflow()) {
            return rb.getString("EDITWEBSPHERE_MONITOR_JOB");
        } else {
            return rb.getString("CREATEWEBSPHERE_MONITOR_JOB");
        }
    }

    /**
     * A null or empty UUID gives a new task with no UUID. Any other UUID builds a task for that
     * UUID and syncs it from the database; if the sync fails, the trace is printed and the task is
     * returned unsynced.
     */
    public Task getJobInstance(String jobUUID) {
        Task retvalTask;
        retvalTask = new WebsphereMonitoringAbstractTask();

        if (jobUUID != null && !jobUUID.equals("")) {
            retvalTask = new WebsphereMonitoringAbstractTask(jobUUID);

            try {
                retvalTask.sync();
            } catch (XtelaDBException x) {
                x.printStackTrace();
            }
        }
        return retvalTask;
    }

    public String getApplication() {
        return Task.WASMONITORINGTASK;
    }

    public PermissionFacade getPermission() {
        return new PermissionFacade("WCM", "anyWCMMonitorAction");
    }

    /**
     * Returns a list of message identifiers, empty when the beans agree. A bean not yet created is
     * replaced by a new instance, so the checks run on default values instead of failing on null.
     */
    public List validateAllBeans() {
        List answer = new Vector();

        WebsphereMonitoringMiscData miscData = (WebsphereMonitoringMiscData) this.getBean(WebsphereMonitoringWorkflow.miscSubtask);
        if (miscData == null) {
            miscData = new WebsphereMonitoringMiscData();
        }
        WebsphereMonitoringDBData dbData = (WebsphereMonitoringDBData) this.getBean(WebsphereMonitoringWorkflow.dbSubtask);
        if (dbData == null) {
            dbData = new WebsphereMonitoringDBData();
        }

        WebsphereMonitoringEJBData ejbData = (WebsphereMonitoringEJBData) this.getBean(WebsphereMonitoringWorkflow.ejbSubtask);
        if (ejbData == null) {
            ejbData = new WebsphereMonitoringEJBData();
        }

        WebsphereMonitoringORBData orbData = (WebsphereMonitoringORBData) this.getBean(WebsphereMonitoringWorkflow.orbSubtask);
        if (orbData == null) {
            orbData = new WebsphereMonitoringORBData();
        }

        WebsphereMonitoringServletData servletData = (WebsphereMonitoringServletData) this.getBean(WebsphereMonitoringWorkflow.servletSubtask);
        if (servletData == null) {
            servletData = new WebsphereMonitoringServletData();
        }

        // If none of the five pages has an active monitor, BWCUO9019I is reported.
        if (!miscData.isAnyMonitorActive() && !dbData.isAnyMonitorActive() && !ejbData.isAnyMonitorActive()
                && !orbData.isAnyMonitorActive() && !servletData.isAnyMonitorActive()) {
            answer.add("BWCUO9019I");
        }

        // make the appServer as a required field if any monitor is Active
        if (miscData.isAnyAppServerMiscMonitorActive() || dbData.isAnyMonitorActive() || ejbData.isAnyMonitorActive()
                || orbData.isAnyMonitorActive() || servletData.isAnyMonitorActive()) {
            String app_server = ((UIParameters) miscData).getString("APPSERVER");
            if (app_server == null || app_server.equals("")) {
                answer.add("BWCUO9022I");
            }
        }
        return answer;
    }

    /**
     * i indexes taskList; an index out of range makes elementAt throw. A tab counts as complete
     * only if the workflow holds its bean and that bean validates. The endpoint and schedule tabs
     * need nothing more, while every other tab also needs validateAllBeans to come back empty. For
     * example, a valid servlet tab with no monitor active anywhere returns false.
     */
    public boolean isTabComplete(int i) {
        boolean retval = false;
        UISubtask sub = (UISubtask) this.getUISubtasks().elementAt(i);
        if (this.contains(sub)) {
            UIParameters bean = this.getBean(sub);
            if (bean.validate().isEmpty()) {
                if (!((bean instanceof EndpointByVirtualHostData) || (bean instanceof ScheduleData))) {
                    if (this.validateAllBeans().isEmpty()) {
                        retval = true;
                    }
                } else {
                    retval = true;
                }
            }
        }

        return retval;
    }
}
