/*
 * Converts between an STM task's constraint objects and the flat string and int values of a web
 * form. The setData methods copy a task's request names, constraints and event priorities into
 * form keys, with each request row keyed by a prefix plus its row index. createStmTransConstraints
 * rebuilds the per-row StmTransConstraints array, and this bean's validators and error keys, from
 * submitted values. The populate methods write the transaction-level times, that array and the
 * priorities into task objects. The transConstraints array is the state these steps share. Times
 * appear in the form as seconds and are stored as milliseconds.
 */
package com.syrerio.xtela.stm.ui.bean;

import com.syrerio.xtela.core.objectmodel.common.EventPriorityList;
import com.syrerio.xtela.core.objectmodel.kernel.MaxFieldExceededException;
import com.syrerio.xtela.core.objectmodel.stm.StmAbstractTask;
import com.syrerio.xtela.core.objectmodel.stm.StmTaskConstraints;
import com.syrerio.xtela.core.objectmodel.stm.StmTaskParameters;
import com.syrerio.xtela.core.objectmodel.stm.StmTransConstraints;
import com.syrerio.xtela.core.task.ConstrainedTask;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.util.DoubleRangeValidator;
import com.syrerio.xtela.core.ui.web.tags.HTTPResponseCodesSelectTagHandler;
import com.syrerio.xtela.core.ui.web.task.IWorkflowData;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.logging.ui.LogService;
import com.syrerio.xtela.stm.ui.util.STMMaxlengthValidator;
import com.syrerio.xtela.stm.ui.web.tags.STIResponseCodesSelectTagHandler;
import com.syrerio.xtela.stm.ui.web.util.RequestEnumerator;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

public class STMConstraintBean extends UIParameters implements IWorkflowData  {

    /**
     * Marker value for the service-time priority field: when the form holds this value,
     * populate(EventPriorityList) ignores every submitted priority and writes the default.
     */
    public static final long OM_IGNORED = -1L;

    /**
     * Starts empty, so isValidTransConstraintIndex rejects every index until setData or
     * createStmTransConstraints fills the array.
     */
    private StmTransConstraints[] transConstraints = new StmTransConstraints[0];
    /**
     * Request count read from the transaction definition by setData(StmTaskParameters) or
     * createStmTransConstraints.
     */
    private int numberOfSubtransactions = 0;

    /**
     * These prefixes are joined with a row index to make per-row form keys, so "rtt" for row 0
     * becomes "rtt0" and "ssa" for row 3 becomes "ssa3".
     */
    public static final String RTT = "rtt";
    public static final String ST = "st";
    public static final String RC = "rc";
    public static final String SSA = "ssa";
    public static final String SSV = "ssv";
    public static final String TRANSACTION_CONSTRAINTS_LABELS = "TRANSACTION_CONSTRAINTS_LABELS";
    
    /**
     * Keys for the transaction-wide round trip and service times, which are held in seconds as the
     * user types them.
     */
    public static final String TRANSACTION_LEVEL_RTT="tlrtt";
    public static final String TRANSACTION_LEVEL_ST = "tlst";


    /**
     * Form keys for the violation and recovery priority of each event type;
     * populate(EventPriorityList) and setData(EventPriorityList) read and write them in pairs.
     */
    public static final String STM_CONSTRAINT_TRANSINDEXPRIORITY = "sctip";
    public static final String STM_CONSTRAINT_SERVICETIMECONSTRAINTTPRIORITY = "scstcp";
    public static final String STM_CONSTRAINT_SEARCHSTRINGAFFIRMLISTPRIORITY = "scssalp";
    public static final String STM_CONSTRAINT_SEARCHSTRINGVIOLATELISTPRIORITY = "scssvlp";
    public static final String STM_CONSTRAINT_ROUNDTRIPTIMECONSTRAINTPRIORITY = "scrttcp";
    public static final String STM_CONSTRAINT_RESPONSECODELISTPRIORITY = "scrclp";
    public static final String STM_CONSTRAINT_TRANSINDEXRECOVERYPRIORITY = "sctirp";
    public static final String STM_CONSTRAINT_SERVICETIMECONSTRAINTTRECOVERYPRIORITY = "scstcrp";
    public static final String STM_CONSTRAINT_SEARCHSTRINGAFFIRMLISTRECOVERYPRIORITY = "scssalrp";
    public static final String STM_CONSTRAINT_SEARCHSTRINGVIOLATELISTRECOVERYPRIORITY = "scssvlrp";
    public static final String STM_CONSTRAINT_ROUNDTRIPTIMECONSTRAINTRECOVERYPRIORITY = "scrttcrp";
    public static final String STM_CONSTRAINT_RESPONSECODELISTRECOVERYPRIORITY = "scrclrp";
    
