/*
 * Rewrites one text file line by line during product install, replacing a configured value inside,
 * or appending it to, each line that contains a search string. install first builds the
 * replacement value through a fixed chain: $SUBSTR expansion, variable resolution, optional
 * short-name lookup through an external helper, INSTALL_DIR substitution, slash conversion,
 * backslash doubling, quoting and properties-style escaping. It then copies the file into a ".tmp"
 * sibling and swaps that copy in for the original. install overwrites findString, newString and
 * fileName in place, so a second run on the same instance starts from the already-transformed
 * values.
 */
import com.installshield.product.ProductAction;
import com.installshield.product.ProductActionSupport;
import com.installshield.product.ProductBuilderSupport;
import com.installshield.product.ProductException;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.log.LogService;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

public class AsciiModLine
  extends ProductAction {
	
	
	/**
	 * When true, writeLog also echoes each message to standard output; nothing in this class ever
	 * sets it.
	 */
	private static boolean consoleoutput=false;
	
    /**
     * The opening parenthesis is part of the marker, so only the exact "$SUBSTR(" text in
     * newString triggers ResolveFormulas.
     */
    private static String     FUNCTION_NAME     = "$SUBSTR(";
    /**
     * Selects which lines are edited; if it is still null when install runs, it defaults to a copy
     * of oldString, which must then be non-null.
     */
    private String            findString;
    /**
     * The text actually replaced inside a selected line; it is ignored when appendString is set.
     */
    private String            oldString;
    private String            newString;
    private String            fileName;
    private boolean           unixStyleSlashes  = false;
    private boolean           unixStyleSlashesForFilename  = false;
    private boolean           doubleSlashes     = false;
    private boolean           isNeedsQuotes     = false;
    private boolean           isShortNames      = false;
    /**
     * When true, newString goes through resolveString so wizard variables in it are expanded.
     */
    private boolean           isBuiltIn         = true;
    /**
     * When true, a line is edited only if findString starts at its first character.
     */
    private boolean           isLineBeginsWith  = false;
    private boolean           appendString      = false;
    /**
     * When true, newString is escaped the way java.util.Properties writes a value.
     */
    private boolean           isPropertyValue   = false;
    private boolean           isPassword        = false;
    /**
     * When true, any line whose first character is '#' is copied without being edited.
     */
    private boolean           filterCommentLines = true;
    
    /**
     * Declares the log service so writeLog can look it up at install time; a failure here is only
     * logged.
     */
    public void build(ProductBuilderSupport support) {
        try {
            support.putRequiredService("logService");
        } catch (Exception err) {
            logEvent(this, "err", err);
        }
    } //build
    
    /**
     * If the log service cannot be obtained, the ServiceException is printed to standard output
     * and logMsg itself is not written anywhere.
     */
    private void writeLog(String logMsg) {
        
        try {
            ((LogService)getServices().getService( "logService" )).writeToOutput(logMsg);
            if (consoleoutput) {
              System.out.println(logMsg);
            }
        } catch (ServiceException se) {
            System.out.println(se);
        }
    }
    
    public void install(ProductActionSupport support)
            throws ProductException {
            	
      // Resolved once, then used both for INSTALL_DIR substitution and, when isShortNames is set,
      // in its short form.
      String installLocation = this.resolveString("$P(absoluteInstallLocation)");
      ResourceBundle.getBundle("TWS_InstallBundle");
      File tmpFile;

      if (findString == null) {
      	findString = new String(oldString);
      }
      // Runs before resolveString, so the variable named inside the formula is resolved by
      // ResolveFormulas itself; only the first formula is expanded.
      if (newString.indexOf(this.FUNCTION_NAME) != -1) {
      	newString = ResolveFormulas(newString);
      }
      int index;
      if (isBuiltIn) {
      	// Both branches resolve the value the same way; the "password" test only additionally
      	// records isPassword.
      	if ((index = newString.indexOf("password")) != -1) {
	      	isPassword = true;
      		newString = this.resolveString(newString);
      	}
      	else {
      		newString = this.resolveString(newString);
      	}
      }
      
      // Shortening runs before INSTALL_DIR substitution, so both the substituted location and the
      // rest of newString end up in short form.
      if (isShortNames) {
      	installLocation =  shorten_filename(installLocation);
      	newString = shorten_filename(newString);
      }
      // Every occurrence of INSTALL_DIR is replaced, in the file name and in the new value alike.
      if ((index = fileName.indexOf("INSTALL_DIR")) != -1) {
      	fileName = this.replaceSubString(fileName, "INSTALL_DIR", installLocation);
      }
      if ((index = newString.indexOf("INSTALL_DIR")) != -1) {
      	newString = this.replaceSubString(newString, "INSTALL_DIR", installLocation);
      }

     // The value is always normalised in one direction, as no option leaves slashes untouched;
     // e.g. "C:/a\b" becomes "C:\a\b" when unixStyleSlashes is false.
     if (unixStyleSlashes) {
      	newString = this.replaceSubString(newString, "\\", "/");
      	
      }
      else {
      	newString = this.replaceSubString(newString, "/", "\\");
      }
      
      if (unixStyleSlashesForFilename) {
      	fileName = this.replaceSubString(fileName, "\\", "/");
      	
      }
      else {
      	fileName = this.replaceSubString(fileName, "/", "\\");
      }
      // Doubling follows slash conversion, so "C:/a" with Windows slashes becomes "C:\\a"; it runs
      // before quoting, so the added quotes are never affected.
      if (doubleSlashes) {
      	newString = insertDoubleSlashes(newString);
      }
      if (isNeedsQuotes) {
		newString = "\"" + newString + "\"";
	  }
      	
	  if (isPropertyValue) {
	  	Properties props = new Properties();
      	
      	ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
      		// store writes two '#' header lines and then "NEWSTRINGVALUE=" with the escaped value,
      		// so the first '=' in the output marks the start of the value; e.g. "a:b" comes back
      		// as "a\:b".
      		props.setProperty("NEWSTRINGVALUE", newString);
      		props.store(out, "");
      	}
      	catch (IOException iex) {
            this.writeLog("Exception" + iex.getMessage() );    					
      	}
      	// keep only the escaped value after "NEWSTRINGVALUE=", without the line separator
      	newString = out.toString();
      	newString = newString.substring(newString.indexOf("=") + 1, newString.length() - System.lineSeparator().length());
	  }
	  
  	
      	
      // Declared outside the try so the finally block can close whichever streams were opened.
      BufferedReader abfr = null;
      BufferedWriter ascii_file_out = null;
      try {
      	// An open failure is only logged; the following readLine on a null reader then throws, the
      	// outer catch logs it, and the original file stays untouched.
      	try {
      		abfr = new BufferedReader(new FileReader(fileName));
      	}
      	catch (Exception e) {
            this.writeLog("Error opening file for reading: " + fileName + ", stacktrace = " + e.getMessage());    					
      	}
      	if (abfr != null) {
      		try {
      			// The stale temp file is removed first because the writer opens it in append mode,
      			// and any leftover content would otherwise precede the copy.
      			tmpFile = new File(fileName + ".tmp");
      			tmpFile.delete();
      			ascii_file_out = new BufferedWriter(new FileWriter(fileName + ".tmp", true));
      		}
      		catch (Exception e) {
            	this.writeLog("Error opening file for writing: " + fileName + ".tmp" + ", stacktrace = " + e.getMessage());
      		}
      	}
      	boolean Status;
      	// readLine strips line terminators and newLine writes the platform separator, so the
      	// rewritten file uses native line endings and a last line without a terminator gains one.
      	String  lineData = abfr.readLine();

          while (lineData != null) {

          	// Empty lines are written back as a bare line break without any match test.
          	if (lineData.length() > 0) {
          		
          		// Only column 0 is checked, so a '#' line indented by spaces is still matched and
          		// edited.
          		if (filterCommentLines) {
          			if (lineData.charAt(0) == '#')  {
          				ascii_file_out.write(lineData);
          				ascii_file_out.newLine();

          				lineData = abfr.readLine();
          				continue;          		
          			}
          		}
          		int found = 0;

          		// Lines are selected by findString but edited by replacing oldString; e.g. with
          		// findString "port", oldString "8080" and newString "9090", "port=8080" becomes
          		// "port=9090", while "x=8080" is left as it is.
          		if ((found = lineData.indexOf((findString))) != -1) {
          			// With isLineBeginsWith set, a line that contains findString anywhere other
          			// than at position 0 is written back unchanged.
          			if ((isLineBeginsWith && found == 0) || !isLineBeginsWith) {
          				if (appendString) {
          					lineData += newString;
          				}
          				else {
          					lineData = this.replaceSubString(lineData, oldString, newString);
          				}
          			}
          			ascii_file_out.write(lineData);
          			ascii_file_out.newLine();
          			
          		} 
          		else {
          			
          			ascii_file_out.write(lineData);
          			ascii_file_out.newLine();
          		}        			
          	}
          	else {
          		
          		ascii_file_out.newLine();
          	}
              
              lineData = abfr.readLine();
          }
      	// Both streams are closed before the swap, since an open handle can block delete or rename
      	// on Windows.
      	abfr.close();
      	ascii_file_out.close();
      	

      	File delFile = null;
          
          // The swap deletes the original and then renames the temp file over it; either failure
          // is only logged, and after a failed rename the edited text remains in the ".tmp" file.
          Status = false;

          try {
          	delFile = new File(fileName);
              Status = delFile.delete();
          }
          catch (Exception err) {
              

              this.writeLog("Exception deleting file: " + fileName + ", stacktrace = " + err.getMessage());
          }

          if (Status != true) {
              this.writeLog("In AsciiModLine, Delete failed");
          }
          // delFile still points at fileName, so the rename targets the original path.
          tmpFile = new File(fileName + ".tmp");
          try {
              Status = tmpFile.renameTo(delFile);
          }
          catch (Exception err) {

              this.writeLog("Exception deleting file: " + fileName + ".tmp" + ", stacktrace = " + err.getMessage());
          }
          if (Status != true) {
              this.writeLog("In AsciiModLine, Rename failed");
          }
          
          return;
      }
      catch (Exception err) {
          this.writeLog("In AsciiModLine, got an Exception during file IO, stackTrace: " + err.getMessage());
      }
      finally {
          try { if (abfr != null) abfr.close(); } catch (IOException e) {}
          try { if (ascii_file_out != null) ascii_file_out.close(); } catch (IOException e) {}
      }
    } //install
    
    /**
     * Nothing is reverted on uninstall; the edited file keeps its changes.
     */
    public void uninstall(ProductActionSupport support)
            throws ProductException {
    } //uninstall
    
    //
    // This method is used to help put \\ in the string for shortened file names.
    //
    private static String insertDoubleSlashes(String s) {
        StringBuffer buffer = new StringBuffer();
        
        // Every backslash is emitted twice, so "a\b" becomes "a\\b" and other characters pass
        // through unchanged.
        for(int k = 0; k < s.length(); k++) {
            if (s.charAt(k) == '\\') {
                buffer.append("\\");
            }
            buffer.append(s.charAt(k));
        }
        return buffer.toString();
    } //insertDoubleSlashes
    
    //
    // This method replaces every occurrence of a string within a string.
    //
    private String replaceSubString(                                      
                                             String text,                                   
                                             String target,                      
                                             String replacement ) {                           
        // Matches are found left to right without overlap, and searching resumes in the original
        // text after each match, so replacements are never rescanned; e.g. "aaa" with target "aa"
        // and replacement "b" gives "ba".
        String returnBuf = "";                                                 
	    int posn         = 0;                                                  
        int last_posn    = 0;                                                               
        posn = text.indexOf(target);                  	                   
	    while (posn != -1) {                                                    
	 	    returnBuf += text.substring(last_posn, posn) + replacement;        
            last_posn = posn + target.length();                               
            posn = text.indexOf(target, last_posn);             	       
		}                                                                  	       
		returnBuf += text.substring(last_posn, text.length());	                       
        return returnBuf;                                                           
    } //replaceSubString
			                 
    //
    // This method is used to return shortened file names.
    //
    private String shorten_filename(String filename) {
        // Runs an external helper from the install location on the quoted path and returns the
        // first line of its standard output, or null if it prints nothing; extra output lines are
        // only logged.
        String f = System.getProperty("file.separator");
        String short_path_name = null;
        Process process = null;
        String cmd;
        
        // The whole command line, including the quoted file name, has its backslashes doubled
        // before it is passed to Runtime.exec.
        cmd = insertDoubleSlashes(this.resolveString("$P(absoluteInstallLocation)") +
                                    f + "ManagementServer" + f + "TIMS" + f + "bin" +
                                    f + "w32-ix86" + f + "getShortName.exe " + "\"" + filename + "\"");
        try {
            process = Runtime.getRuntime().exec(cmd);
        }
        catch (Exception e) {
            System.out.println("Exception: " + e.getMessage());
        }
        // Standard output is read until the helper closes it, and only then is the error stream
        // checked.
        InputStream stdout = process.getInputStream();
        if (stdout != null) {
            BufferedReader fromStdOut =
                new BufferedReader(new InputStreamReader(stdout));
            try {
                String ct;
                while ((ct = fromStdOut.readLine()) != null) {
                    if (short_path_name == null) {
                        short_path_name = ct;
                        continue;
                     }
                    else {
                        writeLog("More output than just the filename.");
                    }
                }
                fromStdOut.close();
            }
            catch (Exception io_err) {
                writeLog("Exec command exception while reading process port");
            }
        }
        // Check for error port
        try {
            // The error stream is read only if bytes are already available at this moment; output
            // arriving later is not collected.
            InputStream stderr = process.getErrorStream();
            if (stderr != null && stderr.available() > 0) {
                BufferedReader fromStdErr =
                    new BufferedReader(new InputStreamReader(stderr));
                String ct;
                while ((ct = fromStdErr.readLine()) != null) {
                    writeLog(ct);
                }
                fromStdErr.close();
            }
        }
        catch (Exception err) {
            writeLog("Exec command  exception while reading process stderr");
        }

        return short_path_name;
    } //shorten_filename
    
    
    public String getFileName() {
      return fileName;
    }
    
    public void setFileName(String value) {
      fileName = value;
    }    
    
    public String getFindString() {
      return findString;
    }
    
    public void setFindString(String value) {
      findString = value;
    }    
              
    public String getOldString() {
      return oldString;
    }
    
    public void setOldString(String value) {
      oldString = value;
    }
    
    public String getNewString() {
      return newString;
    }
    
    public void setNewString(String value) {
      newString = value;
    }    
    
    /**
     * Most flags expose both a get and an is accessor over the same field; isPropertyValue and
     * filterCommentLines have only the get form.
     */
    public boolean getUnixStyleSlashes() {
  		return unixStyleSlashes;
  	}
  	public boolean isUnixStyleSlashes() {
  		return unixStyleSlashes;
  	}
  	public void setUnixStyleSlashes(boolean aFlag) {
  		unixStyleSlashes = aFlag;
  	}
    public boolean getDoubleSlashes() {
  		return doubleSlashes;
  	}
  	public boolean isDoubleSlashes() {
  		return doubleSlashes;
  	}
  	public void setDoubleSlashes(boolean aFlag) {
  		doubleSlashes = aFlag;
  	}
  	public boolean getIsNeedsQuotes() {
  		return isNeedsQuotes;
  	}
  	public boolean isIsNeedsQuotes() {
  		return isNeedsQuotes;
  	}
  	public void setIsNeedsQuotes(boolean aFlag) {
  		isNeedsQuotes = aFlag;
  	}
  	public boolean getIsShortNames() {
  		return isShortNames;
  	}
  	public boolean isIsShortNames() {
  		return isShortNames;
  	}
  	public void setIsShortNames(boolean aFlag) {
  		isShortNames= aFlag;
  	}
  	public boolean getIsBuiltIn() {
  		return isBuiltIn;
  	}
  	public boolean isIsBuiltIn() {
  		return isBuiltIn;
  	}
  	public void setIsBuiltIn(boolean aFlag) {
  		isBuiltIn= aFlag;
  	}
  	public boolean getIsLineBeginsWith() {
  		return isLineBeginsWith;
  	}
  	public boolean isIsLineBeginsWith() {
  		return isLineBeginsWith;
  	}
  	public void setIsLineBeginsWith(boolean aFlag) {
  		isLineBeginsWith= aFlag;
  	}
	public boolean getappendString() {
  		return appendString;
  	}
  	public boolean isappendString() {
  		return appendString;
  	}
  	public void setappendString(boolean aFlag) {
  		appendString= aFlag;
  	}
  	
  	public boolean getUnixStyleSlashesForFilename() {
  		return unixStyleSlashesForFilename;
  	}
  	public boolean isUnixStyleSlashesForFilename() {
  		return unixStyleSlashesForFilename;
  	}
  	public void setUnixStyleSlashesForFilename(boolean aFlag) {
  		unixStyleSlashesForFilename = aFlag;
  	}
	public boolean getIsPropertyValue() {
  		return isPropertyValue;
  	}
  	public void setIsPropertyValue(boolean aFlag) {
  		isPropertyValue = aFlag;
  	}
  	public void setFilterCommentLines(boolean aFlag) {
  		filterCommentLines = aFlag;
  	}
  	public boolean getFilterCommentLines() {
  		return filterCommentLines;
    }
	// Replaces the first $SUBSTR(name,from,to) with the 1-based substring of the resolved name.
	private String ResolveFormulas(String formula) {  
		String before = "";
		String part = "";
		String after = "";

		StringTokenizer argumentTokens;
		Integer parseAt = null;
		Integer parseTo = null;
		
		int index = formula.indexOf(this.FUNCTION_NAME);
		// The closing parenthesis is searched for from the first comma onward, so parentheses
		// inside the name argument, as in $P(x), are skipped; this relies on the name containing
		// no comma.
		int index_of_paren = formula.indexOf(")", formula.indexOf(",", index));
		String arguments = formula.substring(index + this.FUNCTION_NAME.length(), index_of_paren); 
		argumentTokens = new StringTokenizer(arguments, ",");
		// Worked example: if "x$SUBSTR($P(a),2,4)y" has $P(a) resolving to "abcdef",
		// substring(1,4) gives "bcd" and the result is "xbcdy"; the end index is inclusive in
		// 1-based terms.
		String stringName = this.resolveString(argumentTokens.nextToken());
		// The from and to arguments must be bare integers; a space or an out-of-range position
		// throws, and that exception propagates out of install.
		parseAt = new Integer(argumentTokens.nextToken());
		parseTo = new Integer(argumentTokens.nextToken());
		part = stringName.substring(parseAt.intValue() -1, parseTo.intValue());
		before = formula.substring(0,index);
		after = formula.substring(index_of_paren + 1);
		
		return (before+part+after);
	}
}
