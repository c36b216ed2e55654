/*
 * Opens one JDBC connection from the settings in the cswadbconfig resource bundle and forwards a
 * few Connection calls to it. The constructor reads the URL, user, password and driver. A password
 * starting with the sentinel character is decrypted. Any other password is used as read, and its
 * encrypted, marked form is written back into a writable cswadbconfig.properties found in a class
 * path directory. Any configuration, driver or connect failure is logged and leaves conn null,
 * which ConnectionPool.seize checks before wrapping the object. The other methods forward to conn,
 * logging and rethrowing any SQLException.
 */
package com.syrerio.cswa.connection;

import com.ibm.logging.IGate;
import com.ibm.logging.ILogger;
import com.ibm.logging.IRecordType;
import com.syrerio.cswa.controller.CSWAController;
import com.syrerio.cswa.util.trace.CSWATraceService;
import com.syrerio.loggingUtilities.LoggerFactory;
import com.syrerio.xtela.core.security.ClientCrypto;
import com.syrerio.xtela.core.util.TraceService;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

public class DBConnection implements ConnectionInterface, IRecordType {

    static {
        traceService = CSWATraceService.getTraceService("DBConnection");
        logger = LoggerFactory.getLogger("CSWA");
    }

    private static TraceService traceService;
    private static ILogger logger;
    Connection conn = null;
    private ResourceBundle dbconfig;
    private final static int sentinelChar = 21;

    /**
     * Scans the class path entries in order, looking only at those that are existing directories,
     * and returns the first writable file named filename directly inside one. For example, path
     * "a:b/" with "/" as separator checks "a/filename", then "b/filename". Returns null when the
     * class path is empty or nothing matches.
     */
    private static File poorSearchClassPath(String filename) {

        String path = System.getProperty("java.class.path");
        if ((path == null) || (path.length() == 0)) return null;

        StringTokenizer t = new StringTokenizer(path, File.pathSeparator);
        while (t.hasMoreTokens()) {
            String s = t.nextToken();
            File f = new File(s);
            if (f.exists() && f.isDirectory()) {

                File f2 = new File(f.getPath()+(s.endsWith(File.separator)?"":File.separator)+filename);
                if (f2.exists() && f2.isFile() && f2.canWrite()) return f2;
            }
        }
        return null;
    }

    /**
     * Rewrites propertyFile in place, replacing each line that starts with key (case-insensitive,
     * leading blanks ignored) with the line Properties.save produced for key. All other lines,
     * comments included, are copied unchanged and in order. Returns without doing anything when
     * key, its value, p or the file is missing.
     */
    private static void updateKey(String key, Properties p, File propertyFile) {

        if ((key == null) || (key.length() == 0) || (p == null) || (p.getProperty(key) == null) || (propertyFile == null)) return;

        // Create a stream for getting the properties from memory
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        // Saving through Properties gives the replacement line in the escaped form that
        // Properties.load reads back.
        p.save(byteStream,null);

        FileInputStream fis = null;
        PrintWriter writer = null;
        try {
            fis = new FileInputStream(propertyFile);

            byte[] b = null;
            if (fis != null) {
                // The whole file is held in memory, sized by its length, before the FileWriter
                // below truncates it, so the old lines are still available for copying.
                b = new byte[(int)propertyFile.length()];
                if (b != null) fis.read(b);
                fis.close();
                fis = null;
            }

            if (b != null) {

                String s2;

                // affirmatively read new value
                BufferedReader memReader = new BufferedReader(new StringReader(byteStream.toString()));
                String s = null;
                while (((s = memReader.readLine()) != null) && !s.trim().toLowerCase().startsWith(key.toLowerCase()));

                // replace old value with new value
                writer = new PrintWriter(new FileWriter(propertyFile),true);

                // Copy pass: each old line is written back unchanged unless it starts with key, in
                // which case the saved line s is written instead.
                BufferedReader fileReader = new BufferedReader(new StringReader(new String(b)));

                while ((s2 = fileReader.readLine()) != null) {

                    if (!s2.trim().toLowerCase().startsWith(key.toLowerCase())) writer.println(s2);
                    else writer.println(s);
                }
                fileReader.close();
                s2 = null;

                writer.close();
                writer = null;
            }

        } catch (java.io.IOException e) {

            // An IOException is swallowed once the streams are closed, so the constructor carries
            // on with the password it already has.
            try {if (fis != null) fis.close();} catch (java.io.IOException f) {}
            if (writer != null) writer.close();
        }
    }

