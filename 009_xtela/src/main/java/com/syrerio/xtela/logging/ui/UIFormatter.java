package com.syrerio.xtela.logging.ui;

import com.ibm.logging.Formatter;
import com.ibm.logging.ILogRecord;
import com.syrerio.xtela.core.util.CrossSiteServlet;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Defines a text formatter that produces a string representation
 * of a UILogRecord.
 */
public class UIFormatter extends Formatter {

    private static ResourceBundle rb = ResourceBundle.getBundle("com.syrerio.xtela.core.ui.resources.ErrorMessageResource", Locale.ENGLISH);
    protected static final String[] attribs = {"loggingClass", "loggingMethod", "component"};
        
    // Instance of the UIFormatter
    private static UIFormatter instance = new UIFormatter();
    
    /**
     * @return UIFormatter instance
     */
    public static UIFormatter instance() {
        return instance;
    }
    
    /** UIFormatter constructor. */
    public UIFormatter() {        
    	this.setLocale(CrossSiteServlet.getOriginalLocale());
    }
    
    /**
     * Formats a log record into a string.
     * @param record The log record to format.
     * @return A string for the given ILogRecord record.
     */
    public String format(ILogRecord record) {
        // Any record that is not a UILogRecord fails with ClassCastException. The header holds the
        // message ID, date and time, each followed by the separator. The text follows on the next
        // line, indented by two spaces.
        String separator = this.getSeparator();
        //** Setup for data **//
        StringBuffer data = new StringBuffer(256);

        //** Setup for header data for start of line **//
        data.append(((UILogRecord) record).getMessageID());    		
        data.append(separator);    
        long tempLong = record.getTimeStamp();
        data.append(this.getDate(tempLong) + separator);    
        data.append(this.getTime(tempLong) + separator);
        // Null attributes are skipped entirely, separator included, so later fields shift left.
        for (int loop = 0; loop < attribs.length; loop++) {
            String object = (String) record.getAttribute(attribs[loop]);
            if (object != null)  data.append(object + separator);
        }

        //** Log the atributes **//
        data.append(super.lineSep);
        data.append("  " + this.getText(record));
        		
        return data.toString();
    }
}
