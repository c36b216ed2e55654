/*
 * Applies update.jar from the base directory in a fixed order. First it moves each existing file
 * that the JAR would overwrite into a backup tree, then it runs the JAR's Main-Class, then it
 * extracts the non-class entries over the base directory, and last it runs the class named by the
 * Post-Autoupdate-Exec-Class manifest attribute. A failed move, a failed extraction, a first class
 * that cannot run, or an AutoUpdateException asking for roll back restores only the files moved in
 * this run. The outcome is written as completed or failed under endpoint.autoUpdateStatus in
 * configuration/austatus.properties, which the constructor must load first. main builds the
 * updater and calls readJarFile before update, and all steps log through the nested Logger.
 */
package com.syrerio.xtela.core.endpoint;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

public class AutoUpdater {

	// Manifest attribute naming the class that is run after the files have
	// been extracted
	public static final String POST_AUTO_UPDATE_EXEC_CLASS = "Post-Autoupdate-Exec-Class";

	private static final String BACKUP_DIR = "backup";

	/**
	 * Root for everything else: backup/, configuration/, logs and update.jar are all resolved
	 * under it.
	 */
	private String baseDirectory;

	/**
	 * Set once a backup move fails; it ends the backup loop and sends update() to the restore
	 * branch.
	 */
	private boolean moveFailed;

	/**
	 * Files found under the backup tree during a restore; it must be given a new Vector before
	 * restoreFilesFromBackupDirectory, which only appends to it.
	 */
	private Vector backupFileVector;

	/**
	 * Relative paths, with platform separators, of files moved to backup in this run; restore puts
	 * back only these, so older backup contents stay where they are.
	 */
	private Vector movedEntryVector = new Vector();

	private File baseDirectoryFile;

	/**
	 * True only when readJarFile found update.jar; otherwise update() only records failure.
	 */
	private boolean filePresent;

	private File file;

	private boolean restore;

	private JarFile jarFile;

	/**
	 * Shared by every method here, including the static moveFile; it is created once in the static
	 * block below.
	 */
	private static Logger logger;

	private static final String LOG_FILE = "autoupdate";

	// Status values
	private static final String COMPLETED = "completed";
	private static final String FAILED = "failed";
	private static final String NOT_CHANGED = "unchanged";
	private static final String JAR_FILE = "update.jar";

	// Properties 
	private static final String PROP_DIR = "configuration";
	private static final String PROP_FILE = "austatus.properties";
	/**
	 * Static and shared: the constructor loads it and saveStatus rewrites it whole, so keys other
	 * than the status are kept.
	 */
	private static Properties properties;
	private static final String PROP_KEY = "endpoint.autoUpdateStatus";

	// Logger used to log messages
	static {
		// Logs go under <base.dir>/logs, or <user.dir>/logs when base.dir is unset, with
		// autoupdate as the file name prefix; mkdirs creates the folder before the Logger opens a
		// file in it.
		try {
			String logFileLocation = System.getProperty("base.dir");
			if (logFileLocation == null)
				logFileLocation = System.getProperty("user.dir");
			new File(logFileLocation + File.separator + "logs").mkdirs();
			logger = new Logger(logFileLocation + File.separator + "logs"
					+ File.separator + LOG_FILE);
		} catch (IOException e) {
			System.err.println("Cannot create the logger...");
		}
	}

	private String systemRootDirectory;

	/**
	 * Set by main when any exception escapes construction, readJarFile or update; main then stores
	 * failed status.
	 */
	private static boolean globalException;
	/**
	 * Set when extracting an entry throws IOException; this sends update() to the restore branch.
	 */
	private static boolean exceptionInUpdate;

	/**
	 * A null directory falls back to user.dir. The status file must already exist: a missing or
	 * unreadable configuration/austatus.properties throws IOException, so no updater is built and
	 * main cannot record a status.
	 */
	public AutoUpdater(String directory, String systemRootDirectory)
			throws IOException {
		this.systemRootDirectory = systemRootDirectory;
		if (directory != null) {
			baseDirectory = directory;
			moveFailed = false;
			filePresent = false;

		} else {
			baseDirectory = System.getProperty("user.dir");

		}
		baseDirectoryFile = new File(baseDirectory);
		String propertyFileLocation = "";
		propertyFileLocation = baseDirectory + 		 	
				File.separator +
				PROP_DIR +
				File.separator +
				PROP_FILE;
		properties = new Properties();
		File propFileObj = new File(propertyFileLocation);
		InputStream propIs = new BufferedInputStream(
				new FileInputStream(propFileObj));
		properties.load(propIs);
		propIs.close();
	}

