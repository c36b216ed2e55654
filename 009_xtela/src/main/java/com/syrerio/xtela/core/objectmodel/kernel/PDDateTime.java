package com.syrerio.xtela.core.objectmodel.kernel;

import java.util.Date;

/**
 * A point in time as the object model stores it: its text is "yyyy-MM-dd HH:mm:ss" in GMT.
 */
public class PDDateTime
{
   private final Date date;

   private PDDateTime(Date date)
   {
      this.date = date;
   }

   public static PDDateTime toValue(Date date)
   {
      return new PDDateTime(date);
   }

   public String toString()
   {
      return XSiteDateFormat.format(date);
   }
}
