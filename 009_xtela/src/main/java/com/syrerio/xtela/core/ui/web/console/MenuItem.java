/*
 * Models one entry of a navigation menu tree, built recursively from a menuItem XML element.
 * fromXml reads the entry's attributes, its permission and licenseChecker children, and its nested
 * menuItem elements, which become child MenuItem objects. When the menu is rendered, a caller
 * first asks allows(user) to filter entries, then calls getText, getToolTipText and getLink to
 * emit the entry. Text and tool tip are looked up in resource bundles for the given locale on
 * every call, not cached. toString and main dump a parsed item tree for inspection.
 */
package com.syrerio.xtela.core.ui.web.console;

import com.syrerio.xtela.core.ui.application.ILicenseChecker;
import com.syrerio.xtela.core.ui.web.task.PermissionFacade;
import com.syrerio.xtela.core.ui.web.task.UserState;
import com.syrerio.xtela.logging.ui.LogService;

import java.io.File;
import java.io.FileReader;
import java.util.Iterator;
import java.util.List;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Implement the menu selection logic.
 *
 * @see MenuBean
 */
public class MenuItem {

	/**
	 * These attribute values start as empty strings, so an item that was never parsed, such as
	 * DIVIDER, counts as a divider through isDivider.
	 */
	private String  textKey      = "";
	private String  textBundle   = "";
	private String  link         = "";
	private String  toolTipKey   = "";
	private String  toolTipBundle= "";
	/**
	 * Stays null unless fromXml succeeds in instantiating the class named by a licenseChecker
	 * child.
	 */
	private ILicenseChecker	manager	= null;
	/**
	 * Both lists are filled only through the package-private add methods during fromXml. The
	 * getters hand out these same list objects, so changes made through them affect allows and
	 * rendering.
	 */
	private List    permissions  = new Vector();
	private List    subMenus     = new Vector();

  /**
   * A special menu.  A divider is represented as a MenuItem whose
   * textKey is an empty string.
   *
   */
  public final static MenuItem DIVIDER = new MenuItem();

	/**
	 * Return the text for the specified locale
	 *
	 */
	public String getText(java.util.Locale loc)  {
		return getLocalizedString(textKey, textBundle, loc);
	}

	/**
	 * Return the link
	 *
	 */
	public String getLink()  {
		return link;
	}

	/**
	 * Return the tool tip for the specified locale
	 *
	 */
	public String getToolTipText(java.util.Locale loc)  {
		return getLocalizedString(toolTipKey, toolTipBundle, loc);
	}

	/**
	 * Return the list of permission
	 *
	 */
	public List getPermissions() {
		return permissions;
	}

	/**
	 * Return the license manager
	 *
	 */
	public ILicenseChecker	getLicenseChecker() {
		return manager;
	}

	/**
	 * Return the list of sub menus (of this menu)
	 *
	 */
	public List getSubMenus() {
		return subMenus;
	}

  /**
   * Return true if this menuItem is a divider item
   */
  public boolean isDivider() {
  	// DOM getAttribute yields an empty string for a missing attribute, so a menuItem element
  	// without a textKey is also treated as a divider.
  	return textKey.equals("");	
  }


	/**
	 * Return true if no permission is required or the user has one of the permissions
	 *
	 */
	public boolean allows(UserState user) {

	  // Checks permissions in order and stops at the first one the user holds. For example, with
	  // [A, B] and a user granted only B, A yields false, B yields true, and the result is true.
	  // When permissions exist but the user is null, the result is false.
	  boolean authorized = false;
	  
	  if ( permissions.isEmpty() )
	  	authorized = true;
	  else if ( user != null ){
	    for ( Iterator iter  = getPermissions().iterator(); 
	    			iter.hasNext() && !authorized; ) {
	    	PermissionFacade perm = (PermissionFacade) iter.next();
	      authorized = user.isAuth(perm, true);
	    }
	  }
		return authorized;
	}	
	