	public static void main(String[] args) {
		String baseDirectory = System.getProperty("base.dir");
		String systemRootDirectory = null;
		 
		// systemRoot.dir is read only on Windows; elsewhere systemRootDirectory stays null and the
		// JAR classes receive only the base directory.
		String osname = System.getProperty("os.name").toLowerCase();
		if(osname.indexOf("windows") != -1) 
		{
			systemRootDirectory = System.getProperty("systemRoot.dir");
		}
	
		globalException = false;
		AutoUpdater autoUpdate = null;

		try {
			autoUpdate = new AutoUpdater(baseDirectory, systemRootDirectory);
			autoUpdate.readJarFile();
			exceptionInUpdate = false;
			autoUpdate.update();
			// Exit code 0 follows any normal return from update(), including runs that rolled
			// back, because those store failed status themselves.
			System.exit(0);
		} catch (Exception e) {
			globalException = true;	
			logger.log("Exception occured in main(): " + e.toString());
		} 
		
		if (globalException) {
			//We should always be setting the status to failed because there has 
			//been an exception.	
			try {
				// autoUpdate is null when the constructor threw, and then no status is written.
				if (autoUpdate != null)
					autoUpdate.saveStatus(FAILED);
			} catch (IOException e) {
				logger.log("IOException occured while saving status: "
						+ e.toString());
			}
		}
		
	}

	/**
	 * Sets the status key and writes every loaded key back over the file, under a header such as "
	 * [austatus.properties] written by com.syrerio.xtela.core.endpoint.AutoUpdater".
	 */
	private synchronized void saveStatus(String status) throws IOException {
		properties.setProperty(PROP_KEY, status);
		String propertyFileLocation = "";
		propertyFileLocation = baseDirectory + 
				File.separator +
				PROP_DIR +
				File.separator +
				PROP_FILE;
		File outputFileObj = new File(propertyFileLocation);

		OutputStream os = new BufferedOutputStream(new FileOutputStream(
				outputFileObj));
		try {
		logger.log("Changing status to: " + status);

		StringBuffer comments = new StringBuffer();
		comments.append(" [");
		comments.append(PROP_FILE);
		comments.append("] written by ");
		comments.append(this.getClass().getName());

		properties.store(os, comments.toString());

		os.flush();
		} finally {
			os.close();
		}
	}

	private void readJarFile() throws IOException {
		try {
			// Check whether the update.jar exists
			file = new File(baseDirectory + File.separator + JAR_FILE);
			if (file.exists()) {
				// Opened with verification on; the handle stays open while update() walks the
				// entries, and it is closed through closeJarFile before the file is deleted.
				jarFile = new JarFile(file, true);
				filePresent = true;
			} else {
				logger.log("File: " + file.toString() + " not present");
				filePresent = false;
			}

		} catch (IOException e) {
			logger.log("IOException occured while reading JAR file: "
					+ e.toString());
			throw e;
		}
	}

	private void closeJarFile() throws IOException {
		jarFile.close();
	}

	/**
	 * Tries the delete twice; when both fail, callers fall back to deleteJarFileOnExit.
	 */
	private boolean deleteJarFile() {
		if (file.delete()) {
			return true;
		} else {
			// try deleting it again
			if (file.delete())
				return true;
		}
		return false;
	}

	private void deleteJarFileOnExit() {
		if (file.exists()) {
			logger.log("Setting file.deleteOnExit()" );
			file.deleteOnExit();
		}
	}

	/**
	 * Compares canonical paths, so .. segments and links are resolved first. The separator-ended
	 * prefix keeps siblings out: with base /opt/app, /opt/app/lib/a.txt passes, but
	 * /opt/app2/a.txt and /opt/app/../etc/x do not.
	 */
	private boolean isInsideBaseDirectory(File target) throws IOException {
		String base = baseDirectoryFile.getCanonicalPath();
		String path = target.getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		return path.equals(base) || path.startsWith(prefix);
	}

