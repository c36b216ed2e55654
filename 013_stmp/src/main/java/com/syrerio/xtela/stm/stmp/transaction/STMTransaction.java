package com.syrerio.xtela.stm.stmp.transaction;

import com.ibm.logging.IRecordType;
import com.ibm.logging.TraceLogger;
import com.syrerio.xtela.availability.util.CLFTimestamper;
import com.syrerio.xtela.core.appsupport.logging.TracerFactory;
import com.syrerio.xtela.core.endpoint.ServerAccessMgr;
import com.syrerio.xtela.core.framework.event.EventDispatcher;
import com.syrerio.xtela.core.i18n.RBMsg;
import com.syrerio.xtela.core.objectmodel.resources.ProxyParametersIF;
import com.syrerio.xtela.core.objectmodel.stm.StmAbstractTask;
import com.syrerio.xtela.core.objectmodel.stm.StmTaskConstraints;
import com.syrerio.xtela.core.objectmodel.stm.StmTaskParameters;
import com.syrerio.xtela.core.objectmodel.stm.StmTransConstraints;
import com.syrerio.xtela.core.security.ProxyCredentials;
import com.syrerio.xtela.core.task.ExecutionFailedException;
import com.syrerio.xtela.core.uploader.BatchOutputStream;
import com.syrerio.xtela.core.util.BASE64Encoder;
import com.syrerio.xtela.core.util.CommonUUID;
import com.syrerio.xtela.stm.stmp.controller.STMTask;
import com.syrerio.xtela.stm.stmp.util.FormatterHelper;
import com.syrerio.xtela.stm.stmp.util.STMProperties;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.io.Reader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.NamingException;

/**
 * Plays back one STMTask's transaction request by request. It uploads one statistics record per
 * played request plus an overall record per run. It dispatches events when a URL or a total moves
 * into or out of its constraint. Violation state and the run sequence number persist in
 * logs/<taskID>.ser between instances.
 */
public class STMTransaction implements IRecordType
{
    
    /**
     * Throws when the proxy lookup or the reading of the transaction document fails. By then the
     * failure message has already been dispatched.
     */
    public STMTransaction(STMTask task)
    	throws Exception
    {
    	String m="STMTransaction()";
		this.task = task;
		// The calling thread is renamed to the task ID and keeps that name after the constructor
		// returns.
		Thread.currentThread().setName(task.getTaskID());

		tlog = TracerFactory.getTracer(LOG_CLASS);
		if(tlog.isLogging())
			tlog.entry(540800L, 
				CLASS_NAME, m, task);
		m_EventDispatcher = ServerAccessMgr.getInstance().getEventDispatcher();
		m_jobName = task.getName();
		m_taskID = task.getUUID();
		m_endPointID = task.getEndPointID();
		m_taskParameters = (StmTaskParameters)task.getParameters();
		ProxyParametersIF pIf = m_taskParameters.getProxyParametersReference();
		Map proxymap = null;	
		TimeTable = new Hashtable();

		try 
		{
			proxymap = pIf.getProxyParameters(m_endPointID);
		} 
		catch (Exception e) 
		{	
			if(tlog.isLogging())
            {
				tlog.text(278532L, 
					CLASS_NAME, m,
                	"Problems getting the proxy information");
				tlog.exception(279040L, 
						CLASS_NAME, m, e);
            }
            // A proxy lookup failure dispatches message 001 at severity 30 and rethrows, so no
            // instance is built.
            RBMsg rbmsg = new RBMsg("001",m_msgfile,new Serializable[]{m_jobName});
            logMessage("0x40000", 30, rbmsg, null);
			throw e;
		}

		m_transdoc = m_taskParameters.getXmlTransDefUrl();
		m_taskConstraints = (StmTaskConstraints)task.getTaskConstraints();
		m_ConstraintID = m_taskConstraints.getUUID();
		m_totaltime = m_taskConstraints.getRoundTripTimeConstraint();
		m_servicetime = m_taskConstraints.getServiceTimeConstraint();
		m_transactionConstraints = m_taskConstraints.getTransConstraints();
		// Only proxies with a non-empty user name are kept. Each row is {domain, "user:password"}.
		m_proxymap = fillInProxyArray(proxymap);

		// Without a URL in the task parameters, the transaction document location comes from
		// STMProperties.
		if (m_transdoc == null)
			m_transdoc = STMProperties.getTransactionFilename();
		try 
		{
			m_document = readInFile(m_transdoc);
		} 
		catch (MalformedURLException mue) 
		{	
			throw mue;
		}
		catch (IOException ioe) 
		{	
			// no need to log msg here, since already done in readInFile()
			throw ioe;
		}

		// readPersistantObjects needs m_taskID, set above, for its file name. It restores the
		// violation lists and the sequence number before execute can run.
		scheduleMonitor = new ScheduleMonitor(task);

		// read the contents of the persistant objects.
		readPersistantObjects();
		
		if(tlog.isLogging())
		{
				String componentIDs = new String("Task ID = "+m_taskID+" Task Constraint ID = "+m_ConstraintID+" Endpoint ID = "+m_endPointID+
								" Task Name = "+m_jobName+ " Service Time Constraint = "+m_servicetime+" Round Trip Constraint = "+m_totaltime+
								" Transaction Document = "+m_transdoc+ "Transaction Constraints length = "+m_transactionConstraints.size()
								+" Transaction Constraints = "+m_transactionConstraints.toString());

        	tlog.text(1064961L, 
				CLASS_NAME, m, "Component ID's of Task object:"+componentIDs);
				tlog.exit(540928L, 
							CLASS_NAME, m);
        }
    }

    public STMTask getTask()
    {
    	String m="getTask()";
		if(tlog.isLogging())
		{
			tlog.entry(1065088L, 
				CLASS_NAME, m);
			tlog.exit(1065216L, 
				CLASS_NAME, m, task);
		}
		return task;
    }

    public String getTaskID()
    {
    	String m="getTaskID()";
		if(tlog.isLogging())
		{
			tlog.entry(1065088L, 
				CLASS_NAME, m);
			tlog.exit(1065216L, 
				CLASS_NAME, m, m_taskID);
		}
        return m_taskID;
    }

    public String getName()
    {
    	String m="getName()";
		if(tlog.isLogging())
		{
			tlog.entry(1065088L, 
				CLASS_NAME, m);
			tlog.exit(1065216L, 
				CLASS_NAME, m, m_jobName);
		}
        return m_jobName;
    }

    public String getEndPointID()
    {
    	String m="getEndPointID()";
		if(tlog.isLogging())
		{
			tlog.entry(1065088L, 
				CLASS_NAME, m);
			tlog.exit(1065216L, 
				CLASS_NAME, m, m_endPointID);
		}
        return m_endPointID;
    }

