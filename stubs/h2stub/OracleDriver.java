/*
 * Stand-in for the Oracle server: a JDBC driver for URLs jdbc:oracleh2:<h2 url>
 * that hands every call on to the H2 database (run it in MODE=Oracle), as
 * DB2Driver does for DB2. What the Oracle components' SQL means otherwise on H2
 * is given Oracle's meaning here:
 * - a PL/SQL key trigger (BEFORE INSERT ... FOR EACH ROW BEGIN SELECT
 *   seq.NEXTVAL INTO :NEW.col FROM DUAL; END;) is created as an H2 trigger
 *   (KeyTrigger, with "col seq" as its comment) that gives each inserted row
 *   the sequence's next value; as Oracle checks NOT NULL after the trigger, the
 *   key column takes 0 where the INSERT gives no value, and the trigger
 *   replaces it;
 * - ALTER TABLE ... ADD ( PRIMARY KEY (cols) ) makes the columns NOT NULL
 *   first, as Oracle does (H2 refuses a key on a column declared NULL);
 * - DROP TABLE of a table that views depend on leaves the views invalid.
 * Everything else reaches H2 unchanged.
 */
package h2stub;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OracleDriver extends DB2Driver
{
    /** CREATE TRIGGER name BEFORE INSERT ON table FOR EACH ROW BEGIN SELECT seq.NEXTVAL INTO :NEW.col FROM DUAL; END; */
    private static final Pattern KEY_TRIGGER = Pattern.compile(
        "\\s*CREATE\\s+TRIGGER\\s+(\\w+)\\s+BEFORE\\s+INSERT\\s+ON\\s+(\\w+)\\s+FOR\\s+EACH\\s+ROW\\s+BEGIN\\s+"
        + "SELECT\\s+(\\w+)\\.NEXTVAL\\s+INTO\\s+:NEW\\.(\\w+)\\s+FROM\\s+DUAL\\s*;\\s*END\\s*;\\s*",
        Pattern.CASE_INSENSITIVE);

    /** ALTER TABLE table ADD ( PRIMARY KEY (columns) ) */
    private static final Pattern PRIMARY_KEY = Pattern.compile(
        "\\s*ALTER\\s+TABLE\\s+(\\w+)\\s+ADD\\s*\\(\\s*PRIMARY\\s+KEY\\s*\\(([\\w\\s,]+)\\)\\s*\\)\\s*",
        Pattern.CASE_INSENSITIVE);

    static {
        try {
            DriverManager.registerDriver(new OracleDriver());
        }
        catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public OracleDriver()
    {
        super("jdbc:oracleh2:");
    }

    protected boolean translate(Statement s, String sql) throws SQLException
    {
        Matcher k = KEY_TRIGGER.matcher(sql);
        if (k.matches()) {
            s.execute("ALTER TABLE " + k.group(2) + " ALTER COLUMN " + k.group(4) + " SET DEFAULT 0");
            s.execute("ALTER TABLE " + k.group(2) + " ALTER COLUMN " + k.group(4) + " SET DEFAULT ON NULL");
            s.execute("CREATE TRIGGER " + k.group(1) + " BEFORE INSERT ON " + k.group(2)
                      + " FOR EACH ROW CALL '" + KeyTrigger.class.getName() + "'");
            s.execute("COMMENT ON TRIGGER " + k.group(1) + " IS '" + k.group(4) + " " + k.group(3) + "'");
            return true;
        }
        Matcher p = PRIMARY_KEY.matcher(sql);
        if (p.matches()) {
            String[] columns = p.group(2).split(",");
            for (int i = 0; i < columns.length; i++) {
                s.execute("ALTER TABLE " + p.group(1) + " ALTER COLUMN " + columns[i].trim() + " SET NOT NULL");
            }
            return false;
        }
        return dropTable(s, sql);
    }

    /** Oracle's SQL reaches H2 as it is. */
    protected String rewrite(String sql)
    {
        return sql;
    }
}
