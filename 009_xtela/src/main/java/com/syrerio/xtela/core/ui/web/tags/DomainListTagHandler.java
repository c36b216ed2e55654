/*
 * Renders a <select> named DOMAIN whose options are the domains parsed from the transaction
 * definition file named in the current workflow's job parameters. doStartTag refills the map, then
 * hands rendering to the parent, which reads it back through getMap.
 */
package com.syrerio.xtela.core.ui.web.tags;

import com.syrerio.xtela.core.appsupport.stm.parser.DomainParser;
import com.syrerio.xtela.core.objectmodel.stm.StmTaskParameters;
import com.syrerio.xtela.core.ui.web.task.HTTPUIContext;
import com.syrerio.xtela.logging.ui.LogService;
import com.syrerio.xtela.stm.ui.web.util.RequestEnumerator;

import java.io.File;
import java.net.MalformedURLException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;

public class DomainListTagHandler extends AbstractListSelectionTagHandler
{
    private final Map map = new HashMap();

    public int doStartTag() throws JspException
    {
        // The map is cleared at every start, so domains from an earlier page do not
        // carry over.
        map.clear();
        HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
        HttpServletResponse response = (HttpServletResponse) pageContext.getResponse();
        StmTaskParameters params = (StmTaskParameters) new HTTPUIContext(request,
                                                                          response)
           .getUserState().getWorkflow().getJobParameters();
        // A default parameters object is used instead so the file lookup below does not fail on
        // null.
        if (params == null)
        {
            params = new StmTaskParameters();
        }
        try
        {
            File f = RequestEnumerator.getFile(params.getXmlTransDefUrl());
            // A missing or unreadable file leaves the map empty, and an empty select is still
            // written.
            if (f.exists() && f.canRead())
            {
                Vector vp = DomainParser.getDomains(f);
                if (vp != null)
                {
                    Enumeration domains = vp.elements();
                    String xmlDomain;
                    while (domains.hasMoreElements())
                    {
                        xmlDomain = (String) domains.nextElement();
                        // Each domain is both value and display text; a repeated domain collapses
                        // to one option.
                        map.put(xmlDomain, xmlDomain);
                    }
                }
            }
        }
        catch (MalformedURLException e)
        {
          if (LogService.isLogging)
            LogService.exceptionMessage(this, "doStartTag()", e, "BWAUG0000E");
        }
        catch (Exception e)
        {
          if (LogService.isLogging)
            LogService.exceptionMessage(this, "doStartTag()", e, "BWAUG0000E");
        }
        // Set before rendering because the parent writes getName into the name attribute; if a key
        // was given, the parent replaces the name with that key.
        super.setName("DOMAIN");
        // Options come out ordered by domain name using the request locale's collator.
        super.doStartTag();
        return SKIP_BODY;
    }
 
    public Map getMap()
    {
        return map;
    }
}
