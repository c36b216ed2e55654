package com.syrerio.report.common.formatter;

import com.syrerio.report.common.data.CellValue;

import java.text.NumberFormat;

/**
 * FiveSigDigitsCellValueFormatter is a basic cell value formatting
 * recipe that converts doubles and floats to String according
 * to the following:  if the double is 10,000 or more then
 * it is formatted with no decimal places.
 * If the number is 1,000 or greater then format the number with
 * a maximum of 1 decimal place.  Same reasoning applies for all bounds
 * down to 1; anything smaller gets a maximum of 5 decimal places.
 * Trailing 0's are suppressed and no grouping separators are used.
 * 
 * All other types of values are written using their String
 * representation
 */
public class FiveSigDigitsCellValueFormatter implements CellValueFormatterIF {

    private NumberFormat format_5orMore_0;  // >= 10,000
    private NumberFormat format_4_1;        // >= 1,000
    private NumberFormat format_3_2;        // >= 100
    private NumberFormat format_2_3;        // >= 10
    private NumberFormat format_1_4;        // >= 1
    private NumberFormat format_0_5;        // else       

    public FiveSigDigitsCellValueFormatter() {
        init();        
    }

    public String format( CellValue value ) throws DataFormatterException {
        String type = value.getType();
        Object val = value.getValue();
        String ret = null;

        try {
            // The declared type string alone picks the branch. If the value object doesn't match
            // it, the cast fails and is rethrown as DataFormatterException.
            if ( type.equals("DOUBLE") == true ) {
                ret = formatValue( (Double) val );
            } else if ( type.equals("FLOAT") == true ) {
                // Floats are widened to double so they share the double bands. Widening exposes
                // binary digits: 0.1f becomes 0.10000000149..., which still prints as 0.1 after
                // rounding to 5 places.
                ret = formatValue( new Double( ((Float) val).doubleValue() ) );
            } else {
                // just write out the non-numeric values normally
                ret = value.toString();
            }
        } catch ( ClassCastException cce ) {
            throw new DataFormatterException( "FiveSigDigitsCellValueFormatter:  value: " + val + " has " + " wrong type: " + type ); 
        }
        return ret;
    }

    private String formatValue( Double value ) {
        String ret = null;
        double dvalue = value.doubleValue();

        // Bands are tested from largest down, so each value takes the first bound it reaches.
        // Examples: 1234.56 gives "1234.6" and 123.456789 gives "123.46". Every negative number
        // is banded by its magnitude, so -12345.678 prints as "-12346".
        if ( Math.abs( dvalue ) >= 10000.0 ) {
            ret = format_5orMore_0.format(dvalue);
        } else if ( Math.abs( dvalue ) >= 1000.0 ) {
            ret = format_4_1.format(dvalue);
        } else if ( Math.abs( dvalue ) >= 100.0 ) {
            ret = format_3_2.format(dvalue);
        } else if ( Math.abs( dvalue ) >= 10.0 ) {
            ret = format_2_3.format(dvalue);
        } else if ( Math.abs( dvalue ) >= 1.0 ) {
            ret = format_1_4.format(dvalue);
        } else {
            ret = format_0_5.format(dvalue);
        } 

        return ret;
    }

    /**
     * getInstance() uses the default locale, so the decimal separator follows it. NumberFormat is
     * not synchronized, so an instance of this class should not be shared across threads.
     */
    private void init() {
        format_5orMore_0 = NumberFormat.getInstance();
        format_4_1 = NumberFormat.getInstance();
        format_3_2 = NumberFormat.getInstance();
        format_2_3 = NumberFormat.getInstance();
        format_1_4 = NumberFormat.getInstance();
        format_0_5 = NumberFormat.getInstance();

        createFormat( format_5orMore_0, 0 );
        createFormat( format_4_1, 1 );
        createFormat( format_3_2, 2 );
        createFormat( format_2_3, 3 );
        createFormat( format_1_4, 4 );
        createFormat( format_0_5, 5 );
    }

    private void createFormat( NumberFormat format, int decimalPlaces ) {
        // A minimum of zero fraction digits suppresses trailing zeros: 2.50 gives "2.5" and 3.0
        // gives "3".
        format.setMinimumFractionDigits( 0 );
        format.setMaximumFractionDigits( decimalPlaces );
        format.setGroupingUsed( false );
    }        

}
