package com.syrerio.report.proxy;

import com.ibm.logging.IRecordType;
import com.ibm.logging.TraceLogger;
import com.syrerio.report.logging.TracerFactory;
import com.syrerio.xtela.core.util.BASE64Decoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

/**
 * This class is a utility class the uncompresses a Java String.  The 
 * input is decoded with a BASE64Decoder, the resulting byte array is
 * gzip uncompressed and returned as a Java String.
 * 
 */
public class StringUncompressUtility implements IRecordType{
    //declare the decoder
    private BASE64Decoder decoder;

    // declare the read buffer size
    public static final int BUFFER_SIZE = 2048;

	/**
	 * This is the logging mechanism for StringUncompressUtility, the
	 * TraceLogger of the proxy component.
	 */    
    private TraceLogger trace = TracerFactory.getTracer("proxy");

    /**
     * no arg constructor
     */
    public StringUncompressUtility(){
		if (trace.isLogging()){
			trace.text(128L, this, "StringUncompressUtility no-arg constructor", "entered"); //$NON-NLS-1$
		}
        // The decoder must reverse the BASE64Encoder used by StringCompressUtility.
        this.decoder = new BASE64Decoder();
		if (trace.isLogging()){
			trace.text(256L, this, "StringUncompressUtility no-arg constructor", "exited"); //$NON-NLS-1$
		}
    }
    
    /**
     *  takes a String input parameter
     *  Creates an ByteArrayInputStream for the input bytes
     *  Uncompresses the input String with an GZIPInputStream
     *  Creates an ByteArrayOutputStream to transfer all the bytes
     *  from Input stream to output stream
     *  Converts the bytes to a byte array
     *  
     * @return uncompressed String if possible
     */
    public String uncompressString(String input) throws IOException {
		if (trace.isLogging()){
			trace.text(128L, this, "uncompressString", "entered"); //$NON-NLS-1$
		}
        if(input == null){
        	throw new IllegalArgumentException("StringUncompressUtility::uncompressString: input String is null");
        }
        // Base64 text is ASCII, so any ASCII-compatible default charset yields the same bytes from
        // getBytes.
        ByteArrayInputStream uncompressedIS = uncompressInputStream(
            new ByteArrayInputStream(input.getBytes()));
        // The bytes are decoded as UTF-8, matching the encoding used by StringCompressUtility.
        String uncompressedString = getStringFromByteArrayInputStream(uncompressedIS);
		if (trace.isLogging()){
			trace.text(262144L, this, "uncompressString",
					"Uncompressed String is {0}", uncompressedString); //$NON-NLS-1$
		}

        uncompressedIS.close();
		if (trace.isLogging()){
			trace.text(256L, this, "uncompressString", "exited"); //$NON-NLS-1$
		}
        return uncompressedString;
    }
    
