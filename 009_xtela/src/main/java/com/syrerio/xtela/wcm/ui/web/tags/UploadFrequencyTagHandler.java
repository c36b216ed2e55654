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
 * Tag Handler to get Upload Frequency values from uiupload.properties
 */
public class UploadFrequencyTagHandler extends
    AbstractListSelectionTagHandler {

  /**
   * Built by getMap alongside the map, and read by getKeySetIterator. It is null until getMap
   * first runs.
   */
  private List order; 

  /**
   * Used when uiupload is missing or has no numeric values. Keys and labels are equal, for example
   * "5" is shown as "5".
   */
  static Map defaultValues  = new Hashtable();
  /**
   * The defaults are in ascending order, matching the sorted order used for property values.
   */
  static List defaultOrder = new Vector();
  static
  {
    defaultValues.put("5","5");
    defaultValues.put("10","10");
    defaultValues.put("15","15");
    
    defaultOrder.add("5");
    defaultOrder.add("10");
    defaultOrder.add("15");
    
  }

  public UploadFrequencyTagHandler() {
    super();
  }

  /**
   * Rebuilds the map and the order on every call. A missing bundle is logged, unlike in the
   * sampling rate handler. Duplicate values keep one map entry but appear twice in the order.
   */
  public Map getMap() {

    Iterator iterator;
	Map uiUploadMap = new HashMap();

	// Get the sorted list of upload frequency property values
    try {
      iterator = getPropertyValues().iterator();
      uiUploadMap = new HashMap();
      order = new Vector();
      while (iterator.hasNext()) {
        String nextKey = ((Integer) iterator.next()).toString();
        uiUploadMap.put(nextKey, nextKey);
        order.add(nextKey);
      }
    } catch (MissingResourceException e) {
       //if uiupload.properties does not exist, return defaults
       uiUploadMap = defaultValues;
       order = defaultOrder;
       
       if( LogService.isLogging )
         LogService.exception(this,"getMap()",e,"BWAUG5003E");
    }
    // Covers a bundle that exists but has no value parsing as an integer.
    if (uiUploadMap.isEmpty())
    {
       //if uiupload.properties has no numeric values, return defaults
       uiUploadMap = defaultValues;
       order = defaultOrder;
    }
     
    return uiUploadMap;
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
   * Determines which upload frequency values to display in the dropdown list.
   * These values are the numeric properties in the file uiupload.properties.
   * NOTE: the listbox entries will be built in the ascending order
   * of the NUMERIC VALUES of the PROPERTIES entries.
   */
  public List getPropertyValues() 
  {
    // Only property values are used, never keys. A missing bundle throws MissingResourceException,
    // which getMap handles.
    List propertyValues = new Vector();   
    
    ResourceBundle bundle =  ResourceBundle.getBundle("uiupload");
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
    // Sorts numerically, so 15, 5, 10 becomes 5, 10, 15 rather than string order.
    Collections.sort(propertyValues);
    return propertyValues;
  }

}
