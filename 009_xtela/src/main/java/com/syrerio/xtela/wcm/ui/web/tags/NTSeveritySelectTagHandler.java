/*
 * Lists event severity choices for a localized drop-down, mapping the stored severity text to a
 * label and fixing the listing order with a separate static list.
 */
package com.syrerio.xtela.wcm.ui.web.tags;

import com.syrerio.xtela.core.ui.web.tags.AbstractLocalizedListSelectionTagHandler;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

public class NTSeveritySelectTagHandler extends AbstractLocalizedListSelectionTagHandler{
	private static final Map severityMap = new TreeMap();
  static
  {
	// The empty key pairs with SELECT, giving a first option that carries no severity value.
	severityMap.put("","SELECT");
	severityMap.put("Information","INFORMATION");
	severityMap.put("Warning","WARNING");
	severityMap.put("Error","ERROR");
	severityMap.put("audit success","SUCCESS_AUDIT");
	severityMap.put("audit failure","FAILURE_AUDIT");
 }
 /**
  * Keys must match the map's exactly, case and spaces included; plain String ordering in the
  * TreeMap would put "Error" before "Information" and both "audit" entries last.
  */
 private static final List severityOrder = new Vector();
 static
 {
   severityOrder.add("");
   severityOrder.add("Information");
   severityOrder.add("Warning");
   severityOrder.add("Error");
   severityOrder.add("audit success");
   severityOrder.add("audit failure");
 }

  /**
   * @see com.syrerio.xtela.core.ui.web.tags.AbstractLocalizedListSelectionTagHandler#getMap()
   */
  @Override
  public Map getMap()
  {
    return severityMap;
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
    return severityOrder.iterator();
  }
}
