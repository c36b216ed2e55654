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
* Simply supplies the two choices to be used in rendering the
* log file descriptor radio buttons in the CSWA UI.
* 
* The raw format is translated based on known data constants
* found in CSWAData.
 */
 
 public class WSAFileDescriptorSelectionTagHandler extends AbstractLocalizedListSelectionTagHandler {
	 /**
	  * The keys are the exact labels that CSWAData compares when mapping a selection to a raw
	  * format string, so renaming one breaks that mapping. The TreeMap's sorted order is not used
	  * for display.
	  */
	 private static final Map values = new TreeMap();
	 private static final List order; 
	 
	 static {
		 values.put("NCSA Combined Log File Format", "NCSA Combined Log File Format");
		 values.put("Microsoft IIS Extended Log File Format", "Microsoft IIS Extended Log File Format");		 

		// Display order comes from this list, with NCSA first, rather than from the TreeMap.
		order = new Vector();
		order.add("NCSA Combined Log File Format");
		order.add("Microsoft IIS Extended Log File Format");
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
