package com.syrerio.xtela.core.ui.application;

/**
 * Describes a task of an application: its name key, link (task and parameters) and description key.
 */
public class TaskDescription extends ComponentDescription {
    public TaskDescription(String nameKey, String fqName, String descriptionKey) {
        super(nameKey, fqName, descriptionKey);
    }
}
