/*
 * Supplies the English text for the managed agent messages as a ListResourceBundle, keyed by
 * three-digit code strings. Each code is a public constant and is paired with its text in one
 * static table. getContents hands that table to ListResourceBundle, which builds its own key map
 * from it. Callers load the bundle by the name in EAAMESSAGES and fetch a message with one of the
 * code constants. The first three messages are patterns whose {n} placeholders are filled by
 * position.
 */
package com.syrerio.xtela.eaa.controller;

import java.util.ListResourceBundle;


/** This class is the resource bundle for the managed agent messages.
 *  This implementation uses list type resource bundles.
 */


public class EAAMessages extends ListResourceBundle {

  /**
   * Equals this class's fully qualified name, so passing it to ResourceBundle.getBundle loads this
   * class as the base bundle.
   */
  public static final String EAAMESSAGES            =
    "com.syrerio.xtela.eaa.controller.EAAMessages";
  /**
   * Keys are compared as whole strings, so "001" finds this entry but "1" does not; a code with no
   * row in contents makes getString throw MissingResourceException.
   */
  public static final String EAA_LOCATION_VIOLATION                    = "001";
  public static final String EAA_LOCATION_RECOVERY                     = "002";
  public static final String EAA_JOB_STATUS                            = "003";
  public static final String EAA_JOB_COMPLETED_SUCCESS                 = "004";
  public static final String EAA_JOB_SHUTDOWN_PERSISTED                = "005";
  public static final String EAA_JOB_ABORTED_PERSISTED                 = "006";
  public static final String EAA_ORIGSRVDIED_STOP_REVPROXY             = "007";
  public static final String EAA_ORIGSRVREST_START_REVPROXY            = "008";
  public static final String EAA_JOB_FAILED_REMOTEAGENT                = "009";
  public static final String EAA_JOB_START_SUCCESS                     = "010";
  public static final String EAA_ORIGSRV_DIED                          = "011";
  public static final String EAA_ORIGSRV_RECOVERED                     = "012";
  /**
   * Sits outside the 001 to 012 sequence and maps to an empty text.
   */
  public static final String EAA_RESERVED                              = "999";
  /**
   * Rows are {key, text}: LOCATION_VIOLATION and LOCATION_RECOVERY take five arguments ({0} to
   * {4}), JOB_STATUS takes three, and the rest are fixed sentences with no arguments.
   */
  static private final Object[][] contents = {
      {EAA_LOCATION_VIOLATION,
                        "Job Name=\"{0}\" Location=\"{1}\" " +
                        "Violation=\"{2}\" Constraint=\"{3}\" ui=\"{4}\""},
      {EAA_LOCATION_RECOVERY,
                        "Job Name=\"{0}\" Location=\"{1}\" " +
                        "Recovery=\"{2}\" Constraint=\"{3}\" ui=\"{4}\""},
      {EAA_JOB_STATUS,
                        "Job Name=\"{0}\" " +
                        "Status=\"{1}\" ui=\"{2}\""},
      {EAA_JOB_COMPLETED_SUCCESS,
                        "Job completed successfully"},
      {EAA_JOB_SHUTDOWN_PERSISTED,
                        "Job shutdown: state persisted"},
      {EAA_JOB_ABORTED_PERSISTED,
                        "Job aborted: state persisted"},
      {EAA_ORIGSRVDIED_STOP_REVPROXY,
                        "Origin server has died. Stopping reverse proxy"},
      {EAA_ORIGSRVREST_START_REVPROXY,
                        "Origin server has been restarted. Starting reverse proxy"},
      {EAA_JOB_FAILED_REMOTEAGENT,
                        "Job failed: Could not contact remote agent"},
      {EAA_JOB_START_SUCCESS,
                        "Job started successfully"},
      {EAA_ORIGSRV_DIED,
                        "Origin server has died"},
      {EAA_ORIGSRV_RECOVERED,
                        "Origin server has recovered"},
      {EAA_RESERVED, ""}
      };

  /** Returns an array of arrays containing the key value pairs for this
   *  locale.  The first element of the pair is the key and the second is
   *  the value.
   */
  public Object[][] getContents() {
    // Returns the shared static array itself rather than a copy, so every instance serves the same
    // rows.
    return contents;
  }
}
