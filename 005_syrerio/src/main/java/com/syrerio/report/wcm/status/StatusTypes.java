/*
 * String status codes used by the status visitors: none, down, up.
 */
package com.syrerio.report.wcm.status;

public interface StatusTypes {

public static final String NO_STATUS = "0";
public static final String DOWN = "1";
public static final String UP = "2";

}
