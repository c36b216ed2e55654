/*
 * Offers the twelve months, keyed by Calendar's zero-based month numbers as strings and labelled
 * one to twelve. Key "0" (January) therefore shows "1" and key "11" (December) shows "12". The
 * order list fixes the sequence of the keys, and getBundleName names a fixed bundle.
 */
package com.syrerio.xtela.core.ui.web.tags;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

public class MonthSelectTagHandler extends AbstractListSelectionTagHandler 
{
    /**
     * The TreeMap sorts its String keys as text: "0", "1", "10", "11", "2" and so on. The separate
     * order list is what keeps the months in calendar order.
     */
    private static final Map values = new TreeMap();
    
    private static final List order;

    static {        
        values.put( String.valueOf(Calendar.JANUARY) , "1");
        values.put( String.valueOf(Calendar.FEBRUARY), "2");
        values.put( String.valueOf(Calendar.MARCH)   , "3");
        values.put( String.valueOf(Calendar.APRIL)   , "4");
        values.put( String.valueOf(Calendar.MAY)     , "5");
        values.put( String.valueOf(Calendar.JUNE)    , "6");
        values.put( String.valueOf(Calendar.JULY)    , "7");
        values.put( String.valueOf(Calendar.AUGUST)  , "8");
        values.put( String.valueOf(Calendar.SEPTEMBER),"9");
        values.put( String.valueOf(Calendar.OCTOBER) ,"10");
        values.put( String.valueOf(Calendar.NOVEMBER),"11");
        values.put( String.valueOf(Calendar.DECEMBER),"12");

        order = new Vector();
        order.add( String.valueOf(Calendar.JANUARY) );
        order.add( String.valueOf(Calendar.FEBRUARY));
        order.add( String.valueOf(Calendar.MARCH)   );
        order.add( String.valueOf(Calendar.APRIL)   );
        order.add( String.valueOf(Calendar.MAY)     );
        order.add( String.valueOf(Calendar.JUNE)    );
        order.add( String.valueOf(Calendar.JULY)    );
        order.add( String.valueOf(Calendar.AUGUST)  );
        order.add( String.valueOf(Calendar.SEPTEMBER));
        order.add( String.valueOf(Calendar.OCTOBER) );
        order.add( String.valueOf(Calendar.NOVEMBER));
        order.add( String.valueOf(Calendar.DECEMBER));
    }
    
    public Map getMap() 
    {
        return values;
    }
    
    public Iterator getKeySetIterator() 
    {
        return order.iterator();
    }
    
    /**
     * Returns the same fully qualified bundle name every time, whatever the tag's attributes.
     */
    public String getBundleName() 
    {
        return "com.syrerio.xtela.core.ui.resources.UniversalResourceBundle";
    }
}
