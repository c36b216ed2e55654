package com.syrerio.xtela.core.ui.web.console;

import com.syrerio.xtela.core.ui.resources.DisplayStringResource;
import com.syrerio.xtela.logging.ui.LogService;

import java.util.Calendar;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;

/**
 * Description:
 * Several functions to output HTML text strings originating from a Hashtable of
 * data.
 */
public class Display {

    private static DisplayStringResource displayStringResource =
        new DisplayStringResource();

    private static Hashtable htMonths = null;

    /**
     * Generates HTML options from a Hashtable, selecting the given key.
     *
     * @param htItems Hashtable containing the options as Key/Value pairs
     * @param current This Item's Key
     * @returns HTML string of HTML options
     */
    public static String genSelect(Hashtable htItems, int current)
    {
        return genSelect(htItems, current+"");
    }
    /**
     * Generates a fixed list of months with the values 0,1,2,3,4,5,6,7,8,9,10,11
     * @param previous the previously selected month value (0 = January ...)
     * @returns HTML string of HTML options
     */
    public static String genMthSelect(String previous) {

        if ( previous == null )
            previous = "-1";

        StringBuffer out = new StringBuffer();
        addOption( out, "January",   "0",  previous );
        addOption( out, "February",  "1",   previous );
        addOption( out, "March",     "2",   previous );
        addOption( out, "April",     "3",   previous );
        addOption( out, "May",       "4",   previous );
        addOption( out, "June",      "5",   previous );
        addOption( out, "July",      "6",   previous );
        addOption( out, "August",    "7",   previous );
        addOption( out, "September", "8",   previous );
        addOption( out, "October",   "9",   previous );
        addOption( out, "November",  "10", previous );
        addOption( out, "December",  "11", previous );
        return out.toString();
    }

    /**
     * String Select with Labels synonomous with Values.
     * @param args String array with all values.
     * @returns HTML string of HTML options
     */
    public static String genSelect(String [] args) {
        StringBuffer out = new StringBuffer();
        if ( args == null )
            return "<!--- no options --->";
        for( int a = 0; a < args.length; a++ ) {
            out.append( "<option value=\"" );
            out.append(args[a] );
            out.append("\"" );
            out.append( " >" );
            out.append( args[a] );
            out.append( "\n" );
        }
        return out.toString();
    }

    /**
     * The most reused definition.
     * @param htItems Hashtable containing the options as Key/Value pairs
     * @param previous The key to the previous selected "item"
     * @returns HTML string of HTML options
     */
    public static String genSelect (Hashtable htItems, String previous )
    {
        if ( previous == null )
            previous = "0";
        String strName, strId;
        StringBuffer out = new StringBuffer();

        if ( previous.indexOf("-1") > -1 )
            out.append( "<option value=\"-1\">Please Select one of the following\n" );

        if ( previous.indexOf("-2") > -1 )
                out.append( "<option value=\"-2\">&lt;create new&gt;\n" );

        String keys[] = quickSortKeys( htItems );
        /*
         * The keys of our Hashtable are the option values, and the
         * values are the labels shown to the user.
         */
        for ( int s = 0; s < keys.length; s++) {
            strId = keys[s];
            strName = (String)htItems.get( strId );
            out.append( "<option value=\"" );
            out.append( strId );
            out.append( "\"" );
            // a leading '|' means a list of selected keys, each enclosed in '|'
            if ( previous != null && previous.length() > 0 && previous.charAt(0) =='|') {
                StringBuffer tmp = new StringBuffer( "|" );
                tmp.append( strId ).append( "|" );
                if ( previous.indexOf( tmp.toString() ) > -1 )
                    out.append( " SELECTED" );

            } else if ( strId.equals( previous ) ) {
                out.append( " SELECTED" );
            }
            out.append( " >" );
            out.append( strName );
            out.append( "\n" );
        }
        return out.toString();
    }

    /**
     * Range of 1-12
     * @param previous 1,2,3,4 ...
     * @returns HTML string of HTML options
     */
    public static String genHrSelect(String previous) {

        if ( previous == null )
            previous = "0";
        String strId;
        StringBuffer out = new StringBuffer();

        for ( int s = 1; s < 13; s++) {
            strId = s+"";
            addOption( out, strId, strId, previous );
        }
        return out.toString();
    }

    /**
     * Minutes in quarter hour steps
     * @param previous 0,15,30,45
     * @returns HTML string of HTML options
     */
    public static String genMinSelect(String previous) {

        if ( previous == null )
            previous = "0";

        StringBuffer out = new StringBuffer();

        addOption( out, "00", "0", previous );

        for ( int s = 15; s < 60; s += 15) {
            String strId = s+"";
            addOption( out, strId, strId, previous );
        }
        return out.toString();
    }

