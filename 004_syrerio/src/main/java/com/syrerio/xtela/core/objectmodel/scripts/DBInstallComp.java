package com.syrerio.xtela.core.objectmodel.scripts;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ResourceBundle;

/**
 * A database install component: a named set of statements installed at a level
 * (lower levels first).
 */
public abstract class DBInstallComp
{
    protected String name;
    protected int level;
    protected boolean fStopOnErrors;

    /**
     * Installs the component on the connection, with the installer's settings.
     */
    public abstract int install(Connection conn, ResourceBundle bundle)
        throws SQLException;

    /**
     * Runs the statements in order. A failing statement ends the install when
     * fStopOnErrors is set; otherwise it is reported and the next one runs.
     * @return the number of statements that ran
     */
    public int install(Connection conn, String[] statements)
        throws SQLException
    {
        int done = 0;
        Statement stmt = conn.createStatement();
        try {
            for (int i = 0; i < statements.length; i++) {
                try {
                    stmt.executeUpdate(statements[i]);
                    done++;
                }
                catch (SQLException e) {
                    if (fStopOnErrors) throw e;
                    System.out.println(name + ": " + e.getMessage());
                }
            }
        }
        finally {
            stmt.close();
        }
        return done;
    }
}
