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
 * Renders a text or password input prefilled with the HTML-encoded bean string for key. Size,
 * maxlength and id are added only when non-empty.
 */
public class MappedTextInputTagHandler extends TagSupport implements IKeyedTagHandler {
    
    /**
     * Page-scope attribute name. MappedHiddenInputTagHandler uses the same literal, so both see
     * one bean.
     */
    public static final String DATABEAN = "DATABEAN";

    private String key = "";
    private String size = "";
    private String maxlength = "";
    private String labelID = "";
    private String password = "false";

    /**
     * The <code>getParameters</code> is utility method that returns the data bean from
     * the <code>PageContext</code> or creates one if one does not already exist. It is
     * kept there so any other tag in the page that needs the <code>UIParameters</code> can
     * just pick up the same one that was used here.
     */
	public static UIParameters getParameters(PageContext pageContext) {
		
		// retrieve the data bean from the page
		Object obj = pageContext.getAttribute(MappedTextInputTagHandler.DATABEAN);
		// The first call on a page copies the session bean, or a fresh empty one, into page scope.
		// Later calls on that page return the same instance. Page scope ends with the request, so
		// the next request looks up the session again.
		if (obj == null) {
			
			// take the data bean from the user session
			obj = HTTPUIContext.getUserState((HttpServletRequest) pageContext.getRequest()).getDataBean();
			
			// With no bean in the session, an empty one is used rather than failing here.
			if (obj == null) {
				// create a new, empty data bean as last resort
				obj = new UIParameters();
			}
			
			// store the bean in the page
			pageContext.setAttribute(MappedTextInputTagHandler.DATABEAN, obj);
		}
		
		// Throws ClassCastException if the stored object is not a UIParameters; doStartTag only
		// logs it.
		return (UIParameters) obj;
	}

    public int doStartTag() throws JspException {

        try {            
            UIParameters params  = getParameters(pageContext);
    
            StringBuffer buffer = new StringBuffer();
        
            buffer.append("<input name=\"");
            buffer.append(this.getKey());
            buffer.append("\" ");

            // password or text type
            if (password.equalsIgnoreCase("true")) {
                buffer.append("type=\"password\" ");
            }
            else {
                buffer.append("type=\"text\" ");
            }

            // ... value="value of control" 
            buffer.append("value=\"");
            // A password field is prefilled the same way as a text field. A null value gives
            // value="".
            String value = params.getString(key);
            if (value != null) {
                buffer.append(encodeHtml(value));
            }
            buffer.append("\"");

            // optionally output the size
            if (size != null && ! size.equals("")) {
                buffer.append(" size=\"" + size + "\"");
            }

            // optionally output the maxlength
            if (maxlength != null && ! maxlength.equals("")) {
                buffer.append(" maxlength=\"" + maxlength + "\"");
            }

            // optionally output the labelID
            if (labelID != null && ! labelID.equals("") ) {
                buffer.append(" id=\"" + labelID + "\"");
            }
    
            buffer.append("/>");

            pageContext.getOut().println(buffer.toString());

        } catch (IOException ex) {
            if ( LogService.isLogging ) {
                LogService.exceptionMessage(this, "doStartTag()", ex, "BWAUG1002E");
            }
        }
        catch (Exception ex) {
            if ( LogService.isLogging ) {
                LogService.exceptionMessage(this, "doStartTag()", ex, "BWAUG0000E" );
            }
        }

        return SKIP_BODY;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSize() {
        return size;
    }

    public void setMaxlength(String len) {
        this.maxlength = len;
    }

    public String getMaxlength() {
        return maxlength;
    }

    public void setLabelID( String id ) {
        labelID = id;
    }

    public String getLabelID() {
        return labelID;
    }

    public void setPassword( String flag ) {
        this.password = flag;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Same encoding as the other mapped tags, e.g. a"b<c becomes a&quot;b&lt;c. text must not be
     * null.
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
