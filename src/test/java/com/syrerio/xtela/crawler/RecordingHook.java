/*
 * Provides a ForwardingHook for the crawler tests that records constraint violations in a list the
 * tests read and clear directly. All other callbacks do nothing, so tests can count violations
 * without noise from info, debug, trace or result messages.
 */
package com.syrerio.xtela.crawler;

import com.syrerio.xtela.core.i18n.RBMsg;
import com.syrerio.xtela.crawler.common.ForwardingHook;
import com.syrerio.xtela.crawler.common.models.ConstraintViolation;
import com.syrerio.xtela.crawler.common.models.CrawlResult;

import java.util.ArrayList;
import java.util.List;

/** A forwarding hook for tests: keeps a copy of each constraint violation, drops the rest. */
class RecordingHook implements ForwardingHook {
    /**
     * Package-private, so the tests in this package can inspect the list and call clear on it
     * directly.
     */
    final List<ConstraintViolation> violations = new ArrayList<>();

    public void infoHook(String type, String message) {}
    public void infoHook(String type, RBMsg message) {}
    public void debugHook(String type, String message) {}
    public void debugHook(String type, Throwable exception) {}
    public void dataHook(CrawlResult result) {}
    public void traceHook(String type, String trace) {}

    public void dataHook(ConstraintViolation violation) {
        // Stores what getClone returns rather than the passed object.
        violations.add(violation.getClone());
    }
}
