package com.syrerio.cswa.controller;

import com.syrerio.cswa.util.logfiles.ServletUtil;
import com.syrerio.xtela.core.util.FileDesc;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.Vector;

/**
 * This class is responsible for retreiving application log files from the server
 * and providing configuration data for the client retreival process.
 * <P>
 * The address of the Management Server is read from endpoint.properties.
 * <P>
 * Application modules wishing to make use of this file should use the requestLogFiles
 * method.
 */
public class LogFileController {

    /** mgmtsvrURL read from endpoint.properties */
    public static String mgmtsvrURL = "";

    /*
     * try to load mgmtsvrURL from local bundle endpoint.properties
     * if MissingResourceException is caught, then printStackTrace.
     */
    static {
        try {
            ResourceBundle prop = ResourceBundle.getBundle("endpoint");
            mgmtsvrURL = prop.getString("java.naming.provider.url");
        } catch (MissingResourceException e) {
            e.printStackTrace();
        }
    }

    private static Hashtable oldFilenames = new Hashtable();
    private static long filenameTimeout = 1296000000;

    private final static String logFileServlet = "com.syrerio.xtela.core.appsupport.LogFileQueryServlet";
    private final static String GMT = "GMT";
    private final static String defaultExtension = "arc";
    private final static String badExtension = "log";
    /** The application acronym entry in the servlet request properties */
    public final static String appParam = "appAcronymn";
    /** The file path to the log files */
    public final static String pathParam = "prefix";
    /** The command issued to the servlet */
    public final static String commandParam = "command";
    /** The file extension for filetered queries */
    public final static String extensionParam = "extension";
    /** read files command */
    public final static String readFiles = "readFiles";

    /*
     * URL of the log file servlet on the Management Server
     */
    private final static String myURL = mgmtsvrURL + logFileServlet;

    //-- trace and error messages --------------------------------

    private final static String className      = "LogFileController: ";
    private final static String requestLogFiles = "requestLogFiles(): ";
    private final static String deleteLogFiles = "deleteLogFiles(): ";
    private final static String e_closingFile = "error closing file stream";
    private final static String e_retreiveFailed = "AN ERROR OCCURRED RETRIEVING FILES FROM THE SERVER";
    private final static String e_deleteFailed = "AN ERROR OCCURRED DELETING FILES ON THE SERVER";
    private final static String e_classNotFound = "failed on ClassNotFoundException";
    private final static String e_io = "failed on IOException";


//--------------------------------------------------------------------
    /**
     * same as requestLogFiles, but this method defaults the extension to use on the
     * arc file.
     * @param appAcronymn the application acronym of the files
     * @return a Vector of file descriptors returned by the server
     * @see requestLogFiles(String appAcronymn, String extension)
     */
    public static Vector requestLogFiles(String appAcronymn) {
        return LogFileController.requestLogFiles(appAcronymn, defaultExtension);
    }

    /**
     * This method allows applications to gain access to their log files.
     * Given the application acronymn and extension of the files the application
     * desires, this method will retrieve a Vector of FileDesc objects
     * from the log file servlet on the Management Server.
     * <P>
     * @param appAcronymn the application acronym of the files
     * @param extension a String containing the file extension
     * @return a Vector of file descriptors returned by the server
     */
    public static Vector requestLogFiles (String appAcronymn, String extension) {
        Vector           fileList = new Vector();  // file descriptor vector
        Properties       props;                // properties for the querry
        InputStream  fis     = null;               // will read log files
        ObjectInputStream ois = null;           // translates the response

        // don't search for "log" files
        if (extension.equalsIgnoreCase(badExtension)) {
            return fileList;
        }

        // set up request properties
        props = new Properties();
        props.put(commandParam, readFiles);
        props.put(extensionParam, extension);
        props.put(appParam, appAcronymn);

        try {
            // get input stream
            fis = ServletUtil.getInputStream(mgmtsvrURL + logFileServlet, props);
            ois = newFileListInputStream(fis);

            // read from the connection
            fileList = (Vector)ois.readObject();

        } catch (IOException e) { // exceptions
            e.printStackTrace();
            System.out.println(className + e_io);
            System.out.println(className+e.getMessage());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            System.out.println(className + e_classNotFound);
        } finally { // gracefully exit

            try {
                if (ois != null && fis != null) {
                    ois.close();
                    fis.close();
                } else {
                    if (fis != null) {
                        fis.close();
                    }
                    System.out.println(className + requestLogFiles + e_retreiveFailed);
                }

            } catch (IOException e) {
                // out of options
            }
        }
        return fileList;
    }

