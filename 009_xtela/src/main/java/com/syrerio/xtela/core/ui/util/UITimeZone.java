/*
 * Holds a fixed set of 39 GMT offset IDs, from GMT-12:00 up to GMT+14:00, and offers them to the
 * UI in ascending order. It also looks up, for each ID, a message key for its translated label.
 * Two static tables built once at class load share the same constants: the keys map serves getKey,
 * and the timezones list serves getAvailableIDs and getAvailableIDList. getTimeZone turns a chosen
 * ID back into a java.util.TimeZone. All members are static and the constructor is private, so the
 * class is never instantiated.
 */
package com.syrerio.xtela.core.ui.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;

/**
 * Facade which returns a list of time zones we support
 */
public class UITimeZone {

    
    /**
     * Constructor
     */
    private UITimeZone() {
    }

    /**
     * IDs use the GMT±hh:mm custom form that TimeZone.getTimeZone parses; half- and quarter-hour
     * offsets such as GMT+05:45 sit between the whole-hour constants.
     */
    public static final String GMTMINUS12 = "GMT-12:00";
    public static final String GMTMINUS11 = "GMT-11:00";
    public static final String GMTMINUS10 = "GMT-10:00";
    public static final String GMTMINUS09_30 = "GMT-09:30";
    public static final String GMTMINUS09 = "GMT-09:00";
    public static final String GMTMINUS08_30 = "GMT-08:30";
    public static final String GMTMINUS08 = "GMT-08:00";
    public static final String GMTMINUS07 = "GMT-07:00";
    public static final String GMTMINUS06 = "GMT-06:00";
    public static final String GMTMINUS05 = "GMT-05:00";
    public static final String GMTMINUS04 = "GMT-04:00";
    public static final String GMTMINUS03_30 = "GMT-03:30";
    public static final String GMTMINUS03 = "GMT-03:00";
    public static final String GMTMINUS02 = "GMT-02:00";
    public static final String GMTMINUS01 = "GMT-01:00";
    /**
     * The zero offset is the plain string GMT, not GMT+00:00, so a lookup with GMT+00:00 finds no
     * key.
     */
    public static final String GMT = "GMT";
    public static final String GMTPLUS01 = "GMT+01:00";
    public static final String GMTPLUS02 = "GMT+02:00";
    public static final String GMTPLUS03 = "GMT+03:00";
    public static final String GMTPLUS03_30 = "GMT+03:30";
    public static final String GMTPLUS04 = "GMT+04:00";
    public static final String GMTPLUS04_30 = "GMT+04:30";
    public static final String GMTPLUS05 = "GMT+05:00";
    public static final String GMTPLUS05_30 = "GMT+05:30";
    public static final String GMTPLUS05_45 = "GMT+05:45";
    public static final String GMTPLUS06 = "GMT+06:00";
    public static final String GMTPLUS06_30 = "GMT+06:30";
    public static final String GMTPLUS07 = "GMT+07:00";
    public static final String GMTPLUS08 = "GMT+08:00";
    public static final String GMTPLUS09 = "GMT+09:00";
    public static final String GMTPLUS09_30 = "GMT+09:30";
    public static final String GMTPLUS10 = "GMT+10:00";
    public static final String GMTPLUS10_30 = "GMT+10:30";
    public static final String GMTPLUS11 = "GMT+11:00";
    public static final String GMTPLUS11_30 = "GMT+11:30";
    public static final String GMTPLUS12 = "GMT+12:00";
    public static final String GMTPLUS12_45 = "GMT+12:45";
    public static final String GMTPLUS13 = "GMT+13:00";
    public static final String GMTPLUS14 = "GMT+14:00";

    
    /**
     * Map to store key,value pairs for timezones. The key is the codified timezone string
     * and the value is the key to the nls translated text for that timezone
     */
    private static final Map keys = new HashMap();
    
    static {
        // Each message key is the constant's own name, so GMTPLUS05_30 maps to "GMTPLUS05_30"; a
        // new zone needs an entry here and in the list below, or it is missing from one of them.
        keys.put(GMTMINUS12, "GMTMINUS12");
        keys.put(GMTMINUS11, "GMTMINUS11");
        keys.put(GMTMINUS10, "GMTMINUS10");
        keys.put(GMTMINUS09_30, "GMTMINUS09_30");
        keys.put(GMTMINUS09, "GMTMINUS09");
        keys.put(GMTMINUS08_30, "GMTMINUS08_30");
        keys.put(GMTMINUS08, "GMTMINUS08");
        keys.put(GMTMINUS07, "GMTMINUS07");
        keys.put(GMTMINUS06, "GMTMINUS06");
        keys.put(GMTMINUS05, "GMTMINUS05");
        keys.put(GMTMINUS04, "GMTMINUS04");
        keys.put(GMTMINUS03_30, "GMTMINUS03_30");
        keys.put(GMTMINUS03, "GMTMINUS03");
        keys.put(GMTMINUS02, "GMTMINUS02");
        keys.put(GMTMINUS01, "GMTMINUS01");
        // This is the one exception to the naming pattern: GMT maps to GMT_BASE rather than GMT.
        keys.put(GMT, "GMT_BASE");
        keys.put(GMTPLUS01, "GMTPLUS01");
        keys.put(GMTPLUS02, "GMTPLUS02");
        keys.put(GMTPLUS03, "GMTPLUS03");
        keys.put(GMTPLUS03_30, "GMTPLUS03_30");
        keys.put(GMTPLUS04, "GMTPLUS04");
        keys.put(GMTPLUS04_30, "GMTPLUS04_30");
        keys.put(GMTPLUS05, "GMTPLUS05");
        keys.put(GMTPLUS05_30, "GMTPLUS05_30");
        keys.put(GMTPLUS05_45, "GMTPLUS05_45");
        keys.put(GMTPLUS06, "GMTPLUS06");
        keys.put(GMTPLUS06_30, "GMTPLUS06_30");
        keys.put(GMTPLUS07, "GMTPLUS07");
        keys.put(GMTPLUS08, "GMTPLUS08");
        keys.put(GMTPLUS09, "GMTPLUS09");
        keys.put(GMTPLUS09_30, "GMTPLUS09_30");
        keys.put(GMTPLUS10, "GMTPLUS10");
        keys.put(GMTPLUS10_30, "GMTPLUS10_30");
        keys.put(GMTPLUS11, "GMTPLUS11");
        keys.put(GMTPLUS11_30, "GMTPLUS11_30");
        keys.put(GMTPLUS12, "GMTPLUS12");
        keys.put(GMTPLUS12_45, "GMTPLUS12_45");
        keys.put(GMTPLUS13, "GMTPLUS13");
        keys.put(GMTPLUS14, "GMTPLUS14");
    }
    
