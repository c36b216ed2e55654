package com.syrerio.xtela.core.ui.web.tags;

import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.web.task.HTTPUIContext;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;
import com.syrerio.xtela.logging.ui.LogService;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Tag-based handler that produces a select element
 * with the names of endpoints.  Note that the names of the
 * endpoints are displayed, but the UUIDs are used for the values.
 * 
 */
public class EndPointSelectionTagHandler extends TagSupport
{
  /**
   * Number of visible rows in the select element.
   */
  public static final int SIZE = 10;
  /**
   * The optional labelID.
   */
  protected String labelID = "";
  /**
   * The set of selected endpoints.  Maps UUIDs to UUIDs.
   */
  protected Hashtable selectedEndpointsHashtable = new Hashtable();

  public int doStartTag() throws JspException
  {
    // Database, write and other errors are all logged, and SKIP_BODY is returned either way.
    try
    {
      // Prepare some objects.
      HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
      HttpServletResponse response = (HttpServletResponse) pageContext.getResponse();
      WorkflowUITask workflow = new HTTPUIContext(request, response).getUserState().getWorkflow();

      // Determine the application
      String application = workflow.getApplication();
      // Feature mask an endpoint must support; 999 unless the application selects another
      int feature = 999;
      if (application != null)
      {
        if (application.equals(Task.EAATASK))
        {
          feature = 2; // 2^1
        }
        else if (application.equals(Task.CRAWLERTASK))
        {
          feature = 1; // 2^0
        }
        else if (application.equals(Task.CSWITASK))
        {
          feature = 8; // 2^3
        }
        else if (application.equals(Task.STMTASK))
        {
          feature = 4; // 2^2
        }
        else if (application.equals(Task.STMRTASK))
        {
          feature = 4096; // 2^12
        }
        else if (application.equals(Task.SYSTEMMANAGETASK) || application.equals(Task.SYSTEMMONITORINGTASK))
        {
          feature = 32; // 2^5
        }
      }

      // Set the endpoints selected by the workflow.
      setSelectedFrom(workflow);

      // Iterate through the endpoint objects, generating GUI code.
      Enumeration eps = EndPoint.getEndPoints();
      JspWriter writer = pageContext.getOut();
      EndPoint ep;

      // The STMR task gets a single-choice list with no preselection. Every other task gets a
      // multiple-choice list with the workflow's endpoints preselected.
      if (feature == 4096)
      {
        writeSTIRSelectionStartTag(writer);
      }
      else
      {
        writeSelectionStartTag(writer);
      }

      while (eps.hasMoreElements())
      {
        ep = (EndPoint) eps.nextElement();
        // An endpoint qualifies only when every bit of feature is set in its features. Example:
        // feature 4 with features 6 (binary 110) gives 4, so it is included; with features 3 the
        // result is 0, so it is excluded.
        boolean supports = ((feature & ep.getFeatures()) == feature) ? true : false;
        if (feature == 4096)
        {
          if (supports)
          {
            // Options in this branch are never marked SELECTED.
            writer.print("<option value=\"" + escapeHtml(ep.getUUID()) + "\">" + escapeHtml(ep.getName()) + "</option>");
          }
        }
        else
        {
          if (supports)
          {
            writer.print("<option value=\"" + escapeHtml(ep.getUUID()) + "\"");
            if (isSelected(ep))
            {
              writer.print(" SELECTED");
            }
            writer.println(">" + escapeHtml(ep.getName()) + "</option>");
          }
        }
      }

      writer.println("</select>");
    }
    catch (XtelaDBException e)
    {
      if (LogService.isLogging)
        LogService.exceptionMessage(this, "doStartTag()", e, "BWAUG0001E");
    }
    catch (IOException e)
    {
      if (LogService.isLogging)
        LogService.exceptionMessage(this, "doStartTag()", e, "BWAUG1002E");
    }
    catch (Exception e)
    {
      if (LogService.isLogging)
        LogService.exceptionMessage(this, "doStartTag()", e, "BWAUG0000E");
    }
    return SKIP_BODY;
  }

  /**
   * Writes the start tag for the select statement.
   */
  protected void writeSelectionStartTag(JspWriter writer) throws IOException
  {
    // Values posted under EndPointUUID are endpoint UUIDs; the names are for display only.
    writer.println("<select name=\"EndPointUUID\" size=\"" + SIZE + "\"");
    if (labelID != null && !labelID.equals(""))
    {
      // println splits the start tag across lines; HTML allows whitespace between attributes.
      writer.println(" id=\"" + labelID + "\"");
    }
    writer.println(" multiple>");
  }

  /**
   * Writes the start tag for the STIR select statement. This has a single selector limitation.
   */
  private void writeSTIRSelectionStartTag(JspWriter writer) throws IOException
  {
    writer.println("<select name=\"EndPointUUID\" size=\"" + SIZE + "\"");
    if (labelID != null && !labelID.equals(""))
    {
      writer.println(" id=\"" + labelID + "\"");
    }
    writer.println(">");
  }

  /*
   * Sets the set of selected endpoints from a workflow.
   * This allows an endpoint appearing in the select box 
   * to mark itself as selected. */
  protected void setSelectedFrom(WorkflowUITask task)
  {
    // A null endpoint vector leaves nothing preselected. Hashtable rejects null, so an endpoint
    // with a null UUID throws here, and doStartTag logs it before any output is written.
    selectedEndpointsHashtable.clear();
    Vector vc = task.getJobEndPoints();
    if (vc != null)
    {
      Enumeration eps = vc.elements();
      while (eps.hasMoreElements())
      {
        EndPoint ep = (EndPoint) eps.nextElement();
        selectedEndpointsHashtable.put(ep.getUUID(), ep.getUUID());
      }
    }
  }

  /* 
   * Returns true if the endpoint is selected. */
  protected boolean isSelected(EndPoint ep)
  {
    // Matches by UUID only; the stored value is not compared.
    return (selectedEndpointsHashtable.get(ep.getUUID()) != null);
  }

  /**
   * Sets the optional labelID.
   */
  public void setLabelID(String id)
  {
    labelID = id;
  }

  /**
   * Gets the labelID.
   */
  public String getLabelID()
  {
    return labelID;
  }

  /**
   * Encodes a value for use as HTML text or attribute content.
   */
  private static String escapeHtml(Object value)
  {
    String s = String.valueOf(value);
    StringBuffer out = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      switch (c)
      {
        case '<': out.append("&lt;"); break;
        case '>': out.append("&gt;"); break;
        case '&': out.append("&amp;"); break;
        case '"': out.append("&quot;"); break;
        case '\'': out.append("&#39;"); break;
        default: out.append(c);
      }
    }
    return out.toString();
  }
}
