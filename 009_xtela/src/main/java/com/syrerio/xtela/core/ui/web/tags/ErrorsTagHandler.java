package com.syrerio.xtela.core.ui.web.tags;

import com.syrerio.xtela.core.ui.resources.ErrorMessageResource;
import com.syrerio.xtela.core.ui.web.task.HTTPUIContext;
import com.syrerio.xtela.core.ui.web.task.IValidatedData;
import com.syrerio.xtela.core.ui.web.task.UserState;
import com.syrerio.xtela.logging.ui.LogService;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * This class supports a startup procedure for validating supplied data
 * through the tag interface. The supplied key is added to the error
 * codes field. The user state data bean is then checked to see if it
 * implements the IValidatedData interface. If so, the error codes
 * returned by calling the validate method on the data replace
 * the errorCodes List.
 *
 * If there are any errors, the list of error codes is turned into
 * a set, then ordered as a TreeSet in order to sort them. Then,
 * the corresponding error message strings are rendered to the output
 * stream.
 *
 * All error messages are localized.
 */
public class ErrorsTagHandler extends TagSupport
{

  /**
  * A List containing a set of error codes. These are replaced
  * by the errors returned from a validating data bean.
  */
  private List errorCodes;
  /**
  * A key to the error code. If a valid error code
  * key is supplied, then the error code is added to the errorCodes
  * field.
  */
  private String oneKey;
  private Object className = "";
  /**
   * Pattern for "prefix message". The prefix is the error code, or the validation heading for
   * validation errors.
   */
  static final String MSG_FORMAT_CONSOLEERROR = "{0} {1}";

  /**
  * Collects the error codes and writes their localized
  * messages. The body is skipped.
  */
  public int doStartTag() throws JspException
  {
    try
    {
      List codes = errorCodes;
      if (oneKey != null && !oneKey.equals(""))
      {
        if (codes == null)
        {
          codes = new Vector();
        }
        // Adds to the list given to setErrorCodes, if any. When the data bean implements
        // IValidatedData, this list is replaced below and this key is not shown.
        codes.add(oneKey);
      }
      UserState state = HTTPUIContext.getUserState(((HttpServletRequest) pageContext.getRequest()));
      // If the data is capable of validating itself, the validate() method
      // is expected to return null if there are no errors.
      try
      {
        // A null return clears all codes, including oneKey. A null data bean passes the cast and
        // throws NullPointerException; the outer catch logs it and nothing is written.
        codes = ((IValidatedData) state.getDataBean()).validate();
      }
      catch (ClassCastException e)
      {
      	// A bean that does not validate itself is expected here, and the existing codes are kept.
      	if (LogService.isLogging)
        LogService.exceptionBenign(this, "doStartTag()", e);
      }
      if (codes != null && !codes.isEmpty())
      {
        // The TreeSet drops duplicates and sorts codes as text: [B2, A1, B2] renders A1, then B2.
        Set errorsFound = new TreeSet(codes);
        writeErrorMessages(errorsFound);
      }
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
      finally
      {
        // Returning from finally makes the result always SKIP_BODY and discards any throwable
        // still propagating.
        return SKIP_BODY;
      }
  }

  /**
  * This method prints out the error messages.
  */
  public void writeErrorMessages(Set errorCodes) throws IOException
  {
    ResourceBundle rb = ResourceBundle.getBundle("com.syrerio.xtela.core.ui.resources.ErrorMessageResource",
                                                 HTTPUIContext.getLocaleFromRequest((HttpServletRequest) pageContext.getRequest()));
    JspWriter output = pageContext.getOut();
    String localizedErrString;
    if (errorCodes != null)
    {
      for (Iterator i = errorCodes.iterator(); i.hasNext();)
      {
        localizedErrString = getMessageString((String) i.next(), rb);
        output.println("<p class=\"errorMessage\">" + localizedErrString + "</p>");
      }
    }
  }

  /**
  * Stores a list of Strings representing error codes
  * that have occurred previously on this page.
  * @param errorCodes The set of error codes to render
  * upon this tag's invocation.
  */
  public void setErrorCodes(List errorCodes)
  {
    this.errorCodes = errorCodes;
  }

  /**
  * Returns a List representing the error codes that are to be output
  * by this tag
  * @return A list of error codes as Strings.
  */
  public List getErrorCodes()
  {
    return errorCodes;
  }

  /**
    * Sets an optional class name.
    */
  public void setClassName(Object className)
  {
    this.className = className;
  }

  /**
    * Gets the class name
    */
  public Object getClassName()
  {
    return className;
  }

  /**
    * Setter for tag atribute.
    */
  public void setOneKey(String key)
  {
    oneKey = key;
  }

  /**
    * Getter for tag attribute.
    */
  public String getOneKey()
  {
    return oneKey;
  }

  /**
   * Returns a formatted String given an error code
   * and a resource bundle of error strings.
   * The string is padded with a label.
   * @param key The error code to be looked up.
   * @param rb The resource bundle where error resources
   * for the current locale are located.
   * @return The localized error string, padded with the heading
   * for a validation error, or with the error code otherwise.
   */
  public String getMessageString(String key, ResourceBundle rb)
  {
    // An unknown code throws MissingResourceException. doStartTag logs it, and the remaining
    // messages are not written.
    String message = rb.getString(key);
    String formattedMessage = null;
    if (!ErrorMessageResource.isValidationError(key))
    {
      // The message is passed as an argument, so quotes or braces in it are not read as pattern
      // syntax. Example: code X with message M gives "X M".
      formattedMessage = MessageFormat.format(MSG_FORMAT_CONSOLEERROR,
                                              key,
                                              message);
    }
    else
    {
      // Validation errors show this heading instead of their code.
      String heading = rb.getString("BWAUG9038I");
      formattedMessage = MessageFormat.format(MSG_FORMAT_CONSOLEERROR,
                                              heading,
                                              message);
    }
    return formattedMessage;
  }
}
