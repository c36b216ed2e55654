/*
 * Checked exception that keeps its message in its own field and returns it from getMessage.
 */
package com.syrerio.xtela.stm.stmp.transaction;

public class TransactionInitException extends Exception {

  private String message;

  public TransactionInitException(String message) {
    this.message = message;
  }

  /**
   * Overrides Throwable's version, because the constructor never passes the message to the
   * superclass.
   */
  public String getMessage () {
    return message;
  }
}