	/**
	 * Method for initializing the state of a MenuItem from XML
	 *
	 * @param el XML node from which to get state
	 */	
	public void fromXml(Element el) {

		// Any other tag name leaves the item untouched, so passing the wrong element yields an
		// empty item without an error.
		if( el.getTagName().equals("menuItem") ) {

			setTextKey(el.getAttribute("textKey"));
			setTextBundle(el.getAttribute("textBundle"));
			setLink(el.getAttribute("link"));	
			setToolTipKey(el.getAttribute("toolTipKey"));
			setToolTipBundle(el.getAttribute("toolTipBundle"));

			NodeList lst = el.getElementsByTagName("permission");

			for ( int j = 0, n = lst.getLength(); j < n; j++ ) {

				Element permissionEl = (Element) lst.item(j);
				String acl = permissionEl.getAttribute("acl");
				String elementName = permissionEl.getAttribute("elementName");
				addPermission(acl, elementName);
			}			

			// Only the first licenseChecker that is a direct child is tried. foundLicenseChecker
			// is set even when loading fails, so a failing class leaves manager null and any later
			// checkers are ignored.
			lst = el.getElementsByTagName("licenseChecker");
			
			boolean foundLicenseChecker = false; 
			for( int j = 0, n = lst.getLength(); j < n && ! foundLicenseChecker; j++ ) {

				Element checkerEl = (Element) lst.item(j);

				// getElementsByTagName returns descendants at any depth, so this test skips
				// checkers that belong to nested items.
				if ( ! checkerEl.getParentNode().equals(el) )
					continue;
				try {
					String clazz = checkerEl.getAttribute("type");
					// The type attribute must name a class with an accessible no-argument
					// constructor that implements ILicenseChecker.
					manager = (ILicenseChecker) Class.forName(clazz).newInstance();
				} catch (ClassNotFoundException e) {
					logLicenseCheck(e);
				} catch (InstantiationException e) {
					logLicenseCheck(e);
				} catch (IllegalAccessException e) {
					logLicenseCheck(e);
				} catch (Throwable t) {
				}
				
				foundLicenseChecker = true;
			}			

			lst = el.getElementsByTagName("menuItem");

			for ( int j = 0, n = lst.getLength(); j < n; j++ ) {

				Element menuItemEl = (Element) lst.item(j);

				// Keeps only direct children. Each child builds its own subtree through a
				// recursive fromXml call, so deeper items are not added at this level as well.
				if ( !menuItemEl.getParentNode().equals(el) )
					continue;
					MenuItem menuItem = new MenuItem();
					menuItem.fromXml(menuItemEl);
					addSubMenu(menuItem);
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
		buf.append(sp+"Menu [textKey="+textKey+"]\n");
		buf.append(sp+"     [textBundle="+textBundle+"]\n");
		buf.append(sp+"     [link="+link+"]\n");
		buf.append(sp+"     [toolTipKey="+toolTipKey+"]\n");
		buf.append(sp+"     [toolTipBundle="+toolTipBundle+"]\n");
		buf.append(sp+"     [licenseManager="+manager+"]\n");

		for (Iterator iter        = getPermissions().iterator(); 
							iter.hasNext(); ) {
			PermissionFacade perm = (PermissionFacade) iter.next();
			buf.append(sp+"     [permission"+
								" acl="+perm.getAcl()+
								" en="+perm.getElementName()+ "]\n");
		}

		buf.append("\n");

		for (Iterator iter  = getSubMenus().iterator(); 
						iter.hasNext(); ) {
			MenuItem item = (MenuItem) iter.next();
			// Each nesting level adds five spaces of indent to the child's lines.
			buf.append(item.toString(sp+"     "));
			buf.append("\n");
		}

		return buf.toString();
	}

	void setTextKey(String textKey) {
		this.textKey = textKey;
	}

	void setTextBundle(String textBundle) {
		this.textBundle = textBundle;
	}

	void setLink(String link) {
		this.link = link;
	}

	void setToolTipKey(String toolTipKey) {
		this.toolTipKey = toolTipKey;
	}

	void setToolTipBundle(String toolTipBundle) {
		this.toolTipBundle = toolTipBundle;
	}

	void addPermission(PermissionFacade perm) {
		permissions.add(perm);
	}

	void addPermission(String acl, String elementName) {
		permissions.add(new PermissionFacade(acl,elementName));
	}	

	void addSubMenu(MenuItem subMenu) {
		subMenus.add(subMenu);
	}
	

	/**
	 * Resolves the bundle on every call. A missing bundle or key is logged with code BWAUG5003E
	 * and yields an empty string, so the menu still renders.
	 */
	private String getLocalizedString(String strKey, String bundleName, java.util.Locale loc)  {
		String str = "";
	  try  {
	    ResourceBundle messages = ResourceBundle.getBundle(bundleName, loc);
	    str = messages.getString(strKey);
	  } catch (MissingResourceException e) {
		  if ( LogService.isLogging ) 
				LogService.exception(this, "getLocalizedString()", e, "BWAUG5003E");
	  }
	  return str;
	} 

	private void logLicenseCheck(Throwable t) {
	  if ( LogService.isLogging ) 
			LogService.exception(this, "fromXml()", t, "BWAUG5010E");
	}

	/**
	 * The file's root element must be a menuItem; otherwise fromXml ignores it and the dump shows
	 * only empty fields.
	 */
	public static void main(String[] args) {
	  String command = "Usage: MenuItem <xmlfilename>";

		if ( args.length != 1) {
	  	System.out.println(command);
	  	return;
		}
		try {
			File                      file   = new File(args[0]);
			org.w3c.dom.Document      doc    = null;
			org.xml.sax.InputSource   source = null;
			org.apache.xerces.parsers.DOMParser parser = 
			 new org.apache.xerces.parsers.DOMParser();
    		source = new org.xml.sax.InputSource(new FileReader(file));
    		parser.parse(source);
			doc = parser.getDocument();
			MenuItem el = new MenuItem();
			el.fromXml(doc.getDocumentElement());
			System.out.println(el.toString(""));
		} catch (Throwable e) {
	  		e.printStackTrace();
		}
	}
}
