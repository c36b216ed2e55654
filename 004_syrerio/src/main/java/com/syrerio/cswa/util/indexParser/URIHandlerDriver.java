package com.syrerio.cswa.util.indexParser;

import com.ibm.logging.ILogger;
import com.ibm.logging.IRecordType;
import com.syrerio.cswa.util.trace.CSWATraceService;
import com.syrerio.loggingUtilities.LoggerFactory;
import com.syrerio.util.ex.LocalizedException;
import com.syrerio.util.ex.LocalizedIOException;
import com.syrerio.util.ex.LocalizedRuntimeException;
import com.syrerio.xtela.core.endpoint.ServerAccessMgr;
import com.syrerio.xtela.core.framework.event.EventDispatcher;
import com.syrerio.xtela.core.i18n.RBMsg;
import com.syrerio.xtela.core.objectmodel.cswi.CSWITaskParameters;
import com.syrerio.xtela.core.task.ExecutionFailedException;
import com.syrerio.xtela.core.task.LocalizedExecutionFailedException;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.util.BASE64Encoder;
import com.syrerio.xtela.core.util.FileDesc;
import com.syrerio.xtela.core.util.TraceService;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import org.xml.sax.InputSource;
import org.xml.sax.Parser;
import org.xml.sax.helpers.ParserFactory;

/**
 * Walks a web server directory index breadth first from a root URL. It builds a FileDesc for each
 * file listed, with the date and size parsed from the listing text according to the server type.
 */
