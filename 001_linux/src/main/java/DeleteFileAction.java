import com.installshield.product.ProductAction;
import com.installshield.product.ProductActionSupport;
import com.installshield.product.ProductBuilderSupport;
import com.installshield.product.ProductException;
import com.installshield.util.LocalizedStringResolver;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.log.LogService;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;

/**
 * Use this class in the install action to delete a single file or a directory
 * and its contents.
 */
public class DeleteFileAction extends ProductAction
{
   private final static boolean consoleoutput=true;
   private String slash= System.getProperty("file.separator");
   private String logException = "";
   
   
  public String getFileToDelete(){
	return fileToDelete;
	}
  public void setFileToDelete(String value){
	fileToDelete= value;
	}
  private String fileToDelete = null;
   
	
  //When true, back slashes in the file name are changed to forward slashes;
  //otherwise forward slashes are changed to back slashes.
  public boolean getFilenameUsesUnixSlashes(){
	return filenameUsesUnixSlashes;
	}
  public void setFilenameUsesUnixSlashes(boolean value){
	filenameUsesUnixSlashes= value;
	}
  private boolean filenameUsesUnixSlashes = false;
  
  /** Specify this to remove only files with the given extension.
   */
  public String getExtensionFilter(){
	return extensionFilter;
	}
  public void setExtensionFilter(String value){
	extensionFilter = value;
	}
  private String extensionFilter = null;  
  
/**
 * Calls the install method.
 * 
 * @param productaction
 */
public void install(ProductActionSupport productaction)
	throws ProductException
{
	int indx=0;
	//$P(AbsoluteInstallLocation)
	if( (indx=fileToDelete.indexOf("INSTALL_DIR"))!= -1 ) {
	      fileToDelete= replaceSubString(fileToDelete, "INSTALL_DIR", resolveString("$P(AbsoluteInstallLocation)"));
	}
    //do windows to unix or unix to windows changes
	if(filenameUsesUnixSlashes) {
        writeLog("DeleteFileAction: Changing Windows slashes to Unix slashes");
		fileToDelete=  replaceSubString(fileToDelete, "\\", "/");
	}
	else {
        writeLog("DeleteFileAction: Changing Unix slashes to Windows slashes");
		fileToDelete=  replaceSubString(fileToDelete, "/", "\\");
	}
	
	//nothing to delete if the resolved name is "null"
	if( resolveString(fileToDelete).trim().equalsIgnoreCase("null"))
		return;
	
if( !deleteFile(resolveString(fileToDelete) ) ){
		productaction.logEvent(this, "msg1", LocalizedStringResolver.resolve("TWS_InstallBundle", "BWMIS0533E")+resolveString(fileToDelete)+logException);
	}
}
/**
 * deleteFile
 * @param pn String
 * @return boolean
 */
private boolean deleteFile(String pn) {
    try {
			File f = new File(pn);
			String s[] = null;
			File fileToDelete= null;
			if (f.isDirectory()) {
				// The extension is applied only when it is longer than one character; otherwise
				// every entry is listed.
				if( extensionFilter != null && extensionFilter.length()> 1){
					writeLog("Using file filter " + extensionFilter);
				    // The filter also applies to subdirectory names, so only subdirectories whose
				    // names end with the extension are descended into.
				    s = f.list( new FileExtensionFilter(extensionFilter)  );
				}
				else{
					writeLog("Not currently using file filters");
			    		
                    s = f.list(); // get list of all files if it is a directory
				}
				for (int i = 0; i < s.length; i++) {
					fileToDelete= new File(pn + slash + s[i].toString());
					if (fileToDelete.isDirectory()) {
						// The result of the recursive call is not checked; a subdirectory left
						// behind shows up when its parent's delete fails.
						deleteFile(pn+slash+fileToDelete.getName());
					}
					else {
						boolean delete= fileToDelete.delete();
						if (!delete) {
							writeLog("Unable to remove "+
								fileToDelete.getName() + " from directory " + f.getName());
							return false;
						}
					}
				}
			}
			// File.delete removes a directory only when it is empty, which is why children are
			// deleted first; with a filter, only matching entries are removed and the directory is kept.
			if (f.isDirectory() && extensionFilter != null && extensionFilter.length() > 1)
				return true;
			boolean delete= new File(pn).delete(); // remove this file or directory
			if (!delete){
			    writeLog("Unable to remove " + pn + "\n");
				return false;
			}
		}
        //delete failed
        catch (Exception ex) {
			writeLog("An Exception occurred while trying to delete file " + pn + "\n");
			writeLog("Exeption Message: " + ex.getMessage());
			logException = ": " + ex.getMessage();
			return false;
		}

		return true;
   }

/**
 * Calls the uninstall method which doesn't currently do anything but is needed to complete this code.
 * 
 * @param productaction
 */
public void uninstall(ProductActionSupport productaction)
	throws ProductException
{
	return;
}
/**
 * Required by installshield to add the needed service.
 * 
 * @param productbuildersupport
 */
public void build(ProductBuilderSupport productbuildersupport)
{
	//Add the logService which is used to write information to the log file.
	productbuildersupport.putRequiredService("logService");
	try {
		  // The inner class is named by its binary name so it is packaged with this action.
		  productbuildersupport.putClass("DeleteFileAction$FileExtensionFilter");
	      }
	catch(IOException e) {
		  System.out.println("Unable to include inner class FileExtensionFilter.");
	      }

}
/**
 * Writes to the logService and the console; if the service cannot be
 * found the error is printed to the console.
 * 
 * @param s
 */
void writeLog(String s) {
    try {
      // The console copy is printed only after the log service write succeeds; if the lookup
      // fails, only the exception is printed and s is lost.
      LogService evs= (LogService)getServices().getService("logService");
		evs.writeToOutput(s);
		System.out.println(s);
    }
    catch (ServiceException e) {
		System.out.println(e);
	  }
}

/**
 * Replaces every non-overlapping occurrence left to right without rescanning the replacement, e.g.
 * ("a/b/c", "/", "\\") gives "a\b\c".
 */
private String replaceSubString(String targetStr, String removeStr, String replaceStr){
      String modifiedStr = "";
      int prevI= 0;
      int i= targetStr.indexOf(removeStr);
      
      while (i != -1) {
        modifiedStr = modifiedStr + targetStr.substring(prevI, i) + replaceStr;
        prevI= i + removeStr.length();
        i = targetStr.indexOf(removeStr, prevI);
        }
      modifiedStr = modifiedStr + targetStr.substring(prevI, targetStr.length());
      return modifiedStr;
      }
      

    /** Accepts file names that end with a particular extension.
      */
    class FileExtensionFilter implements FilenameFilter {
     private String extension = null;
      public FileExtensionFilter(String s){
          // The dot is prepended, so "txt" matches "a.txt" but not "atxt"; the match is case
          // sensitive.
          extension= "." + s;
      }
      public boolean accept(File dir, String name) {    
        return name.endsWith(extension);        
      }
}




}
