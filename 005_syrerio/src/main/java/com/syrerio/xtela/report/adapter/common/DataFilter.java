package com.syrerio.xtela.report.adapter.common;

import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.TracerFactory;

import java.util.StringTokenizer;

/**
 * This class is the implementation of the DataFilterMBean interface.
 * A {@link DataHandler} is expected to be given one or more DataFilter to filter
 * the incoming data.
 * 
 * The supported expressions and their syntax are as follows:
 * <ul>
 * <li>SELECT I:8</li>
 * <li>KEY_VALUE GTE key 1</li>
 * <li>KEY_VALUE LTE key 2</li>
 * <li>KEY_VALUE EQUALS key 1</li>
 * <li>KEY_VALUE GT key 1</li>
 * <li>KEY_VALUE LT key 2</li>
 * <li>KEY_VALUE STARTS_WITH key MAIN_THREAD</li>
 * <li>RANGE BI key 1 2</li>
 * <li>RANGE BE key 1 2</li>
 * </ul>
 * 
 * <p><b>SELECT</b><br/>
 * A SELECT expression consists of the keyword SELECT followed by a single token without spaces.
 * An argument is a member of the resultset if it occurs within that token.</p>
 * 
 * <p><b>KEY_VALUE</b><br/>
 * Defines a filter consisting of an operator, a key and a value. The argument is compared
 * as a String against the value.</p>
 * 
 * <p>The operator for key_value can be one of the following:
 * <ul>
 * <li>GTE (greater than or equal)</li>
 * <li>LTE (less than or equal)</li>
 * <li>EQUALS</li>
 * <li>GT (greater than)</li>
 * <li>LT (less than)</li>
 * <li>STARTS_WITH</li>
 * </ul>
 * 
 * <p><b>RANGE</b><br/>
 * Defines a rule to filter a list of Strings against a range. The Strings are compared as
 * Float values where possible, otherwise as Strings.</p>
 * 
 * <p>The operator for range can be one of:
 * <ul>
 * <li>BI (between inclusive)</li>
 * <li>BE (between exclusive)</li>
 * </ul>
 * together with a key, the lower limit and upper limit, separated by a space. Each limit
 * may consist of either one or two tokens.
 *
 */
public class DataFilter implements DataFilterMBean
{
	/**
	 * attribute to hold the operator to apply
	 */
	private String operator;
	
	/**
	 * attribute to hold the first parameter for the operator.
	 */
	private String param1;
	
	/**
	 * attribute to hold the second parameter for the operator, where applicable
	 */
	private String param2;
	
	/**
	 * attribute to hold the third parameter for the operator, where applicable
	 */
	private String param3;
	
	/**
	 * attribute to hold the original expression string
	 */
	private String expression;
	
	/**
	 * attribute to hold the type of the expression.
	 */
	private String type = null;  // can be KEY_VALUE or RANGE or SELECT
	
	/**
	 * attribute to hold the Logger
	 */
	private TraceLogger trace = TracerFactory.getTracer("wsmreport"); 

	/**
	 * A method to set the filter expression.
	 * @param expression the string that determines the filter
	 */
	public void setFilterExpression(String expression) throws DataFilterException
	{
		// The expression is stored before it is parsed, so it stays set even when evaluate throws.
		this.expression = expression;
		evaluate(expression);	
	}
	
	/**
	 * A method to that returns the filter expression
	 * @return the string that determines the filter
	 */
	public String getFilterExpression()
	{
		return expression;
	}
	
	
	/**
	 * A method to that returns the type of the expression
	 * @return the string that determines the type of the expression
	 */
	public String getType()
	{
		return type;
	}
	
