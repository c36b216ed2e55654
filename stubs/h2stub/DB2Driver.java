/*
 * Stand-in for the DB2 server: a JDBC driver for URLs jdbc:db2h2:<h2 url> that
 * hands every call on to the H2 database (run it in MODE=DB2). The one thing
 * H2 lacks, the SQL-bodied BEFORE INSERT triggers that give a table its key
 * column from GENERATE_UNIQUE(), is created as an H2 trigger (KeyTrigger)
 * when such a CREATE TRIGGER statement is executed. Everything else reaches
 * H2 unchanged.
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
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DB2Driver implements Driver
{
    private static final String PREFIX = "jdbc:db2h2:";

    /** CREATE TRIGGER [schema.]name NO CASCADE BEFORE INSERT ON table ... SET N.column = ...GENERATE_UNIQUE()... */
    private static final Pattern KEY_TRIGGER = Pattern.compile(
        "\\s*CREATE\\s+TRIGGER\\s+(?:\\w+\\.)?(\\w+)\\s+NO\\s+CASCADE\\s+BEFORE\\s+INSERT\\s+ON\\s+(\\w+)"
        + "\\s+REFERENCING\\s+NEW\\s+AS\\s+(\\w+)\\s+FOR\\s+EACH\\s+ROW\\s+MODE\\s+DB2SQL\\s+"
        + "SET\\s+\\3\\.(\\w+)\\s*=.*GENERATE_UNIQUE\\(\\).*",
        Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    static {
        try {
            DriverManager.registerDriver(new DB2Driver());
        }
        catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public Connection connect(String url, Properties info) throws SQLException
    {
        if (!acceptsURL(url)) return null;
        Connection h2 = new org.h2.Driver().connect("jdbc:h2:" + url.substring(PREFIX.length()), info);
        return (Connection) wrap(h2, Connection.class);
    }

    private static Object wrap(final Object target, final Class type)
    {
        return Proxy.newProxyInstance(DB2Driver.class.getClassLoader(), new Class[] {type},
            new InvocationHandler() {
                public Object invoke(Object proxy, Method m, Object[] args) throws Throwable
                {
                    if (target instanceof Statement && args != null && args.length > 0
                        && args[0] instanceof String && m.getName().startsWith("execute")) {
                        Matcher k = KEY_TRIGGER.matcher((String) args[0]);
                        if (k.matches()) {
                            Statement s = (Statement) target;
                            s.execute("CREATE TRIGGER " + k.group(1) + " BEFORE INSERT ON " + k.group(2)
                                      + " FOR EACH ROW CALL '" + KeyTrigger.class.getName() + "'");
                            s.execute("COMMENT ON TRIGGER " + k.group(1) + " IS '" + k.group(4) + "'");
                            return m.getReturnType() == boolean.class ? (Object) Boolean.FALSE : (Object) Integer.valueOf(0);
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

    public boolean acceptsURL(String url)
    {
        return url != null && url.startsWith(PREFIX);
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
