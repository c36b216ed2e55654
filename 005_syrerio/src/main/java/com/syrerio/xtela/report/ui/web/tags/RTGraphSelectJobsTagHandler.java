package com.syrerio.xtela.report.ui.web.tags;

import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.TracerFactory;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.task.Task;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/*
 * This class creates a selection box with the tasks
 * of the specified job type based on the endpoints 
 * that have been selected.
 */
public class RTGraphSelectJobsTagHandler extends TagSupport {
  private static TraceLogger tracer = TracerFactory.getTracer("wsmreport");
  private List selectedEndpoints = new ArrayList();
  private List selectedJobs = new ArrayList();
  private String appType = "";
  private String onChange = "";
  private String name = "";
  public RTGraphSelectJobsTagHandler() {
    super();
  }
  public int doStartTag() throws JspException {
    boolean selectStarted = false;
    try {

      JspWriter jspout = super.pageContext.getOut();

      // write the start of the selection tag
      // exclude tag if no nodes are selected.
      String node = null;
      // With no endpoints selected, no select element is written at all. The closing tag below
      // uses the same size test.
      if (selectedEndpoints.size() > 0) {
        writeSelectionStartTag(jspout);
        selectStarted = true;
        node = (String)selectedEndpoints.get(0);
      }

      // Create a List of selected endpoints based on the node string
      if (node != null && node.startsWith("[")) {
        String nodes = node.substring(node.lastIndexOf("[") + 1, node.indexOf("]"));
        selectedEndpoints = new ArrayList();
        // Splits on exactly ", " and the remainder after the loop is the last name, so "[]" yields
        // one empty name.
        while (nodes.indexOf(", ") != -1) {
          selectedEndpoints.add(nodes.substring(0, nodes.indexOf(", ")));
          nodes = nodes.substring(nodes.indexOf(", ") + 2);
        }
        selectedEndpoints.add(nodes);
      }

      // fill out the select tag with all job types 
      // on all of the selected endpoints
      for (int i = 0; i < selectedEndpoints.size(); i++) {
        String selectedEndpointName = (String) selectedEndpoints.get(i);

        // get the list of jobs on the selected endpoint
        boolean epOK = true;
        EndPoint tempEndpoint = null;
        try {
          tempEndpoint = new EndPoint(selectedEndpointName);
          tempEndpoint.sync();
        } catch (XtelaDBException xe) {
          epOK = false;
          if (tracer.isLogging)
            tracer.exception(4L, "RTGraphSelectJobsTagHandler", "doStartTag", xe);
        }

        if (epOK) {
          // Tasks are looked up by endpoint UUID and filtered by appType.
          Enumeration tasks = Task.getTasksOnEndpointOfType(tempEndpoint.getUUID(), appType).elements();
          while (tasks.hasMoreElements()) {
            Task tempTask = (Task) tasks.nextElement();

            // the selection box should only display tasks that are
            // running or committed tasks
            if (tempTask.getState().equals(Task.RUNNING) ||
                tempTask.getState().equals(Task.COMMITTED)) {
              // The option value is "<entry>:<task UUID>", using the entry as passed in rather
              // than the resolved endpoint name.
              jspout.print("<option value=\"" + escapeHtml(selectedEndpointName + ":" + tempTask.getUUID()) + "\"");
              if (isSelected(selectedEndpointName + ":" + tempTask.getUUID()))
                jspout.print(" selected");
              jspout.println(">" + escapeHtml(tempEndpoint.getName()) + ":" + escapeHtml(tempTask.getName()) + "</option>");
            } // end of if tasks
          } // end of while loop for tasks
        } // end of if ep is ok
      } // end of for loop

      // end the selection lists
      if (selectedEndpoints.size() > 0)
        writeSelectionEndTag(jspout);

    } catch (XtelaDBException e) {
      if (tracer.isLogging)
        tracer.exception(4L, "RTGraphSelectJobsTagHandler", "doStartTag", e);
      if (selectStarted) {
        try {
          writeSelectionEndTag(super.pageContext.getOut());
        } catch (IOException ioe) {
          if (tracer.isLogging)
            tracer.exception(4L, "RTGraphSelectJobsTagHandler", "doStartTag", ioe);
        }
      }
    } catch (IOException e) {
      if (tracer.isLogging)
        tracer.exception(4L, "RTGraphSelectJobsTagHandler", "doStartTag", e);
    } catch (Exception e) {
      // Any failure, including parse and cast errors, is traced only, so doStartTag never throws
      // JspException.
      if (tracer.isLogging)
        tracer.exception(4L, "RTGraphSelectJobsTagHandler", "doStartTag", e);
    }

    return SKIP_BODY;
  }

  /**  Write the select tag out */
  private void writeSelectionStartTag(JspWriter out) throws IOException {
    out.print("<select name=\"" + name + "\" multiple ");
    if (onChange != null && onChange.length() > 0)
      out.print("onChange=\"" + onChange + "\" ");

    // set the size of the select box
    out.print("size=\"10\" >");
  }

  private void writeSelectionEndTag(JspWriter out) throws IOException {
    out.println("</select>");
  }

  private static String escapeHtml(String s) {
    if (s == null)
      return null;
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }
  public void setSelectedEndpoints(java.util.List selected) {
    selectedEndpoints = selected;
  }
  public java.util.List getSelectedEndpoints() {
    return selectedEndpoints;
  }
  public void setSelectedJobs(java.util.List selected) {
    selectedJobs = selected;
  }
  public java.util.List getSelectedJobs() {
    return selectedJobs;
  }
  public void setAppType(String type) {
    appType = type;
  }
  public String getAppType() {
    return appType;
  }
  public void setOnChange(String onc) {
    onChange = onc;
  }
  public String getOnChange() {
    return onChange;
  }
  public void setName(String n) {
    name = n;
  }
  public String getName() {
    return name;
  }

  /**
   * checks whether the content for
   * key can be found in selectedJobs
   */
  public boolean isSelected(String key) {
    // Matching is by substring, not equality: the key counts as selected if any selected entry
    // contains it. A null key or a null list gives false.
    boolean selected = false;
    if (key != null && selectedJobs != null) {
      for (int i = 0; i < selectedJobs.size(); i++) {
        if ( ((String) selectedJobs.get(i)).indexOf(key) != -1) {
          selected = true;
          break;
        }
      }
    }

    return selected;
  }
}