    /**
     * Range of 1-maxDay;
     * @param previous 1,2,3,4 ...
     * @param maxDay 28, 30, 31;
     * @returns HTML string of HTML options
     */
    public static String genDaySelect(String previous, String maxDay) {

        int tillDay = 31;
        StringBuffer out = new StringBuffer();
        if ( previous == null )
            previous = "0";

        if ( maxDay != null ) {
            try {
                tillDay = Integer.parseInt( maxDay );
            }catch( NumberFormatException nfe ) {
                if(LogService.isLogging)
                    LogService.exception(
                        "com.syrerio.xtela.core.ui.web.console.Display",
                        "genDaySelect(String, String)",
                        nfe,
                            "BWAUG5000E");
            }
        }

        for ( int s = 1; s <= tillDay; s++) {
            String strId = Integer.toString(s); // value == label
            addOption( out, strId, strId, previous );
        }
        return out.toString();
    }

    /**
     * Range of 1-31
     * @param previous 1,2,3,4 ...
     * @returns HTML string of HTML options
     */
    public static String genDaySelect(String previous) {
        return genDaySelect(previous, "31" );
    }

    /**
     * Range of Current year to Current Year + 3
     * @param previous the previously selected year
     * @returns HTML string of HTML options
     */
    public static String genYrSelect(String previous) {

        if ( previous == null )
            previous = "0";

        Calendar cal = null;
        StringBuffer out = new StringBuffer();
        cal = new GregorianCalendar();
        int fromYear = cal.get( Calendar.YEAR ); // current year

        for ( int s = fromYear; s < fromYear + 4; s++) {
            String strId = s+""; // value == label
            addOption( out, strId, strId, previous );
        }
        return out.toString();
    }

     /**
     * Range of am, pm;
     * @param previous am, pm
     * @returns HTML string of HTML options
     */
    public static String genAmPmSelect(String previous) {

        if ( previous == null )
            previous = "0";

        StringBuffer out = new StringBuffer();
        String label = "am";
        addOption( out, label, label, previous );
        label = "pm";
        addOption( out, label, label, previous );
        return out.toString();
    }
    /**
     * generates the HTTP server response code caption for presentation to the
     * user (customizable).
     * @param   previous an array of selected server response codes
     * @return  String   HTML string of HTML options with the selected option/s marked
     */
    public static String generateHTTPResponseCodesSelect(String[] previous) {

        StringBuffer out = new StringBuffer();

        addOption(out, displayStringResource.getString("204"), "204", previous);

        addOption(out, displayStringResource.getString("3**"), "3**", previous);
        addOption(out, displayStringResource.getString("301"), "301", previous);
        addOption(out, displayStringResource.getString("302"), "302", previous);
        addOption(out, displayStringResource.getString("305"), "305", previous);
        addOption(out, displayStringResource.getString("306"), "306", previous);

        addOption(out, displayStringResource.getString("4**"), "4**", previous);
        addOption(out, displayStringResource.getString("400"), "400", previous);
        addOption(out, displayStringResource.getString("401"), "401", previous);
        addOption(out, displayStringResource.getString("403"), "403", previous);
        addOption(out, displayStringResource.getString("404"), "404", previous);
        addOption(out, displayStringResource.getString("407"), "407", previous);
        addOption(out, displayStringResource.getString("415"), "415", previous);

        addOption(out, displayStringResource.getString("5**"), "5**", previous);
        addOption(out, displayStringResource.getString("500"), "500", previous);
        addOption(out, displayStringResource.getString("503"), "503", previous);
        addOption(out, displayStringResource.getString("505"), "505", previous);

        return out.toString();
    }

