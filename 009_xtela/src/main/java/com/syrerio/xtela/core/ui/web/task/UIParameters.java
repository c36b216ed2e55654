package com.syrerio.xtela.core.ui.web.task;

import com.syrerio.xtela.core.task.Parameters;
import com.syrerio.xtela.core.ui.constants.IWorkflowHTTPConstants;
import com.syrerio.xtela.core.ui.util.IUserInputValidator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Bean used to store data relevant to an
 * UI Element but only need be "alive"
 * throughout the cycle of page generation.
 *
 */
public class UIParameters
extends Parameters
implements IErrorData, IWorkflowHTTPConstants
{
	/**
	 * Completion codes; a new bean starts at UNDEFINED.
	 */
	public static final Integer   SUCCESS = new Integer(0);
	public static final Integer   FAILED  = new Integer(1);
	public static final Integer UNDEFINED = new Integer(-1);

	/** A default value for empty strings. */
	public static final String DEFAULT_STRING_VALUE = "";
	/** A default value for empty int. */
	public static final int    DEFAULT_INT_VALUE    = -1;
	/** A default value for empty long. */
	public static final long   DEFAULT_LONG_VALUE   = -1;

	private Integer completionValue = UNDEFINED;

	/** Stores which task this presentation map is associated with. */
	private String taskName = "";

	/** Stores the current input error key. */
	private List errorKeys = new Vector();

	/**
	 * Each input name maps to a List of strings. Hashtable rejects null keys and values, so a null
	 * name or a null list throws.
	 */
	private Map inputMap  = new Hashtable();
	private Map outputMap = new Hashtable();

	/** Indicates whether errors are being shown. */
	private boolean showingErrors = false;

	/**
	 * Constructor for UIParameters.
	 */
	public UIParameters()
	{
		super();
		this.setCompletionValue( UNDEFINED );
	}
	
	/**
	 * Returns the presentation map of the parameters.
	 * 
	 * @return the map of the parameters.
	 */
	public Map getMap(){ return inputMap; }

	/**
	 * Sets the presentation map of the parameters.
	 * 
	 * @param map New value for the map of the parameters.
	 */
	public void setMap( Map map ){ inputMap = map; }

	/**
	 * Returns the first value of the parameter, or an empty string.
	 * @param name
	 */
	 public String getString( String name )
	 {
		// Gives "" when the name is missing, its list is empty or the first value is not a String.
		// A stored null first value comes back as null.
		String valueList = DEFAULT_STRING_VALUE;
		
		try {
			valueList = (String) getStrings( name ).get(0);
		} catch( Throwable t ) {}
		
		return valueList;
	 }
	
	/**
	 * Sets the parameter to the single value.
	 * @param key
	 * @param value
	 */
	public void setString ( String key, String value)
	{
		// Replaces any earlier values for the key.
		List stringList = new Vector();
		stringList.add( value );
		inputMap.put( key, stringList );
	}

	/**
	 * Returns all values of the parameter, or an empty list.
	 * @param name
	 * @return List
	 */
	public List getStrings( String name )
	{
		List valueList = new Vector();
		
		try {
			List tmpList = (List) inputMap.get( name );
			// The stored list itself is returned, so changes to it alter the bean; the empty
			// default is not stored.
			if( tmpList != null ) valueList = tmpList;
		} catch( Throwable t ) {}
		
		return valueList;
	}

	/**
	 * Sets all values of the parameter.
	 *
	 * @param key The parameter name
	 * @param strings The values
	 */
	public void setStrings( String key, List strings )
	{
		inputMap.put( key, strings );
	}

	/**
	 * Gets the array attribute of the Parameters object
	 *
	 * @param key The parameter name
	 * @return The array value
	 */
	public String[] getArray( String key )
	{
		String[] strings = {};
		List stringList = this.getStrings( key );
		
		if( !stringList.isEmpty() )
		{
			strings = (String[]) stringList.toArray( new String[0] );
		}
		
		return strings;
	}

	/**
	 * Sets all values of the parameter from the array.
	 *
	 * @param key The parameter name
	 * @param value The values
	 */
	public void setArray( String key, String[] value )
	{
		// Arrays.asList is fixed-size and backed by the array. Adding through getStrings(key)
		// afterwards throws, and later changes to the array show here.
		setStrings( key, Arrays.asList( value ) );
	}
	/**
	 * Returns the parameter as an int, or DEFAULT_INT_VALUE.
	 * @param name
	 */
	public int getInt( String name )
	 {
		int value = DEFAULT_INT_VALUE;
		
		try{
			// Example: "12" gives 12, while "", "abc", "3.5" and "3000000000" give -1. That result
			// cannot be told apart from a stored -1.
			value = Integer.valueOf( this.getString(name) ).intValue();
		} catch( Throwable t ) {}
		
		return value;
	 }

	/**
	 * Sets the parameter to the int value.
	 *
	 * @param key The parameter name
	 * @param value The value
	 */
	public void setInt( String key, int value )
	{
		this.setString( key, String.valueOf( value ) );
	}

	/**
	 * Returns the parameter as a long, or DEFAULT_LONG_VALUE.
	 * @param name
	 */
	public long getLong( String name )
	{
		long value = DEFAULT_LONG_VALUE;
		
		try{
			// Same rule as getInt, over the long range: a non-numeric or out-of-range value gives
			// -1.
			value = Long.valueOf( this.getString(name) ).longValue();
		} catch( Throwable t ) {}
		
		return value;
	}

	/**
	 * Sets the parameter to the long value.
	 *
	 * @param key The parameter name
	 * @param value The value
	 */
	public void setLong( String key, long value )
	{
		this.setString( key, String.valueOf( value ) );
	}

	/**
	 * Gets the double attribute of the Parameters object
	 *
	 * @param key The parameter name
	 * @return The double value
	 */
	public double getDouble( String key )
	{
		// Defaults to -1.0; "1e3" parses to 1000.0.
		double value = DEFAULT_INT_VALUE;
		
		try{
			value = Double.valueOf( this.getString(key) ).doubleValue();
		} catch( Throwable t ) {}
		
		return value;
	}

	/**
	 * Sets the parameter to the double value.
	 *
	 * @param key The parameter name
	 * @param value The value
	 */
	public void setDouble( String key, double value )
	{
		this.setString( key, String.valueOf( value ) );
	}

	/**
	 * Returns the parameter as a boolean, or false.
	 * @param name
	 */
	public boolean getBoolean( String name )
	{
		boolean value = false;
		
		try{
			// Only "true" in any case gives true; "yes" and "1" give false.
			value = Boolean.valueOf( this.getString(name) ).booleanValue();
		} catch( Throwable t ) {}
		
		return value;
	}

	/**
	 * Sets the parameter to the boolean value.
	 *
	 * @param key The parameter name
	 * @param value The value
	 */
	public void setBoolean( String key, boolean value )
	{
		this.setString( key, String.valueOf( value ) );
	}

	/**
	 * Gets the inputProperty attribute of the Parameters object
	 *
	 * @param key The parameter name
	 * @return The inputProperty value
	 */
	public String getInputProperty( String key )
	{
		return this.getString( key );
	}

	/**
	 * Gets the inputPropertyValues attribute of the Parameters object
	 *
	 * @param key The parameter name
	 * @return The inputPropertyValues value
	 */
	public String[] getInputPropertyValues( String key )
	{
		String[] values = {};
		List temp = this.getStrings( key );
		
		if( temp != null && temp.size() != 0 )
		{
			values = (String[]) temp.toArray( new String[0] );
		}
		
		return values;
	}

	/**
	 * Not supported; the value is ignored.
	 *
	 * @param key The parameter name
	 * @param value The value
	 * @return Always null
	 */
	public String setInputProperty( String key, String value )
	{
		return null;
	}

	/**
	 * Not supported; the values are ignored.
	 *
	 * @param key The parameter name
	 * @param values The values
	 * @return Always null
	 */
	public String[] setInputPropertyValues( String key, String[] values )
	{
		return null;
	}
	
	/***********************************************************************/
	/* Handling output data. */

	/**
	 * Gets the outputProperty attribute of the Parameters object
	 *
	 * @param key The property name
	 * @return The outputProperty value
	 */
	public String getOutputProperty( String key )
	{
		// Null when unset, unlike the input getters.
		return (String) outputMap.get( key );
	}

	/**
	 * Sets an output property.
	 *
	 * @param key The property name
	 * @param value The value
	 * @return An empty string
	 */
	public String setOutputProperty( String key, String value )
	{
		outputMap.put( key, value );
		return "";
	}
	
	/***********************************************************************/
	/* Handling completion info. */

	public Integer getCompletionValue(){ return this.completionValue; }

	/**
	 * Returns the previous value.
	 */
	public Integer setCompletionValue( Integer completionValue )
	{
		Integer oldValue = this.completionValue;
		this.completionValue = completionValue;
		return oldValue;
	}

	public Integer setCompletionValue( int completionValue )
	{
		return this.setCompletionValue( new Integer( completionValue ) );
	}

	/**
	 * Method getException.
	 */
	public Exception getException(){ return null; }

	/**
	 * Method setException.
	 * @param exception Exception
	 */
	public Exception setException( Exception exception ) { return null; }
	
	/**
	 * @return True for population from persistent storage, false otherwise.
	 */
	public boolean isPopulate()
	{
		String key = this.getJobUUID();
		// Population needs clearBean not true, persist not "true", and a non-empty job UUID.
		return !isClear() && !isPersist() && !key.equals("");
	}
	
	public boolean isPersist() { return getString("persist").equalsIgnoreCase("true"); }
	
	// This method will need to be overridden if this is anything other than "jobUUID".
	public String getJobUUID() { return this.getString("jobUUID"); }

	/**
	 * @return True if the bean is to be cleared.
	 */
	public boolean isClear() { return this.getBoolean( "clearBean" ); }
	
	public boolean isTrue( String key ) { return this.getBoolean( key ); }
	
	public void setErrorKeys( List values )
	{
		// Keeps the given list itself, so later addErrorKey and addErrorKeys calls change the
		// caller's list.
		this.errorKeys = values;
	}

	public void addErrorKey( String value )
	{
		this.errorKeys.add( value );
	}

	public void addErrorKeys( List values )
	{
		this.errorKeys.addAll( values );
	}

	/**
	 * Gets the ErrorKeys attribute of the UIParameters object
	 *
	 * @return The ErrorKeys value
	 */
	public List getErrorKeys()	{ return errorKeys; }

	/**
	 * Clears the list of error keys.
	 */
	public void clearErrorKeys()
	{
		// A new Vector is swapped in, so a list taken earlier from getErrorKeys keeps its keys.
		errorKeys = new Vector();
	}

	public boolean hasError()
	{
		return !this.errorKeys.isEmpty();
	}

	/**
	 * @return Returns the showingErrors.
	 */
	public boolean isShowingErrors()
	{
		return showingErrors;
	}

	/**
	 * @param showingErrors The showingErrors to set.
	 */
	public void setShowingErrors(boolean showingErrors)
	{
		this.showingErrors = showingErrors;
	}

	/**
	 * @return Returns the taskName.
	 */
	public String getTaskName()
	{
		return taskName;
	}

	/**
	 * @param taskName The taskName to set.
	 */
	public void setTaskName(String taskName)
	{
		this.taskName = taskName;
	}

	/**
	 * Builds a fresh list and leaves the bean's errorKeys field untouched. Each failing validator
	 * adds the message registered under its key, or null if there is none. Order follows the
	 * validators map.
	 */
	public List validate()
	{
		String key;
		IUserInputValidator validator;
		List errorKeys = new Vector();
		Map validators = this.getValidators();
		Map errorMessages = this.getErrorMessages();
		
		Iterator itr = validators.keySet().iterator();
		while( itr.hasNext() )
		{
			key = (String)itr.next();
			validator =  (IUserInputValidator) validators.get(key);
			
			if( validator != null && validator.isValid(key, this) == false )
			{
				// The error message registered under the same key is the error key.
				errorKeys.add((String) errorMessages.get(key));
			}
		}
		
		return errorKeys;
	}
	
	/**
	 * Subclasses supply these maps; with the empty base maps, validate returns an empty list.
	 */
	public Map getValidators() { return new HashMap(); }
	public Map getErrorMessages() { return new HashMap(); }
	
	
	
	/**
	 * Shows only the input values.
	 */
	public String toString() { return this.getMap().toString(); }
}
