/*
 * Stand-in for DB2's key triggers (see DB2Driver): an H2 BEFORE INSERT trigger
 * that sets the key column named in the trigger's comment to the next number
 * above the largest key of the table, whatever value the INSERT gave it.
 */
package h2stub;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.h2.api.Trigger;

public class KeyTrigger implements Trigger
{
    private String schema;
    private String trigger;
    private String table;
    private int column = -1;
    private long last;

    public void init(Connection conn, String schemaName, String triggerName, String tableName,
                     boolean before, int type)
    {
        schema = schemaName;
        trigger = triggerName;
        table = tableName;
    }

    public synchronized void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException
    {
        if (column < 0) {
            PreparedStatement p = conn.prepareStatement(
                "SELECT C.ORDINAL_POSITION, C.COLUMN_NAME FROM INFORMATION_SCHEMA.TRIGGERS T"
                + " JOIN INFORMATION_SCHEMA.COLUMNS C ON C.TABLE_SCHEMA = T.EVENT_OBJECT_SCHEMA"
                + " AND C.TABLE_NAME = T.EVENT_OBJECT_TABLE AND C.COLUMN_NAME = T.REMARKS"
                + " WHERE T.TRIGGER_SCHEMA = ? AND T.TRIGGER_NAME = ?");
            p.setString(1, schema);
            p.setString(2, trigger);
            ResultSet rs = p.executeQuery();
            if (!rs.next()) throw new SQLException("no key column for trigger " + trigger);
            column = rs.getInt(1) - 1;
            Statement s = conn.createStatement();
            ResultSet max = s.executeQuery("SELECT MAX(\"" + rs.getString(2) + "\") FROM \"" + schema + "\".\"" + table + "\"");
            max.next();
            last = max.getLong(1);
            s.close();
            p.close();
        }
        newRow[column] = Long.valueOf(++last);
    }

    public void close()
    {
    }

    public void remove()
    {
    }
}