    public static final String STM_CONSTRAINT_URLPRIORITY = "urlp";
    public static final String STM_CONSTRAINT_URLRECOVERYPRIORITY = "urlrp";
    
    /**
     * Single-character delimiter used to pack string arrays into one form value and to split them
     * again.
     */
    public static final String SEPARATOR = new String(new char[]{0x06});


    // The transaction-level validators; each bean starts from a copy and adds those of its own rows.
    private static final Map defaultValidatorMap = new HashMap();
    private static final Map defaultErrorKeysMap = new HashMap();
    /**
     * Because each instance copies the defaults, adding or removing row validators on one bean
     * never changes the static defaults or any other bean.
     */
    private final Map validatorMap = new HashMap(defaultValidatorMap);
    private final Map errorKeysMap = new HashMap(defaultErrorKeysMap);
    /**
     * Filled once at class load and returned as is for out-of-range rows and for newly added rows,
     * so any change to its contents would reach every bean.
     */
    private static String [] allresponsecodesArray = new String[0];


       static {
        defaultValidatorMap.put(TRANSACTION_LEVEL_RTT, DoubleRangeValidator.POSITIVE_NONZERO_DOUBLE_VALIDATOR);
        defaultErrorKeysMap.put(TRANSACTION_LEVEL_RTT,"BWMUT9001I");
        defaultValidatorMap.put(TRANSACTION_LEVEL_ST, DoubleRangeValidator.POSITIVE_NONZERO_DOUBLE_VALIDATOR);
        defaultErrorKeysMap.put(TRANSACTION_LEVEL_ST,"BWMUT9002I");

        // Copies the list of available response codes into an array in iteration order, so it can
        // be passed to setResponseCodeList.
        List rescodes = STIResponseCodesSelectTagHandler.getAvailableResponseCodes();
        allresponsecodesArray = new String[rescodes.size()];
        Iterator it = rescodes.iterator();
        int  i=0;
        while (it.hasNext()) {
            allresponsecodesArray[i++] = (String) it.next();
        }

    }

    /**
     * Returns the live map, so the row validators that createStmTransConstraints adds are visible
     * through it.
     */
    public Map getValidators() {
        return validatorMap;
    }

    public Map getErrorMessages() {
        return errorKeysMap;
    }

    private int getNumberOfSubtransactions() {
        return numberOfSubtransactions;
    }

    /**
     * Attaches a new constraints object and priority list to the task first and fills them
     * afterwards. If attaching fails, for example because the task is not a ConstrainedTask, the
     * error is only logged and both objects are still filled.
     */
    public void populate(Task task) {

        StmTaskConstraints constraints = new StmTaskConstraints();

        EventPriorityList eventPriorityList = new EventPriorityList();
        try {
            ((ConstrainedTask)task).setTaskConstraints(constraints);
            task.setEventPriorityList(eventPriorityList);
        } catch (Exception e) {
            if(LogService.isLogging) {
                LogService.exceptionMessage(this,
                        "populate(Task task)",e,
                        "BWAUG0007E");
            }
        }

        populate(constraints);
        populate(eventPriorityList);
    }


