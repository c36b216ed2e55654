/*
 * Handles the user management page. The request parameters are loaded into a UserBean, and exactly
 * one branch runs, checked in this order: create a user, delete the selected users, replace the
 * selected users' roles, or sort the user table. Create, delete and role changes call AuthService
 * and then reload the user list with setUsers; after a successful change the bean is replaced with
 * a new UserBean. Every path ends on MANAGEUSERSVIEW with the resulting bean.
 */
package com.syrerio.xtela.core.ui.web.task.global;

import com.syrerio.xtela.core.objectmodel.resources.User;
import com.syrerio.xtela.core.security.Auth;
import com.syrerio.xtela.core.security.AuthService;
import com.syrerio.xtela.core.security.Role;
import com.syrerio.xtela.core.security.RoleSet;
import com.syrerio.xtela.core.ui.bean.global.UserBean;
import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.UITask;
import com.syrerio.xtela.core.ui.web.task.UserState;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.logging.ui.LogService;

import java.io.IOException;
import java.util.Vector;

//------------------------------------------------------------------------------
/**
 * Creates and deletes users, changes their roles and sorts the user table.
 * 
 * @see UITask
 * @see com.syrerio.xtela.core.ui.web.view.IView
 */
public class ManageUsers extends UITask {

    /**
     * @see com.syrerio.xtela.core.ui.web.task.UITask#execute()
     */
    public void execute() {
        // A new bean per request; the branches below may replace it.
        UserBean bean = new UserBean();
        bean.setLocale(context.getLocale());

        // The branches read the request values through this bean, not through parameters directly;
        // only the sort branch reads parameters.
        bean.setMap(parameters.getMap());

        // Determine if this is a VIEW or COM
        if (bean.isPersist()) {
            // Execute COM
            if (bean.validate().isEmpty()) {

                // Validation username pwd successful
                // try to create user in DB
                String aNewId = bean.getString("newUserID");
                String aNewDescription = bean.getString("description");
                String aNewName = bean.getString("name");
                String aNewPassword = bean.getString("password");
                // The user is created only when validate reports no problems; otherwise no service
                // call is made, but the list is still reloaded at the end of this branch.
                Auth userService = new AuthService("admin");
                try {
                    userService.createUser(
                        aNewId,
                        aNewName,
                        aNewDescription,
                        aNewPassword);
                    // After success the bean is replaced, dropping the submitted fields; on
                    // failure the original bean keeps them along with the BWAUG9030I error key.
                    bean = new UserBean();
                } catch (IOException e) {
                    bean.addErrorKey("BWAUG9030I");

                    if (LogService.isLogging) {
                        LogService.message(this, "execute()", "BWAUG9030I");
                        LogService.exception(this, "execute()", e, "BWAUG5007E");
                    }

                } catch (Exception e) {
                    bean.addErrorKey("BWAUG9030I");
                    if (LogService.isLogging) {
                        LogService.message(this, "execute()", "BWAUG9030I");
                        LogService.exception(this, "execute()", e, "BWAUG0000E");
                    };

                }
            }
            // Runs whether creation succeeded, failed or was skipped by validation.
            bean.setUsers();

        } else if (bean.isTrue("userDelete")) {
            // handle deletion of users
            try {

                String userPrincipalNames[] = bean.getArray("userID");
                Auth userService = new AuthService("admin");

                // Users are deleted one at a time; an exception stops the loop, keeps earlier
                // deletions and leaves the bean unreplaced, and the finally block still reloads
                // the list.
                for (int i = 0; i < userPrincipalNames.length; i++) {
                    // delete each user selected from DB
                    userService.deletePrincipal(userPrincipalNames[i]);
                }

                bean = new UserBean();

            } catch (Exception e) {

                if (LogService.isLogging)
                    LogService.exception(this, "execute()", e, "BWAUG0000E");

            } finally {
                bean.setUsers();
            }
        } else if (bean.isTrue("userChangeRoles")) {
            try {

                String userPrincipalNames[] = bean.getArray("userID");

                for (int i = 0; i < userPrincipalNames.length; i++) {

                    String thisUserID = userPrincipalNames[i];
                    // Each user's role set is rebuilt from scratch: the role added below plus the
                    // IDs posted under a parameter named after that user's ID. Example: userID=u7
                    // with u7=1,5 sets roles 3, 1 and 5.
                    Vector roles = new Vector();
                    // role 3 is always granted
                    roles.add(new Role(3));

                    String newRoles[] = bean.getArray(thisUserID);
                    for (int j = 0; j < newRoles.length; j++) {
                        // A non-numeric role ID throws, and through the outer catch it skips every
                        // remaining user; earlier users keep their new roles.
                        int roleID = Integer.parseInt(newRoles[j]);
                        roles.add(new Role(roleID));
                    }
                    RoleSet set = new RoleSet(roles);
                    Auth userService = new AuthService("admin");
                    // The RoleSet's string form is what gets stored for the principal.
                    userService.setRolesForPrincipal(
                        thisUserID,
                        set.toString());

                    if (LogService.isLogging)
                        LogService.text(this, "execute()", "set roles for " + thisUserID + ": " + set.toString());
                    // refresh authorization if the current user's roles changed
                    if (context != null) {

                        UserState userState = context.getUserState();
                        User testUser = userState.getUser();
                        // Only the current user's own session is refreshed; other users whose
                        // roles change here are not.
                        if (testUser.getResourceID() != null
                            && testUser.getResourceID().equals(thisUserID)) {
                            userState.setAuthorization();
                        }
                    }
                }

                bean = new UserBean();
            } catch (Exception e) {

                if (LogService.isLogging)
                    LogService.exception(this, "execute()", e, "BWAUG0000E");
            } finally {
                bean.setUsers();
            }
        } else {
            //handle other JSP parameter updates
            
            String sOrder, sColumn;
            sOrder = parameters.getInputProperty("sortorder");
            sColumn = parameters.getInputProperty("sortcolumn");

            // Sorting needs both parameters to pass isValidParameter; otherwise the bean is shown
            // unsorted.
            if ( isValidParameter(sOrder) && isValidParameter(sColumn) )
            {
                int order = Integer.valueOf(sOrder).intValue();
                int column = Integer.valueOf(sColumn).intValue();
                
                bean.sort( order,column );
                
                // Records the opposite order for the column: 2 becomes 1, and anything else
                // becomes 2.
                if (order == 2 )
                {
                    bean.setSortOrder(column,1);
                }
                else
                {
                    bean.setSortOrder(column,2);
                } 
             }
        }
        // Execute VIEW
        setView(new DefaultUIView("MANAGEUSERSVIEW"));
        setViewBean(bean);
    }

    /**
     * The same permission covers every branch of this task, including creation, deletion and role
     * changes.
     */
    public PermissionFacade getPermission() {
        return new PermissionFacade("System","manageAccounts");
    }
}
