/*
 * Buffers the tag body, clears the buffer, and writes the text to the enclosing writer after
 * passing it through encode.
 */
package com.syrerio.xtela.core.ui.web.tags;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class UTF8TextTagHandler extends BodyTagSupport
{
 
    public UTF8TextTagHandler() { }
 
    public int doStartTag() {
      return EVAL_BODY_BUFFERED;
    }
 
    public int doAfterBody() throws JspTagException {
      BodyContent bc = getBodyContent();
      String content = bc.getString();
      // Once the buffer is cleared, the copy written to the previous writer is the only output.
      bc.clearBody();
 
      try {
        // Re-encode as UTF-8 and write to the enclosing writer
        getPreviousOut().print(encode(content));
      }
      catch (UnsupportedEncodingException uex) {
        throw new JspTagException("UTF8TextTagHandler: " + uex.getMessage());
      }
      catch (IOException ioex) {
        throw new JspTagException("UTF8TextTagHandler: " + ioex.getMessage());
      }
 
      // SKIP_BODY stops after one pass, so the body is written once.
      return SKIP_BODY;
    }
    
	/**
	 * Converts the string to UTF-8 bytes and decodes them back as UTF-8. Every Java platform must
	 * support UTF-8.
	 */
	public static String encode(String a) throws UnsupportedEncodingException {
	
	return new String(a.getBytes("UTF-8"),"UTF-8");

	}
	
  }
