import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
* This class contains static methods to access and update ascii text file.
* Files are represents as vectors whose elements are strings, one line per
* element.
*/
public class AssciiFileUtil
{
/**
 * Splits on single spaces only, so runs of spaces yield no empty words and tabs stay inside words;
 * an empty line gives an empty vector.
 */
public static Vector getLineAsWordVector(String line)
  {
    Vector v_words = null;
    
    StringTokenizer st = new StringTokenizer(line, " ");
    v_words = new Vector();
    while ( st.hasMoreTokens() ) {
      String next = st.nextToken();
      v_words.addElement(next);
    }
    return v_words;
  }
  
  ///////////////////////////////////////////////////////////////////////////
  // Return the first line containing key, or null if there is none
  ///////////////////////////////////////////////////////////////////////////
  public static String getLineFromStringVector(Vector v_Filelines, String key)
    throws IOException
  {
    String line = null;
    // Matches key anywhere in the line, not as a whole word, and returns the earliest such line.
    for ( int i=0; i<v_Filelines.size(); i++ ) {
      line = (String) v_Filelines.elementAt(i);
      if (line.indexOf(key) != -1) {
        return line;
      }
    }
    return null;
  }
  
  ///////////////////////////////////////////////////////////////////////////
  // Return the first non-empty, non-comment line containing key, or null
  ///////////////////////////////////////////////////////////////////////////
  public static String getLineFromStringVectorNC(Vector v_Filelines, String key)
    throws IOException
  {
    String line = null;
    for ( int i=0; i<v_Filelines.size(); i++ ) {
      line = (String) v_Filelines.elementAt(i);
      // A line counts as a comment only when '#' is its very first character, so "  #x" is
      // searched; the length test must come first so charAt(0) is not called on an empty line.
      if (line.length()!=0 && line.charAt(0)!='#' && line.indexOf(key) != -1) {
        return line;
      }
    }
    return null;
  }
  
  ///////////////////////////////////////////////////////////////////////////
  // Find and replace key in v_Filelines with value
  ///////////////////////////////////////////////////////////////////////////
  public static boolean replaceStringFromStringVector(Vector v_Filelines,
                          String key, String value){
    int indx;
    int prevIndx;
    String line = null;
    String newline = null;
    boolean modified = false;
    
    for ( int i=0; i<v_Filelines.size(); i++ ) {
      line = (String) v_Filelines.elementAt(i);
      prevIndx = 0;
      // Replace occurrences one at a time
      while ((indx = line.indexOf(key, prevIndx)) != -1) {
        modified = true;
        newline = line.substring(0, indx);
        newline = newline + value + line.substring(indx + key.length());
        line = newline;
        // Resuming past the inserted value keeps a value that contains key from being matched
        // again, e.g. key "a", value "aa", line "a" gives "aa", resumes at 2 and stops.
        prevIndx = indx + value.length();
        // The element is rewritten after each replacement, so it holds every replacement made so
        // far.
        v_Filelines.setElementAt(newline, i);
      }
    }
    return modified;
  }
  
  
  ///////////////////////////////////////////////////////////////////////////
  // Find and replace key in v_Filelines with value, skipping comment lines
  ///////////////////////////////////////////////////////////////////////////
  public static boolean replaceStringFromStringVectorNC(Vector v_Filelines,
                          String key, String value){
    int srchIndx, prevIndx;
    String line = null;
    String newline = null;
    boolean modified = false;
    
    for ( int i=0; i<v_Filelines.size(); i++ ) {
      line = (String) v_Filelines.elementAt(i);
      // Null and empty elements are passed over along with '#' lines; the replacement rules match
      // replaceStringFromStringVector.
      if (line != null && line.length() != 0 && line.charAt(0) != '#') {
        srchIndx = prevIndx = 0;
        // Replace occurrences one at a time
        while ((srchIndx = line.indexOf(key, prevIndx)) != -1) {
          modified = true;
          newline = line.substring(0, srchIndx);
          newline = newline + value +line.substring(srchIndx+key.length());
          line = newline;
          prevIndx = srchIndx+value.length();
          v_Filelines.setElementAt(newline, i);
        }
      }
    }
    return modified;
  }
  
  /**
   * Returns one element per line with line terminators removed; an empty file gives an empty
   * vector.
   */
  public static Vector getFileAsStringVector(String input_file)
    throws IOException
  {
    BufferedReader reader = null;
    Vector v_linein = new Vector();
    
    // Open the file
    try {
      String line;
      reader = new BufferedReader(new FileReader(input_file));
      while ((line = reader.readLine()) != null) {
        v_linein.addElement(line);
      }
      reader.close();
    }
    catch (IOException e)
    {
      // Only the original message is kept in the new exception.
      throw new IOException ("Error in file I/O: "+input_file+",  stacktrace = "+e.getMessage());
    }
    finally
    {
      if (reader != null) {
        try { reader.close(); } catch (IOException ignored) {}
      }
    }
    return v_linein;
  }
  
  
  /**
   * Every element must be a String; each is followed by the platform line separator, so the last
   * line is also terminated.
   */
  public static void putFileAsStringVector(String output_file, Vector v_fileouts)
    throws IOException
  {
    BufferedWriter writer = null;
    
    // Open the file
    try {
      // Remove the file if it exists
      new File(output_file).delete();
      writer = new BufferedWriter(new FileWriter(output_file));
      for ( int i=0; i<v_fileouts.size(); i++ ) {
        String outline = (String)(v_fileouts.elementAt(i));
        writer.write(outline);
        writer.newLine();
      }
      writer.close();
    }
    catch (IOException e)
    {
      throw new IOException ("Error in file I/O: "+output_file+",  stacktrace = "+e.getMessage());
    }
    finally
    {
      if (writer != null) {
        try { writer.close(); } catch (IOException ignored) {}
      }
    }
  }
  
  //+
  // Method: renameFile
  // 
  // Purpose :
  //  Rename a file, return true if successful, false otherwise
  //
  // Arguments :
  //  1) oldFilename = the file to rename
  //  2) newFilename = the new name to give to oldFilename
  //
  // Returns :
  //  boolean, true if successful, false otherwise
  //
  // What to do when an error occurs :
  //   Returns false; a SecurityException is rethrown with the file name
  //
  ///
  public static boolean renameFile(String oldFilename, String newFilename)
    throws SecurityException
  {
    try
      {
        // File.renameTo reports failure by returning false rather than throwing.
        if (!(new File(oldFilename)).renameTo(new File(newFilename)))
          return false;
        else
          return true;
      }
    catch (SecurityException e)
      {
        throw new SecurityException ("Exception deleting file: "+oldFilename
                                     +", stacktrace = "+e.getMessage());
      }
  }
}
