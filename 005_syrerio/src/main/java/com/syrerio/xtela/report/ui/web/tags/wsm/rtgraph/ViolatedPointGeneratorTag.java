/*
 * Writes the round-trip-time series of the enclosing SingleTaskGraphDataTag's bean under the label
 * 'VIOLATED', keeping only points flagged as violated. It needs a bean implementing
 * IRoundTripTime, IViolated and IPointSeriesGraph, and otherwise writes nothing. Its output
 * complements RttPointGeneratorTag's single-task output, which hides exactly these points.
 */
package com.syrerio.xtela.report.ui.web.tags.wsm.rtgraph;

import com.syrerio.xtela.report.ui.bean.wsm.rtgraph.IPointSeriesGraph;
import com.syrerio.xtela.report.ui.bean.wsm.rtgraph.IRoundTripTime;
import com.syrerio.xtela.report.ui.bean.wsm.rtgraph.IViolated;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class ViolatedPointGeneratorTag extends TagSupport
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
					if (  (graphBean instanceof IRoundTripTime)
						&&(graphBean instanceof IViolated)
						&&(graphBean instanceof IPointSeriesGraph))
					{
						JspWriter writer = pageContext.getOut();
						int numPoints = ((IPointSeriesGraph)graphBean).getNumOfPoints();
						IRoundTripTime rttBean = (IRoundTripTime)graphBean;
						IViolated vBean = (IViolated)graphBean;
						writer.print("'VIOLATED' ");
						// With values 4, 6, 8 and only the second point violated, the loop prints
						// 'VIOLATED' HOLE 6 HOLE, so positions stay aligned with the other series.
						for (int loop = 0;loop < numPoints; loop++)
						{
							// Only violated points with a valid value are drawn.
							if ( (rttBean.getRttDataPointAt(loop) < 0) || !vBean.getViolatedDataPointAt(loop))
								writer.print("HOLE");
							else
								writer.print(rttBean.getRttDataPointAt(loop));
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
