/*
 * Converts and splits date-time text written in the pattern yyyy-MM-dd HH:mm:ss, or HH:mm:ss for
 * times. Each public conversion builds fresh formatters from the factory methods below, parses its
 * input with one and formats the result with the other. convertDate and convertTime move a GMT
 * value into the JVM default time zone. getDatePart and getTimePart parse and format in GMT, so
 * they only cut the text into its date or time part. Each conversion returns null for null or
 * unparseable input instead of throwing.
 */
package com.syrerio.cswa.util.date;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateUtility
{   
   public static String convertDate(String currentDate)
   {
      if(currentDate == null)
         return null;

      // Stays null if parsing throws, and that null is what the caller gets back.
      String udbDate = null;

      try
      {
         SimpleDateFormat fullGMTFormatter = getGMTFullDateFormatter();
         SimpleDateFormat fullCurFormatter = getCurrentFullDateFormatter();
         // Parsing as GMT and then formatting in the default zone shifts the clock and may change
         // the day: in a zone five hours behind GMT, a value ending 02:00:00 comes back on the
         // previous day at 21:00:00.
         Date date = fullGMTFormatter.parse(currentDate);
         udbDate = fullCurFormatter.format(date);     
      }
      // Catch Date format parsing exceptions
      catch(java.text.ParseException parseExcep)
      {
         // The message is read but not printed, so here only the null return shows that parsing
         // failed.
         parseExcep.getMessage();   
      }
      catch(NumberFormatException nfe)
      {
         System.out.println("Error trying to convert "+currentDate);
         nfe.printStackTrace();
      }
      return udbDate;
   }

   public static String convertTime(String currentTime)
   {
      if(currentTime == null)
         return null;
      
      String udbTime = null;

      try
      {
         SimpleDateFormat fullGMTFormatter = getGMTTimeFormatter(); 
         SimpleDateFormat fullCurFormatter = getCurrentTimeFormatter();
         // Only a time of day is parsed, so the shift uses the default zone's offset on the epoch
         // day, not on the day the time belongs to; for example, 23:30:00 becomes 18:30:00 in a
         // zone five hours behind GMT.
         Date time = fullGMTFormatter.parse(currentTime);
         udbTime = fullCurFormatter.format(time);
      }
      // Catch Date format parsing exceptions
      catch(java.text.ParseException pex)
      {
         System.out.println(pex.getMessage());    
      }
      catch(NumberFormatException nfe)
      {
         System.out.println("Error trying to convert "+currentTime);
         nfe.printStackTrace();
      }
      return(udbTime);
   }
   
   public static String getDatePart(String fullDate)
   {
      if(fullDate == null)
         return null;
         
      String datePart = null;

      try
      {
         SimpleDateFormat fullDateFormat = getGMTFullDateFormatter();
         SimpleDateFormat datepartFormat = getGMTDateFormatter(); 
         // Both formatters use GMT, so nothing shifts and the result is the yyyy-MM-dd part of the
         // input, whatever zone the text was written in.
         Date date = fullDateFormat.parse(fullDate);
         datePart = datepartFormat.format(date);     
      }
      // Catch Date format parsing exceptions
      catch(java.text.ParseException parseExcep)
      {
         System.out.println(parseExcep.getMessage());
      }
      catch(NumberFormatException nfe)
      {
         System.out.println("Error trying to convert "+fullDate);
         nfe.printStackTrace();
      }
      return datePart;
   }

   public static String getTimePart(String fullTime)
   {
      if(fullTime == null)
         return null;
      String timePart = null;

      try
      {
         SimpleDateFormat fullTimeFormat = getGMTFullDateFormatter();
         SimpleDateFormat timepartFormat = getGMTTimeFormatter(); 
         // As in getDatePart, the time part comes back unshifted, so 21:00:00 in the input stays
         // 21:00:00.
         Date date = fullTimeFormat.parse(fullTime);
         timePart = timepartFormat.format(date);     
      }
      // Catch Date format parsing exceptions
      catch(java.text.ParseException pe)
      {
         System.out.println(pe.getMessage());
      }
      catch(NumberFormatException nfe)
      {
         System.out.println("Error trying to convert "+fullTime);
         nfe.printStackTrace();
      }
      return timePart;
   }
                                                                           
  /**
   * Each factory builds a new instance on every call, so callers never share a SimpleDateFormat,
   * which keeps internal state while parsing and formatting.
   */
  public static synchronized SimpleDateFormat getGMTFullDateFormatter()
   {
      final SimpleDateFormat fullDateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      fullDateFormatter.setTimeZone(TimeZone.getTimeZone("GMT"));
      return( fullDateFormatter );
   }

   public static synchronized SimpleDateFormat getCurrentFullDateFormatter()
   {
      final SimpleDateFormat fullDateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      // Reads the JVM default zone at call time, so the target zone of convertDate follows that
      // setting when it is called.
      fullDateFormatter.setTimeZone( TimeZone.getDefault());                     
      return( fullDateFormatter );
   }

   public static synchronized SimpleDateFormat getGMTDateFormatter()
   {
      final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
      dateFormatter.setTimeZone( TimeZone.getTimeZone("GMT"));                     
      return( dateFormatter );
   }

   public static synchronized SimpleDateFormat getGMTTimeFormatter()
   {
      final SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm:ss");
      timeFormatter.setTimeZone( TimeZone.getTimeZone("GMT"));                     
      return( timeFormatter );
   }

   public static synchronized SimpleDateFormat getCurrentTimeFormatter()
   {
      final SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm:ss");
      timeFormatter.setTimeZone( TimeZone.getDefault());                     
      return( timeFormatter );
   }

   /**
    * Reads a signed whole-number offset, so "+5" gives 5 and "-3" gives -3. A leading plus is
    * stripped before parsing. Null or non-numeric text such as "5.5" yields 0.
    */
   public static int gmtValue(String offset)
   {
      if (offset == null)
         return(0);
      int offint = 0;
      String offStr = new String("0");
      
      if(offset.startsWith("+"))
         offStr = offset.substring(1);
      else
         offStr = offset;
      try
      {
         offint = Integer.valueOf(offStr).intValue();
      } catch (NumberFormatException nfe) {}
      return( offint );
   } 

   public static long getCurrentTimeMillis()
   {
      return (System.currentTimeMillis());
   }
   
}
