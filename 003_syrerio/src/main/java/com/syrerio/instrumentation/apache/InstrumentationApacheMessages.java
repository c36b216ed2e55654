/*
 * Holds the Apache instrumentation messages as a ListResourceBundle whose rows map each key
 * constant to a text that starts with the same id. The standard ResourceBundle lookup calls
 * getContents to load the table. Callers then fetch a text by key and fill any {0} or {1} slots,
 * for example with a file name, a URL or a setting value.
 */
package com.syrerio.instrumentation.apache;

import java.util.ListResourceBundle;

/**
 * This class contains the hard-coded strings used in the
 * InstrumentationApache package.
 */
public class InstrumentationApacheMessages extends ListResourceBundle {


    /**
     * Private and absent from contents_, so a bundle lookup never returns this text.
     */
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Acme Systems "
            + "(Place your product number here)> (C) Copyright Acme Systems "
            + "(Place dates here). All Rights Reserved US Government Users "
            + "Restricted Rights - Use, duplication, or disclosure "
            + "restricted by GSA ADP Schedule Contract with Acme Systems.";

    /**
     * Fully qualified name of this class, usable as the base name when loading the bundle with
     * ResourceBundle.getBundle.
     */
    public static final String CLASS_NAME =
        "com.syrerio.instrumentation.apache.InstrumentationApacheMessages";

    //
    // Message keys.
    //
    public static final String BWCia0001I = "BWCia0001I";
    /**
     * Each key's value equals its constant name, and a lookup must match it exactly; a key with no
     * row makes ResourceBundle.getString throw MissingResourceException.
     */
    public static final String BWCia0002I = "BWCia0002I";
    public static final String BWCia0001E = "BWCia0001E";
    /**
     * Declaration order here and in contents_ departs from the numbering, with 0003E before 0002E;
     * lookups go by key, so position has no effect.
     */
    public static final String BWCia0003E = "BWCia0003E";
    public static final String BWCia0002E = "BWCia0002E";
    public static final String BWCia0004E = "BWCia0004E";
    public static final String BWCia0005E = "BWCia0005E";
    public static final String BWCia0006E = "BWCia0006E";
    public static final String BWCia0007E = "BWCia0007E";
    public static final String BWCia0008E = "BWCia0008E";
    public static final String BWCia0009E = "BWCia0009E";
    public static final String BWCia0010E = "BWCia0010E";
    public static final String BWCia0011E = "BWCia0011E";
    public static final String BWCia0012E = "BWCia0012E";
    public static final String BWCia0013E = "BWCia0013E";
    public static final String BWCia0014E = "BWCia0014E";
    public static final String BWCia0015E = "BWCia0015E";
    public static final String BWCia0016E = "BWCia0016E";
    public static final String BWCia0017E = "BWCia0017E";
    public static final String BWCia0018E = "BWCia0018E";
    public static final String BWCia0019E = "BWCia0019E";
    public static final String BWCia0020E = "BWCia0020E";
    public static final String BWCia0021E = "BWCia0021E";
    public static final String BWCia0022E = "BWCia0022E";

    /**
     * Returns the same static array on every call, and ResourceBundle reads it to build its key
     * map when the bundle is first used.
     */
    public Object[][] getContents() {

        return contents_;
    }

    /**
     * Each of the 24 keys has exactly one row. BWCia0002I takes two arguments: with
     * java.text.MessageFormat, arguments Port and 8080 give BWCia0002I Port has been successfully
     * set to 8080. BWCia0009E and 0018E through 0021E take one argument each, a URL, a key or a
     * file name.
     */
    private static final Object[][] contents_ = {
        { BWCia0001I, "BWCia0001I MBean instantiated" },
        { BWCia0002I, "BWCia0002I {0} has been successfully set to {1}" },
        { BWCia0001E,"BWCia0001E Path to configuration file and web site name" +
                     " must be set before initializing."},
        { BWCia0003E,"BWCia0003E Web site name has not been specified." },
        { BWCia0002E,"BWCia0002E Initialization failed due to an IOException."},
        { BWCia0004E,"BWCia0004E web server start failed." },
        { BWCia0005E,"BWCia0005E web server stop failed." },
        { BWCia0006E,"BWCia0006E Path to configuration file has not been " +
                     "specified." },
         { BWCia0007E,"BWCia0007E The setWebSite() method or corresponding " +
                     "constructor has not been used." },
        { BWCia0008E,"BWCia0008E The server-status URL parser has not been " +
                     "instantiated." },
        { BWCia0009E,"BWCia0009E Problem reading from the server-status " +
                     "URL: {0}." },
        { BWCia0010E,"BWCia0010E Failed connection to the server-status page." },
        { BWCia0011E,"BWCia0011E the server-status page has not been " +
                     "correctly read." },
        { BWCia0012E,"BWCia0012E The Total Accesses attribute has not been " +
                     "read." },
        { BWCia0013E,"BWCia0013E the Total kBytes attribute has not been " +
                     "read." },
        { BWCia0014E,"BWCia0014E The Web site name parameter must contain a " +
                     "port." },
        { BWCia0015E,"BWCia0015E Initialization failed due to a malformed " +
                     "URL." },
        { BWCia0016E,"BWCia0016E The command to start the administrative " +
                     "server has failed." },
        { BWCia0017E,"BWCia0017E The command to stop the administrative " +
                     "server has failed." },
        { BWCia0018E,"BWCia0018E The following key has not been found: {0}" },
        { BWCia0019E,"BWCia0019E The specified file {0} is not found." },
        { BWCia0020E,"BWCia0020E An I/O error occurred reading text from {0} " +
                     "file." },
        { BWCia0021E,"BWCia0021E An I/O error occurred closing {0} file." },
        { BWCia0022E,"BWCia0022E One of the arguments of the constructor has " +
                     "not been specified." }
    };
}
