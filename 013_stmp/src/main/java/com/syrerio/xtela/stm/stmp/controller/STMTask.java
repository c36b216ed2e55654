package com.syrerio.xtela.stm.stmp.controller;

import com.ibm.logging.Gate;
import com.ibm.logging.IRecordType;
import com.ibm.logging.Logger;
import com.ibm.logging.TraceLogger;
import com.syrerio.xtela.core.appsupport.logging.TracerFactory;
import com.syrerio.xtela.core.endpoint.ServerAccessMgr;
import com.syrerio.xtela.core.framework.event.EventDispatcher;
import com.syrerio.xtela.core.i18n.RBMsg;
import com.syrerio.xtela.core.objectmodel.stm.StmAbstractTask;
import com.syrerio.xtela.core.task.ExecutionFailedException;
import com.syrerio.xtela.stm.stmp.transaction.STMTransaction;

import java.util.Date;

//! STM Task, can execute, start stop service
public class STMTask extends StmAbstractTask implements IRecordType 
{
    private static final String LOG_CLASS = "sti";
    private static final String CLASS_NAME = "STMTask";

    private static final int STARTED = 1;
    private static final int STOPPED = 2;
    private static final int STOPPING = 3;
    private static final int EXCEPTION = 4;

    private EventDispatcher m_EventDispatcher;

    private volatile boolean execution_finished = true;
    private int taskState;
    private STMTransaction transaction;
    private com.ibm.logging.TraceLogger tlog;
    private Thread thread_object;
    private String m_exceptionMessage;

    private final String m_msgfile = "com.syrerio.xtela.stm.stmp.controller.JobMessages";

    //!
    //! Constructor for STMTask
    //!
    //! @param startArg Thread name

    public STMTask(String startArg)
    {
        super(startArg);
        String methodName = "STMTASK()";
        // Rename the thread with the same we were passed in
        thread_object = Thread.currentThread();
        thread_object.setName(startArg);

        tlog = TracerFactory.getTracer(LOG_CLASS);
        if (tlog.isLogging())
        {
            tlog.entry(278656L, CLASS_NAME, methodName, startArg);
        }
        // Initialize the EventDispatcher using the ServerAccessMgr
        m_EventDispatcher = ServerAccessMgr.getInstance().getEventDispatcher();

        // EXIT
        if (tlog.isLogging())
        {
            tlog.exit(278784L, CLASS_NAME, methodName, m_EventDispatcher);
        }
    }// End STMTask() constructor

    //!
    //! Executes the transaction
    //!
    public void execute() throws ExecutionFailedException
    {
        // The lock is a string literal, and Java interns string literals, so every STMTask
        // instance shares this monitor. Executions of all tasks in the JVM therefore run one at a
        // time.
        synchronized (CLASS_NAME)
        {
            synchronized (thread_object)
            {
                // Cleared on entry so that a concurrent stop() waits for this run rather than a
                // previous one.
                execution_finished = false;
                try
                {
                String methodName = "execute()";
                
                // If we cannot trace, we cannot log events nor error messages,
                // so return gracefully when already stopped, otherwise fail.
                if (tlog == null)
                {
                    // With no tracer, only an already stopped task may end quietly. Any other
                    // state is an error.
                    if (taskState == STOPPED)
                        return;
                    String message = CLASS_NAME
                            + "::Execute()::"
                            + thread_object.getName()
                            + " We could not log and the task was not in the stop state.";
                    throw new ExecutionFailedException(message);
                }
                
                // ENTRY
                if (tlog.isLogging())
                {
                    tlog.entry(278656L, CLASS_NAME, methodName, new Integer(taskState));
                }


                // Make sure the task is supposed to start running
                if (taskState == STARTED)
                {
                    if (tlog.isLogging())
                    {
                        tlog.text(1064961L, CLASS_NAME, methodName, "Setting task state to EXECUTING.");
                    }


                    // Runs while holding both locks. stop() changes taskState without taking them,
                    // so the state can move to STOPPING or STOPPED during this call. That is why
                    // it is checked again below.
                    transaction.execute();

                    // Check if the task is being stopped
                    if ((taskState == STOPPING) || (taskState == STOPPED))
                    {
                        if (tlog.isLogging())
                        {
                            tlog.text(1064961L, CLASS_NAME, methodName, "Transaction has been told to stop.  Not resetting task state to started.");
                        }
                        
                        // Event "003" is sent only when a stop arrived while the transaction was
                        // executing.
                        logMessage(20, "003");
                    }
                }
                else if (taskState == EXCEPTION)
                {
                    // This means something happened that we couldn't handle in
                    // the start() method.
                    if (tlog.isLogging())
                    {
                        tlog.text(1064964L, CLASS_NAME, methodName, "Transaction in a state of EXCEPTION.  Throwing exception.");
                    }
                    throw new ExecutionFailedException(m_exceptionMessage);
                }

                // EXIT
                if (tlog.isLogging())
                {
                    tlog.exit(278784L, CLASS_NAME, methodName, taskState);
                }
                }
                finally
                {
                    // Set however execute() ends, so that stop() waits only for a run in progress.
                    execution_finished = true;
                }
            }
        }
    }// End of execute method

