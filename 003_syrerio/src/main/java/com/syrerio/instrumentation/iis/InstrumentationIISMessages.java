/*
 * Supplies the IIS instrumentation messages as a ListResourceBundle. Key constants name the rows
 * of a static table that getContents returns to the standard ResourceBundle lookup, and every text
 * starts with its key's id. Callers fill placeholders such as the failing detail in {0}, or the
 * property and class names in {0} and {1}. Most error rows each name one getter method whose
 * failure they report.
 */
package com.syrerio.instrumentation.iis;

import java.util.ListResourceBundle;

/**
 * This class contains the hard-coded strings used in the
 * InstrumentationIIS package.
 */
public class InstrumentationIISMessages extends ListResourceBundle {


    /**
     * Private text with no row in contents_, so it is never returned by a lookup.
     */
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Acme Systems "
            + "(Place your product number here)> (C) Copyright Acme Systems "
            + "(Place dates here). All Rights Reserved US Government Users "
            + "Restricted Rights - Use, duplication, or disclosure "
            + "restricted by GSA ADP Schedule Contract with Acme Systems.";

    /**
     * Fully qualified name of this class, fit as the base name for ResourceBundle.getBundle.
     */
    public static final String CLASS_NAME =
        "com.syrerio.instrumentation.iis.InstrumentationIISMessages";

    //
    // Message keys.
    //
    public static final String BWCii0001I = "BWCii0001I";
    /**
     * Key values equal their constant names and lookups match the string exactly, so a key with no
     * row makes ResourceBundle.getString throw MissingResourceException.
     */
    public static final String BWCii0002I = "BWCii0002I";
    /**
     * 0001E and 0033E concern opening and closing the WMI connection, while 0002E, 0006E and 0008E
     * report a website name that has not been supplied.
     */
    public static final String BWCii0001E = "BWCii0001E";
    public static final String BWCii0002E = "BWCii0002E";
    public static final String BWCii0003E = "BWCii0003E";
    public static final String BWCii0004E = "BWCii0004E";
    public static final String BWCii0005E = "BWCii0005E";
    /**
     * 0007E and 0009E through 0032E hold no placeholder, so under MessageFormat they read the same
     * whatever arguments are passed.
     */
    public static final String BWCii0006E = "BWCii0006E";
    public static final String BWCii0007E = "BWCii0007E";
    public static final String BWCii0008E = "BWCii0008E";
    public static final String BWCii0009E = "BWCii0009E";
    public static final String BWCii0010E = "BWCii0010E";
    public static final String BWCii0011E = "BWCii0011E";
    public static final String BWCii0012E = "BWCii0012E";
    public static final String BWCii0013E = "BWCii0013E";
    public static final String BWCii0014E = "BWCii0014E";
    public static final String BWCii0015E = "BWCii0015E";
    public static final String BWCii0016E = "BWCii0016E";
    public static final String BWCii0017E = "BWCii0017E";
    public static final String BWCii0018E = "BWCii0018E";
    public static final String BWCii0019E = "BWCii0019E";
    public static final String BWCii0020E = "BWCii0020E";
    public static final String BWCii0021E = "BWCii0021E";
    public static final String BWCii0022E = "BWCii0022E";
    public static final String BWCii0023E = "BWCii0023E";
    public static final String BWCii0024E = "BWCii0024E";
    public static final String BWCii0025E = "BWCii0025E";
    public static final String BWCii0026E = "BWCii0026E";
    public static final String BWCii0027E = "BWCii0027E";
    public static final String BWCii0028E = "BWCii0028E";
    public static final String BWCii0029E = "BWCii0029E";
    public static final String BWCii0030E = "BWCii0030E";
    public static final String BWCii0031E = "BWCii0031E";
    public static final String BWCii0032E = "BWCii0032E";
    public static final String BWCii0033E = "BWCii0033E";
    /**
     * The only warning key; its text takes two arguments, a property name and then a class name.
     */
    public static final String BWCii0001W = "BWCii0001W";

