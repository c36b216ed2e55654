package com.syrerio.xtela.core.ui.util;

import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.task.TaskConstraints;
import com.syrerio.xtela.core.task.TaskParameters;
import com.syrerio.xtela.logging.ui.LogService;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

public class Validation {

    // About this class - It is a wrapper around various detailed static methods for validations
    public static List isValid(TaskParameters taskParms,
                               boolean parmsAreRequired
                               ) {
                                   return null;
                               }

    public static List isValid(TaskConstraints taskParms,
                               boolean constraintsAreRequired
                               ) {
                                   return null;
                               }

    // Principle validation routines
    public static boolean isNull(String theStringTocheck)
    {
       if ((theStringTocheck != null)
          && (!theStringTocheck.trim().equals("")))
         return false;
       else
         return true;
     }

     // validation routines for validation and execution ranges
     protected static boolean isMinusOneTime(long someNumber)
     {
        if (someNumber == -1)
           return true;
        else
           return false;
     }

     protected static boolean isCorrectTime(long someNumber)
     {
        if (isMinusOneTime(someNumber))
           return true;
        else if (someNumber >= 0)
           return true;
        else
           return false;
     }


     protected static boolean isZeroTime(long someNumber)
     {
        if (someNumber < 0)
           return false;
        else
           return true;

     }


     // TaskParameters and TaskConstraints validations
     protected static void isCorrectFormatOfURL(String url)
           throws MalformedURLException {
          URL anUrl = new URL(url);
     }


    protected static void isCorrectFormatOfIP(String ip) throws
        IllegalArgumentException {

        // Try to extract 4 numbers from the IP string
        byte[] address = new byte[4];
        StringTokenizer strTok = new StringTokenizer(ip, ".");
        int value;

        try {
            for (int i = 0; i < 4; i++) {
                value = Integer.parseInt(strTok.nextToken());
                if ((value < 0) || (value > 255)) {
                    throw new NumberFormatException();
                }
                address[i] = (byte) value;
            }
            if (strTok.hasMoreTokens()) {
                throw new NumberFormatException();
            }
        }catch (NoSuchElementException x) {
            throw (new IllegalArgumentException(ip + " is not an internet address"));
        }catch (NumberFormatException x) {
            throw (new IllegalArgumentException(ip + " is not an internet address"));
        }
    }


     // Recorded Task args and Pre-Requisites validations
     protected static boolean isUniqueParameterName(String name,
                                                   Enumeration xtelaParametersFromDb)
     {
        return true;
     }

     protected static boolean isUniqueConstraintName(String name,
                                                   Enumeration xtelaParametersFromDb)
     {
        return true;
     }


     // Mappers to convert vector of error message object to List of the same

     protected static List vectorToErrList(Vector theVec)
     {
        if (theVec.size() == 0)
          return null;
        else
          return theVec;

     }

    public static boolean isUniqueTaskName(String name) {
        if (isNull(name)) {
            return false;
        }

        try {
            // Obtain enumeration of all of the Tasks.
            Enumeration abs_enum = Task.getAbstractTasks();

            // Iterate through the enumeration until the task is found
            while (abs_enum.hasMoreElements()) {
                Task task = (Task) abs_enum.nextElement();
                if (task.getName().equalsIgnoreCase(name)) {
                    return false;
                }
            }

            // Obtain a enumeration of all of the completed Tasks.
            Enumeration comp_enum = Task.getAbstractTasksByState(Task.
                    COMPLETED);

            // Check to see if a completed task has this name.
            while (comp_enum.hasMoreElements()) {
                Task task = (Task) comp_enum.nextElement();
                if (task.getName().equalsIgnoreCase(name)) {
                    return false;
                }
            }
            // Obtain a enumeration of all of the incomplete Tasks.
            Enumeration inc_enum = Task.getAbstractTasksByState(Task.INCOMPLETE);

            // Check to see if an incomplete task has this name.
            while (inc_enum.hasMoreElements()) {
                Task task = (Task) inc_enum.nextElement();
                if (task.getName().equalsIgnoreCase(name)) {
                    return false;
                }
            }

            // Obtain an enumeration of all of the Recorded types of Task
            Enumeration record_enum = Task.getAbstractTasksByState(Task.RECORDED);

            // Check to see if the task name matches the name supplied
            while (record_enum.hasMoreElements()) {
                Task task = (Task) record_enum.nextElement();
                if (task.getName().equalsIgnoreCase(name)) {
                    return false;
                }
            }
        } catch (XtelaDBException e) {
            if(LogService.isLogging)
                LogService.exceptionMessage(
                                        "com.syrerio.xtela.core.ui.util.Validation",
                                        "isUniqueTaskName(String)",
                                        e,
                                        "BWAUG0001E");
            return false;
        }

        return true;

    }

    public static boolean isValid(EventPriorityList epl) {
        boolean good = true;
        if(epl == null)
            good = false;
        return good;
    }

}
