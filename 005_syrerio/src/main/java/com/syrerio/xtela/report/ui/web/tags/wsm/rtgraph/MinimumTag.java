/*
 * Prints the smallest usable value of one series (rtt, st or prt, matched without regard to case)
 * from a graph bean found under the ref attribute. doStartTag places the looked-up bean in
 * graphBean, and the matching process method scans its points. It skips violated points and
 * out-of-range values, then rounds the minimum to one decimal. If the bean lacks the series
 * interface or no point qualifies, the bundle placeholder is printed.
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
 * The tag is used to calculate the minimum of the round-trip time, service time or the page-render time.
 *
 */
public class MinimumTag extends TagSupport
{
	private String ref="";
	private String series="";
	private Object graphBean=null;
	/**
	 * Placeholder shared by all instances, read once from the NO_CURRENT_DATA bundle key, falling
	 * back to "-" when the lookup throws MissingResourceException.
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
		
			// Nothing is printed for a bean that is not a point-series graph or for an
			// unrecognised series value.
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
		// Starts at the largest double so the first qualifying point replaces it; if nothing
		// qualifies the value stays here and the placeholder is returned.
		double round_trip_time= Double.MAX_VALUE;
		String round_trip_min=NO_DATA_AVAILABLE;
		
		if(graphBean instanceof IRoundTripTime)
		{
			IRoundTripTime round_trip_object = (IRoundTripTime)graphBean;

			int num_of_points = ((IPointSeriesGraph)graphBean).getNumOfPoints() ;
			
			for (int x=0; x<num_of_points; x++)
			{
				if(round_trip_object.getRttDataPointAt(x) < round_trip_time && !isViolated(graphBean,x))
				{	
					// Round-trip accepts zero as a minimum, while service and render time below
					// require values strictly above zero.
					if (round_trip_object.getRttDataPointAt(x) >= 0)
						round_trip_time = round_trip_object.getRttDataPointAt(x);
				}
				else
				{
					continue;
				}
			}
		}
		
		if(round_trip_time< Double.MAX_VALUE)	
		{
			round_trip_min = Double.toString(Math.round(round_trip_time*10)/10.0 );
		}
		
		return round_trip_min;
		
	}

	private String processSt()
	{
		double service_time= Double.MAX_VALUE;
		String service_time_min=NO_DATA_AVAILABLE;
		
		if(graphBean instanceof IServiceTime)
		{
			IServiceTime service_time_obj = (IServiceTime)graphBean;
			int num_of_points =  ((IPointSeriesGraph)graphBean).getNumOfPoints();
			
			for (int x=0; x<num_of_points; x++)
			{
				if(service_time_obj.getStDataPointAt(x) < service_time && !isViolated(graphBean,x))
				{
					// Zero points are skipped here, so points 4.0, 0 and 2.44 give a service-time
					// minimum of 2.4 but a round-trip minimum of 0.0.
					if (service_time_obj.getStDataPointAt(x)  > 0)
						service_time = service_time_obj.getStDataPointAt(x) ; 
				}
				else
				{	
					continue;
				}
			}
		}
		
		if(service_time< Double.MAX_VALUE)
		{
			service_time_min = Double.toString(Math.round(service_time*10)/10.0 );
		}
		
		return service_time_min;
	}
	
	private String processPrt()
	{
		double write_time= Double.MAX_VALUE;
		String write_time_min = NO_DATA_AVAILABLE;
		
		if(graphBean instanceof IPageRenderTime)
		{
			IPageRenderTime write_time_obj = (IPageRenderTime)graphBean;
			int num_of_points =  ((IPointSeriesGraph)graphBean).getNumOfPoints();
			
			for (int x=0; x< num_of_points; x++)	
			{
				if(write_time_obj.getPrtDataPointAt(x) < write_time && !isViolated(graphBean,x))
				{	
					if(write_time_obj.getPrtDataPointAt(x)  > 0)
						write_time = write_time_obj.getPrtDataPointAt(x) ;
				}
				else 
					continue;
			}
		}	
		
		if(write_time< Double.MAX_VALUE)
		{
			write_time_min= Double.toString(Math.round(write_time*10)/10.0 );
		}
		
		
		
		return write_time_min;
	}

	private static boolean isViolated(Object bean, int idx)
	{
		boolean b=false;
		// A bean without violation data marks no point as violated.
		if(bean instanceof IViolated)
			b= ((IViolated)bean).getViolatedDataPointAt(idx);
		
		return b;	
	}
}
