/*
 * Visitor over query result data; Column.accept visits the column itself and then each of its
 * cells in list order.
 */
package com.syrerio.report.common;

import com.syrerio.report.common.data.Cell;
import com.syrerio.report.common.data.Column;
import com.syrerio.report.common.data.QueryResults;

public interface QueryResultsVisitor {
    void visit( QueryResults in ) throws ReportException;
    void visit( Column in ) throws ReportException;
    void visit( Cell in ) throws ReportException;
}
