/*
 * Builds a <select> of actions from the Action objects passed to setActionIDs, keyed by action ID.
 * getMap rebuilds one TreeMap from that list on each call, replacing the names of known IDs with
 * resource bundle keys. getOptions shows those keys translated for the request's locale and other
 * names HTML-escaped. The parent's doStartTag calls getOptions, which calls getMap directly and
 * again through getKeySetIterator.
 */
package com.syrerio.xtela.core.ui.web.tags;

import com.syrerio.xtela.core.objectmodel.common.Action;
import com.syrerio.xtela.core.ui.web.task.HTTPUIContext;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.logging.ui.LogService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeMap;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

/**
 * Handler for an action selection list.
 */
public class ActionSelectTagHandler extends AbstractLocalizedListSelectionTagHandler
{
  /**
   * Elements must be Action objects; getMap casts each one.
   */
  private List actionIDs = new Vector();
  /**
   * Shared by all instances; an ID found here shows a translated label instead of the action's own
   * name.
   */
  private static final Map actions = new HashMap();
  static
  {
    // Maps known action IDs to resource bundle keys
    actions.put("101", "LOG_ACTION");
    actions.put("103", "TEC_ACTION");
    actions.put("104", "TESM_ACTION");
    actions.put("102", "SNMP_ACTION");
  }
  /**
   * Cleared and refilled on each getMap call, so every caller gets this same map object.
   */
  private final Map values = new TreeMap();

  /**
   * @see com.syrerio.xtela.core.ui.web.tags.AbstractListSelectionTagHandler#getMap()
   */
  public Map getMap()
  {
    values.clear();
    try
    {
      for (Iterator it = actionIDs.iterator(); it.hasNext();)
      {
        Action action = (Action) it.next();
        String key = String.valueOf(action.getAction_ID());
        String value = action.getAction_name();
        // For example, an action with ID 103 gets the value TEC_ACTION, while ID 200 named Mail
        // keeps Mail.
        if (actions.containsKey(key))
        {
          value = (String) actions.get(key);
        }
        values.put(key, value);
      }
    }
    catch (Exception e)
    {
    	// A failing element stops the loop; entries added before it stay in the returned map.
    	if (LogService.isLogging)
      LogService.exceptionMessage(this, "getMap()", e, "BWAUG0000E");
    }
    return values;
  }

  public String getBundleName()
  {
    return "com.syrerio.xtela.core.ui.resources.UniversalResourceBundle";
  }

  /**
  * @see com.syrerio.xtela.core.ui.web.tags.AbstractListSelectionTagHandler#getOptions(UIParameters)
  */
  public String getOptions(UIParameters parms)
  {
    Locale l = HTTPUIContext.getLocaleFromRequest(((HttpServletRequest) this.pageContext.getRequest()));
    ResourceBundle rb = ResourceBundle.getBundle(getBundleName(), l);
    StringBuffer options = new StringBuffer();
    Map map = getMap();
    List selections = null;
    if (isUsingKey())
    {
      selections = parms.getStrings(getKey());
      if (selections == null)
      {
        selections = new Vector();
      }
    }
    else
    {
      // Without a key only the single selection is marked; the list from setSelections is not
      // consulted here.
      selections = new Vector();
      selections.add(getSelection());
    }
    // This iterator calls getMap again, refilling the same map object, so map above still reads
    // current values.
    for (Iterator it = getKeySetIterator(); it.hasNext();)
    {
      String currKey = (String) it.next();
      options.append("<option value=\"" + escapeHtml(currKey) + "\"");
      if (selections.contains(currKey))
      {
        options.append(" SELECTED");
      }
      options.append(">");
      // Known IDs hold bundle keys, so getString throws MissingResourceException if the bundle
      // lacks one.
      if (ActionSelectTagHandler.actions.containsKey(currKey))
      {
        options.append(rb.getString((String) map.get(currKey)));
      }
      else
      {
        options.append(escapeHtml(map.get(currKey)));
      }
      options.append("</option>");
    }
    return options.toString();
  }

  /**
   * Encodes a value for use as HTML text or attribute content.
   */
  private static String escapeHtml(Object value)
  {
    String s = String.valueOf(value);
    StringBuffer out = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      switch (c)
      {
        case '<': out.append("&lt;"); break;
        case '>': out.append("&gt;"); break;
        case '&': out.append("&amp;"); break;
        case '"': out.append("&quot;"); break;
        case '\'': out.append("&#39;"); break;
        default: out.append(c);
      }
    }
    return out.toString();
  }

  /**
   * Sets the list of actions to make available to the user.
   */
  public void setActionIDs(List actionIDs)
  {
    this.actionIDs = actionIDs;
  }

  /**
   * Gets the list of actions that the user can select among.
   */
  public List getActionIDs()
  {
    return this.actionIDs;
  }

  /**
  * @see com.syrerio.xtela.core.ui.web.tags.AbstractListSelectionTagHandler#getKeySetIterator()
  */
  public Iterator getKeySetIterator()
  {
    // Keys come in string order, not collated by display text: 1000 sorts before 101 because the
    // third character 0 precedes 1.
    return this.getMap().keySet().iterator();
  }
}
