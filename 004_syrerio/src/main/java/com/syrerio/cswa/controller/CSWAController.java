/*
 * Runs one log-loading task: it reads NCSA or IIS access logs, or EAA, crawler or STM logs, parses
 * each record and stores the results in warehouse tables through property-change listeners. The
 * constructor loads five resource bundles, and start() copies the task parameters into fields;
 * execute() needs both. execute() then picks a processing path by matching the log file descriptor
 * exactly against the template strings, and runs it under a static lock with one pooled
 * connection. Each path filters its file list through FilesProcessed and, for each file, chains
 * EPParser to a listener and a persister, writing progress and parse errors to a per-run error log
 * stream. The fields fd, toProcess, fp, conn and out are shared by execute(), the processing
 * methods and deleteFiles(). One descriptor value parses nothing and instead waits for the
 * statistics stage to settle before inserting into production tables.
 */
package com.syrerio.cswa.controller;

import com.ibm.logging.ILogger;
import com.ibm.logging.IRecordType;
import com.syrerio.cswa.connection.ConnectionPool;
import com.syrerio.cswa.connection.DBConnectionProxy;
import com.syrerio.cswa.listeners.CSWADWPersist;
import com.syrerio.cswa.listeners.CSWAParamPersist;
import com.syrerio.cswa.listeners.CrawlerDWPersist;
import com.syrerio.cswa.listeners.EAADWPersist;
import com.syrerio.cswa.listeners.STMDWPersist;
import com.syrerio.cswa.listeners.dnslookup.DNSLookupListener;
import com.syrerio.cswa.parser.EPParser;
import com.syrerio.cswa.production.CSWAProduction;
import com.syrerio.cswa.production.CrawlerProduction;
import com.syrerio.cswa.production.EAAProduction;
import com.syrerio.cswa.production.STMProduction;
import com.syrerio.cswa.util.CSWASQLException;
import com.syrerio.cswa.util.SQLEx;
import com.syrerio.cswa.util.WSAMessages;
import com.syrerio.cswa.util.events.GetAllEvents;
import com.syrerio.cswa.util.files.FilesProcessed;
import com.syrerio.cswa.util.indexParser.URIHandlerDriver;
import com.syrerio.cswa.util.trace.CSWATraceService;
import com.syrerio.loggingUtilities.LoggerFactory;
import com.syrerio.xtela.core.appsupport.listeners.cswalisteners.CSWAListener;
import com.syrerio.xtela.core.appsupport.parser.LogTemplateException;
import com.syrerio.xtela.core.appsupport.parser.ParseException;
import com.syrerio.xtela.core.endpoint.EndpointDriver;
import com.syrerio.xtela.core.endpoint.ServerAccessMgr;
import com.syrerio.xtela.core.framework.event.EventDispatcher;
import com.syrerio.xtela.core.i18n.RBMsg;
import com.syrerio.xtela.core.objectmodel.cswi.CSWIAbstractTask;
import com.syrerio.xtela.core.objectmodel.cswi.CSWITaskParameters;
import com.syrerio.xtela.core.task.ExecutionFailedException;
import com.syrerio.xtela.core.task.LocalizedExecutionFailedException;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.util.BASE64Encoder;
import com.syrerio.xtela.core.util.FileDesc;
import com.syrerio.xtela.core.util.TraceService;
import com.syrerio.xtela.report.adapter.qos.EAAListener;
import com.syrerio.xtela.report.adapter.si.CrawlerListener;
import com.syrerio.xtela.report.adapter.sti.STMListener;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Serializable;
import java.io.StreamTokenizer;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.URL;
import java.net.URLConnection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One instance handles one task run; because the processing methods keep their per-file state in
 * instance fields (fd, toProcess, out, the record counters), two runs must not share an instance
 * at the same time.
 */
public class CSWAController extends CSWIAbstractTask implements IRecordType
{

	/**
	 * Both loggers are created once, in the static initializer, and are shared by every instance.
	 */
	private static TraceService traceService = null;

	private static ILogger logger = null;

	static
	{
		traceService = CSWATraceService.getTraceService("CSWAController");
		logger = LoggerFactory.getLogger("CSWA");
	}

