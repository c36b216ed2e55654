/*
 * Finds where an existing product is installed and stores that path as the installLocation
 * property of the root bean in product.xml. On Windows NT and 2000, the path is the parent of a
 * directory read from a registry value. On SunOS, Linux and AIX, it is parsed out of an init
 * script chosen by unixFile and unixSuffix. Read failures and an empty result are reported through
 * showMsg, which logs them and shows an error dialog.
 */
import com.installshield.product.service.product.ProductService;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.platform.win32.Win32RegistryService;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.log.LogService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

/** This bean reads the existing install location from the Windows registry
 *  or a Unix init file and sets it as the product's installLocation
 */
public class SetInstallLocation extends WizardAction {

    private static final String PRODUCT_URL = "/product.xml";
    private static final boolean consoleOutputEnabled = true;
		
    /**
     * Registry key and value name, read under HKEY_LOCAL_MACHINE on Windows.
     */
    private String key 			   = "SOFTWARE\\Tivoli\\TWxM\\Endpoint";
    private String valueName 	   = "INSTALL_BASEDIR";
    /**
     * Init script name, appended to the OS-specific init directory, and the text that follows the
     * install path on its matching line.
     */
    private String unixFile 	   = null;
    private String unixSuffix 	   = null;
	
    public String   getKey()		{return key;}
    public String   getValueName()	{return valueName;}
    public String   getUnixFile()	{return unixFile;}
    public String   getUnixSuffix(){return unixSuffix;}
	
    public void     setValueName(String pvalueName)	{ valueName = pvalueName; }
    public void     setKey(String pKey)					{ key = pKey; }
    public void     setUnixFile(String pfile)			{ unixFile = pfile; }
    public void     setUnixSuffix(String psuffix)		{ unixSuffix = psuffix; }
	
    private ProductService prodService 	= null;
    private ResourceBundle rBundle = ResourceBundle.getBundle("TWS_InstallBundle");
	
 
    public void execute(WizardBeanEvent evt)  {

	String osVersion = System.getProperty("os.name");
	String configFile= null;
	String location	 = null;
	InputStreamReader fis = null;
	String unixInitPath		= null;
		
	writeLog("SetInstallLocation.execute()........"); 

	try {

	    LineNumberReader lnr = null;
	    prodService = (ProductService)getService("productService");

	    // Only these two exact os.name values take the registry path; any other value goes to the
	    // Unix branch.
	    if (osVersion.equals("Windows NT") || osVersion.equals("Windows 2000"))
		{
		    configFile=key;
		    writeLog("SetInstallLocation hive: HKEY_LOCAL_MACHINE");
		    writeLog("Key      : "+key);
		    writeLog("valueName: "+valueName);
		    Win32RegistryService pServicePtr = 
			(Win32RegistryService)getService("win32RegistryService");
			
		    // 4 selects HKEY_LOCAL_MACHINE
		    String regValue = pServicePtr.getStringValue(4, key, valueName, false);
		    regValue = regValue.trim();
		    writeLog("Registry key value: "+regValue);
		    // Takes the parent of the stored path: C:\a\b becomes C:\a.
		    File parent = new File(regValue);
		    regValue = parent.getParent();
		    writeLog("Win32 Install Location: "+regValue);
		    location = regValue;
		} 
	    else
		{
		    if (osVersion.equals("SunOS") || osVersion.equals("Linux")) { unixInitPath="/etc/init.d/";   } 
		    else if (osVersion.equals("AIX"))					     { unixInitPath="/etc/rc.d/";   }
		    else
			{
			    // An unrecognised system is only logged, and processing continues with
			    // unixInitPath still null.
			    writeLog("Unsupported OS version...");
			}
			
		    // set up  correct initdir before the line below...
		    writeLog("Unix init in: "+unixInitPath);
		    int indexValue=-1;
		    int indexPos=0;
			
		    configFile=unixInitPath+unixFile;
		    fis = new FileReader(unixInitPath+unixFile);
		    lnr = new LineNumberReader(fis);
		    String line=null;
			
		    // the install location is the word right before the suffix
		    while (null != (line = lnr.readLine()))
			{
			    line=line.trim();
			    if (line.startsWith("#")){ continue;}
				
			    // Only the first non-comment line that contains the suffix is used.
			    indexValue = line.indexOf(unixSuffix);
			    if (indexValue != -1)
				{
				    // Scans back from the character before the suffix to the previous space; the
				    // substring then leaves out that character. Example: the line run
				    // /opt/app/bin/start with suffix bin/start gives /opt/app. Math.max keeps the
				    // end index from falling below the start when the suffix begins the line,
				    // which yields an empty location.
				    indexPos=indexValue-1;
				    while(indexPos >= 0 && line.charAt(indexPos) != ' ' ) 
					{
					    indexPos--;
					}
				    location=line.substring(indexPos+1, Math.max(indexPos+1, indexValue-1)).trim();
				    break;
				}
			}
		    fis.close();
		    writeLog("Unix InstallLocation="+location);
		}

	    // Reached only when no exception was thrown, so a failed read leaves installLocation
	    // unchanged.
	    String tree = prodService.getProductTreeRoot(PRODUCT_URL);
	    writeLog("Setting installLocation in: "+tree+"to: "+location);
	    prodService.setProductBeanProperty(PRODUCT_URL, tree, "installLocation",location);
		
	} 
	catch (FileNotFoundException e0)
	    {
		showMsg ("WARNING: Install can not read Product Location", "Init file: "+unixInitPath+unixFile);
	    }
	catch (ServiceException e)
	    {
		showMsg ("WARNING: Install can not read Product Location from: "+configFile,
			 "An exception occurred: "+e.getMessage());
	    }
	catch(IOException e)
	    {
		showMsg ("WARNING: IOException while reading file: "+unixInitPath+unixFile,e.getMessage());
	    }
	finally
	    {
		// The normal path has already closed the reader; closing it here matters only after an
		// exception.
		if (fis != null) { try { fis.close(); } catch (IOException e) {} }
	    }
	
	// Runs even after an error dialog above, so a failed read can show two dialogs.
	if ( location == null || location.trim().length() == 0 )
	    {
		showMsg("Make sure that a valid installation of the Tivoli Internet Management Servier", "Is available on this machine");
	    }
    }
	
    /**
     * Declares all three services, including the registry service that only the Windows branch
     * uses.
     */
    public void build( WizardBuilderSupport builder ) {
	try {
	    builder.putRequiredService( "logService" );
	    builder.putRequiredService( "productService" );
	    builder.putRequiredService( "win32RegistryService" );
	}
	catch( Exception e ) {
	    logEvent( this, "err", e );
	}
    }
    
    private void writeLog(String msg)
    {		
	try{
	    ((LogService)getServices().getService("logService")).writeToOutput(msg);
	    System.out.println(msg);
	}
	catch(ServiceException e)
	    {
		System.out.println(e.toString());
	    }
    }
		
    /**
     * Logs both lines as one error event, then blocks on a modal dialog that shows each array
     * element on its own line.
     */
    private void showMsg(String line1, String line2){
	String mesg[] = new String[2];
				
	mesg[0] = line1;
	mesg[1] = line2;
			
	logEvent(this, "err", line1 +" "+ line2);
	JOptionPane.showMessageDialog(null, mesg," ",JOptionPane.ERROR_MESSAGE);
    }
}
