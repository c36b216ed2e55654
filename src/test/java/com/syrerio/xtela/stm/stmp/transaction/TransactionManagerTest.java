/*
 * Builds TransactionManager directly twice: the constructor refuses a document without requests,
 * and a released manager throws IllegalStateException when asked for its next request.
 */
package com.syrerio.xtela.stm.stmp.transaction;

import com.syrerio.xtela.core.appsupport.logging.TracerFactory;
import com.syrerio.xtela.core.task.ExecutionFailedException;

import org.junit.Test;

/** The gateway to the playback engine refuses what the engine can't play and any use after release. */
public class TransactionManagerTest {

    /**
     * A one-request document that the second test never plays; it is only released.
     */
    private static final String DOCUMENT =
        "<transaction><request><request-line><![CDATA[GET http://127.0.0.1:1/ HTTP/1.1]]></request-line></request></transaction>";

    @Test(expected = ExecutionFailedException.class)
    public void aDocumentWithoutRequestsCannotBePlayed() throws Exception {
        new TransactionManager(new String[0][], "<transaction></transaction>", TracerFactory.getTracer("sti"));
    }

    @Test(expected = IllegalStateException.class)
    public void aReleasedManagerRefusesEveryCall() throws Exception {
        TransactionManager tm = new TransactionManager(new String[][] {{"127.0.0.1", "user:pw"}}, DOCUMENT,
            TracerFactory.getTracer("sti"));
        tm.release(true);
        tm.determineNextRequest();
    }
}
