package com.syrerio.xtela.report.ui.web.tags.wsm.rtgraph;

import com.syrerio.xtela.report.ui.bean.wsm.rtgraph.IGraphTitle;
import com.syrerio.xtela.report.ui.bean.wsm.rtgraph.MultiGraphBeanContainer;
import com.syrerio.xtela.report.ui.bean.wsm.rtgraph.QoSRealtimeBean;
import com.syrerio.xtela.report.ui.bean.wsm.rtgraph.STIRealtimeBean;
import com.syrerio.xtela.report.wsm.ParserServiceFacade;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/** 
 * Helper tag for the graphing portlet.
 * It builds the correct graphing bean (STIRealtimeBean, QoSRealtimeBean or MultiGraphBeanContainer)
 * based on the graph type and endpoint ID settings that are passed to it. The bean that is built is put into the correct scope
 * based on the ref, which is also passed in.
 *
 */
public class GraphBeanMapperTag extends TagSupport
{
    private String ref;
    private boolean test = false;
    private String endpointId="";
    private String taskId="";
    private String graphType="";
    
    private ParserServiceFacade source = new ParserServiceFacade();
    
    static public final String STI_SINGLETASK = "STI_SINGLETASK";
    static public final String STI_MULTI_EP   = "STI_MULTI_EP";
    static public final String QOS_SINGLETASK = "QOS_SINGLETASK";
    static public final String QOS_MULTI_EP   = "QOS_MULTI_EP";
    

    /**
     * This method builds the bean of the requested graph type, then places it in the scope
     * of the ref attribute. It makes use of the support given in the ParserServiceFacade class to 
     * get the bean using the service task id and endpoint id settings.
     * @return Returns SKIP_BODY as this tag is a single-shot tag.
     */
    public int doStartTag()
        throws JspException
    {
	// The scope is read before any setting is taken from the request, and the bean is stored back
	// under ref in that same scope, replacing its value. The test flag goes to ParserServiceFacade
	// through a static call, so it is not tied to this tag's source.
	Object graphBean = null;

        //test to see what scope the new bean is being put in
		int scope=super.pageContext.getAttributesScope(ref);
		boolean attrTest = test;
		String attrEndpointId = endpointId;
		String attrTaskId = taskId;
		try
		{
        //get the settings from the request, just in case they were not set
		mapFromRequestContext((HttpServletRequest) super.pageContext.getRequest());
        //set the test mode or not
		ParserServiceFacade.setTest(test);
        //set the taskId
		source.setTaskId(taskId);
        //see what type of bean needs to be created (endpointId missing at this point for the case of multi-endpoint)
		if(graphType.equals(STI_SINGLETASK) )
		{
			//set the endpoint needed
			source.setEndpointId( endpointId );

			// Single-task graphs pass endpointId whole as one id.
			graphBean = source.getSTIRealtimeBean();
		}

		else if( graphType.equals(QOS_SINGLETASK) )
		{
			//set the endpoint needed
			source.setEndpointId(endpointId);
                        
			graphBean =  source.getQoSRealtimeBean();
			
		}

		else if( graphType.equals(QOS_MULTI_EP) ||  graphType.equals(STI_MULTI_EP ))
		{
			// Multi-endpoint graphs always get a non-null container, even for an empty endpointId,
			// so a title is always composed for them.
			graphBean = buildMultiEpBean(graphType);

		}

		
		// An unknown graph type, or a facade that returns null, leaves the attribute under ref
		// untouched.
		if( graphBean != null )
		{
			//add a title to the bean
			composeGraphTitle(graphType, graphBean);
			//add the new bean to the required scope, using the ref
			super.pageContext.setAttribute(ref, graphBean, scope);

		}
		}
		finally
		{
			test = attrTest;
			endpointId = attrEndpointId;
			taskId = attrTaskId;
		}

		return SKIP_BODY;
    }    
    
    

	
    /**
     * Sets the name of the page context attribute that receives the graph bean.
     * @param ref - the attribute name of the bean; its scope is looked up from the page context.
     */
    public void setRef(String ref)
    {
		this.ref = ref;
    }

    
    /**
     * This method sets which type of graph is going to be built.
     * @param type - one of the following value: STI_SINGLETASK, STI_MULTI_EP, QOS_SINGLETASK QOS_MULTI_EP
     */
    public void setGraphType( String type )
    {
		graphType = type;
    }
    

    /**
     * This method sets whether the ParserServiceFacade runs in test mode or not.
     * @param flag - "true" for test mode, anything else otherwise
     */
    public void setTest(String flag)
    {
		// Any value other than "true", in any case, turns test mode off.
		if(flag != null && flag.equalsIgnoreCase("true"))
	    	test = true;
		else
            test = false;
    }

    
    /**
     * This method sets the endpoint needed to be searched on the server.
     * @param ep - one endpoint, or several endpoints separated by spaces for the multi-endpoint graphs.
     */
    public void setEndpointId(String ep)
    {
		endpointId = ep;
    }
    

    /**
     * This method sets the task Id needed to be searched on the server.
     * @param task - the task id as specified by the server.
     */
    public void setTaskId(String task)
    {
		taskId = task;
    }
    

