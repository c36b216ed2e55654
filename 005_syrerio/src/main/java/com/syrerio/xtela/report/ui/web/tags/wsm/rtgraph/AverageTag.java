/*
 * Prints the mean of one data series from a graph bean found in the page context under the ref
 * attribute, where series picks rtt, st or prt without regard to case. doStartTag stores the
 * looked-up bean in graphBean, and the matching process method then reads that field. That method
 * skips negative and violated points (and, for st and prt, zero points) and rounds the mean to one
 * decimal. When the bean lacks that series interface or no point qualifies, the bundle placeholder
 * is printed instead.
 */
package com.syrerio.xtela.report.ui.web.tags.wsm.rtgraph;

import com.syrerio.xtela.report.ui.bean.wsm.rtgraph.IPageRenderTime;
import com.syrerio.xtela.report.ui.bean.wsm.rtgraph.IPointSeriesGraph;
import com.syrerio.xtela.report.ui.bean.wsm.rtgraph.IRoundTripTime;
import com.syrerio.xtela.report.ui.bean.wsm.rtgraph.IServiceTime;
import com.syrerio.xtela.report.ui.bean.wsm.rtgraph.IViolated;

import java.io.IOException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/** Helper tag for the graphing portlet.
 * The tag is used to find the average of the round-trip time, service time or the page-render time.
 *
 */
public class AverageTag extends TagSupport
{
	private String ref="";
	private String series="";
	private Object graphBean=null;
	/**
	 * Text printed when no average can be computed; it is loaded once per class from the
	 * NO_CURRENT_DATA bundle key, with "-" used if the bundle or key is missing.
	 */
	private static String NO_DATA_AVAILABLE;
	static
	{
		try{
		NO_DATA_AVAILABLE= ResourceBundle.getBundle("com.syrerio.xtela.report.ui.resources.ReportResourceBundle").getString("NO_CURRENT_DATA");
		}
		catch(MissingResourceException mex)
		{
			NO_DATA_AVAILABLE="-";
		}
	}
	
	public int doStartTag()	throws JspException
	{
		try
		{
			graphBean= super.pageContext.findAttribute(ref);
			
			// A bean that is not a point-series graph produces no output at all, not even the
			// placeholder, and a series value other than rtt, st or prt also prints nothing.
			if(graphBean!=null && graphBean instanceof IPointSeriesGraph)
			{	
			JspWriter out=super.pageContext.getOut();

			if(series.equalsIgnoreCase("rtt"))
				out.print(processRtt());
			else if(series.equalsIgnoreCase("st"))
				out.print(processSt());
			else if(series.equalsIgnoreCase("prt"))
				out.print(processPrt());
			}
			
		}
		catch(IOException e)
		{
			// Only the message of the I/O failure is carried into the JspException.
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
	
	public void setSeries(String series)
	{
		this.series = series;
	}
	
	private String processRtt()
	{
		double round_trip_time= 0.0;
		double temp = 0.0;
		int count = 0;
		String round_trip_average=NO_DATA_AVAILABLE;
		
		if(graphBean instanceof IRoundTripTime)
		{
			IRoundTripTime round_trip_object = (IRoundTripTime)graphBean;
			int num_of_points= ((IPointSeriesGraph)graphBean).getNumOfPoints();
			
			for (int x=0; x<num_of_points; x++)
			{
				// Round-trip points of zero count toward the mean, while the service and render
				// series need values above zero; the violation check only runs for points that
				// pass the value test.
				if(round_trip_object.getRttDataPointAt(x) >=0 && !isViolated(graphBean,x))
				{
					temp+= round_trip_object.getRttDataPointAt(x); 
					count++;
				}	
			}
			// With no qualifying points this divides by zero and gives NaN, which the count check
			// below replaces with the placeholder. Example: points 10, -1 and 20, none violated,
			// sum to 30 over 2 and give 15.0.
			round_trip_time = temp/count;
		}
		
		if(count>0)
		{	
			// Rounds to one decimal: 12.36 becomes 123.6, rounds to 124 and prints as 12.4.
			round_trip_average = Double.toString( Math.round(round_trip_time*10)/10.0);
		}
		
		return round_trip_average;
		
	}

	private String processSt()
	{
		double service_time= 0.0;
		double temp = 0.0;
		int count = 0;
		String service_time_ave=NO_DATA_AVAILABLE;
		
		if(graphBean instanceof IServiceTime)
		{
			IServiceTime service_time_obj = (IServiceTime)graphBean;
			int num_of_points =  ((IPointSeriesGraph)graphBean).getNumOfPoints();
			
			for (int x=0; x<num_of_points; x++)
			{
				// Zero is excluded here, so a series whose points are all zero prints the
				// placeholder.
				if(service_time_obj.getStDataPointAt(x) > 0 && !isViolated(graphBean,x))
				{
					temp+= service_time_obj.getStDataPointAt(x) ; 
					count++;
				}
			}
			service_time = temp/count;
		}
		
		if(count>0)
		{	
			service_time_ave = Double.toString( Math.round(service_time*10)/10.0 );
		}
		
		return service_time_ave;
	}
	
	private String processPrt()
	{
		double write_time= 0.0;
		double temp = 0.0;
		int count = 0;
		String write_time_ave=NO_DATA_AVAILABLE;
		
		if(graphBean instanceof IPageRenderTime)
		{
			IPageRenderTime write_time_obj = (IPageRenderTime)graphBean;
			int num_of_points = ((IPointSeriesGraph)graphBean).getNumOfPoints();
			
			for (int x=0; x<num_of_points; x++)	
			{
				if(write_time_obj.getPrtDataPointAt(x) > 0 && !isViolated(graphBean,x))
				{	
					temp+=write_time_obj.getPrtDataPointAt(x);
					count++;		
				}
			}
			write_time = temp/count;
		}	
		if(count>0)
		{	
			write_time_ave = Double.toString(Math.round(write_time*10)/10.0 );
		}
		
		return write_time_ave;
	}

	private static boolean isViolated(Object bean, int idx)
	{
		boolean b=false;
		// Beans without violation data treat every point as usable.
		if(bean instanceof IViolated)
			b= ((IViolated)bean).getViolatedDataPointAt(idx);
	
		return b;	
	}

}
