package com.syrerio.xtela.core.ui.application;

/**
 * Describes a action of an application: its name key, fully qualified name and description key.
 */
public class ActionDescription extends ComponentDescription {
    public ActionDescription(String nameKey, String fqName, String descriptionKey) {
        super(nameKey, fqName, descriptionKey);
    }
}
