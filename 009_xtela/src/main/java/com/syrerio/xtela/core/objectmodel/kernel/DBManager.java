package com.syrerio.xtela.core.objectmodel.kernel;

import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * Connection to the object model's operational database. The settings come from the bundle
 * xteladb (dbdriver, dburl, dbuserid, dbpasswd); a system property xteladb.&lt;key&gt; overrides a
 * key. The tables are created by xtela-schema.sql. Subclasses open m_conn with dbConnect and close
 * it with dbRelease; the object model classes use the static select, update and delete, which bind
 * every value as a parameter.
 */
public class DBManager
{
   protected Connection m_conn;

   private static final SecureRandom random = new SecureRandom();

   /**
    * The first connection to each database, held open while the program runs: H2 closes (and
    * compacts) a database when its last connection closes, which would take seconds per statement.
    */
   private static final Map<String, Connection> held = new HashMap<String, Connection>();

   public DBManager()
   {
   }

   public void dbConnect() throws SQLException
   {
      if (m_conn == null || m_conn.isClosed())
         m_conn = getConnection();
   }

   public void dbRelease()
   {
      try
      {
         if (m_conn != null)
            m_conn.close();
      }
      catch (SQLException e)
      {
      }
      m_conn = null;
   }

   public static Connection getConnection() throws SQLException
   {
      ResourceBundle settings = ResourceBundle.getBundle("xteladb");
      try
      {
         Class.forName(setting(settings, "dbdriver"));
      }
      catch (ClassNotFoundException e)
      {
         throw new SQLException("No database driver " + e.getMessage());
      }
      String url = setting(settings, "dburl");
      synchronized (held)
      {
         if (held.get(url) == null || held.get(url).isClosed())
            held.put(url, DriverManager.getConnection(url, setting(settings, "dbuserid"),
                                                      setting(settings, "dbpasswd")));
      }
      return DriverManager.getConnection(url, setting(settings, "dbuserid"), setting(settings, "dbpasswd"));
   }

   private static String setting(ResourceBundle settings, String key)
   {
      return System.getProperty("xteladb." + key, settings.getString(key));
   }

   /** A new key of 16 characters, the width of the UUID columns. */
   public static String newUUID()
   {
      return String.format("%016x", random.nextLong());
   }

   /** The rows of a query, each as an array of its column values. */
   public static List<Object[]> select(String sql, Object... params)
   {
      try (Connection conn = getConnection(); PreparedStatement ps = prepare(conn, sql, params);
           ResultSet rs = ps.executeQuery())
      {
         List<Object[]> rows = new ArrayList<Object[]>();
         int columns = rs.getMetaData().getColumnCount();
         while (rs.next())
         {
            Object[] row = new Object[columns];
            for (int i = 0; i < columns; i++)
               row[i] = rs.getObject(i + 1);
            rows.add(row);
         }
         return rows;
      }
      catch (SQLException e)
      {
         throw new IllegalStateException(e.getMessage(), e);
      }
   }

   /** The rows of a table whose key column holds the key, each by column name. */
   public static List<Map<String, Object>> selectRows(String table, String keyColumn, Object key)
   {
      try (Connection conn = getConnection();
           PreparedStatement ps = prepare(conn, "SELECT * FROM " + table + " WHERE " + keyColumn
                                                + " = ?", new Object[] {key});
           ResultSet rs = ps.executeQuery())
      {
         List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
         while (rs.next())
            rows.add(row(rs));
         return rows;
      }
      catch (SQLException e)
      {
         throw new IllegalStateException(e.getMessage(), e);
      }
   }

   /** The current row of a result set by column name. */
   public static Map<String, Object> row(ResultSet rs) throws SQLException
   {
      Map<String, Object> row = new HashMap<String, Object>();
      ResultSetMetaData meta = rs.getMetaData();
      for (int i = 1; i <= meta.getColumnCount(); i++)
         row.put(meta.getColumnName(i).toUpperCase(), rs.getObject(i));
      return row;
   }

   /** Runs an INSERT into a table with a generated integer key; returns the key. */
   public static int insert(String sql, Object... params) throws DBPersistException
   {
      try (Connection conn = getConnection();
           PreparedStatement ps = conn.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS))
      {
         for (int i = 0; i < params.length; i++)
            ps.setObject(i + 1, params[i]);
         ps.executeUpdate();
         ResultSet keys = ps.getGeneratedKeys();
         keys.next();
         return keys.getInt(1);
      }
      catch (SQLException e)
      {
         throw new DBPersistException(e.getMessage(), e);
      }
   }

   /** Runs an INSERT or UPDATE; returns the count of rows written. */
   public static int update(String sql, Object... params) throws DBPersistException
   {
      try (Connection conn = getConnection(); PreparedStatement ps = prepare(conn, sql, params))
      {
         return ps.executeUpdate();
      }
      catch (SQLException e)
      {
         throw new DBPersistException(e.getMessage(), e);
      }
   }

   public static int delete(String sql, Object... params) throws DBDeleteException
   {
      try (Connection conn = getConnection(); PreparedStatement ps = prepare(conn, sql, params))
      {
         return ps.executeUpdate();
      }
      catch (SQLException e)
      {
         throw new DBDeleteException(e.getMessage(), e);
      }
   }

   private static PreparedStatement prepare(Connection conn, String sql, Object[] params)
      throws SQLException
   {
      PreparedStatement ps = conn.prepareStatement(sql);
      for (int i = 0; i < params.length; i++)
         ps.setObject(i + 1, params[i]);
      return ps;
   }
}
