package com.syrerio.xtela.core.ui.web.task.global;

import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.task.ExecutionFailedException;
import com.syrerio.xtela.core.task.IllegalParametersException;
import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.logging.ui.LogService;

import java.util.Iterator;
import java.util.List;

public class ModifyEndpoints extends UITask {

  /**
   * Task Parameter's key to retrieve the endpoint (Managed Host) UUIDs over which to
   * operate.
   */
  public static final String ENDPOINT_UUIDS = "ENDPOINT_UUIDS"; //NO18N

  /**
   * Task Parameter's key to retrieve the endpoint (Managed Host) UUIDs whose heartbeat
   * should be switched on.
   */
  public static final String HB_ON = "HB_ON"; //NO18N

  /**
   * The task that will execute next; it displays the endpoints.
   */
  static final UITask NEXT_TASK = new DisplayEndpoints();

  /**
   * Returns the permission that is checked when executing this task.
   * @return the permission that is checked when executing this task.
   */
  public PermissionFacade getPermission() {
     return new PermissionFacade("Global", "viewAllEndpoints");
  }

  /**
   * Execute this task
   * @exception ExecutionFailedException if anything does not work as expected
   */
  public void execute() throws ExecutionFailedException {

    List endpointUuids = parameters.getStrings(ENDPOINT_UUIDS);
    List hbOnUuids = parameters.getStrings(HB_ON);

    Iterator iter = endpointUuids.iterator();
    String currentUuid = null;
    while (iter.hasNext()) {
       currentUuid = (String)iter.next();
       if (hbOnUuids.contains(currentUuid)) {
          this.setHeartBeatBits(true, currentUuid);
       } else {
          this.setHeartBeatBits(false, currentUuid);
       }
    }

    // display the end points
    UITask nextTask = new DisplayEndpoints();
    try {
        nextTask.setContext(context);
        nextTask.setParameters(parameters);
        nextTask.execute();
    } catch (IllegalParametersException ipex) {
        throw new ExecutionFailedException(ipex.getMessage());
    }
    
    this.setView(nextTask.getView());
    this.setViewBean(nextTask.getViewBean());
  } // end of execute

   private void setHeartBeatBits(boolean state,
                                 String endPointUuid) {
      try {
         EndPoint endPoint = new EndPoint(endPointUuid);
         endPoint.sync();
         endPoint.setHeartbeatMissingBit(state);
         endPoint.persist();
      } catch (XtelaDBException e) {
         if (LogService.isLogging)
            LogService.exception(this, "setHeartBeatBits()", e, "BWAUG1008W"); //NO18N
      } catch (Exception e) {
         if (LogService.isLogging)
            LogService.exceptionMessage(this, "execute()", e, "BWAUG0000E"); //NO18N
      }
   } // end of private setHeartBeatBits
} // end of ModifyEndpoints
