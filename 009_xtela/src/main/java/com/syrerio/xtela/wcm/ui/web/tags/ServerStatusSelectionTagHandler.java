/*
 * Defines a localized server status selection whose options come from a static code-to-label map,
 * shown in the order of a static list.
 */
package com.syrerio.xtela.wcm.ui.web.tags;

import com.syrerio.xtela.core.ui.web.tags.AbstractLocalizedListSelectionTagHandler;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

public class ServerStatusSelectionTagHandler extends
	AbstractLocalizedListSelectionTagHandler
	{

	  private static final Map statusMap = new TreeMap();
	  static
	  {
	    // Here "2" means RUNNING and "1" means NOT_RUNNING, the reverse of the codes used in the
	    // other status handlers.
	    statusMap.put("-1", "SELECT");
	    statusMap.put("2", "RUNNING");
	    statusMap.put("1", "NOT_RUNNING");
	  }

	  /**
	   * The order -1, 2, 1 lists RUNNING before NOT_RUNNING, while TreeMap iteration alone would
	   * yield -1, 1, 2.
	   */
	  private static final List statusOrder = new Vector();
	  static
	  {
	    statusOrder.add("-1");
	    statusOrder.add("2");
	    statusOrder.add("1");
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
