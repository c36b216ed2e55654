/*
 * Builds, on each call, a selection map of every virtual host read from the database, keyed by
 * collection ID with the host name as the label.
 */
package com.syrerio.xtela.wcm.ui.web.tags;

import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.resources.ResourceCollection;
import com.syrerio.xtela.core.objectmodel.resources.VirtualHost;
import com.syrerio.xtela.core.ui.web.tags.AbstractListSelectionTagHandler;
import com.syrerio.xtela.logging.ui.LogService;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * Tag Handler listing all virtual hosts
 */
public class VirtualHostSelectionTagHandler extends
        AbstractListSelectionTagHandler
{

    @Override
    public Map getMap()
    {
        Map map = new HashMap();
        // The blank pair gives an empty first choice and stays in the map even when the lookup
        // fails.
        map.put("", "");
        try
        {
            // Populate all the virtual hosts, using the name and its collection
            // ID
            Enumeration virtualHosts = VirtualHost.getAllVirtualHosts().elements();
            while (virtualHosts.hasMoreElements())
            {
                ResourceCollection vHost = (VirtualHost) virtualHosts.nextElement();

                map.put(vHost.getCollectionID(), vHost.getName());
            }
        }
        catch (XtelaDBException xde)
        {
            // A database error is only logged; hosts added before it stay, so the caller still
            // gets a usable, possibly partial map.
            if (LogService.isLogging)
            {
                LogService.exceptionMessage(this, "getMap()", xde, "BWAUG0001E");
            }
        }
        return map;
    }
}