    /**
     * This method should only be run when the graph type is multi endpoint. It works regardless
     * of how many endpoints are being passed in.
     * 
     * @param graphType - the type of graph needed (STI_MULTI_EP or QOS_MULTI_EP)
     *
     * @return The fully built MultiGraphBeanContainer bean needed.
     */
    private MultiGraphBeanContainer buildMultiEpBean(String graphType) 
    {
		// Stays empty if no endpoint bean implements IGraphTitle.
		String taskName =  "";
		MultiGraphBeanContainer container = new MultiGraphBeanContainer();
		//endpointId is all the endpoints seperated by white-space
		String[] eps;
		//now break up the endpoint and place them into the graph object
		eps = separateEpValues( endpointId );

		for(int count=0; count<eps.length; count++)
		{

			// The shared source is re-pointed at each endpoint in turn, so after the loop it holds
			// the last endpoint.
			source.setEndpointId( eps[count] );
			Object graphBean = null;

			if( graphType.equals(QOS_MULTI_EP) )
			{	
				graphBean = source.getQoSRealtimeBean();
			}
			else if( graphType.equals(STI_MULTI_EP) )
			{
				// The multi-endpoint STI case passes the fixed key "__AVE__", unlike the
				// single-task case, which uses the no-argument call.
				graphBean = source.getSTIRealtimeBean("__AVE__");
			}
			
			// Endpoints whose bean is null are skipped, so the container can hold fewer beans than
			// endpoints were given.
			if( graphBean != null )
			{
				container.addBean(graphBean);
				//make sure to only search for the graph title until one is found
				if(taskName.equals("") && graphBean instanceof IGraphTitle)
				{
					//get the task name
					taskName = ((IGraphTitle)graphBean).getProperty("taskName");

				}
				
			}
			
		}
		
		//store the task id as a property to be used for the title later
		container.setProperty("taskId",taskId);
		//store the task name as a property to be used for the title later
		container.setProperty("taskName",taskName);
		
		container.setCurrentBeanIndex(-1);
		
		return container;
    }
    
    
    /**
     * This method sets the optional parameters of the class that are still unset using the values found in the ServletRequest.
     * @param req the request used to map the parameters
     */
    private void mapFromRequestContext(HttpServletRequest req)
    {
	
		// Request parameters only fill values still at their defaults: test is read only while
		// false, the ids only while empty. A value set through the tag attributes always wins.
		if( !test  )
			setTest( req.getParameter( "wsmReportShouldTest") );
		if( endpointId.equals("") )
			setEndpointId( req.getParameter( "wsmReportEndpointId") );
		if( taskId.equals("") )
			setTaskId( req.getParameter( "wsmReportTaskId") );
    }
    
    /**
     * This method separates the endpoints that are passed in using the single argument. This method is only used when
     * multiple endpoints are required.
     * @param endpointValues - this is a string of one or more endpoints seperated by white space.
     * @return a String array of the endpoints that were passed into the argument
     */
    private static String[] separateEpValues(String endpointValues)
    {
		// Only the space character separates; tabs and newlines stay inside a token. Repeated
		// spaces give no empty entries, e.g. "ep1  ep2" gives {"ep1", "ep2"}.
		if(endpointValues == null)
			return new String[0];
		StringTokenizer st = new StringTokenizer(endpointValues, " ");
		String[] returningArray = new String[st.countTokens()];
		
		try
		{
			for(int count=0; count<returningArray.length; count++ )
			{
		    	if(st.hasMoreTokens())
		    	    returningArray[count] = st.nextToken();
			}
			
		}
		catch(RuntimeException re)
		{
		    //ignored, the endpoints read so far are returned
		}
		
		return returningArray;
    }
   
    
    
    /**
     * Gives the correct title to the graph object that was built.
     * @param type one of the following value: STI_SINGLETASK, STI_MULTI_EP, QOS_SINGLETASK QOS_MULTI_EP (static strings in this class)
     */
    private static final void composeGraphTitle(String type, Object bean)
    {
		StringBuffer title = new StringBuffer();
		// The bean must implement IGraphTitle, and for the single-task types be the matching
		// STIRealtimeBean or QoSRealtimeBean, or a ClassCastException is thrown.
		IGraphTitle iGraph = (IGraphTitle) bean;
		
		//these single endpoint titles are generated from here
		if( type.equals(STI_SINGLETASK) ||  type.equals(QOS_SINGLETASK) )
		{
	    
		    // Single-task titles read "taskName (endpointName)", e.g. "Login (ep1)".
		    title.append( iGraph.getProperty("taskName") );
		    title.append( " (" );
		    title.append( iGraph.getProperty("endpointName") );
		    title.append( ")" );
		    
		    if( type.equals(STI_SINGLETASK) )
		    	((STIRealtimeBean)bean).setGraphTitle( title.toString() );
		    else if( type.equals(QOS_SINGLETASK) )
		    	((QoSRealtimeBean)bean).setGraphTitle( title.toString() );
		    
		}
		//this must be from multi-endpoint 
		else if( type.equals(STI_MULTI_EP) ||  type.equals(QOS_MULTI_EP) )
		{
		    //should be a multi-graph bean
		    MultiGraphBeanContainer mIGraph = (MultiGraphBeanContainer) bean;		    
		    //set the title of the graph
		    mIGraph.setGraphTitle( mIGraph.getProperty("taskName") );
		}		
		
    }
    
    
}