	/**
	 * Sizes one buffer from available() on the entry stream, reads until that many bytes are in
	 * it, then writes them in a single call; the entry stream is closed here and the output stream
	 * by the caller.
	 */
	private void extractEntry(JarFile jFile, JarEntry jEntry,
			OutputStream outputStream) throws IOException {
		InputStream inputStream = jFile.getInputStream(jEntry);
		try {
		int inputStreamLength;

		inputStreamLength = inputStream.available();

		byte[] data = new byte[inputStreamLength];
		int currentPos = 0;

		/* Read the data from stream inputStream */
		while ((currentPos < inputStreamLength)) {
			int bytesRead = inputStream.read(data, currentPos,
					inputStreamLength - currentPos);
			currentPos += bytesRead;
		}

		outputStream.write(data, 0, inputStreamLength);
		} finally {
			inputStream.close();
		}

	}

	/**
	 * Opens its own JarFile on update.jar and reads the manifest attribute named by mainclass;
	 * when the manifest or the attribute is absent, it returns without running anything. Otherwise
	 * it loads that class through a URLClassLoader over the JAR, whose parent is the system
	 * loader, and invokes its static main(String[]) with args. An exception thrown inside main
	 * arrives wrapped in InvocationTargetException, which update() unwraps.
	 */
	private void executeJarFile(Attributes.Name mainclass, String[] args)
			throws Exception {
		JarFile jarFile;

		jarFile = new JarFile(file);
		URLClassLoader classLoader = null;

		try {
		Manifest man = jarFile.getManifest();

		if (man != null) {
			Attributes attrs = man.getMainAttributes();

			String className = attrs.getValue(mainclass);
			if (className != null) {
				// Get a URL object representing the JAR file
				URL url = file.toURL();

				// Get a ClassLoader object for this JAR file

				ClassLoader parent = ClassLoader.getSystemClassLoader();

				URL[] urls = new URL[1];
				urls[0] = url;
				classLoader = new URLClassLoader(urls, parent);

				// Load the main class using the custom class loader
				Class mainClass = classLoader.loadClass(className);

				Method mainMethod = mainClass.getMethod("main",
						new Class[] { String[].class });
				mainMethod.invoke(null, new Object[] { args });
			}
		}

		} finally {
			// Closing the loader and the JAR here releases both handles on update.jar before
			// update() deletes it.
			if (classLoader != null)
				classLoader.close();
			jarFile.close();
		}

		//force garbage collection
		System.gc();
	}

