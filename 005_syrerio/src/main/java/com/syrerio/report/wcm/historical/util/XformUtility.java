package com.syrerio.report.wcm.historical.util;

import com.syrerio.report.common.data.QueryResults;
import com.syrerio.report.xform.XformEngine;
import com.syrerio.report.xform.XformException;
import com.syrerio.report.xform.XformOps;

import java.util.ArrayList;
import java.util.Map;

/**
 * Runs the statistics of the historical reports over data whose IDs are already report IDs.
 */
public class XformUtility {
    /**
     * Returns the varchar columns, the numeric columns and each operation's statistics of them, with
     * the column types of the named Xform bundle.
     */
    public static QueryResults performXform(ArrayList operations, Map results, String bundle)
            throws XformException {
        XformOps ops = new XformOps();
        ops.setOperations(operations);
        ops.setProperties(bundle);
        ops.setJoinWithOrigData(true);
        XformEngine engine = new XformEngine(ops, results);
        engine.executeXform();
        return engine.getCombinedQueryResults();
    }
}