    //! Creates the transaction and sets the task state to STARTED,
    //! or to EXCEPTION if the transaction could not be created
    //!
    public boolean start() 
    {   
        String methodName = "start()";

        // ENTRY
        if (tlog.isLogging())
        {
            tlog.entry(278656L, CLASS_NAME, methodName);
        }

        boolean exceptionOccurred = false;

        try
        {
            // Any exception here leaves transaction null and records its message for execute() to
            // rethrow.
            transaction = new STMTransaction(this);
        }
        catch (Exception e)
        {
            exceptionOccurred = true;
            m_exceptionMessage = e.getMessage();
        }

        if (!exceptionOccurred)
        {
            if (tlog.isLogging())
            {
                tlog.text(1064961L, CLASS_NAME, methodName, "Setting task state to STARTED");
            }
            // The state is set after the transaction exists, because logMessage() reads the
            // transaction's constraint ID.
            taskState = STARTED;

           // Send event if we are not restarting
            if (!transaction.getIsRestart())
                logMessage(20, "002");
        }
        else
        {

            if (tlog.isLogging())
            {
                tlog.text(1064961L, CLASS_NAME, methodName, "Setting task state to EXCEPTION");
                tlog.text(278532L, CLASS_NAME, methodName, "Transaction had problems starting.  Will throw exception in Execute.");
            }

            taskState = EXCEPTION;
        }

        // EXIT
        if (tlog.isLogging())
        {
            tlog.exit(278784L, CLASS_NAME, methodName, true);
        }
        // Always true. A failed transaction creation is reported later, when execute() throws from
        // the EXCEPTION state.
        return true;
    }// End of start() method

    //!
    //! Sets the task state to stopped, waits for a running execution
    //! to finish, deletes persistence and stops tracing
    //!
    //! @param stopArg Stop type

    public void stop(int stopArg) 
    {
        String methodName = "stop()";
        if (tlog == null)
        {
            return;
        }
        // ENTRY
        if (tlog.isLogging())
        {
            tlog.entry(278656L, CLASS_NAME, methodName, new Integer(stopArg), new Integer(taskState));
        }

        // taskState starts at 0, which matches none of the constants. A stop before start()
        // therefore also goes through to STOPPED. Only the first stop from a non-terminal state
        // changes the state.
        if ((taskState != STOPPED) && (taskState != STOPPING) && (taskState != EXCEPTION))
        {

            if (tlog.isLogging())
            {
                tlog.text(1064961L, CLASS_NAME, methodName, "Setting task state to STOPPING.");
            }

            // STOPPING is set and then immediately replaced by STOPPED with no work in between. A
            // concurrent execute() may observe either value.
            taskState = STOPPING;

            if (tlog.isLogging())
            {
                tlog.text(1064961L, CLASS_NAME, methodName, "Setting task state to STOPPED.");
            }

            taskState = STOPPED;
        }
        else
        {
            if (taskState == EXCEPTION)
            {
                // Task has received an exception, and did not create a
                // transaction. Can't stop or release
                // something that doesn't exist.
                if (tlog.isLogging())
                {
                    tlog.text(1064961L, CLASS_NAME, methodName, "Task state is in exception.  Not calling release because it was never created.");
                }
            }
            else
            {
                if (tlog.isLogging())
                {
                    tlog.text(1064961L, CLASS_NAME, methodName, "Stop is being called more than once.  Not doing stop logic.");
                }
            }
        }

        // Sit on stop for a max of 5 mins
        long noWaitTime = 0L;
        long sleepTime = 500L;
        long totalSleepTime = (5 * 60 * 1000L);

        // Polls every 500 ms for at most 5 * 60 * 1000 = 300000 ms, which is 600 polls. The flag
        // starts set and is cleared only while execute() runs, so stop waits only for a run in
        // progress.
        while ((!execution_finished) && (noWaitTime < totalSleepTime))
        {
            try
            {
                Thread.sleep(sleepTime);
            }
            catch (Exception e)
            {
            }
            noWaitTime += sleepTime;
        }

        synchronized (thread_object)
        {
            // Delete persistence for every stop type other than 2
            if (stopArg != 2 && transaction != null)
            {
                transaction.deletePersistantObject();
            }

            // EXIT
            if (tlog.isLogging())
            {
                tlog.exit(278784L, CLASS_NAME, methodName, taskState);
            }

            // Taken under the thread_object lock so tracing is not torn down while execute() holds
            // that monitor. Afterwards tlog is null, and execute() uses that to treat the task as
            // finished.
            TracerFactory.stop(tlog);
            tlog = null;
        }
    }// End of stop() method

    //!
    //! Logs a message
    //!
    //! @param type Tracing level to use
    //! @param eventID Event to generate
    //!
    private void logMessage(int type, String eventID)
    {           
        final String methodName = "log Message()";

        // ENTRY
        if (tlog.isLogging())
        {
            tlog.entry(278656L, CLASS_NAME, methodName, 
            new Object[] {new Integer(type), eventID});
        }

        try
        {
            // Create the RBMsg
            RBMsg eventMessage = new RBMsg(eventID, m_msgfile, this.getName());
            
            // The RBMsg above is built from the caller's key ("002" or "003"). Every notification
            // is still dispatched under this one fixed event ID.
            eventID = "0x40000";

            m_EventDispatcher.notify(
                eventID, // eventID
                type, // eventType
                this.getEndPointID(), // source endpoint
                "com.syrerio.xtela.stm.stmp.controller.STMTask",
                new Date(), // timeStamp
                null, // content
                transaction.getConstraintID(),
                eventMessage,
                this.getTaskID(),
                null);
        }
        catch (Exception e)
        {
            if (tlog.isLogging())
            {
                tlog.text(278532L, CLASS_NAME, methodName, "Problems sending out notify to TIMS Server.");
                tlog.exception(279040L, CLASS_NAME, methodName, e);
            }
        }

        // EXIT
        if (tlog.isLogging())
        {
            tlog.exit(278784L, CLASS_NAME, methodName);
        }
    }// End of log Message()
}// End of STMTask class
