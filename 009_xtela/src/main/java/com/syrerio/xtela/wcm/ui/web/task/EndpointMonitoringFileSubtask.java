/*
 * Drives the file-system tab of the monitoring wizard: it binds a fixed view to an
 * EndpointMonitoringFileData form bean and, on each request, moves data between that bean and the
 * workflow's job objects. execute first makes sure the workflow holds job constraints, parameters
 * and an event priority list, creating empty ones when they are absent. It then acts on the bean's
 * flags: persist copies the form into the job and advances, clear swaps in a blank bean, populate
 * reloads a stored job by its UUID, and anything else resets the tab. populateBean restores the
 * bean the workflow kept for this subtask, so the form survives moving between tabs.
 */
package com.syrerio.xtela.wcm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskConstraints;
import com.syrerio.xtela.core.objectmodel.wcm.system.SystemMonitoringTaskParameters;
import com.syrerio.xtela.core.ui.constants.IWorkflowHTTPConstants;
import com.syrerio.xtela.core.ui.web.task.HTTPUIContext;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UISubtask;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.core.ui.web.view.IView;
import com.syrerio.xtela.logging.ui.LogService;

//* The file system monitoring wizard subtask.  Returns the 'File System'
//* tab in the wizard
public class EndpointMonitoringFileSubtask extends UISubtask implements IWorkflowHTTPConstants {
    /* view for this subtask */
    public static final IView FILE_VIEW = new DefaultUIView("ENDPOINTMONITORFILEVIEW");

    public static final int TOTAL_ENTRIES = 10;

    //* Create a instance of the file system monitoring subtask.
    public EndpointMonitoringFileSubtask() {
        super();
        // Views are set in the constructor so the subtask has its view and a blank bean before any
        // request reaches execute or populateBean.
        initializeViews();
    }

    //* Returns the name key for the tab corresponding to this subtask
    public String getTabNameKey() {
        return "TAB_NAME_FILE";
    }

    public String getTabBundleName() {
        return "com.syrerio.xtela.wcm.ui.resources.WCMResourceBundle";
    }

    public UIParameters getParametersInstance() {
        return new EndpointMonitoringFileData();
    }

    public void populateBean() {
        // A null bean means the workflow has none stored for this subtask yet, as on a first
        // visit, so a blank bean is shown instead.
        WorkflowUITask workflow = getWorkflow();
        EndpointMonitoringFileData parameters = 
            (EndpointMonitoringFileData)workflow.getBean( this );

        // Populate the View Bean with the correct object.
        if (parameters != null) {
            setViewBean(parameters);
        } else {
            setViewBean(new EndpointMonitoringFileData());
        } 
    }

    private void initializeViews() {
    	setView(FILE_VIEW);
        setViewBean(null);
        setViewBean( new EndpointMonitoringFileData());
    }

    //* Handles presentation logic for the file subtask page - depending on
    //* the requested action this method stores the entered data in the job,
    //* clears it, or loads it from the stored job
    public void execute() {
        HTTPUIContext context = (HTTPUIContext)this.context;
        WorkflowUITask workflow = getWorkflow();
        EndpointMonitoringFileData parameters = 
                (EndpointMonitoringFileData)this.parameters;
        EventPriorityList ep = workflow.getJobEventPriorityList();
        SystemMonitoringTaskConstraints jctx = 
            (SystemMonitoringTaskConstraints)workflow.getJobConstraints();
        SystemMonitoringTaskParameters jparms = 
            (SystemMonitoringTaskParameters)workflow.getJobParameters();

        // Creating and storing any missing job object here means the persist branch below always
        // has non-null targets to write into.
        if(ep == null) {
            ep = new EventPriorityList();
            workflow.setJobEventPriorityList(ep);
        }
        if(jctx == null) {
            jctx = new SystemMonitoringTaskConstraints();
            workflow.setJobConstraints(jctx);
        }
        if(jparms == null) {
            jparms = new SystemMonitoringTaskParameters();
            workflow.setJobParameters(jparms);
        }

        // The flags are tested in this order, so when persist is set the clear and populate flags
        // are not consulted.
        if( parameters.isPersist() ) {
			// populate writes the form values into the objects the workflow already holds; the
			// setters after it store them again together with the bean, and setToNext moves the
			// wizard on.
			parameters.populate(jparms, jctx, ep);
			workflow.setJobConstraints( jctx );
			workflow.setJobParameters( jparms );
			workflow.setJobEventPriorityList( ep );
            workflow.setBean(this, parameters);
            setViewBean( parameters );
			setToNext();
        }
        else if( parameters.isClear() ) {
             EndpointMonitoringFileData epmfd = new EndpointMonitoringFileData();
             workflow.setBean( this, epmfd );
             setViewBean( epmfd );
        }  
        else if(parameters.isPopulate()) {
            // The stored job is read into fresh objects keyed by the bean's UUID; they only fill
            // the form and are not put into the workflow.
            String uuid = parameters.getJobUUID();
            jctx = new SystemMonitoringTaskConstraints(uuid);
            jparms = new SystemMonitoringTaskParameters(uuid);
            ep =  new EventPriorityList(uuid);

            try {
                jctx.sync();
                jparms.sync();
                ep.sync();

                parameters.setData( jparms, jctx, ep );
            } catch(XtelaDBException e) {
                // On a database error the form keeps its current values and carries this error key
                // instead.
                parameters.addErrorKey("BWAUG0001E");
                if(LogService.isLogging) {
                    LogService.exceptionMessage(this, "execute", e, "BWAUG0001E");
                }
            } finally {
                // Placed in finally so the bean, with either the loaded data or the error key, is
                // stored and shown whether or not the reads succeeded.
                workflow.setBean(this, parameters);
                setViewBean(parameters);
            }
        }
        else {
            // No flag set: the stored bean and the view bean are both replaced by blank ones.
            workflow.setBean( this, new EndpointMonitoringFileData() );
            initializeViews();
        }
    }
    


    //* Sets any defaults required by the SystemMonitoringTaskParameters
    private void setOMFileValues(SystemMonitoringTaskParameters jparms,
                                 SystemMonitoringTaskConstraints jctx, 
                                 EventPriorityList ep)
    {   
        jparms.setFileNames(new EndpointMonitoringFileData().getFileNames());
        String[] array = jparms.getFileNames();
        for(int i=0; i<array.length; i++) {
            jparms.setSizeMonitorActive(i,false);
            jparms.setExistStatusMonitorActive(i,false);
            jparms.setChangedStatusMonitorActive(i,false);
        }
    }

}
