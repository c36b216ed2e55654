package com.syrerio.xtela.core.ui.web.view;

/**
 * This class is a complementary part of the IView interface.  IView
 * provides an interface for classes that encapsulate views.  Besides
 * this interface, there needs to be something to register the views and
 * find them.  This is broken out into the interface (IView) and the class
 * (here) so that the key can be set properly.  When using the view
 * provided by DefaultUIView, you instantiate the view passing in the key.  
 * Use this key when looking for the views.  You do not need to provide a
 * value for the bundleName.  This will default to use this bundle and its class.
 * If you use a different key here and want to provide a different view with a 
 * key that matches, then create a different view that provides a different
 * bundle name.  To change the view for one of the views in this bundle, just
 * change the mapping in JSPPagesResource.java. 
 */
public class DefaultUIView implements IView { 

   /**
    * The key is matched verbatim and case-sensitively against the row keys of the bundle named by
    * getBundleName, so it has to equal one of the keys in JSPPagesResource.
    */
   private String viewKey = "";  // a unique key for locating the view
    

    /**
     * The bundle with the JSPs is included as the default here.  This is a constant.
     */
    public static final String DEFAULT_BUNDLE = "com.syrerio.xtela.core.ui.web.view.JSPPagesResource";
    
    /**
     * This creates a view that defaults the key and bundle to the key provided
     * and the default values for these.  
     */
    public DefaultUIView(String key) {
       this.viewKey = key; 
    }

    /**
     * This default constructor should just use the default values.
     * Since the key must be set at some point, it calls the constructor
     * with an initialized state.  This constructor is primarily provided
     * to make creating a view from a bean easier.
     */
    public DefaultUIView() {
       // The empty key only fills the slot so the field is never null; setKey has to supply a real
       // key before the view is presented.
       this(""); 
    }
    
    /**
     * The setter for the key
     */
    public void setKey(String key){ 
        this.viewKey = key;
    }
    
    /**
     * The getter for the value associated with the key
     */
    public String getKey(){
        return this.viewKey;
    }
    
    /**
     * In this implementation, it will always return the bundle name associated
     * with the default bundle.
     */
    public String getBundleName(){
        // This is the same for every instance, so any DefaultUIView resolves only in
        // JSPPagesResource. The string must stay that class's fully qualified name for
        // ResourceBundle.getBundle to find it.
        return DefaultUIView.DEFAULT_BUNDLE;
    }
   
    /**
     * Here are values for two common views.  All other views using an IView interface
     * must specify their own view and there are two examples of views here.
     * These constants are provided to illustrate the ability to use them
     * when they differ in implementation from the default implementation.
     */
    public static final DefaultUIView UNAUTHORIZED_VIEW = new DefaultUIView("UNAUTHORIZEDVIEW");
    /**
     * These literals equal ViewConstants.UNAUTHORIZEDVIEW and ERRORVIEW. Both instances are
     * shared, so calling setKey on one changes the key for every holder of the constant.
     */
    public static final DefaultUIView ERROR_VIEW = new DefaultUIView("ERRORVIEW");

}
