/*
 * Prints a point-index axis for the graph bean held by an enclosing SingleTaskGraphDataTag: the
 * label 'PCOUNT' followed by the numbers 1 through the bean's point count, each followed by a
 * space, so 3 points give "'PCOUNT' 1 2 3 ".
 */
package com.syrerio.xtela.report.ui.web.tags.wsm.rtgraph;

import com.syrerio.xtela.report.ui.bean.wsm.rtgraph.IPointSeriesGraph;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class PointCountGeneratorTag extends TagSupport
{
	
	public PointCountGeneratorTag() 
	{
	}

	
	public int doStartTag()
		throws JspException
	{
		Object graphBean = null;

		// Used outside a SingleTaskGraphDataTag parent, or with a bean that is not a point-series
		// graph, the tag prints nothing.
		try 
		{
			//test to see if this tag is called properly
			if(super.getParent() != null && super.getParent() instanceof SingleTaskGraphDataTag)
			{ 
				//get the graph bean inside this parent tag
				graphBean =  ((SingleTaskGraphDataTag)super.getParent()).getGraphBean();

				if(graphBean != null && graphBean instanceof IPointSeriesGraph)
				{	
					JspWriter out = super.pageContext.getOut();
					int numberOfPoints = ((IPointSeriesGraph)graphBean).getNumOfPoints();
					out.print("'PCOUNT' ");
					// Counting starts at 1; a point count of zero or less prints only the label.
					for (int x=1; x<=numberOfPoints; x++)
					{
						out.print(x);
						out.print(" ");
					}
				}
			}

		}
		catch(IOException e) 
		{
			throw new JspException(e.getMessage());
		}
		
		return SKIP_BODY;

	}
}
