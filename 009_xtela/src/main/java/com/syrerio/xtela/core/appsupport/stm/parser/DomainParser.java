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
 * absolute http and https URLs that its attributes and text hold (a request line's among its
 * words), each once, in order.
 */
public class DomainParser
{
   /** The domains of the file; null when it cannot be read as XML. */
   public static Vector getDomains(File file) throws MalformedURLException
   {
      final Vector domains = new Vector();
      DefaultHandler handler = new DefaultHandler()
      {
         private final StringBuilder text = new StringBuilder();

         public void startElement(String uri, String localName, String qName, Attributes atts)
         {
            addText();
            for (int i = 0; i < atts.getLength(); i++)
               add(atts.getValue(i));
         }

         public void endElement(String uri, String localName, String qName)
         {
            addText();
         }

         public void characters(char[] ch, int start, int length)
         {
            text.append(ch, start, length);
         }

         private void addText()
         {
            add(text.toString());
            text.setLength(0);
         }

         /** The URLs among the words of a value, as a request line's "GET http://host/ HTTP/1.1". */
         private void add(String value)
         {
            for (String word : value.trim().split("\\s+"))
            {
               if (!word.startsWith("http://") && !word.startsWith("https://"))
                  continue;
               try
               {
                  String host = new URL(word).getHost();
                  if (!host.isEmpty() && !domains.contains(host))
                     domains.add(host);
               }
               catch (MalformedURLException e)
               {
               }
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
