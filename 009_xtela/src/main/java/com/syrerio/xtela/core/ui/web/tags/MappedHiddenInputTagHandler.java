package com.syrerio.xtela.core.ui.web.tags;

import com.syrerio.xtela.core.ui.web.task.HTTPUIContext;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.logging.ui.LogService;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Renders a hidden input whose value is the data bean's string for key, HTML-encoded.
 */
public class MappedHiddenInputTagHandler extends TagSupport implements IKeyedTagHandler {

    /**
     * Same literal as MappedTextInputTagHandler.DATABEAN, so both lookups share one page
     * attribute.
     */
    public static final String DATABEAN = "DATABEAN";

    private String key = "";
    private String labelID = "";
    /**
     * The <code>getParameters</code> is utility method that returns the data bean from
     * the <code>PageContext</code> or creates one if one does not already exist. It is
     * kept there so any other tag in the page that needs the <code>UIParameters</code> can
     * just pick up the same one that was used here.
     */
    public static UIParameters getParameters(PageContext pageContext) {
        
        // retrieve the datebean from the page
        Object obj = pageContext.getAttribute(MappedHiddenInputTagHandler.DATABEAN);

        // Lookup order is the page attribute, then the session's data bean, then a new empty
        // UIParameters. Once cached in the page, later tags get that instance without going back
        // to the session.
        if (obj == null) {
            
            // take the data bean from the user session
            obj = HTTPUIContext.getUserState((HttpServletRequest) pageContext.getRequest()).getDataBean();
            
            if (obj == null) {
                // create a new, empty data bean as last resort
                obj = new UIParameters();
            }
            
            // store the bean in the page
            pageContext.setAttribute(MappedHiddenInputTagHandler.DATABEAN, obj);
        }
        
        // Throws ClassCastException if the page attribute or the session bean is not a
        // UIParameters.
        return (UIParameters) obj;
    }

    public int doStartTag() throws JspException {

        try 
        {            
            // Uses the text input handler's lookup; it reads and writes the same attribute as the
            // method above.
            UIParameters params = MappedTextInputTagHandler.getParameters(pageContext);
    
            StringBuffer buffer = new StringBuffer();
            
            // name="name of control"
            buffer.append("<input name=\"");
            buffer.append(this.getKey());
            buffer.append("\" ");

            // type = "hidden"
            buffer.append("type=\"hidden\" ");

            // ... value="value of control" 
            buffer.append("value=\"");
            String value = params.getString(key);
            // A null value gives value="" rather than the text "null".
            if (value != null) {
                buffer.append(encodeHtml(value));
            }
            buffer.append("\"");

            if( labelID != null && ! labelID.equals("") ) {
                buffer.append(" id=\"" + labelID + "\"");
            }

            buffer.append("/>");
            pageContext.getOut().println(buffer.toString());
        } 
        catch (IOException ex) 
        {
            if ( LogService.isLogging ) 
            {
                LogService.exceptionMessage(this, "doStartTag()", ex, "BWAUG1002E");
            }
        }
        catch (Exception ex) 
        {
            if ( LogService.isLogging ) 
            {
                LogService.exceptionMessage(this, "doStartTag()", ex, "BWAUG0000E" );
            }
        }

        return SKIP_BODY;
    }

    public void setKey(String key) 
    {
        this.key = key;
    }

    public String getKey() 
    {
        return key;
    }

    public void setLabelID( String id ) {
        labelID = id;
    }

    public String getLabelID() {
        return labelID;
    }

    /**
     * Replaces the five characters that can end an attribute value or start markup, e.g. a"b<c
     * becomes a&quot;b&lt;c. All other characters pass through unchanged. text must not be null.
     */
    private static String encodeHtml(String text) {
        StringBuffer out = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            switch (ch) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&#39;"); break;
                default: out.append(ch);
            }
        }
        return out.toString();
    }
}
