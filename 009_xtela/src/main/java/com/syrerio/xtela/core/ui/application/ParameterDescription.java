package com.syrerio.xtela.core.ui.application;

/**
 * Describes a parameter of an application: its name key, fully qualified name and description key.
 */
public class ParameterDescription extends ComponentDescription {
    public ParameterDescription(String nameKey, String fqName, String descriptionKey) {
        super(nameKey, fqName, descriptionKey);
    }
}
