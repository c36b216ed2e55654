package com.syrerio.xtela.core.ui.application;

/**
 * Describes a constraint of an application: its name key, fully qualified name and description key.
 */
public class ConstraintDescription extends ComponentDescription {
    public ConstraintDescription(String nameKey, String fqName, String descriptionKey) {
        super(nameKey, fqName, descriptionKey);
    }
}
