package com.syrerio.xtela.core.ui.util;

import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.logging.ui.LogService;

import java.util.Enumeration;

/**
 * This class is used to validate a task name. It checks that the task name has a value AND
 * the task name is unique. If the task has not been changed, it is considered unique since it should
 * remain unchanged.
 *
 */
public class TaskNameValidator implements IUserInputValidator {
    
    private String originalTaskNameKey;
    
    /**
     * Method TaskNameValidator
     *
     * @param originalTaskNameKey
     */
    public TaskNameValidator(String originalTaskNameKey) {
        this.originalTaskNameKey = originalTaskNameKey;
    }
    
    public boolean isValid(String field, UIParameters parameters) {
        // Starts true so an unchanged name passes without a lookup.
        boolean result = true;
        String newName = parameters.getString(field);
        String name = parameters.getString(originalTaskNameKey);
        
        // The uniqueness lookup runs only when the original-name value is present and either empty
        // or different ignoring case. A null original name, or a change only in case such as
        // "Task1" to "TASK1", skips it.
        if ((newName == null) || (newName.equals(""))) {
            //
            // A null name is not allowed
            //
            result = false;
        }
        else if ((name != null) && ((name.equals("")) || (!name.equalsIgnoreCase(newName)))) {
            //
            // Check to see if the task name is Unique
            //
            result = isUniqueTaskName(newName);
        }
        return result;
    }
    
    /**
     * Checks specifically if a task name is unique.
     *
     * @return boolean
     */
    public static boolean isUniqueTaskName(String newName) {
        if ((newName == null) || (newName.equals(""))) {
            return false; // A null name is not allowed
        }
        try {
            //
            // See if it is unique, by search for duplicates
            //
            Enumeration uniqueTasks = Task.getAbstractTasks();
            // Names are compared ignoring case against all abstract tasks, then those COMPLETED,
            // INCOMPLETE and RECORDED; the first match returns false.
            while (uniqueTasks.hasMoreElements()) {
                if (((Task) uniqueTasks.nextElement()).getName().equalsIgnoreCase(newName)) {
                    return false;
                }
            }
            uniqueTasks = Task.getAbstractTasksByState(Task.COMPLETED);
            while (uniqueTasks.hasMoreElements()) {
                if (((Task) uniqueTasks.nextElement()).getName().equalsIgnoreCase(newName)) {
                    return false;
                }
            }
            uniqueTasks = Task.getAbstractTasksByState(Task.INCOMPLETE);
            while (uniqueTasks.hasMoreElements()) {
                if (((Task) uniqueTasks.nextElement()).getName().equalsIgnoreCase(newName)) {
                    return false;
                }
            }
            uniqueTasks = Task.getAbstractTasksByState(Task.RECORDED);
            while (uniqueTasks.hasMoreElements()) {
                if (((Task) uniqueTasks.nextElement()).getName().equalsIgnoreCase(newName)) {
                    return false;
                }
            }
        } catch (XtelaDBException err) {
            //
            // If the lookup fails, just assume the name was unique and continue;
            // the error is only logged when logging is active
            //
            if (LogService.isLogging) LogService.exceptionMessage(
                    "com.syrerio.xtela.core.ui.util.Validation",
                    "isUniqueTaskName(String)",
                    err,
                    "BWAUG0001E");
        }
        // Reached when no match is found or after a logged XtelaDBException; other exceptions are
        // not caught here.
        return true;
    }
}
