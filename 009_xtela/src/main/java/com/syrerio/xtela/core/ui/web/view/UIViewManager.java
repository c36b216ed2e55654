package com.syrerio.xtela.core.ui.web.view;

import com.syrerio.xtela.core.ui.constants.ISessionConstants;
import com.syrerio.xtela.core.ui.web.task.HTTPUIContext;
import com.syrerio.xtela.core.ui.web.task.UIContext;
import com.syrerio.xtela.core.ui.web.task.UserState;

import java.io.IOException;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.ServletRequest;

/**
 * This class allows the caller to have a single point of view creation to ensure that any view
 * specific code is not duplicated across multiple classes.
 */
public class UIViewManager implements ISessionConstants{

    /**
     * This is the name to use when using bean within the jsp Page.
     */
    public static final String BEANPARAMETERNAME = "theBean";

    /**
     * This consolidates the code for the caller so that the caller does not have to worry about 
     * the specifics of how to present a view.
     * 
     * @param view
     *            - the view to be shown
     * @param dataBean
     *            - the resulting data bean when action processing complete that contains results of
     *            processing and/or additional information for the view
     * @param  context
     *            - the context for additional information needed for view
     * 
     */
    public static void present(IView view, Object dataBean, UIContext context)
            throws UIViewCreationException {
    
        // The URI is resolved first, so an unknown or null view fails before the data bean is
        // stored or the request is forwarded.
        String forwardingURI = getForwardingURI(view);

         // The context must be an HTTPUIContext; any other type throws ClassCastException, which
         // is not caught here. Forwarding after the response is committed throws
         // IllegalStateException under the servlet rules.
         try {
             if ( dataBean != null ) {
        		 
        		 UserState userState = (UserState)context.getAttribute("userstate");
        		 // When the context holds no UserState, the data bean is dropped but the forward
        		 // still happens.
        		 if( userState != null) {
        			userState.setDataBean(dataBean);
        		 }
             }

             ((ServletRequest)((HTTPUIContext)context).getRequest()).getRequestDispatcher(forwardingURI).forward( ((HTTPUIContext)context).getRequest(),
                     ((HTTPUIContext)context).getResponse() );
         } catch (IOException e) {
             // Only the cause's message text is kept; its type and stack trace are not chained.
             throw new UIViewCreationException("Unable to call " + forwardingURI + ": "
                     + e.getMessage());
         } catch (ServletException e) {
             throw new UIViewCreationException("Unable to call " + forwardingURI + ": "
                     + e.getMessage());
         }

    }

    
    /**
     * Simple method to return the forwarding URI
     * based upon the view initializer.
     * 
     * @return the forwarding URI.
     * @throws UIViewCreationException
     */
    private static String getForwardingURI(IView view)
            throws UIViewCreationException {

        String result = "";
        
        // Check for null initializer first.
        if ( view != null ) {
            try {
                // MissingResourceException covers both a missing bundle and a missing key, so both
                // produce the same exception. getBundle looks up the bundle for the default
                // locale.
                result = ResourceBundle.getBundle(view.getBundleName()).getString(view.getKey());
            } catch ( MissingResourceException e ) {
                throw new UIViewCreationException("Unable to load view "+view.getKey()+" from bundle "+view.getBundleName());
            }
        } else {
            throw new UIViewCreationException("UIViewManager given null view");
        }
        
        return result;
   }
    
}