    /**
     * One playback run. It returns quietly when the upload stream cannot be opened. It throws
     * ExecutionFailedException only when the TransactionManager cannot be built.
     */
    public void execute()
        throws ExecutionFailedException
    {
    	String m="execute()";
		boolean transactionViolated = false;
		boolean serviceViolated = false;
		boolean violationSeen = false;
		boolean affirmationSeen = false;
		boolean responseCodeViolated = false;
		boolean responseCodeOk = true;
		String response;
		long tt = -1;
		long st = -1;
		long ttt = 0;
		long tst = 0;
		long code = 0;
		long tempcode = 0;
		long recordRttt = 0;
		long recordRtst =0;
		String SeqNum = null;
		String stringifiedRecord = null; 
		Vector violationStringConstraints = null;
		Vector affirmationStringConstraints = null;
		Vector violationList = new Vector();
		Vector affirmationList = new Vector();
		Vector responseCodeConstraints = null;

		
		m_executionFlag = true;
		if(tlog.isLogging())
			tlog.entry(540800L, 
				CLASS_NAME, m);

		// Inititalize the uploader
		try 
		{
			inituploader();
		} 
		catch (IOException ioe) 
		{
			return;
		}
		
		// assign new sequence number
		SeqNum = incrementSequenceNumber();
		// store objects
		persistObjects();

		
		// The new sequence number and the restored violation lists have already been written back.
		// A run that stops after this point does not hand its number to the next run. A schedule
		// mismatch only dispatches a message, and the run still goes ahead.
		if (!scheduleMonitor.validate())
		{
			//
			// It is not time to run yet
			//
			logMessage("0x40000", 30,
					new RBMsg("007",m_msgfile,new Serializable[]{m_jobName, 
					scheduleMonitor.getStartInterval().toString(), 
					scheduleMonitor.getEndInterval().toString()}), 
					null);
		}

		// open file as xml document and parse
		try
		{
			transManager = new TransactionManager(m_proxymap, m_document, tlog);
		}
		catch (ExecutionFailedException efe) 
		{	
			// Log error message 
            logMessage("0x40000",
                        new RBMsg("001",m_msgfile,new Serializable[]{m_jobName}), null);
			try
			{
				m_batchOutputStream.close();
			}
			catch (IOException ioe)
			{
				if(tlog.isLogging())
					tlog.exception(270848L, CLASS_NAME, m, ioe);
			}
			m_batchOutputStream = null;
			m_executionFlag = false;
			throw efe;
		}

		// Loop through the requests of the transaction
		int transConstraintCount = 0;

		while((code=transManager.determineNextRequest())==RETURN_CODE_TRANSACTION_GOOD)
		{
		    // Perform the request - returns -1 if it was never navigated
		    violationList.clear();
		    // Both lists are emptied so that a request whose constraint has no strings, or a
		    // timeout record, does not carry the previous request's matches.
		    affirmationList.clear();
		    // each request is judged on its own response code
		    responseCodeOk = true;
		    // A doRequest result of -1 means the request was not navigated. It is called again up
		    // to three more times, so four calls at most.
		    tempcode = transManager.doRequest();
	 		int count = 0;
		 
		    // retry the request up to 3 times before treating it as a timeout
			
			while(tempcode==-1 && count <= 2)
			{
				if(tlog.isLogging())
					tlog.text(278529L, 
							CLASS_NAME, m, "Transaction never was navigated trying again.");
				tempcode = transManager.doRequest();
				count ++;
			}
			// count only reaches 3 when all three retries ran. If the last one still failed, that
			// case is recorded as a timeout.
			if (count == 3 && tempcode == -1) //we tried 3 times and it never worked, return a TIMEOUT.
			{	
				tempcode = RETURN_CODE_TIMEOUT;
			}		
			// Check Current Request for validity

			String currentRequest = transManager.getCurrentRequest();

			if (!validateCurrentRequest(currentRequest))
			{
				// abort transaction
				code = RETURN_CODE_TRANSACTION_BAD;
				break;
			}

			parseCurrentRequest(currentRequest);

			// A timeout ends the whole transaction. Its record is uploaded with length 0. Message
			// 012 is dispatched only if the URL is not already in URLViolationList.
			if (tempcode == RETURN_CODE_TIMEOUT)
			{
				
				code = RETURN_CODE_TIMEOUT;


				recordRttt = transManager.getTransactionTime();
				recordRtst = getServiceTime(SeqNum,null);
				m_responsecode = transManager.getResponseCode();

				// add 0 so if it is -1 we don't throw off the totals.
				tst  += (recordRtst > -1) ? recordRtst : 0;
				ttt  += recordRttt;
			
				stringifiedRecord = createStatisticsRecord(0,
														createSessionID(SeqNum,transConstraintCount),
														recordRttt,recordRtst, 
														violationList, affirmationList);

				if (URLViolationList.contains(m_URL) == false)
				{
					
					RBMsg rbmsg = new RBMsg("012","com.syrerio.xtela.stm.stmp.handler.EventMessages",
													new Serializable[]{m_jobName,m_URL});
			   		URLViolationList.addElement(m_URL);

               		logMessage("0x4000b",rbmsg,stringifiedRecord);

				}
				break;
			}

			// Retrieve the response
			response = transManager.getResponse();

			//reset the URL status variables 

			m_dnserror = false;
			m_navcancl = false;

			String p = verifyResponse(response);

			// So in this case, the url is bad so abort the transaction
			if (p == null)
			{
				if(tlog.isLogging())
					tlog.text(278536L, 
							CLASS_NAME, m, "Something wrong with the URL.  Response is NULL");

				code = RETURN_CODE_BAD_URL;

				recordRttt = transManager.getTransactionTime();
				recordRtst = getServiceTime(SeqNum,p);
				// A null from verifyResponse is recorded as response code 500 with length 0. The
				// loop then stops, so the later requests of the transaction are not played.
				m_responsecode = 500;

				// add 0 so if it is -1 we don't throw off the totals.
				tst  += (recordRtst > -1) ? recordRtst : 0;
				ttt  += recordRttt;
			
				stringifiedRecord = createStatisticsRecord(0,
														createSessionID(SeqNum,transConstraintCount),
														recordRttt,recordRtst, 
														violationList, affirmationList); 

				if (URLViolationList.contains(m_URL) == false)
				{
					String keyword;
					if (m_dnserror)
						keyword = new String("010");
					else if (m_navcancl)
						keyword = new String("011");
					else
						keyword = new String("001");

					RBMsg rbmsg = new RBMsg(keyword,"com.syrerio.xtela.stm.stmp.handler.EventMessages",
													new Serializable[]{m_jobName,m_URL});
			   		URLViolationList.addElement(m_URL);

               		logMessage("0x4000b",rbmsg,stringifiedRecord);
				}
				break;
			}
			else if (p.equals(exceptionStr))
			{
				// A response exactly equal to "EXCEPTION" aborts the transaction without a
				// per-request record.
				code = RETURN_CODE_TRANSACTION_BAD;
				break;
			}

			// the URL is good again
			if (URLViolationList.contains(m_URL) == true)
			{
				// The URL answered again after a timeout or a bad URL, so the recovery message is
				// dispatched and the URL leaves the list.
				URLViolationList.removeElement(m_URL);

				RBMsg rbmsg = new RBMsg("001","com.syrerio.xtela.stm.stmp.handler.EventMessages",
											new Serializable[]{m_jobName,m_URL});
				URLViolationList.removeElement(m_URL);
				logMessage("0x4000c",rbmsg,null);
			}


			// get the response code
			m_responsecode = transManager.getResponseCode();
			// Get the transaction and service time returned from process request
			recordRttt = transManager.getTransactionTime();
			recordRtst = getServiceTime(SeqNum,p);

			if (tlog.isLogging())
				tlog.text(1064961L, 
						CLASS_NAME, m, "Transaction Time returned was : "+recordRttt, "Parsed Service Time returned was : "+recordRtst);

			// The totals cover every request played so far. An unmeasured service time of -1 adds
			// 0, so tst counts only measured service times.
			ttt += recordRttt;  //keep track of the total time for all documents in the XML file.
			tst += (recordRtst > -1) ? recordRtst : 0;  //keep track of the total service time for all documents in the XML file.

			// Retrieve the constraint for this request

			if (m_transactionConstraints.isEmpty() != true)
			{
				if(tlog.isLogging())
					tlog.text(1064961L, 
							CLASS_NAME, m, "Constraints are present.  Checking...");

				// When any constraints exist there must be one per played request, in request
				// order, because transConstraintCount selects the entry. A request beyond the
				// vector's size makes elementAt throw. When the vector is empty, tt and st stay
				// -1, which means no limit.
				StmTransConstraints c = (StmTransConstraints)m_transactionConstraints.elementAt(transConstraintCount);
	
				// also check service times
				tt = c.getRoundTripTimeConstraint();
				st = c.getServiceTimeConstraint();

				affirmationStringConstraints = getAffirmationStringConstraints(c);

				if (affirmationStringConstraints.isEmpty() != true)
				{
					if(tlog.isLogging())
						tlog.text(1064961L, 
							CLASS_NAME, m, "Affirmations were present.  Checking...");

					// affirmationList holds the strings that were missing, so a non-empty list
					// means a failed affirmation.
					affirmationList = parseAffirmationList(affirmationStringConstraints, p);
					if(tlog.isLogging())
						tlog.text(1064961L, 
							CLASS_NAME, m, "the affirmations were :"+affirmationList);
				}

				// get the list of strings in this constraint to parse for
				violationStringConstraints = getViolationStringConstraints(c);

				if (violationStringConstraints.isEmpty() != true)
				{
					if(tlog.isLogging())
						tlog.text(1064961L, 
						CLASS_NAME, m, "Violations were present.  Checking...");

					violationList = parseViolationList(violationStringConstraints, p);
					if(tlog.isLogging())
						tlog.text(1064961L, 
							CLASS_NAME, m, "the violations were :"+violationList);

				}

				responseCodeConstraints = getResponseCodeConstraints(c);

				if (responseCodeConstraints.isEmpty() != true)
				{
					if(tlog.isLogging())
						tlog.text(1064961L, 
						CLASS_NAME, m, "ResponseCodes were present.  Checking...");

					responseCodeOk = validateResponseCode(responseCodeConstraints, m_responsecode);

				}

			} // end of if for taransaction contraints not empty

			// Test for timeout violations

			// if it is NOT violated
			if (validateTransactionTime(recordRttt, tt))
			{
				transactionViolated = false;
			}
			else
				transactionViolated = true;

			// if it is NOT violated
			if (validateServiceTime(recordRtst, st))
			{
				serviceViolated = false;
			}
			else
				serviceViolated = true;

			// create the statistics record against which notifications will be logged
			stringifiedRecord = createStatisticsRecord(p.length(),
											createSessionID(SeqNum,transConstraintCount),
											recordRttt,recordRtst, 
											violationList, affirmationList); 

			// affirmation or violation strings have occurred
			if (!violationList.isEmpty())
			{
				// send out notification
				// Create the R/B message for info level message
				if (VSViolationList.contains(m_URL) == false)
				{
					// The violation lists hold the URLs that are currently out of constraint, and
					// they are persisted between runs. A message is dispatched only when a URL
					// enters a list, and a recovery message only when it leaves. A URL that stays
					// in violation across many runs is therefore reported once.
					RBMsg rbmsg = new RBMsg("006","com.syrerio.xtela.stm.stmp.handler.EventMessages",
											new Serializable[]{m_jobName,m_URL,
											FormatterHelper.createString(violationStringConstraints),
											FormatterHelper.createString(violationList)});
			   		VSViolationList.addElement(m_URL);
					logMessage("0x40007",rbmsg,stringifiedRecord);

				}
				violationSeen = true;
			}
			else	// the normal flow where the violation strings are not found
			{
					// check to see if in the Violation strings were already out of constraint
					// and send out notification saying within constraint.
					if (VSViolationList.contains(m_URL))
					{
						RBMsg rbmsg = new RBMsg("006","com.syrerio.xtela.stm.stmp.handler.EventMessages",
											new Serializable[]{m_jobName,m_URL,
											FormatterHelper.createString(violationStringConstraints),
											FormatterHelper.createString(violationList)});
						VSViolationList.removeElement(m_URL);
						logMessage("0x40008",rbmsg,stringifiedRecord);

					} 

			}

			if (!affirmationList.isEmpty())
			{
					// send out notification
					// Create the R/B message for info level message
					if (ASViolationList.contains(m_URL) == false)
					{
						RBMsg rbmsg = new RBMsg("006","com.syrerio.xtela.stm.stmp.handler.EventMessages",
											new Serializable[]{m_jobName,m_URL,
											FormatterHelper.createString(affirmationStringConstraints),
											FormatterHelper.createString(affirmationList)});
				   		ASViolationList.addElement(m_URL);
						logMessage("0x40009",rbmsg,stringifiedRecord);

					}
					affirmationSeen = true;
			}
			else	// the normal flow where all affirmation strings are found
			{
					// check to see if in the affirmation strings were already out of constraint
					// and send out notification saying within constraint.
					if (ASViolationList.contains(m_URL))
					{
						RBMsg rbmsg = new RBMsg("006","com.syrerio.xtela.stm.stmp.handler.EventMessages",
											new Serializable[]{m_jobName,m_URL,
											FormatterHelper.createString(affirmationStringConstraints),
											FormatterHelper.createString(affirmationList)});
						ASViolationList.removeElement(m_URL);

						logMessage("0x4000a",rbmsg,stringifiedRecord);

					}		
			}

			
			if (!responseCodeOk)
			{
					// send out notification
					// Create the R/B message for info level message
					if (RCViolationList.contains(m_URL) == false)
					{
						RBMsg rbmsg = new RBMsg("007","com.syrerio.xtela.stm.stmp.handler.EventMessages",
											new Serializable[]{m_jobName,m_URL,responseCodeConstraints.toString(),
																new Long(m_responsecode)});
				   		RCViolationList.addElement(m_URL);
						logMessage("0x40005",rbmsg,stringifiedRecord);

					}
					responseCodeViolated = true;
			}
			else	// the normal flow where the response code is ok
			{
					// check to see if in the response violation strings were already out of constraint
					// and send out notification saying within constraint.
					if (RCViolationList.contains(m_URL))
					{
						RBMsg rbmsg = new RBMsg("007","com.syrerio.xtela.stm.stmp.handler.EventMessages",
										new Serializable[]{m_jobName,m_URL,responseCodeConstraints.toString(),
															new Long(m_responsecode)});
						RCViolationList.removeElement(m_URL);

						logMessage("0x40006",rbmsg,stringifiedRecord);

					}
			}


			// check service time
			if (serviceViolated)
			{
				if(tlog.isLogging())
					tlog.text(278532L, 
							CLASS_NAME, m, "Service Time has been violated");
				// Service and transaction time messages carry the request index, the limit and the
				// measured value. With a limit of -1 they never fire.
				if (STViolationList.contains(m_URL) == false)
				{
					// Create the R/B message for info level message
					RBMsg rbmsg = new RBMsg("002","com.syrerio.xtela.stm.stmp.handler.EventMessages",
														new Serializable[]{m_jobName,m_URL, 
														new Integer(transConstraintCount),
                                						new Long(st), 
														new Long(recordRtst)});
					STViolationList.addElement(m_URL);
					logMessage("0x40003",rbmsg,stringifiedRecord);
				}
			}
			else
			{
				// the constraint condition was brought back under constraint
				// so send out another notification saying back within constraint
				if (STViolationList.contains(m_URL))
				{

					 RBMsg rbmsg = new RBMsg("002","com.syrerio.xtela.stm.stmp.handler.EventMessages",
            									new Serializable[]{m_jobName,m_URL,
            													   new Integer(transConstraintCount),
                            									   new Long(st), 
            													   new Long(recordRtst)});

					if(tlog.isLogging())
						tlog.text(278532L, 
							CLASS_NAME, m, "Service Time has recovered");

					STViolationList.removeElement(m_URL);

					logMessage("0x40004",rbmsg,stringifiedRecord);

				}	
			}

			// check transaction time
			if (transactionViolated)
			{

				if(tlog.isLogging())
					tlog.text(278532L, 
						CLASS_NAME, m, "Transaction Time has been violated", m_URL);

				if (TTViolationList.contains(m_URL) == false)
				{
					RBMsg rbmsg = new RBMsg("004","com.syrerio.xtela.stm.stmp.handler.EventMessages",
        										new Serializable[]{m_jobName,m_URL,
        														new Integer(transConstraintCount),
                                    									new Long(tt), 
        														new Long(recordRttt)});
					// Create the R/B message for info and warning levels
					TTViolationList.addElement(m_URL);

					logMessage("0x40001",rbmsg,stringifiedRecord);
				}
			}
			else 
			{
				// the constraint condition was brought back under constraint
				// so send out notification saying back within constraint.
				if (TTViolationList.contains(m_URL))
				{
					RBMsg rbmsg = new RBMsg("004","com.syrerio.xtela.stm.stmp.handler.EventMessages",
                    						new Serializable[]{m_jobName,m_URL,
                    											new Integer(transConstraintCount),
                            									new Long(tt), 
                    											new Long(recordRttt)});
					if(tlog.isLogging())
						tlog.text(278532L, 
							CLASS_NAME, m, "Transaction Time has recovered");
					TTViolationList.removeElement(m_URL);

					logMessage("0x40002",rbmsg,stringifiedRecord);

				}
			}

			// Increment count so that it is ready for next iteration
			transConstraintCount++;


		}//while ends, no more requests

		// captures odd case - if they have no constraints at all and 
		// it there is an error in the transaction
		if (ttt == 0 && code == RETURN_CODE_TRANSACTION_BAD)
		{
			// With no time accumulated and a bad transaction, the overall record gets RTT=-1
			// instead of 0. It then reads as not run, not as completed instantly.
			if(tlog.isLogging())  
				tlog.text(278532L, 
						CLASS_NAME, m, "Total Transaction Time has reset to -1 because we could not run the transaction.");
			ttt = -1;
		}

		// Generate the overall transaction record (RTT, ST...) in statistics file
		stringifiedRecord = GenerateOverallTransaction(SeqNum, code, ttt, tst, violationSeen,affirmationSeen, responseCodeViolated);
		

		// Handle the return code of the playback
		if (code == RETURN_CODE_TRANSACTION_DONE)
		{
			// send out notification of violations - total transaction time
			if (!validateTotalTransactionTime(ttt))
			{
				// Total time checks and their recovery messages happen only when playback ran to
				// the end. A bad, timed-out or aborted run leaves the TTT and TST lists as they
				// were.
				if (TTTViolationList.contains(OVERALL_TRANSACTION_TIME) == false)
				{
					if(tlog.isLogging())
						tlog.text(278532L, 
							CLASS_NAME, m, "Total Transaction Time has been violated", m_URL);
				
					 RBMsg rbmsg = new RBMsg("005","com.syrerio.xtela.stm.stmp.handler.EventMessages",
                     	                        new Serializable[]{m_jobName, new Long(m_totaltime), 
                         	                                   new Long(ttt)});

					// Create the R/B message for info and warning levels
					TTTViolationList.addElement(OVERALL_TRANSACTION_TIME);

					// Call logMessage() with R/B message already created
					logMessage("0x40001",rbmsg,stringifiedRecord);
				}
			}
			else 
			{
				// the constraint condition was brought back under constraint
				// so send out notification saying back within constraint.
				if (TTTViolationList.contains(OVERALL_TRANSACTION_TIME))
				{
					if(tlog.isLogging())
						tlog.text(278532L, 
						CLASS_NAME, m, "Total Transaction Time has recovered");

					// Create R/B message for info level
					 RBMsg rbmsg = new RBMsg("005","com.syrerio.xtela.stm.stmp.handler.EventMessages",
                                                new Serializable[]{m_jobName, new Long(m_totaltime),
                                                                   new Long(ttt)});

					TTTViolationList.removeElement(OVERALL_TRANSACTION_TIME);

					// Call logMessage() with R/B message already created
					logMessage("0x40002",rbmsg,stringifiedRecord);
				}
			}

			// if violated
			if (!validateTotalServiceTime(tst))
			{
				if (TSTViolationList.contains(OVERALL_SERVICE_TIME)==false)
				{
					if(tlog.isLogging())
						tlog.text(278532L, 
						CLASS_NAME, m, "Total Service Time has been violated", m_URL);

					// Create R/B message for info and warning levels
					 RBMsg rbmsg = new RBMsg("003","com.syrerio.xtela.stm.stmp.handler.EventMessages",
                                        	new Serializable[]{m_jobName, new Long(m_servicetime), 
                                                           new Long(tst)});

					TSTViolationList.addElement(OVERALL_SERVICE_TIME);

					// Call logMessage() with R/B message already created

					logMessage("0x40003",rbmsg,stringifiedRecord);
				}
			}
			else 
			{
				// the constraint condition was brought back under constraint
				// so send out notification saying back within constraint.
				if (TSTViolationList.contains(OVERALL_SERVICE_TIME))
				{
					if(tlog.isLogging())
						tlog.text(278532L, 
							CLASS_NAME, m, "Total Service Time has recovered");

					// Create the R/B message for info level
					 RBMsg rbmsg = new RBMsg("003","com.syrerio.xtela.stm.stmp.handler.EventMessages",
                                                new Serializable[]{m_jobName, new Long(m_servicetime), 
                                                                   new Long(tst)});

					TSTViolationList.removeElement(OVERALL_SERVICE_TIME);

					// Call logMessage() with R/B message already created

					logMessage("0x40004",rbmsg,stringifiedRecord);

				}
			}

			if(tlog.isLogging())
				tlog.text(1064961L, 
					CLASS_NAME, m, "Transaction completed successfully.");
		}
		else if (code == RETURN_CODE_TRANSACTION_BAD)
		{
			if(tlog.isLogging())
				tlog.text(1064961L, 
							CLASS_NAME, m,
							"Code returned from the Playback engine is:"+(new Long(code).toString()));

			// Create R/B message for info and warning levels
			RBMsg rbmsg = new RBMsg("013","com.syrerio.xtela.stm.stmp.handler.EventMessages",
                                    null);
			// Call logMessage() with R/B message already created
			logMessage("0x40000",rbmsg,stringifiedRecord);
		}
		else if (code == RETURN_CODE_TIMEOUT)
		{
			if(tlog.isLogging())
				tlog.text(1064961L, 
							CLASS_NAME, m,
							"TIMEOUT:  Code returned from the Playback engine is:"+(new Long(code).toString()));
		}
		else if (code < RETURN_CODE_BAD_URL)
		{
			// Codes below RETURN_CODE_BAD_URL come from the playback engine and are traced in hex.
			if(tlog.isLogging())
				tlog.text(1064961L, 
							CLASS_NAME, m,
							"COM Code returned from the Playback engine is:"+Long.toHexString(code));
		}
		else
		{
			if(tlog.isLogging())
				tlog.text(1064961L, 
							CLASS_NAME, m,
							"Unknown return code from native piece: "+Long.toString(code));
		}
	
		// The manager is released and dropped before the upload stream is closed. A new one is
		// built on each execute call.
		transManager.release(true);

		transManager = null;

		// Close the stream so that it sends what it has left
		// in the batch stream.
		try {
               
			// flush(false) followed by close sends the records still held in the batch. A failure
			// here is only traced, and violation state is still persisted below.
			m_batchOutputStream.flush(false);
			m_batchOutputStream.close();
		} 
		catch (IOException ioe) {
                  if(tlog.isLogging())
                     {
                     tlog.text(270340L,
                               CLASS_NAME, m, "Unable to close batch output stream");
                     tlog.exception(270848L,
                                    CLASS_NAME, m, ioe);
                     }

		}

		// allow these objects to be garbaged collected
		m_batchOutputStream = null;

		// Clearing the request fields keeps this run's method and URL out of the next run's
		// records.
		m_method = null;
		m_URL = null;
		m_protocol =null;

		// persist objects 
		persistObjects();

		// getExecuting reports this flag, which is set true at the start of execute.
		m_executionFlag = false;
		if(tlog.isLogging())
			tlog.exit(1065216L, CLASS_NAME, m);
	}
	
