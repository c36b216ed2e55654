/*
 * Pairs each base-page CrawlResult with the results that refer to it, adding their content lengths
 * into the base result before emitting it. A base result whose unaggregated count is already zero
 * or below is emitted at once; otherwise it waits in resultStore under its transaction id. Each
 * referring result lowers that count, adds its length and is emitted immediately. At zero the base
 * result is checked by the ConstraintFilter, emitted and dropped from the store.
 */
package com.syrerio.xtela.crawler;

import com.syrerio.xtela.crawler.common.ForwardingHook;
import com.syrerio.xtela.crawler.common.TraversalHistory;
import com.syrerio.xtela.crawler.common.models.CrawlResult;
import com.syrerio.xtela.crawler.testing.ConstraintFilter;

import java.util.Enumeration;
import java.util.Hashtable;

public class ResultAggregator {
    private ForwardingHook forwardingHook;
    ConstraintFilter constraintFilter;
    /**
     * holds pending base-page results, keyed by transaction id
     */
    private Hashtable resultStore;


    public ResultAggregator(ForwardingHook forwardingHook, ConstraintFilter constraintFilter) {
        this.forwardingHook = forwardingHook;
        forwardingHook.traceHook("TRACE_CTOR", "ResultAggregator(ForwardingHook, ConstraintFilter)");
        this.constraintFilter = constraintFilter;
        resultStore = new Hashtable();
    }


    /**
     * Synchronized so concurrent callers update each pending count one at a time. A child whose
     * referring id is not pending, because it already fired or was never stored, is still emitted
     * but adds to no total.
     */
    public synchronized void aggregate(CrawlResult cr, TraversalHistory th) {
        forwardingHook.traceHook("TRACE_ENTRY", "aggregate(CrawlResult)");

        if (cr.getType()) { // this is a base page counter
            // if we have results for every page (composite or zero-page-results), count it as a page
            if (!firedCompositeResult(cr)) {
                resultStore.put(new Integer(cr.getTransactionID()), cr);
            }
        } else {
            Integer srid = new Integer(cr.getReferringTransactionID());
            if (resultStore.containsKey(srid)) {
                CrawlResult hdr = (CrawlResult)resultStore.get(srid);

                // aggregate the size
                hdr.addAggregateSize(cr.getContentLength());
                hdr.setUnaggregatedResults(hdr.getUnaggregatedResults()-1);

                // update traversal history data structure
                th.setAggregateSizeOf(srid.intValue(), hdr.getAggregateSize());

                if (firedCompositeResult(hdr)) {
                    resultStore.remove(srid);
                }
            }

            // output this result
            forwardingHook.dataHook(cr);
        }

        forwardingHook.traceHook("TRACE_EXIT", "aggregate(CrawlResult)");
    }


    /**
     * Emits pending base results without removing them or running the page-size check, so a second
     * call emits them again.
     */
    public void purge() {
        Enumeration keyEnum = resultStore.keys();
        while (keyEnum.hasMoreElements()) {
            Integer key = (Integer)keyEnum.nextElement();
            CrawlResult result = (CrawlResult)resultStore.get(key);
            forwardingHook.dataHook(result);
        }
    }


    public int size() {
        return resultStore.size();
    }


    /**
     * Fires at zero or below: a base page expecting 2 results fires when the second child lowers
     * its count to 0.
     */
    private boolean firedCompositeResult(CrawlResult hdr) {
        boolean fired = false;
        if (hdr.getUnaggregatedResults() <= 0) {
            // hand over to the constraint filter to check the page size
            constraintFilter.triggerPageSize(hdr);

            forwardingHook.dataHook(hdr);
            fired = true;
        }
        return fired;
    }


    /**
     * True once the id has no pending entry, including ids that were never stored.
     */
    public boolean finishedAggregation(Integer key) {
        boolean finished = true;
        if (resultStore.containsKey(key)) {
            finished = false;
        }
        return finished;
    }
}
