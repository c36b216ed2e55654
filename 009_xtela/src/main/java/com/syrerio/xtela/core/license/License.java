package com.syrerio.xtela.core.license;

import java.rmi.RemoteException;

/**
 * The product licence: which of the licensed applications are enabled.
 */
public interface License
{
   boolean isWebServicesManagerEnabled() throws RemoteException;

   boolean isWebServicesAnalyzerEnabled() throws RemoteException;

   boolean isWebComponentEnabled() throws RemoteException;
}
