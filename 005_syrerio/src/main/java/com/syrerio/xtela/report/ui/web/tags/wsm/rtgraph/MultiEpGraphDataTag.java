package com.syrerio.xtela.report.ui.web.tags.wsm.rtgraph;

import com.syrerio.xtela.report.ui.bean.wsm.rtgraph.MultiGraphBeanContainer;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Writes a header of the form GENERAL ' ' <bean count> <total points> plus a trailing space, e.g.
 * "GENERAL ' ' 3 120 ", then includes the body. A missing bean or one that is not a
 * MultiGraphBeanContainer prints nothing, but the body is still included.
 */
public class MultiEpGraphDataTag extends TagSupport
{
    private String ref="";
    private Object graphBean=null;

    public MultiEpGraphDataTag()
    {
    }

    public int doStartTag() throws JspException
    {
	try {
	    JspWriter out=super.pageContext.getOut();

	    //get the bean from the correct place in the context
	    graphBean =  super.pageContext.findAttribute(ref);

	    if( graphBean != null )
	    {
		//test to see that it is the type that we need
		if( graphBean instanceof MultiGraphBeanContainer )
		{
		    MultiGraphBeanContainer multi = (MultiGraphBeanContainer) graphBean;
                    out.print("GENERAL ' ' ");
                    out.print(multi.getNumOfBeans());
                    out.print(" ");
                    out.print(multi.getCumulativeNumPoints());
                    out.print(" ");
		}
		
	    }

	}
	catch(IOException e) 
	{
	    throw new JspException(e.getMessage());
	}

	return EVAL_BODY_INCLUDE;
    }
    
    /**
     * Sets the name of the page context attribute that holds the graph bean.
     * @param ref - the attribute name of the bean; its scope is looked up from the page context.
     */
    public void setRef(String ref)
    {
	this.ref = ref;
    }

    /**
     * This returns the bean that was looked up by this tag.
     * @return the bean found under the ref attribute in the page context.
     */
    public Object getGraphBean()
    {
	return graphBean;
    }

    
}
