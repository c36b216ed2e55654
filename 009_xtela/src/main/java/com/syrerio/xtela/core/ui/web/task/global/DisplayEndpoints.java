package com.syrerio.xtela.core.ui.web.task.global;

import com.syrerio.xtela.core.objectmodel.kernel.DBNoSuchElementException;
import com.syrerio.xtela.core.objectmodel.kernel.DBSyncException;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.ui.bean.global.DisplayEndpointsBean;
import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.task.UserState;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.logging.ui.LogService;

import java.util.Enumeration;
import java.util.Vector;

public class DisplayEndpoints extends UITask {
    private DisplayEndpointsBean theBean = new DisplayEndpointsBean();

    public DisplayEndpoints() {
    }

    public void execute() {
        // Get the context User State Object. If the user has just logged in 
        // then the context is null, otherwise just grab the user's state object
        UserState state = null;
        if (context != null) {
            state = context.getUserState();
        }
        // Now we need to set the timezone to use when displaying the data.
        // A '+' in the timezone value arrives from the URL as a space,
        // so it has to be restored
        String URLtimezone = parameters.getInputProperty("timezone");
        if ((URLtimezone == null) || (URLtimezone.equals(""))) {
            // No timezone in the URL, use the user's timezone
            if (state != null) {
                String appzone = state.getTimezone().getID();
                theBean.setTimezoneID(appzone);
            }
        } else {
            URLtimezone = URLtimezone.replace(' ', '+');
            theBean.setTimezoneID(URLtimezone);
        }
        // Initialize the vector of endpoints
        Vector endpoints = new Vector();

        try {
            Enumeration enumEP = EndPoint.getEndPoints();
            while (enumEP.hasMoreElements()) {
                endpoints.addElement(enumEP.nextElement());
            }
            return;
        } catch (DBNoSuchElementException e) {
            if (LogService.isLogging) {
                LogService.exceptionBenign(this, "execute()", e);
            }
            return;
        } catch (DBSyncException e) {
            theBean.setErrorMessageCodes("BWAUG0002E");
            if (LogService.isLogging) {
                LogService.exceptionMessage(this, "execute()", e, "BWAUG0002E");
            }
            return;
        } catch (Exception e) // catch-all clause
        {
            theBean.setErrorMessageCodes("BWAUG0000E");
            if (LogService.isLogging) {
                LogService.exceptionMessage(this, "execute()", e, "BWAUG0000E");
            }
            return;
        } finally {
            String strAction = parameters.getInputProperty("action");
            
            theBean.setLocale(context.getLocale());
            theBean.setCallingTaskName("DisplayEndpoints");
            theBean.setEndpoints(endpoints);

            // Multicolumn Table sorting
            //get the parameters conditional to allow table sorting
            String str_sortorder = parameters
                    .getInputProperty("sortorder");
            String str_sortcolumn = parameters
                    .getInputProperty("sortcolumn");
            
            //If Any There Sort on Order and Table Column
            if (validParameter(str_sortorder) && validParameter(str_sortcolumn)) {
                int sortorder = Integer.valueOf(str_sortorder).intValue();
                int sortcolumn = Integer.valueOf(str_sortcolumn).intValue();

                if (strAction.equals("oppositeorder")) {
                    // 2 = descending, -1 = unsorted, 1 = ascending
                    if ((sortorder == 2)
                            || (sortorder == -1)) {
                        sortorder = 1;
                    } else {
                        sortorder = 2;
                    }
                }
                theBean.sort(sortorder, sortcolumn);
                theBean.setSortOrder(sortcolumn, sortorder);
            }
            // Default is sort in descending order on the status
            else {
                theBean.sort(2, 5); //Sort By Status
                theBean.setSortOrder(5, 2);
            }

            setView(new DefaultUIView("ENDPOINTTABLEVIEW"));
            setViewBean(theBean);
        }
    }

    private boolean validParameter(String parameter) {
        boolean isValid = false;

        if ((parameter == null) || (parameter.equals("")))
        {
            // parameter is invalid
        } else {
            isValid = true;
        }

        return isValid;
    }

    public PermissionFacade getPermission() {
        return new PermissionFacade("Global", "viewAllEndpoints");
    }
}
