/*
 * Renders one radio button for the key, reading from the shared UIParameters bean. Several tags
 * with the same key and different values form one group. A button is marked checked only when the
 * stored string equals its own value, so among buttons with distinct values at most one is
 * checked. Failures are logged and leave no output.
 */
package com.syrerio.xtela.core.ui.web.tags;

import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.logging.ui.LogService;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class MappedRadioButtonTagHandler extends TagSupport implements IKeyedTagHandler 
{
    private String key = "";
    /**
     * Empty by default, so an unset value matches only a stored empty string.
     */
    private String value  = "";
    private String labelID = "";

    public int doStartTag() throws JspException 
    {
        try
        {
            UIParameters params = MappedTextInputTagHandler.getParameters(pageContext);
    
            StringBuffer buffer = new StringBuffer();
            
            // name="radio control key"
            buffer.append("<input name=\"");
            buffer.append(this.getKey());
            buffer.append("\" ");

            // type = "radio"
            buffer.append("type=\"radio\" ");

            // value="radio value" 
            buffer.append("value=\"" + value + "\" ");

            // checked when the stored value matches this button
            String data = params.getString(key);
            // For example, a stored "B" with buttons "A" and "B" checks only "B". A null stored
            // value checks none, and the null test keeps equals from being called on null.
            if (data != null && data.equals(value)){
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
                LogService.exceptionMessage(this, "doStartTag()", ex, "BWAUG1002E");
            }
        }
        catch (Exception ex)
        {
            if ( LogService.isLogging ) 
            {
                LogService.exceptionMessage(this, "doStartTag()", ex, "BWAUG0000E");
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

    public void setValue( String val ) 
    {
        value = val;
    }

    public String getValue() 
    {
        return value;
    }

    public void setLabelID( String id ) {
        labelID = id;
    }

    public String getLabelID() {
        return labelID;
    }
}
