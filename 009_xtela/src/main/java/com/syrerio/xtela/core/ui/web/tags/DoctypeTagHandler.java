package com.syrerio.xtela.core.ui.web.tags;

import com.syrerio.xtela.core.ui.web.task.HTTPUIContext;
import com.syrerio.xtela.logging.ui.LogService;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Tag for producing a doctype string. Renders the Doctype tag, e.g.,
 * &lt;!doctype html public 
 * "-//w3c//dtd html 4.0 transitional//en_US"&gt;
 */
public class DoctypeTagHandler
        extends TagSupport
{
    /**
     * {0} receives Locale.toString(), so en_US gives "...//en_US". MessageFormat treats
     * apostrophes as quotes, so any apostrophe added to this pattern must be doubled.
     */
    public static final String DOCTYPE_MSG_FORMAT = "<!doctype html public \"-//w3c//dtd html 4.0 transitional//{0}\">";

    /**
    * Writes the doctype for the request's locale; the body is skipped.
    */
    public int doStartTag()
            throws JspException
    {
        Locale currLocale = HTTPUIContext.getLocaleFromRequest((HttpServletRequest) pageContext.getRequest());
        Object[] args = new Object[1];
        args[0] = currLocale.toString();
        try
        {
            // print adds no line break after the doctype.
            pageContext.getOut().print(MessageFormat.format(DOCTYPE_MSG_FORMAT, args));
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
}
