/*
 * Gives each test a fresh H2 database file in a temporary folder, built from xtela-schema.sql on
 * the class path, and removes it afterwards. before must set xteladb.dburl ahead of the first
 * DBManager.getConnection; after clears the property and deletes the folder.
 */
package com.syrerio.xtela.core.objectmodel;

import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;

import org.h2.tools.RunScript;
import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import com.syrerio.xtela.core.objectmodel.kernel.DBManager;

/** An H2 file database in a temporary folder, created by the shipped xtela-schema.sql. */
public class ObjectModelDatabase extends ExternalResource {

    private final TemporaryFolder folder = new TemporaryFolder();

    @Override
    protected void before() throws Throwable {
        folder.create();
        File db = new File(folder.getRoot(), "xtela");
        // DB2 mode and NON_KEYWORDS let the schema use DB2 syntax and YEAR and MONTH as names.
        // DB_CLOSE_DELAY=-1 keeps the database open after the last connection closes, so the
        // schema survives between connections.
        System.setProperty("xteladb.dburl", "jdbc:h2:" + db.getAbsolutePath() + ";MODE=DB2;NON_KEYWORDS=YEAR,MONTH;DB_CLOSE_DELAY=-1");
        try (Connection conn = DBManager.getConnection()) {
            RunScript.execute(conn, new InputStreamReader(
                getClass().getResourceAsStream("/xtela-schema.sql"), StandardCharsets.UTF_8));
        }
    }

    @Override
    protected void after() {
        System.clearProperty("xteladb.dburl");
        folder.delete();
    }
}
