package com.syrerio.xtela.crawler.forwarding;

/**
 * The common face of the messages that the DataForwarder hands to its filters.
 */
public interface MsgBase
{
        int getType();
}
