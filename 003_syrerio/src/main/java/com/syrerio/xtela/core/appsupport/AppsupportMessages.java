/*
 * Holds English labels for real-time graph and performance views in a ListResourceBundle whose
 * keys are three-digit strings rather than words. Callers pass the named constants, so a key can
 * be renumbered by changing only its constant.
 */
package com.syrerio.xtela.core.appsupport;

import java.util.ListResourceBundle;

public class AppsupportMessages extends ListResourceBundle {

/**
 * Fully qualified name matching this class, suitable as the baseName argument to
 * ResourceBundle.getBundle.
 */
public static final String APPSUPPORTMESSAGES = "com.syrerio.xtela.core.appsupport.AppsupportMessages";

public static final String APPSUPPORT_QOSMRTGRAPH = "001";
public static final String APPSUPPORT_QOSPERFORMANCE = "002";
public static final String APPSUPPORT_STIRTGRAPH = "003";
public static final String APPSUPPORT_STIPERFORMANCE = "004";

public static final String APPSUPPORT_RTGRAPH_TIME = "005";
public static final String APPSUPPORT_RTGRAPH_MILLISECS = "006";

public static final String APPSUPPORT_RTGRAPH_USEREXPTIME = "007";
public static final String APPSUPPORT_RTGRAPH_BACKENDSERV = "008";
public static final String APPSUPPORT_RTGRAPH_PAGEDISPTIME = "009";

/**
 * Key 999 maps to an empty string, so looking it up returns text of length zero instead of
 * throwing MissingResourceException.
 */
public static final String APPSUPPORT_RESERVED = "999";

       private static final Object[][] contents = {

        {APPSUPPORT_QOSMRTGRAPH, "QoSM Real-Time Graph"},
        {APPSUPPORT_QOSPERFORMANCE, "Quality of Service Performance"},
        {APPSUPPORT_STIRTGRAPH, "STI Real-Time Graph"},
        {APPSUPPORT_STIPERFORMANCE, "Synthetic Transaction Investigator Performance"},

        {APPSUPPORT_RTGRAPH_TIME, "Time (GMT)"},
        {APPSUPPORT_RTGRAPH_MILLISECS, "Milliseconds"},

        {APPSUPPORT_RTGRAPH_USEREXPTIME, "User Experience Time"},
        {APPSUPPORT_RTGRAPH_BACKENDSERV, "Back-end Services"},
        {APPSUPPORT_RTGRAPH_PAGEDISPTIME, "Page Display Time"},

        {APPSUPPORT_RESERVED, ""},
        };

        public Object[][] getContents() {
                return contents;
        }

}
