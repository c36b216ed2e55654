/*
 * Stand-in for the logging toolkit's AnyMaskFilter (com.ibm.logging, which no registry serves):
 * passes a record whose type shares any bit with the mask.
 */
package com.ibm.logging;

public class AnyMaskFilter extends MaskFilter {
  public AnyMaskFilter() {
  }

  public AnyMaskFilter(String name, String description, long maskValue) {
    super(name, description, maskValue);
  }

  public boolean isLoggable(long type) {
    return (type & maskValue) != 0;
  }
}
