package com.syrerio.xtela.core.ui.bean;

import java.util.Locale;

/**
 * A bean that shows persisted objects as a sortable table, row by row through a cursor: each cell
 * has a value, and may have a task (link) and the UUID of its object.
 */
public interface PersistedObjectTable
{
    boolean next();

    boolean isFirst();

    boolean isEmpty();

    void resetCursor();

    int getRowIndex();

    String getValueAt(int columnIndex);

    String getTaskAt(int columnIndex);

    boolean hasTaskAt(int columnIndex);

    String getUUIDAt(int columnIndex);

    void setData(String[][] values, String[][] sortCriteria, String[][] task);

    void setData(String[][] values, String[][] sortCriteria, String[][] task, String[][] uuids);

    String getTableName();

    int getColumnCount();

    void sort(int sortOrder, int columnIndex);

    void setLocale(Locale locale);
}
