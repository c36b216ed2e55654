package com.syrerio.report.proxy.streamable;

import com.syrerio.report.proxy.ProxyException;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Streamable that serializes a String to and from the network
 * using the UTF-8 encoding
 */
public class StringStreamable implements StreamableIF {
	
	public static final String ENCODING = "UTF-8";
     
     /** writes the contents of the object passed in to the DataOutputStream 
     	the write will always follow the layout: 
     	size of string (int) - so the reader knows how many bytes to read
     	string (variable length)
     */
     public void writeObject( DataOutputStream d, Object o ) throws ProxyException {
     	
     	if( d == null || o == null )
			throw new IllegalArgumentException("StringStreamable: writeObject() passed null agrument");
		
		try { 
		
			if( o instanceof String ) {
			
				// use UTF-8 as the encoding of the String
				String s = (String) o;
				// The length prefix counts encoded bytes, not characters. For example "é" is 1
				// char but 2 UTF-8 bytes, so the prefix is 2.
				byte[] sBytes = s.getBytes(ENCODING);
				int mySize = sBytes.length;
				
				// write the size so the reader knows how many bytes to read
				d.writeInt( mySize );
				// write the actual string
				d.write( sBytes, 0, sBytes.length );
				
			} else {
				throw new ProxyException("StringStreamable: writeObject not passed a String. Passed " + o );
			}
			
		} catch( IOException e ) {
			throw new ProxyException("StringStreamable: Got IOException: " + e.getMessage() );
		}
		
     }
     
     /** builds a String object from the next object in the DataInputStream */
     public Object readObject( DataInputStream d ) throws ProxyException {
     	
     	if( d == null )
			throw new IllegalArgumentException("StringStreamable: readObject() passed null DataInputStream");
			
		try {
			
			// first read the size of the string
			int mySize = d.readInt();
			if( mySize < 0 )
				throw new ProxyException("StringStreamable: invalid string length " + mySize);
			// Zero length returns at once and reads nothing further from the stream.
			if( mySize == 0 )
				return new String("");
				
			// now collect the bytes as they arrive, in chunks of at most the buffer size
			byte[] buf = new byte[Math.min(mySize, 8192)];
			ByteArrayOutputStream sBytes = new ByteArrayOutputStream(buf.length);
			// read the bytes into the buffer; a single read may return fewer bytes
			int remaining = mySize;
			while( remaining > 0 ) {
				// A read may return fewer bytes than asked. Never asking past the string's length
				// leaves the next field unread.
				int count = d.read(buf, 0, Math.min(buf.length, remaining));
				// Running out of stream is an error rather than a truncated string.
				if( count == -1 ) {
					throw new ProxyException("StringStreamable: reached end of stream while reading a string");
				}
				sBytes.write(buf, 0, count);
				remaining -= count;
			}
			
			String s = new String(sBytes.toByteArray(), ENCODING);
			return s;
		
		} catch( IOException e ) {
			throw new ProxyException("StringStreamable: Got IOException: " + e.getMessage() );
		}

     }

}