	private void update() throws Exception {
		int currentDay;

		if (filePresent) {

			Enumeration currentJarFileEntries = jarFile.entries();

			while (currentJarFileEntries.hasMoreElements()) {
				String entryName;
				File newfile;

				// Checked before the next entry is taken, so a failed move stops the backup pass
				// after its own cleanup.
				if (moveFailed)
					break;

				JarEntry element = (JarEntry) currentJarFileEntries
						.nextElement();
				entryName = element.getName();

				GregorianCalendar gc = new GregorianCalendar();
				currentDay = gc.get(Calendar.DAY_OF_YEAR);
				newfile = new File(baseDirectory + File.separator
						+ BACKUP_DIR);

				// Create backup directory
				if (!newfile.exists()) {
					newfile.mkdir();
				}

				// Move the file to the backup directory
				File dummy = new File(baseDirectory + File.separator + entryName);

				if (dummy.exists() && (!entryName.endsWith("/"))
						&& isInsideBaseDirectory(dummy)) {
					boolean moved = moveFile(entryName, newfile, baseDirectoryFile);
					if (moved)
						movedEntryVector.add(entryName.replace('/', File.separatorChar));
					if (!moved) {
						logger
								.log("Moving/backingup of files failed, calling moveFailed() ");
						moveFailed();
						closeJarFile();
						logger.log("Deleting update.jar JAR file " );
						if (!deleteJarFile()) {
							logger.log("Cannot delete JAR file" );	
							deleteJarFileOnExit();				
						}
						saveStatus(FAILED);	
					}
				}

			}

			if (!moveFailed) {

				boolean preExecThrewException = false;
				// Defaults to no roll back, so a Main-Class missing from the manifest, or a main
				// that returns normally, lets extraction go ahead.
				int exceptionState = AutoUpdateException.ROLL_BACK_NOT_NEEDED;

				try {
					logger.log("Executing jar file");
					// The JAR class gets the base directory as args[0] and, on Windows only, the
					// system root as args[1].
					String[] args = null;
					if (systemRootDirectory != null)
					{
						// Pass on the system root directory as well (only set on Windows).
						args = new String[]{baseDirectory, systemRootDirectory};
					}
					else
					{
						args = new String[]{baseDirectory};						
					}
					executeJarFile(Attributes.Name.MAIN_CLASS, args);
				} catch (Exception preEx) {
					/* If the original exception was an InvocationTargetException
                     then the next nested one was the original exception that 
                     was thrown in the class from the update.jar file. */        
					if (preEx instanceof java.lang.reflect.InvocationTargetException) {
						Throwable cause = ((java.lang.reflect.InvocationTargetException)preEx).getTargetException();
						if (cause instanceof AutoUpdateException) {
							// A custom exception was thrown. Let's find out what state we should return
							// to. 
							exceptionState = ((AutoUpdateException)cause).getExceptionState();
							logger.log("Exception occured while executing the JAR file: "
									+ cause.toString());
							logger.log("Got exception state as: " + exceptionState);
						}
						else {
							logger.log("Exception occured while executing the JAR file: "
									+ preEx.toString());								
						}

					}
					else {
						// The JAR file could not be executed at all: roll back
						preExecThrewException = true;
						logger.log("Exception occured while executing the JAR file: "
								+ preEx.toString());
					}
				}

				if ((exceptionState == AutoUpdateException.ROLL_BACK_NEEDED) || 
						preExecThrewException) {

					// We need to roll back. An exception was thrown while executing the JAR
					//file. Roll back.        
					closeJarFile();
					logger.log("Deleting update.jar JAR file " );
					if (!deleteJarFile()) {
						logger.log("cannot delete JAR file" );	
						deleteJarFileOnExit();				
					}
					saveStatus(FAILED);
					backupFileVector = new Vector();
					GregorianCalendar gc = new GregorianCalendar();
					currentDay = gc.get(Calendar.DAY_OF_YEAR);
					File newfile = new File(baseDirectory + File.separator
							+ BACKUP_DIR);

					restoreFilesFromBackupDirectory(baseDirectoryFile, newfile);                                                                               	
					return;
				}


				// A fresh enumeration, because the backup pass used up the first one.
				currentJarFileEntries = jarFile.entries();

				String entryName;
				while (currentJarFileEntries.hasMoreElements()) {
					JarEntry jarEntry = (JarEntry) currentJarFileEntries
							.nextElement();
					entryName = jarEntry.getName();

					try {

						//the jar may or may not contain directories, so we need to create the target directories
						//if they are missing
						if (entryName.endsWith("/") && (!(entryName.equals("META-INF/")))) {
							//create directory and continue onto the next entry
							File newDir = new File(baseDirectory + File.separator
									+ jarEntry.getName());
							if (!isInsideBaseDirectory(newDir)) {
								throw new IOException("Entry is outside the base directory: "
										+ entryName);
							}
							newDir.mkdir();
							continue;
						}

						// skip the manifest and class files
						if (!((entryName.equals("META-INF/MANIFEST.MF"))
								|| (entryName.equals("META-INF/")) || (entryName
										.endsWith(".class")))) {

							File outputFile;
							FileOutputStream outputStream;

							outputFile = new File(baseDirectory
									+ File.separator + entryName);
							// An entry that resolves outside the base directory, such as ../x,
							// goes to the IOException branch below and so to a full restore.
							if (!isInsideBaseDirectory(outputFile)) {
								throw new IOException("Entry is outside the base directory: "
										+ entryName);
							}

							outputStream = new FileOutputStream(outputFile);
							try {
								extractEntry(jarFile, jarEntry, outputStream);
							} finally {
								outputStream.close();
							}
							logger.log("Extracted the file: " + jarEntry);
						}
					} catch (IOException e) {

						logger.log("IOException while extracting entry: "
								+ e.toString());
						// Stops at the first failing entry; the restore branch below then handles
						// the whole update.
						exceptionInUpdate = true;
						break;
					}

				}

				if (exceptionInUpdate) {
					//Start the restore from backup section
					closeJarFile();
					logger.log("Deleting update.jar JAR file " );
					if (!deleteJarFile()) {
						logger.log("Cannot delete JAR file" );	
						deleteJarFileOnExit();				
					}
					saveStatus(FAILED);
					backupFileVector = new Vector();
					GregorianCalendar gc = new GregorianCalendar();
					currentDay = gc.get(Calendar.DAY_OF_YEAR);
					File newfile = new File(baseDirectory + File.separator
							+ BACKUP_DIR);

					restoreFilesFromBackupDirectory(baseDirectoryFile, newfile);
					return;
				}

				// Execute the post autoupdate class
				boolean exceptionThrown = false;
				// Unlike the first step, a class that cannot run here only marks the update failed
				// and restores nothing; an AutoUpdateException with ROLL_BACK_NEEDED is the only
				// case that restores files at this stage.
				int postExceptionState = AutoUpdateException.ROLL_BACK_NOT_NEEDED;

				try {
					logger.log("Executing post autoupdate class");
					String[] args = null;
					if (systemRootDirectory != null)
					{
						// Pass on the system root directory as well (only set on Windows).
						args = new String[]{baseDirectory, systemRootDirectory};
					}
					else
					{
						args = new String[]{baseDirectory};						
					}
					executeJarFile(new Attributes.Name(
							POST_AUTO_UPDATE_EXEC_CLASS), args);

				} catch (Exception e) {
					/* If the original exception was an InvocationTargetException
                 then the next nested one was the original exception that 
                 was thrown in the class from the update.jar file.
					 */        
					if (e instanceof java.lang.reflect.InvocationTargetException) {
						Throwable cause = ((java.lang.reflect.InvocationTargetException)e).getTargetException();
						if (cause instanceof AutoUpdateException) {
							// A custom exception was thrown. Let's find out what state we should return
							// to. 
							postExceptionState = ((AutoUpdateException)cause).getExceptionState();
							logger.log("Exception occured while executing the post autoupdate class: "
									+ cause.toString());
							logger.log("Got post-exception state as: " + postExceptionState);
						}
						else {
							logger.log("Exception occured while executing the post autoupdate class: "
									+ e.toString());								
						}

					}
					else {
						// The class could not be executed at all: mark the update as failed
						exceptionThrown = true;
						logger.log("Exception occured while executing the post autoupdate class: "
								+ e.toString());
					}


				}

				// On every path that gets past extraction, update.jar is closed and deleted before
				// the outcome is chosen.
				closeJarFile();
				logger.log("Deleting update.jar JAR file " );
				if (!deleteJarFile()) {
					logger.log("cannot delete JAR file" );
					deleteJarFileOnExit();
				}

				// ROLL_BACK_NEEDED from the post class gives failed plus a restore, and a post
				// class that could not run gives failed. A normal return, ROLL_BACK_NOT_NEEDED, or
				// any other exception from inside its main gives completed.
				if (postExceptionState == AutoUpdateException.ROLL_BACK_NEEDED) {
					// The post autoupdate class asked for a roll back: restore the backed-up files
					saveStatus(FAILED);
					backupFileVector = new Vector();
					restoreFilesFromBackupDirectory(baseDirectoryFile, new File(baseDirectory
							+ File.separator + BACKUP_DIR));
				} else if (exceptionThrown)
					saveStatus(FAILED);
				else
					saveStatus(COMPLETED);

			} else {
				//Start the restore from backup section
				backupFileVector = new Vector();
				GregorianCalendar gc = new GregorianCalendar();
				currentDay = gc.get(Calendar.DAY_OF_YEAR);
				File newfile = new File(baseDirectory + File.separator
						+ BACKUP_DIR);

				logger.log("Restoring files from the backup directory..");
				restoreFilesFromBackupDirectory(baseDirectoryFile, newfile);
				saveStatus(FAILED);
			}
		} else {
			// Without update.jar no file is touched, but the status is still set to failed.
			saveStatus(FAILED);
			logger.log("Update file not present. Cannot update");
		}

	}

