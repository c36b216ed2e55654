/*
 * Reads a saved transaction file and enumerates the request lines stored in it. The constructor
 * maps a transaction URL to a file under the STI application directory through getFile, reads the
 * file whole, and collects the text inside each CDATA-wrapped request-line element into a Vector;
 * nextElement then walks that Vector in order. Read and parse errors are logged, not thrown, so a
 * failure just leaves fewer elements or none. getFile and getTaskIDFromURL both depend on the
 * '/trans/' segment of URLs such as .../trans/uuid/trans.xml.
 */
package com.syrerio.xtela.stm.ui.web.util;

import com.syrerio.xtela.core.security.LocalDomain;
import com.syrerio.xtela.logging.ui.LogService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Enumeration;
import java.util.Vector;

public class RequestEnumerator implements Enumeration {

	//--------------------------------------------------------------------------
	// TEST
	public static void main(String[] args) {
		// A sample run against a fixed URL that prints the element count and then each element
		// through TRACE.
		RequestEnumerator enumerator = new RequestEnumerator("http://www.somewhere.com/test.xml");
		RequestEnumerator.TRACE("Number of elements: " + enumerator.numRequests());
		while (enumerator.hasMoreElements()) {
			RequestEnumerator.TRACE("ELEMENT: " + (String) enumerator.nextElement());
		}
	}

	//--------------------------------------------------------------------------
	// CONSTRUCTORS
	public RequestEnumerator(String url) {
		this.readRequests(url);
	}

	//--------------------------------------------------------------------------
	// METHODS
	private void readRequests(String url) {
		try {
			reqVector = new Vector();
			StringBuffer reader = new StringBuffer();
			// getFile may throw MalformedURLException, which the first catch logs.
			BufferedReader in = new BufferedReader(new FileReader(getFile(url)));
			String line;
			try {
				while ((line = in.readLine()) != null) {
					// Lines are joined with no separator, so a marker split across lines still
					// matches, and line breaks inside CDATA are dropped.
					reader.append(line);
				}
			} finally {
				in.close();
			}
			String data = reader.toString();
			int beginIndex = -1;
			int endIndex = -1;
			// Each pass takes the first begin marker and the first end marker in the remaining
			// text; for '<request-line><![CDATA[GET /]]></request-line>' the element is 'GET /'.
			while ((beginIndex = data.indexOf(RequestEnumerator.tagBeginM)) > -1) {
				if ((endIndex = data.indexOf(RequestEnumerator.tagEndM)) < 0) {
					// With no end marker left, parsing stops and keeps the elements found so far.
					return;
				}
				// An end marker ahead of the begin marker makes substring throw; the generic catch
				// logs it and the earlier elements are kept.
				String elementData = data.substring(beginIndex + RequestEnumerator.lengthBeginM, endIndex);
				reqVector.addElement(elementData);
				data = data.substring(endIndex + RequestEnumerator.lengthEndM);
			}
		} catch (MalformedURLException murle) {
			if (LogService.isLogging) {
				LogService.exception(this, "readRequests()", murle, "BWAUG5009E");
			}
		} catch (IOException e) {
			if (LogService.isLogging) {
				LogService.exception(this, "readRequests()", e, "BWAUG5007E");
			}
		} catch (Exception e) {
			if (LogService.isLogging) {
				LogService.exception(this, "readRequests()", e, "BWAUG0000E");
			}
		}
	}

	//--------------------------------------------------------------------------
	// CLASS STATIC METHODS

	// returns a File object given a URL to an XML transaction
	public static File getFile(String url) throws MalformedURLException {
		StringBuffer buf = new StringBuffer();
		String fs = File.separator;
		String taskID = "";
		buf.append(LocalDomain.instance().getAppDirString("STI"));
		if (!buf.toString().endsWith(fs))
			buf.append(fs);
		String baseDir = buf.toString();
	    // For '.../trans/abc/trans.xml' the index points at the slash before 'trans', so taskID
	    // becomes 'trans/abc/trans.xml'. When '/trans/' is absent, the index is -1 and the whole
	    // URL is appended.
	    int index = url.lastIndexOf(URL_KEYWORD);
        taskID = url.substring(index + 1, url.length());
		buf.append(taskID);
				
		String file = buf.toString().replace('/', File.separatorChar);
		File result = new File(file);

		String basePath;
		String filePath;
		try {
			// Both paths are made canonical, resolving '..' and links, before the comparison. A
			// file outside the base directory, or a failure to resolve, raises
			// MalformedURLException.
			basePath = new File(baseDir).getCanonicalPath();
			filePath = result.getCanonicalPath();
		} catch (IOException e) {
			throw new MalformedURLException(e.getMessage());
		}
		if (!basePath.endsWith(fs))
			basePath += fs;
		if (!filePath.startsWith(basePath))
			throw new MalformedURLException(url);
		
		return result;
	}

	public static String getTaskIDFromURL(String url) throws IOException {
		// For '.../trans/abc/trans.xml' the ID is 'abc', the text between '/trans/' and the last
		// slash. A bounds failure is rethrown as IOException.
		int beginIndex = url.lastIndexOf(URL_KEYWORD) + URL_KEYWORD.length();
		int endIndex = url.lastIndexOf("/");
		String taskID = "";
		try {
			taskID = url.substring(beginIndex, endIndex);
		} catch (IndexOutOfBoundsException ibe) {
			throw new IOException(ibe.getMessage());
		}
		return taskID;
	}

	//--------------------------------------------------------------------------

	public int numRequests() {
		if (reqVector == null)
			return 0;
		else
			return reqVector.size();
	}

	//--------------------------------------------------------------------------
	// INTERFACE Enumeration

	public boolean hasMoreElements() {
		// count is the index of the last element returned and starts at -1, so elements remain
		// while count is below size - 1.
		if (count < reqVector.size() - 1)
			return true;
		return false;
	}

	public Object nextElement() {
		// When no elements remain this returns null rather than throwing NoSuchElementException.
		if (!hasMoreElements())
			return null;
		count++;
		return reqVector.elementAt(count);
	}

	//--------------------------------------------------------------------------
	// DEBUGGING
	private static void TRACE(String s) {
		System.out.println("TRACE: " + s);
		System.out.flush();
	}

	//--------------------------------------------------------------------------
	// MEMBERS
	private Vector reqVector;
	private int count = -1;
	private final static String URL_KEYWORD ="/trans/" ;

	//--------------------------------------------------------------------------
	// PRIVATE STATIC FINAL MEMBERS

	// constants used to help parse each XML document for element data
	private static final String tagBeginM = "<request-line><![CDATA[";
	private static final String tagEndM = "]]></request-line>";
	/**
	 * These equal the lengths of tagBeginM and tagEndM, 23 and 18 characters, and must change
	 * along with them.
	 */
	private static final int lengthBeginM = 23;
	private static final int lengthEndM = 18;
}
