/*
 * Builds a localized time zone list once, when the class loads. Each ID from UITimeZone is mapped
 * to its resource key. The order list keeps the IDs in UITimeZone's order, while the TreeMap sorts
 * them by ID.
 */
package com.syrerio.xtela.core.ui.web.tags;

import com.syrerio.xtela.core.ui.util.UITimeZone;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.Vector;

public class TimezoneSelectTagHandler extends AbstractLocalizedListSelectionTagHandler
{
	static private final Map values = new TreeMap();
	static private final List order = new Vector();
	
	static {
		String[] timezoneIDs = UITimeZone.getAvailableIDs();
		for( int i=0; i < timezoneIDs.length; i++ ){
			TimeZone tz = UITimeZone.getTimeZone( timezoneIDs[i] );
			// The ID is re-read from the TimeZone object, and the map key and the order entry both
			// use that ID.
			values.put( tz.getID(), UITimeZone.getKey( tz.getID() ) );
			order.add( tz.getID() );
		}
	}
	
	public Map getMap()
	{
		return values;
	}
	
	public Iterator getKeySetIterator(){
		return order.iterator();
	}

	public String getBundleName(){
		return "com.syrerio.xtela.core.ui.resources.UniversalResourceBundle";
	}
}
