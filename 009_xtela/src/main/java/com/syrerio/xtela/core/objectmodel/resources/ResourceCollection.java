package com.syrerio.xtela.core.objectmodel.resources;

import com.syrerio.xtela.core.objectmodel.kernel.DBObject;

/**
 * A named group of endpoints (table RESOURCECOLLECTION; the members are in RESOURCEMAP).
 */
public class ResourceCollection extends DBObject
{
   public ResourceCollection(String collectionID)
   {
      super("RESOURCECOLLECTION", "COLLECTIONID", collectionID);
   }

   public String getCollectionID()
   {
      return m_UUID;
   }

   public String getName()
   {
      return getString("NAME");
   }
}
