/*
 * Stand-in for the logging toolkit's IGate (com.ibm.logging, which no registry serves): what the
 * product's callers ask of anything that can be switched on and off.
 */
package com.ibm.logging;

public interface IGate {
  boolean isLogging();
}
