package com.syrerio.xtela.core.util;

import com.syrerio.xtela.core.objectmodel.kernel.XSiteDateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * The management server's date form: the object model's (XSiteDateFormat), "yyyy-MM-dd HH:mm:ss"
 * in GMT.
 */
public class DateUtility
{
   public static SimpleDateFormat getMSDateFormatter()
   {
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      format.setTimeZone(TimeZone.getTimeZone("GMT"));
      return format;
   }

   /** The time in milliseconds of a date in the management server's form; 0 if it is not one. */
   public static long stringToTimestamp(String date)
   {
      try
      {
         return XSiteDateFormat.parse(date).getTime();
      }
      catch (ParseException | NullPointerException e)
      {
         return 0;
      }
   }
}
