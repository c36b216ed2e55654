package com.syrerio.xtela.core.objectmodel.scripts;

import static org.junit.Assert.*;

import com.syrerio.cswa.objectmodel.twsm17fixpack1.DatabasePatch;
import com.syrerio.xtela.core.patch.PatchException;
import com.syrerio.xtela.core.security.ClientCrypto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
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
        new File(base, "configuration").mkdirs();
        File f = new File(base, "settings.properties");
        FileWriter w = new FileWriter(f);
        w.write("PROTOCOL=https\nLOC_MSHOST=127.0.0.1\nLOC_MSPORT=2000\nDBINTERP=DB2\n"
                + "DBDRIVER=h2stub.DB2Driver\nDBURL=jdbc:db2h2:mem:dw\nDBUSER=cswa\nDBPASSWD=secret\n"
                + "BASEDIR=" + base.getPath().replace('\\', '/') + "\nPKG=cswa\n");
        w.close();
        return f.getPath();
    }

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
        assertEquals('\u0015', pw.charAt(0));
        assertEquals("secret", new ClientCrypto("CRYPTO_KEY_PLACEHOLDER").decrypt(pw.substring(1)));

        InstallComponents.main(new String[] {settings, "drop"});
        assertEquals(0, count("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = 'PUBLIC'"));
    }

    @Test
    public void theFixpackPatchUpgradesA17WarehouseOnce() throws Exception {
        InstallComponents.main(new String[] {settings(tmp.getRoot()), "db2"});
        Connection c = InstallComponents.connect();
        c.createStatement().executeUpdate("INSERT INTO FILESPROCESSED VALUES (1, 'a.log', 10, CURRENT TIMESTAMP, CURRENT TIMESTAMP)");
        // tasks with the priority-list IDs of the operational database, copied by CHAR(PRIORITYLISTID)
        for (String id : new String[] {"f686201f82c11402", "4711"}) {
            c.createStatement().executeUpdate("INSERT INTO TDTASK VALUES (1, 't', 'n', 'STMTASK', 'd', 's', 'c', CURRENT TIMESTAMP,"
                + " CURRENT TIMESTAMP, 0, 'tc', 'tp', 'ts', 'ep', '" + id + "', CURRENT TIMESTAMP)");
        }
        c.close();

        DatabasePatch patch = new DatabasePatch();
        patch.patch();
        assertEquals(1, count("SELECT COUNT(*) FROM TWSAVERSION WHERE VERSION = '1.7' AND PATCHLEVEL = '0003' AND STATE = 'RDY'"));
        assertEquals(5475, count("SELECT COUNT(*) FROM TDDATE"));
        assertEquals(1, count("SELECT COUNT(*) FROM FILESPROCESSED WHERE FILENAME = 'a.log'"));
        assertEquals(2, count("SELECT COUNT(*) FROM TDTASK WHERE PRIORITYLISTID IN ('f686201f82c11402', '4711')"));
        assertEquals(0, count("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_NAME LIKE '%_TMP'"));
        assertEquals(17, count("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TRIGGERS"));
        try {
            new DatabasePatch().patch();
            fail("patched twice");
        } catch (PatchException expected) {
        }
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
        c.createStatement().executeUpdate("INSERT INTO TDURL (URLSEQ, URLNAME, FILETYPE, DWCREATEDATE) VALUES (1, 'a', 'html', CURRENT TIMESTAMP)");
        c.close();

        new com.syrerio.cswa.objectmodel.general.DatabasePatch().patch();
        assertEquals(1, count("SELECT COUNT(*) FROM TWSAVERSION WHERE VERSION = '1.7' AND PATCHLEVEL = '0001' AND STATE = 'RDY'"));
        assertEquals("a".hashCode(), count("SELECT URLHASH FROM TDURL WHERE URLNAME = 'a'"));
        assertEquals(0, count("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_NAME IN ('LASTEVENTDATE', 'TDURL_TMP')"));

        new com.syrerio.cswa.objectmodel.general.DatabasePatch().patch();
        assertEquals(1, count("SELECT COUNT(*) FROM TWSAVERSION"));
        assertEquals(1, count("SELECT COUNT(*) FROM TDURL"));
    }

    @Test
    public void aFailingStatementStopsOnlyAComponentThatStopsOnErrors() throws Exception {
        Connection c = InstallComponents.connect();
        DBInstallComp comp = new DBInstallComp() {
            public int install(Connection conn, java.util.ResourceBundle b) { return 0; }
        };
        String[] sql = {"CREATE TABLE A (X INT)", "CREATE TABLE A (X INT)", "CREATE TABLE B (X INT)"};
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