    /**
     * uncompress the input stream
     * 
     */
    public ByteArrayInputStream uncompressInputStream(InputStream input) throws IOException {
		if (trace.isLogging()){
			trace.text(128L, this, "uncompressInputStream", "entered"); //$NON-NLS-1$
		}
        if(input == null){
        	throw new IllegalArgumentException("StringUncompressUtility::uncompressInputStream: input InputStream is null");
        }
        // The whole encoded input is buffered in memory before decoding starts.
        ByteArrayInputStream byteArrayIS = readInputStream(input);
        byte[] inputBytes = decoder.decodeBuffer(byteArrayIS);
		if (trace.isLogging()){
			trace.text(1048576L, this,	"uncompressInputStream", "decoded bytes"); //$NON-NLS-1$
		}
        // The variable is reused for the decoded bytes. GZIPInputStream reads the gzip header in
        // its constructor and throws an IOException if the bytes are not gzip data.
        byteArrayIS = null;
        // remake the byteArrayInputStream
        byteArrayIS = new ByteArrayInputStream(inputBytes);
        
        // create the gzip InputStream
        GZIPInputStream gzipIS = new GZIPInputStream(byteArrayIS);    

        // have a byte array output stream to store the read in the gzipIS
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // allocate an array in which to put the chunks that get read into 
        // the gzipIS
        byte[] readBytes = new byte[BUFFER_SIZE];
		// The loop below reads up to 2048 bytes at a time and stops only when read returns -1 at
		// the end of the gzip data.
		if (trace.isLogging()){
			trace.text(1048576L, this,	"uncompressInputStream", "about to uncopress bytes {0} at a time",
				(new Integer(BUFFER_SIZE)).toString()); //$NON-NLS-1$
		}
        // read out a chunk of bytes from the gzipIS
        try {
        int bytesRead = gzipIS.read(readBytes,0,readBytes.length);
        // loop while there is still bytes to be read from the 
        // gzipInputStream
        while(bytesRead != -1){
            // write that chunk of byte into the byteArrayOutputStream unchanged  
            baos.write(readBytes,0,bytesRead);
            // read out the next chunk of bytes from the gzipIS
            bytesRead = gzipIS.read(readBytes,0,readBytes.length);
        }
        } catch (IOException e) {
            gzipIS.close();
            throw e;
        }
		if (trace.isLogging()){
			trace.text(1048576L, this,	"uncompressInputStream", "finished reading bytes"); //$NON-NLS-1$
		}

        // close the GZIPInputStream we are finished with it now.
        gzipIS.close();
        gzipIS = null;
        
        // get the array that  are uncompressed of the gZipInputStream 
        byte[] uncompressedBytes = baos.toByteArray();
        // close the byteArrayOutputStream
        baos.close();       
		if (trace.isLogging()){
			// This String uses the platform default charset and serves only the trace text. The
			// returned bytes are not changed.
			trace.text(262144L, this,	"uncompressInputStream", "adding bytes {0} to return InputStream",new String(uncompressedBytes)); //$NON-NLS-1$
		}
        ByteArrayInputStream uncompressedByteArrayIS = new ByteArrayInputStream(uncompressedBytes);
		if (trace.isLogging()){
			trace.text(256L, this, "uncompressInputStream", "exited"); //$NON-NLS-1$
		}
        return uncompressedByteArrayIS;
    }
/**
 * This method reads in input stream that can have any size and turns
 * it into a fixed byte array. THis is design to be used on compressed 
 * input stream and decompression is require to get back the original input stream.  
 * 
 */
   ByteArrayInputStream readInputStream(InputStream input) throws IOException {
    // allocate an array in which to put the chunks that get read from 
       // the input stream
       byte[] nBytesRead = new byte[BUFFER_SIZE];
       // read out a chunk of bytes from the input stream
       int n = input.read(nBytesRead,0,nBytesRead.length);
       // have a byte array output stream to store the read
       ByteArrayOutputStream baos = new ByteArrayOutputStream();
       // Reading stops at the end of the stream, when read returns -1. The input stream is left
       // open for its owner.
       while(n > 0){
           baos.write(nBytesRead,0,n);
           // read out the next chunk of bytes from the input stream
           n = input.read(nBytesRead,0,nBytesRead.length);
       }
       // All the encoded bytes are copied into one array, so the decoder reads from memory.
       ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());

       // return the input stream now
       return  bais;

    }


    
    /**
     * Helper method to get the bytes from the parameter input stream and returns
     *  the bytes decoded into a String.
     */
    private String getStringFromByteArrayInputStream(ByteArrayInputStream byteArrayIS) throws IOException {
        // create an array which hold byte that get send back to the client		
        byte[] bytesToReturn = new byte[byteArrayIS.available()];
        // For a ByteArrayInputStream, available equals the remaining bytes, so one read takes them
        // all.
        int numBytesCopied = byteArrayIS.read(bytesToReturn, 0, bytesToReturn.length);
        // This throws only when bytes were expected but read returned -1. With empty data, length
        // is 0 and read returns -1, so the method returns an empty String.
        if((bytesToReturn.length != numBytesCopied)
            && (bytesToReturn.length != 0)
            && (numBytesCopied == -1)){
            throw new IOException("StringUncompressUtility: number of bytes available: " + bytesToReturn.length + 
            	" is not" + " equal to number of bytes read: " + numBytesCopied);
        }
        return new String(bytesToReturn,StringCompressUtility.ENCODING);
    }
}
