package com.syrerio.xtela.crawler.util;

import com.syrerio.xtela.crawler.common.models.QualifiedURL;

/**
 * <b><u>Overview</u></b>
 * <br>A cleanable queue implementation that allows both stack and queue behavior on the list.
 * Elements can be pushed onto the front (push) or queued onto the back (queue); pop and dequeue
 * both remove the element at the front.
 * <br>
 * Cleaning compacts the list so that the front sits at the front growth offset again; the trigger
 * for the clean up is left to the caller.
 * <br>
 * <b><u>Implementation notes</u></b>
 * <br>
 * The "front" refers to the earlist element by either push or queue.
 */
public class URLStackQueue implements Cleanable {
	
	// Variables
	private QualifiedURL[] values;
	private int allocated;
	private int frontGrowthConst = 16; // The rate of growth for the front (array start)
	private int backGrowthConst = 64;  // The rate of growth for the back
	/**
	 * Front 16 with back 15 is the empty list. Every operation keeps back equal to front + size -
	 * 1.
	 */
	private int front = frontGrowthConst;
	private int back = front - 1;  // empty que or stack
	private int size;
	
	// Default growth rates
	public static final  int DEFAULT_FRONT_GROWTH_CONSTANT = 16;
	public static final  int DEFAULT_BACK_GROWTH_CONSTANT = 64;

	/**
	 * Fires Up the queue with the default growth constants.
	 */
	public URLStackQueue(){
		// Leaves 16 free slots before the front and 64 after it, so allocated starts at 80.
		values = new QualifiedURL[frontGrowthConst+backGrowthConst];
		allocated = values.length;
		size = 0;
	}

	/**
	 * Peeks the top list element
	 * @return QualifiedURL - null if no elements
	 */
	public QualifiedURL peekFront(){
		QualifiedURL peek = null;
		// A stored null reads as empty here, so dequeue and pop return null and leave it in place.
		if((front >= 0)&&(front <= back)){
			peek = values[front];
		}
		return peek;
	}

	/**
	 * Peeks the end list element
	 * @return QualifiedURL - null if no elements
	 */
	public QualifiedURL peekEnd(){
		QualifiedURL peek = null;
		if((back >= front)&&(back < values.length)){
			peek = values[back];
		}
		return peek;
	}

	/**
	 * Push - First in Last Out
	 * @param element element to be inserted at the start of the que
	 * @return true if stacking the value was successful.  coded false on  out of memory
	 */
	public boolean push(QualifiedURL element){

		boolean pushSuccessful = false;

		//Expands to perform an insert at the beginning

		if(front <= 0){
			// Slot 0 is in use, so expand first shifts every element 16 slots to the right.
			if(expand()){
				pushSuccessful = true;
			}
		}

		// Perform only if 1) expansion successful or 2) expansion wasnt needed 
		if(((front <= 0)&&(pushSuccessful))||(front > 0)) {  
				front --;
				size++;
				values[front] = element;
				pushSuccessful = true;
		}

		// False only when the expansion ran out of memory; in that case the list is unchanged.
		return pushSuccessful;
	}

	/**
	 * pop - First in Last Out
	 * @return popped value, null if none on stack
	 */
	public QualifiedURL pop(){
		// pop and dequeue both take the front: after push, pop is last-in first-out; after queue,
		// it is first-in first-out.
		return dequeue();
	}

	/**
	 * insert element into list
	 * @param newElement QualifiedURL already allocated with an initialized value
	 * @return true if acted upon
	 */
	public boolean queue(QualifiedURL newElement){

		boolean queueSuccessful = false;
		// The last slot is in use, so expand first adds 64 slots at the end.
		if(back >= allocated - 1){
			if(expand()){
				queueSuccessful = true;
			}
		}

		// Perform only if 1) expansion successful or 2) expansion wasnt needed 
		if((back < allocated - 1)||((back >= allocated - 1)&&(queueSuccessful))) {  
			back++;
			size++;
			values[back] = newElement;
			queueSuccessful = true;
		}

		return queueSuccessful;
	}

	/**
	 * remove and return the head of the list
	 * @return QualifiedURL - null if no list
	 */
	public QualifiedURL dequeue(){
		QualifiedURL peek = peekFront();
		if(peek != null){
			// Clears the slot so the array no longer holds the removed element.
			values[front] = null;
			front ++;
			size--;
		}
		return peek;
	}

	/**
	 * @return number of elements
	 */
	public int size(){
		return size;
	}

	/**
	 * Compacts the list so that the front sits at the front growth offset again, when more unused
	 * space than the growth constants has built up at either end.
	 * @return true if no compaction was needed or the compaction succeeded.
	 */
	public synchronized boolean cleanup(){

		boolean cleaned = true;

		// Example: with 10 elements the list is rebuilt with front 16, back 25 and allocated 90.
		if((front > frontGrowthConst )||(allocated - back > backGrowthConst)){
			cleaned = sizeMemory(frontGrowthConst, frontGrowthConst + size - 1, frontGrowthConst + size + backGrowthConst);
		}

		return cleaned;

	}

	/**
	 * @return Description of the que contents
	 */
	public String toString(){
		StringBuffer buffer = new StringBuffer();
		
		// Append size and each element from the front to the back
		buffer.append("[ size=" + size);
		// Calls getUrl on every element, so a stored null throws here.
		for(int i = front; i <= back; i++) {
				buffer.append(" [" + i + "] ");
				buffer.append(values[i].getUrl());
		}
		buffer.append(" ]");
		
		return buffer.toString();
	}

	/**
	 * Grows the array at whichever end is full.
	 */
	private synchronized boolean expand(){

		// Example: front 0, back 40 and allocated 80 become front 16, back 56 and allocated 96.
		// When both ends are full, both grow.
		int newFront = front;
		int newBack = back;
		int newAllocated = allocated;

		// Grow the start if we are at the bottom
		if(front <= 0){
			newAllocated += frontGrowthConst;
			newFront += frontGrowthConst;
			newBack += frontGrowthConst;
		}

		// Grow at the end
		if(back >= allocated - 1){
			newAllocated += backGrowthConst;
		}

		return sizeMemory(newFront, newBack, newAllocated);
	}

	/**
	 * Reallocates the list and moves the elements so that they start at newFront
	 * @param newAllocated next tier of memory
	 * @return true if memory succeeded
	 */
	private boolean sizeMemory(int newFront, int newBack, int newAllocated){

		// Performs the memory allocation
		boolean allocationSuccessful = false;
		try{
			// If OutOfMemoryError is thrown, nothing has been assigned yet, so the old array and
			// indices stay in place. Only the size live elements are copied, starting at the old
			// front, so newBack must equal newFront + size - 1.
			QualifiedURL[] newViewItem = new QualifiedURL[newAllocated];

			// Now copy just the filled region of the array
			System.arraycopy( values, front, newViewItem, newFront, size);

			// Set the buffer size
			values = null;
			values = newViewItem;
			newViewItem = null;

			// Set allocated to new size
			allocated = newAllocated;

			// Set the indicies
			front = newFront;
			back = newBack;

			allocationSuccessful = true;

		} catch(OutOfMemoryError oomE){
			allocationSuccessful = false;
		}

		return allocationSuccessful;
	}


}
