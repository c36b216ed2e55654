package com.syrerio.xtela.report.ui.web.tags.wsm.rtgraph;

import com.syrerio.xtela.report.ui.bean.wsm.rtgraph.IGraphTitle;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/** 
 * Helper tag for the graphing portlet.
 * It gets the title of the graph object found under the ref attribute and outputs it into the stream.
 *
 */
public class GraphTitleTag extends TagSupport
{
	private String ref;
	private Object graphBean=null;
	
	public GraphTitleTag() 
	{
	}
	
	/**
	 * Prints nothing when ref names no attribute or the bean does not implement IGraphTitle. The
	 * body is always skipped.
	 */
	public int doStartTag()
		throws JspException
	{
		try
		{
			//get the bean from the proper context specified by the ref
			graphBean= super.pageContext.findAttribute(ref);
			if(graphBean!=null && graphBean instanceof IGraphTitle)
			{	
				JspWriter out=super.pageContext.getOut();
				//output the title of the graph
				out.print( ((IGraphTitle)graphBean).getGraphTitle());
			}
			
		}
		catch(IOException e)
		{
			// Only the message of the IOException is kept.
			throw new JspException(e.getMessage());
		}
		return SKIP_BODY;
	}
	
	/**
	 * Sets the name of the page context attribute that holds the graph bean.
	 * @param ref - the attribute name of the bean; its scope is looked up from the page context.
	 */
	public void setRef(String ref)
	{
		this.ref = ref;
	}
}
