package com.syrerio.report.common.formatter;

import com.syrerio.report.common.data.CellValue;

/**
 * BasicCellValueFormatter is a useful default implementation of
 * CellValueFormatterIF.  BasicCellValueFormatter simply returns value's
 * toString() as its format() output.
 */
public class BasicCellValueFormatter implements CellValueFormatterIF {

    public BasicCellValueFormatter() {
    }

    /**
     * A null value makes toString() throw NullPointerException rather than DataFormatterException.
     */
    public String format( CellValue value ) throws DataFormatterException {
        return value.toString();
    }
    
}
