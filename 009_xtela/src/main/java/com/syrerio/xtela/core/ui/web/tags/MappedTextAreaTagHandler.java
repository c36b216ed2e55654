/*
 * Renders a textarea named by the key, filled with the key's string from the shared UIParameters
 * bean after HTML-encoding by encodeHtml. The cols and rows attributes are always written, even
 * when empty, while wrap and id appear only when set. Unlike the other mapped tags, only the write
 * sits inside a try block. An exception from getParameters or getString therefore reaches the
 * page, while an IOException on write is only logged.
 */
package com.syrerio.xtela.core.ui.web.tags;

import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.logging.ui.LogService;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class MappedTextAreaTagHandler extends TagSupport implements IKeyedTagHandler 
{
    private String key = "";
    /**
     * Copied into the markup exactly as given, with no check that it is a number.
     */
    private String columns = "";
    private String rows = "";
    private String wrap = "";
    private String labelID = "";

    public void setKey(String key) 
    {
        this.key = key;
    }
        
    public void setColumns(String columns) 
    {
        this.columns = columns;
    }
        
    public void setRows(String rows) 
    {
        this.rows = rows;
    }
    
    public void setWrap(String wrap) 
    {
        this.wrap = wrap;
    }
        
    public String getKey() 
    {
        return key;
    }
        
    public String getColumns() 
    {
        return columns;
    }
    
    public String getRows() 
    {
        return rows;
    }
    
    public String getWrap() 
    {
        return wrap;
    }

    public void setLabelID( String id ) {
        labelID = id;
    }

    public String getLabelID() {
        return labelID;
    }

    /**
     * Replaces &, <, >, double quote and single quote with entities, so a"b<c becomes
     * a&quot;b&lt;c. text must not be null, which the null check before the call ensures.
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

    public int doStartTag() throws JspException 
    {
        UIParameters params = MappedTextInputTagHandler.getParameters(pageContext);
    
        StringBuffer buffer = new StringBuffer();

        buffer.append("<textarea name=\"");
        buffer.append(this.getKey());
        buffer.append("\" ");
        
        // columns = "size"
        buffer.append("cols=\"" + columns + "\" ");

        // rows = "# of lines"
        buffer.append("rows=\"" + rows + "\" ");

        //wrap = "wrap"
        if (wrap != null && ! wrap.equals("")) {
            buffer.append("wrap=\"" + wrap + "\" ");
        }

        if( labelID != null && ! labelID.equals("") ) {
            buffer.append(" id=\"" + labelID + "\"");
        }
        
        // The start tag is closed before the content. The encoding keeps a "</textarea>" in the
        // data from ending the element, e.g. <b> is shown as &lt;b&gt;.
        buffer.append(">");
        
        // if we have a value then load it into the box
        String value = params.getString(key);
        // A null value leaves the element empty, producing an opening tag followed directly by
        // </textarea>.
        if (value != null) {
            buffer.append(encodeHtml(value));
        }

        buffer.append("</textarea>");

        try {
            pageContext.getOut().println(buffer.toString());
        } catch (IOException ex) {
            if ( LogService.isLogging ) 
            {
                LogService.exceptionMessage(this, "doStartTag()", ex, "BWAUG1002E");
            }
        }

        return SKIP_BODY;
    }
}
