package com.syrerio.report.common.data;

import com.syrerio.report.common.QueryResultsVisitor;
import com.syrerio.report.common.ReportException;

public class Cell implements Visitable {
    /**
     * Marks a cell whose time was never given; setTimestamp cannot produce it because negatives
     * are rejected.
     */
    public static final long DEFAULT_TIME_VALUE = Long.MIN_VALUE;

    /*
     * private fields for this class
     */
    private String                    id;
    private String                    label;
    private CellValue                 value;
    private long timestamp;

    /**
     * Simple constructors. No checking is done on the arguments.
     */
    Cell( String id, String label, CellValue value ) {
        this.id = id;
        this.label = label;
        this.value = value;
        timestamp = Cell.DEFAULT_TIME_VALUE;
    }

    /**
     * Unlike setTimestamp, this constructor accepts any value, including negatives.
     */
    Cell( String id, String label, CellValue value, long timestamp ) {
        this.id = id;
        this.label = label;
        this.value = value;
        this.timestamp = timestamp;
    }

    public void accept( QueryResultsVisitor in ) throws ReportException {
        in.visit( this );
    }
    
    /** **get():access methods for the Cell class ** */

    /**
     * Accessor method. Allows you to get the CellID for this CellValue.
     * 
     * @return String CellID, case sensitive
     */
    public String getID() {
        return id;
    }
    
    /**
     * Accessor method. Allows you to get the CellLabel for this Cell.
     * 
     * @return String cell label.
     */
    public String getLabel() {
        return label;
    }
    
    /**
     * Accessor method. Allows you to get the CellValue for this Cell.
     * 
     * @return CellValue of the cell.
     */
    public CellValue getValue() {
        return value;
    }
    
	public long getTimestamp() {
		return timestamp;
	}
	
	/**
	 * Zero is allowed; any negative value is refused and the old timestamp is kept.
	 */
	public void setTimestamp(long timestamp) throws ReportException {
		if(timestamp < 0) {
			throw new ReportException("Cell: cannot set a time to be negative value "+timestamp);
		} 
		this.timestamp = timestamp;
	}

    /** overridden equals: * */
    public boolean equals( Object cmp ) {
        if (!(cmp instanceof Cell))
            return false;
        Cell in = ( Cell ) cmp;

        if (!compare( id, in.id ))
            return false;
        if (!compare( label, in.label ))
            return false;
        if (!compare( value, in.value ))
            return false;

        return true;
    }

    private static boolean compare( Object left, Object right ) {
        if (left != null && right != null) {
            if (!left.equals( right ))
                return false;
        } else if (left != null || right != null)
            return false;
        return true;
    }
}