    public void populate(EventPriorityList eventPriorityList) {
        // Only the service-time violation priority acts as the switch: any value other than -1
        // copies all twelve submitted priorities, including those that may be -1.
        if(getInt(STM_CONSTRAINT_SERVICETIMECONSTRAINTTPRIORITY)!=OM_IGNORED) {
            eventPriorityList.setTPMSTVIOLATION(getInt(STM_CONSTRAINT_SERVICETIMECONSTRAINTTPRIORITY));
            eventPriorityList.setTPMSSAVIOLATION(getInt(STM_CONSTRAINT_SEARCHSTRINGAFFIRMLISTPRIORITY));
            eventPriorityList.setTPMSSVVIOLATION(getInt(STM_CONSTRAINT_SEARCHSTRINGVIOLATELISTPRIORITY));
            eventPriorityList.setTPMRTTVIOLATION(getInt(STM_CONSTRAINT_ROUNDTRIPTIMECONSTRAINTPRIORITY));
            eventPriorityList.setTPMRCVIOLATION(getInt(STM_CONSTRAINT_RESPONSECODELISTPRIORITY));
            eventPriorityList.setTPMURLVIOLATION(getInt(STM_CONSTRAINT_URLPRIORITY));

            eventPriorityList.setTPMSTRECOVERY(getInt(STM_CONSTRAINT_SERVICETIMECONSTRAINTTRECOVERYPRIORITY));
            eventPriorityList.setTPMSSARECOVERY(getInt(STM_CONSTRAINT_SEARCHSTRINGAFFIRMLISTRECOVERYPRIORITY));
            eventPriorityList.setTPMSSVRECOVERY(getInt(STM_CONSTRAINT_SEARCHSTRINGVIOLATELISTRECOVERYPRIORITY));
            eventPriorityList.setTPMRTTRECOVERY(getInt(STM_CONSTRAINT_ROUNDTRIPTIMECONSTRAINTRECOVERYPRIORITY));
            eventPriorityList.setTPMRCRECOVERY(getInt(STM_CONSTRAINT_RESPONSECODELISTRECOVERYPRIORITY));
            eventPriorityList.setTPMURLRECOVERY(getInt(STM_CONSTRAINT_URLRECOVERYPRIORITY));
        } else {    //default priority for every event
            eventPriorityList.setTPMSTVIOLATION(10);
            eventPriorityList.setTPMSSAVIOLATION(10);
            eventPriorityList.setTPMSSVVIOLATION(10);
            eventPriorityList.setTPMRTTVIOLATION(10);
            eventPriorityList.setTPMRCVIOLATION(10);
            eventPriorityList.setTPMURLVIOLATION(10);
            eventPriorityList.setTPMSTRECOVERY(10);
            eventPriorityList.setTPMSSARECOVERY(10);
            eventPriorityList.setTPMSSVRECOVERY(10);
            eventPriorityList.setTPMRTTRECOVERY(10);
            eventPriorityList.setTPMRCRECOVERY(10);
            eventPriorityList.setTPMURLRECOVERY(10);
        }
    }
    /**
     * Converts the seconds the user typed into milliseconds, truncating the fractional part, so
     * "1.5" becomes 1500 and "0.0004" becomes 0. An unparsable field leaves that limit untouched.
     */
    public void populate(StmTaskConstraints constraints) {

        if(isValidFloatParameter(getString(TRANSACTION_LEVEL_RTT)))
            constraints.setRoundTripTimeConstraint((long)(getDouble(TRANSACTION_LEVEL_RTT)*1000));
        if(isValidFloatParameter(getString(TRANSACTION_LEVEL_ST)))
            constraints.setServiceTimeConstraint((long)(getDouble(TRANSACTION_LEVEL_ST)*1000));
        // Passes the current row array, so call this after createStmTransConstraints or
        // populateFinal has rebuilt it.
        constraints.setTransConstraints(new Vector(Arrays.asList(getTransConstraints())));
   }

    /**
     * When the row count already matches the number of requests, this does nothing and the
     * constraints are left as they are.
     */
    public void populateFinal(StmTaskParameters taskParameters, StmTaskConstraints constraints) {
     // resize the constraints to the number of requests in the transaction definition
     RequestEnumerator enu = new RequestEnumerator(taskParameters.getXmlTransDefUrl());

     if (transConstraints.length != enu.numRequests()) {
        StmTransConstraints[] temp = new StmTransConstraints[enu.numRequests()];

        // Copies the rows that fit in the new size. With 5 old rows and 3 requests, rows 0 to 2
        // are kept and rows 3 and 4 are dropped.
        for (int i=0; i < transConstraints.length && i< temp.length; i++)
            temp[i] = transConstraints[i];

        // When rows are added, each added slot gets a new constraint carrying every
        // available response code and its own index.
        if (transConstraints.length < temp.length) { //if rows are added during task configuration
            StmTransConstraints mWork;
            for (int i=transConstraints.length; i<enu.numRequests(); i++) {
                    mWork = new StmTransConstraints();
                    mWork.setResponseCodeList(allresponsecodesArray);
                    mWork.setTransIndex(i);
                    temp[i] = mWork;
            }
        }
        // The constraints are rebuilt only after the array has been replaced, so they take the
        // resized rows. For example, 2 old rows and 4 requests give rows 2 and 3 as new defaults.
        transConstraints = temp;
        populate(constraints);
     }
    }

    /**
     * Loads the request names first, then the times and search strings, then the priorities.
     */
    public void setData(Task task) {
        setData((StmTaskParameters) task.getParameters());
        setData((StmTaskConstraints) ((StmAbstractTask)task).getTaskConstraints());
        setData(task.getEventPriorityList());
    }