	//Code should be returned to check if it is cached content or not.
	//value of 0 means cached content
	public long getServiceTime(String SeqNum, String response) {
        
		String m="getServiceTime()";
		long elapsedTime=-1;
		String searchStr = null;
		int qosIndex=0;
		int beginIndex=0;
		int endIndex=0;
		
		if(tlog.isLogging())
			tlog.entry(532608L, 
					CLASS_NAME, m, SeqNum);

		if (response == null)
		{
			if(tlog.isLogging())
				tlog.exit(532736L, 
					CLASS_NAME, m, elapsedTime);
			return elapsedTime;
		}
		
		// The expected header looks like qosmReport="...?RTT=1000&ST=250&REC=...". The number
		// after RTT= is the timestamp used for the cache check. The number between &ST= and &REC=
		// is the service time, here 250. The method returns -1 when the response is null or any
		// marker is missing.
		searchStr = "qosmReport=\"";
		
		//look for qosmReport header
		qosIndex = response.indexOf(searchStr);
		
		if (qosIndex > -1) {
			//look for start of the RTT timestamp or cache hit time
			beginIndex = response.indexOf("?RTT=", qosIndex);
			if (beginIndex > -1) {
				//Start next check from the located ?RTT=
				endIndex = response.indexOf("&ST=", beginIndex);

				if (endIndex > -1) {
					//if a cache hit, don't parse service time. Just return 0 for the service time
					if (isCachedContent(SeqNum, response, qosIndex) == true) {
						if(tlog.isLogging())
							tlog.text(1056769L, 
									CLASS_NAME, m, "This is cached content: service time=0");
						elapsedTime = 0;
					} else
						elapsedTime = parseForServiceTime(response, endIndex);
			} else {
					if(tlog.isLogging())
							tlog.text(1056769L, 
									CLASS_NAME, m, "Search string (&ST=) not found");
				}

			} else {
				if(tlog.isLogging())
							tlog.text(1056769L, 
									CLASS_NAME, m, "Search string (?RTT=) not found");
			}
		} else {
			if(tlog.isLogging())
				tlog.text(1056769L, 
						CLASS_NAME, m, "Not a QoS enabled web site");
		}

        if (tlog.isLogging())
			tlog.exit(1057024L, CLASS_NAME, m, elapsedTime);
	    
        return elapsedTime;		
	}
	
