/*
 * Writes the time axis for the enclosing graph tag, in a format that depends on the parent. Under
 * a SingleTaskGraphDataTag each point becomes a quoted H:mm label. Under a MultiEpGraphDataTag,
 * only points with a non-negative round-trip time emit their raw timestamp number, which keeps
 * them in step with the values RttPointGeneratorTag writes there. The time zone comes from an
 * optional page attribute.
 */
package com.syrerio.xtela.report.ui.web.tags.wsm.rtgraph;

import com.syrerio.xtela.report.ui.bean.wsm.rtgraph.IPointSeriesGraph;
import com.syrerio.xtela.report.ui.bean.wsm.rtgraph.IRoundTripTime;
import com.syrerio.xtela.report.ui.bean.wsm.rtgraph.ITimestamped;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class TimestampGeneratorTag extends TagSupport
{

	/**
	 * H:mm gives an unpadded hour, so 9:05 rather than 09:05; it is used only for the single-task
	 * labels.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("H:mm");

    private String timeZoneRef = null;

	public int doStartTag() throws JspException
	{
		int resultCode = SKIP_BODY;
		try
		{
			// Get all data.
			JspWriter writer = pageContext.getOut();

            // Get Timezone
            if (timeZoneRef != null)
                {
                // An attribute that is absent or is not a TimeZone is ignored, and the formatter
                // keeps its existing zone.
                Object tzObj = pageContext.findAttribute(timeZoneRef);
                if ((tzObj != null) &&
                    (tzObj instanceof TimeZone))
                    {
                    sdf.setTimeZone((TimeZone)tzObj);
                    }
                }
            
			// Check parent as SingleTaskGraphDataTag.  
			if (getParent() == null)
			{
				throw new JspException("Parent was null in TimestampGeneratorTag");
			}
			else
			{
				if ( (getParent() instanceof SingleTaskGraphDataTag))
				{
					SingleTaskGraphDataTag parent = (SingleTaskGraphDataTag)getParent();
					Object graphBean = parent.getGraphBean();
					if (graphBean != null)
					{
						if (  (graphBean instanceof IPointSeriesGraph)
							&&(graphBean instanceof ITimestamped))
						{
							int numPoints = ((IPointSeriesGraph)graphBean).getNumOfPoints();
							ITimestamped tsBean = (ITimestamped)graphBean;
							for (int loop = 0;loop < numPoints; loop++)
							{
								writer.print("'");
								// Timestamps of zero or less print as the placeholder -:-- so
								// every position still gets a label.
								if (tsBean.getTimePointAt(loop) > 0)
								{
                                    writer.print(sdf.format(new Date(tsBean.getTimePointAt(loop))));
								}
								else
									writer.print("-:--");
								writer.print("' ");
							}
						}
					}
				}
				else if ((getParent() instanceof MultiEpGraphDataTag) )
				{
					Object parentObj = ((MultiEpGraphDataTag)getParent()).getGraphBean();
					if (parentObj != null)
					{
						if (  (parentObj instanceof IPointSeriesGraph)
							&&(parentObj instanceof IRoundTripTime)
							&&(parentObj instanceof ITimestamped) )
						{
							ITimestamped srcBean = (ITimestamped)parentObj;
							IRoundTripTime rttBean = (IRoundTripTime)parentObj;
							int numPoints = ((IPointSeriesGraph)parentObj).getNumOfPoints();
							for (int i = 0; i < numPoints; i++)
							{
								// The filter uses the round-trip value, not the timestamp, so
								// times 1000, 2000, 3000 with values 5, -1, 7 print 1000 3000.
								if (rttBean.getRttDataPointAt(i) >= 0)
								{
									writer.print(srcBean.getTimePointAt(i));
									writer.print(' ');
								}
							}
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

    public void setTimeZoneRef(String ref)
    {
    timeZoneRef= ref;    
    }    
    
}
