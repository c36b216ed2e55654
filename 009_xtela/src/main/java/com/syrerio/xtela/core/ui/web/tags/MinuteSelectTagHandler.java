/*
 * Offers the quarter-hour choices 0, 15, 30 and 45, mapping each key to a two-digit label, so key
 * "0" shows "00". The HashMap keeps no order, so the order list supplies the keys in ascending
 * sequence through getKeySetIterator.
 */
package com.syrerio.xtela.core.ui.web.tags;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class MinuteSelectTagHandler extends AbstractListSelectionTagHandler 
{
    private static final Map map = new HashMap();
    
    private static final List order;

    static {
        map.put("0" , "00");
        map.put("15", "15");
        map.put("30", "30");
        map.put("45", "45");
        
        order = new Vector();
        order.add("0");
        order.add("15");
        order.add("30");
        order.add("45");
    }
    
    public Iterator getKeySetIterator() 
    {
        return order.iterator();
    }
    
    public Map getMap() 
    {
        return map;
    }
}
