/*
 * Finds where an already-installed product lives and stores that path as the installLocation
 * property of the product tree root in /product.xml. When os.name is exactly "Windows NT" or
 * "Windows 2000", it reads a string value under HKEY_LOCAL_MACHINE and takes that path's parent
 * directory. Any other OS name instead scans an init script in a per-OS directory for the line
 * containing unixSuffix and takes the word before it. Failures are logged and shown in an error
 * dialog, and a separate dialog appears whenever no location was found.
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
import java.io.LineNumberReader;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

public class SetInstallLocation extends WizardAction {
	
    /**
     * One descriptor path is used both to find the tree root and to set the property on it.
     */
    private static final String PRODUCT_URL         = "/product.xml";
    /**
     * Always true, so every log message is also printed to standard output.
     */
    private static final boolean consoleOutputEnabled       = true;
    private String              key                 = "SOFTWARE\\Tivoli\\TWxM\\Endpoint";
    private String              valueName           = "INSTALL_BASEDIR";
    private String              unixFile            = null;  //Init file from which to retrieve installed Product location: tws_AWSxfndm
    private String              unixSuffix          = null;  //Product suffix from that file:                               tws-d-att 

    public String getKey( ) {
        return(key); } //getKey

    public String getValueName( ) {
        return(valueName); } //getValueName
    
    public String getUnixFile( ) {
        return(unixFile); } //getUnixFile
    
    public String getUnixSuffix ( ) {
        return(unixSuffix); } //getUnixSuffix

    public void setValueName( String valueName ) {
        this.valueName = valueName; } //setValueName

    public void setKey( String key ) {
        this.key = key; } //setKey
    
    public void setUnixFile( String unixFile ) {
        this.unixFile = unixFile; } //setUnixFile

    public void setUnixSuffix ( String unixSuffix ) {
        this.unixSuffix = unixSuffix; } //setUnixSuffix

    private ProductService   prodService   = null;
    private ResourceBundle   rBundle       = ResourceBundle.getBundle("TWS_InstallBundle");

    public void execute(WizardBeanEvent evt) {
        Win32RegistryService wrs        = null;
        String               SystemHoss =  System.getProperty("os.name");
        LineNumberReader     lnr        = null;
        FileReader fr                   = null;
        String               line       = null;
        
        String installLocation  = null;
        String initDir   = null;
        
        writeLog("SetInstallLocation.execute()........");
        try {
            wrs = null;
            prodService = (ProductService)getService( "productService" );
            String productTreeRoot;
            
            //
            // WinNT -- Get the installation location from the registry.
            //
            if (!SystemHoss.equals("Windows NT") && !SystemHoss.equals("Windows 2000")) {
                //
                // Unix -- Get the installation location from a file.
                //
                
                if ((SystemHoss.equals("SunOS")) || (SystemHoss.equals("Linux")))
                    initDir = "/etc/init.d/";
                else if (SystemHoss.equals("AIX"))
                    initDir = "/etc/rc.d/";
                else
                    writeLog("Unsupported OS version...");
                
                // For an unrecognised OS initDir stays null, so the path becomes "null" followed
                // by unixFile, which normally ends in the file-not-found warning.
                writeLog("Unix init in: " + initDir);

                String line_tab = null;
                // unixFile and unixSuffix must both be set before execute runs.
                fr = new FileReader(initDir + unixFile);
                lnr = new LineNumberReader(fr);

                while (null != (line = lnr.readLine())) {
                    // Lines are trimmed first, so indented comment lines are skipped as well.
                    line_tab = line.trim();
                    if (line_tab.startsWith("#")) continue;  //  This line is a comment
                    int tempPath = line_tab.indexOf(unixSuffix);
                    if (tempPath == -1) continue;  //  This line is not the one we're looking for
                    // The location is the word just before the suffix
                    int i;
                    // Walks back from the character before the suffix to the nearest space, which
                    // marks the start of the word.
                    for (i = tempPath - 1; i >= 0 && line_tab.charAt(i) != ' '; i--) {
                    }
                    // The character just before the suffix is dropped; e.g. "exec /opt/app/bin"
                    // with suffix "bin" yields "/opt/app", while a suffix at position 0 yields "",
                    // which triggers the final dialog.
                    installLocation = line_tab.substring(i + 1, Math.max(i + 1, tempPath - 1)).trim();
                    break;
                }
                fr.close();
                writeLog("Unix InstallLocation=" + installLocation);
                
            } else {
                //
                // Win32 -- Get the installation location from the registry
                //
                wrs     = (Win32RegistryService)getService( "win32RegistryService");
                String  hive    = "HKEY_LOCAL_MACHINE";
                
                if (hive != null) {
                    
                    writeLog("SetInstallLocation hive: " + hive);
                    writeLog("Key      : " + key);
                    writeLog("valueName: " + valueName);
 
                    // 4 is HKEY_LOCAL_MACHINE
                    installLocation  = (wrs.getStringValue(4, 
                                                           key, valueName, false));
                    
					// The registry value is taken to name a path one level below the install
					// directory, so "C:\prod\ep" gives "C:\prod"; a value with no parent gives
					// null.
					installLocation = installLocation.trim();
					writeLog("Registry key value: " + installLocation);
                    File registryInstd = new File (installLocation);
					installLocation = registryInstd.getParent();
					writeLog("Win32 Install Location: " + installLocation);
                }
                
            }
            // Reached on both paths, and installLocation is stored even when it is null or empty.
            productTreeRoot     = prodService.getProductTreeRoot(PRODUCT_URL);
            writeLog("Setting installLocation in: " + productTreeRoot +
                                "to: " + installLocation );
            prodService.setProductBeanProperty(PRODUCT_URL, productTreeRoot, "installLocation", installLocation);
            
        } catch (FileNotFoundException initErr) {
            
            showMsg("WARNING: Install can not read Product Location", 
                        "Init file: " + initDir + unixFile);
            
        } catch (ServiceException fileSaveErr) {
            
            showMsg("WARNING: An exception occurred in SetInstallLocation: ", fileSaveErr.getMessage());

        } catch (IOException ioErr) {
            
            showMsg("WARNING: IOException while reading file: " + initDir + unixFile ,ioErr.getMessage());

        }

        finally {
            if (fr != null) {
                try {
                    fr.close();
                } catch (IOException closeErr) {
                    writeLog("Unable to close init file: " + closeErr.getMessage());
                }
            }
        }

        // This check runs even after an earlier warning, so the user can see two dialogs in a row.
        if (installLocation == null || installLocation.trim().length() == 0) {
            showMsg("Make sure that a valid installation of the Tivoli Internet Management Servier",
                    "Is available on this machine");
        }
        
    } //execute
    
    /**
     * The registry service is declared on every platform, although only the Windows path looks it
     * up.
     */
    public void build(WizardBuilderSupport support) {
        try {
            support.putRequiredService("logService");
            support.putRequiredService("productService");
            support.putRequiredService("win32RegistryService");
        } catch (Exception err) {
            logEvent(this, "err", err);
        }
    } //build
    
    private void writeLog(String logMsg) {
        
        try {
            ((LogService)getServices().getService( "logService" )).writeToOutput(logMsg);
	    if (consoleOutputEnabled)
                System.out.println(logMsg);
        } catch (ServiceException se) {
            System.out.println(se.toString());
        }
    } //writeLog
    
    //
    // Displays messages to the end user.
    //
    private void showMsg(String msg1, String msg2) {
        // Each of the two strings appears on its own line in a modal error dialog with a blank
        // title, which blocks until dismissed; the same text is also logged as an error event.
        String msg[] = new String[2];
        msg[0] = msg1;
        msg[1] = msg2;
        logEvent(this, "err", msg1 + " " + msg2);
        JOptionPane.showMessageDialog(null, msg, " ", JOptionPane.ERROR_MESSAGE);
        
    } //showMsg
    
} //SetInstallLocation
