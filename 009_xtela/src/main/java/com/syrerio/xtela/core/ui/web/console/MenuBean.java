package com.syrerio.xtela.core.ui.web.console;

import com.syrerio.xtela.core.security.LocalDomain;
import com.syrerio.xtela.core.ui.web.task.UserState;
import com.syrerio.xtela.logging.ui.LogService;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Iterator;
import java.util.List;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * MenuBean is used to create JavaScript for the navigation pages. The JavaScript
 * defines values that can be used to create menu trees on those pages.
 */
public class MenuBean {

	/**
	 * Only read back by getLocale; the script and name methods take their locale as an argument
	 * instead.
	 */
	private java.util.Locale locale = java.util.Locale.ENGLISH;

	/**
	 * Set the language for menu display
	 *
	 * @param loc
	 *          The new locale value
	 * @see java.util.ResourceBundle
	 */
	public void setLocale(java.util.Locale loc) {
		locale = loc;
	}

	/**
	 * Return the number of menu trees
	 *
	 * @return The numberOfMenus value
	 */
	public int getNumberOfMenus() {
		// Counts every loaded tree, whatever the user may see.
		return menuSet.size();
	}

	/**
	 * Get the menu name for the specified locale
	 *
	 * @return The name in the desired language
	 */
	public String getMenuName(int i, java.util.Locale loc) {
		// Indexes into the full loaded set, not the per-user set that getMenuArrays numbers its
		// columns by.
		return menuSet.getTreeNameAt(i, loc);
	}

  public List getTreeNames(UserState user, java.util.Locale loc) {
    return menuSet.getTreeNames(user, loc);
  } 

	/**
	 * Get the script defining the menu arrays
	 *
	 * @return The menuArrays value
	 */
	public String getMenuArrays(UserState user, java.util.Locale loc) {

		// Emits JavaScript for a page that already declares the open, name, link, parentMenu,
		// tooltip and max arrays. Each column i is one tree the user may see, and each row is one
		// visible item.
		StringBuffer buf = new StringBuffer();
    // Columns are numbered within the user's filtered set, in the same order as getTreeNames.
    TreeMenuSet localMenuSet = menuSet.getSetFor(user);
		int n = localMenuSet.size();
		buf.append("\nvar NUMBEROFMENUS = "+n+";");
		buf.append("\nfor( i=0;i < NUMBEROFMENUS;i++ ) { ");
		buf.append("\n    open[i] = new Array();");
		buf.append("\n    name[i] = new Array();");
		buf.append("\n    link[i] = new Array();");	
		buf.append("\n    parentMenu[i] = new Array();");
		buf.append("\n    tooltip[i] = new Array();");			
		buf.append("\n}");



		for (int i 						 = 0;i < n;i++) {

			TreeMenu tm = localMenuSet.getTreeMenuAt(i);
			// Rows start at 1, so row 0 is never written and a parentMenu of 0 marks a top-level
			// item.
			int j = 1;
		  for (Iterator iter = tm.getMenuItemList().iterator();iter.hasNext(); ){
				MenuItem item = (MenuItem) iter.next();
				// A hidden top-level item hides its sub-items too.
				if ( !item.allows(user) ) 
					continue;   // not authorized

        // Keeps the parent's row so that each sub-item's parentMenu points back to it.
        int x = j;
        appendMenuItem(buf, item, j++, 0, i, loc);

        // Only one level of sub-menus is emitted; deeper items are not written.
        for (Iterator iter2 = item.getSubMenus().iterator(); iter2.hasNext(); ) {
          item = (MenuItem) iter2.next();
          if ( !item.allows(user) ) 
            continue;   // not authorized
          appendMenuItem(buf, item, j++, x, i, loc);
        }
		  }

			// One past the last row written. Two visible top items with one visible sub-item each
			// fill rows 1 to 4, so max is 5.
			buf.append("\nmax["+i+"] = "+j+";");
		}

		return buf.toString();
	}

	/**
	 * Get the language
	 *
	 * @return The locale value
	 */
	public java.util.Locale getLocale() {
		return locale;
	}

	/**
	 * Remove angle brackets, which are used for markup
	 *
	 * @param s String to be cleared 
	 * @return The ltGt value
	 */
	public String rmLtGt(String s) {
		// For example "<b>" becomes "(b)".
		return s.replace('<','(').replace('>',')');
	}

