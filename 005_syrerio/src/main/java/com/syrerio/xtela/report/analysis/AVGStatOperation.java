/*
 * Sums the Float elements of a Vector and returns their mean as a String.
 */
package com.syrerio.xtela.report.analysis;

import java.util.Enumeration;
import java.util.Vector;

public class AVGStatOperation implements StatOperation {

	AVGStatOperation (){}
	
	public Object doStatOperation (Vector data) throws StatOperationException{
		float avg = 0;
		float num;
		Enumeration e = data.elements();
		int size = data.size();
		while (e.hasMoreElements()){
			try {
				num = ((Float)e.nextElement()).floatValue();
				avg+=num;
			}
			catch (Exception ex){throw new StatOperationException("invalid numeric value provided for operation");}
		}
		// For example, 2.0 and 4.0 sum to 6.0, giving "3.0"; an empty Vector gives 0/0, which is
		// "NaN".
		return String.valueOf(avg/size);
	}
}
