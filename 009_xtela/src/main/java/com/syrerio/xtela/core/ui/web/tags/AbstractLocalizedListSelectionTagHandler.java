package com.syrerio.xtela.core.ui.web.tags;

import com.syrerio.xtela.core.ui.web.task.HTTPUIContext;
import com.syrerio.xtela.core.ui.web.task.UIParameters;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

/**
* Implements a tag handler that localizes the string values of a map using resource bundles.
*/
public abstract class AbstractLocalizedListSelectionTagHandler
    extends AbstractListSelectionTagHandler
{
    /**
    * Returns the resource bundle to be used for looking up translations.
    */
    public abstract String getBundleName();

    /**
     * Produces the <option> elements, using each map value
     * as a key into the resource bundle for the displayed text.
     */
    public String getOptions(UIParameters parms)
    {
      Locale l = HTTPUIContext.getLocaleFromRequest((HttpServletRequest) pageContext.getRequest());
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
        selections = new Vector();
        // As in the parent, both the single selection and any selections list are marked.
        selections.add(getSelection());
        if (getSelections() != null)
        {
          selections.addAll(getSelections());
        }
      }
      // Order comes from the parent's collator sort of the untranslated bundle keys, not of the
      // translated text.
      for (Iterator it = getKeySetIterator(); it.hasNext();)
      {
        String currKey = (String) it.next();
        options.append("<option value=\"" + escapeHtml(currKey) + "\"");
        if (selections.contains(currKey))
        {
          options.append(" SELECTED");
        }
        options.append(">");
        // Map values are resource bundle keys, not display text. getString throws
        // MissingResourceException for a value that the bundle lacks.
        options.append(rb.getString((String) map.get(currKey)));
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
}
