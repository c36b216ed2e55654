/*
 * Renders a checkbox input named by the key, with its checked state read from the page's shared
 * UIParameters bean. The bean comes from MappedTextInputTagHandler.getParameters, which tries the
 * page attribute, then the user state's data bean, then a new empty bean, and stores the result in
 * the page. Every mapped tag on the page therefore reads the same bean. Errors while building or
 * writing the markup are logged, and the tag then writes nothing.
 */
package com.syrerio.xtela.core.ui.web.tags;

import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.logging.ui.LogService;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class MappedCheckboxTagHandler extends TagSupport implements IKeyedTagHandler {
    
    private String key = "";
    /**
     * This is the value the browser submits when the box is ticked. Whether the box renders as
     * checked depends only on getBoolean(key), not on this value.
     */
    private String value  = "true";
    private String labelID = ""; 
    
    public int doStartTag() throws JspException {

        try 
        {            
            UIParameters params = MappedTextInputTagHandler.getParameters(pageContext);
    
            StringBuffer buffer = new StringBuffer();
        
            // name="name of checkbox"
            buffer.append("<input name=\"");
            buffer.append(this.getKey());
            buffer.append("\" ");

            // type = "checkbox"
            buffer.append("type=\"checkbox\" ");

            // value="checkbox value"
            buffer.append("value=\"" + value + "\" ");

            // checked when the data bean holds true for the key
            if (params.getBoolean(key)){
                buffer.append("CHECKED ");
            }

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
                LogService.exceptionMessage(this, "doStartTag()", ex, "BWAUG1002E" );
            }
        }
        catch (Exception ex) 
        {
            if ( LogService.isLogging ) 
            {
                LogService.exceptionMessage(this, "doStartTag()", ex, "BWAUG0000E");
            }
        }

        // Always SKIP_BODY, because the tag produces its whole output here.
        return SKIP_BODY;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setValue( String val ) {
        value = val;
    }

    public String getValue() {
        return value;
    }

    public void setLabelID( String id ) {
        labelID = id;
    }

    public String getLabelID() {
        return labelID;
    }

}
