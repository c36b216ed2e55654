/*
 * Static formatting helpers for joining string arrays, vectors and int arrays with a delimiter,
 * building a GMT log date stamp that ends with the local zone offset, naming serial files from a
 * transaction's task ID, and reading the local host address. The private pad routine zero-fills
 * both the stamp's offset and the file index. The shared GMT formatter is created lazily and is
 * only touched inside the synchronized getDateStamp.
 */
package com.syrerio.xtela.stm.stmp.util;

import com.syrerio.xtela.stm.stmp.transaction.STMTransaction;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

/**
 * Provides formatting helper routines.
 */
public class FormatterHelper {
    /**
     * The delimiter is three characters long, and two of the createString overloads strip the
     * trailing one by cutting exactly three characters, so changing its length breaks them.
     */
    private static final String LIST_DELIMITER = ",  ";
    private static final int ALIGN_LEFT = 1;
    private static final int ALIGN_RIGHT = 2;

    private static SimpleDateFormat gmtLogDateFormatter;

    private FormatterHelper() {
    }

    /** Converts a vector to a String array. */
    public static String[] toStringArray(Vector v) {
        Enumeration eNum = v.elements();
        String[] ret = new String[v.size()];

        int index = 0;

        while (eNum.hasMoreElements()) {
            // Each element is cast to String, so a non-String element throws ClassCastException.
            ret[index] = (String)eNum.nextElement();
            index++;
        }
        return ret;
    }

    /** Creates a String. */
    public static String createString(String[] ret) {
        StringBuffer sb = new StringBuffer();

        // A null array gives an empty string rather than null.
        if (ret != null) {

            if (ret.length > 0) {
                sb.append(ret[0]);
            }

            for (int i = 1; i < ret.length; i++) {
                sb.append(LIST_DELIMITER + ret[i]);
            }
        }

        return sb.toString();
    }

    /** Creates a String. */
    public static String createString(Vector v) {
        Enumeration eNum = v.elements();
        StringBuffer sb = new StringBuffer();

        while (eNum.hasMoreElements()) {
            String tmpStr = (String)eNum.nextElement();
            sb.append(tmpStr + LIST_DELIMITER);
        }
        // An empty vector returns null, unlike the array overload. For example, "a","b" builds "a,
        // b,  " (length 8), which is cut to "a,  b". The trim also removes whitespace at the outer
        // ends of the elements.
        if (sb.length() > 0)
            return sb.toString().substring(0, sb.length() - 3).trim();
        else
            return null;
    }

    /**
     * Creates a String.
     */
    public static String createString(int[] anIntArray) {
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < anIntArray.length; i++) {
            sb.append(anIntArray[i] + LIST_DELIMITER);
        }
        if (sb.length() > 0)
            return sb.toString().substring(0, sb.length() - 3).trim();
        else
            return null;
    }

    /**
     * Gets the current GMT date stamp followed by the local zone offset.
     */
    public synchronized static String getDateStamp() {
        if (gmtLogDateFormatter == null) {

            gmtLogDateFormatter = new SimpleDateFormat("dd/MMM/yyyy:HH:mm:ss", Locale.ENGLISH);
            gmtLogDateFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        }

        String stamp = gmtLogDateFormatter.format(new Date());

        // compute the offset
        Calendar cal = Calendar.getInstance();
        // The zone offset plus DST offset is converted from milliseconds to minutes, for example
        // 330 for five and a half hours ahead of GMT.
        int offset = (cal.get(Calendar.DST_OFFSET) + cal.get(Calendar.ZONE_OFFSET)) / 60000;
        // Minutes become hhmm digits, so 330 gives 5*100+30 = 530, and -330 gives -530.
        offset = (offset / 60) * 100 + offset % 60;
        String sOffset = (offset < 0 ? "" : "+") + offset;

        // The sign is kept and the digits are zero-filled to four, so "+530" becomes "+0530".
        return stamp + " " + sOffset.charAt(0) + pad(sOffset.substring(1), ALIGN_RIGHT, 4, '0');
    }

    /**
     * Gets the serial file name.
     */
    public static String getSerialFilename(STMTransaction tx, int fileIndex) {
        // The index is zero-filled to three digits, so 7 becomes "007". Indexes above 999 keep all
        // their digits.
        String strIndex = pad("" + fileIndex, ALIGN_RIGHT, 3, '0');
        return tx.getTaskID() + "_" + strIndex + ".ser";
    }

    /**
     * Gets the host IP.
     */
    public static String getHostIP() {
        String ip = null;
        try {
            ip = InetAddress.getLocalHost().toString();
        }
        catch (UnknownHostException e) {

        }

        if (ip == null) {
            return null;
        }
        // The address is written as "name/address", so only the text after the slash is kept. If
        // the lookup fails, ip stays null and null is returned.
        return ip.substring(ip.indexOf("/") + 1).trim();
    }

    /**
     * Strings already at or beyond the target length, or an align value other than the two
     * constants, come back unchanged.
     */
    private static String pad(String s, int align, int length, char c) {
        int filler = length - s.length();
        String rVal = s;
        if (filler > 0) {
            char fill[] = new char[filler];
            for (int i = 0; i < fill.length; i++) {
                fill[i] = c;
            }

            if (align == ALIGN_LEFT) {
                rVal = rVal + new String(fill);
            }
            else if (align == ALIGN_RIGHT) {
                rVal = new String(fill) + rVal;
            }
        }
        return rVal;
    }
}
