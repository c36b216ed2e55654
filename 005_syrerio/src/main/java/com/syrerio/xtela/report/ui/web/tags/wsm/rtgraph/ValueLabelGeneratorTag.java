/*
 * Writes evenly spaced time-axis labels for a MultiGraphBeanContainer found by the ref attribute.
 * Each label is a raw millisecond value and an H:mm string, separated by semicolons. The overall
 * start-to-end span is cut into numTicks blocks, and a label is written for every tick but the
 * last.
 */
package com.syrerio.xtela.report.ui.web.tags.wsm.rtgraph;

import com.syrerio.xtela.report.ui.bean.wsm.rtgraph.MultiGraphBeanContainer;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class ValueLabelGeneratorTag extends TagSupport
{
	private SimpleDateFormat sdf = new SimpleDateFormat("H:mm");
	private String type;
	private String ref;
    private String timeZoneRef;
	/**
	 * setNumTicks replaces this when its attribute parses as a long; a value that does not parse
	 * leaves the previous count.
	 */
	private long numTicks = 61;

	public int doStartTag() throws JspException
	{
		int resultCode = SKIP_BODY;
		Object bean = null;
		try
		{
			// Get all data.
			JspWriter writer = pageContext.getOut();

			// Get Timezone
			if (timeZoneRef != null)
				{
				Object tzObj = pageContext.findAttribute(timeZoneRef);
				if ((tzObj != null) &&
						(tzObj instanceof TimeZone))
					{
					sdf.setTimeZone((TimeZone)tzObj);
					}
				}

			if (ref != null)
				bean = pageContext.findAttribute(ref);
			
			if (bean != null)
			{
				if (bean instanceof MultiGraphBeanContainer)
				{
					MultiGraphBeanContainer container = (MultiGraphBeanContainer)bean;
					long startTime = container.getOverallStartTime();
					// Integer division: a 3,660,000 ms span with 61 ticks gives 60,000 ms blocks
					// and 60 labels, the last at start plus 3,540,000.
					long timeBlockSize = (container.getOverallEndTime()-startTime)/numTicks;
					for (int i = 0; i < (numTicks-1); i++)
					{
						writer.print(startTime);
						writer.print("; ");
                        writer.print(sdf.format(new Date(startTime)));
						startTime += timeBlockSize;
						// No separator follows the final label, so the output does not end in a
						// semicolon.
						if (i < (numTicks-2))
						{
							writer.print("; ");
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

	public void setRef(String key)
	{
		ref = key;
	}
	
	public void setNumTicks(String ticks)
	{
		try
		{
		numTicks = Long.parseLong(ticks);
		}
		catch (NumberFormatException nfe)
		{
		}
	}
}
