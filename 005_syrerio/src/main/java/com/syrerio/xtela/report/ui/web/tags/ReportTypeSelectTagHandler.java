/*
 * Supplies a fixed list of five time-span keys for a localized selection list. The TreeMap maps
 * each key to itself but iterates alphabetically, so the separate order list keeps the ascending
 * hours sequence from TWO_HOURS to TWENTY_FOUR_HOURS. Both collections are static and shared by
 * every instance.
 */
package com.syrerio.xtela.report.ui.web.tags;

import com.syrerio.xtela.core.ui.web.tags.AbstractLocalizedListSelectionTagHandler;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

public class ReportTypeSelectTagHandler extends AbstractLocalizedListSelectionTagHandler {  
    private static final Map values = new TreeMap();
    private static final List order;
    static {
        values.put("TWO_HOURS", "TWO_HOURS");
        values.put("FOUR_HOURS", "FOUR_HOURS");
        values.put("EIGHT_HOURS", "EIGHT_HOURS");
        values.put("TWELVE_HOURS", "TWELVE_HOURS");
        values.put("TWENTY_FOUR_HOURS", "TWENTY_FOUR_HOURS");
        order = new Vector();
        order.add("TWO_HOURS");
        order.add("FOUR_HOURS");
        order.add("EIGHT_HOURS");
        order.add("TWELVE_HOURS");
        order.add("TWENTY_FOUR_HOURS");
    }
    
    public Map getMap() {
        return values;
    }
    
    public Iterator getKeySetIterator() {
        return order.iterator();
    }
    
    /**
     * Base name of the resource bundle this handler supplies alongside its map and key order.
     */
    public String getBundleName() {
        return "com.syrerio.xtela.report.ui.resources.ReportResourceBundle";
    }    
}
