package com.syrerio.xtela.core.ui.web.view;

/**
 * This is the general interface for something that is a view.  It
 * adds an abstraction to an implementation for a view, so that 
 * just about anything can be a view.  Helper classes may be provided
 * to implement this where the bundle is the same for the code dealing
 * with this including a constructor, getters and setters, and constants.
 * This allows the returning of views implemented by interface IView.
 */
public interface IView {

  /**
   * Returns the value by which to look up its value in the resource file.
   * This key is the one thing that all views may have in common. 
   */
  public String getKey();

  /**
   * Returns the name and location of the bundle that contains this view.
   * Multiple views may be in the same bundle, but a single view may
   * only belong to one bundle.  Whomever or what ever retrieves the
   * implementation of this interface must know the bundle name in order to
   * retrieve the view.
   */
  public String getBundleName();

}
