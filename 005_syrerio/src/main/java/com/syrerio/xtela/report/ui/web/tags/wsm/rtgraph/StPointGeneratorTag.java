/*
 * Writes the service-time series of the enclosing SingleTaskGraphDataTag's bean as the label 'ST'
 * followed by one space-separated token per point. Nothing is written unless that parent's bean
 * implements both IServiceTime and IPointSeriesGraph.
 */
package com.syrerio.xtela.report.ui.web.tags.wsm.rtgraph;

import com.syrerio.xtela.report.ui.bean.wsm.rtgraph.IPointSeriesGraph;
import com.syrerio.xtela.report.ui.bean.wsm.rtgraph.IServiceTime;
import com.syrerio.xtela.report.ui.bean.wsm.rtgraph.IViolated;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class StPointGeneratorTag extends TagSupport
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
					if (  (graphBean instanceof IServiceTime)
						&&(graphBean instanceof IPointSeriesGraph))
					{
						JspWriter writer = pageContext.getOut();
						int numPoints = ((IPointSeriesGraph)graphBean).getNumOfPoints();
						IServiceTime stBean = (IServiceTime)graphBean;
						boolean isViolated= false;
						boolean useViolations= false;
						// Violation flags are read only for beans that also implement IViolated;
						// otherwise isViolated stays false for every point.
						if (graphBean instanceof IViolated)
							useViolations = true;
						writer.print("'ST' ");
						for (int loop = 0;loop < numPoints; loop++)
						{
                            if (useViolations)
                            {
                                IViolated vBean= (IViolated)graphBean;
                                isViolated= vBean.getViolatedDataPointAt(loop);
                            }
						    // Negative values and violated points both print as HOLE, so values 2,
						    // 5, 9 with only the middle point violated give 'ST' 2 HOLE 9.
						    if ((stBean.getStDataPointAt(loop) < 0)||isViolated)
								writer.print("HOLE");
							else
								writer.print(stBean.getStDataPointAt(loop));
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
