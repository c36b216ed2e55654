/*
 * Maps an operation name to a new visitor: JOIN, CONCAT, UNION or SUM. The match is
 * case-sensitive, and any other name returns null.
 */
package com.syrerio.report.xform.aggregation;

/**
 * <p>
 * <code>AggOperationFactory</code> 
 * </p>
 * 
 */
public class AggOperationFactory
{
	private AggOperationFactory(){}

	public static AggOperation instance(String opType)
	{
		if(opType.equals("JOIN"))
			return new JOINOperation();
		else if(opType.equals("CONCAT"))
			return new CONCATOperation();
		else if(opType.equals("UNION"))
			return new UNIONOperation();
		else if(opType.equals("SUM"))
			return new SUMCOLOperation();

		else
			return null;
	}

}
