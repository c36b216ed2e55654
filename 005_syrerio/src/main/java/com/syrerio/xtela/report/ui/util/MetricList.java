package com.syrerio.xtela.report.ui.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Data structure used by the XML Parser.
 */
public class MetricList {
	
	/**
	 * Holds Metric objects only, in the order they were added; get casts each entry back to
	 * Metric.
	 */
	private List parserList = new ArrayList();
	
	
	public void addMetric(Metric metric){
		parserList.add(metric);
	}
	
	public boolean isEmpty(){
		return parserList.isEmpty();
	}
	 
	/**
	 * Throws IndexOutOfBoundsException for an index outside 0 to size()-1.
	 */
	public Metric get(int index){
		return (Metric)parserList.get(index);
	}
	
	public int size(){
		return parserList.size();
	}
	
	//Print method, to print out the attributes of this class.
	
	public String toString(){
		
		StringBuffer sb = new StringBuffer();
		
		sb.append("\nBegin Printing MetricList...\n");
		
		for (int i = 0; i < parserList.size(); i++) {
			sb.append(((Metric) parserList.get(i)).toString());
			
		}
		
		
		sb.append("\n...End Printing MetricList\n");
		
		return sb.toString();
	}


	
}