    /**
     * expands the HTML-selectable server response codes into the full list
     * of codes
     * @param  previous  An array of selected HTTP response codes (in the
     *                   HTML-friendly format)
     * @return String[]  the expanded values
     * Wild card entries are replaced by the codes of their family:
     * 3**:         300,301,302,303,304,305,306
     * 4**:         400,401,402,403,404,405,406,407,408,409,410,411,412,413,
     *              414,415,425
     * 5**:         500,501,502,503,504,505
     * All other codes are left as is.
     */
    public static String[] decodeHTTPResponseSelection(String[] previous) {
        Hashtable table = new Hashtable();
        for(int i=0;i<previous.length;i++)
            table.put(previous[i], "");
        if(table.containsKey("3**")) {
            table.remove("3**");
            table.put("300","");
            table.put("301","");
            table.put("302","");
            table.put("303","");
            table.put("304","");
            table.put("305","");
            table.put("306","");
        }
        if(table.containsKey("4**")) {
            table.remove("4**");
            table.put("400","");
            table.put("401","");
            table.put("402","");
            table.put("403","");
            table.put("404","");
            table.put("405","");
            table.put("406","");
            table.put("407","");
            table.put("408","");
            table.put("409","");
            table.put("410","");
            table.put("411","");
            table.put("412","");
            table.put("413","");
            table.put("414","");
            table.put("415","");
            table.put("425","");
        }
        if(table.containsKey("5**")) {
            table.remove("5**");
            table.put("500","");
            table.put("501","");
            table.put("502","");
            table.put("503","");
            table.put("504","");
            table.put("505","");
        }
        String[] out = new String[table.size()];
        Enumeration keyEnum = table.keys();
        int index = 0;
        while(keyEnum.hasMoreElements()) {
            out[index] = (String)keyEnum.nextElement();
            index++;
        }
        return out;
    }

    /**
     * encodes HTTPResponse codes from the expanded representation to the condensed one
     * @param  previous  An array of selected HTTP response codes (expanded representation)
     * @return String[]  the encoded values
     * The transformation is done as follows:
     * If all codes of any family are selected, then that entire family is
     * replaced by a wild card entry, which denotes the entire family.
     * Otherwise they are left as is.
     * 300,301,302,303,304,305,306 is a family
     * 400,401,402,403,404,405,406,407,408,409,410,411,412,413,414,415,425 is a family
     * 500,501,502,503,504,505 is a family
     *
     */
    public static String[] encodeHTTPResponseSelection(String[] previous) {
        Hashtable table = new Hashtable();
        for(int i=0;i<previous.length;i++)
            table.put(previous[i], "");
        if(table.containsKey("300") && table.containsKey("301") &&
           table.containsKey("302") && table.containsKey("303") &&
           table.containsKey("304") && table.containsKey("305") &&
           table.containsKey("306")) {
           table.remove("300");
           table.remove("301");
           table.remove("302");
           table.remove("303");
           table.remove("304");
           table.remove("305");
           table.remove("306");
           table.put("3**","");
        }
        if(table.containsKey("400") && table.containsKey("401") &&
           table.containsKey("402") && table.containsKey("403") &&
           table.containsKey("404") && table.containsKey("405") &&
           table.containsKey("406") && table.containsKey("407") &&
           table.containsKey("408") && table.containsKey("409") &&
           table.containsKey("410") && table.containsKey("411") &&
           table.containsKey("412") && table.containsKey("413") &&
           table.containsKey("414") && table.containsKey("415") &&
           table.containsKey("425")) {
           table.remove("400");
           table.remove("401");
           table.remove("402");
           table.remove("403");
           table.remove("404");
           table.remove("405");
           table.remove("406");
           table.remove("407");
           table.remove("408");
           table.remove("409");
           table.remove("410");
           table.remove("411");
           table.remove("412");
           table.remove("413");
           table.remove("414");
           table.remove("415");
           table.remove("425");
           table.put("4**","");
        }
        if(table.containsKey("500") && table.containsKey("501") &&
           table.containsKey("502") && table.containsKey("503") &&
           table.containsKey("504") && table.containsKey("505")) {
           table.remove("500");
           table.remove("501");
           table.remove("502");
           table.remove("503");
           table.remove("504");
           table.remove("505");
           table.put("5**","");
        }

        String[] out = new String[table.size()];
        Enumeration keyEnum = table.keys();
        int index = 0;
        while(keyEnum.hasMoreElements()) {
            out[index] = (String)keyEnum.nextElement();
            index++;
        }
        return out;
    }

    public static String generateCSWAOSSelect(String previous) {
        StringBuffer out = new StringBuffer();

        addOption(out, displayStringResource.getString("Solaris"), "Solaris",
                    previous);
        addOption(out, displayStringResource.getString("Windows NT"),
                    "Windows NT", previous);
        addOption(out, displayStringResource.getString("Windows 2000"),
                    "Windows 2000", previous);
        addOption(out, displayStringResource.getString("AIX"), "AIX",
                    previous);
        addOption(out, displayStringResource.getString("Other"), "Other",
                    previous);

        return out.toString();
    }

