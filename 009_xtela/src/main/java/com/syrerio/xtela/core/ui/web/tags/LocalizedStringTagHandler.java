/*
 * Writes one localized resource-bundle string into the page. The string is looked up by key in the
 * named bundle for the request's locale. doStartTag first checks the attributes. It then formats
 * the text with MessageFormat if arguments are set, after escapeForFormatting has protected its
 * apostrophes. It can also apply escape for JavaScript, and it wraps the result in a label element
 * when labelID is set. getLocalizedString offers the same lookup to Java callers, with no
 * formatting or output.
 */
package com.syrerio.xtela.core.ui.web.tags;

import com.syrerio.xtela.core.ui.web.task.HTTPUIContext;
import com.syrerio.xtela.logging.ui.LogService;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class LocalizedStringTagHandler extends TagSupport {

    /**
     * Both key and bundleName start empty, so a tag that omits either one fails the check at the
     * start of doStartTag.
     */
    private String key = "";
    private String bundleName = "";
    private String labelID = "";
    /**
     * Null selects a plain lookup, while any array, even an empty one, sends the text through
     * MessageFormat.
     */
    private Object[] formatArguements;
    private boolean escape = false;
    
    public void setKey(String key) {
        this.key = key;
    }
    
    public String getKey() {
        return key;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }
    
    public String getBundleName() {
        return bundleName;
    }

    public void setLabelID(String labelID) {
        this.labelID = labelID;
    }
    
    public String getLabelID() {
        return labelID;
    }
    
    public Object[] getFormatArguements() {
    	return formatArguements;
    }
    
    public void setFormatArguements( Object[] args ) {
		formatArguements = args;
	}
    
    public boolean getEscape() {
        return escape;
    }

    public void setEscape( boolean flag ) {
        escape = flag;
    }

	public int doStartTag() throws JspException {
        
        // The check sits outside the try block, so this JspException reaches the page instead of
        // being logged.
        if (   key == null || key.equals("") 
            || bundleName == null || bundleName.equals("") ) {
            throw new JspException("Key and BundleName must be set");
        }
        
        try {           
            // get the resource bundle for the request local
            ResourceBundle bundle;
            Locale locale = HTTPUIContext.getLocaleFromRequest((HttpServletRequest) pageContext.getRequest());
            bundle = ResourceBundle.getBundle( bundleName, locale );
            StringBuffer message = new StringBuffer();

            // append a label for the string
            boolean labelExists = false;
            if ( labelID != null && ! labelID.equals("") ) {
                labelExists = true;
                message.append("<label id=\"" + labelID + "\">");
            }
            
			// The escape step below runs after formatting, so apostrophes that come from the
			// arguments are escaped too.
			String theStr = null;

            // format the string since we have arguments
            if ( formatArguements != null ) {
                // Quotes are doubled first because MessageFormat treats a single quote as the
                // start of quoted text. For example, "It's {0}" with argument "x" becomes "It''s
                // {0}" and then "It's x". Without the doubling, the placeholder would print
                // literally.
                theStr = MessageFormat.format( escapeForFormatting(bundle.getString(key)), formatArguements );
                bundle = null;          
            }
            else { theStr = bundle.getString(key); }
            
            // escape any illegal characters for javascript
            if ( escape ) { message.append(escape( theStr )); }
            else { message.append( theStr ); }

            // close the label
            if ( labelExists ) {
                message.append("</label>");
            }

            // print out the string
            pageContext.getOut().print( message.toString() );
            
        } catch (IOException ex) {
            if (LogService.isLogging) {
                LogService.exceptionMessage(this, "doStartTag()", ex, "BWAUG1002E");
            }
         } catch (MissingResourceException ex){
            // A missing bundle or key is only logged, so the page gets no text at all, not even
            // the label.
            if ( LogService.isLogging ) {
               LogService.text(this,"doStartTag()","Missing resource in requested locale for key=" + key + ", bundle=" + bundleName);
            }
        } catch (Exception ex) {
            if ( LogService.isLogging ) {
               LogService.exceptionMessage(this, "doStartTag()", ex, "BWAUG0000E" );
            }
        }
        
        // The body is always skipped, and no failure inside the try block stops the page.
        return SKIP_BODY;
    }
    
    /**
     * Uses the same validation and locale lookup as doStartTag but returns the raw string, with no
     * formatting, escaping or label. A MissingResourceException from getBundle or getString
     * reaches the caller.
     */
    public static String getLocalizedString(HttpServletRequest request, String key, String bundle ) throws JspException {
        
        if (   key == null || key.equals("") 
            || bundle == null || bundle.equals("") ) {
            throw new JspException("Key and BundleName must be set");
        }
        
        // get the resource bundle for the request local
        ResourceBundle delegate;
        Locale locale = HTTPUIContext.getLocaleFromRequest(request);

        // get the right bundle and return the value of the key searched for
        delegate = ResourceBundle.getBundle( bundle, locale );
        return delegate.getString(key);
    }
    
    /**
     * Backslash-escapes single quotes for text placed in a single-quoted JavaScript literal, so
     * "It's" becomes "It\'s". All other characters pass unchanged, and theStr must not be null.
     */
    public static String escape( String theStr )
    {
        StringBuffer escaped = new StringBuffer();
        for (int i=0; i<theStr.length(); i++)
        {
            char ch = theStr.charAt(i);
            switch(ch)
            {
                case '\'':
                    escaped.append("\\'");
                    break;
                    
                default:
                    escaped.append(ch);
            }
        }

        return escaped.toString();
    }

	/**
	 * Doubles each single quote so that MessageFormat prints it literally, so "don't" becomes
	 * "don''t". Braces are left alone, so placeholders still work.
	 */
	public static String escapeForFormatting( String theStr )
	{
	    StringBuffer escaped = new StringBuffer();
	    for (int i=0; i<theStr.length(); i++)
	    {
	        char ch = theStr.charAt(i);
	        switch(ch)
	        {
	            case '\'':
	                escaped.append("''");
	                break;

	            default:
	                escaped.append(ch);
	        }
	    }

	    return escaped.toString();
	}
	
}
