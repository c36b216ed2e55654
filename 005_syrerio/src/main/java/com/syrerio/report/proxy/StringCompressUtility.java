package com.syrerio.report.proxy;

import com.ibm.logging.IRecordType;
import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.TracerFactory;
import com.syrerio.xtela.core.util.BASE64Encoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

/**
 * This class is a utility class the compresses a Java String into an
 * gzip compressed byte array.  The byte array is then encoded with an 
 * BASE64Encoder and returned as a Java String.
 * 
 */
public class StringCompressUtility implements IRecordType{
    //declare the constant for the encoding scheme
    public static final String ENCODING = "UTF-8"; //$NON-NLS-1$
    //declare the a byte array output stream to read in s
    private ByteArrayOutputStream byteArrayOS;
    //declare the GZIPOutputStream which tell the byteArrayOutputStream
    // that it needs to be gzip compressed
    private GZIPOutputStream gzipOS;
    //declare the encoder
    private BASE64Encoder encoder;

	/**
	 * This is the logging mechanism for StringCompressUtility, the
	 * TraceLogger of the proxy component.
	 */    
    private TraceLogger trace = TracerFactory.getTracer("proxy");

    /**
     * no arg constructor
     */
    public StringCompressUtility() throws IOException {
		if (trace.isLogging()){
			trace.text(128L, this, "StringCompressUtility no-arg constructor", "entered"); //$NON-NLS-1$
		}
        // One buffer is reused by every compressString call, so an instance serves one caller at a
        // time.
        this.byteArrayOS = new ByteArrayOutputStream();
		this.encoder = new BASE64Encoder();
		if (trace.isLogging()){
			trace.text(256L, this, "StringCompressUtility no-arg constructor", "exited"); //$NON-NLS-1$
		}
    }
    
    /**
     *  takes a String input parameter
     *  Creates an GZIPOutputStream around the ByteArrayOutputStream.
     *  Get the bytes from the String using ENCODING scheme
     *  Write the bytes to the gzipOS
     *  Calls close on the gzipOS.
     *  Assign the gzipOS to null
     *  Converts the bytes to a byte array from the byteArrayOS
     *  Resets the byteArrayOutputStream
     *  
     * Encodes the byte[] and converts it to a String
     * 
     * @return String that is compressed
     */
    public String compressString(String input) throws IOException {
		if (trace.isLogging()){
			trace.text(128L, this, "compressString", "entered"); //$NON-NLS-1$
		}
        // An empty String is accepted. It still yields non-empty output, because gzip always
        // writes a header and a trailer.
        if(input == null){
        	throw new IllegalArgumentException("StringCompressUtility::compressString: input String is null");
        }
		if (trace.isLogging()){
			trace.text(524288L, this, "compressString", "about to compress {0}", input); //$NON-NLS-1$
		}
        // A new GZIPOutputStream is made per call, since a finished one accepts no more data. Each
        // result is therefore a complete gzip stream.
        this.gzipOS = new GZIPOutputStream(this.byteArrayOS);
        // UTF-8 here must match the charset StringUncompressUtility uses to rebuild the String.
        byte[] inputBytes = input.getBytes(ENCODING);
        this.gzipOS.write(inputBytes,0,inputBytes.length);
        // close writes the gzip trailer and releases the deflater; closing the shared
        // ByteArrayOutputStream has no effect, so the buffer stays usable.
        this.gzipOS.close();
        this.gzipOS = null;
		if (trace.isLogging()){
			trace.text(524288L, this, "compressString", "finished compressing"); //$NON-NLS-1$
		}
        // The copy is taken before reset, because reset empties the buffer for the next call.
        byte[] compressedBytes = this.byteArrayOS.toByteArray();
        this.byteArrayOS.reset();
        //encode bytes
		if (trace.isLogging()){
			trace.text(524288L, this, "compressString", "about to start encode"); //$NON-NLS-1$
		}
        String encodedString = this.encoder.encodeBuffer(compressedBytes);
		if (trace.isLogging()){
			trace.text(256L, this, "compressString", "return with {0}", encodedString); //$NON-NLS-1$
		}

        return encodedString;
    }
    /**
     * Once all clients of this class are finished, this method should be
     * called.   
     */
    public void close() throws IOException {
        cleanup();
    }
    
    /**
     * After cleanup the fields are null, so the instance cannot compress again.
     */
    private void cleanup() throws IOException {
        this.byteArrayOS.close();        
        this.byteArrayOS = null;
        this.gzipOS = null;
        this.encoder = null;
        this.trace = null;
    }
    
    /**
     * This also runs cleanup for instances whose owner never called close.
     */
    protected void finalize() throws Throwable {
        cleanup();
    }
    
}
