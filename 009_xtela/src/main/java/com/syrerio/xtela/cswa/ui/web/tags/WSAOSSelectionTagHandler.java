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
* supported operating system list in the CSWA UI
 */
 public class WSAOSSelectionTagHandler extends AbstractLocalizedListSelectionTagHandler {
	 /**
	  * Apart from "OTHER", these keys must equal the names CSWAData.isServerOSCustom treats as
	  * standard. CSWAData.populate replaces an "OTHER" selection with the free-text value.
	  */
	 private static final Map values = new TreeMap();
	 private static final List order;
	 
	static {
		values.put("Solaris", "Solaris");
	    values.put("Windows NT", "Windows NT");
	    values.put("Windows 2000", "Windows 2000");
	    values.put("AIX", "AIX");
	    values.put("OTHER", "OTHER");
		order = new Vector();
		// OTHER is listed first, ahead of the named systems, regardless of the TreeMap's sorted
		// order.
		order.add("OTHER");
		order.add("Solaris");
		order.add("Windows NT");
		order.add("Windows 2000");
		order.add("AIX");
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
