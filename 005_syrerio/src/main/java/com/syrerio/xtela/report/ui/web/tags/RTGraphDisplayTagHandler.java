/*
 * Writes a one-column HTML table with one row per selected "endpoint:task" entry that can still be
 * loaded. doStartTag splits each entry of selectedJobs at its first colon and looks up both parts
 * by name. It prints "endpointName:taskName", escaped, only when both lookups succeed. Lookup and
 * write failures are traced, and the tag always returns SKIP_BODY.
 */
package com.syrerio.xtela.report.ui.web.tags;

import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.TracerFactory;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.task.Task;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Purpose: Build a display list for what to show for subject of graph.
 */
public class RTGraphDisplayTagHandler extends TagSupport {
  /**
   * Shared by all instances; its isLogging flag gates every exception trace here.
   */
  private static TraceLogger tracer = TracerFactory.getTracer("wcmreport");
  /**
   * Expected to hold String entries of the form "endpoint:task"; any other element type fails the
   * cast in doStartTag.
   */
  private List selectedJobs = new ArrayList();
  private String onChange = "";
  private String name = "";
  public RTGraphDisplayTagHandler() {
    super();
  }

  /**
   * Write out the subject list for the graph
   */
  public int doStartTag() throws JspException {
    try {

      // write out start of the table
      JspWriter jspout = super.pageContext.getOut();
      writeTableStartTag(jspout);

      // write out the selected jobs and endpoints
      for (int i = 0; i < selectedJobs.size(); i++) {
        String selectedJob = (String)selectedJobs.get(i);

        EndPoint tempEndpoint = null;
        Task tempTask = null;
        // Entries without a colon produce no row. Because only the first colon splits, "ep1:job:a"
        // gives endpoint "ep1" and task "job:a".
        if (selectedJob.indexOf(":") != -1) {

          // extract the endpoint name and jobname
          String selectedEPName = selectedJob.substring(0, selectedJob.indexOf(":"));
          String selectedJobName = selectedJob.substring(selectedJob.indexOf(":") + 1);

          boolean epOK = true;
          boolean taskOK = true;
          // look up the selected endpoint and task
          try {
            // The two lookups are independent, so one failed lookup is still traced before the row
            // is dropped.
            tempEndpoint = new EndPoint(selectedEPName);
            tempEndpoint.sync();
          } catch (XtelaDBException xe) {
            epOK = false;
            if (tracer.isLogging)
              tracer.exception(4L, "RTGraphDisplayTagHandler", "doStartTag", xe);
          }
          try {
            tempTask = new Task(selectedJobName);
            tempTask.sync();
          } catch (XtelaDBException xe) {
            taskOK = false;

            if (tracer.isLogging)
              tracer.exception(4L, "RTGraphDisplayTagHandler", "doStartTag", xe);
          }

          // The printed names come from the synced objects, not from the raw entry text.
          if (epOK && taskOK)
            jspout.print("<tr><td>" + escapeHtml(tempEndpoint.getName()) + ":" + escapeHtml(tempTask.getName()) + "</td></tr>");
        }
      }

      // end the table
      writeTableEndTag(jspout);

      return SKIP_BODY;
    } catch (IOException e) {
      if (tracer.isLogging)
        tracer.exception(4L, "RTGraphDisplayTagHandler", "doStartTag", e);
    }

    return SKIP_BODY;
  }

  /**
   * Write out the table tag
   */
  private void writeTableStartTag(JspWriter out) throws IOException {
    out.print("<table cols=1><tbody>");
  }

  private void writeTableEndTag(JspWriter out) throws IOException {
    out.println("</tbody></table>");
  }

  /**
   * Replaces the five HTML-significant characters with entities, so "a<b&c" becomes
   * "a&lt;b&amp;c". A null argument returns null, which string concatenation then prints as
   * "null".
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
  public void setSelectedJobs(List joblist) {
    selectedJobs = joblist;
  }
  public List getSelectedJobs() {
    return selectedJobs;
  }
}