	//Search for the qosHeader and see if the time is past
	//If qosTime > previous time then the content is not cached
	private boolean isCachedContent(String SeqNum, String response, int beginIndex) {
		
		String m="isCachedContent()";
		boolean cached = true;
		
		// A missing or unparsable timestamp (-1) is treated as cached, so getServiceTime reports 0
		// instead of parsing a service time.
		long qosTime = parseForTimeStamp(response, beginIndex);
				
		//if -1 returned then parse problems and don't check cached status -- treat as cached
		if (qosTime == -1)
			return true;
		
		// TimeTable is keyed by the run's sequence number, which is the same for every request of
		// one execute call. The first timestamp stored for a key counts as fresh. A later one
		// counts as cached unless it is strictly newer, in which case it replaces the stored
		// value. With 1000 stored, 1000 or 900 is cached, while 1200 is not and becomes the new
		// value.
		Long currentQosTime = (Long)(TimeTable.get(SeqNum));
		
		//first time search -- store time in table and return false
		if (currentQosTime == null) {
			TimeTable.put(SeqNum, new Long(qosTime));
			cached = false;
			
			if (tlog.isLogging())
				tlog.text(1056769L, 
							CLASS_NAME, m, "Time stamp is not in table - returning false and parse for service time");
		} else {			//time was stored in the table
			if (qosTime <= currentQosTime) {	//Time stamp is not newer than the table value so this is cached
				cached = true;
				if (tlog.isLogging())
					tlog.text(1056769L, 
						CLASS_NAME, m, "Time stamp is <= table value - return true - cached");
			}
			else {								//Time stamp is newer than the table value so the content is not cached
				cached = false;
				TimeTable.put(SeqNum, new Long(qosTime));
				if (tlog.isLogging())
					tlog.text(1056769L, 
						CLASS_NAME, m, "Table updated with new time stamp - return false and parse for service time");
			}	
		}
		
		return cached;
	}
	
	//parse for the time stamp between RTT= and &ST=
	private long parseForTimeStamp(String response, int beginIndex) {
		
		String m="parseForTimeStamp()";
		long elapsedTime = -1;  

		String searchStr="RTT=";
		String searchStr2="&ST=";
		int endIndex;
		
		// The search starts at the qosmReport header, so an RTT= earlier in the response is
		// ignored.
		beginIndex = response.indexOf(searchStr, beginIndex);
		if (beginIndex == -1)	//string not found return -1
			return elapsedTime;
		
		beginIndex += searchStr.length();

		endIndex = response.indexOf(searchStr2, beginIndex);

		if (endIndex > -1) {
			// For ?RTT=1000&ST= the text between the markers is "1000". Non-numeric text throws
			// NumberFormatException here.
			elapsedTime = Long.valueOf(response.substring(beginIndex, endIndex)).intValue();
                
			if(tlog.isLogging())
				tlog.text(1056769L, 
						CLASS_NAME, m, "time stamp retrieved from http content => "+elapsedTime);
		} else {
				if(tlog.isLogging())
							tlog.text(1056769L, 
									CLASS_NAME, m, "Search string (&ST=) not found");
		}
											
		if (tlog.isLogging())
			tlog.exit(532736L, CLASS_NAME, m, elapsedTime);
		return elapsedTime;
	}
	
	//Parse for service time and return value
	private long parseForServiceTime(String response, int endIndex) {
		
		String m="parseForServiceTime()";

		if(tlog.isLogging())
			tlog.entry(532608L, 
				CLASS_NAME, m, new Integer(endIndex));
		
		long elapsedTime = -1;  

		String searchStr="&REC=";
		int beginIndex = 0;
	
		beginIndex = response.indexOf(searchStr, endIndex);
		
		if (beginIndex > -1) {
			// endIndex points at "&ST=", so endIndex+4 is the first digit. For ...&ST=250&REC=...
			// the substring is "250". Non-numeric text makes Long.valueOf throw
			// NumberFormatException, which is not caught in this method.
			elapsedTime = Long.valueOf(response.substring(endIndex+4, beginIndex)).intValue();
                
			if(tlog.isLogging())
				tlog.text(1056769L, 
						CLASS_NAME, m, "Service time retrieved from http content => "+elapsedTime);
		} else {
				if(tlog.isLogging())
							tlog.text(1056769L, 
									CLASS_NAME, m, "Search string (&REC=) not found");
		}
											
		if (tlog.isLogging())
			tlog.exit(532736L, CLASS_NAME, m, elapsedTime);
		return elapsedTime;
	}
	
	/**
	 * Severities outside 10..60 are replaced by 50, so 5 and 70 both go out as 50.
	 */
	public void logMessage(String msgId, int msgSeverity,
							RBMsg vmrbmsg,String stringifiedRecord)
    {
		String m = "log Message()";

		if(tlog.isLogging())
			tlog.entry(278656L, 
					CLASS_NAME, m, new Object[]{ msgId,new Integer(msgSeverity), vmrbmsg, stringifiedRecord});
		
		// Ensure that message severity is correct
		if (msgSeverity < 10 || msgSeverity > 60)
			msgSeverity = 50; 

		dispatchEvent(msgId,msgSeverity,vmrbmsg,stringifiedRecord);

		if(tlog.isLogging())
			tlog.exit(278784L, CLASS_NAME, m);
    }

    private void logMessage(String msgId, RBMsg vmrbmsg, String stringifiedRecord)
   	{
		String m = "log Message()";
		int msgSeverity;

		if(tlog.isLogging())
			tlog.entry(278656L, 
					CLASS_NAME, m, new Object[]{ msgId,vmrbmsg, stringifiedRecord});

		if (msgId == "0x40000")
			msgSeverity = 50;
		else
			msgSeverity = 0;

        dispatchEvent(msgId,msgSeverity,vmrbmsg,stringifiedRecord);

		if(tlog.isLogging())
			tlog.exit(278784L, CLASS_NAME, m);
	}

	private void dispatchEvent(String msgId, int msgSeverity, RBMsg vmrbmsg, String scheduleContext)
	{
		String m = "dispatchEvent()";

		if(tlog.isLogging())
			tlog.entry(278656L, 
					CLASS_NAME, m, 
					new Object[]{ msgId,new Integer(msgSeverity), vmrbmsg,scheduleContext});
			
		try
		{
			// The text before the first space of the record is passed as the drop point name. For
			// records from createStatisticsRecord, that is the UUID they start with. A null
			// record, or one without a space, passes null.
			int index = -1;
			if(scheduleContext != null)
				index = scheduleContext.indexOf(' ');
			m_EventDispatcher.notify(msgId,      
				msgSeverity,                     
				getEndPointID(),     			/* resource name  */
				"com.syrerio.xtela.stm.stmp.controller.STMTask",      /* subtype*/
				new Date(),               /* date */
				index == -1 ? null : scheduleContext.substring(0, index), /* drop point name */
				m_ConstraintID,            /* recID */
				vmrbmsg,             /* RB message */
				getTaskID(),      /* taskID */
				scheduleContext);            /* schedule context */

		} 
		catch (Exception e) 
		{	// Log exception but continue
			// A failed notify is only traced, so a dispatch problem never stops the playback or
			// the upload.
			if(tlog.isLogging())
			{
				tlog.text(278532L, 
					CLASS_NAME, m, 
					 "Problems sending out notify to TIMS Server.");
				tlog.exception(279040L, 
						CLASS_NAME, m, e);
			}
		}

		if(tlog.isLogging())
			tlog.exit(278784L, CLASS_NAME, m);
	}
    
	// search the content for a string
	private boolean IsStringInContent(String content, String searchString)
	{
		String m="IsStringInContent()";
		boolean stringInContent = false;

		if(tlog.isLogging())
			tlog.entry(532608L, CLASS_NAME, m, searchString);

		if (content == null)
			return stringInContent;

		// Both sides are lower-cased, giving case-insensitive matching unless the property asks
		// for case sensitivity. The whitespace option replaces the plain substring search.
		if (!STMProperties.getCaseSensitiveSearch())
		{
			content =  content.toLowerCase();
			searchString = searchString.toLowerCase();
		}

		if (STMProperties.getIgnoreWhitespaceSearch())
		{
			stringInContent = searchIgnoringWhitespace(content,searchString);
		}		
		else 
		{	
			if (content.indexOf(searchString) > -1)
				stringInContent = true;
		}

		if(tlog.isLogging())
			tlog.exit(532736L, CLASS_NAME, m, stringInContent);

		return stringInContent;
	}

	// search the content for a string ignoring whitespace
	private boolean searchIgnoringWhitespace(String content, String searchString)
	{

		String m="searchIgnoringWhiteSpace()";
		int ll = 0;
		boolean stringInContent = false;

		if(tlog.isLogging())
			tlog.entry(532608L, CLASS_NAME, m, searchString);

		if (content == null)
			return stringInContent;

		// The search string is split into whitespace-separated words. It must contain at least one
		// word, since a[0] is read unconditionally. The first word is found anywhere in the
		// content, even inside a longer word, and the content is tokenized from that point.
		StringTokenizer tok = new StringTokenizer(searchString);

		String[] a =  new String[tok.countTokens()];
		int i = 0;

		while (tok.hasMoreTokens())
		{
			// put entire word into the array of strings
			a[i] =  tok.nextToken();
			i++;
		}

		String modContent = content;
		// look for string inside of a word
		if ((ll=modContent.indexOf(a[0])) > -1)
		{
			StringTokenizer contentTok = new StringTokenizer(modContent.substring(ll));

			if (tokenSearch(contentTok, a))
				stringInContent = true;

		}	
	
		if(tlog.isLogging())
			tlog.exit(532736L, CLASS_NAME, m, stringInContent);
		return stringInContent;
	}

	private boolean tokenSearch(StringTokenizer contentTok, String[] a)
	{
		String m="tokenSearch()";
		boolean stringInContent = false;

		if(tlog.isLogging())
			tlog.entry(532608L, CLASS_NAME, m, a);
		
		// The content starts with the first word. The words must follow one another as tokens: the
		// first and middle ones whole, the last one at least as the start of a token (a search for
		// 'foo' is found in 'foobar'). After a mismatch the search starts over at the next token.
		Vector tokens = new Vector();
		while (contentTok.hasMoreTokens())
			tokens.addElement(contentTok.nextToken());
		for (int start = 0; !stringInContent && start + a.length <= tokens.size(); start++)
		{
			int i = 0;
			while (i < a.length - 1 && a[i].equals(tokens.elementAt(start + i)))
				i++;
			stringInContent = i == a.length - 1 && ((String)tokens.elementAt(start + i)).startsWith(a[i]);
		}

		if(tlog.isLogging())
			tlog.exit(532736L, CLASS_NAME, m, stringInContent);

		return stringInContent;
	}


	// This method just retrieves the violation string constraints
	private Vector getViolationStringConstraints(
			StmTransConstraints constraint)
	{
		String m="getViolationStringConstraints()";

		if(tlog.isLogging())
			tlog.entry(532608L, CLASS_NAME, m, constraint);

		String[] violationStringConstraint = null;

		// Retrieve the search string violation constraint
		violationStringConstraint = 
				constraint.getSearchStringViolateList();


		// Place the constraint into the vector so we can search for matches
		violationStrings.removeAllElements();
		// The returned vector is the shared violationStrings field, refilled on every call. A
		// caller's reference therefore changes on the next call, and execute uses it only within
		// one request.
		for (int p = 0;p < violationStringConstraint.length;p++)
			violationStrings.addElement(violationStringConstraint[p]);

		if(tlog.isLogging())
		{
			if (violationStringConstraint.length == 0)
				tlog.text(1L, CLASS_NAME, m,
						"No data in search string violation constraint");
			else
				tlog.text(1L, CLASS_NAME, m,
						"violationStringConstraints: "+FormatterHelper.createString(violationStringConstraint));
		} 

		if(tlog.isLogging())
			tlog.exit(532736L, CLASS_NAME, m, violationStrings);

		return violationStrings;

	}

