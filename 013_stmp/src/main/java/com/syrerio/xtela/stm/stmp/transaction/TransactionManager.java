package com.syrerio.xtela.stm.stmp.transaction;

import com.ibm.logging.Gate;
import com.ibm.logging.IRecordType;
import com.ibm.logging.Logger;
import com.ibm.logging.TraceLogger;
import com.syrerio.xtela.core.task.ExecutionFailedException;
import com.syrerio.xtela.core.util.BASE64Encoder;
import com.syrerio.xtela.core.util.CharacterEncoder;
import EDU.oswego.cs.dl.util.concurrent.*;

/**
 * The "gateway" into the native transaction playback code.
 * <p>
 * Using JNI to call C-native methods, this class makes use of different
 * entry points in the transaction playback library.
 * <p>
 * The lock returned by executeLock() counts completed uses of the playback
 * engine and periodically destroys the engine under a write lock, so owners
 * should hold that lock while using a TransactionManager.
 */
public class TransactionManager
implements IRecordType
{

// Native library
  static {
    // Loading fails with UnsatisfiedLinkError when the playback library cannot be found, and the
    // class cannot be used at all.
    System.loadLibrary ("playback");
  }

  private static final String CLASS_NAME = "TransactionManager";
  private static final long CTOR_ENTRY_MASK  = 0x00040880L;
  private static final long CTOR_EXIT_MASK   = 0x00040900L;
  private static final long PUBLIC_ENTRY_MASK = 0x00044080L;
  private static final long PUBLIC_EXIT_MASK = 0x00044100L;
  private static final long PRIVATE_ENTRY_MASK = 0x00082080L;
  private static final long PRIVATE_EXIT_MASK =  0x00082100L;

  private static final long ERROR_EXC_MASK = 0x00040200L;
  private static final long ERROR_EXC_MASK_DETAIL = 0x00100200L; 
  private static final long DUMP_MASK = 0x00100400L;

  // private static members

  private static WriterPreferenceReadWriteLock tmLocks;
  /**
   * Created once by executeLock(). tmLocks is assigned alongside it and is null until then; the
   * observer only touches tmLocks after both exist.
   */
  private static LayeredSync executeLock = null;

  private static class ExecutionObserver implements ObservableSync.SyncObserver {
    private final int maxExecutions;
    private volatile int executions;
    private final TraceLogger logger;

    public ExecutionObserver (final TraceLogger logger, final int maxExecutions) {
      this.maxExecutions = maxExecutions;
      this.executions = 0;
      this.logger = logger;
    }

    public void onAcquire (Object arg) {
      // do nothing
    }

    /**
     * Counts every release of the execution lock. Once the count reaches maxExecutions, the engine
     * is destroyed under the write lock. That lock is granted only when no reader holds the read
     * lock.
     */
    public void onRelease (Object arg) {
      synchronized (this) {
        ++executions;
      }
      if (executions >= maxExecutions) {
        try {
          tmLocks.writeLock().acquire();
          try {
            // Checked again under the write lock. Another releasing thread may already have
            // destroyed the engine and reset the count while this one waited.
            if (executions >= maxExecutions) {
              controllerDestroy ();
              synchronized (this) {
                executions = 0;
              }
              if ((logger != null) && (logger.isLogging())) {
                logger.text(TransactionManager.ERROR_EXC_MASK_DETAIL, "ExecutionObserver", "onRelease", "Just bounced IE");
              }
            }
          } finally {
            tmLocks.writeLock().release();
          }
        } catch (InterruptedException ie) {
          Thread.currentThread().interrupt();
          if ((logger != null) && (logger.isLogging())) {
            logger.text(TransactionManager.ERROR_EXC_MASK_DETAIL, "ExecutionObserver", "onRelease", "writeLock acquisition interrupted");
          }
        }
      }
    }
  }

  /**
   * Obtain the shared execution lock.
   * <p>
   * The lock is created on first use.  Every 100 releases of it the
   * playback engine is destroyed while the write lock is held.
   * @param logger the Controller's logger instance.
   */
  public static synchronized Sync executeLock (final TraceLogger logger) {
    // Synchronized lazy creation. The logger and the limit of 100 come from the first call only;
    // loggers passed on later calls are ignored.
    if (executeLock == null) {
      tmLocks = new WriterPreferenceReadWriteLock();
      ObservableSync observer = new ObservableSync(null);
      observer.attach (new ExecutionObserver (logger, 100));
      executeLock = new LayeredSync (observer, tmLocks.readLock());
    }
    return executeLock;
  }

  // private members
  private TraceLogger logger;

  /**
   * Constructor - initialize the playback engine and create a TE instance for use.
   * <p>
   * The logger parameter must be non-<b>null</b>.
   * @param pwdtbl Passwords and domains to try while playing back proof requests.
   *               Must be non-null.
   * @param config Contents of playback.cfg file.  Must be non-null.
   * @param logger valid TraceLogger instance.
   * @exception IllegalArgumentException the logger parameter was <b>null</b>.
   * @exception ExecutionFailedException if the playback engine could not be initialized.
   */
  public TransactionManager(String[][] pwdtbl, String config, TraceLogger logger)
  throws IllegalArgumentException, ExecutionFailedException
  {
    final String methodName = "Ctor";

    // Checked first because every logging helper dereferences logger.
    if (logger == null)
      throw new IllegalArgumentException();

    this.logger = logger;
    logEntry(CTOR_ENTRY_MASK, methodName);
    String[] domains = null;
    String[] authenticators = null;

    // pwdtbl is dereferenced here, so a null table throws NullPointerException before the engine
    // is touched.
    logErrorExcDetail(methodName, "pwdtbl.length="+pwdtbl.length);
    // An empty table passes null domain and authenticator arrays to the native init.
    if (pwdtbl.length != 0) {
      CharacterEncoder b64 = new BASE64Encoder ();
      domains = new String[pwdtbl.length];
      authenticators = new String[pwdtbl.length];
      for (int i=0; i<pwdtbl.length; i++) {
        domains[i] = pwdtbl[i][0];
        logErrorExcDetail(methodName, "domains["+i+"] = "+domains[i]);
        // Each row needs at least two entries: [0] is the domain and [1] the password. The
        // password is Base64-encoded from its bytes in the platform default charset.
        authenticators[i] = b64.encodeBuffer(pwdtbl[i][1].getBytes());
        logErrorExcDetail(methodName, "Authenticators not shown for security reasons.");
      }
    } else {
      logErrorExcDetail(methodName, "No entries in pwdtbl[][]");
    }

    // retry initialization of the playback engine up to 50 times
    int count = 0;
    boolean logged = false;
    // A return of -1 from controllerInit means failure. One first attempt plus up to 50 retries,
    // run back to back, makes at most 51 calls. A warning is logged before retries 1, 11, 21, 31
    // and 41. A null config throws NullPointerException here.
    handle = controllerInit (domains, authenticators, config.getBytes());
    while ((handle == -1) && (count != 50)) {
      if ((count % 10) == 0) {
        if (logger.isLogging())
          logger.text(1056769L, CLASS_NAME, methodName,
              "Failed to initialize the playback.dll.  Retrying.");
      }
      ++count;
      logged = true;
      handle = controllerInit (domains, authenticators, config.getBytes());
    }
    // Nothing is logged when the first attempt succeeds; logged only marks that a retry happened.
    if (logged == true) {
      if (handle == -1) {
        if (logger.isLogging())
          logger.text(1056769L, CLASS_NAME, methodName,
              "Failed to initialize the playback after 50 tries.  Throwing an Exception");
        throw new ExecutionFailedException("Failed to initialize the playback after 50 tries");
      } else {
        if (logger.isLogging())
          logger.text(1056769L, CLASS_NAME, methodName,
              "Initialize the playback.dll.");
      }
    }

    logExit(CTOR_EXIT_MASK, methodName);
  }

  /**
   * Determine the outcome of the next request without performing it.
   * @return a value representing the outcome of the next request
   * @exception IllegalStateException if this TransactionManager has been released.
   */
  public long determineNextRequest()
  throws IllegalStateException
  {
    final String methodName = "determineNextRequest";
    logEntry(PUBLIC_ENTRY_MASK, methodName);
    checkReleased();
    long result = controllerDetermineNextRequest (handle);
    logExit(PUBLIC_EXIT_MASK, methodName, new Long(result));
    return result;
  }

  /**
   * Cause the playback engine to perform the next request.
   * @return a value representing the outcome of the request
   * @exception IllegalStateException if this TransactionManager has been released.
   */
  public long doRequest() throws IllegalStateException {
    final String methodName = "doRequest";
    logEntry(PUBLIC_ENTRY_MASK, methodName);
    checkReleased();
    // No lock is taken here; callers coordinate through executeLock().
    long result = controllerDoRequest(handle);
    logExit(PUBLIC_EXIT_MASK, methodName, new Long (result));
    return result;
  }


  /**
   * Release the resources used to support this object.
   * @param mayMemOut flag passed on to the native release
   * @exception IllegalStateException if this TransactionManager has been released.
   */
  public void release(boolean mayMemOut)
  throws IllegalStateException
  {
    final String methodName = "release";
    logEntry(PUBLIC_ENTRY_MASK, methodName);
    checkReleased();
    controllerRelease(handle, mayMemOut);
    // Set only after the native call returns, so a throw from it leaves this object usable. A
    // second release() throws IllegalStateException.
    released = true;
    logExit(PUBLIC_EXIT_MASK, methodName);
  }

  /**
   * Reset (back) the state of the TE instance.
   * @exception IllegalStateException if this TransactionManager has been released.
   */
  public void reset()
  throws IllegalStateException
  {
    final String methodName = "reset";
    logEntry(PUBLIC_ENTRY_MASK, methodName);
    checkReleased();
    controllerReset(handle);
    logExit(PUBLIC_EXIT_MASK, methodName);
  }

  /**
   * Obtain the HTTP request associated with the current transaction.
   * @return the HTTP request (can be large) contained in the current transaction.
   * @exception IllegalStateException if this TransactionManager has been released.
   */
  public String getCurrentRequest()
  throws IllegalStateException
  {
    final String methodName = "getCurrentRequest";
    logEntry(PUBLIC_ENTRY_MASK, methodName);
    checkReleased();
    String result = controllerGetCurrentRequest (handle);
    logExit(PUBLIC_EXIT_MASK, methodName, result);
    return result;
  }

  /**
   * Obtain the response from the playback engine.
   * @return the response text.
   * @exception IllegalStateException if this TransactionManager has been released.
   */
  public String getResponse()
  throws IllegalStateException
  {
    final String methodName = "getResponse";
    logEntry(PUBLIC_ENTRY_MASK, methodName);
    checkReleased();
    String result = controllerGetResponse (handle);
    // The full response goes only to the DUMP_MASK record. The exit record carries a fixed note
    // instead.
    if (logger.isLogging())
      logger.text(DUMP_MASK, CLASS_NAME, methodName, result);
    logExit(PUBLIC_EXIT_MASK, methodName, "Result not displayed.  Turn on MISC_DATA to see it.");
    return result;
  }


  /**
   * Returns the response code of the HTTP response
   */
  public
  long getResponseCode()
  throws IllegalStateException
  {
    // Like the other wrappers, this throws IllegalStateException after release().
    final String methodName = "getResponseCode()";
    logEntry(PUBLIC_ENTRY_MASK, methodName);
    checkReleased();
    long result = controllerGetResponseCode( handle );
    logExit(PUBLIC_EXIT_MASK, methodName, "ResponseCode = " + Long.toString( result ));
    return result;
  }


  /**
   * Determine the time spent on the last transaction.
   * @return the transaction time reported by the playback engine.
   * @exception IllegalStateException if this TransactionManager has been released.
   */
  public long getTransactionTime()
  throws IllegalStateException
  {
    final String methodName = "getTransactionTime";
    logEntry(PUBLIC_ENTRY_MASK, methodName);
    checkReleased();
    long result = controllerGetTransactionTime (handle);
    logExit(PUBLIC_EXIT_MASK, methodName, new Long(result));
    return result;
  }

  /**
   * Every public wrapper calls this first, so handle never reaches native code after release().
   */
  private void checkReleased() throws IllegalStateException {
    final String methodName = "checkReleased";
    logEntry(PRIVATE_ENTRY_MASK, methodName);
    if (released) {
      logErrorExc(methodName, "(released == true) throwing IllegalStateException");
      throw new IllegalStateException();
    }
    logExit(PRIVATE_EXIT_MASK, methodName);
  }

  private void logEntry(long mask, String methodName) {
    if (logger.isLogging()) {
      logger.entry(mask, TransactionManager.CLASS_NAME, methodName);
    }
  }

  private void logExit(long mask, String methodName) {
    if (logger.isLogging()) {
      logger.exit(mask, TransactionManager.CLASS_NAME, methodName);
    }
  }

  private void logExit(long mask, String methodName, Object result) {
    if (logger.isLogging()) {
      logger.exit(mask, TransactionManager.CLASS_NAME, methodName, result);
    }
  }

  private void logErrorExc(String methodName, String desc) {
    if (logger.isLogging()) {
      logger.text(ERROR_EXC_MASK, CLASS_NAME, methodName, desc);
    }
  }

  private void logErrorExcDetail(String methodName, String desc) {
    if (logger.isLogging()) {
      logger.text(ERROR_EXC_MASK_DETAIL, CLASS_NAME, methodName, desc);
    }
  }

  // The actual interface between Java and native space

  private static native int controllerInit  (String[] domains, String[] authenticators, byte[] config);
  private static native long controllerDetermineNextRequest (int handle);
  private static native long controllerDoRequest            (int handle);
  private static native void controllerRelease              (int handle, boolean mayMemOut);
  private static native void controllerReset                (int handle);
  private static native String controllerGetCurrentRequest  (int handle);
  private static native String controllerGetResponse        (int handle);
  private static native long controllerGetTransactionTime   (int handle);
  private static native void controllerDestroy ();
  private static native long controllerGetResponseCode (int handle);

  // debugging utility class
  private class PwdtblDumper {
    private String[][] tbl;

    public PwdtblDumper (String[][] tbl) {
      this.tbl = tbl;
    }

    public String toString () {
      StringBuffer sb = new StringBuffer ();
      for (int i = 0; i < tbl.length; i++) {
        sb.append(tbl[i][0]);
        sb.append("\t");
        sb.append(tbl[i][1]);
      }
      return sb.toString();
    }
  }

  // private variables
  private boolean released = false;
  /**
   * Set only by the constructor. A value of -1 never survives it, because the constructor throws
   * instead.
   */
  private int handle;

}
