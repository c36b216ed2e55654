package com.syrerio.xtela.core.appsupport.listeners.interfaces;

/**
 * A listener of a parse that is told when the parse is done, to store what it gathered.
 */
public interface NotifyDone
{
    void done();
}