	// This method just retrieves the affirmation string constraints
	private Vector getAffirmationStringConstraints(
			StmTransConstraints constraint)
	{
		String m="getAffirmationStringConstraints()";

		if(tlog.isLogging())
			tlog.entry(532608L, CLASS_NAME, m, constraint);

		String[] affirmationStringConstraint = null;

		// Retrieve the search string affirmation constraint
		affirmationStringConstraint = 
				constraint.getSearchStringAffirmList();
		
		// Place the constraint into the vector so we can search for matches
		affirmationStrings.removeAllElements();
		// Like the violation getter, this refills the shared affirmationStrings field on each
		// call.
		for (int p = 0;p < affirmationStringConstraint.length;p++)
			affirmationStrings.addElement(affirmationStringConstraint[p]);

		if(tlog.isLogging())
		{
			if (affirmationStringConstraint.length == 0)
				tlog.text(1056769L, CLASS_NAME, m,
						"No data in search string affirmation constraint");
			else
				tlog.text(1056769L, CLASS_NAME, m,
						"affirmationStringConstraints: "+FormatterHelper.createString(affirmationStringConstraint));
		} 

		return affirmationStrings;

	}
	
	// This method just retrieves the response code constraints
	private Vector getResponseCodeConstraints(
			StmTransConstraints constraint)
	{
		String m="getResponseCodeConstraints()";

		// Unlike the two string getters, this builds a fresh vector on each call.
		Vector responseCodevec = new Vector();
	
		if(tlog.isLogging())
			tlog.entry(532608L, CLASS_NAME, m, constraint);

		String[] responseCodeConstraint = null;

		// Retrieve the response code constraint
		responseCodeConstraint = constraint.getResponseCodeList();
		
		// Place the constraint into the vector so we can search for matches
		responseCodevec.removeAllElements();
		for (int p = 0;p < responseCodeConstraint.length;p++)
			responseCodevec.addElement(responseCodeConstraint[p]);

		if(tlog.isLogging())
		{
			if (responseCodeConstraint.length == 0)
				tlog.text(1L, CLASS_NAME, m,
						"No data in search string violation constraint");
			else
				tlog.text(1L, CLASS_NAME, m,
						"responsecodeConstraints: "+FormatterHelper.createString(responseCodeConstraint));
		} 

		if(tlog.isLogging())
			tlog.exit(532736L, CLASS_NAME, m, responseCodevec);

		return responseCodevec;


	}


	// This method retrieves the affirmation string list.
	private Vector getAffirmationString()
	{
		return affirmationStrings;
	}



	// This method retrieves the violation string list.
	private Vector getViolationString()
	{
		return violationStrings;
	}




	//  Pass in timeout to see if transaction violated
	private boolean validateTransactionTime(long ttt, long tt)
	{
		String m="validateTransactionTime()";

		if(tlog.isLogging())
			tlog.entry(532608L, CLASS_NAME, m,
			new Long(ttt),new Long(tt));

		boolean notViolated = true;

		// -1 means no limit. A time equal to the limit passes, and only a strictly greater one
		// violates. With tt=2000, 2000 passes and 2001 violates.
		if (tt != -1)
			if (ttt > tt)
				notViolated = false;

		if(tlog.isLogging())
			tlog.exit(532736L, CLASS_NAME, m, notViolated);

		return notViolated;
	}

	//  Pass in timeout to see if service time violated
	private boolean validateServiceTime(long rtst, long st)
	{
		String m="validateServiceTime()";

		if(tlog.isLogging())
			tlog.entry(532608L, CLASS_NAME, m,
			new Long(rtst),new Long(st));

		boolean notViolated = true;

		// An unmeasured service time of -1 never exceeds a non-negative limit, so it never
		// violates.
		if (st != -1)
			if (rtst > st)
				notViolated = false;

		if(tlog.isLogging())
			tlog.exit(532736L, CLASS_NAME, m, notViolated);

		return notViolated;
	}

	// Pass in total timeout to see if total transaction violated
	private boolean validateTotalTransactionTime(long ttt)
	{
		String m="validateTotalTransactionTime()";

		if(tlog.isLogging())
			tlog.entry(532608L, CLASS_NAME, m, 
					new Long(ttt), new Long(m_totaltime));

		boolean notViolated = true;

		// m_totaltime of -1 disables the check. A ttt of -1, set when the transaction could not
		// run, never exceeds a non-negative limit.
		if (m_totaltime != -1)
			if (ttt > m_totaltime)
				notViolated = false;

		if(tlog.isLogging())
			tlog.exit(532736L, CLASS_NAME, m, notViolated);
		return notViolated;


	}

	// PAss in total service time to see if violated
	private boolean validateTotalServiceTime(long tst)
	{

		String m="validateTotalServiceTime()";

		if(tlog.isLogging())
			tlog.entry(532608L, CLASS_NAME, m, 
					new Long(tst), new Long(m_servicetime));
        boolean notViolated = true;

        if (m_servicetime != -1)
            if (tst > m_servicetime)
                notViolated = false;

		if(tlog.isLogging())
			tlog.exit(532736L, CLASS_NAME, m, notViolated);
		return notViolated;

	}

	public boolean getExecuting()
	{
    	String m="getExecuting()";
        if (tlog.isLogging() == true) 
		{
        	tlog.entry(1065088L, 
				CLASS_NAME, m);
        	tlog.exit(1065216L, 
				CLASS_NAME, m, m_executionFlag);
        }

		return m_executionFlag;
	}


	// Is this a new instance or a hard restart?  True if this is after a hard restart
	public boolean getIsRestart()
	{
		return isThisRestart;
	}



	// This method logs the data to the file
	// Creates human readable form
	public String createStatisticsRecord(int len,String session_id,long rttt, 
				long rtst, Vector violationStrings, Vector affirmationStrings) 
	{
		

		// Every call also uploads the record, so each call adds one record to the statistics. The
		// fields are space separated: UUID, task ID, host IP, -, -, [timestamp], "method URL
		// protocol", response code, length, session ID, then RTT=..&ST=..&SSV=".."&SSA="..". An
		// example tail is 200 5120 7:02 RTT=850&ST=120&SSV="-"&SSA="-".
		CLFTimestamper timestamper;
		timestamper = new CLFTimestamper();
		StringBuffer stmp;
		stmp = new StringBuffer();

		//Generate a UUID and append it to the record
		stmp.append(CommonUUID.newUUID() + " ");

		//Append the TIMS TaskID to the record
		stmp.append(m_taskID + " ");

		//Write the machine's ip to a buffer
		stmp.append(FormatterHelper.getHostIP() + " ");

		//Write "-" for name
		stmp.append("- ");

		//Write "-" for authuser
		stmp.append("- ");

		stmp.append("[");

		//write current timestamp
		timestamper.appendCurrentTimestamp(stmp);

		stmp.append("] ");
		// A null method is replaced in the field itself. It stays "-" for later records until
		// parseCurrentRequest sets it again.
		if (m_method==null) m_method = "-";
		
		stmp.append("\"" + m_method+ " ");

		if (m_URL != null)
		{
			stmp.append(m_URL + " ");
			stmp.append(m_protocol + "\" ");
		}
		else
		{
			stmp.append("- ");
			stmp.append("-\" ");
		}

		//Write the HTTP Response Code.  The length of the content
		stmp.append(m_responsecode + " ");
		stmp.append(len + " ");

		//Write the session id for this transaction
		stmp.append(session_id + " ");

		//Write the round trip transaction time
		stmp.append("RTT="+rttt);

		//Write the round trip server service time
		stmp.append("&ST="+rtst);

		if(violationStrings==null)
			stmp.append("&SSV=\"-\"");
		else if (violationStrings.isEmpty())
			stmp.append("&SSV=\"-\"");
		else 
			stmp.append("&SSV=\""+FormatterHelper.createString(violationStrings)+"\"");


		if(affirmationStrings==null)
			stmp.append("&SSA=\"-\"");
		else if (affirmationStrings.isEmpty())
			stmp.append("&SSA=\"-\"");
		else 
			stmp.append("&SSA=\""+FormatterHelper.createString(affirmationStrings)+"\"");

		// The returned copy has no terminator. Only the uploaded copy ends in a NUL char, which
		// closes the record in the batch stream. Callers pass the returned text on to
		// dispatchEvent.
		String stringifiedRecord = stmp.toString();

		//Append a null byte terminator
		stmp.append((char)0);

		uploadRecord(stmp.toString());
		return stringifiedRecord;
	}


	// Builds "<sequence number>:<two digit index>", or ":-1" for the overall record
	private String createSessionID(String SeqNum, int transactionID)
	{
		String SessionID = null;
		String m = "createSequenceNumber()";


		// check that the passed in value is not greater than possible 
		if (transactionID < -1)
		{
			if(tlog.isLogging())
				tlog.text(4L, CLASS_NAME, m, 
					 "Invalid index specified for sessionID modification");
		}
		else if (transactionID == -1)
			SessionID = SeqNum.substring(0,(SeqNum.length())).trim()+":"+transactionID;
		else if (transactionID < 10)
			SessionID = SeqNum.substring(0,(SeqNum.length())).trim()+":"+"0"+transactionID;
		else 
			SessionID = SeqNum.substring(0,(SeqNum.length())).trim()+":"+transactionID;

		// For SeqNum "7": index 3 gives "7:03", index 12 gives "7:12", and -1 gives "7:-1". An
		// index below -1 leaves the result null. The index is not capped, so 100 gives "7:100".
		return SessionID; 
	}

	private String incrementSequenceNumber()
	{
		int sequenceNumber= 0;
		if (m_SequenceNumber != null)
			sequenceNumber = m_SequenceNumber.intValue();

		m_SequenceNumber = null;
		// Starts from 0 when no number was restored, so the first run of a fresh task is "1". The
		// value only survives a restart once persistObjects writes it. Past Integer.MAX_VALUE the
		// addition wraps to a negative number.
		m_SequenceNumber = new Integer(sequenceNumber + 1);

 		return m_SequenceNumber.toString();
	}

	/**
	 * The map keys must be Strings, since they are cast when the array is filled. Row order
	 * follows Hashtable iteration, not the map's order. An empty map, or one whose entries all
	 * have empty user names, yields a zero-length array.
	 */
	private String [][] fillInProxyArray(Map map)
	{
		Hashtable ht = new Hashtable();
		// match to the structure that we need 
		Object domainKey;
		String domain;
		String userPass;
		String[][] proxyArray;
		ProxyCredentials pc = null;
		int count = 0;
		
		Iterator i = map.keySet().iterator();

    	String m="fillInProxyArray()";

    	if (tlog.isLogging())
            tlog.entry(532608L, 
                CLASS_NAME, m);
	
		while (i.hasNext())
		{
			domainKey = i.next();
			logErrorExcDetail(m, "domain="+domainKey);
			pc = (ProxyCredentials)map.get(domainKey);
			logErrorExcDetail(m, "proxy user="+pc.getUsername());
			if (pc.getUsername().length() != 0)
			{
				userPass = pc.getUsername()+":"+pc.getPlainTextPassword();
				logErrorExcDetail(m, "userPass not shown for security reasons.");
				ht.put(domainKey, userPass);
			}
		}

		count = ht.size();
		logErrorExcDetail(m, "numProxies="+count);
		proxyArray = new String[count][2];

		Iterator j = ht.keySet().iterator();
		count = 0;
		while (j.hasNext())
		{
			domain = (String)j.next();
			logErrorExcDetail(m, "proxy domain="+domain);
			userPass = (String)ht.get(domain);
			logErrorExcDetail(m, "proxy user/passwd= not shown for security reasons.");

			proxyArray[count][0] = domain;
			proxyArray[count][1] = userPass;
			count++;
		}

        if (tlog.isLogging())
            tlog.exit(532736L, CLASS_NAME, m);

		return proxyArray;
	}

