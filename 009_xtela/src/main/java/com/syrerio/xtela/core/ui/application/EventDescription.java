package com.syrerio.xtela.core.ui.application;

/**
 * Describes a event of an application: its name key, fully qualified name, description key and
 * type code (such as "0x0").
 */
public class EventDescription extends ComponentDescription {
    String type = "";

    public EventDescription(String nameKey, String fqName, String descriptionKey, String type) {
        super(nameKey, fqName, descriptionKey);
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
