/*
 * Writes the page-render-time series of the enclosing SingleTaskGraphDataTag's bean as the quoted
 * label 'PRT' followed by one space-separated token per point. It runs only when that parent holds
 * a bean that is both IPageRenderTime and IPointSeriesGraph, and otherwise writes nothing.
 */
package com.syrerio.xtela.report.ui.web.tags.wsm.rtgraph;

import com.syrerio.xtela.report.ui.bean.wsm.rtgraph.IPageRenderTime;
import com.syrerio.xtela.report.ui.bean.wsm.rtgraph.IPointSeriesGraph;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class PrtPointGeneratorTag extends TagSupport
{

	public int doStartTag() throws JspException
	{
		int resultCode = SKIP_BODY;
		try
		{
			// Check parent as SingleTaskGraphDataTag.  
			if ((getParent() != null) && (getParent() instanceof SingleTaskGraphDataTag))
			{
				SingleTaskGraphDataTag parent = (SingleTaskGraphDataTag)getParent();
				Object graphBean = parent.getGraphBean();
				if (graphBean != null)
				{
					if (  (graphBean instanceof IPageRenderTime)
						&&(graphBean instanceof IPointSeriesGraph))
					{
						JspWriter writer = pageContext.getOut();
						int numPoints = ((IPointSeriesGraph)graphBean).getNumOfPoints();
						IPageRenderTime prtBean = (IPageRenderTime)graphBean;
						writer.print("'PRT' ");
						for (int loop = 0;loop < numPoints; loop++)
						{
							// A negative value marks a missing sample and is written as the
							// literal HOLE, so points 5, -1, 7 print as 'PRT' 5 HOLE 7 with a
							// trailing space.
							if (prtBean.getPrtDataPointAt(loop) < 0)
								writer.print("HOLE");
							else
								writer.print(prtBean.getPrtDataPointAt(loop));
							writer.print(" "); 
						}
					}
				}
			}
		}
		catch (IOException ioe)
		{
			throw new JspException(ioe.getMessage());
		}
		return resultCode;
	}

}
