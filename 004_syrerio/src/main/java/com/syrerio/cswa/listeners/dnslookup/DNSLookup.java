/*
 * Drains the IP queue held in DNSLookupListener and writes each IP not yet in TDIPDOMAINXREF as a
 * row with a host name and derived domain. The constructor seizes one pooled connection and
 * prepares an insert and a lookup statement on it. run() then loops: it takes one IP at a time,
 * skips IPs the lookup already finds, optionally does a reverse lookup, and inserts a row. The
 * connection and both statements belong to this worker alone and are closed and released when the
 * loop ends.
 */
package com.syrerio.cswa.listeners.dnslookup;

import com.syrerio.cswa.connection.ConnectionPool;
import com.syrerio.cswa.connection.DBConnectionProxy;
import com.syrerio.cswa.util.jdbc.InsertStatement;
import com.syrerio.cswa.util.trace.CSWATraceService;
import com.syrerio.xtela.core.util.TraceService;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

public class DNSLookup implements Runnable {
	
	private static TraceService traceService = null;
	public static final String persist = "INSERT INTO TDIPDOMAINXREF (REQUESTIP, SERVERHOSTNAME, DOMAINNAME, DWLASTUPDATEDATE, DWCREATEDATE, DWLASTUPDATEID) VALUES (?, ?, ?, ?, ?, ?)";
	public static final String select = "SELECT REQUESTIP FROM TDIPDOMAINXREF WHERE REQUESTIP= ?";
	public static final String notImplemented = "not implemented";
	public static final String unknown = "unknown";
	public static final String unresolvable = "unresolvable";
	
	private PreparedStatement persistIPDomainXRef;
	private PreparedStatement selectIP;
	private DBConnectionProxy conn;
	
	static{
		traceService = CSWATraceService.getTraceService("DNSLookup");
	}

	public DNSLookup(){
		try{
			traceService.log(11,1,"Constructing a new DNSLookup Thread");
			
			// If seizing or preparing fails, whatever was seized is released and the statements
			// stay null.
			conn = ConnectionPool.seize();
			persistIPDomainXRef = conn.prepareStatement(persist);
			selectIP = conn.prepareStatement(select);
		}
		catch(Exception e){//couldn't seize a connection or prepare statements
			try{
				if(persistIPDomainXRef != null)
					persistIPDomainXRef.close();
				if(conn != null)
					ConnectionPool.releaseAndClose(conn);
			}
			catch(Exception ce){}
			persistIPDomainXRef = null;
			selectIP = null;
			conn = null;
		}
	}
	
	public void run(){
		traceService.log(11,1,"In the run() method of the DNSLookup Thread.");
		// A failed constructor leaves both statements null, so the worker ends without taking
		// anything from the queue.
		if(persistIPDomainXRef == null || selectIP == null){
			traceService.log(11,1,"No connection or statements available.  Exiting thread.");
			return;
		}
		
		String ip = null;
		String domain = "";
		String hostName = "unknown";

		// Keeps looping after stopProcessing clears the flag until the shared queue is empty, so
		// IPs already queued are still handled.
		while( DNSLookupListener.process() || DNSLookupListener.processSize() > 0 ){
			domain = "";
			hostName = "unknown";			
			
			//listener says there are ips needing resolution
			if( (ip = DNSLookupListener.processNext() ) != null ){
				
				//store if not currently in the database
				if(!select(ip)){
					if(DNSLookupListener.resolve()){
						try{
							// For an IP literal, getByName does no lookup; getHostName then does
							// the reverse lookup and returns the IP text itself when no name is
							// found, which getDomain turns into unresolvable.
							hostName = InetAddress.getByName( ip ).getHostName();
							persist(ip, hostName);
						}
						catch(UnknownHostException ue){
							//could not resolve
							persist(ip, hostName);
						}
						catch(Exception e){
							// Any other failure, such as a runtime error from persist, is printed
							// and the IP gets no row.
							e.printStackTrace();
						}
					}
					else{
						// With resolution off the IP is stored as its own host name, so the domain
						// column becomes unresolvable.
						persist(ip, ip);
					}
				}
				//else already in database, do nothing
			}
			else{
				//sleep for a second
				try{
					// Empty queue: poll again after a second instead of spinning.
					Thread.sleep(1000);
				}
				catch(InterruptedException e){
					e.printStackTrace();
				}
			}
		}
		// The nested finally blocks release the connection even when closing either statement
		// throws.
		try{
			try{
				if(persistIPDomainXRef != null)
					persistIPDomainXRef.close();
			}
			finally{
				try{
					if(selectIP != null)
						selectIP.close();
				}
				finally{
					ConnectionPool.releaseAndClose(conn);
				}
			}
		}
		catch(SQLException e){
			e.printStackTrace();
		}
		catch(NullPointerException n){
			//do nothing
		}
		traceService.log(11,1,"Closed statements and released connections.  Exiting thread.");
	}
	
	/*
	 * Checks to see if ip is in database
	 */
	private boolean select(String ip){
		ResultSet resultSet = null;
		boolean inDatabase = false;
		
		try{
			selectIP.clearParameters();
			selectIP.setString(1,ip);
			resultSet = selectIP.executeQuery();
			
			// Any row means the IP is already stored; a SQLException leaves the result false, so
			// the caller still tries the insert.
			if(resultSet.next())
				inDatabase = true;
			
			resultSet.close();
		}
		catch(SQLException e){}
		return inDatabase;
	}
	
	private void persist(String ip, String hostName){
		traceService.log(11,1,"Persisting " + ip + " with hostname " + hostName);
		try{
			persistIPDomainXRef.clearParameters();

			// 12 is the JDBC VARCHAR type code
			InsertStatement.setStringField(persistIPDomainXRef, 1, 12, ip);
			InsertStatement.setStringField(persistIPDomainXRef, 2, 12, hostName);
			InsertStatement.setStringField(persistIPDomainXRef, 3, 12, getDomain(hostName, ip));
			// Column 4 gets a fixed value from the deprecated year-since-1900 Date constructor,
			// not the current time; column 5 carries the insert time.
			persistIPDomainXRef.setDate(4,new Date(0,0,1));
			persistIPDomainXRef.setTimestamp(5,new Timestamp(System.currentTimeMillis()));
			persistIPDomainXRef.setString(6, notImplemented);
			
			// A failed insert is swallowed and the worker moves on to the next IP.
			persistIPDomainXRef.executeUpdate();
		}
		catch(SQLException e){}//failed, next
	}
	
	private String getDomain(String hostName, String ip){
		
		String domain = unknown;
		// A host name equal to the IP means no name was found, either from a failed reverse lookup
		// or because resolution is off.
		if(hostName.equals(ip)){
			return unresolvable;
		}
		
		if (hostName == null)
			return domain;

		int firstDot = 0;
		int secondDot = 0;
		
		firstDot = hostName.lastIndexOf(".");
		
		if(firstDot > 0){
			secondDot = hostName.substring(0,firstDot).lastIndexOf(".");
		}
		
		// The domain is the text after the second-to-last dot: mail.host.org gives firstDot 9 and
		// secondDot 4, so host.org; host.org has no second dot and localhost has no dot, so both
		// return unknown.
		if( (firstDot >= 0) && (secondDot >= 0) ){
			domain = hostName.substring(secondDot+1,hostName.length());
		}
		return domain;
	}
}
