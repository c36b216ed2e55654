package com.syrerio.xtela.core.ui.application;

/**
 * Describes a resource of an application: its name key, fully qualified name and description key.
 */
public class ResourceDescription extends ComponentDescription {
    public ResourceDescription(String nameKey, String fqName, String descriptionKey) {
        super(nameKey, fqName, descriptionKey);
    }
}