    /**
     * Holds the same 39 IDs as the map, in display order from the most negative offset to the most
     * positive; both getAvailableIDs and getAvailableIDList read from it.
     */
    private static final List timezones;
    
    static {
        timezones = new Vector();
        timezones.add(GMTMINUS12 );
        timezones.add(GMTMINUS11);
        timezones.add(GMTMINUS10);
        timezones.add(GMTMINUS09_30);
        timezones.add(GMTMINUS09);
        timezones.add(GMTMINUS08_30);
        timezones.add(GMTMINUS08);
        timezones.add(GMTMINUS07);
        timezones.add(GMTMINUS06);
        timezones.add(GMTMINUS05);
        timezones.add(GMTMINUS04);
        timezones.add(GMTMINUS03_30);
        timezones.add(GMTMINUS03);
        timezones.add(GMTMINUS02);
        timezones.add(GMTMINUS01);
        timezones.add(GMT);
        timezones.add(GMTPLUS01);
        timezones.add(GMTPLUS02);
        timezones.add(GMTPLUS03);
        timezones.add(GMTPLUS03_30);
        timezones.add(GMTPLUS04);
        timezones.add(GMTPLUS04_30);
        timezones.add(GMTPLUS05);
        timezones.add(GMTPLUS05_30);
        timezones.add(GMTPLUS05_45);
        timezones.add(GMTPLUS06);
        timezones.add(GMTPLUS06_30);
        timezones.add(GMTPLUS07);
        timezones.add(GMTPLUS08);
        timezones.add(GMTPLUS09);
        timezones.add(GMTPLUS09_30);
        timezones.add(GMTPLUS10);
        timezones.add(GMTPLUS10_30);
        timezones.add(GMTPLUS11);
        timezones.add(GMTPLUS11_30);
        timezones.add(GMTPLUS12);
        timezones.add(GMTPLUS12_45);
        timezones.add(GMTPLUS13);
        timezones.add(GMTPLUS14);
    }
    
    /**
     * Method getKey
     *
     * @param timezone
     *            the timezone string, eg. GMT+08:00 or GMT+05:30
     *
     * @return String the key (to an nls translated value)
     */
    public static String getKey(String timezone) {
        // The HashMap lookup is exact and case-sensitive: GMT+08:00 gives "GMTPLUS08", while
        // gmt+08:00, or any ID not listed above, gives null.
        return (String) keys.get(timezone);
    }
    
    /**
     * Returns a time zone whose ID is set to the given string.
     *
     * @param timezone
     *            the timezone string, eg. GMT+08:00 or GMT+05:30
     *
     * @return TimeZone the time zone
     */
    public static TimeZone getTimeZone(String timezone) {
        // TimeZone.getTimeZone falls back to GMT for an ID it cannot parse, so an unrecognised
        // string yields a zero offset rather than an error.
        TimeZone result = TimeZone.getTimeZone(timezone);
        // Forces the ID to be exactly the string passed in, so the returned zone reports the same
        // ID the UI used, even for the GMT fallback.
        result.setID(timezone);
        return result;
    }
    
    /**
     * Returns the availableIDs for the TimeZone
     *
     * @return String[] ids
     */
    public static String[] getAvailableIDs() {
        String ids[] = new String[timezones.size()];
        Iterator iter = timezones.iterator();
        // The array is sized from the list, and the loop stops on whichever runs out first, so all
        // 39 IDs are copied in list order.
        for (int i = 0; (i < ids.length) && (iter.hasNext()); i++) {
            ids[i] = (String) iter.next();
        }
        return ids;
    }
    
    /**
     * Returns the availableIDs for the TimeZone as a list
     *
     * @return List ids
     */
    public static List getAvailableIDList() {
        // Returns the shared static list itself rather than a copy, so any change a caller makes
        // to it shows up in getAvailableIDs and in every later call.
        return timezones;
    }
}
