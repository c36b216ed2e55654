package com.syrerio.report.common.formatter;

import com.syrerio.report.common.data.CellValue;

/**
 * Defines what all value formatters must do:  convert a value to a string.
 * Doesn't do much more.
 */
public interface CellValueFormatterIF {

    /**
     * The basic job of this interface is to convert a CellValue into a string.
     * This method does that job.  It also provides a hook to spot 
     * format errors that may have occurred.
     * @param value CellValue to format;
     * @return String containing value formatted as a string;
     * @exception DataFormatterException thrown if an error occurred.
     */
    public String format( CellValue value )
        throws DataFormatterException;
}