	/**
	 * Creates under base the parent folders of a slash-separated entry name and returns the
	 * trimmed last segment: for lib/x/a.jar it makes base/lib/x and returns a.jar. For a non-null
	 * name when base is not a directory, it returns an empty string and creates nothing.
	 */
	private static String createDirectories(String entryName, File base) {

		String filePath = "";
		String newFileName = "";

		if (!base.isDirectory() && entryName != null)
			return new String("");

		StringTokenizer st = new StringTokenizer(entryName, "/");

		int noTokens = st.countTokens();
		for (int i = 0; i < noTokens - 1; i++) {
			filePath += File.separator + st.nextToken();
		}
		newFileName = st.nextToken();
		newFileName = newFileName.trim();
		File targetDir = new File(base, filePath);
		targetDir.mkdirs();
		return newFileName;
	}

	/**
	 * Joins every segment but the last with the platform separator and adds no leading separator:
	 * lib/x/a.jar gives lib/x (lib\x on Windows), and a top-level a.txt gives an empty string.
	 */
	private static String getFilePath(String entryName) {

		String filePath = "";

		StringTokenizer st = new StringTokenizer(entryName, "/");

		int noTokens = st.countTokens();
		for (int i = 0; i < noTokens - 1; i++) {
			if (filePath.equals(""))
				filePath += st.nextToken();
			else
				filePath += File.separator + st.nextToken();
		}

		filePath = filePath.trim();

		return filePath;
	}

