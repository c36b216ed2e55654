package com.syrerio.xtela.crawler.reporting;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Holds the session tokens of one task and hands them out in the order chosen by setIteratorStyle.
 */
public class TaskSessions {
	public static final String DEFAULT = "default";
	public static final String DATE_ASCENDING = "date_ascending";
	public static final String DATE_DESCENDING = "date_descending";
	/**
	 * Latest first unless changed; sessions() reads the style at the moment it is called, not when
	 * tokens are added.
	 */
	private String iteratorStyle = TaskSessions.DATE_DESCENDING;
	private String taskId;
	private String taskName;
	private String taskUrl;
	private Vector sessionTokens = new Vector();

	// Disable access to the default ctor
	private TaskSessions() {
	}

	public TaskSessions(String taskId, String taskName, String taskUrl) {
		this.taskId = taskId;
		this.taskName = taskName;
		this.taskUrl = taskUrl;
	}

	/**
	 * Used to set the style of the ordering of the resultant enumeration that is to be retrieved via the 
	 * <code>sessions()</code> method.    
	 * @param requestedStyle String containing one of the following:
	 *   TaskSessions.DEFAULT
	 *   TaskSessions.DATE_DESCENDING - latest session token first
	 *   TaskSessions.DATE_ASCENDING - earliest session token first
	 *   Any other value gives the default ordering.
	 */
	public void setIteratorStyle(String requestedStyle) {
		// Must not be null, because cullMappings calls equals on it when sessions() runs. Only the
		// exact constant strings select a date order.
		iteratorStyle = requestedStyle;
	}

	/**
	 * Returns an enumerated list of sessions.
	 * @return <code>Enumeration</code> of <code>SessionTokens</code> 
	 */
	synchronized public Enumeration sessions() {
		// Each call builds its own snapshot, so enumerations already handed out are unaffected by
		// later calls.
		return new SessionTokenIterator();
	}

	/**
	 * @param token Session token of a crawler or test script run
	 */
	public void addSessionToken(SessionToken token) {
		sessionTokens.addElement(token);
	}

	public String getTaskId() {
		return taskId;
	}

	public String getTaskName() {
		return taskName;
	}

	public String getTaskUrl() {
		return taskUrl;
	}

	/**
	 * Returns positions into workList in the order they are to be handed out; workList itself is
	 * never reordered.
	 */
	private int[] cullMappings(SessionToken[] workList, String desiredOrdering) {
		int[] workMapping = new int[workList.length];
		int[] mapping;
		if (desiredOrdering.equals(TaskSessions.DATE_ASCENDING)) {
			mapping = map_DATE_ASCENDING(workList);
		} else if (desiredOrdering.equals(TaskSessions.DATE_DESCENDING)) {
			mapping = map_DATE_DESCENDING(workList);
		} else {
			mapping = map_DEFAULT(workList);
		}
		return mapping;
	}

	private int[] map_DEFAULT(SessionToken[] workList) {
		int[] workMapping = new int[workList.length];
		for (int i = 0; i < workList.length; i++) {
			workMapping[i] = i;
		}
		return workMapping;
	}

	/**
	 * Insertion sort over indices, latest start time first. A tie stops the inner loop, so equal
	 * start times keep the order they were added in. Example: start times 5, 9, 7 give 1, 2, 0.
	 */
	private int[] map_DATE_DESCENDING(SessionToken[] workList) {
		int[] workMapping = new int[workList.length];
		int workListSize = workList.length;
		for (int i = 0; i < workListSize; i++) {
			workMapping[i] = i;
			int j = i - 1;
			while (j >= 0) {
				if (getStartTimeFor(workMapping[j + 1]) > getStartTimeFor(workMapping[j])) {
					// swap
					int temp = workMapping[j + 1];
					workMapping[j + 1] = workMapping[j];
					workMapping[j] = temp;
				} else {
					break;
				}
				j--;
			}
		}
		return workMapping;

	}

	/**
	 * Same as the descending sort with the comparison reversed. Example: start times 5, 9, 7 give
	 * 0, 2, 1.
	 */
	private int[] map_DATE_ASCENDING(SessionToken[] workList) {
		int[] workMapping = new int[workList.length];
		int workListSize = workList.length;
		for (int i = 0; i < workListSize; i++) {
			workMapping[i] = i;
			int j = i - 1;
			while (j >= 0) {
				if (getStartTimeFor(workMapping[j + 1]) < getStartTimeFor(workMapping[j])) {
					// swap
					int temp = workMapping[j + 1];
					workMapping[j + 1] = workMapping[j];
					workMapping[j] = temp;
				} else {
					break;
				}
				j--;
			}
		}
		return workMapping;
	}

	/**
	 * Reads the live vector, not the snapshot; a snapshot index stays valid because this class
	 * only ever appends to the vector.
	 */
	private long getStartTimeFor(int index) {
		return ((SessionToken) sessionTokens.elementAt(index)).getStartTime();
	}

	private class SessionTokenIterator implements Enumeration {
		SessionToken[] workTokens; // big enough for all session tokens
		int[] workTokenMappings;
		int iteratorPointer; // working index

		public SessionTokenIterator() {
			// Tokens added after this copy are not returned by this enumeration.
			workTokens = new SessionToken[TaskSessions.this.sessionTokens.size()];
			for (int i = 0; i < workTokens.length; i++) {
				workTokens[i] = (SessionToken) TaskSessions.this.sessionTokens.elementAt(i);
			}
			workTokenMappings = TaskSessions.this.cullMappings(workTokens, iteratorStyle);
			iteratorPointer = 0;
		}

		public boolean hasMoreElements() {
			return iteratorPointer < workTokens.length;
		}

		public Object nextElement() {
			if (hasMoreElements() == false) {
				throw new NoSuchElementException();
			}
			int index = workTokenMappings[iteratorPointer];
			iteratorPointer += 1;
			return workTokens[index];
		}
	}

}