public class URIHandlerDriver implements IRecordType
	{

	static TraceService traceService = CSWATraceService.getTraceService("CSWADWPersist");
	static ILogger logger = LoggerFactory.getLogger("CSWA");
	static final String parserClass = "com.syrerio.xtela.core.appsupport.parser.sax.HTMLParser";

	/**
	 * URIs and stamps are parallel: element i of stamps belongs to element i of URIs. These fields
	 * are never cleared, so a second parse on the same instance also returns the files from the
	 * first.
	 */
	private Vector URIs = new Vector();
	private Vector dirs = new Vector();
	private Vector stamps = new Vector();
	
	private Vector logfiles = new Vector();
	private int serverFlag = 0;

	public URIHandlerDriver() { }

	public Vector parse(String rootDir, String userID, String password, Task task)
			throws LocalizedExecutionFailedException, ExecutionFailedException
		{
		traceService.log(12, 1, "Entering URIHandlerDriver.parse(), URL:" +
													rootDir);	
		try
			{
			//Instance of our handler
			URIHandler ddHandler = new URIHandler();
			// One handler and one parser serve every directory, so per-directory handler state has
			// to be emptied after each page.
			Parser parser = ParserFactory.makeParser(parserClass);
			parser.setDocumentHandler(ddHandler);
			//1 == netscape, 2 == MS IIS, 3 == apache, 4 == MS IIS 5
			int server = 0;
			//new directory flag
			int newDir = 1;
			//url to be parsed
			String scanDir;
			Vector bogusVector = new Vector();
			Vector bogusVectorTwo = new Vector();
			Vector bogusVectorThree = new Vector();
			URL scanURL = null;
			//format for the time stamp
			DateFormat df = null;
			
			//tokens used for time-stamp input, for our file description object.
			StringTokenizer st;
			StringBuffer nwToken;

	 	    String format = null; // format for date objects
		    int yearDigits = 2;
		    String locale = null;

			HttpURLConnection webDir = null;
			Object[] stringArgs = null;		
			
			int responseCode = 500;
			String responseMsg = "";
			
			//These strings dictate the date format for parsing
			
			try{
			//First we grab the user locale from the controller so that the timestamps
			//are correctly parsed into java class equivalents.				
				
			locale = ((CSWITaskParameters)task.getParameters()).getLocale();

				 ResourceBundle dateFmtBundle = ResourceBundle.getBundle("cswaDateFormats");
	                      // The task locale, such as en_US, is the key into cswaDateFormats. A
	                      // missing bundle or key is reported as MIME_MISSING.
	                      format = dateFmtBundle.getString(locale);
	            
	  		    //here we get the IIS format for 2 or 4 digit years
	                    	 try {
	                    		 String iis4YearDigits = dateFmtBundle.getString("IIS4YearDigits"); 
	                    		 if (!("4".equals(iis4YearDigits) || "2".equals(iis4YearDigits))){
							yearDigits = 2;
	                    		 }
	                    	 }catch(MissingResourceException ex){
	                    		 yearDigits = 2;
	                    	 }

		 		        //If a # comment is in the formatted pattern, get the first format pattern
		                                   if(format.indexOf("#") >= 0){
			                                   // Anything after "#" is dropped. For example,
			                                   // "M/d/yyyy h:mm a # note" becomes "M/d/yyyy h:mm
			                                   // a".
			                                   format = format.substring(0,format.indexOf("#")).trim();
		                                   }else  // just trim whitespace
		                                   	   format = format.trim();
		 		                                   	   
				}catch(MissingResourceException ex){
						stringArgs = new Object[1];
				    stringArgs[0] = ex.getMessage();
				    throw new LocalizedException ("MIME_MISSING", "com.syrerio.cswa.CswaLogMessages", stringArgs, ex);
				}
			
			traceService.log(12,1,"Indexing date in locale " + locale + ". Format: " + format);
			//push rootDir onto the vector to be parsed first
			dirs.addElement(rootDir);
			
			//Here I'm encoding the userID and password for use as a request header
			//Space is used as a separator between "Basic" and <base64 encoded user:password>

			String authString = "";
			// The Basic header is sent only when both user ID and password are non-empty. It
			// carries base64 of "user:password".
			if((userID != null) && (password != null) && (userID.length() > 0) && (password.length() > 0))
				{
				String userIDPwd = userID + ":" + password;
				BASE64Encoder encoder = new BASE64Encoder();
				authString = "Basic "+encoder.encode(userIDPwd.getBytes());
				}

			/*While we have dirs queued up, feed it into the parser, carry all the
			* data over.
			*/
			while(newDir == 1)
				{
				// dirs is a queue. The head is read here and removed only after its page is
				// parsed, and subdirectories are appended at the end. The loop ends when the queue
				// is empty.
				scanDir = (String)dirs.elementAt(0);
				
				if(traceService.checkSwitchLevel(12,1))	
					traceService.log(12,1,"Indexing directory at:\"" + scanDir + "\"");
				
				scanURL = new URL(scanDir);
				//read directly from the connection's input stream
				try
					{
					// A URL whose scheme does not give an HTTP connection, such as file:, fails
					// the whole run here.
					webDir = (HttpURLConnection)scanURL.openConnection();
					}
				catch (ClassCastException cce)
					{
					if (logger.isLogging())
						{
						logger.message(4L,this,"parse()","INVALID_URLCONNECTION_PROTO", scanDir);
						}
					throw new ExecutionFailedException(cce.toString());
					}
															
				webDir.setRequestMethod("GET");
				if(authString.length() > 0)
					{
					webDir.setRequestProperty("Authorization", authString);
					}
				webDir.connect();
					
				responseCode = 500;
				responseMsg = "";
				// Any code other than 200 aborts the whole walk, including for subdirectories.
				responseCode = webDir.getResponseCode();
				responseMsg = webDir.getResponseMessage();
				if(responseMsg == null) responseMsg = "";
					
				if(responseCode != HttpURLConnection.HTTP_OK)
					{
					if (logger.isLogging())
						{
						logger.message(4L,this,"parse()","FAILED_WEB_DIR", responseMsg);
						}

					Object[] createArgs = new Object[2];
					createArgs[0] = Integer.toString(responseCode);
				    createArgs[1] = responseMsg;
				    webDir.disconnect();
				    throw new LocalizedIOException("009", "com.syrerio.cswa.CswaMessages", createArgs, null);
					}
	
				/* Read the Server header to find out which web server produced the index */
				if(serverFlag == 0)
					{
					String temp = webDir.getHeaderField("Server");
					if(temp == null)
						{
						webDir.disconnect();
						throw new LocalizedIOException("010", "com.syrerio.cswa.CswaMessages", null, null);
						}
					traceService.log(12, 1, "Server Type is " + temp);

					// "Microsoft-IIS/5" must be tested before "Microsoft", or IIS 5 would be typed
					// 2. An unrecognised server leaves type 0: no files are collected and no
					// subdirectories are queued.
					if(temp.lastIndexOf("Netscape") != -1)	server = 1;	
					else if(temp.lastIndexOf("Microsoft-IIS/5") != -1) server = 4;
					else if(temp.lastIndexOf("Microsoft") != -1)	server = 2;
					else if(temp.lastIndexOf("Apache") != -1) server = 3;

					//create the format for MS IIS format dates that may have 2 or 4 digit years
					if(server == 2 && yearDigits == 2 && format.indexOf("yyyy") != -1)
						{
						// Only type 2 gets the two-digit year. For example, "M/d/yyyy h:mm a"
						// becomes "M/d/yy h:mm a".
						String tempFormat = format;
						int startPos= tempFormat.indexOf("yyyy");

						String afterYearString = tempFormat.substring(startPos+4);
						String beforeYearString = tempFormat.substring(0,startPos);
							
						format = beforeYearString + "yy" + afterYearString;
						}
					}							

				InputStream webIn = null;
				try
					{
					webIn = webDir.getInputStream();
					parser.parse(new InputSource(webIn));
					}
				catch (Exception parserE)
					{
					// Parse errors are tolerated only for https roots. Whatever the handler
					// gathered before the error is still used.
					if(!rootDir.startsWith("https"))
						{
						throw new ExecutionFailedException();
						}
					traceService.log(12, 1, "Caught Exception: " + parserE);
					}
				finally
					{
					if(webIn != null)
						{
						try { webIn.close(); } catch(IOException ioe) { }
						}
					webDir.disconnect();
					}
												
				/*Now after the directory has been parsed, we have the files with
				 * their files lengths, filenames, and dates. Convert the dates to
				 * java.sql.Timestamps for use with the FileDesc object, and place them
				 * onto a vector */
					Vector pool1 = ddHandler.getURIVector();
					/*pool1 contains the topLevel File Names but not with the 
					 * beginning of the directory
					 */

					Vector innerDirs = ddHandler.getInnerDirs();
					// This also resets the handler's stamp counters. The URI and directory vectors
					// are the handler's own and are emptied below, so the next page starts empty.
					Vector tempStampVector = ddHandler.getStampVector();

					dirs.removeElementAt(0);
					//add the new stamps to pool two
					for(int i = 0; i < tempStampVector.size(); i++)
						stamps.addElement(tempStampVector.elementAt(i));

					tempStampVector.removeAllElements();
					
					if(server == 1) //netscape
						{
						for(int i = 0; i < pool1.size(); i++)
				       		URIs.addElement(scanDir + pool1.elementAt(i));
						}
					else if(server == 2 || server == 4)//MS IIS
						{
						//this removes the path from the front of the filename
						for(int i = 0; i < pool1.size(); i++)
							{
							String temp = new String((String)pool1.elementAt(i));
							int tempIndex = temp.lastIndexOf("/");
							int name = temp.length();
							URIs.addElement(scanDir + temp.substring(tempIndex+1, name));
							}
						}
					else if(server == 3)
						{						
						// The first four file hrefs of each Apache page are skipped.
						for(int i = 4; i < pool1.size(); i++)
				       		URIs.addElement(scanDir + pool1.elementAt(i));
						}
	
					pool1.removeAllElements();
					//now that I got the file names from pool1, add the inner dirs and continue parse
					if(!innerDirs.isEmpty())
						{
						if(server == 1 || server == 3)//netscape and apache
							{
							for(int i = 0; i < innerDirs.size(); i++)
							dirs.addElement(scanDir + innerDirs.elementAt(i));
							}
						else if(server == 2 || server == 4)//Micro
							{
							//keep only the scheme and host part of the root URL
							int temppIndex = rootDir.indexOf('/',((rootDir.indexOf("://")) + 3) + 1 );
							String temp;
							if(temppIndex == -1)
								temp = rootDir.substring(0,rootDir.length());
							else 
								temp = rootDir.substring(0,temppIndex);
							
							for(int j = 0; j < innerDirs.size(); j++)
								{
								//the inner dir already holds the full path on the host
								String innerDir = new String((String)innerDirs.elementAt(j));
								int tempIndex = innerDir.lastIndexOf("/");
								int name = innerDir.length();
								dirs.addElement(temp + innerDir);
								}
							}
						}
					innerDirs.removeAllElements();
					if(dirs.isEmpty())
						newDir = 0;
				}

				//push data onto FileDesc objects and and from the classes of this file

				if(server == 1 || server == 3)//netscape and apache
					{
					for(int i = 0; i < URIs.size(); i++)
						{
						FileDesc tester = new FileDesc();
						tester.setFileName((String)URIs.elementAt(i));
						//this tokenizes the stamp belonging to this file
						st = new StringTokenizer((String)stamps.elementAt(i));
						// Stamp tokens are date, time and size. A nine-character date has a
						// two-digit year: "05-Mar-01" with "14:30" becomes "05-Mar-01:14:30".
						// Month names are English.
						nwToken = new StringBuffer(st.nextToken());

						if(nwToken.length() == 9)
							df = new SimpleDateFormat("dd-MMM-yy:HH:mm",Locale.ENGLISH);
						else	
							df = new SimpleDateFormat("dd-MMM-yyyy:HH:mm",Locale.ENGLISH);
						
						nwToken.append(":" + st.nextToken());//combines date and time
						Date currDate = null;
						currDate = df.parse(nwToken.toString());
						tester.setTimestamp(new Timestamp(currDate.getTime()));
						String nt = new String(st.nextToken());//the size for netscape

						// The last character is always removed and any fraction is dropped. An "M"
						// size is multiplied by 1024, so "1.5M" gives 1024 and "12K" gives 12.
						int multiplier = 1;
						if(nt.endsWith("M")) //netscape gives large sizes
							multiplier = 1024;//in Mb
						nt = nt.substring(0, nt.length()-1);

						int covertDot = nt.indexOf(".");
						if(covertDot != -1)
							nt = nt.substring(0, covertDot);
	
						Integer f = new Integer(nt);

						if(multiplier == 1) //netscape sometimes includes the Mb term
							tester.setFileSize(f.longValue());
						else
							tester.setFileSize(f.longValue() * multiplier);

						if(traceService.checkSwitchLevel(12,1))	
	traceService.log(12,1,"IN URIHandlerDriver.parse() found file URI\nName: "+
							tester.getFileName()+"\nDate: "+tester.getFileDate()+"\nSize: "+tester.getFileSize());
						
						logfiles.addElement(tester);
						}
					}
				else if(server == 2 || server == 4)//MS IIS
					{
					for(int i = 0; i < URIs.size(); i++)
						{
						nwToken = new StringBuffer(20);
						FileDesc tester = new FileDesc();
						tester.setFileName((String)URIs.elementAt(i));
						//this tokenizes the stamp belonging to this file
						st = new StringTokenizer((String)stamps.elementAt(i));

						//the locale setting has the form language_country
						String language = locale.substring(0, locale.indexOf('_'));
						// The locale must have the form language_country. Without '_', indexOf
						// returns -1 and substring throws.
						String country = locale.substring(locale.indexOf('_') + 1, locale.length());
						Locale currLocale = new Locale(language, country);

						//the date takes as many tokens of the stamp as the format has
						StringTokenizer formatTokens = new StringTokenizer(format);
						// The stamp supplies as many date tokens as the format has. With "M/d/yy
						// h:mm a", the stamp "3/5/01 2:30 PM 10240" gives date "3/5/01 2:30 PM"
						// and size 10240.
						int formatTokenCount = 0;
						while(formatTokens.hasMoreTokens())
							{
							formatTokens.nextToken();
							formatTokenCount++;
							}
						df = new SimpleDateFormat(format, currLocale);

						for(int j = 1; j <= formatTokenCount; j++)
							{
							String ddate = st.nextToken();
							if(j == formatTokenCount)
								nwToken.append(ddate);
							else
								nwToken.append(ddate + " ");
							}

						//the next token is the size in bytes
						Long byteSize = new Long(st.nextToken());

						if(traceService.checkSwitchLevel(12,1))
							traceService.log(12,1,"Fixed up creation date string: " + nwToken);

						tester.setTimestamp(new Timestamp(df.parse(nwToken.toString()).getTime()));

						//convert the size to kilobytes
						long tempSize = byteSize.longValue();

						// Bytes become kilobytes, rounded up: 1500 gives 2, and 2048 gives 2.
						if((tempSize) % 1024 > 0)
							tempSize = (tempSize/1024 + 1);
						else 
							tempSize = tempSize/1024;

						tester.setFileSize(tempSize);
						
						if(traceService.checkSwitchLevel(12,1))	
		traceService.log(12,1,"IN URIHandlerDriver.parse() found file URI\nName: "+
							tester.getFileName()+"\nDate: "+tester.getFileDate()+"\nSize: "+tester.getFileSize());
						
						logfiles.addElement(tester);
						}
					}
				}catch(Exception e)
					{	
					// Every failure is logged, reported as a task failure event and rethrown as
					// "017". Files gathered before the failure are not returned.
					String msgText;
					RBMsg message;
					if(e instanceof LocalizedIOException)
						{
						message = new RBMsg(((LocalizedIOException)e).getMessageKey(), 
							((LocalizedIOException)e).getMessageFile(), 
							(Serializable[])((LocalizedIOException)e).getParameters());
						msgText = "IOException: " + e.getMessage();
						}
					else if (e instanceof MalformedURLException)
						{
						msgText = "MalformedURLException: " + e.getMessage();
						message = new RBMsg("java.net.MalformedURLException");
						}
					else if(e instanceof LocalizedRuntimeException)
						{
						msgText = "Runtime Exception: " + e.getMessage();
						message = new RBMsg(((LocalizedRuntimeException)e).getMessageKey(), 
							((LocalizedRuntimeException)e).getMessageFile(), 
							(Serializable[])((LocalizedRuntimeException)e).getParameters());
						}
					else if (e instanceof LocalizedException)
						{
						msgText = "Exception: " + e.getMessage();
						message = new RBMsg(((LocalizedException)e).getMessageKey(), 
							((LocalizedException)e).getMessageFile(), 
							(Serializable[])((LocalizedException)e).getParameters());
						}
					else
						{
						msgText = "Exception: " + e.getMessage();
						message = new RBMsg("Exception");
						}

					if (logger.isLogging())
						logger.message(4L,this,"parse()","FAILED_WEB_DIR", msgText);
						traceService.log(12,1, "At URIHandleDriver: " + msgText + "\n" + com.syrerio.cswa.controller.CSWAController.getStackTrace(e));

					// Errors while sending the event are ignored, so the original failure is still
					// thrown.
					try	{
						EventDispatcher dispatcher = ServerAccessMgr.getInstance().getEventDispatcher();
						Date today = new Date();
						Serializable[] args = new Serializable[2];
						args[0] = task.getName();
						args[1] = message;
						RBMsg failMessage = new RBMsg("008","com.syrerio.cswa.CswaMessages", args);
						dispatcher.notify("0x120000", 40,
							task.getEndPointID(), task.getEndPointID(), today, task.getTaskID(), null, 
							failMessage, task.getTaskID(), null);
						}
					catch (MalformedURLException mue) {	}
					catch(IOException ioe){	}
	
					Object[] params = new Object[2];
					
					params[0] = task.getTaskID();
					params[1] = message;
	
					throw new LocalizedExecutionFailedException("017","com.syrerio.cswa.CswaMessages", params, e);
				}
		traceService.log(12, 1, "Leaving URIHandlerDriver.parse(), URL:" +
										rootDir);	

		// This is the instance's accumulated list of files.
		return logfiles;
		}
	}
