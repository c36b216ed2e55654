package com.syrerio.xtela.core.objectmodel.common;

import com.syrerio.xtela.core.objectmodel.kernel.DBSyncException;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.Vector;

/**
 * The management server's collection of the events the tasks raised (GENERICEVENTLOG), read in
 * pages by log ID, as the data warehouse loads them (GetAllEvents).
 */
public interface EventCollectionIF
{
   /**
    * At most count events (core.framework.event.TWXMTaskEvent) whose log ID is above afterLogID,
    * in log ID order, raised from (inclusive) to (exclusive) the given times; null leaves a
    * bound open.
    */
   Vector getAllTWxMEvents(Date from, Date to, int afterLogID, int count) throws RemoteException, DBSyncException;

   /** The number of events in the collection. */
   int getTWxMEventCount() throws RemoteException;
}
