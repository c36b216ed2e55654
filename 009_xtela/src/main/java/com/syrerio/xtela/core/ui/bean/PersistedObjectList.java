package com.syrerio.xtela.core.ui.bean;

import java.util.Hashtable;

/**
 * A bean that lists persisted objects (by UUID, with their names) for a selection list, and the
 * UUID of the one selected.
 */
public interface PersistedObjectList
{
    Hashtable getHashtable();

    String getListSelectionUUID();
}
