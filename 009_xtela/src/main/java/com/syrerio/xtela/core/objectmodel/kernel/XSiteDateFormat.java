package com.syrerio.xtela.core.objectmodel.kernel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * The text form of the object model's dates and times: "yyyy-MM-dd HH:mm:ss" in GMT, the form
 * the schedules store and the DW loaders read.
 */
public class XSiteDateFormat
{
   private static SimpleDateFormat formatter()
   {
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      format.setTimeZone(TimeZone.getTimeZone("GMT"));
      return format;
   }

   public static String format(Date date)
   {
      return formatter().format(date);
   }

   public static Date parse(String text) throws ParseException
   {
      return formatter().parse(text);
   }
}
