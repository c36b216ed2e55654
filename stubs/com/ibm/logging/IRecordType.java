/*
 * Stand-in for the logging toolkit's record type masks (com.ibm.logging, which no registry serves).
 * Written from this product's callers: the bit values are the ones the callers pass as literals
 * and that 009's ILogType names; MaskFilterFactory reads the TYPE_ names by reflection.
 */
package com.ibm.logging;

public interface IRecordType {
  long TYPE_INFO = 0x1L;
  long TYPE_WARNING = 0x2L;
  long TYPE_ERROR = 0x4L;
  long TYPE_FATAL = 0x8L;
  long TYPE_API = 0x10L;
  long TYPE_CALLBACK = 0x20L;
  long TYPE_ENTRY = 0x80L;
  long TYPE_EXIT = 0x100L;
  long TYPE_EXCEPTION = 0x200L;
  long TYPE_DETAIL = 0x400L;
  long TYPE_OBJ_CREATE = 0x800L;
  long TYPE_OBJ_DELETE = 0x1000L;
  long TYPE_PRIVATE = 0x2000L;
  long TYPE_PUBLIC = 0x4000L;
  long TYPE_STATIC = 0x8000L;
  long TYPE_SVC = 0x10000L;
  long TYPE_PERF = 0x20000L;
  long TYPE_USER = 0x40000L;
  long TYPE_SUPPORT = 0x80000L;
  long TYPE_DEV = 0x100000L;
}
