package com.syrerio.xtela.core.ui.web.tags;

import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.ui.web.task.HTTPUIContext;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;
import com.syrerio.xtela.logging.ui.LogService;
import com.syrerio.xtela.stm.ui.bean.EndpointProxyData;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;

/**
 * Class for the endpoint selection tag. An HTML list box will be
 * constructed using the endpoint names from the selected deployment
 * set jobs.
 */
public class SelectedEndpointsSelectionListTagHandler
	extends AbstractListSelectionTagHandler
{
	
	/** A map of the endpoints. */
	private final Map map = new HashMap();
	
  /**
   * Get a map of the endpoint names.
   * This method is the abstract class interface to the tag.
   * 
   * @return A map of end point names.
   */	
	public Map getMap()
	{
		return map;
	}

   /**
    * Called when the JSP tag is started.
    * 
    * @return The default value required to continue processing.
    */
	public int doStartTag()
		throws JspException
	{

     try {
 			// The map belongs to this tag instance, which may be reused, so it is emptied before
 			// each fill.
 			map.clear();
		 	HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
			HttpServletResponse response = (HttpServletResponse) pageContext.getResponse();
			HTTPUIContext httpUICtx = new HTTPUIContext(request, response);
			// A data bean of any class other than EndpointProxyData throws here, and the exception
			// is only logged below.
			UIParameters uiParams = (EndpointProxyData)
				httpUICtx.getUserState().getDataBean();
			WorkflowUITask workflow = httpUICtx.getUserState().getWorkflow();
		
			// Collect the endpoints of the workflow's selected jobs
			Vector vectorEndpoints = workflow.getJobEndPoints();
			// Without endpoints the map stays empty and EPUUID is left as it is.
			if (vectorEndpoints != null)
			{
				Enumeration endpointsItr = vectorEndpoints.elements();
				// With an empty vector, the default below takes the UUID of this unread instance.
				EndPoint temp = new EndPoint();
				while (endpointsItr.hasMoreElements())
				{
					temp = (EndPoint)endpointsItr.nextElement();
					// Keys are endpoint UUIDs and values are their names; a repeated UUID keeps
					// the last name read.
					map.put(temp.getUUID(),temp.getName());
				}
				// Default the bean property to the last endpoint read
				if( uiParams.getString( "EPUUID" ) == null ||
					uiParams.getString( "EPUUID" ).equals( "" ) ) {
						uiParams.setString( "EPUUID", temp.getUUID() );
				}
			}			
			workflow.getCurrentUITaskName( );
			// Set before super.doStartTag() so that call sees the EPUUID name.
			setName("EPUUID");
			super.doStartTag();
		} catch( Exception e ) {
			if( LogService.isLogging ) {
				LogService.exceptionMessage( this, "doStartTag()", e, "BWAUG0000E" );
			}
		}

		// 0 is SKIP_BODY, and it is returned even after a logged failure.
		return 0;
	}
}