	/**
	 * Prints the throwable's full trace into an in-memory buffer and returns it as a string, so
	 * traces can go to the trace service, which only takes strings; the 1024-byte buffer grows as
	 * needed.
	 */
	public static String getStackTrace(Throwable t)
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream(1024);
		t.printStackTrace(new PrintStream(baos));
		return (baos.toString());
	}

	// //////////////////////////////////////////////////////////////////////
	//
	// Constructor
	//
	// //////////////////////////////////////////////////////////////////////

	public CSWAController() throws LocalizedExecutionFailedException
	{
		super();

		// get the Endpoint's EventDispatcher
		edp = ServerAccessMgr.getInstance().getEventDispatcher();
		// edp is assigned before init() because every failure branch in init() sends its notice
		// through edp.
		init();
	}

	public CSWAController(String taskName) throws LocalizedExecutionFailedException
	{
		super(taskName);

		// get the Endpoint's EventDispatcher
		edp = ServerAccessMgr.getInstance().getEventDispatcher();
		init();
	}

	private void init() throws LocalizedExecutionFailedException
	{
		// The endpoint UUID is looked up once and used as both source and target in each failure
		// notice sent from init().
		String endPoint = EndpointDriver.getEndpoint().getUUID();

		traceService.log(9, 1, "In the init() method of CSWA Controller");
		//
		// load the mime resource bundle
		//
		try
		{
			// The bundles load in a fixed order: mime, cswabuffer, endpoint, cswadbconfig, cswa.
			// The first missing one sends a notice, logs, and throws, so the later bundles stay
			// unloaded and the constructor fails.
			m_mimebundle = ResourceBundle.getBundle("mime");

		} catch (MissingResourceException e)
		{
			traceService.log(9, 1, "Exception loading mime");

			// send failure log notification
			try
			{
				Date now = new Date();
				Serializable[] parm =
				{ m_name };
				RBMsg event;
				event = new RBMsg("001", "com.syrerio.cswa.CswaMessages", parm);
				edp.notify("0x120000", 40, endPoint, endPoint, now, m_UUID, null, event, m_UUID, null);

			} catch (MalformedURLException e1)
			{
				// cannot reasonably do anything
			} catch (IOException e1)
			{
				// cannot reasonably do anything
			}

			Object[] args =
			{ m_UUID, m_name };
			if (logger.isLogging())
				logger.message(4L, this, "init()", "MIME_MISSING", args);
			throw new LocalizedExecutionFailedException("011", "com.syrerio.cswa.CswaMessages", args, null);

		}

		//
		// load the cswabuffer resource bundle
		//
		try
		{
			m_cswabuffer = ResourceBundle.getBundle("cswabuffer");
			// bufferSize keeps its field default only if this line is never reached; a present
			// bundle replaces it with the bundle's bufferSize value, which later sizes the
			// buffered streams in the EAA, crawler and STM readers.
			bufferSize = (new Integer(m_cswabuffer.getString("bufferSize"))).intValue();

		} catch (MissingResourceException e)
		{
			traceService.log(9, 1, "Exception loading cswabuffer");

			// send failure log notification
			try
			{
				Date now = new Date();
				Serializable[] parm =
				{ m_name };
				RBMsg event;
				event = new RBMsg("001", "com.syrerio.cswa.CswaMessages", parm);
				edp.notify("0x120000", 40, endPoint, endPoint, now, m_UUID, null, event, m_UUID, null);

			} catch (MalformedURLException e1)
			{
				// cannot reasonably do anything
			} catch (IOException e1)
			{
				// cannot reasonably do anything
			}

			Object[] args =
			{ m_UUID, m_name };
			if (logger.isLogging())
				logger.message(4L, this, "init()", "MIME_MISSING", args);
			throw new LocalizedExecutionFailedException("011", "com.syrerio.cswa.CswaMessages", args, null);

		}

		//
		// load the endpoint resource bundle
		//
		try
		{
			// The endpoint bundle supplies the java.naming.provider.url that getFileInputStream
			// prefixes to every FileTransfer servlet request.
			m_endpoint = ResourceBundle.getBundle("endpoint");

		} catch (MissingResourceException e)
		{

			traceService.log(9, 1, "Exception loading endpoint");
			if (logger.isLogging())
				logger.message(4L, this, "init()", "ENDPOINT_DBCONFIG_MISSING", m_UUID);

			// send failure log notification
			try
			{
				Date now = new Date();
				Serializable[] parm =
				{ m_name };
				RBMsg event;
				event = new RBMsg("ENDPOINT_DBCONFIG_MISSING", "com.syrerio.cswa.CswaLogMessages", parm);
				edp.notify("0x120000", 40, endPoint, endPoint, now, m_UUID, "", event, m_UUID, "");

			} catch (MalformedURLException e1)
			{
				// cannot reasonably do anything
			} catch (IOException e1)
			{
				// cannot reasonably do anything
			}

			Object[] args =
			{ m_UUID, m_name };
			throw new LocalizedExecutionFailedException("ENDPOINT_DBCONFIG_MISSING", "com.syrerio.cswa.CswaLogMessages",
					args, null);
		}

		//
		// load the cswadbconfig resource bundle
		//
		try
		{
			m_dbconfig = ResourceBundle.getBundle("cswadbconfig");

		} catch (MissingResourceException e)
		{

			traceService.log(9, 1, "Exception loading cswadbconfig");
			if (logger.isLogging())
				logger.message(4L, this, "init()", "DBCONFIG_MISSING", m_UUID);

			// send failure log notification
			try
			{
				Date now = new Date();
				Serializable[] parm =
				{ m_name };
				RBMsg event;
				event = new RBMsg("002", "com.syrerio.cswa.CswaMessages", parm);
				edp.notify("0x120000", 40, endPoint, endPoint, now, m_UUID, "", event, m_UUID, "");

			} catch (MalformedURLException e1)
			{
				// cannot reasonably do anything
			} catch (IOException e1)
			{
				// cannot reasonably do anything
			}

			Object[] args =
			{ m_UUID, m_name };
			throw new LocalizedExecutionFailedException("012", "com.syrerio.cswa.CswaMessages", args, null);
		}

		//
		// load the cswa resource bundle
		//
		try
		{
			// The cswa bundle is passed to each DNSLookupListener, and execute() reads the
			// optional ignorefilewithextension key from it.
			m_cswa = ResourceBundle.getBundle("cswa");

		} catch (MissingResourceException e)
		{

			traceService.log(9, 1, "Exception loading cswa");
			if (logger.isLogging())
				logger.message(4L, this, "init()", "DBCONFIG_MISSING", m_UUID);

			// send failure log notification
			try
			{
				Date now = new Date();
				Serializable[] parm =
				{ m_name };
				RBMsg event;
				event = new RBMsg("002", "com.syrerio.cswa.CswaMessages", parm);
				edp.notify("0x120000", 40, endPoint, endPoint, now, m_UUID, "", event, m_UUID, "");

			} catch (MalformedURLException e1)
			{
				// cannot reasonably do anything
			} catch (IOException e1)
			{
				// cannot reasonably do anything
			}

			Object[] args =
			{ m_UUID, m_name };
			throw new LocalizedExecutionFailedException("012", "com.syrerio.cswa.CswaMessages", args, null);
		}
		traceService.log(9, 1, "Leaving init() method of CSWA Controller");
	}

	// //////////////////////////////////////////////////////////////////////
	//
	// Task
	//
	// //////////////////////////////////////////////////////////////////////

	/*
	 * Starts the concrete Task object. This function should be used to
	 * validate the object and prepare it for execution. It should not,
	 * however, actually do the work; that task should be assigned to the
	 * execute() function.
	 */
	public boolean start()
	{
		traceService.log(9, 1, "Entering start() method of CSWA Controller");
		//
		// Parse the actual parameters
		//
		m_taskParameters = (CSWITaskParameters) getParameters();

		if (m_taskParameters != null)
		{
			m_logFileDescriptor = ((CSWITaskParameters) m_taskParameters).getLogFileDescriptor();
			m_serverIpaddress = ((CSWITaskParameters) m_taskParameters).getServerIpaddress();
			m_serverHardwarePlatform = ((CSWITaskParameters) m_taskParameters).getServerHardwarePlatform();
			m_serverOperatingSystem = ((CSWITaskParameters) m_taskParameters).getServerOperatingSystem();
			m_webserverSoftware = ((CSWITaskParameters) m_taskParameters).getWebserverSoftware();
			m_uriLogFile = ((CSWITaskParameters) m_taskParameters).getUriLogFile();
			m_svrClusterDomainName = ((CSWITaskParameters) m_taskParameters).getSvrClusterDomainName();
			m_logicalServerCluster = ((CSWITaskParameters) m_taskParameters).getLogicalServerCluster();
			m_username = ((CSWITaskParameters) m_taskParameters).getUsername();
			// These credentials serve two purposes: URIHandlerDriver.parse uses them to expand the
			// URI list, and getInputStream sends them as Basic authentication.
			m_password = ((CSWITaskParameters) m_taskParameters).getPassword();

			m_startedOK = true;
		}
		traceService.log(9, 1, "Leaving start() method of CSWA Controller");

		return true;
	}

	/**
	 * Only state 2 changes anything (the task becomes INCOMPLETE); every other value is just
	 * logged. Nothing here interrupts a running execute().
	 */
	public void stop(int s)
	{
		traceService.log(9, 1, "Entering stop() method of CSWA Controller");

		if (logger.isLogging())
			logger.message(4L, this, "stop()", "STOP_CALLED", m_UUID, new Integer(s));

		// state 2 marks the task incomplete
		if (s == 2)
		{
			m_state = Task.INCOMPLETE;
		}
		traceService.log(9, 1, "Leaving stop() method of CSWA Controller");
	}

	// ////////////////////////////////////////////////////////////////////
	//
	// Locals
	//
	// //////////////////////////////////////////////////////////////////////
	//

	protected String m_logFileDescriptor;
	protected String m_serverIpaddress;
	protected String m_serverHardwarePlatform;
	protected String m_serverOperatingSystem;
	protected String m_webserverSoftware;
	protected String m_uriLogFile;
	protected String m_svrClusterDomainName;
	protected String m_logicalServerCluster;
	protected String m_username;
	protected String m_password;
	/**
	 * Set on each execute() from the cswa bundle; an empty string turns the suffix check in
	 * processCLFFiles and processIISFiles off.
	 */
	protected String m_ignoreFileExtension;
	private ResourceBundle m_mimebundle;
	private ResourceBundle m_dbconfig;
	private ResourceBundle m_cswa;
	private ResourceBundle m_endpoint;
	private ResourceBundle m_cswabuffer;

	private boolean m_startedOK = false;
	/**
	 * Per-run error log stream opened by getPrintStream in execute(); writeFileName,
	 * writeTemplate, terminateParsing and the parsers all write to it, so it must be open before
	 * any processing method runs. The transform branch never opens it.
	 */
	private PrintStream out = null;
	/**
	 * m_logFileDescriptor is compared with these strings using equals, so a descriptor matches
	 * only if it is identical character for character, including the trailing spaces several of
	 * them end with. Each string is also the single template passed to that path's EPParser.
	 */
	private static String cswaCLFFTemplate = "%H - %u[%D] \"%E %r %v\" %c %b \"%F \"%U\""; 
	private static String cswaIISTemplate = "%Z %z %H %u %E %r %j %c %b %U %f "; 
	private static String eaaTemplate = "%R %t %H %n %u[%D] \"%E %r %v\" %c %b %S RTT=%o&ST=%e&PRT=%p&TOP=%i "; 
	private static String crawlerTemplate = "%R %t %H %n %u[%D] \"%E %r %v\" %c %b AS=%g&PN=%P&RU=\"%f\"&SSV=\"%C\"&SSA=\"%I\" "; 
	private static String stmTemplate = "%R %t %H %n %u[%D] \"%E %r %v\" %c %b %O RTT=%o&ST=%e&SSV=\"%C\"&SSA=\"%I\" ";
	private static String transformCSWA = "digweed";
	/**
	 * Class name joined into the servlet URL in getFileInputStream: provider URL + this name +
	 * urlDelim + relative file path.
	 */
	private static String ftServlet = "com.syrerio.xtela.core.util.FileTransfer";
	private static String urlDelim = "/";

	/**
	 * toProcess holds the filtered file list of the current path, and fd holds the entry being
	 * processed. deleteFiles() reads both to find where the run stopped.
	 */
	private Vector toProcess = null;
	private FileDesc fd = null;
	private FilesProcessed fp = null;
	private DBConnectionProxy conn = null;
	private EventDispatcher edp = null;

	public static final String NCSA = "NCSA";
	public static final String IIS = "IIS";

	/**
	 * These counters add up parser totals across every file of one run; execute() resets them to
	 * zero once the connection is seized.
	 */
	private long totalRecords = 0;
	private long failedRecords = 0;
	private long emptyRecords = 0;
	private int bufferSize = 32000;

	private static int SLEEPTIME = 60000; // 1 minutes in milliseconds

	/** The tasks' loads share the staging and dimension tables: one loads into the warehouse at a time. */
	private static final Lock LOAD = new ReentrantLock();


	/**
	 * Notifies task start first, so a start notice is sent even when the missing-parameters check
	 * below throws. That throw comes before the lock, connection and finally block, so no
	 * completion or failure notice follows it.
	 */
	public void execute() throws LocalizedExecutionFailedException, ExecutionFailedException
	{
		//
		// Notify Controller of task start
		//
		notifyTaskExecution();

		boolean successfulExecution = true;

		//
		// make sure start() received the task parameters
		//
		if (!m_startedOK)
		{
			if (logger.isLogging())
				logger.message(4L, this, "execute()", "NO_START_PARAMS");

			throw new LocalizedExecutionFailedException("013", "com.syrerio.cswa.CswaMessages", null, null);
		}

		try
		{
			// A missing key or any other error reading it leaves the value empty, which disables
			// file skipping by suffix.
			m_ignoreFileExtension = m_cswa.getString("ignorefilewithextension");
		}
		catch (Exception e)
		{
			m_ignoreFileExtension = "";
		}
		
		// The lock is held for the whole branch, including transformStage's one-minute sleeps, so
		// another task in the same JVM blocks here until this one finishes. It is released first
		// in the finally block, before fp, out and conn are closed.
		LOAD.lock();
		try
		{
			traceService.log(9, 1, "Log File Descriptor: " + m_logFileDescriptor);
			conn = null;
			fp = null;
			fd = null;

			try
			{
				// Any failure to get a connection becomes an ExecutionFailedException. Because
				// conn is still null, the matching catch below skips deleteFiles.
				conn = ConnectionPool.seize();

			} catch (Exception e)
			{
				traceService.log(9, 1, "ExecutionFailedException connectionPool.seize");
				throw new ExecutionFailedException(e.getMessage());
			}
			fp = new FilesProcessed(conn);
			// The EAA branch is the only one that calls getEvents on this object, after its files
			// are processed.
			GetAllEvents getAllEvents = new GetAllEvents(conn);

			totalRecords = 0;
			failedRecords = 0;
			emptyRecords = 0;

			// Each log branch opens its error log stream and records the template before
			// processing, since the processing methods write to out unconditionally.
			if (m_logFileDescriptor.equals(cswaCLFFTemplate))
			{
				out = getPrintStream(NCSA);
				writeTemplate(cswaCLFFTemplate);
				processCLFFiles(fp, conn);
			}
			else if (m_logFileDescriptor.equals(cswaIISTemplate))
			{
				out = getPrintStream(IIS);
				writeTemplate(cswaIISTemplate);
				processIISFiles(fp, conn);
			}
			else if (m_logFileDescriptor.equals(eaaTemplate))
			{
				out = getPrintStream("QoSM");
				writeTemplate(eaaTemplate);
				processEAAInput(fp, conn);
				getAllEvents.getEvents();
			}
			else if (m_logFileDescriptor.equals(crawlerTemplate))
			{
				out = getPrintStream("WSI");
				writeTemplate(crawlerTemplate);
				processCrawlerInput(fp, conn);
			}
			else if (m_logFileDescriptor.equals(stmTemplate))
			{
				out = getPrintStream("STI");
				writeTemplate(stmTemplate);
				processSTMInput(fp, conn);
			}
			else if (m_logFileDescriptor.equals(transformCSWA))
			{
				transformStage(conn);
			}
			else
			{
				Object[] args =
				{ m_UUID, m_name };
				if (logger.isLogging())
					logger.message(4L, this, "execute()", "BAD_TEMPLATE", m_logFileDescriptor);
				// An unmatched descriptor throws inside the try, so it reaches the
				// LocalizedExecutionFailedException handler below: deleteFiles returns at once
				// because fd is still null, and the error is reported and rethrown as message 014.
				throw new LocalizedExecutionFailedException("003", "com.syrerio.cswa.CswaMessages", args, null);
			}

		} catch (LocalizedExecutionFailedException e)
		{
			successfulExecution = false;

			traceService.log(9, 1, "Caught a runtime exception in execute(): " + e.getMessage());
			traceService.log(9, 1, getStackTrace(e));

			// We have encountered potentially corrupted data so we need to
			// delete the files in the transaction
			deleteFiles();

			// send failure log notification
			try
			{
				Date now = new Date();
				// The original failure is wrapped as a parameter of message 004, so the notice
				// carries both the task name and the underlying cause.
				RBMsg event = new RBMsg(e.getMessageKey(), e.getMessageFile(), (Serializable[]) e.getParameters());
				Serializable[] parm =
				{ m_name, event };
				event = new RBMsg("004", "com.syrerio.cswa.CswaMessages", parm);
				edp.notify("0x120000", 40, m_endPointID, m_endPointID, now, m_UUID, null, event, m_UUID, null);

			} catch (MalformedURLException e1)
			{
				// cannot reasonably do anything
			} catch (IOException e1)
			{
				// cannot reasonably do anything
			}

			Object[] args =
			{ m_UUID, m_name };
			throw new LocalizedExecutionFailedException("014", "com.syrerio.cswa.CswaMessages", args, e);
		} catch (ExecutionFailedException e)
		{
			successfulExecution = false;

			logger.message(4L, this, "execute()", "CATCH_ALL", m_name, e.getMessage());

			// rollback if conn exists
			if (conn != null)
			{
				deleteFiles();
			}

			// Indicate execution failure completion
			notifyFailedCompletion();
			throw e;
		} catch (SQLException e)
		{
			logger.message(4L, this, "execute()", "SQL_EXCP_CONTROLLER", e.getMessage());
			try
			{
				// processSQLException is expected to turn the SQL error into a
				// LocalizedExecutionFailedException. If it returns without throwing,
				// successfulExecution stays true and the finally block reports normal completion.
				SQLEx.processSQLException(e);
			} catch (LocalizedExecutionFailedException lefe)
			{
				successfulExecution = false;
				traceService.log(9, 1, "Caught a runtime exception in execute(): " + lefe.getMessage());
				traceService.log(9, 1, getStackTrace(lefe));

				// We have encountered potentially corrupted data so we need to
				// delete the files in the transaction
				if (conn != null)
				{
					deleteFiles();
				}

				// send failure log notification
				try
				{
					Date now = new Date();
					RBMsg event = new RBMsg(lefe.getMessageKey(), lefe.getMessageFile(),
							(Serializable[]) lefe.getParameters());
					Serializable[] parm =
					{ m_name, event };
					event = new RBMsg("004", "com.syrerio.cswa.CswaMessages", parm);
					edp.notify("0x120000", 40, m_endPointID, m_endPointID, now, m_UUID, null, event, m_UUID, null);

				} catch (MalformedURLException e1)
				{
					// cannot reasonably do anything
				} catch (IOException e1)
				{
					// cannot reasonably do anything
				}

				Object[] args =
				{ m_UUID, m_name };
				throw new LocalizedExecutionFailedException("014", "com.syrerio.cswa.CswaMessages", args, lefe);
			}
		} catch (Throwable e)
		{
			successfulExecution = false;

			// rollback if conn exists
			if (conn != null)
			{
				deleteFiles();
			}

			traceService.log(9, 1, "Caught throwable in controller!\n" + getStackTrace(e));
			logger.message(4L, this, "execute()", "CATCH_ALL", m_name, e.getMessage());

			// Indicate execution failure completion
			notifyFailedCompletion();
			throw new ExecutionFailedException(e.getMessage());
		} finally
		{
			LOAD.unlock();
			if (fp != null)
				fp.close();

			if (out != null)
				out.close();

			if (conn != null)
				ConnectionPool.releaseAndClose(conn);

			// The completion notice is sent only after the lock, the FilesProcessed object, the
			// error stream and the connection have all been released, and only on the successful
			// path.
			if (successfulExecution == true)
			{
				//
				// Indicate successful completion
				//
				notifyCompletion();
			}

		}

		traceService.log(9, 1, "Leaving execute() method of CSWA Controller");

	}

	public void processEAAInput(FilesProcessed fp, DBConnectionProxy conn) throws ExecutionFailedException, SQLException
	{

		// Unlike the CLF and IIS paths, this list comes from LogFileController under the type name
		// QoSM, and the same name is used to build the servlet path in getFileInputStream.
		Vector fileList = LogFileController.requestLogFiles("QoSM");

		traceService.log(9, 1, "Vector.length: " + fileList.size());

		// Only the descriptors returned by fp.process are read. toProcess is stored in the field
		// so that a later failure in execute() can hand the unfinished ones to deleteFiles.
		toProcess = fp.process(fileList);
		// Collects only files that went through parsing and the production insert without an
		// exception; only these are passed to deleteLogFiles after the loop.
		Vector loaded = new Vector();

		for (int i = 0; i < toProcess.size(); i++)
		{

			EAADWPersist persist = null;
			EAAProduction production = null;
			BufferedInputStream bis = null;

			try
			{
				fd = (FileDesc) toProcess.elementAt(i);
				String fileName = fd.getFileName();

				writeFileName(fileName);
				traceService.log(9, 1, "Currently processing file " + fileName);

				//
				// use buffer for input stream
				//
				bis =
					new BufferedInputStream(this.getFileInputStream(fd, "QoSM"), bufferSize);

				// A file whose stream could not be opened is skipped by continue; the finally
				// block still runs, and persist is null at that point.
				if (bis == null)
				{
					traceService.log(9, 1, "Failed to get fis for " + fd.getFileName());
					continue;
				}
				StreamTokenizer st =
					new StreamTokenizer(new InputStreamReader(new BufferedInputStream(bis, bufferSize), "UTF-8"));
				// With the quote character set to 0 and every character from 1 to 255 made a word
				// character (StreamTokenizer treats characters above 255 as word characters too),
				// a token ends only at a NUL character or end of stream, not at a line end. Each
				// token is parsed as one chunk with a space added.
				st.quoteChar(0);
				st.ordinaryChars(1, 255);
				st.wordChars(1, 255);

				String[] logTemplates =
				{ eaaTemplate };

				EPParser parser = new EPParser(logTemplates);
				EAAListener lstnr = new EAAListener();
				DNSLookupListener lkUp = new DNSLookupListener(m_cswa);

				parser.addPropertyChangeListener(lstnr);
				parser.addPropertyChangeListener(lkUp);
				parser.setPrintStream(out);

				// create a persister and register it with parser
				persist = new EAADWPersist(conn, m_dbconfig);
				// Records flow parser to EAAListener to EAADWPersist; DNSLookupListener listens on
				// the parser alongside the EAA listener.
				lstnr.addPropertyChangeListener(persist);

				while (st.nextToken() != StreamTokenizer.TT_EOF)
				{

					parser.parse(st.sval + " ");
				}
				// register totals
				totalRecords += parser.getTotalRecords();
				emptyRecords += parser.getEmptyRecords();
				failedRecords += parser.getFailedRecords();
				parser.complete(out);

				// unregister persister
				lstnr.removePropertyChangeListener(persist);
				parser.removePropertyChangeListener(lstnr);

				// stopProcessing ends the lookup listener's work before it is unregistered; this
				// runs only when parsing reached the end without throwing.
				lkUp.stopProcessing();
				parser.removePropertyChangeListener(lkUp);

				// propagate fact delta to production
				production = new EAAProduction(conn, m_dbconfig);
				long initialStatCount = production.getStatCount();
				long initialFactCount = production.getFactCount();
				production.insertProduction();
				long finalFactCount = production.getFactCount();

				if (traceService.checkSwitchLevel(9, 1))
					traceService.log(9, 1,
							"Qos production --> Initial fact count: " + initialFactCount + ", FinalFactCount: "
									+ finalFactCount + ", Initial statistics count: " + initialStatCount);
				loaded.addElement(fd);

			} catch (ParseException pex)
			{
				traceService.log(9, 1, "Parse exception caught:\n"
						+ pex.getMessage() + "\n" + getStackTrace(pex));
			} catch (IOException ex)
			{
				traceService.log(9, 1, "IO exception caught:\n"
						+ ex.getMessage() + "\n" + getStackTrace(ex));
			} catch (LogTemplateException ltex)
			{
				traceService.log(9, 1,
						"LogTemplateException caught:\n" + ltex.getMessage() + "\n" + getStackTrace(ltex));
			} catch (CSWASQLException edbcmex)
			{
				// A database error from the persist or production classes ends the whole loop.
				// Files already loaded in this run stay on the server, and execute() then calls
				// deleteFiles from this file on.
				throw new LocalizedExecutionFailedException("015", "com.syrerio.cswa.CswaMessages", null);
			} finally
			{
				try
				{
					// If persist was never created, the NullPointerException is swallowed and
					// production.close is skipped as well. If only production is null, persist has
					// already closed before the exception.
					persist.close();
					production.close();
				} catch (NullPointerException npe)
				{
				}
				if (bis != null)
				{
					try
					{
						bis.close();
					} catch (IOException e)
					{
					}
				}
			}

		}

		// This is reached only when the loop finishes without an exception escaping it, so a
		// CSWASQLException leaves the log files in place. Only the files read and loaded are
		// deleted; one whose reading or parsing failed stays on the server.
		LogFileController.deleteLogFiles(loaded);
	}

	public void processCrawlerInput(FilesProcessed fp, DBConnectionProxy conn) throws ExecutionFailedException,
			SQLException
	{

		// The crawler path reads files listed under the WSI type name; parsing, staging and
		// production steps follow the same sequence as the EAA path, without a DNS lookup
		// listener.
		Vector fileList = LogFileController.requestLogFiles("WSI");
		toProcess = fp.process(fileList);
		Vector loaded = new Vector();

		for (int i = 0; i < toProcess.size(); i++)
		{

			CrawlerDWPersist persist = null;
			CrawlerProduction production = null;
			BufferedInputStream bis = null;

			try
			{
				fd = (FileDesc) toProcess.elementAt(i);
				String fileName = fd.getFileName();

				writeFileName(fileName);
				traceService.log(9, 1, "Currently processing file " + fileName);

				//
				// use buffer for input stream
				//
				bis =
					new BufferedInputStream(getFileInputStream(fd, "WSI"), bufferSize);

				if (bis == null)
				{
					traceService.log(9, 1, "Failed to get fis for " + fd.getFileName());
					continue;
				}
				StreamTokenizer st =
					new StreamTokenizer(new InputStreamReader(new BufferedInputStream(bis, bufferSize), "UTF-8"));
				st.quoteChar(0);
				st.ordinaryChars(1, 255);
				st.wordChars(1, 255);

				String[] logTemplates =
				{ crawlerTemplate };

				EPParser parser = new EPParser(logTemplates);
				CrawlerListener lstnr = new CrawlerListener();

				parser.addPropertyChangeListener(lstnr);
				parser.setPrintStream(out);

				// create a persister and register it with parser
				persist = new CrawlerDWPersist(conn, m_dbconfig);
				lstnr.addPropertyChangeListener(persist);

				while (st.nextToken() != StreamTokenizer.TT_EOF)
				{

					parser.parse(st.sval + " ");
				}
				// register totals
				totalRecords += parser.getTotalRecords();
				emptyRecords += parser.getEmptyRecords();
				failedRecords += parser.getFailedRecords();
				parser.complete(out);

				// unregister persister
				lstnr.removePropertyChangeListener(persist);
				parser.removePropertyChangeListener(lstnr);

				// propagate fact delta to production
				production = new CrawlerProduction(conn, m_dbconfig);
				long initialStatCount = production.getStatCount();
				long initialFactCount = production.getFactCount();
				production.insertProduction();
				long finalFactCount = production.getFactCount();

				if (traceService.checkSwitchLevel(9, 1))
					traceService.log(9, 1,
							"Crawler production --> Initial fact count: " + initialFactCount + ", FinalFactCount: "
									+ finalFactCount + ", Initial statistics count: " + initialStatCount);
				loaded.addElement(fd);

			} catch (ParseException pex)
			{
				traceService.log(9, 1, "Parse exception caught:\n"
						+ pex.getMessage() + "\n" + getStackTrace(pex));
			} catch (IOException ex)
			{
				traceService.log(9, 1, "IOException caught:\n"
						+ ex.getMessage() + "\n" + getStackTrace(ex));
			} catch (LogTemplateException ltex)
			{
				traceService.log(9, 1,
						"LogTemplateException caught:\n" + ltex.getMessage() + "\n" + getStackTrace(ltex));
			} catch (CSWASQLException edbcmex)
			{
				throw new LocalizedExecutionFailedException("015", "com.syrerio.cswa.CswaMessages", null);
			} finally
			{
				try
				{
					persist.close();
					production.close();
				} catch (NullPointerException npe)
				{
				}
				if (bis != null)
				{
					try
					{
						bis.close();
					} catch (IOException e)
					{
					}
				}
			}
		}
		// Files that failed to parse are not in loaded, so they stay on the server, while their
		// entries remain in the filtered list handed to fp.process.
		LogFileController.deleteLogFiles(loaded);
	}

	public void processSTMInput(FilesProcessed fp, DBConnectionProxy conn) throws ExecutionFailedException,
			SQLException
	{

		// The STM path reads files listed under the STI type name and follows the EAA sequence
		// without a DNS lookup listener.
		Vector fileList = LogFileController.requestLogFiles("STI");
		toProcess = fp.process(fileList);
		Vector loaded = new Vector();

		for (int i = 0; i < toProcess.size(); i++)
		{

			STMDWPersist persist = null;
			STMProduction production = null;
			BufferedInputStream bis = null;

			try
			{
				fd = (FileDesc) toProcess.elementAt(i);
				String fileName = fd.getFileName();

				writeFileName(fileName);
				traceService.log(9, 1, "Currently processing file " + fileName);

				//
				// use buffer for input stream
				//
				bis =
					new BufferedInputStream(getFileInputStream(fd, "STI"), bufferSize);

				if (bis == null)
				{
					traceService.log(9, 1, "Failed to get fis for " + fd.getFileName());
					continue;
				}
				StreamTokenizer st =
					new StreamTokenizer(new InputStreamReader(new BufferedInputStream(bis, bufferSize), "UTF-8"));
				st.quoteChar(0);
				st.ordinaryChars(1, 255);
				st.wordChars(1, 255);

				String[] logTemplates =
				{ stmTemplate };

				EPParser parser = new EPParser(logTemplates);
				STMListener lstnr = new STMListener();

				parser.addPropertyChangeListener(lstnr);
				parser.setPrintStream(out);

				// create a persister and register it with parser
				persist = new STMDWPersist(conn, m_dbconfig);
				lstnr.addPropertyChangeListener(persist);

				while (st.nextToken() != StreamTokenizer.TT_EOF)
				{

					parser.parse(st.sval + " ");
				}
				// register totals
				totalRecords += parser.getTotalRecords();
				emptyRecords += parser.getEmptyRecords();
				failedRecords += parser.getFailedRecords();
				parser.complete(out);

				// unregister persister
				lstnr.removePropertyChangeListener(persist);
				parser.removePropertyChangeListener(lstnr);

				// propagate fact delta to production
				production = new STMProduction(conn);
				long initialStatCount = production.getStatCount();
				long initialFactCount = production.getFactCount();
				production.insertProduction();
				long finalFactCount = production.getFactCount();

				if (traceService.checkSwitchLevel(9, 1))
					traceService.log(9, 1,
							"STM production --> Initial fact count: " + initialFactCount + ", FinalFactCount: "
									+ finalFactCount + ", Initial statistics count: " + initialStatCount);
				loaded.addElement(fd);

			} catch (ParseException pex)
			{
				traceService.log(9, 1, "Parse exception caught:\n"
						+ pex.getMessage() + "\n" + getStackTrace(pex));
			} catch (IOException ex)
			{
				traceService.log(9, 1, "IOException caught:\n"
						+ ex.getMessage() + "\n" + getStackTrace(ex));
			} catch (LogTemplateException ltex)
			{
				traceService.log(9, 1,
						"LogTemplateException caught:\n" + ltex.getMessage() + "\n" + getStackTrace(ltex));
			} catch (CSWASQLException edbcmex)
			{
				throw new LocalizedExecutionFailedException("015", "com.syrerio.cswa.CswaMessages", null);
			} finally
			{
				try
				{
					persist.close();
					production.close();
				} catch (NullPointerException npe)
				{
				}
				if (bis != null)
				{
					try
					{
						bis.close();
					} catch (IOException e)
					{
					}
				}
			}
		}

		LogFileController.deleteLogFiles(loaded);
	}

	/**
	 * Reads and processes a set of CLF log files.
	 */
	public void processCLFFiles(FilesProcessed fp, DBConnectionProxy conn) throws ExecutionFailedException,
			SQLException
	{

		traceService.log(9, 1, "Entering processCLFFiles() method of CSWA Controller");
		URIHandlerDriver uriHandlerDriver = new URIHandlerDriver();
		// The file list comes from expanding the configured URI log file with the task
		// credentials; each FileDesc name is later opened directly as a URL by getInputStream.
		Vector uriLogFileList = uriHandlerDriver.parse(m_uriLogFile, m_username, m_password, this);

		toProcess = fp.process(uriLogFileList);

		// pick the file encoding from the task id
		String taskId = m_UUID;
		// The encoding is chosen once per run from the task id and applies to every file in the
		// list; see getFileEncoding for the id ranges.
		String fileEncoding = this.getFileEncoding(taskId);

		for (int i = 0; i < toProcess.size(); i++)
		{
			CSWADWPersist persist = null;
			String fileName = "";
			boolean success = true;
			int lineNum = 0;
			String lastRecord = null;
			InputStream fis = null;
			try
			{
				fd = (FileDesc) toProcess.elementAt(i);

				fileName = fd.getFileName();

				// check if the file needs to be ignored 
				if ( (!"".equals(m_ignoreFileExtension)) && (fileName.endsWith(m_ignoreFileExtension)))
				{
					 System.out.println("Web Log File Ignore ON");
					 throw new CSWAException("Ignoring File: " + fileName +
									 " With Extension " + m_ignoreFileExtension);
				}
					
				writeFileName(fileName);
				traceService.log(9, 1, "Currently processing file " + fileName);

				// save taskparameters
				CSWAParamPersist ppersist = new CSWAParamPersist(conn);
				// Task parameters are stored once per file, before the stream is opened, so they
				// are inserted even for a file that is then skipped for being empty or unreadable.
				ppersist.insertTsCSWITaskParameters((CSWITaskParameters) m_taskParameters);

				fis = null;

				// A zero-size file is never opened; fis stays null and the file is skipped by the
				// continue below.
				if (fd.getFileSize() != 0)
				{
					fis = getInputStream(fd);
				}

				if (fis == null)
				{
					traceService.log(9, 1, "Failed to get fis for " + fd.getFileName());
					continue;
				}

				traceService.log(9, 1, "Creating file reader for " + fileEncoding + " character encoding");
				BufferedReader br = new BufferedReader(new InputStreamReader(fis, fileEncoding));
				String str = null;

				String[] logTemplates =
				{ cswaCLFFTemplate }; 

				EPParser parser = new EPParser(logTemplates);

				CSWAListener lstnr = new CSWAListener();
				DNSLookupListener lkUp = new DNSLookupListener(m_cswa);

				parser.addPropertyChangeListener(lstnr);
				parser.addPropertyChangeListener(lkUp);
				parser.setPrintStream(out);

				// create a persister and register it with parser
				persist = new CSWADWPersist(conn, m_mimebundle, (CSWITaskParameters) m_taskParameters, m_dbconfig);
				// Records flow parser to CSWAListener to CSWADWPersist, which also receives the
				// mime bundle and the task parameters.
				lstnr.addPropertyChangeListener(persist);

				// check for the WebSphere "value-added" filelog header
				// at the top of the log file, if there then skip over it.
				str = br.readLine();
				// A first line starting with format= is a header and is skipped. Any other first
				// line is parsed, but its result does not count toward the bad-line check that
				// follows.
				if (!str.startsWith("format="))
				{
					// will not parse if that was the header
					lineNum++;
					parser.parse(str);
				}

				traceService.log(9, 1, "Entering parse loop of processCLFFiles()");
				int numBadLines = 0;
				// the first records decide whether the file can be parsed
				for (int j = 0; j < 5; j++)
				{
					str = br.readLine();
					if (str == null)
					{
						break;
					}

					lineNum++;
					success = parser.parse(str);
					if (!success)
					{
						if (++numBadLines >= 3)
						{
							// On abort, a notice goes to the error log and the parser is completed
							// before the throw, so records parsed so far are flushed; the catch
							// below then marks the file as failed.
							terminateParsing();
							parser.complete(out);
							lkUp.stopProcessing();
							throw new CSWAException("Cannnot process file: " + fileName);
						}
					}
					else
					{
						lastRecord = str;
						success = true;
					}
				}
				// parse the rest of the file
				while ((str = br.readLine()) != null)
				{
					lineNum++;
					parser.parse(str);
					lastRecord = str;
				}

				// register totals
				totalRecords += parser.getTotalRecords();
				emptyRecords += parser.getEmptyRecords();
				failedRecords += parser.getFailedRecords();
				// The totals in this message are run-wide sums, not counts for this file; only
				// lineNum is per file.
				traceService.log(9, 1,
						"Finished parse loop of processCLFFiles() for file: " + fileName + "\nProcessed " + lineNum
								+ " records" + "\nParser results:" + "\nTotal records: " + totalRecords
								+ "\nEmpty records: " + emptyRecords + "\nFailed records: " + failedRecords);

				parser.complete(out);

				// unregister persister
				lstnr.removePropertyChangeListener(persist);
				parser.removePropertyChangeListener(lstnr);

				lkUp.stopProcessing();
				parser.removePropertyChangeListener(lkUp);

			} catch (ParseException pex)
			{
				success = false;
				traceService.log(9, 1,
						"Parse exception caught:\n" + pex.getMessage() + "\n" + getStackTrace(pex));
			} catch (IOException ex)
			{
				success = false;
				traceService.log(9, 1, "IOException caught:\n"
						+ ex.getMessage() + "\n" + getStackTrace(ex));
			} catch (LogTemplateException ltex)
			{
				success = false;
				traceService.log(9, 1,
						"LogTemplateException caught:\n" + ltex.getMessage() + "\n" + getStackTrace(ltex));
			} catch (CSWAException edes)
			{
				success = false;
				if (logger.isLogging())
				{
					Object[] args =
					{ fileName };
					logger.message(4L, this, "processCLFFiles(FilesProcessed fp, DBConnectionProxy conn)",
							"PARSING_TERMINATED", args);
				}
				traceService.log(9, 1, edes.getMessage());
			} catch (CSWASQLException edbcmex)
			{
				// A database error ends the whole CLF loop and reaches execute(), which then calls
				// deleteFiles from the current file onward.
				throw new LocalizedExecutionFailedException("015", "com.syrerio.cswa.CswaMessages", null);
			} finally
			{
				try
				{
					persist.close();
				} catch (NullPointerException npe)
				{
				}
				// success stays true for a file skipped by continue, so the trace then reports the
				// last record as null.
				if (success)
				{
					traceService.log(9, 1, "Last record parsed is " + lastRecord);
				} else
				{
					traceService.log(9, 1,
							"Aborting processing for file: " + fileName + " after " + lineNum
									+ " records processed");
					traceService.log(9, 1, "Last record parsed sucessfully was " + lastRecord);
				}
				if (fis != null)
				{
					try
					{
						fis.close();
					} catch (IOException e)
					{
					}
				}
			}
		}
		traceService.log(9, 1, "Leaving processCLFFiles() method of CSWA Controller");
	}

	/**
	 * Reads and processes a set of IIS log files.
	 */
	public void processIISFiles(FilesProcessed fp, DBConnectionProxy conn) throws ExecutionFailedException, SQLException
	{

		URIHandlerDriver uriHandlerDriver = new URIHandlerDriver();
		Vector uriLogFileList = uriHandlerDriver.parse(m_uriLogFile, m_username, m_password, this);

		toProcess = fp.process(uriLogFileList);

		// pick the file encoding from the task id
		String taskId = m_UUID;
		String fileEncoding = this.getFileEncoding(taskId);

		for (int i = 0; i < toProcess.size(); i++)
		{
			CSWADWPersist persist = null;
			String fileName = "";
			boolean success = true;
			int lineNum = 0;
			String lastRecord = null;
			InputStream fis = null;
			try
			{
				fd = (FileDesc) toProcess.elementAt(i);

				fileName = fd.getFileName();
				// check if the file needs to be ignored 
				if (!"".equals(m_ignoreFileExtension))
				{
					if (fileName.endsWith(m_ignoreFileExtension))
					{
						System.out.println("Web Log File Ignore ON");
						throw new CSWAException("Ignoring File: " + fileName + " With Extension "
								+ m_ignoreFileExtension);
					}
				}
				else
				{
					System.out.println("Web Log File Ignore OFF");
				}
				writeFileName(fileName);
				traceService.log(9, 1, "Currently processing file " + fileName);

				// save taskparameters

				CSWAParamPersist ppersist = new CSWAParamPersist(conn);
				ppersist.insertTsCSWITaskParameters((CSWITaskParameters) m_taskParameters);

				fis = null;

				if (fd.getFileSize() != 0)
				{
					fis = getInputStream(fd);
				}

				if (fis == null)
				{
					traceService.log(9, 1, "Failed to get fis for " + fd.getFileName());
					continue;
				}
				traceService.log(9, 1, "Creating file reader for " + fileEncoding + " character encoding");
				BufferedReader br = new BufferedReader(new InputStreamReader(fis, fileEncoding));
				String str = null;

				String[] logTemplates =
				{ cswaIISTemplate };

				EPParser parser = new EPParser(logTemplates);

				CSWAListener lstnr = new CSWAListener();
				DNSLookupListener lkUp = new DNSLookupListener(m_cswa);

				parser.addPropertyChangeListener(lstnr);
				parser.addPropertyChangeListener(lkUp);
				parser.setPrintStream(out);

				// create a persister and register it with parser
				persist = new CSWADWPersist(conn, m_mimebundle, (CSWITaskParameters) m_taskParameters, m_dbconfig);
				lstnr.addPropertyChangeListener(persist);

				traceService.log(9, 1, "Entering parse loop of processIISFiles()");

				// Lines starting with # are skipped before they are counted, so the five-line
				// probe covers only data lines. For example, three header lines followed by five
				// records still probe all five records.
				int numBadLines = 0;
				// the first records decide whether the file can be parsed;
				// comment lines are not counted
				int j = 0;
				while (j < 5)
				{
					str = br.readLine();
					if (str == null)
					{
						break;
					}
					// Need to ignore lines that start with a # char
					if (str.startsWith("#"))
					{
						continue;
					} else
					{
						// IIS lines get a trailing space before parsing, unlike CLF lines,
						// presumably because the IIS template ends with a space after its last
						// field.
						success = parser.parse(str + " ");
						if (!success)
						{
							if (++numBadLines >= 3)
							{
								terminateParsing();
								parser.complete(out);
								lkUp.stopProcessing();
								throw new CSWAException("Cannnot process file: " + fileName);
							}
						}
						else
						{
							lastRecord = str;
							success = true;
						}
						lineNum++;
						j++;
					}
				}
				// parse the rest of the file
				while ((str = br.readLine()) != null)
				{
					// Need to ignore lines that start with a # char
					if (str.startsWith("#"))
					{
						continue;
					} else
					{
						lineNum++;
						parser.parse(str + " ");
						lastRecord = str;
					}
				}

				// register totals
				totalRecords += parser.getTotalRecords();
				emptyRecords += parser.getEmptyRecords();
				failedRecords += parser.getFailedRecords();
				traceService.log(9, 1,
						"Finished parse loop of processIISFiles() for file: " + fileName + "\nProcessed " + lineNum
								+ " records" + "\nParser results:" + "\nTotal records: " + totalRecords
								+ "\nEmpty records: " + emptyRecords + "\nFailed records: " + failedRecords);

				parser.complete(out);

				// unregister persister
				lstnr.removePropertyChangeListener(persist);
				parser.removePropertyChangeListener(lstnr);

				lkUp.stopProcessing();
				parser.removePropertyChangeListener(lkUp);

			} catch (ParseException pex)
			{
				success = false;
				traceService.log(9, 1,
						"Parse exception caught:\n" + pex.getMessage() + "\n" + getStackTrace(pex));
			} catch (IOException ex)
			{
				success = false;
				traceService.log(9, 1, "IOException caught:\n"
						+ ex.getMessage() + "\n" + getStackTrace(ex));
			} catch (LogTemplateException ltex)
			{
				success = false;
				traceService.log(9, 1,
						"LogTemplateException caught:\n" + ltex.getMessage() + "\n" + getStackTrace(ltex));
			} catch (CSWAException edes)
			{
				success = false;
				if (logger.isLogging())
				{
					Object[] args =
					{ fileName };
					// This path logs terminated parsing with the first argument 1 rather than the
					// 4 used in processCLFFiles; the file is still skipped and the loop continues.
					logger.message(1L, this, "processIISFiles(FilesProcessed fp, DBConnectionProxy conn)",
							"PARSING_TERMINATED", args);
				}
				traceService.log(9, 1, edes.getMessage());
			} catch (CSWASQLException edbcme)
			{
				throw new LocalizedExecutionFailedException("015", "com.syrerio.cswa.CswaMessages", null);
			} finally
			{
				try
				{
					persist.close();
				} catch (NullPointerException npe)
				{
				}
				if (success)
				{
					traceService.log(9, 1, "Last record parsed is " + lastRecord);
				} else
				{
					traceService.log(9, 1,
							"Aborting processing for file: " + fileName + " after " + lineNum
									+ " records processed");
					traceService.log(9, 1, "Last record parsed sucessfully was " + lastRecord);
				}
				if (fis != null)
				{
					try
					{
						fis.close();
					} catch (IOException e)
					{
					}
				}
			}

		}

		traceService.log(9, 1, "Leaving processIISFiles() method of CSWA Controller");
	}

	/**
	 * Opens the file's name as a URL with caching disabled. It returns null after a malformed URL
	 * or an I/O error, and callers skip that file. A SocketException is rethrown as message 004
	 * and fails the whole run.
	 */
	public InputStream getInputStream(FileDesc fd) throws LocalizedExecutionFailedException
	{

		InputStream fis = null;
		URL fileUrl = null;
		try
		{
			fileUrl = new URL(fd.getFileName());
			URLConnection connection;
			connection = fileUrl.openConnection();
			connection.setRequestProperty("Pragma", "no-cache");
			connection.setRequestProperty("Cache-Control", "no-cache, must-revalidate");
			connection.setUseCaches(false);
			// The Authorization header is added only when both username and password are set; the
			// pair is joined with a colon and Base64-encoded for Basic authentication.
			if (m_username != null && m_password != null)
			{
				String pnUsrPss = m_username + ":" + m_password;

				BASE64Encoder enc = new BASE64Encoder();

				String authStr = enc.encode(pnUsrPss.getBytes());

				connection.setRequestProperty("Authorization", "Basic " + authStr);
			}
			fis = connection.getInputStream();

		} catch (SocketException sock)
		{
			Object[] args =
			{ m_UUID, m_name };
			throw new LocalizedExecutionFailedException("004", "com.syrerio.cswa.CswaMessages", args, sock);
		} catch (MalformedURLException me)
		{
			traceService.log(9, 1, "Got malformed URL exception\n" + getStackTrace(me));
			if (logger.isLogging())
				logger.message(4L, this, "getInputStream(FileDesc)", "BAD_URL", fd.getFileName());

		} catch (IOException e)
		{
			traceService.log(9, 1, "Got IOException\n" + getStackTrace(e));
			if (logger.isLogging())
				logger.message(4L, this, "getInputStream(FileDesc)", "GIS_IO_EXCP", fd.getFileName());

		}

		return fis;
	}

	// Get Log Files using FileTransfer servlet
	public InputStream getFileInputStream(FileDesc fd, String logFileType)
	{
		InputStream fis = null;
		URL fileUrl = null;
		URLConnection connection = null;

		String authStr = ServerAccessMgr.getInstance().getBasicAuthStr();

		// Get relative path for log files, i.e. relative to starting path of
		// FileTransfer servlet
		String fileName = fd.getFileName().substring(fd.getFileName().indexOf(logFileType), fd.getFileName().length());

		// Get endpoint provider url
		String server = m_endpoint.getString("java.naming.provider.url");
		// The provider URL is concatenated as it stands, so its value must end where the servlet
		// class name can follow directly.
		String servletUrl = server + ftServlet + urlDelim + fileName;

		try
		{
			fileUrl = new URL(servletUrl);
			connection = fileUrl.openConnection();
			connection.setRequestProperty("Authorization", authStr);
			fis = connection.getInputStream();

		} catch (MalformedURLException me)
		{
			traceService.log(9, 1, "Got malformed URL exception\n" + getStackTrace(me));
			if (logger.isLogging())
				logger.message(4L, this, "getInputStream(FileDesc)", "BAD_URL", fd.getFileName());

		} catch (IOException e)
		{
			traceService.log(9, 1, "Got IOException\n" + getStackTrace(e));
			if (logger.isLogging())
				logger.message(4L, this, "getInputStream(FileDesc)", "GIS_IO_EXCP", fd.getFileName());
		}
		return fis;
	}

	// /////////////////////////////////////////////////////////////////////////
	//
	// local routines below.
	//
	// /////////////////////////////////////////////////////////////////////////
	private void transformStage(DBConnectionProxy conn) throws LocalizedExecutionFailedException, SQLException
	{
		traceService.log(9, 1, "In the transformStage() method");
		CSWAProduction production = null;

		try
		{
			// propagate fact delta to production
			production = new CSWAProduction(conn, m_dbconfig);

			// Need to wait for the Statistics Transform
			// to complete before processing CSWA
			int lineCnt1 = production.selectStatistics();
			int dwLineCnt1 = production.selectFacts();

			traceService.log(9, 1, "CSWAStatistics line cnt: " + lineCnt1);
			// Polls once a minute until two successive counts are equal. For example, counts of
			// 100, then 150, then 150 mean two sleeps before the insert. Even an idle stage costs
			// one full minute.
			Thread.sleep(SLEEPTIME);
			int lineCnt2 = production.selectStatistics();
			traceService.log(9, 1, "CSWAStatistics line cnt (one min): " + lineCnt2);

			while (lineCnt2 != lineCnt1)
			{
				lineCnt1 = lineCnt2;
				Thread.sleep(SLEEPTIME);
				lineCnt2 = production.selectStatistics();
				traceService.log(9, 1, "CSWAStatistics line cnt: " + lineCnt2);
			}

			traceService.log(9, 1, "Inserting into CSWA Production Tables.");
			production.insertProduction();

			int dwLineCnt2 = production.selectFacts();
			int deltaFactCount = dwLineCnt2 - dwLineCnt1;

			// delete statistics stage table
			production.deleteStage();

			production.close();

		} catch (InterruptedException iex)
		{
			Object[] args =
			{ m_UUID, m_name };
			// An interrupted sleep becomes message 014; the finally block still closes the
			// production object.
			throw new LocalizedExecutionFailedException("014", "com.syrerio.cswa.CswaMessages", args, iex);
		} finally
		{
			if (production != null)
				production.close();
		}
	} // transformStage

	/**
	 * Sent by execute() on the failure paths for ExecutionFailedException and other throwables.
	 * Notification errors are swallowed so they cannot replace the original exception.
	 */
	public void notifyFailedCompletion()
	{
		try
		{
			Date now = new Date();
			Serializable[] parm =
			{ m_name };
			RBMsg event;
			event = new RBMsg("016", "com.syrerio.cswa.CswaMessages", parm);
			edp.notify("0x120000", 40, m_endPointID, m_endPointID, now, m_UUID, null, event, m_UUID, null);

		} catch (MalformedURLException e)
		{
			// cannot reasonably do anything
		} catch (IOException e)
		{
			// cannot reasonably do anything
		}
	}

	/**
	 * Logs and sends the normal-completion message 006. execute() calls it only from its finally
	 * block, after resources are released.
	 */
	public void notifyCompletion()
	{

		try
		{
			if (logger.isLogging())
			{
				Object[] args =
				{ m_name };
				logger.message(4L, this, "notifyCompletion()", "TASK_COMPLETE_NORMAL", args);
			}

			if (traceService.checkSwitchLevel(9, 1))
				traceService.log(9, 1, "Job " + m_name + " completed.");
			Date now = new Date();
			Serializable[] parm =
			{ m_name };
			RBMsg event;
			event = new RBMsg("006", "com.syrerio.cswa.CswaMessages", parm);
			edp.notify("0x120000", 20, m_endPointID, m_endPointID, now, m_UUID, null, event, m_UUID, null);

		} catch (MalformedURLException e)
		{
			// cannot reasonably do anything
		} catch (IOException e)
		{
			// cannot reasonably do anything
		}

	}

	/**
	 * Called as the first step of execute(). It logs and notifies the task start, and ignores any
	 * failure to deliver the notice.
	 */
	public void notifyTaskExecution()
	{
		try
		{

			if (logger.isLogging())
				logger.message(1L, this, "execute()", "TASK_BEGIN", m_UUID);

			traceService.log(9, 1, "In the execute() method of CSWA Controller");

			Date now = new Date();

			Serializable[] parm =
			{ m_name };
			RBMsg event;
			event = new RBMsg("TASK_BEGIN", "com.syrerio.cswa.CswaLogMessages", parm);
			edp.notify("0x120000", 20, m_endPointID, m_endPointID, now, m_UUID, null, event, m_UUID, null);

		} catch (MalformedURLException e)
		{
			// cannot reasonably do anything
		} catch (IOException e)
		{
			// cannot reasonably do anything
		}
	}

	/**
	 * Marks the rest of the run as not processed: it calls fp.deleteFile for the current fd and
	 * every entry after it. For example, with five entries and a failure at the third, entries
	 * three to five are passed. It does nothing if no file was reached.
	 */
	public void deleteFiles()
	{
		int index = -1;

		if (fd == null)
			return;

		// indexOf uses equals, so if the same FileDesc appears twice, deletion starts at its first
		// occurrence.
		index = toProcess.indexOf(fd);

		if (index < 0)
			return;

		for (int i = index; i < toProcess.size(); i++)
			fp.deleteFile((FileDesc) toProcess.elementAt(i));

		return;
	}

	/**
	 * Opens a <code>PrintStream</code> to a new error log file in the task's
	 * error log directory, creating the directory if needed.
	 * 
	 * @param fileType The log type used in the file name.
	 * @return PrintStream opened for the error log file.
	 */
	private PrintStream getPrintStream(String fileType) throws IOException
	{
		PrintStream stream = null;

		// Determine the proper log directory...
		String fs = System.getProperty("file.separator");
		String home = System.getProperty("xs.user.dir");

		// The directory is <xs.user.dir>/logs/errors/<task UUID>/, created with any missing
		// parents; if the directory is missing and cannot be created, execute() fails through its
		// catch-all.
		String logDirPath = home + fs + "logs" + fs + "errors" + fs + m_UUID + fs;
		File logDir = new File(logDirPath);
		if (logDir.isDirectory() == false)
		{
			if (logDir.mkdirs() == false)
			{
				throw new IOException("Couldn't create the path " + logDirPath);
			}
		}

		// Use a date/time in the log file name.
		SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyyHHmmss");
		Date now = new Date(System.currentTimeMillis());
		String dateTime = sdf.format(now);
		String logFileName = new String(m_UUID + fileType + dateTime + ".err");
		String fullLogFileName = logDirPath + logFileName;

		stream = new PrintStream(new FileOutputStream(fullLogFileName));

		return stream;
	}

	/**
	 * Writes a localized PARSING_FILE line to the error log and flushes it at once, so the log
	 * shows which file was in progress even if processing fails.
	 */
	private void writeFileName(String fileName)
	{
		Object[] args =
		{ fileName };
		out.println(WSAMessages.getWSAMessage("com.syrerio.cswa.CswaLogMessages", "PARSING_FILE", args));
		out.flush();
	}

	private void writeTemplate(String template)
	{
		Object[] args =
		{ m_UUID, template };
		out.println(WSAMessages.getWSAMessage("com.syrerio.cswa.CswaLogMessages", "PARSING_TEMPLATE", args));
		out.flush();
	}

	/**
	 * Writes the localized terminated-parsing notice used just before a file is abandoned after
	 * three bad probe lines.
	 */
	private void terminateParsing()
	{
		out.println(WSAMessages.getWSAMessage("com.syrerio.cswa.CswaLogMessages", "PARSING_TERMINATED_INFO", null));
		out.flush();
	}

	// Determine if task is a system task or user task
	boolean isSystemTask(String taskId)
	{
		int id = 0;
		boolean systemTask = false;
		// System taskid range is between 1 and 99
		final int SYSTEM_TASKID_MIN = 0;
		final int SYSTEM_TASKID_MAX = 100;

		// Convert taskid to integer
		try
		{
			// A task id that is not a number leaves id at 0, which falls outside the range, so
			// such a task counts as a user task.
			id = Integer.parseInt(taskId);
			traceService.log(9, 1, "Task ID = " + id);
		} catch (NumberFormatException e)
		{
			traceService.log(9, 1, "Exception determining Task ID; Using Task ID = " + id);
		}

		if ((id > SYSTEM_TASKID_MIN) && (id < SYSTEM_TASKID_MAX))
		{
			systemTask = true;
		}

		return (systemTask);

	}

	// Get File Encoding based on Task id
	String getFileEncoding(String taskId)
	{
		int id = 0;
		// The system default is returned only when the task id is not a number; a numeric id
		// always selects one of two fixed encodings.
		String fileEncoding = System.getProperty("file.encoding");
		// System taskid range is between 1 and 99
		final int SYSTEM_TASKID_MIN = 0;
		final int SYSTEM_TASKID_MAX = 100;

		traceService.log(9, 1, "Default file encoding is " + fileEncoding);

		// Convert taskid to integer
		try
		{
			id = Integer.parseInt(taskId);
			traceService.log(9, 1, "Task ID = " + id);

			// Ids 1 to 99 give UTF-8, and every other number, including 0, negatives and 100,
			// gives ISO8859-1. For example, 42 gives UTF-8 and 150 gives ISO8859-1.
			if ((id > SYSTEM_TASKID_MIN) && (id < SYSTEM_TASKID_MAX))
			{
				traceService.log(9, 1, "System task: File encoding is UTF-8");
				fileEncoding = "UTF-8";
			}
			else
			{
				traceService.log(9, 1, "User task: File encoding is ISO8859-1");
				fileEncoding = "ISO8859-1";
			}

		} catch (NumberFormatException e)
		{
			traceService.log(9, 1, "Exception determining Task ID; Using Task ID = " + id);
			traceService.log(9, 1, "File encoding is set default determined by system property: " + fileEncoding);
		}

		return (fileEncoding);

	}
}
