/*
 * Moves product files between a staging folder, the installed tree and a backup folder under the
 * ManagementServer directory of the install location. On install, every file under TEMP is
 * collected, the installed file with the same relative path is moved into backup, and the staged
 * file is then moved into its place. On uninstall, every file under backup is collected and moved
 * back over the installed tree. Both actions first fill the shared backupFileVector by recursion
 * and then move files by relative path, so the list must be built before any move.
 */
import com.installshield.product.ProductAction;
import com.installshield.product.ProductActionSupport;
import com.installshield.product.ProductBuilderSupport;
import com.installshield.product.ProductException;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.log.LogService;

import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This bean's action is used to rollback/restore files from
 *                     a previous installation. 
 */
public class Rollback extends ProductAction 
{	
    private static final boolean consoleOutput = true;
    private static final String STATUS_DESC = "Performing ROLLBACK actions...";

    /**
     * Static and shared by all instances; install and uninstall each replace it with a new, empty
     * list before collecting paths.
     */
    private static Vector backupFileVector;
    private String estimatedTime = "NOT Implemented";

    //JavaBean property 'estimatedTime'
    public void setEstimatedTime(String time){
        estimatedTime = time;
    }
    public String getEstimatedTime(){
        return estimatedTime;
    }

    public String tempDirectoryString 	= "TEMP" + File.separator;
    public String backupDirectoryString = "backup" + File.separator;
    public String baseDirectoryString 	= null; // this is the base relative directory for the tool...	
    byte[] buffer = new byte[1024];
    int bytesRead;
    private int totalTime = 100;
    private java.io.File backupDirectoryFile;
    private java.io.File baseDirectoryFile;
    private java.io.File tempDirectoryFile;
    private ProductActionSupport rollSupport = null;
	
    /**
     * Directory roles passed on: backup receives the current files, the base directory receives
     * the staged files, and TEMP is the source. java.io.File drops the doubled separator in these
     * paths, so tempDirectory prints as install/ManagementServer/TEMP.
     */
    public void install(ProductActionSupport productActionSupport) throws ProductException 
    {   
	String install = resolveString("$P(absoluteInstallLocation)");
	baseDirectoryString = new String(install+File.separator+"ManagementServer"+File.separator);
	
	backupFileVector = new Vector();
	
	File baseDirectory   = new File( baseDirectoryString ); 
	File tempDirectory   = new File( baseDirectoryString + File.separator+ tempDirectoryString);
	File backupDirectory = new File( baseDirectoryString + File.separator+ backupDirectoryString);
	
	this.rollSupport=productActionSupport;
	
	// Shown in the installer progress; moveFile later sets the detail line to each destination
	// path.
	this.rollSupport.getOperationState().setStatusDescription ("Install "+STATUS_DESC);
	
	writeLog(" Temp Directory = " + tempDirectory);
	writeLog(" Base Directory = " + baseDirectory);
	writeLog(" Back Directory = " + backupDirectory);
	
	recurseDirectoriesForFiles(tempDirectory);
	moveFilestoBackupDirectory(backupDirectory, baseDirectory, tempDirectory);
    }
	

    /**
     * Restores backup over the base directory; the null third argument selects the single-move
     * branch of moveFilestoBackupDirectory.
     */
    public void uninstall(ProductActionSupport productActionSupport) throws ProductException 
    {

	backupFileVector = new Vector();

	String install = resolveString("$P(absoluteInstallLocation)");
	baseDirectoryString = new String(install+File.separator+"ManagementServer"+File.separator);
	
	
	File baseDirectory   = new File( baseDirectoryString );
	File backupDirectory = new File( baseDirectoryString + File.separator+ backupDirectoryString);
	
	this.rollSupport = productActionSupport;
	this.rollSupport.getOperationState().setStatusDescription ("Uninstall "+STATUS_DESC);
		
	writeLog("Uninstalling...");
	recurseDirectoriesForFiles(backupDirectory);
	moveFilestoBackupDirectory(baseDirectory, backupDirectory, null);
    }
	
    /**
     * Depth-first walk that adds only regular files to the list; directories are descended into
     * but not listed. File.list returns null when the path is missing, is not a directory or is
     * unreadable, so such a folder is logged and skipped instead of failing the action.
     */
    private void recurseDirectoriesForFiles(java.io.File indir){

	
	writeLog("Recursing directory: " + indir.getAbsolutePath());

	String[] children = indir.list();
	if (children == null){
	    writeLog("Directory not found or not readable: " + indir.getAbsolutePath());
	    return;
	}
	for(int i = 0 ; i < children.length ; i++){
	    File entry = new File(indir, children[i]);
	    if (entry.isFile()){
		addToBackupFileList(entry);
	    }
			
	    if (entry.isDirectory() )
		{		
		    recurseDirectoriesForFiles(entry);
		}
	}
    }
	
    private void addToBackupFileList(java.io.File nextFile)
    {
	backupFileVector.add(nextFile);
    }	
	
