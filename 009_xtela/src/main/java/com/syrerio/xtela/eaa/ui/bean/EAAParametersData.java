/*
 * Form bean for the EAA task parameters page. It holds the submitted fields under the key
 * constants below and converts them to and from EAATaskParameters. setData copies a stored
 * parameters object into the fields for display, setMap takes a submitted form map and normalizes
 * the throttle pair, and populate writes the fields back into a parameters object. The static
 * validator and error-key maps are shared by every instance and handed to UIParameters through
 * getValidators and getErrorMessages. A throttle of 1 is shown as the ticked CONSIDERALLREQUESTS
 * checkbox rather than in the THROTTLE field, and each conversion keeps that pairing.
 */
package com.syrerio.xtela.eaa.ui.bean;

import com.syrerio.xtela.core.objectmodel.eaa.EAATaskParameters;
import com.syrerio.xtela.core.objectmodel.kernel.MaxFieldExceededException;
import com.syrerio.xtela.core.task.IllegalParametersException;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.util.ArrayOfDelimitedStringsValidator;
import com.syrerio.xtela.core.ui.util.IPAddressValidator;
import com.syrerio.xtela.core.ui.util.IntRangeWithDisallowedValuesValidator;
import com.syrerio.xtela.core.ui.web.task.IWorkflowData;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.eaa.ui.util.EAAMaxlengthValidator;
import com.syrerio.xtela.eaa.ui.util.EAAValidator;
import com.syrerio.xtela.logging.ui.LogService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class EAAParametersData extends UIParameters implements IWorkflowData
{
   public static final String SERVICETIMEONLY = "SERVICETIMEONLY";


   public static final String MATCHTYPE = "MATCHTYPE";


   public static final String CONSIDERALLREQUESTS =
      "CONSIDERALLREQUESTS";


   public static final String THROTTLE = "THROTTLE";


   public static final String DIRECTORIES = "DIRECTORIES";


   public static final String IPADDRESSES = "IPADDRESSES";


   public static final String IPLIST = "IPLIST";


   public static final String URILIST = "URILIST";


   public static final String URIS = "URIS";


   public static final String AND = "AND";


   public static final String OR = "OR";


   public static final String PARENTDIR = "PARENTDIR";


   private static final List validatedParameters = new Vector();

   
   
   /**
    * Maps each field key to its validator. The three list fields are split on newlines and each
    * line is checked on its own. PARENTDIR, IPLIST and URILIST instead run EAAMaxlengthValidator
    * over the whole DIRECTORIES, IPADDRESSES and URIS lists, to catch sizes that EAATaskParameters
    * rejects.
    */
   private static final Map validatorMap = new HashMap();

   
   
   /**
    * Message keys reported for failing fields, keyed the same way as validatorMap.
    */
   private static final Map errorKeysMap = new HashMap();

   static
   {
      validatedParameters.add(THROTTLE);
      validatorMap.put(THROTTLE, IntRangeWithDisallowedValuesValidator.POSITIVE_INT_WITH_NEG_1);
      validatorMap.put(DIRECTORIES, new ArrayOfDelimitedStringsValidator("\n", new EAAValidator(DIRECTORIES)));
      validatorMap.put(IPADDRESSES, new ArrayOfDelimitedStringsValidator("\n", IPAddressValidator.instance()));
      validatorMap.put(URIS, new ArrayOfDelimitedStringsValidator("\n", new EAAValidator(URIS)));
      validatorMap.put(PARENTDIR, new EAAMaxlengthValidator(DIRECTORIES));
      validatorMap.put(IPLIST, new EAAMaxlengthValidator(IPADDRESSES));
      validatorMap.put(URILIST, new EAAMaxlengthValidator(URIS));

      errorKeysMap.put(THROTTLE, "BWMUQ9002I");
      errorKeysMap.put(IPADDRESSES, "BWMUQ9010I");
      errorKeysMap.put(URIS, "BWMUQ9008I");
      errorKeysMap.put(DIRECTORIES, "BWMUQ9009I");
      errorKeysMap.put(PARENTDIR, "BWMUQ9011I");
      errorKeysMap.put(IPLIST, "BWMUQ9012I");
      errorKeysMap.put(URILIST, "BWMUQ9013I");
   }


   /**
    * Defaults for a new job are all requests considered, AND matching and throttle 1, which is the
    * state the ticked checkbox stands for.
    */
   public EAAParametersData()
   {
      this.setString(CONSIDERALLREQUESTS, "true");
      this.setString(MATCHTYPE, AND);
      this.setInt(THROTTLE, 1);
   }


   /*
   * @see com.syrerio.xtela.core.ui.web.task.UIParameters#getValidators()
   */
   public Map getValidators()
   {
      return validatorMap;
   }


   /*
   * @see com.syrerio.xtela.core.ui.web.task.UIParameters#getErrorMessages()
   */
   public Map getErrorMessages()
   {
      return errorKeysMap;
   }


   /**
    * Sets the map for this data bean.
    * 
    * @param map the map to be used.
    */
   public void setMap(Map map)
   {
      super.setMap(map);

      //The CONSIDERALLREQUESTS field is in effect a duplicate of the THROTTLE field, but as a
      //boolean checkbox. If no value was submitted for it, default it to true.
      if(this.getString(CONSIDERALLREQUESTS).equals(""))
      {
         this.setBoolean(CONSIDERALLREQUESTS, true);
      }

      boolean considerAll = this.getBoolean(CONSIDERALLREQUESTS);
      String throttleVal = this.getString(THROTTLE);

      //If all requests are considered (or the throttle is -1), clear the THROTTLE field.
      if(considerAll || throttleVal.equals("-1"))
      {
         this.setString(THROTTLE, "");
      }
      //Otherwise an empty throttle is stored as -2.
      else if(!considerAll && throttleVal.equals("")){
         // Example: CONSIDERALLREQUESTS "false" with THROTTLE "" leaves THROTTLE at -2, and
         // populate then passes -2 to setRequestThrottle.
         this.setInt(THROTTLE, -2);
      }
   }


   public void setData(Task task)
   {
      // The cast expects the task to carry EAATaskParameters; a task with null parameters reaches
      // the default branch of the overload below.
      EAATaskParameters params =  (EAATaskParameters) task.getParameters();
      setData(params);
   }

   
   
   public void setData(EAATaskParameters params)
   {
      if (params != null)
      {
         this.setString("jobUUID", params.getUUID());
         // A stored throttle of 1 becomes the ticked checkbox with a blank THROTTLE field; any
         // other value, -2 included, is shown in THROTTLE with the checkbox cleared.
         int throttle = params.getRequestThrottle();
         this.setInt(THROTTLE, throttle);
         if(throttle == 1){
            this.setBoolean(CONSIDERALLREQUESTS, true);
            //Set the THROTTLE field to empty as we will be using the CONSIDERALLREQUESTS field to display the value
            this.setString(THROTTLE, "");
         }
         else{
            this.setBoolean(CONSIDERALLREQUESTS, false);
         }
         // Only 1 is shown as AND; every other stored value is shown as OR.
         if (params.getANDRelationship() == 1)
            this.setString(MATCHTYPE, AND);
         else
            this.setString(MATCHTYPE, OR);

         this.setBoolean(SERVICETIMEONLY, params.isServiceTimeOnly());

         this.setStrings(
            DIRECTORIES,
            Arrays.asList(params.getDirectoryFilters()));

         this.setStrings(
            IPADDRESSES,
            Arrays.asList(params.getInetAddrFilters()));

         this.setStrings(
            URIS,
            Arrays.asList(params.getURIFilters()));
      }
      else
      {
         //if you can't find the parameters set some reasonable
          //defaults
         this.setBoolean(CONSIDERALLREQUESTS, true);
         this.setString(THROTTLE, "");
         this.setString(MATCHTYPE, AND);
      }
   }
   
   public void populate(Task task)
   {
      // A new parameters object is attached to the task and then filled. If setParameters throws,
      // the error is logged and the object is still filled by the overload below.
      EAATaskParameters param = new EAATaskParameters();
      try
      {
         task.setParameters(param);
      }
      catch (IllegalParametersException e)
      {
         if (LogService.isLogging)
            LogService.exceptionMessage(this, "populate(Task task)", e, "BWAUG0006E");
      }
      populate(param);
   }


   public void populate(EAATaskParameters param)
   {

      if (param != null)
      {
         // A ticked checkbox writes 1 whatever THROTTLE holds, which matches how setData reads 1
         // back.
         if(this.getBoolean(CONSIDERALLREQUESTS))
            param.setRequestThrottle(1);
         else
            param.setRequestThrottle(this.getInt(THROTTLE));

         // Only an exact OR gives 0; AND, blank or any other value gives 1.
         if (this.getString(MATCHTYPE).equals(OR))
            param.setANDRelationship(0);
         else
            param.setANDRelationship(1);

         param.setServiceTimeOnly(this.getBoolean(SERVICETIMEONLY));


          // An empty list leaves the object's directory filters as they were. If a setter throws
          // MaxFieldExceededException, populate moves on to the next list. The PARENTDIR, IPLIST
          // and URILIST validators run the same setters beforehand, so the user sees that case as
          // an error.
          List list = this.getStrings(DIRECTORIES);
          if (!list.isEmpty())
          {
              try
              {
                 param.setDirectoryFilters((String[])list.toArray(new String[0]));
              }
              catch (MaxFieldExceededException e)
              {
              }
          }

          list = getStrings(IPADDRESSES);
          if(!list.isEmpty())
          {
              try
              {
                 param.setInetAddrFilters((String[])list.toArray(new String[0]));
              }
              catch (MaxFieldExceededException e)
              {
              }
          }

          list = getStrings(URIS);
          if(!list.isEmpty())
          {
              try
              {
                 param.setURIFilters((String[])list.toArray(new String[0]));
              }
              catch (MaxFieldExceededException e)
              {
              }
          }
       } //end if (param != null)
    }

}
