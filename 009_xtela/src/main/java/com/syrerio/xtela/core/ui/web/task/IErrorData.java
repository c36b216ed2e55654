package com.syrerio.xtela.core.ui.web.task;

import java.util.List;

/**
 * Error key handling for UI parameter beans.
 */
public interface IErrorData
{ 
	/** Return true if there are errors in the error keys otherwise false. */
	public boolean hasError();
	/** Replace the error keys of this instance with the given list. */
	public void setErrorKeys( List sourceKeys );
	/** Add a target error key to this instance. */
	public void addErrorKey( String source );
	/** Add all the given error keys to the error keys of this instance. */
	public void addErrorKeys( List sourceKeys );
	/** Return the error keys of this instance. */
	public List getErrorKeys();
	/** Clear the error key list */
	public void clearErrorKeys();
}
