package com.syrerio.xtela.core.security;

import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.resources.MgmtServer;
import com.syrerio.xtela.core.objectmodel.resources.User;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Enumeration;
import java.util.HexFormat;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Manages the console's users in the object model (table USERS): a password is stored as a salt
 * and the PBKDF2 (HMAC-SHA256) hash of the password with that salt; one stored before with an
 * 8-byte salt, as the SHA-256 hash of salt and password, still matches. Roles are stored as the
 * role set's string form. A new user holds
 * role 3 (every user) and the time zone GMT. When no user exists yet, the first administrator (roles 3 and 4) is made
 * from the install settings (LocalDomain: admin.userid, admin.password).
 */
public class AuthService implements Auth
{
   private static final SecureRandom random = new SecureRandom();
   private static final int ITERATIONS = 600000;

   private final String principal;

   public AuthService(String principal)
   {
      this.principal = principal;
   }

   public void createUser(String id, String name, String description, String password)
      throws IOException
   {
      if (User.exists(id))
         throw new IOException("User " + id + " exists");
      User user = new User(id, MgmtServer.getLocalmgmtsrvID());
      user.setUsername(name);
      user.setDescr(description);
      user.setPassword(hash(password, null));
      user.setRoleSet(new RoleSet("3"));
      user.setTimeZoneID("GMT");
      persist(user);
   }

   public void deletePrincipal(String id) throws IOException
   {
      try
      {
         new User(id, null).delete();
      }
      catch (XtelaDBException e)
      {
         throw new IOException(e.getMessage(), e);
      }
   }

   public void setRolesForPrincipal(String id, String roleSet) throws IOException
   {
      User user = load(id);
      user.setRoleSet(new RoleSet(roleSet));
      persist(user);
   }

   public void setPassword(String id, String password) throws IOException
   {
      User user = load(id);
      user.setPassword(hash(password, null));
      persist(user);
   }

   /** Whether the password matches the one stored (hashed) for the user. */
   static boolean matches(String password, String stored)
   {
      if (stored == null || password == null)
         return false;
      String salt = stored.substring(0, stored.indexOf('$'));
      return MessageDigest.isEqual(stored.getBytes(StandardCharsets.UTF_8),
                                   hash(password, salt).getBytes(StandardCharsets.UTF_8));
   }

   /** Makes the first administrator from the install settings when no user exists. */
   static synchronized void createFirstAdministrator() throws IOException
   {
      Enumeration users;
      try
      {
         users = User.getUsers();
      }
      catch (XtelaDBException e)
      {
         throw new IOException(e.getMessage(), e);
      }
      LocalDomain settings = LocalDomain.instance();
      String id = settings.getSetting("admin.userid");
      String password = settings.getSetting("admin.password");
      if (users.hasMoreElements() || id == null || id.isEmpty() || password == null || password.isEmpty())
         return;
      AuthService service = new AuthService(id);
      service.createUser(id, id, "", password);
      service.setRolesForPrincipal(id, "3,4");
   }

   private static User load(String id) throws IOException
   {
      User user = new User(id, null);
      try
      {
         user.sync();
      }
      catch (XtelaDBException | RuntimeException e)
      {
         throw new IOException("No user " + id, e);
      }
      return user;
   }

   private static void persist(User user) throws IOException
   {
      try
      {
         user.persist();
      }
      catch (XtelaDBException e)
      {
         throw new IOException(e.getMessage(), e);
      }
   }

   private static String hash(String password, String salt)
   {
      if (salt == null)
      {
         byte[] bytes = new byte[16];
         random.nextBytes(bytes);
         salt = HexFormat.of().formatHex(bytes);
      }
      try
      {
         if (salt.length() == 16) // an 8-byte salt: stored before, by one SHA-256 round
         {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(salt.getBytes(StandardCharsets.UTF_8));
            return salt + "$" + HexFormat.of().formatHex(
               digest.digest(String.valueOf(password).getBytes(StandardCharsets.UTF_8)));
         }
         PBEKeySpec spec = new PBEKeySpec(String.valueOf(password).toCharArray(),
                                          salt.getBytes(StandardCharsets.UTF_8), ITERATIONS, 256);
         return salt + "$" + HexFormat.of().formatHex(
            SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded());
      }
      catch (NoSuchAlgorithmException | InvalidKeySpecException e)
      {
         throw new IllegalStateException(e);
      }
   }
}
