package com.syrerio.xtela.core.ui.application;

/**
 * Describes a policy of an application: its name key, fully qualified name and description key.
 */
public class PolicyDescription extends ComponentDescription {
    public PolicyDescription(String nameKey, String fqName, String descriptionKey) {
        super(nameKey, fqName, descriptionKey);
    }
}
