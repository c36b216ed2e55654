/*
 * Loads the UI logging settings once from the "uilogging" resource bundle into a static map. It
 * turns the raw strings into typed values: a file name, severity and detail masks from ILogType,
 * an on/off flag and a configured file handler. The static initializer fills the level tables,
 * loads the bundle and only then builds the single instance, whose constructor reads each key.
 * Every getter reads the map and falls back to a default on missing or unknown values.
 */
package com.syrerio.xtela.logging.ui;

import com.ibm.logging.FileHandler;
import com.ibm.logging.MultiFileHandler;

import java.util.HashMap;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Defines the LogProperties for the UI.
 * It handles loading and maintaing the log preferences.
 * 
 */

public class LogProperties {

    // Property names
	public static String BUNDLE = "uilogging";
    public static String UIISLOGGING = "loggingOn";
    public static String FILENAME = "fileName";
    public static String SEVERITYLEVEL = "severityLevel";
    public static String DETAILLEVEL = "verboseLevel";
    public static String HANDLER = "handler";
    public static String MAXLENGTH = "multipleMaxLength";
    public static String MAXFILES = "multipleMaxFiles";

    private static ResourceBundle propertyFile = null;
    private static HashMap properties = new HashMap();
    private static final HashMap severityLevels = new HashMap();
    private static final HashMap detailLevels = new HashMap();

    
    private static LogProperties instance = null;

    // Define translation tables between integers and long log types
	static {
        // Level strings "0" to "3" map to cumulative severity masks; for example, "2" gives
        // SEVERITY_INFO (0x207).
        severityLevels.put("0",new Long(ILogType.SEVERITY_ERROR));
        severityLevels.put("1",new Long(ILogType.SEVERITY_WARNING));
        severityLevels.put("2",new Long(ILogType.SEVERITY_INFO));
        severityLevels.put("3",new Long(ILogType.SEVERITY_DETAIL));
        
        detailLevels.put("0",new Long(ILogType.DETAIL_USER));
        detailLevels.put("1",new Long(ILogType.DETAIL_SUPPORT));
        detailLevels.put("2",new Long(ILogType.DETAIL_DEV));
        
        try {
        	// If the bundle is absent, propertyFile stays null; readProperty then fails on every
        	// key and stores null, so each getter returns its default.
        	propertyFile = ResourceBundle.getBundle(BUNDLE);
        } catch (MissingResourceException exception) {
        	System.err.println("No UI log property file; defaulting properties.");
        }
        
        // Must follow the bundle lookup, since the constructor reads through propertyFile.
        instance = new LogProperties();
	}
	
    /**
     * Default Constructor.
     */
    private LogProperties() {
        loadDefaults();
    }
    
    /**
     * @return Unique instance of LogProperties.
     */
    public static LogProperties instance() {
    	return instance;
    }
    
    /**
     * Load loggings settings using default values
     */
    public void loadDefaults() {
        // Read property file and populate
        readProperty(FILENAME);
        readProperty(SEVERITYLEVEL);
        readProperty(UIISLOGGING);
        readProperty(DETAILLEVEL);
        readProperty(HANDLER);
        readProperty(MAXLENGTH);
        readProperty(MAXFILES);
    }
    
    /**
     * Read property from property file and store it in properties map
     * @param key 
     * @return String representing value of property
     */
    public String readProperty(String key) {
        String value = null;
        try {
            // Any failure, including a key absent from the bundle, lands in the catch, so the key
            // is still put in the map with a null value.
            value = propertyFile.getString(key);
            if(value != null) value = value.trim();
            properties.put(key,value);
        } catch (Exception exception) {
            properties.put(key,null);
        }
        return value;
    }
    
    /**
     * @return fileName property
     */
    public String getFileName() {
        String value = (String)properties.get(FILENAME);
        String fileName = "timsui.log";
         if(value == null || value.equals("")) {
         } else {
            fileName = value;
        }
        return fileName;
    }
    
    /**
     * @return severityLevel property
     */
    public long getSeverityLogType() {
        String value = (String)properties.get(SEVERITYLEVEL);
        // Empty, missing or unlisted values such as "7" give ERROR alone (0x4), which lacks the
        // ERROR_EXCEPTION bit that level "0" (0x204) includes.
        long severityLogType = ILogType.ERROR;
        if(value == null || value.equals("")) {
        } else {
            if(severityLevels.containsKey(value)) {
                severityLogType = ((Long)severityLevels.get(value)).longValue();
            }
        }
        return severityLogType;
    }
    
    /**
     * @return detailLevel property
     */
    public long getDetailLogType() {
        String value = (String)properties.get(DETAILLEVEL);
        // Unlisted values such as "5" fall back to user detail (0x40000).
        long detailLogType = ILogType.DETAIL_USER;
        if(value == null || value.equals("")) {
        } else {
            if(detailLevels.containsKey(value)) {
                detailLogType = ((Long)detailLevels.get(value)).longValue();
            }
        }
        return detailLogType;
    }
    
    /**
     * @return UI logging property
     */
    public boolean isLogging() {
        boolean logging = true;
        String value = (String)properties.get(UIISLOGGING);
        // Only the exact value "0" turns logging off; a missing key or any other value, such as
        // "false", leaves it on.
        if(value != null && value.equals("0")) {
            logging = false;
        }
        return logging;
    }
    
    /**
     * @return file handler property
     */
    public FileHandler getHandler() {
        // Each call builds a new handler. "0" gives a MultiFileHandler sized by the max length and
        // max files settings, and "1" gives a single FileHandler. Anything else gives a
        // MultiFileHandler with size 1000 and no file count set here.
        String value = (String)properties.get(HANDLER);
        if (value != null && value.equals("0")) {
            MultiFileHandler handler = new MultiFileHandler("uiLog", "UI Log");
            handler.setMaxFileSize(getMaxLength());
            handler.setMaxFiles(getMaxFiles());
            return handler;
        } else if (value != null && value.equals("1")) {
            FileHandler handler = new FileHandler("uiLog", "UI Log");
            return handler;
        } else {
            MultiFileHandler handler = new MultiFileHandler("uiLog", "UI Log");
            handler.setMaxFileSize(1000);
            return handler;
        }
    }
    
    /**
     * @return MAX_LENGTH property
     */
    public int getMaxLength() {
        String value = (String)properties.get(MAXLENGTH);
        int maxLength = 1000;
        if(value == null || value.equals("")) {
        } else {
            try {
                // A value that does not parse, such as "10k", keeps the default 1000 with no
                // report.
                maxLength = Integer.parseInt(value);
            } catch (Exception e) {
               
           }
        }
        return maxLength;
    }
    /**
     * @return MAX_FILES property
     */
    public int getMaxFiles() {
        String value = (String)properties.get(MAXFILES);
        int maxFiles = 3;
        if(value == null || value.equals("")) {
        } else {
            try {
                // Likewise, an unparsable file count keeps 3.
                maxFiles = Integer.parseInt(value);
            } catch (Exception e) {
               
           }
        }
        return maxFiles;
    }
}