    /**
     * Each per-row value is stored under its prefix plus the row index. Empty times become "" and
     * search-string lists are packed with SEPARATOR.
     */
    public void setData(StmTaskConstraints constraints) {
        setString(TRANSACTION_LEVEL_RTT, timeToUIString(constraints.getRoundTripTimeConstraint()));
        setString(TRANSACTION_LEVEL_ST, timeToUIString(constraints.getServiceTimeConstraint()));

        Vector v = constraints.getTransConstraints();
        Enumeration e = v.elements();
        transConstraints = new StmTransConstraints[v.size()];
        for (int i=0; i<v.size(); i++) {
            // The enumeration and the index advance together, so row i of the array is element i
            // of the vector.
            transConstraints[i] = (StmTransConstraints)e.nextElement();
            setString(RTT + i, timeToUIString(transConstraints[i].getRoundTripTimeConstraint()));
            setString(ST + i, timeToUIString(transConstraints[i].getServiceTimeConstraint()));
            setString(SSA + i, arrayToDelimetedString(transConstraints[i].getSearchStringAffirmList()));
            setString(SSV + i, arrayToDelimetedString(transConstraints[i].getSearchStringViolateList()));
        }
    }

    public void setData(StmTaskParameters taskParameters) {

        // The request names become the row labels, in the order the enumerator returns them.
        RequestEnumerator taskEnum = new RequestEnumerator(taskParameters.getXmlTransDefUrl());
        String[] allTransConstraintNamesArray = new String[taskEnum.numRequests()];
        int  i=0;
        while (taskEnum.hasMoreElements()) {
            allTransConstraintNamesArray[i++] = (String) taskEnum.nextElement();
        }


        numberOfSubtransactions = taskEnum.numRequests();
        setArray(TRANSACTION_CONSTRAINTS_LABELS, allTransConstraintNamesArray);
    }

    public void setData(EventPriorityList eventPriorityList) {
        setInt(STM_CONSTRAINT_ROUNDTRIPTIMECONSTRAINTPRIORITY, eventPriorityList.getTPMRTTVIOLATION());
        setInt(STM_CONSTRAINT_ROUNDTRIPTIMECONSTRAINTRECOVERYPRIORITY, eventPriorityList.getTPMRTTRECOVERY());

        setInt(STM_CONSTRAINT_SERVICETIMECONSTRAINTTPRIORITY, eventPriorityList.getTPMSTVIOLATION());
        setInt(STM_CONSTRAINT_SERVICETIMECONSTRAINTTRECOVERYPRIORITY, eventPriorityList.getTPMSTRECOVERY());

        setInt(STM_CONSTRAINT_RESPONSECODELISTPRIORITY, eventPriorityList.getTPMRCVIOLATION());
        setInt(STM_CONSTRAINT_RESPONSECODELISTRECOVERYPRIORITY, eventPriorityList.getTPMRCRECOVERY());

        setInt(STM_CONSTRAINT_SEARCHSTRINGAFFIRMLISTPRIORITY,eventPriorityList.getTPMSSAVIOLATION());
        setInt(STM_CONSTRAINT_SEARCHSTRINGAFFIRMLISTRECOVERYPRIORITY, eventPriorityList.getTPMSSARECOVERY());

        setInt(STM_CONSTRAINT_SEARCHSTRINGVIOLATELISTPRIORITY, eventPriorityList.getTPMSSVVIOLATION());
        setInt(STM_CONSTRAINT_SEARCHSTRINGVIOLATELISTRECOVERYPRIORITY, eventPriorityList.getTPMSSVRECOVERY());

		setInt(STM_CONSTRAINT_URLPRIORITY, eventPriorityList.getTPMURLVIOLATION());
		setInt(STM_CONSTRAINT_URLRECOVERYPRIORITY, eventPriorityList.getTPMURLRECOVERY());
    }
    public int getNumberOfTransactions(){
      String names[] = getArray(TRANSACTION_CONSTRAINTS_LABELS);
      return names.length;
    }


    /**
     * An index past the last label returns "" instead of failing.
     */
    public String getTransConstraintNameAt(int index){
       String[] names = getArray(TRANSACTION_CONSTRAINTS_LABELS);
       if(names.length>index)
            return  names[index];
        else
            return "";
    }


    /**
     * Returns the time text the user entered, in seconds, not a value taken from the constraint
     * object.
     */
    public String getTransConstraintRTTAt(int index) {
        if (isValidTransConstraintIndex(index))
            return getString(RTT + index);
        else
            return "";
    }

