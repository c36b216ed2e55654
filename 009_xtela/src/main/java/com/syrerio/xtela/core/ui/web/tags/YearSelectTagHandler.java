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
	static private int loadedYear;
	
	static {
		// Filled at class load and refilled when the calendar year changes. A year Y gives keys
		// Y to Y+3. Order keeps them ascending.
		refresh();
	}
	
	private static void refresh(){
		int year = new GregorianCalendar().get( Calendar.YEAR );
		if( year == loadedYear ) return;
		map.clear();
		order.clear();
		
		// The current year and the three following ones
		for( int i=year; i < (year + 4); i++ ){
			map.put( String.valueOf(i), String.valueOf(i) );
			order.add( String.valueOf(i) );
		}
		loadedYear = year;
	}
	
	public Iterator getKeySetIterator(){
		synchronized( map ){
			refresh();
			return new Vector( order ).iterator();
		}
	}

	public Map getMap()
	{
		synchronized( map ){
			refresh();
			return new HashMap( map );
		}
	}
}
