/*
 * Writes a multi-select list of the endpoints whose feature bits include the bits for the chosen
 * application type. doStartTag maps app to a bit mask, walks EndPoint.getEndPoints(), and prints
 * one option per matching endpoint. The option value is the endpoint's UUID and the text is its
 * name. isSelected marks options using getSelectedEndpoints, which re-reads the endpoint part of
 * each "endpoint:job" entry in selectedJobs. Database and write failures are traced, and the tag
 * returns SKIP_BODY either way.
 */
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
 * This class creates a selection box with the endpoints
 * on the system that match the application type.
 */
public class RTGraphSelectEndpointsTagHandler extends TagSupport {
  private static TraceLogger tracer = TracerFactory.getTracer("wsmreport");
  /**
   * Recomputed at the start of every doStartTag, so a value left by an earlier use of a pooled
   * instance has no effect.
   */
  private int appFilter = 0;
  /**
   * Must not be null: app.equals below would throw a NullPointerException that no catch here
   * handles.
   */
  private String app = "";
  private String onChange = "";
  private String name = "";
  private List selectedJobs = new ArrayList();
  public RTGraphSelectEndpointsTagHandler() {
    super();
  }
  public int doStartTag() throws JspException {
    try {

      // set the type of filter desired
      appFilter = 0;
      if (app.equals(Task.EAATASK)) {
        // Filter bits: EAATASK selects bit 2 and STMTASK bit 4. Any other app leaves appFilter
        // at 0, which matches every endpoint.
        appFilter = 2;
      } else if (app.equals(Task.STMTASK)) {
        appFilter = 4;
      }

      Enumeration endpoints = EndPoint.getEndPoints();
      JspWriter jspout = super.pageContext.getOut();

      // write the start of the selection tag
      writeSelectionStartTag(jspout);

      // get all of the endpoints
      while (endpoints.hasMoreElements()) {
        EndPoint tempEndpoint = (EndPoint) endpoints.nextElement();
        int appType = tempEndpoint.getFeatures();

		// All bits of appFilter must be set in the features. With appFilter 2, features 6 give 6 &
		// 2 = 2 and match, while features 4 give 0 and do not. With appFilter 0 every endpoint
		// matches.
		boolean matchedAppFilter = (appFilter & appType) == appFilter;
		if (matchedAppFilter) {
			jspout.print("<option value=\"" + escapeHtml(tempEndpoint.getUUID()) + "\"");
			// isSelected rebuilds the selected list on every call, so each printed option adds one
			// sync per selected entry.
			if (isSelected(tempEndpoint.getUUID()))
				jspout.print(" SELECTED");
			jspout.println(">" + escapeHtml(tempEndpoint.getName()) + "</option>");
		}

      }

      // end the selection lists
      writeSelectionEndTag(jspout);

    } catch (XtelaDBException e) {
      if (tracer.isLogging)
        tracer.exception(4L, "RTGraphSelectEndpointsTagHandler", "doStartTag", e);
    } catch (IOException e) {
      if (tracer.isLogging)
        tracer.exception(4L, "RTGraphSelectEndpointsTagHandler", "doStartTag", e);
    }

    return SKIP_BODY;
  }

  /**  Write the select tag out */
  private void writeSelectionStartTag(JspWriter out) throws IOException {
    // size 10 sets how many rows are visible; multiple lets the user pick several endpoints. The
    // onChange attribute is left out when onChange is null or empty.
    out.print("<select name=\"" + name + "\" multiple ");
    if (onChange != null && onChange.length() > 0)
      out.print("onChange=\"" + onChange + "\" ");

    // set the size of the select box
    out.print("size=\"10\" ");
    out.println(">");
  }

  private void writeSelectionEndTag(JspWriter out) throws IOException {
    out.println("</select>");
  }

  /**
   * Same entity mapping as the other tag handlers in this package: < > & " and ' become entities,
   * and null comes back as null.
   */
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

  /** Write the blank option {blank} */
  private void writeBlankOption(JspWriter out) throws IOException {
    out.println("<option value=\"\"></option>");
  }

  /**
   * Returns true only when the argument equals one of the strings from getSelectedEndpoints. A
   * null argument or a null selectedJobs gives false without any lookup.
   */
  private boolean isSelected(String jobUUID) {
    boolean selected = false;
    if (jobUUID != null && selectedJobs != null) {
      List tempSelected = getSelectedEndpoints();
      if (tempSelected.contains(jobUUID))
        selected = true;
    }

    return selected;
  }
  public void setAppType(String type) {
    app = type;
  }
  public String getAppType() {
    return app;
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
  public void setSelectedJobs(List selected) {
    selectedJobs = selected;
  }
  public List getSelectedJobs() {
    return selectedJobs;
  }

  /**
   * Keeps the text before the first colon of each entry, for example "n1" from "n1:t7", but only
   * if an EndPoint by that name syncs without XtelaDBException. Order and duplicates are
   * preserved, entries without a colon are ignored, and a null selectedJobs throws a
   * NullPointerException.
   */
  public List getSelectedEndpoints() {
    List selected = new ArrayList();
    String endpointName = null;
    String endpointUUID = null;
    for (int i = 0; i < selectedJobs.size(); i++) {
      String selectedJob = (String) selectedJobs.get(i);
      if (selectedJob.indexOf(":") != -1) {

        // extract the endpoint name
        String selectedEPName = selectedJob.substring(0, selectedJob.indexOf(":"));

        boolean epOK = true;
        // check that the selected endpoint still exists
        try {
          EndPoint tempEP =   new EndPoint(selectedEPName);
          tempEP.sync();
        } catch (XtelaDBException xe) {
          epOK = false;
          if (tracer.isLogging)
            tracer.exception(4L, "RTGraphSelectEndpointsTagHandler", "doStartTag", xe);
        }
        if (epOK)
          selected.add(selectedEPName);

      }
    }

    return selected;
  }
}
