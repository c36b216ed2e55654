package com.syrerio.cswa.connection;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * What the data-warehouse code does with a database connection.
 */
public interface ConnectionInterface
{
    PreparedStatement prepareStatement(String sql) throws SQLException;

    Statement createStatement() throws SQLException;

    void setAutoCommit(boolean autocommit) throws SQLException;

    void commit() throws SQLException;
}
