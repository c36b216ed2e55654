/*
 * Models one top-level navigation tree: a localized name and tool tip, an optional license
 * checker, the permissions that gate the whole tree, and its ordered list of MenuItem entries.
 * fromXml fills it from a tree element and creates MenuItem objects for the direct menuItem
 * children, which in turn parse their own subitems. Callers check allows(user) before showing the
 * tree. getID returns the raw name key, which stays the same across locales, unlike getName.
 */
package com.syrerio.xtela.core.ui.web.console;

import com.syrerio.xtela.core.ui.application.ILicenseChecker;
import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.UserState;
import com.syrerio.xtela.logging.ui.LogService;

import java.util.Iterator;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TreeMenu {

  /**
   * The name key and bundle are read from the element's textKey and textBundle attributes. getID
   * exposes nameKey directly.
   */
  private String  nameKey          = "";
  private String  nameBundle       = "";
  private String  toolTipKey       = "";
  private String  toolTipBundle    = "";

  /**
   * Set either by fromXml or by setLicenseChecker; whichever call runs later overwrites the other.
   */
  private ILicenseChecker     manager              = null;

  /**
   * permissions gate the whole tree. menuItemList keeps document order, which becomes the row
   * order when MenuBean renders the entries.
   */
  private List    permissions        = new Vector();  
  private List    menuItemList       = new Vector();  

  public TreeMenu() {};

  public void setLicenseChecker(ILicenseChecker manager) {
    this.manager = manager;
  }

  /**
   * Return the name for the specified locale
   *
   */
  public String getName(java.util.Locale loc)  {
    return getLocalizedString(nameKey, nameBundle, loc);
  }

  /**
   * Return the ID. This is the nameKey.
   *
   * @return the ID.
   */
  public String getID() {
    return nameKey;
  }

  /**
   * Return the tool tip for the specified locale
   */
  public String getToolTipText(java.util.Locale loc)  {
    return getLocalizedString(toolTipKey, toolTipBundle, loc);
  }

  /**
   * Return the license manager
   */
  public ILicenseChecker getLicenseChecker() {
    return manager;
  }

  /**
   * Return the list of permission facades
   */
  public List getPermissionList() {
    return permissions;
  }

  /**
   * Return the list of menu items 
   */
  public List getMenuItemList() {
    return menuItemList;
  }

  /**
   * Add a permission facade to this tree
   */
  public void addPermission(PermissionFacade permission) {
    permissions.add(permission);
  }

  /**
   * Add a menu item to this tree
   */
  public void addMenuItem(MenuItem menuItem) {
    menuItemList.add(menuItem);
  }


  /**
   * Return true if no permission is required or the user has one of the permissions
   *
   */
  public boolean allows(UserState user) {

    boolean authorized = false;
    
    // A tree with no permissions is open to everyone, including a null user. Otherwise the first
    // permission the user holds grants access; for example, [A, B] with only B granted returns
    // true after two checks.
    if ( permissions.isEmpty() )
      authorized = true;
    else if ( user != null ){
      for ( Iterator iter  = permissions.iterator(); 
            iter.hasNext() && !authorized; ) {
        PermissionFacade perm = (PermissionFacade) iter.next();
        authorized = user.isAuth(perm, true);
      }
    }
    return authorized;
  }	

  /**
   * Method for initializing the state of a TreeMenu from XML
   *
   * @param el XML node from which to get state
   */	
  public void fromXml(Element el) {

    if( el.getTagName().equals("tree") ) {

      setNameKey(el.getAttribute("textKey"));	
      setNameBundle(el.getAttribute("textBundle")); 
      setToolTipKey(el.getAttribute("toolTipKey"));
      setToolTipBundle(el.getAttribute("toolTipBundle"));

      // Tries each direct-child licenseManager in document order and stops at the first class that
      // loads and instantiates. Each failure is logged with BWAUG5010E and the next candidate is
      // tried, so manager stays null only when every candidate fails.
      NodeList lst = el.getElementsByTagName("licenseManager");
      for ( int j = 0, n = lst.getLength(); j < n; j++ ) {
        Element licManagerEl = (Element) lst.item(j);
        // getElementsByTagName also returns descendants at any depth, so the parent test limits
        // this loop to the tree's own license managers.
        if ( licManagerEl.getParentNode().equals(el) ) {

          try {
            String clazz = licManagerEl.getAttribute("type");
            manager = (ILicenseChecker) Class.forName(clazz).newInstance();
            break;
          } catch (ClassNotFoundException e) {
            logLicenseCheck(e);
          } catch (InstantiationException e) {
            logLicenseCheck(e);
          } catch (IllegalAccessException e) {
            logLicenseCheck(e);
          }
        }
      }			

      lst = el.getElementsByTagName("permission");

      for ( int j = 0, n = lst.getLength(); j < n; j++ ) {

        Element permissionEl = (Element) lst.item(j);
        PermissionFacade perm = new PermissionFacade(permissionEl.getAttribute("acl"),
                                                     permissionEl.getAttribute("elementName"));

        addPermission(perm);
      }			

      lst = el.getElementsByTagName("menuItem");

      for ( int j = 0, n = lst.getLength(); j < n; j++ ) {

        Element menuItemEl = (Element) lst.item(j);

        // Only direct children become top-level entries. Deeper menuItem elements are built by
        // their parent's MenuItem.fromXml.
        if ( menuItemEl.getParentNode().equals(el) ) {
          MenuItem menuItem = new MenuItem();
          menuItem.fromXml(menuItemEl);
          addMenuItem(menuItem);
        }
      }			
    }
  }	

  /**
   * Method for implementing human readable output.
   * 
   * @param sp sp for indenting
   * @return String representation of this object
   */
  public String toString(String sp) {
    StringBuffer buf = new StringBuffer();

    buf.append(sp+"tree [nameKey="+ nameKey +"]\n");
    buf.append(sp+"     [nameBundle="+ nameBundle +"]\n");
    buf.append(sp+"     [toolTipKey="+ toolTipKey +"]\n");
    buf.append(sp+"     [toolTipBundle="+ toolTipBundle +"]\n");
    // Prints the checker's class rather than the object, and null when no checker is set.
    buf.append(sp+"     [licenseManager="+ (manager == null ? null : manager.getClass()) +"]\n");

    for (Iterator iter = permissions.iterator(); iter.hasNext(); ) {
      PermissionFacade perm = (PermissionFacade) iter.next();
      buf.append(sp+"     [permission"+
                 " acl="+perm.getAcl()+
                 " en="+perm.getElementName()+ "]\n");
    }

    buf.append("\n");

    for (Iterator iter  = this.getMenuItemList().iterator(); iter.hasNext(); ) {
      MenuItem item = (MenuItem) iter.next();
      buf.append(item.toString(sp+"     "));
    }

    return buf.toString();
  }

  void setNameKey(String name) {
    nameKey = name;
  }

  void setNameBundle(String name) {
    nameBundle = name;
  }

  void setToolTipKey(String name) {
    toolTipKey = name;
  }

  void setToolTipBundle(String name) {
    toolTipBundle = name;
  }

  /**
   * Resolves the bundle on every call. A missing bundle or key is logged with BWAUG5003E and
   * returns an empty string, so the tree still gets a blank name instead of failing.
   */
  private String getLocalizedString(String strKey, String bundleName, java.util.Locale loc)  {

    String str = "";
    try  {

      ResourceBundle messages = ResourceBundle.getBundle(bundleName, loc);
      str = messages.getString(strKey);

    } catch (MissingResourceException e) {
      if ( LogService.isLogging ) {
        LogService.exception(this, "getLocalizedString()", e, "BWAUG5003E");
      }
    }
    return str;
  } 

  private void logLicenseCheck(Throwable t) {
    if ( LogService.isLogging ) {
      LogService.exception(this, "fromXml()", t, "BWAUG5010E");
    }
  }

}
