package com.syrerio.xtela.core.objectmodel.resources;

import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.security.ProxyCredentials;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The proxy credentials of the endpoints, by endpoint and domain.
 */
public interface ProxyParametersIF
{
   /** The credentials of an endpoint, by domain. */
   Map getProxyParameters(String endpointID) throws XtelaDBException, RemoteException;

   void setProxyParameter(String endpointID, String domain, ProxyCredentials credentials)
      throws XtelaDBException, RemoteException;
}
