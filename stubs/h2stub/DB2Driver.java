/*
 * Stand-in for the DB2 server: a JDBC driver for URLs jdbc:db2h2:<h2 url> that
 * hands every call on to the H2 database (run it in MODE=DB2). What H2 means
 * otherwise is given DB2's meaning here:
 * - the SQL-bodied BEFORE INSERT triggers that give a table its key column
 *   from GENERATE_UNIQUE() are created as an H2 trigger (KeyTrigger);
 * - CHAR(expression) is the value of the expression as a character string
 *   (H2's CHAR(n) is the character of code n);
 * - DROP TABLE of a table that views depend on drops it and leaves the views
 *   inoperative (H2 refuses): they stay, as views that fail when read, until
 *   they are dropped.
 * Everything else reaches H2 unchanged.
 */
package h2stub;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DB2Driver implements Driver
{
    /** CREATE TRIGGER [schema.]name NO CASCADE BEFORE INSERT ON table ... SET N.column = ...GENERATE_UNIQUE()... */
    private static final Pattern KEY_TRIGGER = Pattern.compile(
        "\\s*CREATE\\s+TRIGGER\\s+(?:\\w+\\.)?(\\w+)\\s+NO\\s+CASCADE\\s+BEFORE\\s+INSERT\\s+ON\\s+(\\w+)"
        + "\\s+REFERENCING\\s+NEW\\s+AS\\s+(\\w+)\\s+FOR\\s+EACH\\s+ROW\\s+MODE\\s+DB2SQL\\s+"
        + "SET\\s+\\3\\.(\\w+)\\s*=.*GENERATE_UNIQUE\\(\\).*",
        Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /** CHAR( as a function: not part of a longer name, not the type of a CAST. */
    private static final Pattern CHAR_FUNCTION = Pattern.compile(
        "(?<![\\w.])(?<!\\bAS\\s{1,9})CHAR\\s*\\(", Pattern.CASE_INSENSITIVE);

    /** Statements whose CHAR(n) is a data type. */
    private static final Pattern DDL = Pattern.compile("\\s*(CREATE|ALTER)\\b.*",
        Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /** DROP TABLE [schema.]table */
    private static final Pattern DROP_TABLE = Pattern.compile(
        "\\s*DROP\\s+TABLE\\s+(?:(\\w+)\\.)?(\\w+)\\s*", Pattern.CASE_INSENSITIVE);

    private final String prefix;

    static {
        try {
            DriverManager.registerDriver(new DB2Driver("jdbc:db2h2:"));
        }
        catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    protected DB2Driver(String prefix)
    {
        this.prefix = prefix;
    }

    public Connection connect(String url, Properties info) throws SQLException
    {
        if (!acceptsURL(url)) return null;
        Connection h2 = new org.h2.Driver().connect("jdbc:h2:" + url.substring(prefix.length()), info);
        return (Connection) wrap(h2, Connection.class);
    }

    private Object wrap(final Object target, final Class type)
    {
        return Proxy.newProxyInstance(DB2Driver.class.getClassLoader(), new Class[] {type},
            new InvocationHandler() {
                public Object invoke(Object proxy, Method m, Object[] args) throws Throwable
                {
                    String name = m.getName();
                    if (args != null && args.length > 0 && args[0] instanceof String) {
                        if (target instanceof Statement && name.startsWith("execute")
                            && translate((Statement) target, (String) args[0])) {
                            return m.getReturnType() == boolean.class ? Boolean.FALSE : Integer.valueOf(0);
                        }
                        if (target instanceof Statement && (name.startsWith("execute") || name.equals("addBatch"))
                            || name.startsWith("prepare") || name.equals("nativeSQL")) {
                            args[0] = rewrite((String) args[0]);
                        }
                    }
                    try {
                        Object r = m.invoke(target, args);
                        return m.getReturnType() == Statement.class ? wrap(r, Statement.class) : r;
                    }
                    catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }
            });
    }

    /**
     * Runs on H2 what a statement means on the server stood in for, where H2 would
     * take it otherwise.
     * @return false when H2 may run the statement itself
     */
    protected boolean translate(Statement s, String sql) throws SQLException
    {
        Matcher k = KEY_TRIGGER.matcher(sql);
        if (k.matches()) {
            s.execute("CREATE TRIGGER " + k.group(1) + " BEFORE INSERT ON " + k.group(2)
                      + " FOR EACH ROW CALL '" + KeyTrigger.class.getName() + "'");
            s.execute("COMMENT ON TRIGGER " + k.group(1) + " IS '" + k.group(4) + "'");
            return true;
        }
        return dropTable(s, sql);
    }

    /** Gives CHAR(expression) DB2's meaning: CAST(expression AS VARCHAR). */
    protected String rewrite(String sql)
    {
        if (DDL.matcher(sql).matches()) return sql;
        Matcher c = CHAR_FUNCTION.matcher(sql);
        int from = 0;
        while (c.find(from)) {
            int open = c.end() - 1;
            int close = -1;
            int depth = 0;
            boolean quoted = false;
            boolean oneArgument = true;
            for (int i = open; i < sql.length() && close < 0; i++) {
                char ch = sql.charAt(i);
                if (ch == '\'') quoted = !quoted;
                else if (quoted) continue;
                else if (ch == '(') depth++;
                else if (ch == ')' && --depth == 0) close = i;
                else if (ch == ',' && depth == 1) oneArgument = false;
            }
            if (close < 0 || !oneArgument) {
                from = c.end();
                continue;
            }
            sql = sql.substring(0, c.start()) + "CAST(" + sql.substring(open + 1, close) + " AS VARCHAR)"
                + sql.substring(close + 1);
            from = c.start() + 5;
        }
        return sql;
    }

    /**
     * DROP TABLE of a table that views depend on: the views are dropped, the table
     * is dropped, and the views are made again as views of a missing table (H2's
     * FORCE views), which fail when read, as inoperative views do. Any other
     * dependent still refuses the drop, as before.
     */
    protected static boolean dropTable(Statement s, String sql) throws SQLException
    {
        Matcher d = DROP_TABLE.matcher(sql);
        if (!d.matches()) return false;
        String schema = d.group(1) == null ? s.getConnection().getSchema() : d.group(1).toUpperCase();
        String table = "\"" + schema + "\".\"" + d.group(2).toUpperCase() + "\"";
        List views = new ArrayList();
        ResultSet rs = s.executeQuery("SELECT TABLE_SCHEMA, TABLE_NAME, VIEW_DEFINITION FROM INFORMATION_SCHEMA.VIEWS"
                                      + " WHERE TABLE_SCHEMA <> 'INFORMATION_SCHEMA'");
        while (rs.next()) {
            if (rs.getString(3).indexOf(table) >= 0) {
                views.add(new String[] {"\"" + rs.getString(1) + "\".\"" + rs.getString(2) + "\"", rs.getString(3)});
            }
        }
        rs.close();
        if (views.isEmpty()) return false;
        for (int i = 0; i < views.size(); i++) s.execute("DROP VIEW " + ((String[]) views.get(i))[0]);
        String force = " FORCE";
        try {
            s.execute(sql);
        }
        catch (SQLException other) {
            force = "";
            throw other;
        }
        finally {
            for (int i = 0; i < views.size(); i++) {
                String[] v = (String[]) views.get(i);
                s.execute("CREATE" + force + " VIEW " + v[0] + " AS " + v[1]);
            }
        }
        return true;
    }

    public boolean acceptsURL(String url)
    {
        return url != null && url.startsWith(prefix);
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
    {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion()
    {
        return 1;
    }

    public int getMinorVersion()
    {
        return 0;
    }

    public boolean jdbcCompliant()
    {
        return false;
    }

    public Logger getParentLogger()
    {
        return Logger.getLogger("h2stub");
    }
}
