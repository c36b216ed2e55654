package com.syrerio.xtela.wcm.ui.web.tags;

import com.syrerio.xtela.core.ui.web.tags.AbstractListSelectionTagHandler;
import com.syrerio.xtela.logging.ui.LogService;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Tag Handler to get Sampling Rate values from uisampling.properties
 */
public class SamplingRateTagHandler extends
    AbstractListSelectionTagHandler {

  /**
   * Built by getMap alongside the map, and read by getKeySetIterator. It is null until getMap
   * first runs.
   */
  private List order; 

  /**
   * Used when uisampling is missing or has no numeric values. The key is the option value and the
   * value is its label, so "50000" is shown as "50".
   */
  static Map defaultValues  = new Hashtable();
  /**
   * Unlike the property values, the defaults are listed in descending order: 50000, 40000, 20000,
   * 10000.
   */
  static List defaultOrder = new Vector();
  static
  {
    defaultValues.put("10000","10");
    defaultValues.put("20000","20");
    defaultValues.put("40000","40");
    defaultValues.put("50000","50");
    
    defaultOrder.add("50000");
    defaultOrder.add("40000");
    defaultOrder.add("20000");
    defaultOrder.add("10000");
    
  }

  public SamplingRateTagHandler() {
    super();
  }

  /**
   * Rebuilds the map and the order on every call. Key and label are both the parsed integer, so a
   * value of "007" becomes "7". Duplicate values keep one map entry but appear twice in the order.
   */
  public Map getMap() {

    Iterator iterator;
	Map uiSamplingMap = new HashMap();

	// Get the sorted list of sampling rate property values
    try {
      iterator = getPropertyValues().iterator();
      uiSamplingMap = new HashMap();
      order = new Vector();
      while (iterator.hasNext()) {
        String nextKey = ((Integer) iterator.next()).toString();
        uiSamplingMap.put(nextKey, nextKey);
        order.add(nextKey);
      }
    } catch (MissingResourceException e) {
       //if uisampling.properties does not exist, return defaults
       uiSamplingMap = defaultValues;
       order = defaultOrder;
    }
    // Covers a bundle that exists but has no value parsing as an integer.
    if (uiSamplingMap.isEmpty())
    {
       //if uisampling.properties has no numeric values, return defaults
       uiSamplingMap = defaultValues;
       order = defaultOrder;
    }
     
    return uiSamplingMap;
  }

  /**
   * If the iterator is asked for before getMap, calling getMap builds the order first.
   */
  public Iterator getKeySetIterator() {

    Iterator iterator = null;
    // check if the order is present, if not, request the map
    // which builds order.
    if (order == null) {
      getMap();
    }    
    // this should find something now, but continue if not...
    //   fall to the default "order" 
    if (order != null) {
      iterator = order.iterator();    
    } else {
      iterator = defaultOrder.iterator();
    }
    
    return iterator;
  }
  
  /**
   * Determines which sampling rate values to display in the dropdown list.
   * These values are the numeric properties in the file uisampling.properties.
   * NOTE: the listbox entries will be built in the ascending order
   * of the NUMERIC VALUES of the PROPERTIES entries.
   */
  private List getPropertyValues() 
  {
    // Only property values are used, never keys. A missing bundle throws MissingResourceException,
    // which getMap handles.
    List propertyValues = new Vector();   
    
    ResourceBundle bundle =  ResourceBundle.getBundle("uisampling");
    Enumeration properties = bundle.getKeys();
    while (properties.hasMoreElements())
    {
      String key = (String)properties.nextElement();
      try
      {
        Integer value = new Integer(bundle.getString(key));
        propertyValues.add(value);
      }
      catch (NumberFormatException e)
      {
         //skip over non-numeric values
         if (LogService.isLogging)
         LogService.exceptionBenign(this, "getPropertyValues()", e);
      }
    }
    // Sorts numerically, so 9, 100, 10 becomes 9, 10, 100 rather than string order.
    Collections.sort(propertyValues);
    return propertyValues;
  }

}