	// Returns the affirmation strings that were not found in the frames of the response
	private Vector parseAffirmationList(Vector affirmationStringConstraints, String p)
	{

		Vector notFoundAffirmations = new Vector();

    	String m="parseAffirmationList()";
        if (tlog.isLogging())
            tlog.entry(532608L, 
                CLASS_NAME, m);

		// Go through the list of affirmations searching for them in the 
		// returned string.
		if (affirmationStringConstraints.isEmpty() != true)
		{
			// the affirmation strings found in some frame
			Vector foundAffirmations = new Vector();
			int ptr = 0;
			int docptr;

			// Each <uri> marker must be followed by an <HTML ... </HTML> block, and only that
			// block, closing tag included, is searched. ptr then moves past </HTML>, so each frame
			// is searched once. The markers are matched case-sensitively.
			while (p.indexOf(begin_uri,ptr) > -1)
			{
				String temp;

				if(tlog.isLogging())
					tlog.text(1056769L, 
						CLASS_NAME, m, "Found a frame to search in the response.");
				docptr = p.indexOf(begin_html,ptr);
				ptr = p.indexOf(end_html,docptr) + end_html.length();

				temp = p.substring(docptr, ptr);

				if (tlog.isLogging())
					tlog.text(1057792L, CLASS_NAME, m, temp);


				// Now examine this string, search for all the affirmation constraints
				for (int i = 0;i < affirmationStringConstraints.size(); i++)
				{
					// search the frame, see if the string is in it
					if (IsStringInContent(temp, (String)affirmationStringConstraints.elementAt(i)) == false)
					{
						// A miss is recorded unless the string was found in an earlier frame. A
						// string found in a later frame is taken out of the list again. The
						// returned vector is what execute reports as missing affirmations.
						if (!foundAffirmations.contains(affirmationStringConstraints.elementAt(i)) && notFoundAffirmations.contains(affirmationStringConstraints.elementAt(i)) == false)
						{
							notFoundAffirmations.addElement(affirmationStringConstraints.elementAt(i));
							if(tlog.isLogging())
								tlog.text(1056769L, 
									CLASS_NAME, m, "Affirmation string not found => "+(String)affirmationStringConstraints.elementAt(i));
						}
					}
					else	// the affirmation string was found.  Remove it from the list.
					{
						foundAffirmations.addElement(affirmationStringConstraints.elementAt(i));

						if (notFoundAffirmations.contains(affirmationStringConstraints.elementAt(i)))
						{
							if(tlog.isLogging())
								tlog.text(1056769L, 
							CLASS_NAME, m, "String was in the list removing because it was found in a different frame in the document.");

							notFoundAffirmations.remove(affirmationStringConstraints.elementAt(i));
						}
					}
				}

			}	
		}	//done parsing all documents

		if (tlog.isLogging())
			tlog.exit(1057024L, CLASS_NAME, m, notFoundAffirmations);

		return notFoundAffirmations;


	}

	// Could be made more efficient by stopping after the first entry
	// that appears in the list of violation strings is seen.
	private Vector parseViolationList(Vector violationStringConstraints, String p)
	{
    
    	String m="parseViolationList()";
		int ptr = 0;
		Vector foundViolations = new Vector();

        if (tlog.isLogging())
            tlog.entry(532608L, 
                CLASS_NAME, m);

		// Go through the list of violations searching for them in the 
		// returned string.
		if (violationStringConstraints.isEmpty() != true)
		{
			int docptr;

			while (p.indexOf(begin_uri,ptr) > -1)
			{
				String temp;

				if(tlog.isLogging())
					tlog.text(1056769L, 
						CLASS_NAME, m, "Found a frame to search in the response.");
				docptr = p.indexOf(begin_html,ptr);
				ptr = p.indexOf(end_html,docptr) + end_html.length();

				temp = p.substring(docptr, ptr);

				if(tlog.isLogging())
					tlog.text(1057792L, 
						CLASS_NAME, m, temp);

				// Now examine this string, search for all the violations

				for (int i = 0;i < violationStringConstraints.size(); i++)
				// search the frame, see if the string is in it
				{
					if (IsStringInContent(temp, (String)violationStringConstraints.elementAt(i)) == true)
					{
						// A violation string found in several frames is listed once.
						if (foundViolations.contains(violationStringConstraints.elementAt(i)) == false)
							foundViolations.addElement(violationStringConstraints.elementAt(i));
						if(tlog.isLogging())
							tlog.text(1056769L, 
						CLASS_NAME, m, "Violation string found => "+(String)violationStringConstraints.elementAt(i));	
					}

				}

			}
		}

		if (tlog.isLogging())
			tlog.exit(1057024L, CLASS_NAME, m, foundViolations);

		return foundViolations;

	}

	private boolean validateResponseCode(Vector responseCodeList, long resp1)
	{
    	String m="validateResponseCode()";
		String resp2 = Long.toString(resp1);
		boolean notViolated = true;

		if(tlog.isLogging())
			tlog.entry(532608L, CLASS_NAME, m,
			responseCodeList, resp2);

		// Run through the constaint response codes and determine if the 
		// retrieved response code equals any 
		for (int i=0; i<responseCodeList.size(); i++)
		{
			String constraintCode = (String)responseCodeList.elementAt(i);
			// The listed codes are the ones that count as a violation, so a match returns false.
			// Codes are compared as decimal text: a constraint "404" matches 404, but "0404"
			// matches nothing. A "500" entry also matches a 502 response.
			if ((constraintCode.equals(Long.toString(500))) && (resp1==502))
			{// Bad response code seen
				if(tlog.isLogging())
					tlog.text(1056769L, 
							CLASS_NAME, m, "Response code violations found.  Response code"+resp2+" matches constraint "+constraintCode+".");
				notViolated = false;
				break;
			}
			else if (constraintCode.equals(resp2))
			{// Bad response code seen
				if(tlog.isLogging())
					tlog.text(1056769L, 
							CLASS_NAME, m, "Response code violations found.  Response code"+resp2+" matches constraint "+constraintCode+".");
				notViolated = false;
				break;
			}

		}

		if(tlog.isLogging())
			tlog.exit(1057024L, CLASS_NAME, m, notViolated);

		return notViolated;
	}

	// Returns the response unchanged, or null if the navigated page
	// is a DNS error or a cancelled navigation page.
	private String verifyResponse(String response)
	{
		String modifiedResponse;
    	String m="verifyResponse()";

        if (tlog.isLogging())
        {
            tlog.entry(1056896L, 
                CLASS_NAME, m);
        	tlog.text(1057792L, 
				CLASS_NAME, m, response);
        }
		modifiedResponse = response;

		// if the modified response string is null, then don't keep going.
		// exit request routine
		if (modifiedResponse == null)
		{
			return modifiedResponse;
		}

		// Check the navigated URL for the error pages
		int ptr = modifiedResponse.indexOf(end_uri);
		// The response is expected to start with the navigated URL, closed by </uri>. Only the
		// part up to and including the first '#' is checked for the error page names. A URL
		// without '#' is never treated as an error page.
		if (ptr != -1)
		{
			String val_url = modifiedResponse.substring(0,ptr);

			if((ptr = val_url.indexOf("#")) != -1)
			{
				String tempPage = val_url.substring(0,ptr+1);

				if (tempPage.indexOf("dnserror.htm") > -1)
				{
					if(tlog.isLogging())
						tlog.text(1056769L, 
							CLASS_NAME, m, "Resetting response to null because of dnserror.");
					m_dnserror = true;
					// The flag set here picks the event key in execute: 010 for dnserror, 011 for
					// navcancl. A null return makes execute record the request as a bad URL with
					// response code 500.
					modifiedResponse = null;
				}
				else if (tempPage.indexOf("navcancl.htm") > -1)
				{
					if(tlog.isLogging())
						tlog.text(1056769L, 
							CLASS_NAME, m, "Resetting response to null because of navcancl.");

					m_navcancl = true;
					modifiedResponse = null;
				}
				tempPage = null;
			}
			val_url = null;
		}
			
		if (tlog.isLogging())
		{
			tlog.text(1057792L, 
						CLASS_NAME, m, modifiedResponse);
        	tlog.exit(1057024L, CLASS_NAME, m);
		}

		return modifiedResponse;
	}

	// Read in the xml transaction definition document from the given URL.
	private String readInFile(String filename) throws IOException
	{
		StringBuffer xmlDocument = new StringBuffer();
        char[] byteBuffer = new char[4096];
		String m = "readInFile()";
        
		if(tlog.isLogging())
			tlog.entry(532608L, CLASS_NAME, m, filename);

        try
			{
			HttpURLConnection urlc =
					(HttpURLConnection) (new URL(filename)).openConnection();
			InputStream source = getTransDefSource(urlc, filename);
			// getTransDefSource answers null when the document can't be read
			if (source == null)
				throw new IOException("Transaction document not read: " + filename);
			// The document is decoded as UTF-8, whatever charset the server declares.
			Reader r = new InputStreamReader(source,"UTF-8");
			try
			{

			while (true)
			{
				int charsRead = r.read(byteBuffer);

				if (charsRead == -1)
				{
					r.close();
					break;
				}
				if(tlog.isLogging())
					tlog.text(1056769L, CLASS_NAME, m, "Writing bytes read to string buffer.");
				xmlDocument.append(byteBuffer,0,charsRead);
			}
			}
			finally
			{
				r.close();
			}

			if(tlog.isLogging())
            {
				tlog.text(1056769L,
                                CLASS_NAME, m, "Finished Reading in the file.");
                tlog.text(1057792L,
                                CLASS_NAME, m, "FILE = "+xmlDocument.toString());
            }
        } 
		catch (MalformedURLException mue) 
		{
			if(tlog.isLogging())
            {
                tlog.text(270340L,
                        CLASS_NAME, m, "Received a MalformedURLException.");
                tlog.exception(270848L,
                        CLASS_NAME, m, mue);
            }

			// Create the R/B message for info level message
			RBMsg rbmsg = new RBMsg("005","com.syrerio.xtela.stm.stmp.controller.JobMessages",
	                    new Serializable[]{m_jobName, m_transdoc});

			// Message 005 covers a malformed URL and 006 any other read failure. Both are
			// dispatched before the exception is rethrown, which is why the constructor does not
			// log again.
			logMessage("0x40000",rbmsg,null);

			throw mue;
		}
		catch (IOException ioe) 
		{
			if(tlog.isLogging())
			{
				tlog.text(270340L, 
					CLASS_NAME, m, "Received an IOException.");
				tlog.exception(270848L, 
					CLASS_NAME, m, ioe);
			}
				
			// Create the R/B message for info level message
			RBMsg rbmsg = new RBMsg("006","com.syrerio.xtela.stm.stmp.controller.JobMessages",
	                    new Serializable[]{m_jobName, m_transdoc});

			logMessage("0x40000",rbmsg,null);

			throw ioe;
		}

        // Return the file to caller
		if(tlog.isLogging())
			tlog.exit(1057024L, CLASS_NAME, m);
		return xmlDocument.toString();
	}
		
	/**
	  * 
	  *
	  * @return A String representing the Constraint ID
      * 
      */
	public String getConstraintID()
	{
		return m_ConstraintID;
	}

