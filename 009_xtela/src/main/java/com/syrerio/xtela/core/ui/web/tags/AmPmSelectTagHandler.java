package com.syrerio.xtela.core.ui.web.tags;

import java.util.Map;
import java.util.TreeMap;

/**
 * Provides a tag implementation of the AM/PM select element.
 */
public class AmPmSelectTagHandler extends AbstractLocalizedListSelectionTagHandler
{
    /**
     * Keys "am" and "pm" are the submitted values. "AM" and "PM" are resource bundle keys that the
     * parent translates for display.
     */
    private static final Map map = new TreeMap();
    static
    {
        map.put("am", "AM");
        map.put("pm", "PM");
    }

    /**
    * Returns the map that holds the relationship between key and value.
    */
    public Map getMap()
    {
        return map;
    }

    /**
    * Returns the resource bundle name.
    */
    public String getBundleName()
    {
        return "com.syrerio.xtela.core.ui.resources.UniversalResourceBundle";
    }
}
