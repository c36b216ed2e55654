/*
 * Writes the cswadbconfig.properties file during install from values in a resource bundle. install
 * first calls initFromBundle, which copies the protocol, management server host and port, database
 * settings, base directory and package from the bundle into the instance fields. createDbConfig
 * then writes those fields as commented key = value lines. The database password is prefixed with
 * a single sentinel character and run through ClientCrypto, then written through
 * java.util.Properties so it carries the escapes that Properties.load expects. The Connection
 * argument plays no part.
 */
package com.syrerio.cswa.objectmodel.general;

import com.syrerio.xtela.core.objectmodel.scripts.DBInstallComp;
import com.syrerio.xtela.core.security.ClientCrypto;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * createConfigDBIC.java
 *
 * Description: Creates the CSWA configuration file: cswadbconfig.properties during
 * install.
 */
 
public class createConfigDBIC extends DBInstallComp
{
    /**
     * These fields are state shared between the two private methods: initFromBundle fills them and
     * createDbConfig reads them.
     */
    String fBasedir     = null; // base install directory
    String fPkg     = null;     // this package
    String fHost    = null;     // management server host
    /**
     * fPort and fServerURL start with defaults, but initFromBundle either overwrites both or
     * throws, so install never writes these initial values.
     */
    String fPort    = "2000";   // management server port
    String fServerURL = "mgmtserver.example";
    String fDefaultProtocol= "https";
    String fDBURL   = null;     // DB used by this host
    String fDBUser  = null;     // DB User
    /**
     * Holds the plain password from the bundle until createDbConfig replaces it with the
     * sentinel-prefixed encrypted form; calling createDbConfig again without rereading the bundle
     * would encrypt the already encrypted value.
     */
    String fDBPasswd= null;  // credential for user
    String fDBDriver= null;     // JDBC driver class
    String fDBInterp= null;     // db interpreter
    private static final String PROPERTIES_DIR = "properties";
    private static final String POLICYFILES_DIR = "policyfiles";
    private static final String DBCONFIG_NAME = "cswadbconfig.properties";
    /**
     * Written as the first character of the stored password value, ahead of the encrypted text.
     */
    private static final int sentinelChar = 21;


