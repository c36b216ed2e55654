/*
 * Reads the settings file, expands each later argument into class names (a set's members or the
 * argument itself), creates every component before connecting, sorts them by level and installs
 * them one by one on a single connection. List.sort is stable, so components of equal level keep
 * their command-line order. Each install is committed when autocommit is off, and the connection
 * is closed even when an install throws.
 */
package com.syrerio.xtela.core.objectmodel.scripts;

import com.syrerio.xtela.core.security.ClientCrypto;

import java.io.FileInputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

/**
 * Installs database install components on the database that the cswadbconfig
 * settings name, in ascending level order:
 * <pre>InstallComponents settings.properties component-or-set...</pre>
 * The settings file is the installer's bundle handed to each component. A
 * component is a class name, taken under com.syrerio.cswa.objectmodel when it
 * is not found as given; a set is one of the names of SETS.
 */
public class InstallComponents
{
    private static final String BASE = "com.syrerio.cswa.objectmodel.";
    private static final String[] DB2 = {"db2.DWProductionDBIC", "db2.DWStageDBIC", "db2.triggersDBIC",
        "db2.popeventsDBIC", "general.insertdates.popDatesDBIC", "general.insertdates.popTimesDBIC",
        "general.createConfigDBIC"};
    private static final String[] ORACLE = {"oracle.DWProductionDBIC", "oracle.DWStageDBIC",
        "oracle.triggersDBIC", "oracle.popeventsDBIC", "general.insertdates.popDatesDBIC",
        "general.insertdates.popTimesDBIC", "general.createConfigDBIC"};
    private static final String[] DROP = {"general.delete.deleteProdTablesDBIC",
        "general.delete.dropProdTablesDBIC", "general.delete.dropStageTablesDBIC"};
    /**
     * Pairs laid out flat: each even entry holds one set name and the entry after it holds that
     * set's members, so "oracle" expands to the seven ORACLE classes.
     */
    private static final String[][] SETS = {{"db2"}, DB2, {"oracle"}, ORACLE, {"drop"}, DROP,
        {"drop-oracle"}, {"oracle.dropSequencesDBIC"}};

    public static void main(String[] args) throws Exception
    {
        // Without a settings file and at least one component, the program ends with exit status 2.
        if (args.length < 2) {
            System.out.println("usage: InstallComponents settings.properties component-or-set...");
            System.exit(2);
        }
        ResourceBundle settings;
        try (FileInputStream in = new FileInputStream(args[0])) {
            settings = new PropertyResourceBundle(in);
        }
        List comps = new ArrayList();
        for (int i = 1; i < args.length; i++) {
            String[] names = {args[i]};
            for (int s = 0; s < SETS.length; s += 2) {
                // An argument that matches no set name stays a single class name, and a name given
                // twice is installed twice.
                if (SETS[s][0].equals(args[i])) names = SETS[s + 1];
            }
            for (int n = 0; n < names.length; n++) comps.add(component(names[n]));
        }
        // The raw list needs the cast; lower levels run first.
        comps.sort(Comparator.comparingInt(c -> ((DBInstallComp) c).level));
        Connection conn = connect();
        try {
            for (int i = 0; i < comps.size(); i++) {
                DBInstallComp c = (DBInstallComp) comps.get(i);
                System.out.println(c.name + " (level " + c.level + ")");
                int rc = c.install(conn, settings);
                // Commits each component's work before the next one starts, so a later failure
                // leaves the earlier components in place.
                if (!conn.getAutoCommit()) conn.commit();
                System.out.println(c.name + " returned " + rc);
            }
        }
        finally {
            conn.close();
        }
    }

    /**
     * Tries the name as given, then under BASE, so "db2.DWStageDBIC" becomes
     * com.syrerio.cswa.objectmodel.db2.DWStageDBIC; a class that is not a DBInstallComp fails the
     * cast.
     */
    private static DBInstallComp component(String name) throws Exception
    {
        Class c;
        try {
            c = Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            c = Class.forName(BASE + name);
        }
        return (DBInstallComp) c.getDeclaredConstructor().newInstance();
    }

    /** Connects with cswadbconfig's dbdriver, dburl, dbuserid and dbpasswd, as DBConnection does. */
    static Connection connect() throws Exception
    {
        // Read from the class path, unlike the settings file, which is given by path.
        ResourceBundle db = ResourceBundle.getBundle("cswadbconfig");
        String passwd = db.getString("dbpasswd");
        // A password that starts with the marker character is stored encrypted, and the rest of it
        // is decrypted with ClientCrypto.
        if (passwd.startsWith("\u0015")) passwd = new ClientCrypto("whmb94").decrypt(passwd.substring(1));
        Class.forName(db.getString("dbdriver"));
        return DriverManager.getConnection(db.getString("dburl"), db.getString("dbuserid"), passwd);
    }
}
