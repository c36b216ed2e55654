package com.syrerio.report.common.formatter;

import com.syrerio.report.common.ReportException;
import com.syrerio.report.common.data.Cell;
import com.syrerio.report.common.data.CellValue;
import com.syrerio.report.common.data.Column;
import com.syrerio.report.common.data.QueryResults;

/**
 * Actual DataFormatter implementation.  Converts QueryResults data into
 * a simple XML plain ole String document.
 * Clients may first set a CellValueFormatterIF; otherwise a
 * BasicCellValueFormatter is used.  QueryResults expects the visitor to 
 * be called in a particular order:
 *	visit(QueryResults)
 *	visit(Column)
 *	visit(Cell)
 *	visit(Cell)... until done
 *	visit(Column)
 *	visit(Cell)
 *	visit(Cell)... until done
 */
public class XMLDataFormatter implements DataFormatter {

    private StringBuffer sb = null;
    private CellValueFormatterIF cellValueFormatter = null;

    //
    // not implemented
    //
    public XMLDataFormatter( String rsetID ) {
    }


    public XMLDataFormatter() {
    }

    /**
     * A formatter set before this call is kept. Only a missing one is replaced with the basic
     * default.
     */
    public void visit( QueryResults qr ) throws ReportException {
        // pull the cellValueFormatter if one has not been supplied
        if ( cellValueFormatter == null ) {
            cellValueFormatter = new BasicCellValueFormatter();
        }

        // Each visit(QueryResults) starts a fresh buffer, so anything built before it is
        // discarded.
        sb = new StringBuffer();
        sb.append( "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" );
        sb.append( "<result-set id=\"" + escape( String.valueOf( qr.getID() ) ) + "\">" );
    }

    public void visit( Column col ) throws ReportException {
        // this will never happen with a reasonable client to spare your
        // feelings
        if ( sb == null ) {
           throw new ReportException( "vist(Column) must be called after visit(QueryResults)" );
        }

        String id = col.getID();
        int pop = col.getPopulation();
        String type = col.getType();
        String label = col.getLabel();

        if ( id == null ) {
            throw new ReportException( "id cannot be null" );
        }

        if ( pop < 0 ) {
            throw new ReportException( "invalid population" );
        }

        if ( type == null ) {
            throw new ReportException( "type cannot be null" );
        }

        // If any column tag has been written, the previous column is still open and is closed here
        // so columns never nest. Data can't fake the marker because escape() turns '<' into
        // "&lt;".
        if ( sb.toString().indexOf( "<column id=" ) > -1 ) {
            sb.append( "</column>" );
        }

        sb.append( "<column id=\"" + escape( id ) + "\"" );

        if ( label != null ) {
            sb.append( " label=\"" + escape( label ) + "\"" );
        }
        // Population is an int already checked to be non-negative, so it needs no escaping.
        sb.append( " population=\"" + pop + "\"" );
        if ( type != null ) {
            sb.append( " type=\"" + escape( type ) + "\"" );
        }
        sb.append( ">" );
    }

    /**
     * A cell goes inside whichever column was opened last. Before any column, it lands directly
     * under result-set.
     */
    public void visit( Cell cell ) throws ReportException {
        // If this happens then you were going to have to work hard
        // trying to get here
        if ( sb == null ) {
           throw new ReportException( "vist(Column) must be called after visit(QueryResults)" );
        }

        String id = cell.getID();
        String label = cell.getLabel();
        CellValue cval = cell.getValue();
        long timestamp = cell.getTimestamp();
        
        if ( id == null ) {
            throw new ReportException( "id cannot be null" );
        }

        sb.append( "<cell id=\"" + escape( id ) + "\"" );
        if ( label != null ) {
            sb.append( " label=\"" + escape( label ) + "\"" );
        }
        // Long.MIN_VALUE means the cell has no timestamp, and the attribute is left out.
        if ( timestamp != Long.MIN_VALUE ) {
            sb.append( " timestamp=\"" + timestamp + "\"" );
        }
        // Formatter output is escaped as element text. A null result is written as the text
        // "null".
        sb.append( ">" + escape( cellValueFormatter.format( cval ) ) + "</cell>" );
    }

    /**
     * Each call appends the closing tags again, so call it once per visit(QueryResults).
     */
    public String getDocument() throws ReportException {
        if ( sb == null ) {
            throw new ReportException( "xml document is null" );
        } else {
            if ( sb.toString().indexOf( "<column id=" ) > -1 ) {
                sb.append( "</column>" );
            }
            sb.append( "</result-set>" );
            return sb.toString();
        }
    }

    public CellValueFormatterIF getCellValueFormatter() {
        return cellValueFormatter;
    }

    public void setCellValueFormatter( CellValueFormatterIF cellValueFormatter ) {
        this.cellValueFormatter = cellValueFormatter;
    }

    // escape characters that would otherwise break the XML markup
    private static String escape( String s ) {
        // Null is passed through; string concatenation then writes it as "null".
        if ( s == null ) {
            return null;
        }
        StringBuffer out = new StringBuffer( s.length() );
        for ( int i = 0; i < s.length(); i++ ) {
            char c = s.charAt( i );
            // All five XML special characters are escaped, so the output is valid in attribute
            // values and in element text. For example, a<b&"c" becomes a&lt;b&amp;&quot;c&quot;.
            switch ( c ) {
                case '&': out.append( "&amp;" ); break;
                case '<': out.append( "&lt;" ); break;
                case '>': out.append( "&gt;" ); break;
                case '"': out.append( "&quot;" ); break;
                case '\'': out.append( "&apos;" ); break;
                default: out.append( c );
            }
        }
        return out.toString();
    }
}
