package com.syrerio.xtela.core.objectmodel.kernel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * An object of the object model stored as one row of its table, keyed by a generated UUID. The
 * column values are held by column name; sync reads the row, persist writes it (UPDATE, or INSERT
 * when no row has the key yet), delete removes it. The object model classes extend it, or hold one
 * (TaskParameters).
 */
public class DBObject
{
   /** Separator of the list values stored in one column. */
   public static final String LIST_SEPARATOR = "\n";

   protected String m_UUID;
   private final String table;
   private final String keyColumn;
   private final Map<String, Object> values = new LinkedHashMap<String, Object>();

   public DBObject(String table, String keyColumn, String uuid)
   {
      this.table = table;
      this.keyColumn = keyColumn;
      this.m_UUID = uuid;
   }

   public String getUUID()
   {
      return m_UUID;
   }

   /** Gives the object a key of the caller's, or none (null: persist makes a new one). */
   public void setUUID(String uuid)
   {
      m_UUID = uuid;
   }

   public void sync() throws XtelaDBException
   {
      try
      {
         load(DBManager.selectRows(table, keyColumn, m_UUID));
      }
      catch (IllegalStateException e)
      {
         throw new DBSyncException(e.getMessage(), e);
      }
   }

   /** Takes the values of the first row read; DBNoSuchElementException if there is none. */
   protected void load(List<Map<String, Object>> rows) throws DBNoSuchElementException
   {
      if (rows.isEmpty())
         throw new DBNoSuchElementException("No " + table + " " + m_UUID);
      load(rows.get(0));
   }

   protected void load(Map<String, Object> row)
   {
      values.putAll(row);
   }

   public void persist() throws XtelaDBException
   {
      if (m_UUID == null)
         m_UUID = DBManager.newUUID();
      values.remove(keyColumn);
      List<Object> params = new ArrayList<Object>(values.values());
      params.add(m_UUID);
      StringBuilder sets = new StringBuilder();
      StringBuilder marks = new StringBuilder("?");
      for (String column : values.keySet())
      {
         sets.append(sets.length() == 0 ? "" : ", ").append(column).append(" = ?");
         marks.append(", ?");
      }
      if (values.isEmpty()
          || DBManager.update("UPDATE " + table + " SET " + sets + " WHERE " + keyColumn + " = ?",
                              params.toArray()) == 0)
      {
         params.add(0, params.remove(params.size() - 1));
         String columns = values.isEmpty() ? "" : ", " + String.join(", ", values.keySet());
         DBManager.update("INSERT INTO " + table + " (" + keyColumn + columns + ") VALUES ("
                          + marks + ")", params.toArray());
      }
   }

   public void delete() throws XtelaDBException
   {
      DBManager.delete("DELETE FROM " + table + " WHERE " + keyColumn + " = ?", m_UUID);
   }

   public Object get(String column)
   {
      return values.get(column);
   }

   public void set(String column, Object value)
   {
      values.put(column, value);
   }

   public String getString(String column)
   {
      Object value = values.get(column);
      return value == null ? null : value.toString();
   }

   public int getInt(String column)
   {
      Object value = values.get(column);
      return value == null ? 0 : ((Number) value).intValue();
   }

   public long getLong(String column)
   {
      Object value = values.get(column);
      return value == null ? 0 : ((Number) value).longValue();
   }

   public String[] getList(String column)
   {
      String value = getString(column);
      return value == null || value.isEmpty() ? new String[0] : value.split(LIST_SEPARATOR);
   }

   /** Stores a list in one column; MaxFieldExceededException when it is longer than max. */
   public void setList(String column, String[] list, int max) throws MaxFieldExceededException
   {
      String value = list == null ? "" : String.join(LIST_SEPARATOR, list);
      if (value.length() > max)
         throw new MaxFieldExceededException(column + " is longer than " + max);
      values.put(column, value);
   }

   /** Item index of a list column; null when the list is shorter. */
   public String getListItem(String column, int index)
   {
      String[] list = getList(column);
      return index < list.length ? list[index] : null;
   }

   /** Sets item index of a list column, lengthening the list with empty items as needed. */
   public void setListItem(String column, int index, Object value)
   {
      String[] list = getList(column);
      if (index >= list.length)
      {
         list = java.util.Arrays.copyOf(list, index + 1);
         java.util.Arrays.fill(list, getList(column).length, index, "");
      }
      list[index] = String.valueOf(value);
      values.put(column, String.join(LIST_SEPARATOR, list));
   }

   /** The objects whose keys a query selects, each made by the factory and synced. */
   public static <T extends DBObject> Vector<T> find(Factory<T> factory, String sql, Object... params)
      throws DBSyncException
   {
      Vector<T> found = new Vector<T>();
      try
      {
         for (Object[] row : DBManager.select(sql, params))
         {
            T object = factory.create(row[0].toString());
            DBObject stored = object;
            stored.load(DBManager.selectRows(stored.table, stored.keyColumn, row[0]));
            found.add(object);
         }
      }
      catch (IllegalStateException | DBNoSuchElementException e)
      {
         throw new DBSyncException(e.getMessage(), e);
      }
      return found;
   }

   public interface Factory<T>
   {
      T create(String uuid);
   }
}