	/**
	 * Renames the file for entryName to the same relative place under dest, after creating the
	 * parent folders there. When srcDir is null, the source path is taken relative to the working
	 * directory. The result is that of renameTo, so false means the file was not moved.
	 */
	private static boolean moveFile(String entryName, File dest, File srcDir) {
		if (srcDir == null) {
			String newfile = createDirectories(entryName, dest);
			logger.log("Moving " + newfile + " to the backup directory");
			String filePath = getFilePath(entryName);
			File orig = new File(filePath + File.separator + newfile);
			File backup = new File(dest.toString() + File.separator + filePath,
					newfile);
			return orig.renameTo(backup);
		} else {
			{
				String newfile = createDirectories(entryName, dest);
				String filePath = getFilePath(entryName);
				logger.log("Moving " + newfile + " to the backup directory");
				File orig = new File(srcDir.toString() + File.separator
						+ filePath + File.separator + newfile);
				File backup = new File(dest.toString() + File.separator
						+ filePath, newfile);
				// An older copy at the backup path is deleted first, since renameTo may fail when
				// the target already exists.
				if (backup.exists()) {
					backup.delete();
				}
				return orig.renameTo(backup);
			}
		}
	}

	/**
	 * Collects every file under backupDirectory, then strips the backup path and one separator
	 * from each to get its relative path, and renames the file back only if that path is in
	 * movedEntryVector. For example, with base /opt/app and backup /opt/app/backup,
	 * /opt/app/backup/lib/a.txt gives lib/a.txt and returns to /opt/app/lib/a.txt. With a null
	 * base, the relative path is resolved against the working directory.
	 */
	private void restoreFilesFromBackupDirectory(File baseDirectory, File backupDirectory) {

		recurseDirectoriesForFiles(backupDirectory);
		if (baseDirectory == null) {
			logger.log("Restoring files from the backup directory: "
					+ backupDirectory.toString());
			backupFileVector.trimToSize();
			int noFiles = backupFileVector.size();
			File[] fileObjs = new File[noFiles];
			String bakpath = backupDirectory.toString();
			String[] newDirs = new String[noFiles];
			for (int i = 0; i < noFiles; i++) {
				fileObjs[i] = (File) backupFileVector.elementAt(i);
				newDirs[i] = fileObjs[i].toString().substring(
						(bakpath.length() + 1));

				if (movedEntryVector.contains(newDirs[i]))
					fileObjs[i].renameTo(new File(newDirs[i]));
			}
		} else {
			logger.log("Restoring files from the backup directory: "
					+ backupDirectory.toString() + " base directory: " + baseDirectory.toString() );
			backupFileVector.trimToSize();
			int noFiles = backupFileVector.size();
			File[] fileObjs = new File[noFiles];
			String bakpath = backupDirectory.toString();
			String[] newDirs = new String[noFiles];
			String basepath = baseDirectory.toString();

			for (int i = 0; i < noFiles; i++) {
				String iPath;
				fileObjs[i] = (File) backupFileVector.elementAt(i);
				iPath = fileObjs[i].toString();				
				String fileName = iPath.substring((bakpath.length() + 1));				
				newDirs[i] = basepath + File.separator + fileName; 
				if (movedEntryVector.contains(fileName))
					fileObjs[i].renameTo(new File(newDirs[i]));
			}

		}
	}

