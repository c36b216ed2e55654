package com.syrerio.xtela.crawler.util;

import com.syrerio.xtela.crawler.common.models.QualifiedURL;

/**
 * A heap-based priority queue of <code>QualifiedURL</code>s ordered by int keys; the value with the lowest key
 * is dequeued first.  The keys length is assumed to be the same as the values length.  If the
 * keys and values are not the same length, the queue will initialize to 0 with an initial growth rate of 15.
 */
public class URLPriorityQueue {
    private int[] keys;
    private QualifiedURL[] values;
    private int size;
    private int allocated;
    private int growth;    
    private static final int DEFAULT_GROWTH_RATE = 15;
    
	/**
	 * Initializes the sorted list with the default initial size and growth rate
	 */
	public URLPriorityQueue() {
		
	    size = 0;
	    growth = DEFAULT_GROWTH_RATE;
		allocated = growth;
		keys = new int[allocated];
		values = new QualifiedURL[allocated]; 
	}
	    
	/**
	 * Initialize the sorted list with the key and value arrays.  If key and value arrays are not the same size. 
	 * The queue will initialize to count 0 and default growth rate of 15.
	 */ 
	public URLPriorityQueue(int[] keys, QualifiedURL[] values) {
		
		// On a length mismatch both arrays are ignored and the queue starts empty.
		if(keys.length != values.length) {
			size = 0;
		    growth = DEFAULT_GROWTH_RATE;
			allocated = growth;
			this.keys = new int[allocated];
			this.values = new QualifiedURL[allocated]; 
		} else {
		    growth = DEFAULT_GROWTH_RATE;
		    size = keys.length;
		    // Leaves room for 15 more inserts before the first expand. Both arrays are copied, so
		    // later changes to the caller's arrays do not reach the queue.
		    allocated = size + growth;
		    this.keys = new int[allocated];
		    this.values = new QualifiedURL[allocated];
		    System.arraycopy(keys, 0, this.keys, 0, size);
		    System.arraycopy(values, 0, this.values, 0, size);
		    // Heapifies from size / 2 down to the root; for example, a size of 10 starts at index
		    // 5.
		    for(int i = (size >>> 1); i >= 0; i--) {
		        heapify(i);
		    }
		}
	}
    
    /**
     * De-queues the value with the highest priority
     * @return Highest priority <code>QualifiedURL</code>, null if the queue is empty.
     */
    public QualifiedURL dequeue() {
	    QualifiedURL dequeued = null;
	    if(this.size() > 0) {
		    dequeued = values[0];
		    size--;
		    // Moves the last entry to the root and sifts it down; the vacated slot keeps its old
		    // reference until it is overwritten.
		    keys[0] = keys[this.size];
		    values[0] = values[this.size];
		    heapify(0);        
	    }
	    return dequeued;
	}
    
    /**
     * @return int key of the highest priority queued value, -1 if the queue is empty
     */
    public int peekTopWeight() {
   		// -1 cannot be told apart from a stored key of -1.
   		int peek = -1;
    	if(this.size() > 0) {
   			peek = keys[0];
    	}
   		return peek;
    }
    
    /**
     * Wrapper for <code>insert</code>.
     * @param key int value that is associated with the to-be-inserted <code>QualifiedURL</code> value.
     * @param value QualifiedURL that is to-be-inserted.  It will be ordered with the passed key.
     */
    public void queue(int key, QualifiedURL value) {
	    this.insert(key, value);
	}
    
    private void insert(int key, QualifiedURL value) {
	    
	    //Set value at current size of arrays
	    int index = this.size++;
		if(this.size > this.allocated) {
			try {
		    	expand();
			} catch(OutOfMemoryError out) {
			    // Logs the size and rethrows, leaving the caller to handle the error.
			    System.err.println("Out Of Memory - size=" + size);
				throw out;				
			}
		}
	    keys[index] = key;
	    values[index] = value;	    
	
	    //restore heap order
	    while(index > 0 && keys[index] < keys[parent(index)]) {
	        this.swap(index, parent(index));
	        index = parent(index);
	    }	    
	}
    
	private void heapify(int queueRoot) {
	    
	    int left = left(queueRoot);
	    int right = right(queueRoot);
	    
	    int smallest;
	    // Only slots below size count; stale entries past it are ignored.
	    if(left < size && keys[left] < keys[queueRoot]) {
	        smallest = left;
	    } else {
	        smallest = queueRoot;
	    }
	            
	    if(right < size && keys[right] < keys[smallest]) {
	        smallest = right;
	    }
	    if(smallest != queueRoot) {
	        swap(queueRoot, smallest);
	        heapify(smallest);
	    }
	}
	
	private void swap(int index1, int index2) {
	    int tempKey = keys[index1];
	    QualifiedURL tempValue = values[index1];
	    
	    keys[index1] = keys[index2];
	    keys[index2] = tempKey;
	    values[index1] = values[index2];
	    values[index2] = tempValue;
	}
	
	private void expand() {
	    int oldseries = allocated;
	    
	    // Grows in whole steps of growth until the new size fits.
	    while(allocated < size) {
	        allocated = allocated + growth;
	    }
	    
	    int[] newKeys = new int[allocated];
	    QualifiedURL[] newValues = new QualifiedURL[allocated];
	    
	    // Copies the whole old capacity; the arrays hold no more than that.
	    System.arraycopy(keys, 0, newKeys, 0, oldseries);
	    System.arraycopy(values, 0, newValues, 0, oldseries);
	    
	    keys = null;
	    keys = newKeys;
	    newKeys = null;
	    
	    values = null;
	    values = newValues;
	    newValues = null;
	}
    
    private final static int parent(int element) {
        // Example: parent(5) is 2, left(3) is 6 and right(3) is 7.
        return element >>> 1;
    }
    
    private final static int left(int node) {
        return node << 1;
    }
    
    private final static int right(int node) {
        return (node << 1) + 1;
    }
    
    /**
     * @return int containing the current size of the queue.
     */
    public final int size() {
        return this.size;
    }
}
