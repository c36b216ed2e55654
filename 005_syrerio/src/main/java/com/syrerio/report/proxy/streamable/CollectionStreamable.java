package com.syrerio.report.proxy.streamable;

import com.syrerio.report.proxy.ProxyException;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Streamable that serializes a Collection to and from the network:
 * the size of the collection followed by each element, written and
 * read with the element streamable that has been set
 *
 */
public class CollectionStreamable implements StreamableIF {
	
	/**
	 * Element streamable used for every entry. Both writeObject and readObject throw while it is
	 * null, so it must be set before first use.
	 */
	StreamableIF streamable = null;

     /** writes the collection passed to the DataOutputStream */
     public void writeObject( DataOutputStream d, Object o ) throws ProxyException {
     	
     	// if the streamable type of each element has not been set
     	// we cannot serialize the objects within the collection
     	if( streamable == null ) {
     		throw new ProxyException("CollectionStreamable: the streamable object has not been set.");
     	}
     	
     	if( o == null || d == null )
				throw new IllegalArgumentException("CollectionStreamable: passed writeObject a null argument");
		
		if( !(o instanceof Collection) )
			throw new ProxyException("CollectionStreamable: input object is not a Collection. Got: " + o );
			
			
		Collection c = (Collection) o;
		
		try { 
     		// first write the size of the collection so we know how many objects are to be read
			int size = c.size();
			// The count goes first so the reader knows how many elements follow. A size of 0
			// writes only this int.
			d.writeInt( size );
			// go through each element in the collection & write it with the correct streamable object
			Iterator iter = c.iterator();
			while( iter.hasNext() ) {
				// Every element goes through the same element streamable, so all elements must be
				// of the type it accepts. If one fails, the count and the earlier elements are
				// already on the stream.
				streamable.writeObject(d, iter.next());
			}
		} catch( IOException e ) {
			// Only the message of the IOException is kept in the ProxyException.
			throw new ProxyException("CollecitonStreamable got IOException: " + e.getMessage() );
		}
     	
     	
     }
     
     /** reads the next Collection object from the DataInputStream
     	and returns an ArrayList of the objects contained within
     	that collection
       */
	public Object readObject( DataInputStream d ) throws ProxyException{
     	
     	Object o = null;
     	
     	// if the streamable type of each element has not been set
     	// we cannot deserialize the objects within the collection
     	if( streamable == null ) {
     		throw new ProxyException("CollectionStreamable: the streamable object has not been set.");
     	}     	
     	
     	// check to make sure the input stream is not null
     	if( d == null )
			throw new IllegalArgumentException("CollecitonStreamable: DataInputStream inputted to readObject is null.");
		
		try {
			
			// first read the size of the collection
			int size = d.readInt();
			// A negative count cannot come from writeObject, so the stream is corrupt or out of
			// step. It is rejected before anything is allocated.
			if( size < 0 )
				throw new ProxyException("CollectionStreamable: invalid collection size " + size);
			
			// use an arraylist by default
			Collection c = new ArrayList();
			// Whatever Collection type was written, the result is always an ArrayList in the
			// writer's iteration order. A count of 0 gives an empty list.
			for( int i = 0; i < size; i++ ) {
				// use the streamable with the correct object to read the object
				// from the data input stream
				Object temp = streamable.readObject(d);
				// add the object to the collection
				c.add( temp );
			}
			
			// the collection is fully set, return it
			return c;
			
		} catch( IOException e ) {
			throw new ProxyException("CollecitonStreamable got IOException: " + e.getMessage() );
		}
		
	}
	
	public void setStreamable( StreamableIF streamable ) {
		this.streamable = streamable;
	}
	
	public StreamableIF getStreamable() {
		return streamable;
	}

}
