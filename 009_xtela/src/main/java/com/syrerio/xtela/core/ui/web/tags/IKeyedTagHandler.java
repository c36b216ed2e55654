package com.syrerio.xtela.core.ui.web.tags;

/**
 * A tag handler bound to a request value by its key, with the ID of its label.
 */
public interface IKeyedTagHandler
{
   String getKey();

   void setKey(String key);

   String getLabelID();

   void setLabelID(String labelID);
}
