package com.syrerio.xtela.wcm.ui.web.tags;

import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.objectmodel.resources.VirtualHost;
import com.syrerio.xtela.core.ui.web.tags.EndPointSelectionTagHandler;
import com.syrerio.xtela.core.ui.web.task.HTTPUIContext;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;
import com.syrerio.xtela.logging.ui.LogService;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;

/**
 * Renders a select list of the endpoints of one virtual host. Only endpoints whose type matches
 * the workflow's application are listed.
 */
public class EndpointSelectionByVirtualHostTagHandler extends
    EndPointSelectionTagHandler {

  // Default is false
  private boolean isSelectAll = false;
  private String virtualHost = "";

  public EndpointSelectionByVirtualHostTagHandler() {
    super();
  }

  /**
   * Errors are logged and swallowed, so the page keeps rendering. Returns 0, which is
   * Tag.SKIP_BODY, so any tag body is ignored.
   */
  public int doStartTag() throws JspException {
    try {

      HttpServletRequest request = (HttpServletRequest) pageContext
          .getRequest();
      HttpServletResponse response = (HttpServletResponse) pageContext
          .getResponse();
      HTTPUIContext context = new HTTPUIContext(request, response);
      WorkflowUITask workflow = context.getUserState().getWorkflow();

      // This lets us track the endpoint selection
      setSelectedFrom(workflow);

      // Get set of endpoints for a specific virtual host for a given service
      Enumeration endpoints = getEndpointsByVirtualHost(workflow).elements();
      JspWriter out = pageContext.getOut();

      // The opening select tag comes from writeSelectionStartTag. The closing tag is written here
      // after the options.
      writeSelectionStartTag(out);

      // Now go through, marking the options for the selected endpoints
      while (endpoints.hasMoreElements()) {
        EndPoint e = (EndPoint) endpoints.nextElement();
        String endpointUUID = e.getUUID();
        // The endpoint UUID is the submitted option value. The endpoint name is only the visible
        // text.
        out
            .print("<option value=\"" + endpointUUID
                + "\"");
        if (isSelected(e)) {
          out.print(" SELECTED");
        }
        out.println(">" + e.getName() + "</option>");
      }
      out.println("</select>");
    } catch (IOException ioe) {
      if (LogService.isLogging) {
          LogService.exceptionMessage(this, "doStartTag()", ioe,"BWAUG1002E");
      }
    } catch (Exception exc) {
      if (LogService.isLogging) {
          LogService.exceptionMessage(this, "doStartTag()", exc,"BWAUG0000E");
      }
    }
    return 0;
  }

  //
  // GETTERS AND SETTERS
  //

  /**
   * @return boolean - true means to select all endpoints, false means to select
   *         only the ones selected in the workflow
   */
  public boolean getIsSelectAll() {
    return isSelectAll;
  }

  /**
   * There are two ways to select endpoints:
   * <ol>
   * <li>Default is false, meaning that only endpoints selected in the
   * workflow are marked as selected
   * <li>If set to true, ALL endpoints will be marked as selected
   * </ol>
   * @param selectAll -
   *          true means to select all endpoints
   */
  public void setIsSelectAll(boolean selectAll) {
    isSelectAll = selectAll;
  }

  /**
   * @return String the ID of the virtual host whose endpoints are listed
   */
  public String getVirtualHost() {
    return virtualHost;
  }

  /**
   * @param virtualHost
   *          the ID of the virtual host whose endpoints are listed
   */
  public void setVirtualHost(String virtualHost) {
    this.virtualHost = virtualHost;
  }

  /**
   * With isSelectAll every endpoint is marked. Otherwise an endpoint is marked only when its UUID
   * is a key in selectedEndpointsHashtable.
   */
  protected boolean isSelected(EndPoint endpoint) {
    return getIsSelectAll()
        || (selectedEndpointsHashtable.get(endpoint.getUUID())) != null;
  }

  /**
   * Returns an empty vector when the application or virtualHost is null or empty, or when the
   * lookup throws XtelaDBException.
   */
  private Vector getEndpointsByVirtualHost(WorkflowUITask workflow) {
    String application = workflow.getApplication();
    Vector endpoints = new Vector();
    String type = "";

    if (application == null || application.equals(""))
      return endpoints;

    if (virtualHost == null || virtualHost.equals(""))
      return endpoints;

    // Apache monitoring uses APACHE, while Apache manage uses APACHE_PRIMARY. IIS and WAS use one
    // type for both tasks. Any other application leaves type as "", which is still passed to
    // getEndpointsOfType.
    if (application.equals(com.syrerio.xtela.core.task.Task.APACHEMONITORINGTASK))
      type = VirtualHost.APACHE;
    else if (application.equals(com.syrerio.xtela.core.task.Task.APACHEMANAGETASK))
      type = VirtualHost.APACHE_PRIMARY;
    else if (application.equals(com.syrerio.xtela.core.task.Task.IISMONITORINGTASK)
        || application.equals(com.syrerio.xtela.core.task.Task.IISMANAGETASK))
      type = VirtualHost.IIS;
    else if (application.equals(com.syrerio.xtela.core.task.Task.WASMANAGETASK)
        || application.equals(com.syrerio.xtela.core.task.Task.WASMONITORINGTASK))
      type = VirtualHost.WAS;

    try {
      if (virtualHost != null && !virtualHost.equals("")) {
        VirtualHost vHost = new VirtualHost(virtualHost);
        // sync runs before getEndpointsOfType is read on the new VirtualHost.
        vHost.sync();
        endpoints = vHost.getEndpointsOfType(type);
      }
    }
    catch (XtelaDBException e)
    {
       	if (LogService.isLogging)
       	{
       		LogService.exceptionMessage(this,
              "getEndpointsByVirtualHost()", e, "BWAUG0001E");
       	}
    }


    return endpoints;
  }

}