	/**
	 * A method that invokes the filter on the supplied argument to determine if it is a member of the resultset.
	 * @param argument the string to use for filtering.
	 * @return true if the parameter passes through the filter, false if it is filtered out
	 */
	public boolean isResultSetMember(String argument)
	{
		// With no expression set, every argument passes.
		if (expression == null)
		{
			return true;
		}

		// An expression that never yielded an operator filters every argument out.
		if (operator == null)
		{
			return false;
		}

		// The argument must not be null. Surrounding whitespace is removed before any comparison.
		String temp = argument.trim();
		
		if (operator.equals("SELECT"))
		{
			// SELECT passes any argument that is a substring of its token. With SELECT I:8, both
			// "8" and "I:" pass.
			if (param1.indexOf(temp) > -1)
				return true;
			else
				return false;
		}
			
		if (trace.isLogging())
		{
			String msg =  "argument: {0} type: {1} operator: {2}";
			String[] inserts = {temp, type, operator};
			trace.text(1L, this, "isResultSetMember", msg, inserts);
		}
		
		// BI and BE compare as Float when the argument and both limits parse. For example, 1.5
		// lies within RANGE BI key 1 2.
		if (operator.equals("BI"))
		{
			try
			{
				Float arg = new Float(temp);
				Float param2 = new Float(this.param2);
				Float param3 = new Float(this.param3);
				
				if ((arg >= param2) && (arg <= param3))
					return true;
				else
					return false;
			}
			catch (NumberFormatException e)
			{
				if (trace.isLogging())
				{
					String msg =  "param2: {0} param3: {1}";
					String[] inserts = {temp, type, operator};
					trace.text(1L, this, "isResultSetMember", msg, param2, param3);
				}
				// In this fallback, param2 and param3 refer to the fields again and the comparison
				// is lexicographic, so "b" lies between "a" and "c". Two-token limits such as "a
				// 1" always end up here.
				if ((temp.compareTo(param2) >= 0) && (temp.compareTo(param3) <= 0))
					return true;
				else
					return false;
			}
		}
		
		if (operator.equals("BE"))
		{
			try
			{
				Float arg = new Float(temp);
				Float param2 = new Float(this.param2);
				Float param3 = new Float(this.param3);
				
				if ((arg > param2) && (arg < param3))
					return true;
				else
					return false;
			}
			catch (NumberFormatException e)
			{
				// This is the same text fallback as BI, with both limits excluded.
				if ((temp.compareTo(param2) > 0) && (temp.compareTo(param3) < 0))
					return true;
				else
					return false;
			}
		}
		
		// KEY_VALUE operators compare plain Strings against param2. The key in param1 is not
		// consulted here, so "10" counts as LT "9".
		if (operator.equals("EQUALS"))
		{
			if (temp.compareTo(param2) == 0)
				return true;
			else
				return false;
		}
		
		if (operator.equals("STARTS_WITH"))
		{
			if (temp.startsWith(param2))
				return true;			
			else
				return false;
		}
		
		if (operator.equals("GTE"))
		{
			if (temp.compareTo(param2) >= 0)
				return true;
			else
				return false;
		}
		
		if (operator.equals("LTE"))
		{
			if (temp.compareTo(param2) <= 0)
				return true;
			else
				return false;
		}
		
		if (operator.equals("GT"))
		{
			if (temp.compareTo(param2) > 0)
				return true;
			else
				return false;
		}
		
		if (operator.equals("LT"))
		{
			if (temp.compareTo(param2) < 0)
				return true;
			else
				return false;
		}
				
		// Any operator not handled above filters every argument out, including an unknown
		// KEY_VALUE or RANGE operator.
		return false;
	}
	
	/**
	 * Will evaluate the expression string and store the type, the operator
	 * and its parameters.
	 *
	 * @param expression A String to be evaluated for an expression
	 */
	private void evaluate(String expression) throws DataFilterException
	{
		StringTokenizer tokens = new StringTokenizer(expression);
		int found = 0;

		found = tokens.countTokens();
		
		// Tokens are split on whitespace. Every expression needs at least a type and an operator.
		if (found < 2)
			throw new DataFilterException("invalid filter expression - wrong number of tokens");
				
		type = (tokens.nextToken()).trim();
		operator = (tokens.nextToken()).trim();
		
		if (type.equals("SELECT"))
		{
			if (found != 2)
				throw new DataFilterException("invalid filter expression - wrong number of tokens for SELECT");
			// SELECT has no operator token. Its single argument moves to param1 and operator
			// becomes "SELECT", so isResultSetMember can dispatch on operator alone.
			param1 = operator;
			operator = type;
			return;
		}
		
		if (type.equals("KEY_VALUE"))
		{
			// KEY_VALUE needs exactly four tokens: type, operator, key and value.
			if (found != 4)
				throw new DataFilterException("invalid filter expression - wrong number of tokens");
					
			param1 = (tokens.nextToken()).trim();
			param2 = (tokens.nextToken()).trim();
			return;
		}
			
		if (type.equals("RANGE"))
		{
			// RANGE takes 5 tokens with one-token limits or 7 with two-token limits. Other counts,
			// such as 6, are rejected.
			if ((found != 5) && (found != 7))
				throw new DataFilterException("invalid filter expression - wrong number of tokens");
			
			param1 = tokens.nextToken();
			if (found == 5)
			{
				param2 = (tokens.nextToken()).trim();
				param3 = (tokens.nextToken()).trim();
			}
			if (found == 7)  // each limit consists of two tokens
			{
				// The two tokens of each limit are rejoined with one space. "RANGE BI key a 1 b 2"
				// gives param2 "a 1" and param3 "b 2".
				param2 = tokens.nextToken();
				param2 += " " + tokens.nextToken();
				param3 = tokens.nextToken();
				param3 += " " + tokens.nextToken();
				param2 = param2.trim();
				param3 = param3.trim();
			}
			
			return;
			}

		// The type check is case-sensitive, so "select" ends here. type and operator have already
		// been overwritten when this throws.
		throw new DataFilterException("invalid filter expression - wrong type: " + type);
	}
}
