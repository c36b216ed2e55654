/*
 * Looks up a graph bean by the ref attribute across the JSP scopes, writes an array header for it,
 * and hands it to nested point-generator tags through getGraphBean. The header is Array ' '
 * followed by the series count and point count, written only for an IPointSeriesGraph bean.
 */
package com.syrerio.xtela.report.ui.web.tags.wsm.rtgraph;

import com.syrerio.xtela.report.ui.bean.wsm.rtgraph.IPointSeriesGraph;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class SingleTaskGraphDataTag extends TagSupport
{
	private String ref;
	private Object bean = null;

	public int doStartTag() throws JspException
	{
		// EVAL_BODY_INCLUDE lets the nested tags run after bean has been set, so their
		// getGraphBean calls see it.
		int resultCode = EVAL_BODY_INCLUDE;
		try
		{
			// Get all data.
			JspWriter writer = pageContext.getOut();
			bean = pageContext.findAttribute(ref);
			if (bean != null)
			{
				if (bean instanceof IPointSeriesGraph)
				{
					IPointSeriesGraph srcBean = (IPointSeriesGraph)bean;
					writer.print("Array ' ' ");
					writer.print(srcBean.getNumOfSeries());
					writer.print(" ");			
					writer.print(srcBean.getNumOfPoints());
					writer.print(" ");				
				}
			}
		}
		catch (IOException ioe)
		{
			throw new JspException(ioe.getMessage());
		}		
		return resultCode;
	}
    
	public void setRef(String key)
	{
		ref = key;
	}
	
	public Object getGraphBean()
	{
		return bean;
	}
}
