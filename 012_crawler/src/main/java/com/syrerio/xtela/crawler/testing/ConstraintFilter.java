package com.syrerio.xtela.crawler.testing;

import com.syrerio.xtela.crawler.common.ForwardingHook;
import com.syrerio.xtela.crawler.common.TraversalHistory;
import com.syrerio.xtela.crawler.common.models.ConstraintViolation;
import com.syrerio.xtela.crawler.common.models.CrawlResult;

/**
 * The ConstraintFilter contains methods both called by the Crawler and Script Interpreter.  These methods
 * should be called if you want the constraint violation handling to occur.
 *
 */
public class ConstraintFilter {
	// Constraint trigger instance variables
	private int[] responseCodes;
	private int sizeFloor;
	private int sizeCeiling;
	String[] vioCons;
	String[] valCons;

	ForwardingHook forwardingHook;
	TraversalHistory traversalHistory;

	// This local instance of the constraint violation object is used to accept 
	// all new content violation triggers.  As needed, a clone of this object is
	// added to the <code>CrawlResult</code> (test result) collection.  
	ConstraintViolation constraintViolation;

	// Disabled default ctor 
	private ConstraintFilter() {
	}

	/**
	 * Starts with no triggers: empty lists and a size range of 0 to Integer.MAX_VALUE, so until
	 * the setters are called only a negative aggregate size raises a violation.
	 */
	public ConstraintFilter(ForwardingHook forwardingHook, TraversalHistory traversalHistory) {
		this.forwardingHook = forwardingHook;
		this.traversalHistory = traversalHistory;
		this.constraintViolation = new ConstraintViolation();
		this.vioCons = new String[0];
		this.valCons = new String[0];
		this.responseCodes = new int[0];
		sizeFloor = 0;
		sizeCeiling = Integer.MAX_VALUE;
	}

	/**
	 * Triggers a violation event based on the passed no-content (i.e. header only) crawl result response code.
	 * 
	 * @param result CrawlResult that was just set in a NON_CONTENT (i.e. <code>processHeaders()</code> only) crawl.   
	 */
	public void triggerResponseCode(CrawlResult result) {

		// Verify to see if the result response code is in our filter list
		int matchedResponseCode = result.getStatus();
		int currentTID = result.getTransactionID();

		// A null list turns this check off. Each matching entry raises its own violation, so a
		// code listed twice is reported twice.
		if (responseCodes != null) {
			for (int i = 0, size = responseCodes.length; i < size; i++) {
				if (responseCodes[i] == matchedResponseCode) {

					// Return a clone of the constraintViolation object and set it on the result obj
					synchronized (constraintViolation) {
						// The shared violation object is reset and filled under its own lock. The
						// result keeps a clone, but the hook receives the shared instance, whose
						// fields change on the next trigger.
						constraintViolation.clear();
						constraintViolation.setType(2);
						constraintViolation.setResponseCode(matchedResponseCode);
						constraintViolation.setTransactionID(currentTID);
						// Here the referring URL comes from the result itself; the content checks
						// look it up from the referring transaction ID instead.
						constraintViolation.setTransactionURL(traversalHistory.getUrlOf(currentTID));
						constraintViolation.setReferringURL(result.getReferringURL());
						result.addConstraintViolation(constraintViolation.getClone());
						forwardingHook.dataHook(constraintViolation);
					}
				}
			}
		}
	}

	/**
	 * Triggers a violation event based on the passed content crawl result's page size.
	 * 
	 * @param result CrawlResult that was just set as the result of an itempotent crawl.   
	 */
	public void triggerPageSize(CrawlResult result) {
		int currentPageSize = result.getAggregateSize();
		int currentTID = result.getTransactionID();

		// Both bounds are inclusive. Example: floor 100 and ceiling 5000 flag 99 and 5001 but not
		// 100 or 5000.
		if (currentPageSize > sizeCeiling || currentPageSize < sizeFloor) {

			// Return a clonse of the result obj from the constraintViolation object 
			// using a synchronized lock to prevent the potential overwrites
			synchronized (constraintViolation) {
				constraintViolation.clear();
				constraintViolation.setType(1);
				constraintViolation.setPageSize(currentPageSize);
				constraintViolation.setTransactionID(currentTID);
				constraintViolation.setTransactionURL(traversalHistory.getUrlOf(currentTID));
				constraintViolation.setReferringURL(result.getReferringURL());
				result.addConstraintViolation(constraintViolation.getClone());
				forwardingHook.dataHook(constraintViolation);
			}
		}
	}

