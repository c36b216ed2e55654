/*
 * Holds three strings that describe a UI component: a resource-bundle key for its name, its
 * fully-qualified class name, and a key for its description. Each field starts as the empty
 * string. Two pairs of accessors, name/nameKey and description/descriptionKey, read and write the
 * same field, so callers may use either pair. The package name is not stored; it is derived from
 * the fully-qualified name on each call.
 */
package com.syrerio.xtela.core.ui.application;

/**
* ComponentDescription.
* Component Description.
*/
public class ComponentDescription {
    String nameKey                       = "";
    String fqName  = "";  // fully-qualified name
    String descriptionKey        = "";

    public ComponentDescription() {
        super();
    }
    /**
     * Stores the arguments exactly as given; a null fqName makes getPackageName throw a
     * NullPointerException when it calls lastIndexOf.
     */
    public ComponentDescription(String nameKey, String fqName, String descriptionKey) {
        this.nameKey = nameKey;
        this.fqName = fqName;
        this.descriptionKey = descriptionKey;
    }
    /**
     * Get nameKey.
     */
    public String getNameKey() {
        return nameKey;
    }
    /**
     * Set nameKey.
     */
    public void setNameKey(String nameKey) {
        this.nameKey = nameKey;
    }
    
    /**
     * Get name.
     */
    public String getName() {
        return nameKey;
    }
    /**
     * Set name.
     */
    public void setName(String nameKey) {
        this.nameKey = nameKey;
    }
    /**
     * Get fqName.
     */
    public String getFullyQualifiedName() {
        return fqName;
    }
    /**
     * Set fqName.
     */
    public void setFullyQualifiedName(String fqName) {
        this.fqName = fqName;
    }
    /**
     * Get packageName.
     */
    public String getPackageName() {
        // Everything before the last dot is the package, so "a.b.View" gives "a.b", and a name
        // with no dot gives an empty result.
        String packageName = "";
        int index = fqName.lastIndexOf('.');
        if(index != -1) {
            packageName = fqName.substring(0, index);
        }
        return packageName;
    }
    /**
     * Get descriptionKey.
     */
    public String getDescriptionKey() {
        return descriptionKey;
    }
    /**
     * Set descriptionKey.
     */
    public void setDescriptionKey(String descriptionKey) {
        this.descriptionKey = descriptionKey;
    }
    /**
     * Get description.
     */
    public String getDescription() {
        return descriptionKey;
    }
    /**
     * Set description.
     */
    public void setDescription(String descriptionKey) {
        this.descriptionKey = descriptionKey;
    }
}
