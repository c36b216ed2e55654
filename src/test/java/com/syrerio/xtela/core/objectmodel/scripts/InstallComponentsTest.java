/*
 * Installs the data warehouse by calling InstallComponents.main with a settings file written into
 * a temporary folder, then checks the result through InstallComponents.connect, which the count
 * helper and the @After cleanup also use. The DB2 tests share one database, so every object is
 * dropped after each test and the next test starts empty. The Oracle tests run main in a separate
 * URLClassLoader whose first class-path entry is a folder holding its own cswadbconfig.properties,
 * and they check the file database directly through DriverManager. The patch tests install a
 * warehouse, reshape it into an older or half-patched form, run DatabasePatch, and check the
 * version row, the kept rows and how a second run behaves.
 */
package com.syrerio.xtela.core.objectmodel.scripts;

import static org.junit.Assert.*;

import com.syrerio.cswa.objectmodel.twsm17fixpack1.DatabasePatch;
import com.syrerio.xtela.core.patch.PatchException;
import com.syrerio.xtela.core.security.ClientCrypto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Builds and drops the data warehouse on the tests' H2 database (src/test/resources/cswadbconfig). */
public class InstallComponentsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Writes the installer's settings with BASEDIR in the temporary folder. */
    static String settings(File base) throws Exception {
        return settings(base, "DB2", "h2stub.DB2Driver", "jdbc:db2h2:mem:dw");
    }

    static String settings(File base, String interp, String driver, String url) throws Exception {
        // The installer writes configuration/cswadbconfig.properties under BASEDIR, which the
        // tests read back, so the folder has to exist first.
        new File(base, "configuration").mkdirs();
        File f = new File(base, "settings.properties");
        FileWriter w = new FileWriter(f);
        // BASEDIR uses forward slashes because java.util.Properties treats a backslash as an
        // escape and would corrupt a Windows path.
        w.write("PROTOCOL=https\nLOC_MSHOST=127.0.0.1\nLOC_MSPORT=2000\nDBINTERP=" + interp + "\n"
                + "DBDRIVER=" + driver + "\nDBURL=" + url + "\nDBUSER=cswa\nDBPASSWD=secret\n"
                + "BASEDIR=" + base.getPath().replace('\\', '/') + "\nPKG=cswa\n");
        // The writer is closed before the path is returned so that the content is flushed before
        // main reads the file.
        w.close();
        return f.getPath();
    }

    /**
     * Expects a one-row result and returns its first column as a long, which also lets it read a
     * single URLHASH value; on an empty result getLong throws SQLException, and the connection is
     * closed in every case.
     */
    static long count(String sql) throws Exception {
        Connection c = InstallComponents.connect();
        try {
            ResultSet rs = c.createStatement().executeQuery(sql);
            rs.next();
            return rs.getLong(1);
        } finally {
            c.close();
        }
    }

    @After
    public void empty() throws Exception {
        Connection c = InstallComponents.connect();
        // DROP ALL OBJECTS is H2's way of removing every table, sequence, trigger and view,
        // leaving the shared database empty for the next test.
        c.createStatement().execute("DROP ALL OBJECTS");
        c.close();
    }

    @Test
    public void theDb2SetBuildsTheWarehouseAndDropRemovesIt() throws Exception {
        String settings = settings(tmp.getRoot());
        InstallComponents.main(new String[] {settings, "db2"});

        assertEquals(5475, count("SELECT COUNT(*) FROM TDDATE"));
        assertEquals(1, count("SELECT COUNT(*) FROM TDDATE WHERE DATESEQ = 0 AND QUARTERNAME = 'QTR1'"));
        assertEquals(86400, count("SELECT COUNT(*) FROM TDTIME"));
        assertEquals(174, count("SELECT COUNT(*) FROM TDEVENT"));
        assertEquals(1, count("SELECT COUNT(*) FROM TWSAVERSION WHERE VERSION = '1.7' AND STATE = 'RDY'"));
        // Sixteen tables whose names start with TS, plus the version table.
        assertEquals(16 + 1, count("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_NAME LIKE 'TS%' OR TABLE_NAME = 'TWSAVERSION'"));

        // the key triggers replace the key the loaders give
        Connection c = InstallComponents.connect();
        Statement s = c.createStatement();
        s.executeUpdate("INSERT INTO FILESPROCESSED VALUES (1, 'a.log', 10, CURRENT TIMESTAMP, CURRENT TIMESTAMP)");
        s.executeUpdate("INSERT INTO FILESPROCESSED VALUES (1, 'b.log', 10, CURRENT TIMESTAMP, CURRENT TIMESTAMP)");
        c.close();
        assertEquals(2, count("SELECT COUNT(DISTINCT FILESEQ) FROM FILESPROCESSED"));

        Properties written = new Properties();
        FileInputStream in = new FileInputStream(new File(tmp.getRoot(), "configuration/cswadbconfig.properties"));
        written.load(in);
        in.close();
        assertEquals("jdbc:db2h2:mem:dw", written.getProperty("dburl"));
        assertEquals("https://127.0.0.1:2000/", written.getProperty("dbmgmtsrvurl"));
        String pw = written.getProperty("dbpasswd");
        // The stored password has a one-character marker, and the text after it decrypts back to
        // the settings' DBPASSWD.
        assertEquals('\u0015', pw.charAt(0));
        assertEquals("secret", new ClientCrypto("CRYPTO_KEY_PLACEHOLDER").decrypt(pw.substring(1)));

        InstallComponents.main(new String[] {settings, "drop"});
        // After drop, no table is left in the PUBLIC schema.
        assertEquals(0, count("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = 'PUBLIC'"));
    }

    /**
     * The Oracle components on the Oracle stand-in: InstallComponents runs in a class loader that
     * finds, first on its class path, a cswadbconfig naming a file database behind h2stub.OracleDriver.
     */
    @Test
    public void theOracleSetBuildsTheWarehouseOnTheOracleStandInAndDropOracleRemovesIt() throws Exception {
        // A file database under the temporary folder lets the test's own connection reach the data
        // written from the other class loader; MODE=Oracle selects H2's Oracle compatibility mode,
        // and NON_KEYWORDS lets YEAR and MONTH be used as identifiers.
        String url = "jdbc:oracleh2:" + new File(tmp.getRoot(), "ora").getPath().replace('\\', '/')
            + ";MODE=Oracle;NON_KEYWORDS=YEAR,MONTH";
        File conf = tmp.newFolder("oracle");
        FileWriter w = new FileWriter(new File(conf, "cswadbconfig.properties"));
        // The empty dbpasswd matches the empty password used with DriverManager.getConnection
        // below.
        w.write("dbinterp = Oracle8\ndbdriver = h2stub.OracleDriver\ndburl = " + url + "\ndbuserid = cswa\ndbpasswd =\n");
        w.close();
        String settings = settings(tmp.getRoot(), "Oracle8", "h2stub.OracleDriver", url);
        List<URL> path = new ArrayList<URL>();
        path.add(conf.toURI().toURL());
        // The test class path comes after conf, so conf's cswadbconfig.properties is found first.
        for (String p : System.getProperty("java.class.path").split(File.pathSeparator)) path.add(new File(p).toURI().toURL());
        // The platform class loader is the parent so that application classes load again from this
        // path instead of being delegated to the already-loaded copies that see the default
        // configuration.
        URLClassLoader oracle = new URLClassLoader(path.toArray(new URL[0]), ClassLoader.getPlatformClassLoader());
        // Reflection is needed because the InstallComponents in this loader is a separate class
        // from the one this test refers to.
        Method main = oracle.loadClass(InstallComponents.class.getName()).getMethod("main", String[].class);
        // The cast to Object passes the array as the single argument instead of spreading it as
        // varargs.
        main.invoke(null, (Object) new String[] {settings, "oracle"});

        // Loads the driver in the test's own class loader so that it registers with DriverManager
        // for the connection below.
        Class.forName("h2stub.OracleDriver");
        Connection c = DriverManager.getConnection(url, "cswa", "");
        Statement s = c.createStatement();
        // Pairs of a FROM expression and its expected count; the loop steps by two and uses the
        // expression as the failure message.
        String[] counts = {"TDDATE", "5475", "TDTIME", "86400", "TDEVENT", "174", "TWSAVERSION WHERE VERSION = '1.7' AND STATE = 'RDY'", "1",
            "INFORMATION_SCHEMA.SEQUENCES WHERE SEQUENCE_SCHEMA = 'PUBLIC'", "17", "INFORMATION_SCHEMA.TRIGGERS", "17"};
        for (int i = 0; i < counts.length; i += 2) {
            ResultSet rs = s.executeQuery("SELECT COUNT(*) FROM " + counts[i]);
            rs.next();
            assertEquals(counts[i], Long.parseLong(counts[i + 1]), rs.getLong(1));
        }
        // the key triggers give each row its sequence's next value (HTTPSEQ starts at 100), with or without a key
        s.executeUpdate("INSERT INTO TDHTTPSTATUSCODE (HTTPSTATUSCODE, HTTPSTATUSDESC, DWCREATEDATE) VALUES (200, 'OK', SYSDATE)");
        // The explicit key 1 is replaced, so when ordered by status code the rows read 200 then
        // 404, with keys 100 and 101.
        s.executeUpdate("INSERT INTO TDHTTPSTATUSCODE VALUES (1, 404, 'Not Found', SYSDATE)");
        ResultSet rs = s.executeQuery("SELECT HTTPSTATUSSEQ FROM TDHTTPSTATUSCODE ORDER BY HTTPSTATUSCODE");
        rs.next();
        assertEquals(100, rs.getLong(1));
        rs.next();
        assertEquals(101, rs.getLong(1));
        c.close();
        Properties written = new Properties();
        FileInputStream in = new FileInputStream(new File(tmp.getRoot(), "configuration/cswadbconfig.properties"));
        written.load(in);
        in.close();
        assertEquals("Oracle8", written.getProperty("dbinterp"));

        main.invoke(null, (Object) new String[] {settings, "drop"});
        main.invoke(null, (Object) new String[] {settings, "drop-oracle"});
        oracle.close();
        c = DriverManager.getConnection(url, "cswa", "");
        rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = 'PUBLIC'"
            + " UNION ALL SELECT COUNT(*) FROM INFORMATION_SCHEMA.SEQUENCES WHERE SEQUENCE_SCHEMA = 'PUBLIC'");
        rs.next();
        assertEquals(0, rs.getLong(1));
        rs.next();
        assertEquals(0, rs.getLong(1));
        c.close();
    }

    /** The upgrade patch's Oracle branch on the Oracle stand-in, with Oracle's dictionary views made over H2's. */
    @Test
    public void theUpgradePatchGivesTheNewOracleTaskTableItsKeyTriggerWithNoTasksToCopy() throws Exception {
        String url = "jdbc:oracleh2:" + new File(tmp.getRoot(), "ora16").getPath().replace('\\', '/') + ";MODE=Oracle;NON_KEYWORDS=YEAR,MONTH";
        File conf = tmp.newFolder("oracle16");
        try (FileWriter w = new FileWriter(new File(conf, "cswadbconfig.properties"))) {
            w.write("dbinterp = Oracle8\ndbdriver = h2stub.OracleDriver\ndburl = " + url + "\ndbuserid = cswa\ndbpasswd =\n");
        }
        List<URL> path = new ArrayList<URL>();
        path.add(conf.toURI().toURL());
        for (String p : System.getProperty("java.class.path").split(File.pathSeparator)) path.add(new File(p).toURI().toURL());
        // The try-with-resources closes the loader after the patch has run through it.
        try (URLClassLoader oracle = new URLClassLoader(path.toArray(new URL[0]), ClassLoader.getPlatformClassLoader())) {
            oracle.loadClass(InstallComponents.class.getName()).getMethod("main", String[].class)
                .invoke(null, (Object) new String[] {settings(tmp.getRoot(), "Oracle8", "h2stub.OracleDriver", url), "oracle"});
            Class.forName("h2stub.OracleDriver");
            try (Connection c = DriverManager.getConnection(url, "cswa", "")) {
                // the 1.6 form, with no tasks
                for (String sql : new String[] {"DROP TABLE TWSAVERSION", "CREATE TABLE LASTEVENTDATE (LASTDATE DATE)", "DROP INDEX XTDURL",
                    "ALTER TABLE TSCSWITASKPARAMETERS DROP COLUMN LOCALE", "ALTER TABLE TDCSWITASKPARAM DROP COLUMN LOCALE",
                    "CREATE VIEW USER_CONSTRAINTS AS SELECT T.CONSTRAINT_NAME, T.TABLE_NAME, R.UNIQUE_CONSTRAINT_NAME R_CONSTRAINT_NAME"
                        + " FROM INFORMATION_SCHEMA.TABLE_CONSTRAINTS T LEFT JOIN INFORMATION_SCHEMA.REFERENTIAL_CONSTRAINTS R"
                        + " ON R.CONSTRAINT_NAME = T.CONSTRAINT_NAME WHERE T.TABLE_SCHEMA = 'PUBLIC'",
                    "CREATE VIEW USER_CONS_COLUMNS AS SELECT CONSTRAINT_NAME, COLUMN_NAME FROM INFORMATION_SCHEMA.KEY_COLUMN_USAGE WHERE TABLE_SCHEMA = 'PUBLIC'"}) {
                    c.createStatement().execute(sql);
                }
            }
            // The patch is loaded through the same loader, so it reads the configuration that
            // points at the file database.
            Class<?> patch = oracle.loadClass("com.syrerio.cswa.objectmodel.general.DatabasePatch");
            patch.getMethod("patch").invoke(patch.getDeclaredConstructor().newInstance());
        }
        try (Connection c = DriverManager.getConnection(url, "cswa", "")) {
            // Expects one TASKTR trigger on TDTASK and one ready 1.7 version row at patch level
            // 0001.
            ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TRIGGERS WHERE TRIGGER_NAME = 'TASKTR' AND EVENT_OBJECT_TABLE = 'TDTASK'"
                + " UNION ALL SELECT COUNT(*) FROM TWSAVERSION WHERE VERSION = '1.7' AND PATCHLEVEL = '0001' AND STATE = 'RDY'");
            rs.next();
            assertEquals(1, rs.getLong(1));
            rs.next();
            assertEquals(1, rs.getLong(1));
        }
    }

    @Test
    public void theFixpackPatchUpgradesA17WarehouseOnce() throws Exception {
        InstallComponents.main(new String[] {settings(tmp.getRoot()), "db2"});
        Connection c = InstallComponents.connect();
        // The fixpack must keep this row and the two tasks, which are checked after the patch.
        c.createStatement().executeUpdate("INSERT INTO FILESPROCESSED VALUES (1, 'a.log', 10, CURRENT TIMESTAMP, CURRENT TIMESTAMP)");
        // tasks with the priority-list IDs of the operational database, copied by CHAR(PRIORITYLISTID)
        for (String id : new String[] {"f686201f82c11402", "4711"}) {
            c.createStatement().executeUpdate("INSERT INTO TDTASK VALUES (1, 't', 'n', 'STMTASK', 'd', 's', 'c', CURRENT TIMESTAMP,"
                + " CURRENT TIMESTAMP, 0, 'tc', 'tp', 'ts', 'ep', '" + id + "', CURRENT TIMESTAMP)");
        }
        c.close();

        // The patch moves the 1.7 warehouse to patch level 0003, keeps the date rows and the
        // stored rows, leaves no _TMP table and ends with 17 triggers.
        new DatabasePatch().patch();
        assertEquals(1, count("SELECT COUNT(*) FROM TWSAVERSION WHERE VERSION = '1.7' AND PATCHLEVEL = '0003' AND STATE = 'RDY'"));
        assertEquals(5475, count("SELECT COUNT(*) FROM TDDATE"));
        assertEquals(1, count("SELECT COUNT(*) FROM FILESPROCESSED WHERE FILENAME = 'a.log'"));
        assertEquals(2, count("SELECT COUNT(*) FROM TDTASK WHERE PRIORITYLISTID IN ('f686201f82c11402', '4711')"));
        assertEquals(0, count("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_NAME LIKE '%_TMP'"));
        assertEquals(17, count("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TRIGGERS"));
        try {
            // A second run on the patched warehouse must throw PatchException.
            new DatabasePatch().patch();
            fail("patched twice");
        } catch (PatchException expected) {
        }
    }

    @Test
    public void theFixpackPatchKeepsTheRowsSavedByARunThatStoppedAfterDroppingTheTables() throws Exception {
        InstallComponents.main(new String[] {settings(tmp.getRoot()), "db2"});
        Connection c = InstallComponents.connect();
        c.createStatement().executeUpdate("INSERT INTO FILESPROCESSED VALUES (1, 'a.log', 10, CURRENT TIMESTAMP, CURRENT TIMESTAMP)");
        // what the patch leaves when it stops right after dropping the production tables
        new com.syrerio.cswa.objectmodel.db2.upgrade1617.createTmpProdDBIC().install(c, (java.util.ResourceBundle) null);
        new com.syrerio.cswa.objectmodel.db2.upgrade1617.copyProdDBIC().install(c, (java.util.ResourceBundle) null);
        c.createStatement().executeUpdate("UPDATE TWSAVERSION SET STATE = 'C0002'");
        new com.syrerio.cswa.objectmodel.general.delete.dropProdTablesDBIC().install(c, (java.util.ResourceBundle) null);
        c.close();
        try {
            new DatabasePatch().patch();
            fail();
        } catch (PatchException expected) {
        }
        // The refused patch must not touch FILESPROCESSED_TMP, which still holds the saved row.
        assertEquals(1, count("SELECT COUNT(*) FROM FILESPROCESSED_TMP WHERE FILENAME = 'a.log'"));
    }

    @Test
    public void theUpgradePatchTurnsA16WarehouseInto17Once() throws Exception {
        String settings = settings(tmp.getRoot());
        InstallComponents.main(new String[] {settings, "db2.DWProductionDBIC", "db2.DWStageDBIC"});
        Connection c = InstallComponents.connect();
        Statement s = c.createStatement();
        // the 1.6 form: no version table, a LASTEVENTDATE table, TDURL without URLHASH
        s.execute("DROP TABLE TWSAVERSION");
        s.execute("CREATE TABLE LASTEVENTDATE (LASTDATE TIMESTAMP)");
        s.execute("DROP INDEX XTDURL");
        s.execute("ALTER TABLE TDURL DROP COLUMN URLHASH");
        c.close();
        InstallComponents.main(new String[] {settings, "db2.triggersDBIC", "db2.popeventsDBIC"});
        c = InstallComponents.connect();
        // This URL row is written without URLHASH, which the patch must fill in.
        c.createStatement().executeUpdate("INSERT INTO TDURL (URLSEQ, URLNAME, FILETYPE, DWCREATEDATE) VALUES (1, 'a', 'html', CURRENT TIMESTAMP)");
        c.close();

        new com.syrerio.cswa.objectmodel.general.DatabasePatch().patch();
        assertEquals(1, count("SELECT COUNT(*) FROM TWSAVERSION WHERE VERSION = '1.7' AND PATCHLEVEL = '0001' AND STATE = 'RDY'"));
        // URLHASH must equal Java's String.hashCode of the name: for "a" that is 97.
        assertEquals("a".hashCode(), count("SELECT URLHASH FROM TDURL WHERE URLNAME = 'a'"));
        assertEquals(0, count("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_NAME IN ('LASTEVENTDATE', 'TDURL_TMP')"));

        // A second run keeps one version row and one URL row.
        new com.syrerio.cswa.objectmodel.general.DatabasePatch().patch();
        assertEquals(1, count("SELECT COUNT(*) FROM TWSAVERSION"));
        assertEquals(1, count("SELECT COUNT(*) FROM TDURL"));
    }

    @Test
    public void theUpgradePatchFailsOnAnUpgradeLeftPartway() throws Exception {
        InstallComponents.main(new String[] {settings(tmp.getRoot()), "db2.DWProductionDBIC", "db2.DWStageDBIC"});
        Connection c = InstallComponents.connect();
        // the version row that the upgrade writes before its first step, left by a run that stopped there
        c.createStatement().executeUpdate("UPDATE TWSAVERSION SET VERSION = '1.6', STATE = 'UPG'");
        c.close();
        try {
            new com.syrerio.cswa.objectmodel.general.DatabasePatch().patch();
            fail();
        } catch (PatchException expected) {
        }
    }

    @Test
    public void aDateOrTimeRowThatFailsStopsTheInstall() throws Exception {
        String settings = settings(tmp.getRoot());
        InstallComponents.main(new String[] {settings, "db2.DWProductionDBIC", "general.insertdates.popDatesDBIC", "general.insertdates.popTimesDBIC"});
        // a second fill, with no key triggers, repeats each key
        for (String comp : new String[] {"general.insertdates.popDatesDBIC", "general.insertdates.popTimesDBIC"}) {
            try {
                InstallComponents.main(new String[] {settings, comp});
                fail(comp);
            } catch (SQLException expected) {
            }
        }
    }

    @Test
    public void aFailingStatementStopsOnlyAComponentThatStopsOnErrors() throws Exception {
        Connection c = InstallComponents.connect();
        // The no-op install lets the test call the inherited overload that runs an array of SQL
        // statements.
        DBInstallComp comp = new DBInstallComp() {
            public int install(Connection conn, java.util.ResourceBundle b) { return 0; }
        };
        String[] sql = {"CREATE TABLE A (X INT)", "CREATE TABLE A (X INT)", "CREATE TABLE B (X INT)"};
        // The second CREATE of A fails and the run continues, so B is still made and the call
        // returns 2.
        assertEquals(2, comp.install(c, sql));
        comp.fStopOnErrors = true;
        try {
            comp.install(c, new String[] {"CREATE TABLE C (X INT)", "CREATE TABLE A (X INT)", "CREATE TABLE D (X INT)"});
            fail();
        } catch (SQLException expected) {
        }
        c.close();
        assertEquals(3, count("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = 'PUBLIC'"));
    }
}
