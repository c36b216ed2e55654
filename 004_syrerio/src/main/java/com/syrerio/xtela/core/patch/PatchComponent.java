package com.syrerio.xtela.core.patch;

/**
 * A patch to an installed component: patch() applies it, rollback() undoes it.
 */
public interface PatchComponent
{
    void patch() throws PatchException;

    void rollback() throws PatchException;
}