	private void moveFailed() {
		try {
			moveFailed = true;
		} catch (Exception e) {
			logger.log("Exception occured in moveFailed() " + e.toString());
		}
	}

	private void addToBackupFileList(File F) {
		backupFileVector.add(F);
	}

	/**
	 * Depth-first walk that adds regular files to backupFileVector and only descends into
	 * directories; list() returns null for a path that is not a directory, so dirObj must be an
	 * existing directory.
	 */
	private void recurseDirectoriesForFiles(File dirObj) {

		String[] subfiles = dirObj.list();

		for (int i = 0; i < subfiles.length; i++) {
			File F = new File(dirObj, subfiles[i]);
			if (F.isFile()) {
				addToBackupFileList(F);
			}
			if (F.isDirectory()) {
				recurseDirectoriesForFiles(F);
			}
		}
	}

	/**
	 * A very simple logging class. Each line is prefixed with a timestamp
	 * in the default time zone, and a new log file, named after the local
	 * host and the day of the year, is opened every day. Errors are
	 * converted directly to strings, no stack traces are stored.
	 */

	public static class Logger {

		private static SimpleDateFormat formatter;
		private BufferedOutputStream out;
		/**
		 * The day of the year that the open file belongs to; log compares it with today to decide
		 * when to switch files.
		 */
		private int dayOfTheYear;
		private String logPath;

		static {
			formatter = new SimpleDateFormat(
			"EEE, d MMM yyyy HH:mm:ss z");
			formatter.setTimeZone(java.util.TimeZone.getDefault());
		}

		public Logger(String logFileName) throws IOException {
			logPath = logFileName;
			openLogFile();
		}

		/**
		 * Before each write it compares today's day of the year with dayOfTheYear, and when they
		 * differ it closes the stream and opens a new file. Each line is flushed right after it is
		 * written. Write errors go to stderr and are never thrown, so a caller never fails because
		 * logging failed.
		 */
		public synchronized void log(String text) {
			try {
				GregorianCalendar gc = new GregorianCalendar();
				int currday = gc.get(Calendar.DAY_OF_YEAR);
				if (dayOfTheYear != currday) {
					// close log file and reopen for a new day.
					out.close();
					openLogFile();
				}

				String dateString = formatter.format(new Date());
				StringBuffer sb = new StringBuffer();
				sb.append(dateString).append(" - ").append(text).append("\n");

				String writethis = new String(sb);
				//Always write UTF8.  
				byte[] writebytes = writethis.getBytes("UTF8");
				out.write(writebytes);
				out.flush();
			} catch (IOException ioe) {
				System.err.println("Unable to write to the log file: " + ioe);
			}
		}

		public String getLogPath() {
			return logPath;
		}

		/**
		 * Builds <logPath>-<host>.<day>.log, for example /opt/app/logs/autoupdate-hostA.45.log on
		 * day 45, or /opt/app/logs/autoupdate.45.log when the host name cannot be found. Because
		 * only the day of the year is used, the same day in a later year appends to the same file.
		 */
		private String getLogFileName() {
			try {
				StringBuffer sb = new StringBuffer();
				sb.append(logPath).append("-").append(
						InetAddress.getLocalHost().getHostName()).append(".")
						.append(dayOfTheYear).append(".log");
				return sb.toString();
			} catch (UnknownHostException e) {
				return logPath + "." + dayOfTheYear + ".log";
			}
		}

		/**
		 * dayOfTheYear must be set before getLogFileName builds the name; the file is opened in
		 * append mode, so existing lines are kept.
		 */
		private void openLogFile() throws IOException {
			GregorianCalendar gc = new GregorianCalendar();
			dayOfTheYear = gc.get(Calendar.DAY_OF_YEAR);
			out = new BufferedOutputStream(new FileOutputStream(
					getLogFileName(), true));
		}

	}
}