  /**
   * This method escapes any characters that will screw up the
   * JavaScript parser when trying to specify a string in a
   * JavaScript String parameter.
   */
  public static String escapeForJavaScript(String javaScriptString) {
    StringBuffer result = new StringBuffer();

    for (int i=0; i<javaScriptString.length(); i++) {
      char c = javaScriptString.charAt(i);

      // characters that need escaping are the single quote, the backslash and line breaks
      if (c == '\\') {
        result.append("\\\\");
      } else if (c == '\n') {
        result.append("\\n");
      } else if (c == '\r') {
        result.append("\\r");
      } else if (c == '\'') {
        // For example it's becomes it\'s, so the value can sit inside the single-quoted literals
        // written by appendMenuItem.
        result.append("\\'");
      } else
       result.append(c);
    }

    return result.toString();

  }

  private void appendMenuItem(StringBuffer code, MenuItem item, int row, int parentRow, int col, java.util.Locale loc)  {

    // For example column 2, row 5 gives "[2][5]".
    String suffix = "["+ col +"]["+row+"]";

    // name contains html/javascript so we prepare the string for inclusion into the javascript code
	  // by escaping chars as necessary
    code.append("\nname"+ suffix +" = '"+escapeForJavaScript(item.getText(loc))+"';");

    code.append("\ntooltip"+suffix+" = '"+escapeForJavaScript(item.getToolTipText(loc))+"';");
		code.append("\nlink"+ suffix + " = '"+escapeForJavaScript(item.getLink())+"';");
		code.append("\nparentMenu"+ suffix + " = "+parentRow+";");
  }

  private static TreeMenuSet getTreeMenuSet() {
    // Built first so that callers get an empty set, never null, when the fetch or parse fails.
    // Trees added before a failure stay in the set.
    TreeMenuSet local = new TreeMenuSet();
    InputStream in = null;
    
    try {
      InputSource source = null;
      Document doc       = null;

      DOMParser parser = new DOMParser();

      in = getTreeInputStream();
      source = new InputSource(in);
      parser.parse(source);
      doc = parser.getDocument();
      local.fromXml(doc.getDocumentElement());
    } catch (FileNotFoundException e) {
      logXmlError(e);
    } catch (SAXException e) {
      logXmlError(e);
    } catch (IOException e) {
      logXmlError(e);
    } catch (Throwable e) {
      logXmlError(e);
    } finally {
      if (in != null) {
        try {
          in.close();
        } catch (IOException e) {
          logXmlError(e);
        }
      }
    }

    return local;
  }

  private static InputStream getTreeInputStream() {
    try {
      String uiMnGui = LocalDomain.instance().getManagementServerHostURLString();
      // The menu definition is read over the network from the management server's web UI.
      String filename = uiMnGui + "/webUI/includes/UITree.xml";
      URL url = new URL(filename);
      return url.openStream();
    } catch (IOException e) {
      logXmlError(e);
    } 
    return null;
  }
			
  public final static String STORENAME = "menuBean";
  /**
   * Loaded once when the class initializes; every MenuBean shares this set.
   */
  private static TreeMenuSet menuSet = getTreeMenuSet();

  public static void main(String[] args) {
    MenuBean el = new MenuBean();
    String command = "Usage: MenuBean <xmlfile>";

    if ( args.length != 1) {
      System.out.println(command);
      return;
    }
    try {
      org.w3c.dom.Document doc       = null;
      org.xml.sax.InputSource source = null;
      DOMParser                 parser = new DOMParser();

      source = new org.xml.sax.InputSource(new java.io.FileReader(new java.io.File(args[0])));
      parser.parse(source);
      doc = parser.getDocument();
      TreeMenuSet localTree = new TreeMenuSet();
      localTree.fromXml(doc.getDocumentElement());
      // Replaces the shared set with the file's trees. The server fetch has still run, because the
      // constructor above loaded the class.
      MenuBean.menuSet = localTree;
      System.out.println("JavaScript:");
      System.out.println(el.getMenuArrays(new UserState("admin","admin"), java.util.Locale.ENGLISH));
    } catch (Throwable e) {
    	e.printStackTrace();
    }

  }

  private static void logXmlError(Throwable t) {
    if (LogService.isLogging) {
      // Every failure is reported under "getTreeMenuSet()", including those raised while opening
      // the stream.
      LogService.exception(new MenuBean(), "getTreeMenuSet()", t, "");
    }
  }

}
