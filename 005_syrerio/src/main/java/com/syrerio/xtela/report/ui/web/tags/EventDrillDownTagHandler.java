/*
 * Renders one event log entry into the page as HTML through an XSLT step. doStartTag parses
 * eventID, loads the event, and asks EventDrillDownFactory for that event's XML in the configured
 * locale and time zone. It then transforms the XML with result_set.xsl straight into the page
 * writer. If loading fails, a localized notice is printed instead. eventID is reset after every
 * call, so a reused handler needs a new id before it renders again.
 */
package com.syrerio.xtela.report.ui.web.tags;

import com.syrerio.xtela.core.objectmodel.common.GenericEventlog;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.report.presentation.common.EventDrillDownFactory;
import com.syrerio.xtela.report.presentation.common.EventNotSupportedException;
import com.syrerio.xtela.report.presentation.common.ResultSetException;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

public class EventDrillDownTagHandler extends TagSupport {

  // provide an invalid event id to ensure no event is repeated.
  private static final String INVALID_EVENT_ID = "-1";
  /**
   * Holds the event id as text; it starts at INVALID_EVENT_ID and goes back to it after each
   * doStartTag.
   */
  private String eventID = null;
  private Locale locale = null;
  private TimeZone timezone = null;

  public EventDrillDownTagHandler() {
    eventID = INVALID_EVENT_ID;
  }


  public int doStartTag() throws JspException {
    try {
      GenericEventlog evt = null;
      // A non-numeric id throws NumberFormatException. No catch below handles it, so it propagates
      // out of the tag, and the finally block still resets the id.
      int eid = Integer.valueOf(eventID).intValue();
      try {
        evt = new GenericEventlog(eid);
        evt.sync();
      } catch (XtelaDBException e) {
        super.pageContext.getOut().println(
          ResourceBundle.getBundle("com.syrerio.xtela.core.ui.resources.UniversalResourceBundle").getString("EVENT_NO_LONGER_EXISTS_DB"));
        return SKIP_BODY;
      }
      // locale and timezone are passed as set, and are null if the page never set them.
      String resultSetXml = EventDrillDownFactory.instance(evt).getXMLDocument(locale, timezone);
      TransformerFactory tFactory = TransformerFactory.newInstance();
      StringReader resultSetReader = new StringReader(resultSetXml);
      // The style sheet of the console's web application, <web application>/webUI/includes/result_set.xsl
      // (in the installation, ROOT under Tomcat/webapps beside the management server's folder).
      File xsltFile = new File(pageContext.getServletContext().getRealPath("/webUI/includes/result_set.xsl"));
      // A new Transformer is compiled from the style sheet on every call and is not kept between
      // requests.
      Transformer transformer = 
        tFactory.newTransformer(new StreamSource(xsltFile));
      javax.servlet.jsp.JspWriter out = pageContext.getOut();
      // The result streams directly into the page's JspWriter, so output written before a
      // TransformerException stays on the page.
      transformer.transform(new StreamSource(resultSetReader), 
        new StreamResult(out));
    } catch (EventNotSupportedException e) {
      throw new JspException(this.getClass().toString() + " Tag Error: EventNotSupportedException: " + e.getMessage());
    } catch (ResultSetException e) {
      throw new JspException(this.getClass().toString() + " Tag Error: ResultSetException: " + e.getMessage());
    } catch (TransformerConfigurationException e) {
      throw new JspException(this.getClass().toString() + " Tag Error: TransformerConfigurationException: " + e.getMessage());
    } catch (TransformerException e) {
      throw new JspException(this.getClass().toString() + " Tag Error: TransformerException: " + e.getMessage());
    } catch (IOException e) {
      throw new JspException(this.getClass().toString() + " Tag Error: IOException: " + e.getMessage());
    }
    finally {
      // The container can pool and reuse tag handler instances, so clearing the id here keeps a
      // later use without an eventID attribute from showing the previous event.
      this.setEventID(INVALID_EVENT_ID);
    } // ensure only allow for event to be rendered once.

    return SKIP_BODY;
  }

  /**
   * The id stays a String so the page can pass it as text; it is parsed only in doStartTag.
   */
  public void setEventID(String eid) {
    eventID = eid;
  }


  public String getEventID() {
    return eventID;
  }


  public void setTimezone(TimeZone tz) {
    timezone = tz;
  }

  public TimeZone getTimezone() {
    return timezone;
  }


  public void setLocale(Locale lc) {
    locale = lc;
  }

  public Locale getLocale() {
    return locale;
  }
}
