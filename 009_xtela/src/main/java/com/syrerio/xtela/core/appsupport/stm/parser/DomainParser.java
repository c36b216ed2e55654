package com.syrerio.xtela.core.appsupport.stm.parser;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the domains (host names) of a recorded transaction's definition file: the hosts of the
 * absolute http and https URLs that its attributes and text hold, each once, in order.
 */
public class DomainParser
{
   /** The domains of the file; null when it cannot be read as XML. */
   public static Vector getDomains(File file) throws MalformedURLException
   {
      final Vector domains = new Vector();
      DefaultHandler handler = new DefaultHandler()
      {
         public void startElement(String uri, String localName, String qName, Attributes atts)
         {
            for (int i = 0; i < atts.getLength(); i++)
               add(atts.getValue(i));
         }

         public void characters(char[] ch, int start, int length)
         {
            add(new String(ch, start, length));
         }

         private void add(String value)
         {
            value = value.trim();
            if (!value.startsWith("http://") && !value.startsWith("https://"))
               return;
            try
            {
               String host = new URL(value).getHost();
               if (!host.isEmpty() && !domains.contains(host))
                  domains.add(host);
            }
            catch (MalformedURLException e)
            {
            }
         }
      };
      try
      {
         SAXParserFactory.newInstance().newSAXParser().parse(file, handler);
      }
      catch (Exception e)
      {
         return null;
      }
      return domains;
   }
}
