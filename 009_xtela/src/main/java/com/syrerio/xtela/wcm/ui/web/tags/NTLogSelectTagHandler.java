/*
 * Offers the three event log names as a localized selection list in which each key maps to an
 * identical label, with a static list fixing the display order.
 */
package com.syrerio.xtela.wcm.ui.web.tags;

import com.syrerio.xtela.core.ui.web.tags.AbstractLocalizedListSelectionTagHandler;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

public class NTLogSelectTagHandler extends AbstractLocalizedListSelectionTagHandler{
	private static final Map selectMap = new TreeMap();
  static
  {
	selectMap.put("APPLICATION","APPLICATION");
	selectMap.put("SYSTEM","SYSTEM");
	selectMap.put("SECURITY","SECURITY");
 }
 /**
  * The order here is APPLICATION, SYSTEM, SECURITY, whereas the TreeMap's own sorting would give
  * APPLICATION, SECURITY, SYSTEM, so entries must be kept in step with selectMap by hand.
  */
 private static final List selectOrder = new Vector();
 static
 {
   selectOrder.add("APPLICATION");
   selectOrder.add("SYSTEM");
   selectOrder.add("SECURITY");

 }

  /**
   * @see com.syrerio.xtela.core.ui.web.tags.AbstractLocalizedListSelectionTagHandler#getMap()
   */
  @Override
  public Map getMap()
  {
    return selectMap;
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
    return selectOrder.iterator();
  }
}
