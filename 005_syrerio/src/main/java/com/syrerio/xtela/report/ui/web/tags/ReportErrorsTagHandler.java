/*
 * Prints each error code in errorCodes as a localized paragraph, using the request's locale to
 * pick the message bundle. doStartTag writes nothing when the list is null or empty. Otherwise
 * writeErrorMessages emits one <p class="errorMessage"> per code, with text built by
 * getMessageString. Any failure while writing is traced and swallowed, and the tag returns
 * SKIP_BODY.
 */
package com.syrerio.xtela.report.ui.web.tags;

import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.TracerFactory;
import com.syrerio.xtela.core.ui.web.task.HTTPUIContext;
import com.syrerio.xtela.report.ui.resources.ReportErrorMessageBundle;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class ReportErrorsTagHandler extends TagSupport {

  private static TraceLogger tracer = TracerFactory.getTracer("wsmreport");
  private List errorCodes = new Vector();
  
  /**
   * Joins the code and its message with one space, for example "E1 Disk full" for code "E1".
   */
  static final String MSG_FORMAT_CONSOLEERROR =
    "{0} {1}";
  
  public ReportErrorsTagHandler() {
    super();
  }

  public int doStartTag() throws JspException {

    // exclude tag if nothing to write.
    if (errorCodes == null || errorCodes.isEmpty())
      return SKIP_BODY;

    try {
      try {
        writeErrorMessages(errorCodes);
      } catch (IOException e) {
        if (tracer.isLogging)
          tracer.exception(4L, "ReportErrorsTagHandler", "doStartTag", e);
      }
    } catch (Throwable t) {
      // any other failure while writing the messages is logged and otherwise ignored
      if (tracer.isLogging)
        tracer.exception(4L, "ReportErrorsTagHandler", "doStartTag", t);
    }
    return SKIP_BODY;
  }

  public void writeErrorMessages(List errors) throws IOException {
    // The bundle is resolved once per call and shared by all codes in the list.
    ResourceBundle resourceBundle =
      ResourceBundle.getBundle("com.syrerio.xtela.report.ui.resources.ReportErrorMessageBundle",
        HTTPUIContext.getLocaleFromRequest(
          (HttpServletRequest) super.pageContext.getRequest()));

    JspWriter out = super.pageContext.getOut();

    if (errors != null) {
      for (Iterator i = errors.iterator(); i.hasNext();) {
        String errorCode = (String) i.next();
        out.println(
          "<p class=\"errorMessage\">" + 
          getMessageString(errorCode, resourceBundle) +
          "</p>");
      }
    }
  }
  
  public void setErrorCodes(List list) {
    errorCodes = list;
  }
  
  public List getErrorCodes() {
    return errorCodes;
  }
  
  public String getMessageString(
    String errorCode,
    ResourceBundle messageBundle) {
    String result = "";
    String errorMessage = 
      messageBundle.getString(errorCode);
    // Validation errors show the bundle's BWAUG9038I text in place of the code, so the result
    // reads "<prefix text> <message>".
    if (!ReportErrorMessageBundle.isValidationError(errorCode)) {
      result = 
        MessageFormat.format(
          MSG_FORMAT_CONSOLEERROR, errorCode, errorMessage);
    } else { //validation error
      String ValidationErrMessageText = "{0} {1}";
      //this gets the message prefix BWAUG9038I
      String messageStart = 
        messageBundle.getString("BWAUG9038I");
      result = 
        MessageFormat.format(
          ValidationErrMessageText, messageStart, errorMessage);
    }
    return result;
  }
}
