/*
 * Offers report frequency choices in a fixed order: an empty key labelled "NONE" first, then
 * Task.DAILY, Task.WEEKLY and Task.MONTHLY with their upper-case names. The order list sets the
 * sequence, since the HashMap has none. This class extends the localized list base and names the
 * same bundle as the month selector.
 */
package com.syrerio.xtela.core.ui.web.tags;

import com.syrerio.xtela.core.task.Task;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class ReportTypeTagHandler extends AbstractLocalizedListSelectionTagHandler 
{
    private static final Map values = new HashMap();
    
    private static final List order;

    static {
        values.put("",             "NONE");
        values.put(Task.DAILY,     "DAILY");
        values.put(Task.WEEKLY,    "WEEKLY");
        values.put(Task.MONTHLY,   "MONTHLY");
        
        order = new Vector();
        order.add( "" );
        order.add( Task.DAILY );
        order.add( Task.WEEKLY );
        order.add( Task.MONTHLY );
    }
    
    public Map getMap() 
    {
        return values;
    }
    
    public Iterator getKeySetIterator() 
    {
        return order.iterator();
    }
    
    public String getBundleName() 
    {
        return "com.syrerio.xtela.core.ui.resources.UniversalResourceBundle";
    }
}