	private void parseCurrentRequest(String currentRequest)
	{
		String m = "parseCurrentRequest()";

		if(tlog.isLogging())
			tlog.entry(532608L, CLASS_NAME, m);

		String requestLineStart = new String("<request-line><![CDATA[");
		String requestLineEnd = new String("]]></request-line>");

		// Retrieve pieces from request returned
		// Strings in XML look like "<request-line><![CDATA[GET http://www.foo.example HTTP/1.1]]></request-line>"
		int startpos = currentRequest.indexOf(requestLineStart);
		if (startpos > -1)
		{
			int datastart = startpos + requestLineStart.length();
			int end = currentRequest.indexOf(requestLineEnd, datastart);
			if (end > -1)
			{
				StringTokenizer tok = new StringTokenizer(currentRequest.substring(datastart,end));
				// Only a request line of exactly three tokens updates method, URL and protocol.
				// Any other shape leaves the previous request's values in place for the records.
				if ((tok.countTokens()) == 3)
				{
					m_method = tok.nextToken();
					m_URL = tok.nextToken();
					m_protocol = tok.nextToken();
				}
			}
		}


		if(tlog.isLogging())
			tlog.exit(1057024L, 
				CLASS_NAME, m, new Object[]{m_method, m_URL, m_protocol});
	}


	/* Sets up basic authentication on the connection, connects and returns */
	/* the input stream of the XML transaction definition document. */
	/* Exceptions are logged, not thrown; null is returned if the content */
	/* cannot be read. */
	private InputStream getTransDefSource(HttpURLConnection urlc, String location)
	{
		String m = "getTransDefSource()";
		InputStream inputStream = null;

		if(tlog.isLogging())
			tlog.entry(532608L, CLASS_NAME, m, urlc, location);

		try
		{
			urlc.setRequestMethod("GET");
			urlc.setRequestProperty("Authorization", "Basic " + getHttpAuthorizationString());
		}
		catch(Exception ex)
		{
			if(tlog.isLogging())
			{
				tlog.text(270340L,
					CLASS_NAME, m, "Exception setting up connection");
				tlog.exception(270848L,
					CLASS_NAME, m, ex);
			}
		}

		try
		{
			urlc.connect();
		}
		catch (Exception ex)
		{
			if(tlog.isLogging())
			{
				tlog.text(270340L,
					CLASS_NAME, m, "Exception connecting to authorized source: "+location);
				tlog.exception(270848L,
					CLASS_NAME, m, ex);
			}
		}

		try
		{
			inputStream = urlc.getInputStream();
		}
		catch (Exception ex)
		{
			if(tlog.isLogging())
			{
				tlog.text(270340L,
					CLASS_NAME, m, "Exception getting content from HTTP connection");
				tlog.exception(270848L,
					CLASS_NAME, m, ex);
			}
			try
			{
				int rc = urlc.getResponseCode();
				if(tlog.isLogging())
					tlog.text(1056769L,
						CLASS_NAME, m, "Response code = "+rc);
			}
			catch (Exception ex2)
			{
				if(tlog.isLogging())
				{
					tlog.text(270340L,
						CLASS_NAME, m, "Exception getting response code");
					tlog.exception(270848L,
						CLASS_NAME, m, ex2);
				}
			}

		}

		if(tlog.isLogging())
			tlog.exit(532736L, 
			CLASS_NAME, m, inputStream);

		return inputStream;
}

	/**
	  * This method returns the authentication string used for
	  * basic HTTP authentication.
	  *
	  * @return a String representing the authentication string
	  *
	*/
	private String getHttpAuthorizationString()
	{
		String m = "getHttpAuthorizationString()";

		if(tlog.isLogging())
			tlog.entry(532608L,
			CLASS_NAME, m);

		// The header value is built once, from the principal and credentials in the JNDI context
		// environment, and then cached. After a NamingException it stays null, and the next call
		// tries again.
		if (m_httpAuthorizationString == null)
		{
			Context context = ServerAccessMgr.getInstance().getContext();
			String newString = null;
			Hashtable env = null;
			String pw = null;
			String name = null;

			try
			{

				env = (Hashtable) context.getEnvironment();

				pw = (String) env.get(Context.SECURITY_CREDENTIALS);
				name = (String) env.get(Context.SECURITY_PRINCIPAL);

				BASE64Encoder encoder = new BASE64Encoder();
				newString = encoder.encode(new String(
					new StringBuffer().append(name).append(":").append(pw).toString()).getBytes());
				// A trailing '\n' from the encoder is dropped so the header value stays on one
				// line. Name "a" and password "b" give "a:b", encoded as "YTpi". The bytes use the
				// platform default charset.
				int len = newString.length()-1;
				if (newString.charAt(len) == '\n')
					newString = newString.substring(0,len);
				m_httpAuthorizationString = newString;

			}
			catch (NamingException nex)
			{
				if(tlog.isLogging())
				{
					tlog.text(278532L, 
						CLASS_NAME, m, "Problems creating the authentication string");
					tlog.exception(279040L, 
						CLASS_NAME, m, nex);
				}
			}
		}

		if(tlog.isLogging())
			tlog.exit(532736L, 
				CLASS_NAME, m, "Authorization string not shown for security reasons");

		return m_httpAuthorizationString;
	}



	// Open up the stream, set its stream handler to STMParserService to parse on the 
	// endpoint for the file.
	private void inituploader() throws IOException 
	{
		String m = "inituploader()";
		if(tlog.isLogging())
        {
            tlog.entry(532608L,
                CLASS_NAME, m);
        }

		try
        {
			// initialize the output stream.

			m_batchOutputStream = openUploadStream();
        } 
        catch (IOException ioe) 
        {
            if(tlog.isLogging())
            {
                tlog.text(270340L,
                    CLASS_NAME, m, "Failed opening output stream for statistics reporting.");
                tlog.exception(270848L,
                    CLASS_NAME, m, ioe);
            }

            RBMsg rbmsg = new RBMsg("008","com.syrerio.xtela.stm.stmp.handler.EventMessages",null);
            logMessage("0x40000",
                    rbmsg, null);
            // Message 008 is dispatched before rethrowing, and execute then returns without
            // playing the transaction.
            throw ioe;
        }


        if(tlog.isLogging())
        {
            tlog.exit(532736L,
                CLASS_NAME, m);
        }

	}

	/*
	* Open the batch stream for writing.  
	*/

	private BatchOutputStream openUploadStream() throws IOException 
	{


		String m = "openUploadStream()";
		BatchOutputStream batchOutputStream;
		if(tlog.isLogging())
        {
            tlog.entry(532608L,
                CLASS_NAME, m);
        }

		try 
		{
			batchOutputStream = new BatchOutputStream("com.syrerio.xtela.core.appsupport.parser.STMParserService", false);

			StringBuffer b = new StringBuffer();

			// This endpoint ID prefix is written before any record, and the records from
			// uploadRecord follow it in the same stream.
			b.append(m_endPointID);

			// Null terminate for filename processing in parser
			b.append('\0');

			// Write endpoint id to batch stream
			batchOutputStream.write(b.toString().getBytes("UTF-8"));

            if(tlog.isLogging())
            {
                tlog.text(1056769L,
                    CLASS_NAME, m, "Opening batch output stream: " + batchOutputStream);
            }
		} 
		catch (IOException e) 
		{
			// Failed creating batchOutputStream
            if(tlog.isLogging())
            {
                tlog.text(270340L, 
                    CLASS_NAME, m,
                    "Unable to create batch output stream");
                tlog.exception(270848L,
                    CLASS_NAME, m, e);
            }
            throw new IOException("Unable to create batch output stream");
		}

        if(tlog.isLogging())
        {
            tlog.exit(532736L,
                CLASS_NAME, m);
        }
		return batchOutputStream;
	}


	private void uploadRecord(String record) 
	{
		String m = "uploadRecord()";

		if(tlog.isLogging())
		{
			tlog.entry(532608L, 
					CLASS_NAME, m);
            tlog.text(1056769L, 
                    CLASS_NAME, m,
                    "Uploading Stringified record => "+record);
		}

		try 
		{
			// Write record out to uploader object
			m_batchOutputStream.write(record.getBytes("UTF-8"));
			// markRecord after each write keeps the record boundaries in the batch. A failed write
			// dispatches message 009 with the record, and the run continues.
			m_batchOutputStream.markRecord();
		} 
		catch(IOException ioe)
		{
			if(tlog.isLogging())
			{
				tlog.text(532484L, 
                    CLASS_NAME, m,
					"IOException uploading transaction record");
				tlog.exception(532992L,  
                    CLASS_NAME, m, ioe);
			}

			RBMsg rbmsg = new RBMsg("009","com.syrerio.xtela.stm.stmp.handler.EventMessages",null);
			logMessage("0x40000",
						rbmsg,record);
		}

		if(tlog.isLogging())
		{
			tlog.exit(532736L, 
                CLASS_NAME, m);
        }
	}

	private String GenerateOverallTransaction(String SeqNum, long code, long ttt,
			long tst, boolean violationSeen,boolean affirmationSeen,boolean responseCodeViolated)
	{
		String okStringified;

		String m = "GenerateOverallTransaction()";

		if(tlog.isLogging())
		{
			tlog.entry(532608L, 
					CLASS_NAME, m, new Object[]{SeqNum,new Long(code), 
								new Long(ttt),new Long(tst),(violationSeen ? Boolean.TRUE : Boolean.FALSE),
								(affirmationSeen ? Boolean.TRUE : Boolean.FALSE),(responseCodeViolated ? Boolean.TRUE : Boolean.FALSE)});
		}
		
		// Set to empty
		m_method = null;
		// Clearing method and URL makes the overall record print "-" in the request fields.
		// m_responsecode is then reused as a result flag. It is 1 only when playback finished with
		// no violation string, no missing affirmation and no bad response code; otherwise it is 0.
		m_URL = null;

		// Using responsecode variable to set return code
		if (code == RETURN_CODE_TRANSACTION_DONE && violationSeen == false && affirmationSeen == false && responseCodeViolated == false) 
			m_responsecode = 1;
		else
			m_responsecode = 0;

		// In the overall record, SSV carries PASS or FAIL for the total round trip time and SSA
		// carries it for the total service time, in place of search strings. A limit of -1 always
		// gives PASS. With m_totaltime 5000 and ttt 5200, SSV is "FAIL".
		Vector violationStringConstraints = new Vector();
		Vector affirmationStringConstraints = new Vector();

		if (tst > m_servicetime && m_servicetime != -1)
			affirmationStringConstraints.add("FAIL");
		else
			affirmationStringConstraints.add("PASS");

		if (ttt > m_totaltime && m_totaltime != -1)
			violationStringConstraints.add("FAIL");
                else
			violationStringConstraints.add("PASS");

		// The session suffix is -1, for example "7:-1" for run 7. This sets the overall record
		// apart from the per-request ones, "7:00", "7:01" and so on.
		okStringified = createStatisticsRecord(0,createSessionID(SeqNum,-1),ttt,tst,
				violationStringConstraints, affirmationStringConstraints);

		if(tlog.isLogging())
			tlog.exit(532736L, 
					CLASS_NAME, m, okStringified);

		violationStringConstraints.clear();
		affirmationStringConstraints.clear();
		violationStringConstraints = null;
		affirmationStringConstraints = null;

		return okStringified;
	}

	private void logEntry(long tracecode, String methodName)
	{
		if(tlog.isLogging())
		{
			tlog.entry(tracecode, CLASS_NAME, methodName);
		}
	}

