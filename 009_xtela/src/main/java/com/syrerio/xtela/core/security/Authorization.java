package com.syrerio.xtela.core.security;

import com.syrerio.xtela.core.objectmodel.kernel.DBNoSuchElementException;
import com.syrerio.xtela.core.objectmodel.resources.User;
import com.syrerio.xtela.core.util.AssertionException;
import com.syrerio.xtela.logging.ui.LogService;

import java.io.IOException;
import java.util.HashSet;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

/**
 * The permissions of a user who gave the right password. Each role allows a list of acl/element
 * pairs (bundle rolepermissions: role.&lt;number&gt; = acl/element ..., where acl/* is every element
 * of the acl and *&#47;* every element of every acl); the user holds those of all its roles.
 */
public class Authorization
{
   private final Set<String> permissions = new HashSet<String>();

   /**
    * @throws AssertionException the user does not exist or the password is not its password
    * @throws IOException the users could not be read
    */
   public Authorization(String userID, String password, HttpServletRequest request)
      throws AssertionException, IOException
   {
      AuthService.createFirstAdministrator();
      User user = new User(userID, null);
      try
      {
         user.sync();
      }
      catch (DBNoSuchElementException e)
      {
         throw new AssertionException("No user " + userID);
      }
      catch (Exception e)
      {
         throw new IOException(e.getMessage(), e);
      }
      if (!AuthService.matches(password, user.getPassword()))
         throw new AssertionException("Wrong password for " + userID);
      ResourceBundle roles = ResourceBundle.getBundle("rolepermissions");
      for (String role : user.getRoleSet().toString().split(","))
         if (roles.containsKey("role." + role))
            for (String permission : roles.getString("role." + role).trim().split("\\s+"))
               permissions.add(permission);
   }

   public boolean isAuthCheckQuietly(String acl, String element)
   {
      return permissions.contains(acl + "/" + element) || permissions.contains(acl + "/*")
         || permissions.contains("*/*");
   }

   /** As isAuthCheckQuietly, and a refusal is logged. */
   public boolean isAuth(String acl, String element)
   {
      boolean allowed = isAuthCheckQuietly(acl, element);
      if (!allowed && LogService.isLogging)
         LogService.text(this, "isAuth()", "not allowed: " + acl + "/" + element);
      return allowed;
   }
}
