package com.syrerio.xtela.cswa.ui.web.tags;

import com.syrerio.xtela.core.ui.web.tags.AbstractLocalizedListSelectionTagHandler;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

/** 
* Subclass of the standard ListSelectionTagHandler.
* <p>
* Simply supplies the choices to be used in rendering the
* supported web server software list in the CSWA UI
 */
 public class WSAWSSelectionTagHandler extends AbstractLocalizedListSelectionTagHandler {
	 /**
	  * Each key is stored as the web server selection. CSWAData.populate replaces an "OTHER"
	  * selection with the free-text web server value.
	  */
	 private static final Map values = new TreeMap();
	 private static final List order;
	 
	static {
	    values.put("NES 3.6.2", "NES 3.6.2");
	    values.put("IIS 4.0", "IIS 4.0");
	    values.put("IIS 5.0", "IIS 5.0");
	    values.put("iPlanet 4.0", "iPlanet 4.0");
	    values.put("Apache 1.2x", "Apache 1.2x");
	    values.put("Apache 1.3x", "Apache 1.3x");
	    values.put("OTHER", "OTHER");
		order = new Vector();
		// Display order comes from this list, with OTHER first, rather than from the TreeMap's
		// sorted keys.
		order.add("OTHER");
	    order.add("NES 3.6.2");
	    order.add("IIS 4.0");
	    order.add("IIS 5.0");
	    order.add("iPlanet 4.0");
	    order.add("Apache 1.2x");
	    order.add("Apache 1.3x");
	}
	
	/* (non-Javadoc)
	 * @see com.syrerio.xtela.core.ui.web.tags.ListSelectionTagHandler#getMap()
	 */
	public Map getMap() {
		return values;
	}
	
	/* (non-Javadoc)
	 * @see com.syrerio.xtela.core.ui.web.tags.AbstractLocalizedListSelectionTagHandler#getBundleName()
	 */
	public String getBundleName() {
		return "com.syrerio.xtela.core.ui.resources.UniversalResourceBundle"; 
	}
	
	/* (non-Javadoc)
	 * @see com.syrerio.xtela.core.ui.web.tags.ListSelectionTagHandler#getKeySetIterator()
	 */
	public Iterator getKeySetIterator() {
		return order.iterator();
	}	
}
