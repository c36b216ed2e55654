package com.syrerio.cswa.util.jdbc;

import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * Binds a value held as text to a parameter of an INSERT, as the column's type:
 * DATE as yyyy-mm-dd, TIME as hh:mm:ss, TIMESTAMP as yyyy-mm-dd hh:mm:ss[.f],
 * anything else as a string. A missing text is bound as the empty string to a
 * character column, as 1900-01-01 (the warehouse's "no date", as DNSLookup's) or
 * midnight to a date, time or timestamp column (the staging columns are NOT NULL),
 * and as NULL otherwise.
 */
public class InsertStatement
{
    public static void setStringField(PreparedStatement ps, int index, int sqlType, String value)
        throws SQLException
    {
        if (value == null && (sqlType == Types.DATE || sqlType == Types.TIMESTAMP))
            value = sqlType == Types.DATE ? "1900-01-01" : "1900-01-01 00:00:00";
        else if (value == null && sqlType == Types.TIME)
            value = "00:00:00";
        if (value == null) {
            if (sqlType == Types.VARCHAR || sqlType == Types.CHAR) ps.setString(index, "");
            else ps.setNull(index, sqlType);
            return;
        }
        try {
            switch (sqlType) {
            case Types.DATE:
                ps.setDate(index, Date.valueOf(value.trim()));
                break;
            case Types.TIME:
                ps.setTime(index, Time.valueOf(value.trim()));
                break;
            case Types.TIMESTAMP:
                ps.setTimestamp(index, Timestamp.valueOf(value.trim()));
                break;
            default:
                ps.setString(index, value);
            }
        }
        catch (IllegalArgumentException e) {
            throw new SQLException("parameter " + index + ": " + e.getMessage());
        }
    }
}
