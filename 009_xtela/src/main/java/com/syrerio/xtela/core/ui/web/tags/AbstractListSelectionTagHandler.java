package com.syrerio.xtela.core.ui.web.tags;

import com.syrerio.xtela.core.ui.web.task.HTTPUIContext;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.logging.ui.LogService;

import java.io.IOException;
import java.text.Collator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Base class for all tags that produce <select> elements.
 */
public abstract class AbstractListSelectionTagHandler
  extends TagSupport
  implements IKeyedTagHandler
{
  /**
   * The name attribute of the HTML <select> element.
   */
  private String name = "";
  /**
   * The initially selected entry from the map.
   */
  private String selection = "";
  /**
   * The initially selected entries from the map.
   */
  private List selections = null; //list of strings, default is null otherwise selection is used as the only selection.
  /**
   * The key attribute of the &lt;select&gt; element.
   * to be used to look up the selected item(s).
   */
  private String key = "";
  /**
   * The size attribute of the &lt;select&gt; element.
   */
  private String size = "";
  /**
   * The width attribute of the &lt;select&gt; element.
   */
  private String width = "";
  /**
   * The onChange attribute of the &lt;select&gt; element
   */
  private String onChange = "";
  /**
   * Indicates if the selection element is multiple.
   */
  private String multiple = "false"; //default
  /**
   * The optional label identifier.
   */
  private String labelID = "";
  /**
   * Indicates whether a key is being used.
   */
  private boolean usingKey = false;
  
  /**
   * Returns the map of selection candidates
   * to be displayed by this tag.
   */
  public abstract Map getMap();
  
  /**
   * Indicates whether a key was specified
   * in the JSP.
   */
  public boolean isUsingKey()
  {
    return usingKey;
  }

  /**
   * @see javax.servlet.jsp.tagext.TagSupport#doStartTag()
   */
  public int doStartTag() throws JspException
  {
    UIParameters parms = null;
    if (usingKey)
    {
      parms = MappedTextInputTagHandler.getParameters(pageContext);
      // The key replaces any name attribute, so the submitted field is named after the parameter
      // the selection is read from.
      name = key;
      selection = parms.getString(key);
    }
    StringBuffer selectElement = new StringBuffer();
    // When a key is used, parms holds the request parameters; otherwise it stays null, and the
    // getOptions versions shown read it only in key mode.
    selectElement.append("<select name=\"");
    selectElement.append(getName());
    selectElement.append("\"");
    if (size != null && !size.equals(""))
    {
      selectElement.append(" size=\"" + getSize() + "\"");
    }
    if (width != null && !width.equals(""))
    {
      selectElement.append(" width=\"" + getWidth() + "\"");
    }
    if (onChange != null && !onChange.equals(""))
    {
      selectElement.append(" onChange=\"" + getOnChange() + "\"");
    }
    // Only the exact string "true" adds the multiple attribute; "TRUE" or "yes" give a
    // single-choice list.
    if (getMultiple().equals("true"))
    {
      selectElement.append(" multiple");
    }
    if (labelID != null && !labelID.equals(""))
    {
      selectElement.append(" id=\"" + labelID + "\"");
    }
    selectElement.append(">");
    selectElement.append(getOptions(parms));
    selectElement.append("</select>");
    // Write failures are logged, not rethrown, and the tag still returns SKIP_BODY.
    try
    {
      pageContext.getOut().println(selectElement.toString());
    }
    catch (IOException e)
    {
    	if (LogService.isLogging)
      LogService.exceptionMessage(this, "doStartTag()", e, "BWAUG1002E");
    }
    catch (Exception e)
    {
      if (LogService.isLogging)
        LogService.exceptionMessage(this, "doStartTag()", e, "BWAUG0000E");
    }
    return SKIP_BODY;
  }

  /**
   * Returns an iterator over the keys of this object's map,
   * ordered by their values using a collator for the
   * request's locale.
   */
  public Iterator getKeySetIterator()
  {
    HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
    HttpServletResponse response = (HttpServletResponse) pageContext.getResponse();
    // Sorting uses the collator for the request's locale, so option order follows that language's
    // rules rather than char codes.
    Collator col = Collator.getInstance(new HTTPUIContext(request, response).getLocale());
    // TERTIARY strength keeps case and accent differences, so "Apple" and "apple" stay separate
    // entries.
    col.setStrength(Collator.TERTIARY);
    // With canonical decomposition, a precomposed accented letter and its base-plus-combining-mark
    // form compare equal.
    col.setDecomposition(Collator.CANONICAL_DECOMPOSITION);
    // Keyed by display value, mapping to the original key. Two entries whose values compare equal
    // keep only the key put last. Example: {b=Apple, a=banana} iterates b, then a.
    Map localMap = new TreeMap(col);
    Map map = getMap();
    for (Iterator keys = map.keySet().iterator(); keys.hasNext();)
    {
      String key = (String) keys.next();
      localMap.put(map.get(key), key);
    }
    return localMap.values().iterator();
  }

  /**
   * Iterates over this objects map's key-set and produces
   * an HTML string of <option> elements to be placed in the
   * <select> HTML element.
   * @param parms The UIParameters set to be used to look up the key.
   * @return A string representing the <option> elements to be produced
   * in the <select> HTML element.
   */
  public String getOptions(UIParameters parms)
  {
    StringBuffer options = new StringBuffer();
    Map map = getMap();
    // This local list shadows the selections field. With a key, every request value for that key
    // is selected; otherwise the single selection plus any selections list.
    List selections = null;
    if (usingKey)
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
      selections.add(getSelection());
      if (getSelections() != null)
      {
        selections.addAll(getSelections());
      }
    }
    for (Iterator it = getKeySetIterator(); it.hasNext();)
    {
      String currKey = (String) it.next();
      options.append("<option value=\"" + escapeHtml(currKey) + "\"");
      // Matching uses equals on the raw key, before escaping.
      if (selections.contains(currKey))
      {
        options.append(" SELECTED");
      }
      options.append(">");
      // The display text is escaped the same way as the value attribute.
      options.append(escapeHtml((String) map.get(currKey)));
      options.append("</option>");
    }
    return options.toString();
  }

  /**
   * Encodes a value for use as HTML text or attribute content.
   */
  private static String escapeHtml(Object value)
  {
    // A null value renders as the text "null".
    String s = String.valueOf(value);
    StringBuffer out = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      // One pass per char, so entities produced here are not escaped again: "a<b&c" becomes
      // "a&lt;b&amp;c".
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
  * Sets the name.
  */
  public void setName(String name)
  {
    this.name = name;
  }

  /**
  * Gets the name.
  */
  public String getName()
  {
    return name;
  }

  /**
  * Sets the selection.
  */
  public void setSelection(String selection)
  {
    this.selection = selection;
    // Turns off key mode. Whichever of setSelection, setSelections or setKey runs last decides
    // where the selection comes from.
    this.usingKey = false;
  }

  /**
  * Gets the selection.
  */
  public String getSelection()
  {
    return selection;
  }

  /**
   * Sets the list of selectedItems.
   */
  public void setSelections(List selections)
  {
    this.selections = selections;
    // Also turns off key mode, as setSelection does.
    usingKey = false;
  }

  /**
   * Get the list of selectedItems.
   */
  public List getSelections()
  {
    return selections;
  }

  /**
  * Setter for the key property.
  */
  public void setKey(String key)
  {
    this.key = key;
    // Turns on key mode: doStartTag then takes the name and selection from the request parameters
    // for this key.
    this.usingKey = true;
  }

  /**
  * Getter for the key property.
  */
  public String getKey()
  {
    return key;
  }

  /**
  * Sets the size.
  */
  public void setSize(String size)
  {
    this.size = size;
  }

  /**
  * Gets the size.
  */
  public String getSize()
  {
    return size;
  }

  /**
  * Setter for the width property.
  */
  public void setWidth(String width)
  {
    this.width = width;
  }

  /**
  * Getter for the width property.
  */
  public String getWidth()
  {
    return width;
  }

  /**
  * Setter for the onChange property.
  */
  public void setOnChange(String OnChange)
  {
    this.onChange = OnChange;
  }

  /**
  * Getter for the onChange property.
  */
  public String getOnChange()
  {
    return onChange;
  }

  /**
   * Returns "true" or "false".
   */
  public String getMultiple()
  {
    return multiple;
  }

  /**
  * Setter for the multiple property.
  */
  public void setMultiple(String multiple)
  {
    this.multiple = multiple;
  }

  /**
   * Sets the optional labelID.
   */
  public void setLabelID(String labelID)
  {
    this.labelID = labelID;
  }

  /**
   * Gets the labelID.
   */
  public String getLabelID()
  {
    return labelID;
  }
}