    public DBConnection() {
        String dbToConnect = null;
        String dbuserid = null;
        String dbpasswd = null;
        String dbdriver = null;

        traceService.log(10, 1, "Entering DBConnection.DBConnection()");

        // load the ResourceBundle
        try {
            // If the bundle is missing, the constructor returns right away and conn stays null.
            dbconfig = ResourceBundle.getBundle("cswadbconfig");
        }
        catch (MissingResourceException e) {
            if (((IGate) logger).isLogging()) {
                logger.message(4L,this,"DBConnection()","DBCONFIG_MISSING","task id unknown");
            }
            return;
        }
        // retrieve resources
        try {
            dbToConnect = dbconfig.getString("dburl");
            dbuserid = dbconfig.getString("dbuserid");
            dbpasswd = dbconfig.getString("dbpasswd");
            ClientCrypto cc = new ClientCrypto("whmb94");
            try {
                // A marked password has the marker stripped and is then decrypted. An unmarked one
                // is used as read for this connection, and its marked, encrypted form is stored so
                // that later constructions take the decrypt branch.
                if (dbpasswd.startsWith(new String(new byte[] {sentinelChar}))) {
                    dbpasswd = cc.decrypt(dbpasswd.substring(1));
                }
                else {
                    // store the password encrypted, marked by the sentinel character
                    String s = new StringBuffer().append(new String(new byte[] {sentinelChar})).append(cc.encrypt(dbpasswd)).toString();
                    Properties p = new Properties();
                    // The file is loaded again through the class loader, apart from the cached
                    // bundle, so that every key can be saved along with the new value. If the
                    // resource is not found, nothing is written.
                    InputStream is = p.getClass().getResourceAsStream("/cswadbconfig.properties");
                    if (is != null) {
                        p.load(is);
                        is.close();
                        p.put("dbpasswd",s);
                        updateKey("dbpasswd",p,poorSearchClassPath("cswadbconfig.properties"));
                    }
                }
            }
            catch (IOException e) {
                // An IOException is rethrown as MissingResourceException so the outer handler logs
                // it and returns with conn null. The class name passed along comes from
                // dbConnectionClass, filled on first use.
                throw new MissingResourceException("could not access dbpasswd: "+e.getMessage(),
                                    (dbConnectionClass == null ?
                                    (dbConnectionClass = classForName("com.syrerio.cswa.connection.DBConnection")) :
                                    dbConnectionClass).toString(),"dbpasswd");
            }
            // The driver is read after the password step, so a failure there logs dbdriver as
            // null.
            dbdriver = dbconfig.getString("dbdriver");
        }
        catch (MissingResourceException e) {
            // Values not yet read print as null, e.g. a missing dbuserid gives "user: null
            // dbdriver: null".
            String configMsg = "[DBLoader] DBLoader: DBConfiguration not complete.\n"
                               + "db: "+dbToConnect+" user: "+dbuserid+" dbdriver: "+dbdriver;
            traceService.log(10,
                             1,
                             configMsg+"\n"+e.getMessage());
            if (((IGate) logger).isLogging()) {
                logger.message(4L,
                                 this,
                                 "DBConnection",
                                 "BAD_DBCONFIG_PASSWORD");
            }
            return;
        }
        // load the driver
        try {
            // Loading the driver class lets it register with DriverManager before getConnection is
            // called.
            Class.forName(dbdriver);
        }
        catch (Exception e) {
            if (((IGate) logger).isLogging()) {
                logger.message(4L,this,"DBConnection()","DBDRIVER_NOT_LOADED",e.getMessage(),dbdriver);
            }
            this.conn = null;
            return;
        }

        try {
            // DriverManager tries the registered drivers against dbToConnect. A null result or an
            // exception leaves conn null, and both cases are logged.
            this.conn = DriverManager.getConnection(dbToConnect, dbuserid, dbpasswd);
            if (this.conn != null) {
                traceService.log(10, 1, "Got SQLConnection");
            } else {
                traceService.log(10, 1, "Null SQLConnection returned from DriverManager");
                if (((IGate) logger).isLogging()) {
                    logger.message(4L,this,"DBConnection()","DBCONNECTION_FAILED_NOREASON");
                }
            }
        } catch (Exception e) {
			traceService.log(10,
			                 1,
							 "Can't get connection, exception\n"+e.getMessage());
            if (((IGate) logger).isLogging()) {
                logger.message(4L,this,"DBConnection()","DBCONNECTION_FAILED",e.getMessage());
            }
            this.conn = null;
            traceService.log(10, 1,
                                "Leaving DBConnection.DBConnection()");
        }

    }

    /**
     * All the forwarding methods need a non-null conn. The pool only hands out objects whose conn
     * was set.
     */
    public PreparedStatement prepareStatement(String sql) throws SQLException {

        try {
            PreparedStatement s = null;
            traceService.log(10, 1, "SQL Statement: "+sql);
            s = this.conn.prepareStatement(sql);
            return s;
        } catch (SQLException e) {
            traceService.log(10, 1,
                "Exception preparing statement: "+e.getMessage()+"\n"+CSWAController.getStackTrace(e));
            throw e;
        }
    }

    public void setAutoCommit(boolean autocommit) throws SQLException {
        try {
            this.conn.setAutoCommit(autocommit);
        } catch (SQLException e) {
            traceService.log(10, 1,
                "Exception setting autocommit to: "+autocommit+": "+e.getMessage()+"\n"+CSWAController.getStackTrace(e));
            throw e;
        }
    }

    public void commit() throws SQLException {
        try {
            this.conn.commit();
        } catch (SQLException e) {
            traceService.log(10, 1,
                "Exception calling commit: "+e.getMessage()+"\n"+CSWAController.getStackTrace(e));
            throw e;
        }
    }

    public Statement createStatement() throws SQLException {
        try {
            return this.conn.createStatement();
        } catch (SQLException e) {
            traceService.log(10, 1,
                "Exception calling createStatement: "+e.getMessage()+"\n"+CSWAController.getStackTrace(e));
            throw e;
        }
    }

    /**
     * Protected so that ConnectionPool.releaseAndClose, in the same package, can close the
     * underlying connection.
     */
    protected void close() throws SQLException {
        try {
            this.conn.close();
        } catch (SQLException e) {
            traceService.log(10, 1,
                "Exception calling close(): "+e.getMessage()+"\n"+CSWAController.getStackTrace(e));
            throw e;
        }
    }

    /**
     * Filled on first use by the IOException path in the constructor and reused after that.
     */
    static Class dbConnectionClass;
    /**
     * Turns a ClassNotFoundException into a NoClassDefFoundError, so callers need not declare the
     * checked exception.
     */
    static Class classForName(String classType) {
        try {
            return Class.forName(classType);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
