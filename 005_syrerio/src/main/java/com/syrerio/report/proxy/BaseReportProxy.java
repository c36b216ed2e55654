package com.syrerio.report.proxy;

import com.ibm.logging.IRecordType;
import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.TracerFactory;
import com.syrerio.report.proxy.streamable.StreamableIF;
import com.syrerio.report.proxy.streamable.StringStreamable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;

/**
 * This is an abstract class that maps/transfers  objects into 
 * and out of streams. There may need to different implementations of 
 * this proxy depending on what kind of stream one wants the object to 
 * be mapped into.  Attributes associated with this proxy are a data
 * StreamableIF, this specifies how to transfer or recieve the actual data
 * throw the stream,  and the streamName, this is a generic name for the 
 * stream that is interpreted in derived classes.  A header is also 
 * written to the stream ahead of the data.
 * Therefore every object a server wants to send to the client will have a
 * string header saying what the object is or it's data contents.
 * 
 */
abstract class BaseReportProxy implements IRecordType {
	// declare existence of the the stream where the object data
	// is transferred to as streamName.  This is a generic name for 
	// the stream that is interpreted in derived classes
	protected String streamName = null;
	// allow user to set a string description of what type of object 
	// being mapped into the stream.  This will get sent prior to 
	// sending any object data and will be read before any
	// object data is read.  
	private String header = null;
	// declare a a streamable which takes care of how we read/write
	// the actual data to/from stream
	private StreamableIF dataStreamable = null;
	
	/**
	 * This stream is opened lazily by setupStream on the first transfer. Later transfers reuse it
	 * until endStream closes it.
	 */
	protected DataOutputStream reportOutputStream = null;
	private StringStreamable headerStreamable;

	/**
	 * This is the logging mechanism for BaseReportProxy, the TraceLogger
	 * of the proxy component.
	 */ 
    private TraceLogger trace = TracerFactory.getTracer("proxy");



	/**
	 * The default constructor
	 */
	BaseReportProxy(){
		// Every trace call is guarded by isLogging, so nothing is sent to the logger when tracing
		// is off.
		if (trace.isLogging()){
			trace.text(128L, this, "BaseReportProxy no-arg constructor", "entered"); //$NON-NLS-1$
		}
		init();
		if (trace.isLogging()){
			trace.text(256L, this, "BaseReportProxy no-arg constructor", "exited"); //$NON-NLS-1$
		}
	}
	
	/**
	 * Transfers an object to the stream 
	 * 
	 * @param objectToTransfer
	 * @throws ProxyException
	 */
	void transfer(Object objectToTransfer) throws ProxyException {
		if (trace.isLogging()){
			trace.text(128L, this, "transfer", "entered with {0}", objectToTransfer); //$NON-NLS-1$
		}
		/**
		 * All objects will have to have a streamable associated with them to
		 * transfer them to the client.  This is how we know how to write the object
		 * to a stream to begin with. 
		 * 
		 */
		if(objectToTransfer == null){
			// A null object is a caller error and raises IllegalArgumentException. Missing
			// configuration raises ProxyException instead.
			throw new IllegalArgumentException("BaseReportProxy: object trying to transfer is null");
		}
		// Both streamName and dataStreamable must be set before a transfer. The header may stay
		// null.
		if( streamName == null ||  dataStreamable == null){
			throw new ProxyException("BaseReportProxy: all the external variables have not been set before transferring.");
		}
		// Only the first transfer sets up the stream. Each later transfer appends another header
		// and data pair to the same stream.
		if(reportOutputStream == null){
			// delegate this responsibility down to the derived 
			// classes that will now how to setup up these objects
			// in a way that will work
		    setupStream();	
		}
		// write the header
		writeHeader();
		// write the xml datadocument
		if (trace.isLogging()){
			trace.text(524288L, this, "transfer", "about to write input object"); //$NON-NLS-1$
		}
		// The data follows the header. recieveTransfer reads them in that same order, so both
		// methods must change together.
		dataStreamable.writeObject(reportOutputStream, objectToTransfer);
		if (trace.isLogging()){
			trace.text(524288L, this, "transfer", "finishing transfer"); //$NON-NLS-1$
		}
		// The subclass decides what ends one object, for example a flush or a record mark.
		finishedTransfer();
		if (trace.isLogging()){
			trace.text(256L, this, "transfer", "exited"); //$NON-NLS-1$
		}

	}
	
