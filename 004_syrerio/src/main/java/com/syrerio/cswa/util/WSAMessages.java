package com.syrerio.cswa.util;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**

  This class is used to obtain the localized
  message value and uses that localized 
  string to format the correct message with
  the passed in dynamic parameters.

  If the message value can't be obtained
  then the "msg" is returned.

**/

public class WSAMessages
{

  /**
   * Returns msg unchanged when the bundle or key is missing, or when bundleName or msg is null.
   */
  public static String getWSAMessage(String bundleName, 
				     String msg, 
				     Object[] params)
  {
    String m_Msg = msg;

    try
    {
      ResourceBundle rb = null;
      rb = ResourceBundle.getBundle(bundleName);
      String value = rb.getString(msg);
     

     // Without params the value is returned as stored, so MessageFormat quoting and braces are not
     // processed.
     if (params == null)
      m_Msg = value;
     else
     {
        // Placeholders such as {0} take params by index. A malformed pattern throws
        // IllegalArgumentException to the caller.
        MessageFormat cmf = new MessageFormat(value);
     m_Msg = cmf.format(params);
     }
    }
    catch (MissingResourceException ex)
    {
    }
    catch (NullPointerException ex)
    {
    }

    
    return m_Msg;
  }
}
