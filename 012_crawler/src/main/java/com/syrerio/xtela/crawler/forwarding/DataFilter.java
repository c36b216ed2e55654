package com.syrerio.xtela.crawler.forwarding;

/**
 * A recipient of the messages that the DataForwarder routes. accept decides from the message id
 * whether the filter wants a message; handle receives the ones it accepted. Only filters whose
 * openResource returned true receive messages until closeResource.
 */
public interface DataFilter
{
        boolean accept(int msgId);

        boolean openResource();

        boolean closeResource();

        void handle(int msgId, InfoMsg msg);

        void handle(int msgId, DebugMsg msg);

        void handle(int msgId, DataMsg msg);

        void handle(int msgId, TraceMsg msg);
}