    /**
     * Sends the given files, together with the previously reported old files,
     * to the server for deletion.
     * <B>WARNING</B> this method, when called will remove the specified files from the
     * server.  THIS IS A PERMANTE REMOVAL OF FILES.
     * <P>
     * The files reported back by the server are remembered as old files.
     * @param fileNames the files to delete
     */
    public static void deleteLogFiles(Vector fileNames) {
        Calendar curtime = Calendar.getInstance(TimeZone.getTimeZone(GMT));
        Long now = new Long(curtime.getTime().getTime());
        InputStream s = null;
        Vector receive = new Vector();
        Vector request = (Vector)fileNames.clone();
        Enumeration oldNames = new Vector(oldFilenames.keySet()).elements();
        while (oldNames.hasMoreElements()) {
            String oldName = (String)oldNames.nextElement();
            Long stamp = (Long)oldFilenames.get(oldName);
            if (stamp != null && now.longValue() - stamp.longValue() > filenameTimeout) {
                oldFilenames.remove(oldName);
                continue;
            }
            FileDesc fd = new FileDesc(null, 0, 0);
            fd.setFileName(oldName);
            request.addElement(fd);
        }

        try {
            // get input stream
            s = ServletUtil.sendPostMessage(mgmtsvrURL + logFileServlet, request);
            ObjectInputStream ois = newFileListInputStream(s);

            // get the list of deleted files
            receive = (Vector)ois.readObject();
            for (int j=0; j<receive.size(); j++) {
                FileDesc desc = (FileDesc)receive.elementAt(j);
                if (!oldFilenames.containsKey(desc.getFileName())) {
                    oldFilenames.put(desc.getFileName(), now);
                }
            }
        } catch (IOException e) { // exceptions
            e.printStackTrace();
            System.out.println(className + deleteLogFiles + e_io);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            System.out.println(className + deleteLogFiles + e_classNotFound);
        } finally { // gracefully exit

            try {
                if (s == null) {
                    System.out.println(className + deleteLogFiles + e_deleteFailed);
                } else {
                    s.close();
                }
            } catch (IOException e) {
                // out of options
            }
        }

    } // end deleteLogFiles

    /**
     * Opens an object stream on a servlet response that only resolves the
     * classes making up a Vector of file descriptors.
     */
    private static ObjectInputStream newFileListInputStream(InputStream in) throws IOException {
        return new ObjectInputStream(in) {
            protected Class resolveClass(ObjectStreamClass desc)
                    throws IOException, ClassNotFoundException {
                if (!isFileListClass(desc.getName())) {
                    throw new InvalidClassException(desc.getName(), "unexpected class in file list");
                }
                return super.resolveClass(desc);
            }
        };
    }

    private static boolean isFileListClass(String name) {
        boolean array = false;
        while (name.startsWith("[")) {
            name = name.substring(1);
            array = true;
        }
        if (array) {
            if (name.length() == 1) return true;
            if (name.startsWith("L") && name.endsWith(";")) {
                name = name.substring(1, name.length() - 1);
            }
        }
        return name.startsWith("java.lang.")
            || name.equals("java.util.Vector")
            || name.equals("java.sql.Timestamp") || name.equals("java.util.Date")
            || name.equals(FileDesc.class.getName());
    }

}