	/**
	 * Runs the content violation and validation tests against the received content.
	 *
	 * @param feed The received site content
	 * @param currentTID Current transaction ID
	 * @param result CrawlResult that was just set as the result of an itempotent crawl.   
	 * @param referringTID Transaction ID of the referring page
	 */
	public void triggerContent(String feed, int currentTID, CrawlResult result, int referringTID) {

		// Run all content trigger tests
		violationTests(feed, currentTID, result, referringTID);
		// Violation checks run first, so found strings are added to the result before missing
		// ones.
		validationTests(feed, currentTID, result, referringTID);
	}

	/**
	 * Checks the violation string list to see if it exists in the response.  If so, it triggers a violation event.
	 * @param feed The response that came back from the GET
	 * @param currentTID Current transaction ID
	 * @param result CrawlResult that was just set as the result of an itempotent crawl.   
	 */
	private void violationTests(String feed, int currentTID, CrawlResult result, int referringTide) {

		// Check each violation string against the content
		if (vioCons != null) {
			for (int i = 0, size = vioCons.length; i < size; i++) {
				// feed must be non-null whenever this list has entries. An empty search string is
				// found in any feed and so always raises a violation; each string found raises its
				// own.
				if (feed.indexOf(vioCons[i]) > -1) {

					// Return a clonse of the result obj from the constraintViolation object 
					// using a synchronized lock to prevent the potential overwrites
					synchronized (constraintViolation) {
						constraintViolation.clear();
						constraintViolation.setType(4);
						constraintViolation.setTransactionID(currentTID);
						constraintViolation.setTransactionURL(traversalHistory.getUrlOf(currentTID));
						constraintViolation.setReferringURL(traversalHistory.getUrlOf(referringTide));
						constraintViolation.setSearchString(vioCons[i]);
						result.addConstraintViolation(constraintViolation.getClone());
						forwardingHook.dataHook(constraintViolation);
					}
				}
			}
		} // if(vioCons != null)
	} // end violationTests(feed, currentTID, result)

	/**
	 * Checks the validation string list to see that all items exist in the response.  If one does not, it triggers a violation event.
	 * @param feed The response that came back from the GET
	 * @param currentTID Current transaction ID
	 * @param result CrawlResult that was just set as the result of an itempotent crawl.   
	 */
	private void validationTests(String feed, int currentTID, CrawlResult result, int referringTID) {

		// Check each validation string against the content
		if (valCons != null) {
			for (int i = 0, size = valCons.length; i < size; i++) {
				// An empty search string is always found, so it never raises a violation here;
				// each missing string raises its own.
				if (feed.indexOf(valCons[i]) < 0) {

					// Return a clonse of the result obj from the constraintViolation object 
					// using a synchronized lock to prevent the potential overwrites
					synchronized (constraintViolation) {
						constraintViolation.clear();
						constraintViolation.setType(3);
						constraintViolation.setTransactionID(currentTID);
						constraintViolation.setTransactionURL(traversalHistory.getUrlOf(currentTID));

						constraintViolation.setReferringURL(traversalHistory.getUrlOf(referringTID));
						constraintViolation.setSearchString(valCons[i]);
						result.addConstraintViolation(constraintViolation.getClone());
						forwardingHook.dataHook(constraintViolation);
					}
				}
			}
		}
	} // end validationTests(feed, currentTID, result);

	////////////////////
	// Boilerplate 
	////////////////////

	/** 
	 * Sets the response code constraint triggers.
	 */
	public void setResponseCodeTriggers(int[] responseCodes) {
		// The array is kept as passed, not copied; null turns the response code check off.
		this.responseCodes = responseCodes;
	}

	/**
	 * Sets the page size floor trigger.
	 */
	public void setPageSizeFloorTrigger(int newFloor) {
		// The floor is not checked against the ceiling; if it is above the ceiling, every page
		// size is flagged.
		this.sizeFloor = newFloor;
	}

	/**
	 * Sets the page size ceiling trigger.
	 */
	public void setPageSizeCeilingTrigger(int newCeiling) {
		this.sizeCeiling = newCeiling;
	}

	/**
	 * Sets the strings whose presence in the content is a violation.
	 */
	public void setViolationContentTriggers(String[] strings) {
		// The array is kept as passed; null turns the violation string check off.
		this.vioCons = strings;
	}

	/**
	 * Sets the strings whose absence from the content is a violation.
	 */
	public void setValidationContentTriggers(String[] strings) {
		this.valCons = strings;
	}

}
