package com.syrerio.cswa.connection;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * A connection seized from the ConnectionPool. It hands each call on to its
 * DBConnection until the pool takes that back with delete().
 */
public class DBConnectionProxy implements ConnectionInterface
{
    private DBConnection conn;

    public DBConnectionProxy(DBConnection conn)
    {
        this.conn = conn;
    }

    /**
     * Detaches the DBConnection from this proxy and returns it (null the second time).
     */
    DBConnection delete()
    {
        DBConnection c = conn;
        conn = null;
        return c;
    }

    public PreparedStatement prepareStatement(String sql) throws SQLException
    {
        return conn.prepareStatement(sql);
    }

    public Statement createStatement() throws SQLException
    {
        return conn.createStatement();
    }

    public void setAutoCommit(boolean autocommit) throws SQLException
    {
        conn.setAutoCommit(autocommit);
    }

    public void commit() throws SQLException
    {
        conn.commit();
    }
}
