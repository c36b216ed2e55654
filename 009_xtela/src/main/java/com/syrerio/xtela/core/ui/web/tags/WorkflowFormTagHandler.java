package com.syrerio.xtela.core.ui.web.tags;

import com.syrerio.xtela.core.ui.constants.IWorkflowHTTPConstants;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.task.UserState;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;
import com.syrerio.xtela.logging.ui.LogService;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Creates the opening form tag, and the common elements for each 
 * workflow tab form.
 */
public class WorkflowFormTagHandler
extends TagSupport
implements IWorkflowHTTPConstants
{
	/**
	 * Empty means no extra script in submitMainForm; doStartTag resets it after each use.
	 */
	private String onSubmit = "";
	private WorkflowUITask workflow;

	/**
	 * This method is called when the tag is started.
	 *
	 * @exception JspException Not thrown; errors are logged.
	 * @return A default value to continue processing.
	 */
	public int doStartTag()
	throws JspException
	{
		try {
			// Any failure here, such as no userstate in the session, is only logged. The body and
			// the closing form tag are still written.
			workflow = ((UserState) super.pageContext.getSession().getValue("userstate"))
				.getWorkflow();

			// Build the HTML to out via the JSPWriter.
			JspWriter out = super.pageContext.getOut();

			String curTabName = workflow.getCurrentUITaskName();
			String nextTabName;

			// Example: index 1 of 3 tabs gives next tab 2. On the last tab (index 2), the next
			// task is the workflow's own task name.
			int nextTabIndex = workflow.getCurrentUITaskIndex() + 1;
			if( nextTabIndex < workflow.getTabCount() )
			{
				nextTabName = workflow.getTabName( nextTabIndex );
			} else {
				nextTabName = ((UITask) workflow).getTaskName();
			}

			out.print("<form name=\"mainForm\" action=\"/servlet/com.syrerio.xtela.core.ui.web.task.UITaskService\" method=\"POST\"");
			out.println(">");
			// These hidden fields post the current and next task names with the form.
			out.println("<input type=\"hidden\" name=\"task\" value=\"" + curTabName + "\">");
			out.println("<input type=\"hidden\" name=\"nexttask\" value=\"" + nextTabName + "\">");
			out.println("<input type=\"hidden\" name=\"persist\" value=\"true\">");
			out.println("<input type=\"hidden\" name=\"clearBean\" value=\"false\">");
			out.println("<script language=\"javascript\">");
			out.println("   function submitMainForm() {");
			// The onSubmit script runs before the submit call; null or empty adds nothing.
			if( onSubmit != null && !onSubmit.equals("") ) out.println("      " + onSubmit);
			out.println("       document.mainForm.submit();");
			out.println("   }");
			out.println("</script>");
		} catch( IOException ioe ) {
			if( LogService.isLogging ) LogService.exceptionMessage( this, "doStartTag()",
																   ioe, "BWAUG1002E" );
		} catch( Exception e ) {
			if( LogService.isLogging ) LogService.exceptionMessage( this, "doStartTag()",
																   e, "BWAUG0000E" );
		}
		
		// Reset for the next use of this tag.
		onSubmit = "";

		// The body is written inside the open form, which doEndTag closes.
		return EVAL_BODY_INCLUDE;
	}

	/**
	 * This method is called when the tag is ended.
	 *
	 * @exception JspException Not thrown; errors are logged.
	 * @return A default value to continue processing.
	 */
	public int doEndTag()
	throws JspException
	{
		try {
			JspWriter out = super.pageContext.getOut();

			out.println( "</form>" );
		} catch( IOException ioe ) {
			if( LogService.isLogging ) LogService.exceptionMessage( this, "doStartTag()",
																   ioe, "BWAUG1002E" );
		}
	
		return super.EVAL_PAGE;
	}

	/**
	 * Sets the onSubmit attribute of the WorkflowFormTagHandler.
	 */
	public void setOnSubmit( String value ) { this.onSubmit = value;}
	/**
	 * Gets the onSubmit attribute of the WorkflowFormTagHandler.
	 */
	public String getOnSubmit() { return onSubmit;}
}
