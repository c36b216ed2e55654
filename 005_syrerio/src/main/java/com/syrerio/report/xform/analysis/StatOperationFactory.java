/*
 * Creates a fresh StatOperation for a statistic name, so each caller gets its own accumulated
 * state.
 */
package com.syrerio.report.xform.analysis;

public class StatOperationFactory {

    private StatOperationFactory() {
    }

    public static StatOperation instance(String statType) {

	// Names are matched exactly and case-sensitively; a null statType throws NullPointerException
	// here.
	if (statType.equals("SUM"))
	    return new SUMStatOperation();

	if (statType.equals("COUNT"))
            return new COUNTStatOperation();

	if (statType.equals("MIN"))
            return new MINStatOperation();

	if (statType.equals("MAX"))
	    return new MAXStatOperation();

	if (statType.equals("AVG"))
	    return new AVGStatOperation();

	if (statType.equals("PER_25"))
	    return new PER_25StatOperation();

	if (statType.equals("PER_50"))
	    return new PER_50StatOperation();

	if (statType.equals("PER_75"))
	    return new PER_75StatOperation();

	// Any unrecognized name returns null.
	return null;
    }
}
