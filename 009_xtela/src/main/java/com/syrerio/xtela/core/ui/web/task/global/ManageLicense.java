/*
 * Submits a license key from the LICENSE_KEY parameter to LicenseService. When the service accepts
 * it, a Logoff task runs in place and its view and bean are shown; otherwise the license view is
 * shown again. The completion value is FAILED unless the key is accepted.
 */
package com.syrerio.xtela.core.ui.web.task.global;

import com.syrerio.xtela.core.license.LicenseService;
import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.core.ui.web.view.IView;
import com.syrerio.xtela.logging.ui.LogService;

import java.io.IOException;

//------------------------------------------------------------------------------
/**
 * <p>
 * <code>ManageLicense</code> accepts a license key from the
 * <code>Parameters</code>. If the key is accepted the user is logged off;
 * otherwise the license view is shown again.
 * </p>
 * 
 * <p>
 * <b><code>execute()</code> expects the following from the
 * <code>Parameters</code>:</b>
 * <ul>
 * <li>LICENSE_KEY</li>
 * </ul>
 * 
 * 
 * @see UITask
 * @see com.syrerio.xtela.core.ui.web.view.IView
 */
public class ManageLicense extends UITask {
   
   public static final IView LICENSEVIEW = new DefaultUIView("VERSIONLICENSEVIEW");
   public static final String LICENSE_KEY = "LICENSE_KEY";
   private String licenseKeyValue = null;
   Integer completionValue = null;
   
   public void execute() {         
      try {   
         // Completion stays FAILED for a missing, empty or rejected key.
         completionValue = UIParameters.FAILED;
         
         licenseKeyValue = parameters.getString(LICENSE_KEY);
         
         LicenseService licenseService
           = new LicenseService();
         
         if((licenseKeyValue != null) && (!licenseKeyValue.equals("")))
         {
            boolean result = licenseService.acceptLicenseKey(licenseKeyValue);
            
            if(result) {
               // SUCCESS is kept even if the logoff below fails and the license view is shown
               // instead.
               completionValue = UIParameters.SUCCESS;
               try {
                  UITask logoffTask = new Logoff();
                  // The Logoff task gets its own empty parameters but shares this context, so its
                  // session changes apply to the current user, while its completion value never
                  // reaches this task's parameters.
                  logoffTask.setParameters(new UIParameters());
                  logoffTask.setContext(context);
                  logoffTask.execute();
                  setView(logoffTask.getView());
                  setViewBean(logoffTask.getViewBean());   
               } catch (Exception e) {
                  if (LogService.isLogging)
                  LogService.exception(this,"execute()",e,"BWAUG0000E");
                  setView(LICENSEVIEW);

               }
            }
            else {
               setView(LICENSEVIEW);
            }
         }
         else {
            setView(LICENSEVIEW);
         }
         
         // An exception that escapes to the outer catches skips this line, so no completion value
         // is recorded; an IOException is logged with its own code.
         parameters.setCompletionValue(completionValue);
         
      } catch (IOException e) {
         if (LogService.isLogging)
         LogService.exception(this,"execute()",e,"BWAUG5007E");
      } catch (Exception e) {
         if (LogService.isLogging)
         LogService.exceptionMessage(this,"execute()",e, "BWAUG0000E");
      }
   }
   
   public PermissionFacade getPermission() {
       return new PermissionFacade("Global","viewLicense");
   }
}
