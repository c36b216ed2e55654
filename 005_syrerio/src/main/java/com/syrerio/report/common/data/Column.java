package com.syrerio.report.common.data;

import com.syrerio.report.common.QueryResultsVisitor;
import com.syrerio.report.common.ReportException;

import java.util.ArrayList;

/**
 * Column for implementation specific management.
 */
public class Column implements Visitable {

    // fields in the class
    private String                                        id;
    private String                                        label;
    /**
     * The type may start as NUMBER or null; addCell narrows or infers it and then keeps it fixed.
     */
    ArrayList                                             cells; 
    String                                                type;


    /**
     * Base constructor for a column. Note that there is a fair amount of error checking
     * that can be done to insure that there are as many cells as are expected.
     * @param id String id to associate with the column
     * @param label String label to apply to the column
     */
    Column( String id, String label ) {
    	this.id = id;
    	this.label = label;
    	this.type = null;
    	cells = new ArrayList();
    }
    
    /**
     * Base constructor for a column. Inlines both the column id and the label. No error recovery.
     * @param id inline id for the column
     * @param label a label for the column
     * @param type the type for the column
     */
    Column( String id, String label, String type ) {
    	this.id = id;
    	this.label = label;
    	this.type = type;
    	this.cells = new ArrayList();
    }
    
     
    /** ** accept():interface methods for the Column class ** */

    public void accept(QueryResultsVisitor visitor) throws ReportException {
        // The column is visited first, then its cells in the order they were added.
        visitor.visit(this);
        for(int i=0; i < cells.size(); ++i){
            ((Cell)cells.get(i)).accept(visitor);
        }
    }
    
    /** **setters: package wide for the Column class ** */
    /**
     * @param id
     */
    void setID( String id ) {
    	this.id = id;
    }

    /**
     * @param label
     */
    void setLabel( String label ) {
    	this.label = label;
    }

    /** **accessor:getters for the Column class ** */

    /**
     * Accessor method. Allows you to get the column ID associated to this column. Case sensitive.
     * @return String ColumnID
     */
    public String getID() {
    	return this.id;
    }
    
    /**
     * Accessor method. Allows you to get the column label associated to this column
     * @return String label
     */
    public String getLabel() {
    	return this.label;
    }
    
    /**
     * Accessor method. Allows you to get the column type for this class. When creating an instance of the 
     * column class, the type could have been explicity set, inferred, or simply left null. Therefore, there
     * may be a need to check if this is not null.
     * 
     * @return String the column type
     */
    public String getType() {
        return this.type;
    }

    public int getPopulation() {
    	return this.cells.size();
    }
    
    /**
     * Despite its function name this implements much of the type checking functionality.
     * The value input should NOT be null or unknown. The designer is responsible for
     * insuring data integrity.
     * @param cellID to name the cell
     * @param cellLabel label for a cell.
     * @param value cellvalue to add to the cell.
     * @param timestamp timestamp for the cell.
     * @throws ReportException when there is something wrong with the data.
     */

    void addCell(String cellID, String cellLabel, CellValue value, long timestamp) throws ReportException {
       String cellType;
       if( value == null){
           throw new ReportException("Column: addCell was passed a null for  value.");
       }
       cellType = value.getType();

	    /* 
	     * If the column type is still null, it is inferred from this cell; otherwise
	     * it was inferred on a previous call or explicitly set during creation.
	     */ 
        if (type == null) {
            if (cellType.equals(CellValue.UNKNOWN_TYPE) ||
            		cellType.equals(CellValue.ERROR_TYPE)||
                    cellType.equals(CellValue.BLANK_TYPE)) {
                throw new ReportException(
                    "Column: can't add cell of type: " + cellType + " to column "
                    + "without first using makeColumn()");
            }

            // cellType will be non-unknown non-error.
            type = cellType;
        } 

        // down at detail level, we have to differentiate between 
        // long and double .. etc...
        if(type.equals(CellValue.NUMBER_TYPE) 
           && !(cellType.equals(CellValue.ERROR_TYPE) || cellType.equals(CellValue.BLANK_TYPE))){
            type = determineNumberType(value);
        }

        // an unknown cell takes the column type
        if(cellType.equals(CellValue.UNKNOWN_TYPE)) {
            cellType = getType();
            value.setType(cellType); // define it's new value.
        }

        // TODO: check why ERROR must be allowed
        if (!cellType.equals(type) && !cellType.equals(CellValue.ERROR_TYPE) && !cellType.equals(CellValue.BLANK_TYPE)) {
            throw new ReportException(
                "Column: type of cell must match column type");
        }
        
        
    	// The cell shares the caller's CellValue instance.
    	Cell newCell = new Cell(cellID, cellLabel,  value, timestamp);
    	cells.add(newCell);
    }       
    
    /**
     * When we have a column of numbers, they can be any implementation of a number found in
     * java.lang. This method will determine the proper type.
     * @param cv double, long float, integer, as can be found in java.lang.
     * @return String cellValue type
     * @throws ReportException when the value passed is not a number
     */
    public String determineNumberType(CellValue cv) throws ReportException {

    	String type = null;
        Object obj = cv.getValue();
    	
    	if(obj instanceof Double) {
    		type = CellValue.DOUBLE_TYPE;
    	} else if(obj instanceof Long){ 
    		type = CellValue.LONG_TYPE;
    	} else if(obj instanceof Float) { 
    		type = CellValue.FLOAT_TYPE;
    	} else if(obj instanceof Integer) {
    		type = CellValue.INTEGER_TYPE;
    	} else {
    		throw new ReportException("Column: trying to put CellValue: " + obj + " into a number column"); 
    	}

    	return type;
    }
    
    /**
     * Returns the live list, so changes made through it bypass the type checks in addCell.
     */
    ArrayList getCells() {
    	return this.cells;
    	
    }
    
    /** overridden equals: **/
    public boolean equals( Object cmp ) {
        if (!(cmp instanceof Column))
            return false;
        Column in = ( Column ) cmp;
    
        if (getPopulation() != in.getPopulation())
            return false;
    
        if (!compareStrings( id, in.id ))
            return false;
    
        if (!compareStrings( label, in.label ))
            return false;
    
        if (!compareStrings( type, in.type ))
            return false;
        
        if(this.cells.size() != in.cells.size()){
            return false;
        }
        // clone both cell lists and march through them in order until
        // we find something that doesn't match.
        ArrayList a = (ArrayList) this.cells.clone();
        ArrayList b = (ArrayList) in.cells.clone();
        int                len  = a.size();
        for( int i = 0; i < len; ++i ) {
            if( ! ( ( Cell ) a.get( i ) ).equals( ( Cell ) b.get( i ) ) ) {
                return false;
            }
        }       
    
        return true;
    }

    private static boolean compareStrings( String left, String right ) {
        if (left!=null && right!=null) {
            if (!left.equals( right ))
                return false;
        } else if(left!=null || right!=null)
            return false;
    
        return true;
    }
}
