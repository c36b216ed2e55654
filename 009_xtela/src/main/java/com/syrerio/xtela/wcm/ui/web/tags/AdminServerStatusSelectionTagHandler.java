/*
 * Supplies the fixed option list for a localized server status drop-down: a code-to-label map, the
 * resource bundle name and the order in which codes are listed. Both collections are static and
 * shared by every handler instance.
 */
package com.syrerio.xtela.wcm.ui.web.tags;

import com.syrerio.xtela.core.ui.web.tags.AbstractLocalizedListSelectionTagHandler;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

public class AdminServerStatusSelectionTagHandler extends
	AbstractLocalizedListSelectionTagHandler
	{

	  /**
	   * Keys are the strings "-1", "1" and "2", and a TreeMap compares them as text, so the listed
	   * order comes from statusOrder rather than from this map.
	   */
	  private static final Map statusMap = new TreeMap();
	  static
	  {
	    statusMap.put(String.valueOf(-1), "SELECT");
	    statusMap.put(String.valueOf(1), "RUNNING");
	    statusMap.put(String.valueOf(2), "NOT_RUNNING");
	  }

	  private static final List statusOrder = new Vector();
	  static
	  {
	    statusOrder.add(String.valueOf(-1));
	    statusOrder.add(String.valueOf(1));
	    statusOrder.add(String.valueOf(2));
	  }

	  /**
	   * @see com.syrerio.xtela.core.ui.web.tags.AbstractLocalizedListSelectionTagHandler#getMap()
	   */
	  @Override
	  public Map getMap()
	  {
	    return statusMap;
	  }

	  @Override
	  public String getBundleName() {
	    return "com.syrerio.xtela.wcm.ui.resources.WCMResourceBundle";
	  }

	  /**
	   * @see com.syrerio.xtela.core.ui.web.tags.AbstractListSelectionTagHandler#getKeySetIterator()
	   */
	  @Override
	  public Iterator getKeySetIterator()
	  {
	    return statusOrder.iterator();
	  }
}