	private void logExit(long tracecode, String methodName)
	{
		if(tlog.isLogging())
		{
			tlog.exit(tracecode,
			CLASS_NAME, methodName);
		}
	}

	private void logExit(long tracecode, String methodName, Object returnValue)
	{
		if(tlog.isLogging())
		{
			tlog.exit(tracecode,
			CLASS_NAME, methodName, returnValue);
		}
	}

	private void logErrorExc(String methodName, String message)
	{
		if (tlog.isLogging())
		{
                	tlog.text(ERROR_EXC_MASK,
				CLASS_NAME, methodName, message);
		}

	}

	private void logErrorExcDetail(String methodName, String message)
	{
		if (tlog.isLogging())
		{
                	tlog.text(ERROR_EXC_MASK_DETAIL,
                        	CLASS_NAME, methodName, message);
		}
	}

	/**
	  * This method deletes the file that contains the
	  * persistant objects.
	  */
	public void deletePersistantObject()
	{
		String m = "deletePersistantObjects()";
		// get path of log file

		if(tlog.isLogging())
			tlog.entry(1065088L, 
					CLASS_NAME, m);

		// This is the same path that persistObjects and readPersistantObjects use, relative to the
		// process working directory. Deleting the file makes the next instance start as a
		// non-restart task with sequence number 0.
		String persistantFileName = new String("logs"+File.separator+m_taskID+".ser");
		File  pFile = new File(persistantFileName);

		try
		{
			if (pFile.exists())
			{
				pFile.delete();
			}
		}
		catch (SecurityException sex)
		{
			if(tlog.isLogging())
				tlog.exception(279040L, 
					CLASS_NAME, m, sex);
		}
		if(tlog.isLogging())
			tlog.exit(1065216L,
            		CLASS_NAME, m);
	}


	/**
	  * This routine will read in the persistant vectors 
      * for this transaction.  This method should be called
	  * before the execute() method is called since it will
	  * populate the instance variables of the session.
	  *
      */
	private synchronized void readPersistantObjects()
	{
		String m = "readPersistantObjects()";

		if(tlog.isLogging())
			tlog.entry(1056896L, 
					CLASS_NAME, m);

		String persistantFileName = new String("logs"+File.separator+m_taskID+".ser");

		try 
		{

			File file = new File(persistantFileName);

			// No file means a first start. The field defaults stay and isThisRestart is false.
			if (file.exists() == false)
			{
				isThisRestart = false;
				file = null;
				if(tlog.isLogging())
					tlog.exit(1057024L, 
							CLASS_NAME, m);
				return;
			}

			FileInputStream fis = new FileInputStream(persistantFileName);
			try
			{
			ObjectInput ois  = new ObjectInputStream(fis);

			// read in memory objects
			URLViolationList = null;
			// Fields are replaced one at a time in write order. If a read fails part way, the
			// lists already read keep their restored values, the rest keep their defaults, and
			// isThisRestart stays false.
			URLViolationList = (Vector)ois.readObject();
			STViolationList = null;
			STViolationList = (Vector)ois.readObject();
			TTViolationList = null;
			TTViolationList = (Vector)ois.readObject();
			TSTViolationList = null;
			TSTViolationList = (Vector)ois.readObject();
			TTTViolationList = null;
			TTTViolationList = (Vector)ois.readObject();
			VSViolationList = null;
			VSViolationList = (Vector)ois.readObject();
			ASViolationList = null;
			ASViolationList = (Vector)ois.readObject();
			RCViolationList = null;
			RCViolationList = (Vector)ois.readObject();
			m_SequenceNumber = null;
			m_SequenceNumber = (Integer)ois.readObject();

			if(tlog.isLogging())
			{
				String objStr = new String().concat("URLViolationList size = " +URLViolationList.size()+"\n"+
						"STViolationList size = "+STViolationList.size()+"\n"+
						"TTViolationList size = "+TTViolationList.size()+"\n"+
 						"TSTViolationList size = "+TSTViolationList.size()+"\n"+
						"TTTViolationList size = "+TTTViolationList.size()+"\n"+
						"VSViolationList size = "+VSViolationList.size()+"\n"+
						"ASViolationList size = "+ASViolationList.size()+"\n"+
						"RCViolationList size = "+RCViolationList.size()+"\n"+
						"m_SequenceNumber = "+m_SequenceNumber.toString());
								
				tlog.text(1064961L,
					CLASS_NAME, m, objStr);
			}

			ois.close();
			ois = null;

			// isThisRestart becomes true only after all nine objects were read.
			isThisRestart = true;
			}
			finally
			{
				fis.close();
			}

		} 
		catch (IOException ioe) 
		{
			if(tlog.isLogging())
				tlog.exception(279040L, 
							CLASS_NAME, m, ioe);
		}
		catch (ClassNotFoundException cnfe) 
		{
			if(tlog.isLogging())
				tlog.exception(279040L, 
							CLASS_NAME, m, cnfe);
		}


		if(tlog.isLogging())
			tlog.exit(1057024L, 
					CLASS_NAME, m);
		return;
	}

	/**
	  * This routine will persist the violation vectors and the
	  * sequence number.
	  *
      */
	private void persistObjects()
	{
		String m = "persistObjects()";
		// get path of log file

		if(tlog.isLogging())
			tlog.entry(1065088L, 
					CLASS_NAME, m);

		String persistantFileName = new String("logs"+File.separator+m_taskID+".ser");
	
		try 
		{
			File  pFile = new File(persistantFileName);

			try
			{
				// The old file is deleted first. If that fails, FileOutputStream still truncates
				// it when opened. Any IOException is only traced, so a later restart may restore
				// older state.
				if (pFile.exists())	{ pFile.delete(); }
			}
			catch (SecurityException sex)
			{
				// if exception occurs while attempting to delete the file, we will over
				// write it later
				if(tlog.isLogging())
					tlog.exception(279040L, 
					CLASS_NAME, m, sex);
			}
			pFile = null;


			FileOutputStream fos= new FileOutputStream(persistantFileName);
			try
			{
			// The nine objects are written in exactly the order readPersistantObjects reads them
			// back. Adding, removing or reordering one here without the same change there makes
			// every later restore read back the wrong types.
			ObjectOutput oos = new ObjectOutputStream(fos);

			// persist objects
			oos.writeObject(URLViolationList);
			oos.writeObject(STViolationList);
			oos.writeObject(TTViolationList);
 			oos.writeObject(TSTViolationList);
			oos.writeObject(TTTViolationList);
			oos.writeObject(VSViolationList);
			oos.writeObject(ASViolationList);
			oos.writeObject(RCViolationList);
			oos.writeObject(m_SequenceNumber);

			oos.flush();
			oos.close();
			oos = null;
			fos = null;
			}
			finally
			{
				if (fos != null)
					fos.close();
			}
		} 
		catch (IOException ioe) 
		{
			if(tlog.isLogging())
				tlog.exception(279040L, 
				CLASS_NAME, m, ioe);
		}

		if(tlog.isLogging())
			tlog.exit(1065216L,
					CLASS_NAME, m);
	}
	private boolean validateCurrentRequest(String req)
	{
		String m="validateCurrentRequest()";
		boolean isValid = true;

		if (req == null)
		{
			// A null request makes execute stop the loop as a bad transaction, without a
			// per-request record. The overall record still follows.
			m_responsecode = 500;	
			isValid = false;

			if(tlog.isLogging())
			{
				tlog.text(278536L, 
						CLASS_NAME, m, "Aborting job iteration because CurrentRequest was null.");
			}
		}
		return isValid;
	}

	////////////////////////////////
	// Attributes ..............  //
	////////////////////////////////
	// Generic 
    private STMTask task;

	// for logging
	private TraceLogger tlog = null;

	// Markers used to find the frames in the response
	private static String begin_uri="<uri>";
	private static String end_uri="</uri>";
	private static String begin_html="<HTML";
	private static String end_html="</HTML>";
	private static String exceptionStr = "EXCEPTION";

	private TransactionManager transManager;

	// Task.Name
    private String m_jobName;
    private String m_taskID;
	private String m_ConstraintID;
	private String m_endPointID;
	private String m_transdoc;
	private String m_protocol;
	private String m_URL;
	private String m_method;

	// Holds the transaction document time stats
	private Hashtable TimeTable;

	// state information 
	private long m_responsecode;
	private long m_servicetime;
	private long m_totaltime;

	private String[][] m_proxymap = null;
	private String m_document = null;

	private EventDispatcher m_EventDispatcher;

	// Hold constraints in one place.
	private StmTaskConstraints m_taskConstraints;
	private StmTaskParameters m_taskParameters;

	private boolean m_executionFlag = false;
	private boolean m_dnserror = false;
	private boolean m_navcancl = false;
	private boolean isThisRestart = false;

    private Vector m_transactionConstraints;

	// vector
	private Vector violationStrings = new Vector();
	/**
	 * The entries are URLs, except in the TTT and TST lists, which only ever hold
	 * OVERALL_TRANSACTION_TIME and OVERALL_SERVICE_TIME. All eight lists and m_SequenceNumber are
	 * persisted per task.
	 */
	private Vector URLViolationList = new Vector();	
	private Vector STViolationList = new Vector();
	private Vector TTViolationList = new Vector();
	private Vector TSTViolationList = new Vector();
	private Vector TTTViolationList = new Vector();
	private Vector VSViolationList = new Vector();
	private Vector ASViolationList = new Vector();
	private Vector RCViolationList = new Vector();
	private Vector affirmationStrings = new Vector();

	private BatchOutputStream m_batchOutputStream;

	private String m_httpAuthorizationString = null;
	/**
	 * Starts at 0, so a run without persisted state uses sequence number 1.
	 */
	private Integer m_SequenceNumber = new Integer(0);
	private ScheduleMonitor scheduleMonitor;

	////////////////////////////////
	// CONSTANTS ...............  //
	////////////////////////////////
	private static final String m_msgfile = "com.syrerio.xtela.stm.stmp.controller.JobMessages";
	private static final String LOG_CLASS = "sti";
	private static final String CLASS_NAME = "STMTransaction";

	private static final long ERROR_EXC_MASK = 262656L;

	private static final long ERROR_EXC_MASK_DETAIL = 1049088L;

	// Return code returned from the native code on the execute method
	// The native code will return either RETURN_CODE_TRANSACTION_GOOD
	// which implies that the playbackENGINE told me what the most recent
	// request and response was.
	private static long RETURN_CODE_TRANSACTION_GOOD = 0;
	// The native code will return RETURN_CODE_TRANSACTION_DONE when the
	// playBackENGINE did not have any more requests to make.
	private static long RETURN_CODE_TRANSACTION_DONE = 1;
	// The native code will return RETURN_CODE_TRANSACTION_BAD when something
	// went wrong with the request or response.
	private static long RETURN_CODE_TRANSACTION_BAD = -1;
	// The native code will return RETURN_CODE_TIMEOUT when the
	// url takes too long to respond.
	private static long RETURN_CODE_TIMEOUT = -2;
	// the url is a bad filename, or null, or something else is wrong with it
	private static long RETURN_CODE_BAD_URL = -3;

	private static final String OVERALL_TRANSACTION_TIME = "OVERALL_TRANSACTION_TIME";
	private static final String OVERALL_SERVICE_TIME = "OVERALL_SERVICE_TIME";
}
