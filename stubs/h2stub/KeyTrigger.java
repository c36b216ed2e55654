/*
 * Stand-in for the key triggers of DB2 and Oracle (see DB2Driver, OracleDriver):
 * an H2 BEFORE INSERT trigger that sets the key column named in the trigger's
 * comment, whatever value the INSERT gave it: to the next value of the
 * sequence named after the column in the comment (Oracle), or else to the
 * next number above the largest key of the table (DB2).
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
    private String sequence;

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
                "SELECT C.ORDINAL_POSITION, C.COLUMN_NAME, T.REMARKS FROM INFORMATION_SCHEMA.TRIGGERS T"
                + " JOIN INFORMATION_SCHEMA.COLUMNS C ON C.TABLE_SCHEMA = T.EVENT_OBJECT_SCHEMA"
                + " AND C.TABLE_NAME = T.EVENT_OBJECT_TABLE AND (T.REMARKS = C.COLUMN_NAME OR T.REMARKS LIKE C.COLUMN_NAME || ' %')"
                + " WHERE T.TRIGGER_SCHEMA = ? AND T.TRIGGER_NAME = ?");
            p.setString(1, schema);
            p.setString(2, trigger);
            ResultSet rs = p.executeQuery();
            if (!rs.next()) throw new SQLException("no key column for trigger " + trigger);
            column = rs.getInt(1) - 1;
            String remarks = rs.getString(3);
            if (remarks.length() > rs.getString(2).length()) {
                sequence = "\"" + schema + "\".\"" + remarks.substring(rs.getString(2).length() + 1) + "\"";
            }
            else {
                Statement s = conn.createStatement();
                ResultSet max = s.executeQuery("SELECT MAX(\"" + rs.getString(2) + "\") FROM \"" + schema + "\".\"" + table + "\"");
                max.next();
                last = max.getLong(1);
                s.close();
            }
            p.close();
        }
        if (sequence == null) {
            newRow[column] = Long.valueOf(++last);
            return;
        }
        Statement s = conn.createStatement();
        ResultSet next = s.executeQuery("SELECT NEXT VALUE FOR " + sequence);
        next.next();
        newRow[column] = Long.valueOf(next.getLong(1));
        s.close();
    }

    public void close()
    {
    }

    public void remove()
    {
    }
}