	/**
	 * Receive a transfer from the stream
	 * 
	 * @param stream
	 * @return Object
	 * @throws ProxyException
	 */
	Object recieveTransfer(InputStream stream) throws ProxyException {
		if (trace.isLogging()){
			trace.text(128L, this, "recieveTransfer", "entered"); //$NON-NLS-1$
		}
    	// The receiving side needs only the data streamable. streamName and the output stream are
    	// not used here.
    	if(dataStreamable == null ){
			throw new ProxyException("BaseReportProxy: streamable has not been set before transferring.");
    	}
    	Object returnObject = null;
    	// The caller's stream is wrapped but not closed here, so the caller still owns it.
    	DataInputStream datain = new DataInputStream(stream);
    	// read the header so the client knows what kind of object
    	// to create
    	readHeader(datain);
    	// read the data document
		returnObject = dataStreamable.readObject(datain);
		if (trace.isLogging()){
			trace.text(256L, this, "recieveTransfer", "exited with {0}", returnObject); //$NON-NLS-1$
		}
		return returnObject;
	}
	
	/**
	 * Uses an instance of StringStreamable to write the objects 
	 * header out to the stream
	 * 
	 * @throws ProxyException
	 */
	private void writeHeader() throws ProxyException {

		if (trace.isLogging()){
			trace.text(128L, this, "writeHeader", "entered"); //$NON-NLS-1$
		}

		// The empty default is stored in the field. After the first transfer, getHeader returns it
		// instead of null.
		if(header == null){
			// an empty header lets the client figure out that no 
			// header was sent, just the data
			header = new String("");
		}
		if (trace.isLogging()){
			trace.text(524288L, this, "writeHeader", "about to write header {0}", header); //$NON-NLS-1$
		}
		headerStreamable.writeObject(reportOutputStream, header);
		if (trace.isLogging()){
			trace.text(256L, this, "writeHeader", "exited"); //$NON-NLS-1$
		}
		return;
	}
	/**
	 * Uses an instance of a StringStreamable to read the type of 
	 * object that is to be transferred over the stream.   
	 * 
	 * @param datain
	 * @throws ProxyException
	 */
	private void readHeader(DataInputStream datain) throws ProxyException {

		if (trace.isLogging()){
			trace.text(128L, this, "readHeader", "entered"); //$NON-NLS-1$
		}
			// This overwrites the header field, so getHeader returns the received header after
			// recieveTransfer.
			header = (String)headerStreamable.readObject(datain);
		if (trace.isLogging()){
			trace.text(524288L, this, "writeHeader", "read header {0}", header); //$NON-NLS-1$
		}
		if (trace.isLogging()){
			trace.text(256L, this, "readHeader", "exited"); //$NON-NLS-1$
		}
		return;
	}

	/**
	 * The header streamable is created in the constructor, so writeHeader and readHeader never
	 * find it null.
	 */
	private void init(){
		headerStreamable = new StringStreamable();
	}

	/**
	 * This method needs to be implemented so objects in derive classes
	 * know how to map/unmap an object into the apporpriate stream. 
	 */
    protected abstract void setupStream() throws ProxyException;
   
    /**
     * This method needs to be implemented so objects in a derived class
     * know clean up after the transfer. 
     *  
     * @throws ProxyException
     */
    protected abstract void finishedTransfer() throws ProxyException;
    
    /**
     * This method needs to be implemented so objects in a derived class
     * know clean up after all the transfers are finished. 
     * 
     * @throws ProxyException
     */
    abstract void endStream() throws ProxyException;
    // getters
	/**
	 * @return Returns the header.
	 */
	String getHeader() {
		return header;
	}
	/**
	 * @param header The header to set.
	 */
	void setHeader(String header) {
		this.header = header;
	}

	/**
	 * @return Returns the streamName.
	 */
	String getStreamName() {
		return streamName;
	}
	/**
	 * @param streamName The streamName to set.
	 */
	void setStreamName(String streamName) {

		// streamName is read only when the stream is first set up. Changing it after the first
		// transfer does not redirect an open stream.
		this.streamName = streamName;
	}

	/**
	 * @return Returns the streamable.
	 */
	StreamableIF getDataStreamable() {
		return dataStreamable;
	}
	/**
	 * @param streamable The streamable to set.
	 */
	void setDataStreamable(StreamableIF streamable) {
		this.dataStreamable = streamable;
	}
}