    public createConfigDBIC()
    {
        super.name = "createConfigDBIC";
        super.level = 90;
    }
    /**
     * Writes to BASEDIR/configuration/cswadbconfig.properties and falls back to the current
     * working directory if opening that path fails. An IOException on the fallback propagates to
     * install. Each setting is preceded by # comment lines.
     */
    private void createDbConfig() throws java.io.IOException
    {
      String fileSeparator = System.getProperty("file.separator");
      // For example, BASEDIR /opt/cswa on a system whose separator is / gives
      // /opt/cswa/configuration.
      String basePath = fBasedir + fileSeparator + "configuration";     
      String fName = null;
      FileWriter fWriter = null;
      PrintWriter out = null;
      try {
          
        File dbconfig = new File (basePath+ fileSeparator+DBCONFIG_NAME);
        out = new PrintWriter(new FileWriter(dbconfig));
      }
      catch (IOException ioe){
          System.out.println("File IO Exception writing to file: " + ioe.getMessage());
          System.out.println("Trying to write " + DBCONFIG_NAME + " file to the current working directory");
          // A relative File resolves against the process working directory.
          File dbconfig = new File(DBCONFIG_NAME);
          out = new PrintWriter(new FileWriter(dbconfig));
      }
      out.println("#");
      out.println("# Specify the name of the RDBMS to use.");
      out.println("# Valid values are: DB2, Oracle8");
      out.println("#");
      out.println("dbinterp = " + fDBInterp);
      out.println("#");
      out.println("# Specify the name of the JDBC driver to use.");
      out.println("#");
      out.println("dbdriver = " + fDBDriver);
      out.println("#");
      out.println("# Specify the URL that the JDBC driver uses to connect to a database.");
      out.println("#");
      out.println("dburl = " + fDBURL);
      out.println("#");
      out.println("# Specify a database user id.");
      out.println("#");
      out.println("dbuserid = " + fDBUser);
      out.println("#");
      out.println("# Specify a database password.");
      out.println("#");
      ClientCrypto encryptObject = new ClientCrypto("CRYPTO_KEY_PLACEHOLDER");
      // the sentinel character marks the stored password as encrypted
      fDBPasswd = new String(new byte[]{sentinelChar}) + encryptObject.encrypt(fDBPasswd);
      // Properties.save with a null comment writes a # date line and then dbpasswd=value, escaping
      // characters such as =, :, # and control characters like the sentinel as backslash-u hex
      // escapes.
      java.util.Properties ppt = new java.util.Properties();
      java.io.ByteArrayOutputStream bs0 = new java.io.ByteArrayOutputStream();
      String str = "dbpasswd";
      ppt.put(str, fDBPasswd);
      ppt.save(bs0, null);
      str = "dbpasswd" + " = "+ fDBPasswd;
      // pick the escaped password line out of the Properties output
      java.io.BufferedReader rd = new java.io.BufferedReader(new java.io.StringReader(bs0.toString()));
      // The loop skips the date comment line and stops at the first line whose trimmed,
      // lower-cased text begins with dbpasswd, so str holds that escaped line when the loop ends.
      while ((str = rd.readLine())!= null) {
        if (str.trim().toLowerCase().startsWith("dbpasswd"))
        break;
      }
      out.println( str );
      out.println("#");
      out.println("# Specify the URL Proxies will use to contact the management server.");
      out.println("#");
      // fServerURL was built by initFromBundle from the protocol, host and port.
      out.println("dbmgmtsrvurl = " + fServerURL);
      out.println("#");
      out.println("# Flag to turn on parse tracing.");
      out.println("#");
      // parsetrace is always written as false.
      out.println("parsetrace = false");
      out.close();
    }

    /**
     * Reads ten keys in order. The first missing key ends the read with a RuntimeException,
     * leaving earlier fields already assigned and later ones unchanged.
     */
    private void initFromBundle(ResourceBundle bundle)
    {
        try
        {
            fDefaultProtocol = bundle.getString("PROTOCOL");
            fHost =bundle.getString("LOC_MSHOST");
            fPort    =
                bundle.getString("LOC_MSPORT");
            
            fServerURL = fDefaultProtocol + "://"+fHost + ":" + fPort +
                "/";

            fDBInterp =
        bundle.getString("DBINTERP");

            fDBDriver =
        bundle.getString("DBDRIVER");

            fDBURL =
        bundle.getString("DBURL");

            fDBUser =
        bundle.getString("DBUSER");

            fDBPasswd = 
                bundle.getString("DBPASSWD");
            fBasedir =
                bundle.getString("BASEDIR");
            fPkg =
                bundle.getString("PKG");
              
       }
       catch (MissingResourceException mrEx)
       {
            System.out.println(mrEx);
            mrEx.printStackTrace();
        throw new RuntimeException("Expected init parameter not found in bundle");
       }
    }

    /**
     * conn is not used. An IOException from writing is printed and rethrown as RuntimeException; a
     * missing bundle key escapes as RuntimeException. Returns 1 on success.
     */
    public int install(Connection conn, ResourceBundle bundle)
    throws SQLException
    {
        // initFromBundle must run first, because createDbConfig reads every field it sets; a
        // missing key stops install here before any file is opened.
        initFromBundle( bundle);
        try
        {
            createDbConfig();
        }
        catch (IOException ioEx)
        {
            ioEx.printStackTrace();
            // The IOException is kept as the cause so callers see the original failure.
            throw new RuntimeException("Unable to write " + DBCONFIG_NAME, ioEx);
        }
        return 1;
    }
}
