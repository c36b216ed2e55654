/*
 * Supplies a localized selection list of response codes: a fixed set made of 400 to 417, 449 and
 * 500 to 505, kept both as a sorted map from each code to itself and as a list that gives the
 * display order. The chosen codes come from the array passed to setResponseCodes, which is turned
 * into a list for the base class and for getSelections. The bundle name is handed to the localized
 * base class.
 */
package com.syrerio.xtela.stm.ui.web.tags;

import com.syrerio.xtela.core.ui.web.tags.AbstractLocalizedListSelectionTagHandler;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

public class STIResponseCodesSelectTagHandler extends AbstractLocalizedListSelectionTagHandler
{
   String[] responseCodes;


   /**
    * Key and label are the same code string. The TreeMap orders keys as strings, which for these
    * three-digit codes matches numeric order.
    */
   private static final Map values;
   /**
    * Returned by both getKeySetIterator and getAvailableResponseCodes, so it sets the order that
    * callers of either method see.
    */
   private static final List order;
   static
   {
      values = new TreeMap();
      values.put("400","400");
      values.put("401","401");
      values.put("402","402");
      values.put("403","403");
      values.put("404","404");
      values.put("405","405");
      values.put("406","406");
      values.put("407","407");
      values.put("408","408");
      values.put("409","409");
      values.put("410","410");
      values.put("411","411");
      values.put("412","412");
      values.put("413","413");
      values.put("414","414");
      values.put("415","415");
      values.put("416","416");
      values.put("417","417");
      values.put("449","449");
      values.put("500","500");
      values.put("501","501");
      values.put("502","502");
      values.put("503","503");
      values.put("504","504");
      values.put("505","505");

      order = new Vector();
      order.add("400");
      order.add("401");
      order.add("402");
      order.add("403");
      order.add("404");
      order.add("405");
      order.add("406");
      order.add("407");
      order.add("408");
      order.add("409");
      order.add("410");
      order.add("411");
      order.add("412");
      order.add("413");
      order.add("414");
      order.add("415");
      order.add("416");
      order.add("417");
      order.add("449");
      order.add("500");
      order.add("501");
      order.add("502");
      order.add("503");
      order.add("504");
      order.add("505");
   }

   /**
    * Returns the shared static list itself, so a caller that modifies it changes the order for
    * every instance.
    */
   public static List getAvailableResponseCodes()
   {
      return order;
   }

   public void setResponseCodes(String[] responseCodes)
   {
      this.responseCodes = responseCodes;
      // Pushes the chosen codes to the base class as a fresh list, so the base class holds the
      // same selections that getSelections reports.
      super.setSelections(getResponseCodesAsList());
   }
   
   public Map getMap()
   {
      return values;
   }

   public String getBundleName()
   {
      return "com.syrerio.xtela.core.ui.resources.UniversalResourceBundle";
   }
   
   public Iterator getKeySetIterator()
   {
      return order.iterator();
   }

   public List getSelections()
   {
      return getResponseCodesAsList();
   }
   
   public String[] getResponseCodes()
   {
      return this.responseCodes;
   }
   
   /**
    * Copies the array into a new Vector in the same order, so {"404","500"} gives [404, 500]. The
    * array must already be set to a non-null value by setResponseCodes, because its length is read
    * directly.
    */
   private List getResponseCodesAsList()
   {
      Vector responseCodesList = new Vector();
      String[] responseCodes = getResponseCodes();
      for (int i = 0; i < responseCodes.length; i++)
         responseCodesList.add(responseCodes[i]);

      return responseCodesList;
   }

}
