/*
 * Creates a task of each of the 13 type constants through Task.forType, fills in the parameters
 * and, for a ConstrainedTask, the constraints produced for that type, then persists the task. It
 * reads each task back by UUID through TaskMgr and compares the runtime classes of the task, its
 * parameters and its constraints, using the type as the failure message. At the end it checks that
 * the number of tasks in the INITIAL state equals the number of types, which holds only if each
 * new task is saved in that state into a database that the ObjectModelDatabase rule provides with
 * no other initial tasks.
 */
package com.syrerio.xtela.core.task;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;

import com.syrerio.xtela.core.objectmodel.ObjectModelDatabase;

/** A task of every type reads back as the classes of its type, with its parameters and constraints. */
public class TaskTypesTest {

    @Rule
    public ObjectModelDatabase db = new ObjectModelDatabase();

    private static final String[] TYPES = {Task.CRAWLERTASK, Task.CSWITASK, Task.EAATASK, Task.STMTASK,
        Task.STMRTASK, Task.APACHEMANAGETASK, Task.APACHEMONITORINGTASK, Task.IISMANAGETASK,
        Task.IISMONITORINGTASK, Task.SYSTEMMANAGETASK, Task.SYSTEMMONITORINGTASK, Task.WASMANAGETASK,
        Task.WASMONITORINGTASK};

    @Test
    public void everyTypeReadsBackAsItsClasses() throws Exception {
        for (String type : TYPES) {
            Task task = Task.forType(type, null);
            assertEquals(type, task.getType());
            task.setName(type);
            task.setParameters(Task.parametersFor(type, null));
            if (task instanceof ConstrainedTask)
                ((ConstrainedTask) task).setTaskConstraints(Task.constraintsFor(type, null));
            task.persist();

            Task read = new TaskMgr().getTask(task.getUUID());
            assertEquals(type, task.getClass(), read.getClass());
            assertEquals(type, task.getParameters().getClass(), read.getParameters().getClass());
            if (read instanceof ConstrainedTask)
                assertEquals(type, ((ConstrainedTask) task).getTaskConstraints().getClass(),
                    ((ConstrainedTask) read).getTaskConstraints().getClass());
        }
        assertEquals(TYPES.length, java.util.Collections.list(Task.getAbstractTasksByState(Task.INITIAL)).size());
    }
}
