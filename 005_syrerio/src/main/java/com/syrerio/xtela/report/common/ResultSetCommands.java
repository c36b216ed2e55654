package com.syrerio.xtela.report.common;

import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.TracerFactory;

import java.util.Hashtable;
import java.util.Vector;

import org.xml.sax.AttributeList;

/** 
 * Command handler for result set XML documents. The 'do_<ElementName>' methods
 * are called by GenericXMLCommandHandler while parsing.
 */
public class ResultSetCommands
{
	/**
	 * the purpose of this Hashtable (cellTable) is to conveniently marry up
	 * column name with the value of the cells the belong to the column.
	 * 
		    <?xml version="1.0" encoding="UTF-8"?>
		    <RESULT_SET population="0" >
                 <COLUMN name="Name" />
                 <ROW>
                       <CELL name="name">VALUE1</CELL>
                       <CELL name="name">VALUE2</CELL>
                       <CELL name="name">VALUE3</CELL>
                 </ROW>
		    </RESULT_SET>

		    The parse logic will create keys into the hashtable from the
		    list of names given to the constructor.
		    	
	 */
	private Hashtable cellTable = null;
	
	/*
	 * the list of names used as keys of cellTable
	 */
	private Vector names = null;
	
	/*
	 * the column names
	 */
	private Vector columnNames = null;
	
	/*
	 * the population attribute of RESULT_SET
	 */
	private long population = -1;

	// Use Tracer to ouput the debug message
	private static TraceLogger tracer = TracerFactory.getTracer("wcmreport");


	/**
	 * A null list becomes empty, so cellTable gets no keys and every CELL is dropped.
	 */
	public ResultSetCommands( Vector names )
	{
		super();
		if( names == null )
			names = new Vector( 0 );

		this.names = names;
	}

	/*
	 * Returns the value in the cells as [columnname vs. values]
	 */
	public Hashtable getCellValues()
	{
		return cellTable;
	}
	
	/*
	 * Returns the population
	 */
	public long getPopulation()
	{
		return population;
	}

	/*
	 * Returns the column names
	 */
	public Vector getColumnNames()
	{
		return columnNames;
	}

	/**
	 * Names match without regard to case. If a name repeats, the last value wins, and an absent
	 * attribute gives "".
	 */
	private static String findAttributeFromList( AttributeList attList, String findMe )
	{
		String s = "";
		for( int i=0; i<attList.getLength(); i++ )
			if( findMe.equalsIgnoreCase( attList.getName( i ) ) )
				s = attList.getValue(i);

		return s;
	}

	/**
	 * RESULT_SET Command handler.
	 */
	public void do_RESULT_SET( int what, NodeState node )
	{
		// Only when what is 1 is cellTable rebuilt, with one empty Vector per name, so values
		// already gathered are discarded.
		if( what == 1 )
		{
			cellTable = new Hashtable( names.size() );

			for( int i=0; i<names.size(); i++ )
				cellTable.put( names.elementAt(i), new Vector() );
		}

		// Runs for every value of what. For example, "12" gives 12. Text that is not a number
		// throws NumberFormatException.
		String s = findAttributeFromList( node.getAttributeList(), "population" );
		population = new Long( s ).longValue();

		return;
	}

	/**
	 * COLUMN Command handler.
	 */
	public void do_COLUMN( int what, NodeState node )
	{
		// Created on any COLUMN call, so getColumnNames returns null only if the document has no
		// COLUMN element.
		if( columnNames == null )
			columnNames = new Vector();

		if( what == 2 )
			columnNames.addElement( findAttributeFromList( node.getAttributeList(), "name" ));

		return;
	}

	
	/**
	 * CELL Command handler.
	 */
	public void do_CELL( int what, NodeState node )
	{
		String data = null;
		Vector vec = null;
		
		String name = findAttributeFromList( node.getAttributeList(), "name" );

		// Needs do_RESULT_SET to have built cellTable first. Cells whose name is not a key are
		// ignored, and blank cells are skipped, so the columns can end up with different lengths.
		if( (vec = (Vector) cellTable.get( name )) != null )
		{
			data = node.getBuffer().trim();
			if( data.length() > 0 )
				vec.addElement( data );
		}
			
		return;
	}

	private static void TRACE( String method, String line )
	{
	    if( tracer.isLogging )
	        tracer.text( 1L,
	                     "ResultSetCommands",
	                     method,
	                     "TRACE: {0}",
	                     new Object[] { line }
	        );
	}

}
