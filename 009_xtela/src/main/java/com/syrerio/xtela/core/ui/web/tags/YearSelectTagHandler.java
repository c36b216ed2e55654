package com.syrerio.xtela.core.ui.web.tags;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class YearSelectTagHandler extends AbstractListSelectionTagHandler
{
	static private final Map map = new HashMap();
	static private final List order = new Vector();
	
	static {
		// Taken once at class load. A year Y gives keys Y to Y+3, and these stay fixed until the
		// class is loaded again. Order keeps them ascending.
		int year = new GregorianCalendar().get( Calendar.YEAR );
		
		// The current year and the three following ones
		for( int i=year; i < (year + 4); i++ ){
			map.put( String.valueOf(i), String.valueOf(i) );
			order.add( String.valueOf(i) );
		}
	}
	
	public Iterator getKeySetIterator(){
		return order.iterator();
	}

	public Map getMap()
	{
		return map;
	}
}