    /**
     * Parameters are named for the install case: install passes backup, base and temp, while
     * uninstall passes base, backup and null. Relative paths are cut from each listed file by
     * dropping the scanned root and one separator. For example, root install/ManagementServer/TEMP
     * and file install/ManagementServer/TEMP/lib/a.jar give lib/a.jar.
     */
    private void moveFilestoBackupDirectory(File installcurrent, File packageToinstall, File installbackup)
    {
	String 		installcurrentString,packageToinstallString;
	
	
	// copy all the files in backupFilesVector to the backup directory
	
	backupFileVector.trimToSize();
	
	int size  = backupFileVector.size();
	File[] filesToBackup = new File[size];
	String[] relativePaths = new String[size];
	
	if (installbackup != null ){
	    installcurrentString=installcurrent.toString();
	    packageToinstallString=packageToinstall.toString();
	    String installbackupString=installbackup.toString();
	    if (! installcurrent.exists()){
		writeLog("Creating Backup Directory");
		installcurrent.mkdir();
	    }
	
	    for (int i = 0 ; i< size ; i++ ){ // Copy all "ready to be backed up" files to "backup" dir

		filesToBackup[i] = (File)backupFileVector.elementAt(i);
		relativePaths[i] = filesToBackup[i].toString().substring(installbackupString.length()+1);
		// Order matters: the installed copy moves into backup before the staged copy replaces it;
		// otherwise the delete in moveFile would discard the old file. A failure, such as a new
		// file with no installed copy, is only logged and the loop goes on.
		if (! moveFile(relativePaths[i], installcurrent, packageToinstall)){
		    writeLog("FAILED: Moving File  : "+relativePaths[i] + " from "+packageToinstall+ " to " +installcurrent );}
		if (! moveFile(relativePaths[i], packageToinstall, installbackup)){
		    writeLog("FAILED: Moving File  : "+relativePaths[i] + " from "+installbackup+ " to " +packageToinstall );}
	    }
	}else{
	    installcurrentString = installcurrent.toString();
	    String packageToinstalllength = packageToinstall.toString();
	    for (int i = 0 ; i< size ; i++ ){

		filesToBackup[i] = (File)backupFileVector.elementAt(i);
		// Here the relative path is cut from the backup root, which is the directory that was
		// scanned.
		relativePaths[i] = filesToBackup[i].toString().substring(packageToinstalllength.length()+1);
		if (! moveFile(relativePaths[i], installcurrent, packageToinstall)){
		    writeLog("FAILED: Moving File  : "+relativePaths[i] + " from "+packageToinstall+ " to " +installcurrent );}		
	    }
	}
    }
	
    /**
     * Takes the destination root before the source root. Destination subdirectories are created
     * first, and an existing destination file is deleted so that renameTo can take its place.
     * Returns the renameTo success flag, which is false for example when the source file does not
     * exist.
     */
    private boolean moveFile(String prelativePath, File pDestBaseDirectory, File pSourceBaseDirectory){
	File 	sourceFile;
	File 	destFile;
		
		
	String 	sourceSubDirectory;
	String 	sourceFileName;

		
	sourceFileName 		= createDirectories(prelativePath, pDestBaseDirectory);
	sourceSubDirectory 	= getFilePath(prelativePath); 
	// For a top-level file, getFilePath returns an empty string; the resulting doubled separator
	// is collapsed by java.io.File.
	sourceFile 			= new File(pSourceBaseDirectory.toString()+File.separator+sourceSubDirectory+File.separator+ sourceFileName);
	destFile			= new File(pDestBaseDirectory.toString()+File.separator+sourceSubDirectory, sourceFileName);
	
	rollSupport.getOperationState().setStatusDetail(destFile.getAbsolutePath());
	
	writeLog("Moving "+ sourceFile.toString() +"-->"+ destFile.toString());
	if( destFile.exists() )
	    {
		writeLog("WARNING: Destination file exists... attempting to delete" );
		destFile.delete();
	    }
		
	return sourceFile.renameTo(destFile);
    }
	
    /**
     * Splits the relative path on the platform separator and creates every directory before the
     * last token under the destination with mkdirs. It returns the last token, trimmed, as the
     * file name. Example: lib/ext/a.jar creates dest/lib/ext and returns a.jar. A path with no
     * tokens makes nextToken throw NoSuchElementException.
     */
    public static String createDirectories(String sourceFile, File DesinationDirectory){
			
	// To create the necessary directories
	String tokens;
	int numTokens;
	String  currDirectory = "";
			
	StringTokenizer st  = new StringTokenizer(sourceFile, java.io.File.separator);
	numTokens			= st.countTokens();
			
	// Now lets use the DirectoryStructure String to determine
	// how to create the associated directories
	for(int i = 0 ; i<(numTokens-1) ; i++){
	    tokens  		= st.nextToken();
	    currDirectory   = currDirectory + java.io.File.separator + tokens;
	}
	String pFileName = st.nextToken().trim();
			
	File makeDirectories = new File(DesinationDirectory,currDirectory);
	makeDirectories.mkdirs();
			
	return pFileName;
    }
	
	
    /**
     * Joins all tokens but the last, without a leading separator: lib/ext/a.jar gives lib/ext, and
     * a.jar alone gives an empty string.
     */
    private static String getFilePath(String prelativePath){
			
	// Collect all path elements except the file name
	String tokens;
	int numTokens;
	String  currDirectory 	= "";
	int i					= 0;
				
	StringTokenizer st  = new StringTokenizer( prelativePath, File.separator );
	numTokens			= st.countTokens();
				
	for(i = 0 ; i<(numTokens-1) ; i++){
	    if( currDirectory.equals("")){
		currDirectory 	= currDirectory + st.nextToken();
	    } else{
		tokens  		= st.nextToken();
		currDirectory   = currDirectory + File.separator+ tokens;
	    }
	}
			
	return currDirectory.trim();
    }
	
    public void build( ProductBuilderSupport builder ) 
    {
	builder.putRequiredService( "productService" );
	builder.putRequiredService( "fileService" );
    }
    
    /**
     * Every message is also echoed to standard output, with the bean id and class name as prefix;
     * a failed log service lookup prints only the exception message.
     */
    private void writeLog(String msg)
    {
	String logMsg=getBeanId()+"-->"+getClass().getName()+"-->"+msg;
	try{
	    ((LogService)getServices().getService("logService")).writeToOutput(logMsg);
	    System.out.println(logMsg);
	}
	catch(ServiceException e)
	    {
		System.out.println(e.getMessage());
	    }
    }
}
