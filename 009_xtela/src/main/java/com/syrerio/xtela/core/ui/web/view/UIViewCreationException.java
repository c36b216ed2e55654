package com.syrerio.xtela.core.ui.web.view;

/**
 * <p>Thrown when a view cannot be created.</p>
 */
public class UIViewCreationException extends Exception {

	/**
	 * Creates a new instance of the UIViewCreationException.
	 */
	public UIViewCreationException() {
	}

	/**
	 * Creates a new instance of the UIViewCreationException with a message
	 * indicating the specific problem.
	 * 
	 * @param message
	 *            - a message indicating what failed
	 */
	public UIViewCreationException(String message) {
		// UIViewManager builds the message from the view key and bundle name, or from the target
		// URI plus the cause's message.
		super(message);
	}

}