    /**
     * Returns the one static table on every call, and the bundle loads its rows into a lookup map
     * when first used.
     */
    public Object[][] getContents() {

        return contents_;
    }

    /**
     * Each of the 36 keys has exactly one row, and the trailing comma after the last row is legal
     * Java that adds no empty entry. Under java.text.MessageFormat a doubled quote prints as one
     * quote, so BWCii0003E with argument x reads Initialization failed: ' x'.
     */
    private static final Object[][] contents_ = {
        { BWCii0001I, "BWCii0001I MBean instantiated" },
        { BWCii0002I, "BWCii0002I {0} has been successfully set to {1}" },
        { BWCii0001E, "BWCii0001E Connection to WMI failed." },
        { BWCii0002E, "BWCii0002E Website name must be set before " +
	              "initializing." },
	{ BWCii0003E, "BWCii0003E Initialization failed: '' {0}''." },
	{ BWCii0004E, "BWCii0004E Webserver start failed: '' {0}''." },
	{ BWCii0005E, "BWCii0005E Webserver stop failed: '' {0}''." },
	{ BWCii0006E, "BWCii0006E Website name has not been specified." },
	{ BWCii0007E,"BWCii0007E Method getRequestsDisconnectedASP failed." },
	{ BWCii0008E, "BWCii0008E The setWebSiteName() method or " +
	              "corresponding constructor has not been used." },
	{ BWCii0009E,"BWCii0009E Method getRequestsPerSec failed." },
	{ BWCii0010E,"BWCii0010E Method getPercentageCacheHits failed." },
	{ BWCii0011E,"BWCii0011E Method getBytesSentPerSec failed." },
	{ BWCii0012E,"BWCii0012E Method getBytesReceivedPerSec failed." },
	{ BWCii0013E,"BWCii0013E Method getCurrentAnonymousConnections " +
	             "failed." },
	{ BWCii0014E,"BWCii0014E Method getErrorsPerSecASP failed." },
	{ BWCii0015E,"BWCii0015E Method getMemoryAllocatedASP failed." },
	{ BWCii0016E,"BWCii0016E Method getRequestExecutionTimeASP failed." },
	{ BWCii0017E,"BWCii0017E Method getRequestWaitTimeASP failed." },
	{ BWCii0018E,"BWCii0018E Method getRequestsExecutingASP failed." },
	{ BWCii0019E,"BWCii0019E Method getRequestsFailedASP failed." },
	{ BWCii0020E,"BWCii0020E Method getRequestsNotAuthorizedASP failed."},
	{ BWCii0021E,"BWCii0021E Method getRequestsNotFoundASP failed." },
	{ BWCii0022E,"BWCii0022E Method getRequestsQueuedASP failed." },
	{ BWCii0023E,"BWCii0023E Method getRequestsSucceededASP failed." },
	{ BWCii0024E,"BWCii0024E Method getRequestsTimedOutASP failed." },
	{ BWCii0025E,"BWCii0025E Method getTotalRequestsASP failed." },
	{ BWCii0026E,"BWCii0026E Method getCurrentSessionsASP failed." },
	{ BWCii0027E,"BWCii0027E Method getTotalTransactionsASP failed." },
	{ BWCii0028E,"BWCii0028E Method getErrorsSecASP failed." },
	{ BWCii0029E,"BWCii0029E Method getTransactionsCommitedASP failed."},
	{ BWCii0030E,"BWCii0030E Method getTransactionsPendingASP failed."},
	{ BWCii0031E,"BWCii0031E Method getTransactionsPerSecASP failed." },
	{ BWCii0032E,"BWCii0032E Method getTransactionsAbortedASP failed." },
	{ BWCii0033E,"BWCii0033E Unable to close the connection to WMI." },
        { BWCii0001W, "BWCii0001W The WMI property named '' {0} '' in " +
		       "class '' {1} '' is not available on this " +
		       "platform version." },
    };
}
