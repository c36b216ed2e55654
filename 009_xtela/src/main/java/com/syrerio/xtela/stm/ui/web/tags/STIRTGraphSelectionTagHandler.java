package com.syrerio.xtela.stm.ui.web.tags;

import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.security.LocalDomain;
import com.syrerio.xtela.logging.ui.LogService;

import java.io.IOException;
import java.util.Enumeration;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/*****************************************************************************
 * This class is used with a tag library to provide a drop down box
 * containing the set of endpoints that have RT graph enabled.
 * 
 */
public class STIRTGraphSelectionTagHandler extends TagSupport
{
    /***************************************************************************
     * The name of this element.
     */
    private String name = "";
    
    /***************************************************************************
     * Constructor.
     */
    public STIRTGraphSelectionTagHandler()
    {
        super();
    }

    /***************************************************************************
     * Draws the drop down menu.
     *
     * @return  int
     * 
     * @throws  JspException
     */
    public int doStartTag() throws JspException
    {
        try
        {
            // The servlet URL is looked up once and used as the prefix of every option value.
            String URL = LocalDomain.instance().getServletPath("FileTransferServlet", true);
            Enumeration eps = EndPoint.getEndPoints();

            JspWriter out = pageContext.getOut();
            // The select is opened before any endpoint is read, so with no matching endpoints the
            // page still gets an empty drop down.
            out.println("<select name=\"" + name + "\">");

            EndPoint ep;

            while ( eps.hasMoreElements() )
            {
                ep = (EndPoint) eps.nextElement();

                // feature bit 4 marks endpoints with RT graph support
                boolean hasRTGraph = ( ep.getFeatures() & 4 ) == 4;
                // Only endpoints with that bit set get an option. For example, features 6 (binary
                // 110) qualify and features 3 (binary 011) do not.
                if ( hasRTGraph )
                {
                    // The endpoint name is placed in element text and is escaped. The UUID forms
                    // part of the link path.
                    out.print("<option value=\"" + URL + "/STI/stigraph/" + ep.getUUID() + "/stigraph.html\">" + escapeHtml(ep.getName()) + "</option>");
                }
            }

            out.println("</select>");
        }
        catch ( XtelaDBException e )
        {
            // Failures are only logged, never rethrown. The page goes on with whatever markup was
            // already written.
            if ( LogService.isLogging )
                LogService.exceptionMessage(this, "doStartTag()", e, "BWAUG0001E");
        }
        catch ( IOException e )
        {
            if ( LogService.isLogging )
                LogService.exceptionMessage(this, "doStartTag()", e, "BWAUG1002E");
        }
        catch ( Exception e )
        {
            if ( LogService.isLogging )
                LogService.exceptionMessage(this, "doStartTag()", e, "BWAUG0000E");
        }

        // The tag body is never evaluated.
        return SKIP_BODY;
    }

    /***************************************************************************
     * Escapes characters that have a meaning in HTML markup.
     */
    private static String escapeHtml(String text)
    {
        // Null is passed back unchanged.
        if ( text == null )
            return text;

        // The length is only a starting size, since escaping grows the text. For example, "a&b" (3
        // characters) becomes "a&amp;b" (7 characters).
        StringBuffer escaped = new StringBuffer(text.length());
        for ( int i = 0; i < text.length(); i++ )
        {
            char c = text.charAt(i);
            switch ( c )
            {
                case '&': escaped.append("&amp;"); break;
                case '<': escaped.append("&lt;"); break;
                case '>': escaped.append("&gt;"); break;
                case '"': escaped.append("&quot;"); break;
                // The single quote is escaped as well, so the result also fits inside
                // single-quoted attributes.
                case '\'': escaped.append("&#39;"); break;
                default: escaped.append(c);
            }
        }
        return escaped.toString();
    }

    /***************************************************************************
     * Sets the name of this form element.
     *
     * @param    name    name of this form element
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /***************************************************************************
     * Gets the name of this form element.
     * @return    java.lang.String
     */
    public String getName()
    {
        return name;
    }
}