    public String getTransConstraintSTAt(int index) {
        if (isValidTransConstraintIndex(index))
            return getString(ST + index);
        else
            return "";
    }

    /**
     * Unlike the other per-row getters, this reads the constraint object, because response codes
     * are never copied into form strings. A row that does not exist yet reports every available
     * code.
     */
    public String[] getTransConstraintRCAt(int index) {
        if (isValidTransConstraintIndex(index))
            return transConstraints[index].getResponseCodeList();
        else
            return allresponsecodesArray;
    }


    public String getTransConstraintRCAsStringAt(int index) {
        return arrayToDelimetedString(getTransConstraintRCAt(index));
    }


    /**
     * The packed form value is split back into separate search strings. A row that does not exist
     * gives an empty array.
     */
    public String[] getTransConstraintSSAAt(int index) {
        if (isValidTransConstraintIndex(index))
            return unencodeDelimetedString(getString(SSA + index));
        else
            return new String[0];
    }

    public String getTransConstraintSSAAsStringAt(int index) {
        return arrayToDelimetedString(getTransConstraintSSAAt(index));
    }

    public String[] getTransConstraintSSVAt(int index) {
        if (isValidTransConstraintIndex(index))
            return unencodeDelimetedString(getString(SSV + index));
        else
            return new String[0];
    }

    public String getTransConstraintSSVAsStringAt(int index) {
        return arrayToDelimetedString(getTransConstraintSSVAt(index));
    }

    public StmTransConstraints[] getTransConstraints() {
        return transConstraints;
    }

    /**
     * Puts SEPARATOR only between elements, so ["a","b","c"] gives "a", SEPARATOR, "b", SEPARATOR,
     * "c" and an empty array gives "".
     */
    private static String arrayToDelimetedString(String[] tokens) {
        boolean first = true;
        StringBuffer delimString = new StringBuffer();
        for ( int i = 0; i < tokens.length; i++ ) {
            if ( first ) {
                delimString.append(tokens[i]);
                first = false;
            } else
                delimString.append(SEPARATOR + tokens[i]);
        }

        return delimString.toString();
    }

    /**
     * Only the upper bound is checked, against the rows currently in the array.
     */
    private boolean isValidTransConstraintIndex(int index) {
        return index < transConstraints.length;
    }

    public String getSeparator() {
        return SEPARATOR;
    }

   /**
    * Truncates rather than rounds. For 1.23456, the dot is at index 1 and the length is 7, so diff
    * is 6, which is more than 4, and the result is "1.234". "2.5" has diff 2 and is returned as
    * is.
    */
   public static String formatFloatTime(float ftime){
    // keep at most three decimal places
    String temp=Float.toString(ftime);
    int dotindex=temp.indexOf(".");
    int length=temp.length();

    int diff=length-dotindex;
    if(dotindex==-1){
        return temp;
        }
    if((diff)>4){
        temp=temp.substring(0,(dotindex+4));
        return temp;
        }
    else {
        return temp;
        }
    }


