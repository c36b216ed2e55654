import com.installshield.product.ProductAction;
import com.installshield.product.ProductActionSupport;
import com.installshield.product.ProductBuilderSupport;
import com.installshield.product.ProductException;
import com.installshield.util.LocalizedStringResolver;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.log.LogService;

import java.io.File;

/**
 * Deletes a list of files or directories at install or uninstall time.
 * An entry of the form "os>path" is only deleted when os.name matches os.
 */
public class DeleteFilesProdAction extends ProductAction
{
   private final static boolean consoleoutput=true;
   private String slash= System.getProperty("file.separator");
   private String logException = null;
   
   private String[] filesToDelete = new String[0];
   /**
    * Selects which of install or uninstall runs execute; the other does nothing.
    */
   private boolean atInstallTime = true;
   private boolean logErrors = false;

public String[] getFilesToDelete() { return filesToDelete; }
public boolean getAtInstallTime() { return atInstallTime; }
public boolean getLogErrors() { return logErrors; }
  
public void setFilesToDelete(String[] files) { filesToDelete = files; }
public void setAtInstallTime(boolean b) { atInstallTime = b; }
public void setLogErrors(boolean b) { logErrors = b; }

/**
 * Method called when action is installed.
 * 
 * @param productaction
 */
public void install(ProductActionSupport productaction)
     throws ProductException
{ 
    if (atInstallTime)
  execute(productaction);
}

/**
 * Method called when action is uninstalled.
 * 
 * @param productaction
 */
public void uninstall(ProductActionSupport productaction)
     throws ProductException
{
    if (!atInstallTime)
  execute(productaction);
}

public void execute(ProductActionSupport productaction)
     throws ProductException
{
 int osIndex = 0;

 String os = System.getProperty("os.name");
 for (int f = 0; f < filesToDelete.length; f++)
 {
  String fileToDelete = filesToDelete[f];
  writeLog("DeleteFileAction: fileToDelete = " + fileToDelete );
  
  // Text before the first '>' must equal os.name exactly, including case, e.g. "Linux>/tmp/x" is
  // deleted only on Linux; entries without '>' are deleted on every system.
  if ((osIndex = fileToDelete.indexOf(">")) != -1) 
  {
      String fileOS = fileToDelete.substring(0, osIndex);
      if (!os.equals(fileOS)) continue;
      fileToDelete = fileToDelete.substring(osIndex + 1);
  }

  // deleteFile always runs first; logErrors only decides whether a failure is reported.
  if( !deleteFile( resolveString( fileToDelete ) ) && logErrors )
  {
   productaction.logEvent(this, "msg1", LocalizedStringResolver.resolve("TWS_InstallBundle", "BMWIS0533E")+resolveString(fileToDelete));
  }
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
    s = f.list(); // get list of all files if it is a directory
     
    for (int i = 0; i < s.length; i++) {
     fileToDelete= new File(pn + slash + s[i].toString());
     if (fileToDelete.isDirectory()) {
      // The recursive result is not checked; a subdirectory left behind makes the parent's delete
      // below fail.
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
   // A directory can only be deleted once it is empty, so its contents are removed above first.
   boolean delete= new File(pn).delete(); // remove this file or directory
   if (!delete){
       writeLog("Unable to remove " + pn + "\n");
    return false;
   }
   return true;
  }
  //delete failed
  catch (Exception ex) {
   writeLog("An Exception occurred while trying to delete file " + pn + "\n");
   writeLog("Exeption Message: " + ex.getMessage());
   // Any exception, including a null listing of an unreadable directory, counts as a failed
   // delete.
   return false;
  }
   }
 
/**
 * Required by installshield to add the needed service.
 * 
 * @param productbuildersupport
 */
public void build(ProductBuilderSupport productbuildersupport)
{
 //Add the logService which is used to write information to the log.
 productbuildersupport.putRequiredService("logService");
}
/**
 * Writes to the logService and the console; if the service cannot be
 * found the error is printed to the console.
 * 
 * @param s
 */
void writeLog(String s) {
    try {
      LogService evs= (LogService)getServices().getService("logService");
  evs.writeToOutput(s);
  System.out.println(s);
    }
    catch (ServiceException e) {
  System.out.println(e);
   }
}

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


}
