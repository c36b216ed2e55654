/*
 * Holds one record parsed from report XML: an id, a name, a population, and ordered lists of
 * timestamps and values. The SAX content handler creates one Metric per column element, sets the
 * id and population from attributes, and appends timestamps and text values as they arrive.
 * toString renders all of it for tracing.
 */
package com.syrerio.xtela.report.ui.util;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Data structure to hold the parsed XML Data.
 */
public class Metric implements Serializable {

	//Attributes that hold the data
	private String id = new String("id");
	/**
	 * Until a setter runs, each string field holds its own field name as text, so toString shows
	 * that name rather than null.
	 */
	private String name = new String("name");
	private String population = new String("population");
	private ArrayList timestamps = new ArrayList();
	private ArrayList values = new ArrayList();
	private ArrayList errors = new ArrayList();
	
	
	/**
	 * Start: Getters and Setters.
	 */
	
	public String getID() {
		return id;
	}
	
	public void setID(String id) {
	this.id = id;
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
	this.name = name;
	}
	
	public String getPopulation() {
		return population;
	}
	
	public void setPopulation(String population) {
	this.population = population;
	}
	
	public ArrayList getTimestamps() {
		return timestamps;
	}
	
	public String getTimestampAt (int i){
		// Throws IndexOutOfBoundsException for an index outside the list, and ClassCastException
		// if setTimestamps supplied a non-String element.
		return (String) timestamps.get(i);
	}
	
	public void addTimestamp (String step)	{
	this.timestamps.add(step);
	}
	
	public void setTimestamps(ArrayList timestamps) {
	this.timestamps = timestamps;
	}
	
	public ArrayList getValues() {
		return values;
	}
	
	
	//Returns the last value added.
	public String getValueAt(){
		
		// For values ["3", "7"], size()-1 is 1, so this returns "7"; on an empty list the index is
		// -1 and get throws.
		return (String) values.get(values.size()-1);
	}
	
	public void addValue (String value)	{
	values.add(value);
	}
	
	public void setValues(ArrayList values) {
	this.values = values;
	}
	
	/**
	 * End: Getters and Setters.
	 */
	
	//Print method, to print out the attributes of this class.
	public String toString(){
		
		StringBuffer sb = new StringBuffer();
		
		sb.append("ID: " + id + "\n");
		sb.append("Name: " + name + "\n");
		sb.append("Population: " + population + "\n");
		sb.append("TimeStamps: ");
		
		// Each item is followed by a space, so the line ends with a trailing space before the
		// newline.
		for (int i=0;i<timestamps.size();i++)
			sb.append(timestamps.get(i) + " ");
		
		sb.append("\nValues: ");
		
		for (int i=0;i<values.size();i++)
			sb.append(values.get(i) + " ");
		sb.append("\n"); 
		
		return sb.toString();
	}

}