    public static String generateCSWAWebServerSelect(String previous) {
        StringBuffer out = new StringBuffer();

        addOption(out, displayStringResource.getString("NES 3.6.2"),
                    "NES 3.6.2", previous);
        addOption(out, displayStringResource.getString("IIS 4.0"),
                    "IIS 4.0", previous);
        addOption(out, displayStringResource.getString("iPlanet 4.0"),
                    "iPlanet 4.0", previous);
        addOption(out, displayStringResource.getString("Apache 1.2x"),
                    "Apache 1.2x", previous);
        addOption(out, displayStringResource.getString("Apache 1.3x"),
                    "Apache 1.3x", previous);
        addOption(out, displayStringResource.getString("Other"), "Other",
                    previous);

        return out.toString();
    }

    public static String generateCSWALogFileDescriptorSelect(String previous) {
        StringBuffer out = new StringBuffer();

        addOption(out, displayStringResource.getString(
                                                    "NCSA Combined Log File Format"),
                        "NCSA Combined Log File Format", previous);
        addOption(out, displayStringResource.getString(
                                                    "W3C Extended Log File Format"),
                        "W3C Extended Log File Format", previous);
        addOption(out, displayStringResource.getString("Other"), "Other",
                    previous);

        return out.toString();

    }

     public static String genPriSelect(String previous) {

        if ( previous == null )
            previous = "0";
        StringBuffer out = new StringBuffer();

        addOption( out, "Unknown", "10", previous );
        addOption( out, "Harmless", "20", previous );
        addOption( out, "Warning", "30", previous );
        addOption( out, "Error", "40", previous );
        addOption( out, "Critical", "50", previous );
        addOption( out, "Fatal", "60", previous );
        return out.toString();
    }

    /**
     * method to generate the <option></option> tag
     * @param  out       the StringBuffer where the HTML code is to be appended
     * @param  name      the option caption
     * @param  value     the option value
     * @param  previous  the selected option value
     */
    public static void addOption(StringBuffer out, String name, String value,
                                 String previous) {

        out.append("<option value=\"");
        out.append( value );
        out.append("\"");
        if (previous.equalsIgnoreCase(value)) {
            out.append(" SELECTED");
        }
        out.append(" >");
        out.append(name);
        out.append("\n");
    }

    /**
     * method to generate the <option></option> tag
     * @param  out       the StringBuffer where the HTML code is to be appended
     * @param  name      the option caption
     * @param  value     the option value
     * @param  previous  the selected option values
     */
    public static void addOption(StringBuffer out, String name, String value,
                                 String[] previous) {

        int i;
        boolean flag = false;

        out.append("<option value=\"");
        out.append(value);
        out.append("\"");
        for (i = 0; i < previous.length; i++) {
            if (previous[i].equalsIgnoreCase(value)) {
                flag = true;
                break;
            }
        }
        if (flag)
            out.append(" SELECTED");
        out.append(" >");
        out.append(name);
        out.append("\n");
    }

    /**
     *  To create an empty option  to prevent the single value which is being
     *  displayed from wrapping..
     * @return String
     */
    public static String emptyOption(){

     return "<OPTION value=\"\">&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp</option>";

    }

    /**
     *  method for removing null from the variables
     * @param  var    the variable
     */
    public static String null2String(String var){
            if (var == null) {
                var = "";
            }
       return var;
    }

    /**
     * This function fetches the Hashtable Keys and
     * returns them as sorted String array
     * @param ht
     * @return Key String array
     */
    public static String[] quickSortKeys(Hashtable ht) {

        Enumeration e = ht.keys();
        String content[] = new String[ht.size()];
        int cnt = 0;
        while (e.hasMoreElements()) {
            content[cnt++] = ( (String) e. nextElement());
        }
        quickSort(content, 0, content.length - 1);
        return content;
    }

    private static void quickSort(String content[], int start, int end) {
        int l = start;
        int r = end;

        if (end <= start) { // Empty or singleton list.
            return;
        }
        String middle = content[ (l + r) / 2];
        while (l <= r) {
            while (l < end) {
                if (content[l].compareTo(middle) >= 0) {
                    break;
                }
                l++;
            }
            while (r > start) {
                if (content[r].compareTo(middle) <= 0) {
                    break;
                }
                r--;
            }
            if (l <= r) {
                swap(content, l, r);
                l++;
                r--;
            }
        }
        if(start < r)
            quickSort(content, start, r);
        if(l < end)
            quickSort(content, l, end);
    }

    private static void swap(String content[], int l, int r) {

        String tmp;
        tmp = content [l];
        content[l] = content [r];
        content[r] = tmp;
    }
}
