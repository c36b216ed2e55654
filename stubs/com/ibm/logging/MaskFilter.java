/*
 * Stand-in for the logging toolkit's MaskFilter (com.ibm.logging, which no registry serves): passes
 * a record when every bit of its type lies within the mask.
 */
package com.ibm.logging;

public class MaskFilter {
  private String name;
  private String description;
  protected long maskValue;

  public MaskFilter() {
  }

  public MaskFilter(String name, String description, long maskValue) {
    this.name = name;
    this.description = description;
    this.maskValue = maskValue;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setMaskValue(long maskValue) {
    this.maskValue = maskValue;
  }

  public long getMaskValue() {
    return maskValue;
  }

  public boolean isLoggable(long type) {
    return type != 0 && (type & ~maskValue) == 0;
  }

  public String toString() {
    return name + " (" + description + ") 0x" + Long.toHexString(maskValue);
  }
}
