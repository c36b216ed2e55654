package com.syrerio.report.common.data;

import com.syrerio.report.common.ReportException;

import java.util.Date;

public class CellValue {
    /**
     * These strings are compared with equals throughout, so a column type and a cell type match
     * only on the exact same text.
     */
    public static final String STRING_TYPE  = "VARCHAR";
    public static final String NUMBER_TYPE  = "NUMBER";
    public static final String DATE_TYPE    = "DATE";
    public static final String DOUBLE_TYPE  = "DOUBLE";
    public static final String LONG_TYPE    = "LONG";
    public static final String FLOAT_TYPE   = "FLOAT";
    public static final String INTEGER_TYPE = "INTEGER";
    public static final String ERROR_TYPE   = "ERROR";
    public static final String UNKNOWN_TYPE = "UNKNOWN";
    public static final String BLANK_TYPE = "BLANK";
    public static final String BLANK_VALUE = "-";

    private Object             value;
    private String             type;

    /*
     * Constructor building CellValue without value; ERROR_TYPE is used to
     * indicate a cell with no value or an error value.
     */
    public CellValue() {
        // The stored value is the ERROR_TYPE string itself, so toString gives "ERROR".
        value = ERROR_TYPE;
        type = ERROR_TYPE;
    }

    /**
     * The single dash becomes BLANK_TYPE instead of a string value. A null argument throws a
     * NullPointerException here.
     */
    public CellValue( String in ) {
        if (in.equals( BLANK_VALUE )) {
            value = BLANK_VALUE;
            type = BLANK_TYPE;
        } else {
            value = in;
            type = STRING_TYPE;
        }
    }

    public CellValue( Double in ) {
        value = in;
        type = DOUBLE_TYPE;
    }

    public CellValue( Float in ) {
        value = in;
        type = FLOAT_TYPE;
    }

    public CellValue( Long in ) {
        value = in;
        type = LONG_TYPE;
    }

    public CellValue( Integer in ) {
        value = in;
        type = INTEGER_TYPE;
    }

    public CellValue( Date in ) {
        value = in;
        type = DATE_TYPE;
    }
    
    /**
     * Reached by any argument that matches no narrower overload, for example a BigDecimal gives
     * UNKNOWN_TYPE.
     */
    public CellValue( Object in ) {
        value = in;
        type = UNKNOWN_TYPE;
    }
    

    /**
     * Accessor method. Allows you to get the type associated to this cellvalue.
     * 
     * @return String the type associated with this cellvalue.
     */
    public String getType() {
        return type;
    }

    /**
     * Accessor method. Allows you to get the value attached to this cellvalue.
     * 
     * @return Object the value attached to this cellvalue
     */
    public Object getValue() {
        return value;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    public String toString() {
        return value.toString();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals( Object in ) {
        if (in instanceof CellValue && ( !type.equals( UNKNOWN_TYPE) ) ) {
            CellValue cmp = ( CellValue ) in; // do testing with the cell...
            return value.equals( cmp.value );
        }
        return false;
    }
    
    /*
     * Updates the type of this CellValue; NUMBER_TYPE is rejected.
     */
    void setType(String newtype) throws ReportException 
    {
    	if( newtype.equals( NUMBER_TYPE ) ){
    	    throw new ReportException( "CellValue: NUMBER_TYPE is not an allowed type" );
    	} else {
    	    type = newtype;
    	}
    }
    
   
}
