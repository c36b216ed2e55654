package com.syrerio.cswa.util.indexParser;

import com.syrerio.xtela.core.appsupport.parser.sax.util.BaseSelectiveDocumentHandler;

import java.util.Vector;

import org.xml.sax.AttributeList;
import org.xml.sax.SAXException;

/**
  *This implements the SelectiveDocumentHandler methods. 
  *It is used by HTMLParser as it has
  *different parsing methods than the standard DocumentHandler.
  *This URIHandler class deals with the web-index files, only grabbing the href
  *attributes, and the elements that have ":" in them (thus String date/times)
  *
  */
public class URIHandler extends BaseSelectiveDocumentHandler
	{

	Vector uriVector = new Vector();

	//vector to hold new directories to go into
	Vector innerDirs = new Vector();
	Vector stampVector = new Vector();
	/**
	 * For each file href, this holds the href count at that point (starting at 1). getStampVector
	 * uses it to pick that file's stamp.
	 */
	int[] stampNumArray = new int[255];
	int arrayLength = 255;
	int stampArrayLength = 0;

	//keeps track of the number of file href's, so that they
	//can be grabbed
	int filePlaceHolder = 0;
	//Flag used to see if we are parsing an Apache style indexed directory
	int apacheFlag = 0;

	public URIHandler()
		{
		//This class implements the SelectiveDocumentHandler
		//so that I can grab the following parts of the HTML doc
			
		((BaseSelectiveDocumentHandler)this).setNotifyEventProperty("characters", true);
		((BaseSelectiveDocumentHandler)this).setNotifyEventProperty("startDocument", true);
		((BaseSelectiveDocumentHandler)this).setNotifyEventProperty("endDocument", true);
		((BaseSelectiveDocumentHandler)this).setNotifyEventProperty("startElement", true);
		((BaseSelectiveDocumentHandler)this).setNotifyEventProperty("endElement", true);
		((BaseSelectiveDocumentHandler)this).setNotifyEventProperty("ignorableWhitespace", false);
		((BaseSelectiveDocumentHandler)this).setNotifyEventProperty("processingInstruction", false);

		}

	/**
	* @params char[] ch, int start, int length
	* @return void
	* @exception SAXException
	* This looks for the characters that contain the created/accessed timestamps,
	* which are stored in a vector. The vector is then grabbed at the
	* end of the event handler.
	*/
	public void characters(char[] ch, int start, int length) throws SAXException
		{
		try{  
		int stampFlag = 1;
		String newToken = new String(ch, start, length);
		if(newToken.indexOf(":") != -1)//uses ":" to see if we have a timestamp element
			{
			/* A dash beyond position 27 marks an Apache style listing line;
			 * such text is not kept as a single stamp.
			 */
			if(newToken.lastIndexOf("-") > 27)
				{
				// Once set, the flag is never cleared for this handler, so all later documents are
				// treated the same way.
				apacheFlag = 1;
				stampFlag = 0;//does not go in the vector
				}

			if(stampFlag == 1)
				stampVector.addElement(newToken);
			}
		}catch(Exception e) { throw new SAXException(e); }
		}

	/**
	 * @params String tagname, AttributeList amap
	 * @return void
	 * @exception SAXException
	 * This implements a standard HANDLER method, looking for the element tags and attributes
	 * contained therein. Only the href's are searched for, however, because of the way the 
	 * data is formatted in the web directories. The date and size are picked off the web
	 * page at the end with the use of the characters event handler.
	 */
	public void startElement(String tagname, AttributeList amap) throws SAXException
		{
		String key = new String();
		int isHREF = 0;
		try{
		for(int i = 0; i < amap.getLength(); i++)
			{
			// Only an attribute named HREF counts, in any case.
			if(amap.getName(i).equalsIgnoreCase("HREF"))
				{
				filePlaceHolder++;
				isHREF = 1; 
				}

	  		if(isHREF == 1)
	  			{
	  			String newToken = amap.getValue(i);
	  			// This is the index of the last character. An empty value makes charAt throw, and
	  			// the catch below wraps that in a SAXException.
	  			int length = newToken.length() - 1;
	  			if(newToken.charAt(length) == '/') 
	  				{
	  				// A directory href keeps its trailing slash. A lone "/" is recorded here as a
	  				// directory.
	  				innerDirs.addElement(newToken.substring(0, length) + '/');
	  				}
				
				// A one-character value is never kept as a file.
				if(length != 0)
					if(newToken.charAt(length) != '/')
						{
		  				uriVector.addElement(newToken);
						stampNumArray[stampArrayLength] = filePlaceHolder;
		  				stampArrayLength++;

						// The array grows while one slot is still free, so the next write above
						// always has room. At 254 entries it grows from 255 to 510.
						if(stampArrayLength == arrayLength - 1)//grow the array by doubling it
							extendArray();
						}
				}
				isHREF = 0;
			}
			}catch(Exception e) { throw new SAXException(e); }
		}
	/**
	 * The first directory href found is always dropped. The vector itself is changed, so each call
	 * removes one more entry.
	 */
	public Vector getInnerDirs()
		{
		if(!innerDirs.isEmpty())
			innerDirs.removeElementAt(0);
		return innerDirs;
		}
	public Vector getURIVector() 
		{ 
		return uriVector;
		}
	/*
	 * @return newStampVector
	 * This method gets the created/accessed time stamps from the temporary vector
	 * stampVector, which has all of these useless Strings. This will enable the
	 * actual stamps to be extracted, and the wrong indices and the bottoms of the
	 * page will be trimmed out (i.e. HTML data before and after the stamps which is 
	 * not useful. 
	 */

	public Vector getStampVector()
		{
		Vector newStampVector = new Vector();
		
		// In Apache mode the raw text is returned as it is, and the counters are not reset. The
		// caller clears the returned vector.
		if(apacheFlag == 0)
			{
			for(int i = 0; i < stampArrayLength; i++)
				{
				// The stamp for the n-th href is taken from stampVector index n-2. For example,
				// filePlaceHolder 5 takes element 3.
				newStampVector.addElement(stampVector.elementAt(stampNumArray[i] - 2));
				}
			stampVector.removeAllElements();
			stampArrayLength = 0;
			filePlaceHolder = 0;
			return newStampVector;
			}
		else return stampVector;
		}
	/**
	 * This allows for an increase in the array that manages the placement of
	 * the elements related with the href element.
	 */

	void extendArray()
		{
		// Copies the entries into an array twice as long, for example 255 to 510, keeping their
		// positions.
		int[] tempNumArray = new int[arrayLength];
		int templength = arrayLength;

		for(int i = 0; i < arrayLength; i++)
			tempNumArray[i] = stampNumArray[i];
		
		arrayLength = arrayLength * 2;

		stampNumArray = new int[arrayLength];

		for(int i = 0; i < templength; i++)
			stampNumArray[i] = tempNumArray[i];
		}

	}