   /**
    * A stored -1 means no limit was set and shows as an empty field. Otherwise milliseconds become
    * seconds, so 2500 is shown as "2.5".
    */
   public static String timeToUIString(long time){
       if (time == -1)
           return "";
       else
           return formatFloatTime((float)time/1000f);
   }
    /**
     * Rebuilds the per-request constraints and their validators from the
     * submitted form values.
     *
     * @param pbean
     * @throws IllegalArgumentException
     */
    public void createStmTransConstraints(StmTaskParameters pbean) throws IllegalArgumentException {

        // Reads the request names and their count again, so the labels and the row count follow
        // the transaction definition currently in the parameters.
        RequestEnumerator enu = new RequestEnumerator(pbean.getXmlTransDefUrl());
        String[] allTransConstraintNamesArray = new String[enu.numRequests()];

        int i=0;
        while(enu.hasMoreElements()) {
            allTransConstraintNamesArray[i++] = (String) enu.nextElement();
         }
        numberOfSubtransactions = enu.numRequests();
        setArray(TRANSACTION_CONSTRAINTS_LABELS, allTransConstraintNamesArray);

        int limit = transConstraints.length;

        // Clears validators and error keys for row indexes left over from the previous row count.
        // The maps are this bean's own, so this and the registration below affect no other bean.
        for(i=numberOfSubtransactions-1; i<limit; i++) {
            validatorMap.remove(RTT + i);
            errorKeysMap.remove(RTT + i);
            validatorMap.remove(ST + i);
            errorKeysMap.remove(ST + i);

            validatorMap.remove(SSA + i);
            errorKeysMap.remove(SSA + i);
            validatorMap.remove(SSV + i);
            errorKeysMap.remove(SSV + i);
        }

        // The old rows are discarded. Each row is rebuilt only from the submitted form values, so
        // response codes come from the "rc" key and are not carried over.
        transConstraints = new StmTransConstraints[numberOfSubtransactions];

        limit = transConstraints.length;
        // Every row gets the same rules as the transaction-level times, plus a length check on
        // both search-string fields. The response-code field gets no validator.
        for (i=0; i<limit; i++) {
            validatorMap.put(RTT + i, DoubleRangeValidator.POSITIVE_NONZERO_DOUBLE_VALIDATOR);
            errorKeysMap.put(RTT + i,"BWMUT9001I");
            validatorMap.put(ST + i, DoubleRangeValidator.POSITIVE_NONZERO_DOUBLE_VALIDATOR);
            errorKeysMap.put(ST + i, "BWMUT9002I");

            validatorMap.put(SSA + i, STMMaxlengthValidator.INSTANCE);
            errorKeysMap.put(SSA + i, "BWMUT9009I");
            validatorMap.put(SSV + i, STMMaxlengthValidator.INSTANCE);
            errorKeysMap.put(SSV + i, "BWMUT9010I");
        }

        // Every row gets a new constraint with its own index. Fields that are empty or unparsable
        // keep whatever default StmTransConstraints gives them.
        for (i=0; i<numberOfSubtransactions; i++) {
            StmTransConstraints constraint = new StmTransConstraints();
            String rtt = getString(RTT + i);
            String st = getString(ST + i);
            String ssa = getString(SSA + i);
            String ssv = getString(SSV + i);
            String rc = getString(RC + i);

            // Round trip time
            if(isValidFloatParameter(rtt))
                constraint.setRoundTripTimeConstraint((long)(Float.valueOf(rtt).floatValue()*1000));

            // Service time
            if(isValidFloatParameter(st))
                constraint.setServiceTimeConstraint((long)(Float.valueOf(st).floatValue()*1000));
            // Each list is set inside its own try, so an over-long value in one field does not
            // stop the other fields of the row from being set.
            try {
                if(isValidParameter(ssa))
                    constraint.setSearchStringAffirmList(unencodeDelimetedString(ssa));
            }catch(MaxFieldExceededException mf) {
                // over-long search strings are left unset
            }
            try {
                if(isValidParameter(ssv))
                constraint.setSearchStringViolateList(unencodeDelimetedString(ssv));
            }catch(MaxFieldExceededException mf) {
                // over-long search strings are left unset
            }
            try {
                if (isValidParameter(rc))
                    constraint.setResponseCodeList(HTTPResponseCodesSelectTagHandler.decodeHTTPResponseSelection(unencodeDelimetedString(rc)));
            }catch(MaxFieldExceededException mf) {
                // an over-long response code list is left unset
            }
            constraint.setTransIndex(i);
            transConstraints[i] = constraint;
        }
    }

    /**
     * StringTokenizer skips empty tokens, so two adjacent separators give one split and empty
     * strings do not survive the round trip with arrayToDelimetedString. An empty input gives an
     * empty array.
     */
    public static String [] unencodeDelimetedString(String str)
    {
        StringTokenizer st = new StringTokenizer(str, SEPARATOR);
        String[] tokens = new String[st.countTokens()];

        int i=0;
        while(st.hasMoreTokens()) {
            tokens[i++] = st.nextToken();
        }

        return tokens;
    }

    /**
     * Despite its name, the argument is a submitted value. Null and "" count as absent.
     */
    protected boolean isValidParameter(String key) {
        return (key != null && !key.equals(""));
    }

    /**
     * Reports whether Long.parseLong accepts the text.
     */
    protected boolean isValidLongParameter(String value) {
        boolean isValidLong = false;
        try {
            Long.parseLong(value);
            isValidLong=true;
        }
        catch (NumberFormatException nfe) {}
        return isValidLong;
    }

    /**
     * Accepts any text that Float.valueOf can parse, such as "2", "1.5" or "1.5e1".
     */
    protected boolean isValidFloatParameter(String value) {
        boolean isValidFloat = false;
        try {
            Float.valueOf(value);
            isValidFloat=true;
        }
        catch (NumberFormatException nfe) {}
        return isValidFloat;
    }

}
