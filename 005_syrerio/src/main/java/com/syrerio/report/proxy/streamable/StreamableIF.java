package com.syrerio.report.proxy.streamable;

import com.syrerio.report.proxy.ProxyException;

import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Streamable is an interface that any object collected & transmitted
 * over the network from the agent to the server must implement
 * to serialize to and from the network
 */
public interface StreamableIF {
     
     /** writes the contents of the object passed in to the DataOutputStream */
     public void writeObject( DataOutputStream d, Object o ) throws ProxyException;
     
     /** builds an object of the correct type from the next object in the DataInputStream */
     public Object readObject( DataInputStream d ) throws ProxyException;
     
}
