/*
 * Holds the ordered list of navigation trees parsed from a menu XML document and answers per-user
 * queries over it. fromXml builds one TreeMenu per tree element. getSetFor and getTreeNames filter
 * the trees by TreeMenu.allows and keep the original order, so names and per-user indices line up.
 * Index lookups past the end return null or an empty string instead of throwing.
 */
package com.syrerio.xtela.core.ui.web.console;

import com.syrerio.xtela.core.ui.web.task.UserState;

import java.io.File;
import java.io.FileReader;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TreeMenuSet {

  private List treeMenus = new Vector();

  public TreeMenuSet() {};

  public TreeMenu getTreeMenuAt(int index) {

    TreeMenu tm = null;
    // An index at or past size gives null. A negative index still reaches Vector.get and throws
    // ArrayIndexOutOfBoundsException.
    if (index < this.size()) {
      tm = (TreeMenu) treeMenus.get(index);
    }
    return tm;
  }

  public TreeMenuSet getSetFor(UserState user) {
    // The returned set shares the same TreeMenu objects; only the list is new. MenuBean indexes
    // this per-user set from 0 to size-1 when it builds its script.
    TreeMenuSet tms = new TreeMenuSet();
    for (Iterator iter = treeMenus.iterator(); iter.hasNext(); ) {
      TreeMenu tm = (TreeMenu) iter.next();
      if (tm.allows(user)) {
        tms.addTreeMenu(tm);
      }
    }
    return tms;
  }

  public String getTreeIDAt(int index) {

    String name = "";
    TreeMenu tm = getTreeMenuAt(index);
    if (tm != null) {
      name = tm.getID();
    }
    return name;
  }
  
  public String getTreeNameAt(int index, java.util.Locale loc) {

    String name = "";
    TreeMenu tm = getTreeMenuAt(index);
    if (tm != null) {
      name = tm.getName(loc);
    }
    return name;
  }

  /**
   * Applies the same filter and order as getSetFor, so name k matches
   * getSetFor(user).getTreeMenuAt(k).
   */
  public List getTreeNames(UserState user, java.util.Locale loc) {
    List names = new Vector();
    for (Iterator iter = treeMenus.iterator(); iter.hasNext(); ) {
      TreeMenu tm = (TreeMenu) iter.next();
      if (tm.allows(user)) {
        names.add(tm.getName(loc));
      }
    }
    return names;
  }
  
  public List getTreeMenuIDs() {
    List names = new Vector();
    for (Iterator iter = treeMenus.iterator(); iter.hasNext(); ) {
      TreeMenu tm = (TreeMenu) iter.next();
      names.add(tm.getID());
    }
    return names;
  }
  
  public int size() {
    return treeMenus.size();
  }

  /**
	 * Method for initializing the state of a TreeMenuSet from XML
	 *
	 * @param el XML node from which to get state
	 */
  public void fromXml(Element el) {
    if (el.getTagName().equals("menu")) {
      // Collects tree elements at any depth, in document order, and parses each one on its own.
      NodeList lst = el.getElementsByTagName("tree");
      for (int j = 0, n = lst.getLength(); j < n; j++) {
        Element treeEl = (Element) lst.item(j);
        TreeMenu tm = new TreeMenu();
        tm.fromXml(treeEl);
        addTreeMenu(tm);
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
		buf.append(sp+"menu\n");
		for (Iterator iter = treeMenus.iterator(); iter.hasNext(); ) {
			TreeMenu tm = (TreeMenu) iter.next();
			buf.append(tm.toString(sp+"     "));
			buf.append("\n");
		}
		return buf.toString();
	}

  void addTreeMenu(TreeMenu tm) {
    treeMenus.add(tm);
  }

  public static void main(String[] args) {
		String command = "Usage: TreeMenuSet <xmlfilename>";
		if ( args.length != 1) {
			System.out.println(command);
			return;
		}
		try {
			File file = new File(args[0]);
			org.w3c.dom.Document doc = null;
			org.xml.sax.InputSource source = null;
			org.apache.xerces.parsers.DOMParser parser = new org.apache.xerces.parsers.DOMParser();
      		FileReader reader = new FileReader(file);
      		// Closes the reader after parsing finishes or fails. The parsed document stays
      		// available from the parser afterwards.
      		try {
      			source = new org.xml.sax.InputSource(reader);
      			parser.parse(source);
      		} finally {
      			reader.close();
      		}
			doc = parser.getDocument();
			TreeMenuSet tms = new TreeMenuSet();
			tms.fromXml(doc.getDocumentElement());
			System.out.println(tms.toString(""));
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

}
