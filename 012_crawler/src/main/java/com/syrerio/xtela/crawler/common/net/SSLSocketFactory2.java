package com.syrerio.xtela.crawler.common.net;

import com.syrerio.xtela.availability.net.HttpURLConnectionHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import sun.net.www.protocol.http.HttpURLConnection;

/**
 * Implementation of the SSLSocketFactory that establishes a proxy CONNECT through 
 * to the SSL server.  Uses both SSLSocketFactory by getting the SSL connection 
 * once the tunnel has been established.
 */
public class SSLSocketFactory2 extends SSLSocketFactory {

  private SSLSocketFactory dfactory;
  private String tunnelHost;
  private int tunnelPort;
  private String tunnelUsername;
  private String tunnelPassword;
  
  /**
   * Creates a factory that tunnels through the given proxy.
   * 
   * @param tunnelHost  tunneling hostname
   * @param tunnelPort  tunneling port
   * @param tunnelUsername  username for the tunnel
   * @param tunnelPassword  password for the tunnel
   */
  public SSLSocketFactory2(String tunnelHost, int tunnelPort, String tunnelUsername, String tunnelPassword){
    this.tunnelHost = tunnelHost;
    this.tunnelPort = tunnelPort;
    this.tunnelUsername = tunnelUsername;
    this.tunnelPassword = tunnelPassword;
    dfactory = (SSLSocketFactory)SSLSocketFactory.getDefault();
  }

  public Socket createSocket(String host, int port) 
    throws IOException, UnknownHostException {
    return createSocket(null, host, port, true);
  }
  
  public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
    throws IOException, UnknownHostException {
    return createSocket(null, host, port, true);
  }

  public Socket createSocket(InetAddress host, int port) 
    throws IOException {
    return createSocket(null, host.getHostName(), port, true);
  }

  public Socket createSocket(InetAddress address, int port,
                             InetAddress localAddress, int localPort) throws IOException {
    return createSocket(null, address.getHostName(), port, true);
  }
  
  /*
   * Note: The passed in socket is ignored; a new connection to the tunnel is always opened.
   */
  public Socket createSocket(Socket s, String host, int port, boolean autoClose)
    throws IOException, UnknownHostException {
    Socket tunnel = new Socket(tunnelHost, tunnelPort);
    try {
      doTunnelHandshake(tunnel, host, port, tunnelUsername, tunnelPassword);
      SSLSocket ret = (SSLSocket)
                       dfactory.createSocket(tunnel, host, port, autoClose);
      ret.startHandshake();
      return ret;
    } catch (IOException e) {
      try {
        tunnel.close();
      } catch (IOException ignored) {
      }
      throw e;
    }
  }
  
  /**
   * Sends a proxy tunnel request and confirms a successfull response to the destination HTTP URL.
   * 
   * @param tunnel  socket on the port that the tunnel is connecting to
   * @param destinationHost  destination hostname
   * @param destinationPort  destination hostname port
   * @param username  username for the tunnel
   * @param password  password for the tunnel
   * @throws IOException  thrown if an error occurs reading or writing to the tunnel
   */
  private void doTunnelHandshake(Socket tunnel, String destinationHost, int destinationPort,
		  						  String username, String password) throws IOException {
    OutputStream out = tunnel.getOutputStream();
    String msg = null;
    if (username!=null && password!=null) {
        msg = new StringBuffer()
        	  .append("CONNECT ")
        	  .append(destinationHost)
        	  .append(":")
        	  .append(destinationPort)
        	  .append(" HTTP/1.0\n")
        	  .append("Proxy-authorization: Basic  ")
        	  .append(HttpURLConnectionHelper.encryptUsernamePasswordPair(username, password).trim())
        	  .append("\n")
        	  .append("User-Agent: ")
        	  .append(HttpURLConnection.userAgent)
        	  .append("\r\n\r\n")
        	  .toString();
    } else {
    	msg = new StringBuffer()
        	  .append("CONNECT ")
        	  .append(destinationHost)
        	  .append(":")
        	  .append(destinationPort)
        	  .append(" HTTP/1.0\n")
        	  .append("User-Agent: ")
        	  .append(HttpURLConnection.userAgent)
        	  .append("\r\n\r\n")
        	  .toString();
    }
    
    byte b[];
    try {
      /*
       * We really do want ASCII7 -- the http protocol doesn't change
       * with locale.
       */
      b = msg.getBytes("ASCII7");
    } catch (UnsupportedEncodingException ignored) {
      /*
       * If ASCII7 isn't there, something serious is wrong, but
       * Paranoia Is Good (tm)
       */
      b = msg.getBytes();
    }
    
    // Send the CONNECT request
    out.write(b);
    out.flush();
    
    // Reads the proxy's response to the CONNECT command
    byte reply[] = new byte[200];
    int replyLen = 0;
    int newlinesSeen = 0;
    boolean headerDone = false;	    /* Done on first newline */

    InputStream in = tunnel.getInputStream();
    boolean error = false;

    while (newlinesSeen < 2) {
	int i = in.read();
	if (i < 0) {
	    throw new IOException("Unexpected EOF from proxy");
	}
	if (i == '\n') {
	    headerDone = true;
	    ++newlinesSeen;
	} else if (i != '\r') {
	    newlinesSeen = 0;
	    if (!headerDone && replyLen < reply.length) {
		reply[replyLen++] = (byte) i;
	    }
	}
    }

    /*
     * Converting the byte array to a string. We do really want ASCII7 -- the
     * http protocol doesn't change with locale.  We are getting a String, no further parsing is needed.
     */
    String replyStr;
    try {
	replyStr = new String(reply, 0, replyLen, "ASCII7");
    } catch (UnsupportedEncodingException ignored) {
	/*
	 * If ASCII7 isn't there, something serious is wrong, but Paranoia Is
	 * Good (tm)
	 */
	replyStr = new String(reply, 0, replyLen);
    }
    
    // The tunnel is only usable if the proxy reports the connection as established
    if(!replyStr.trim().matches("(?is)HTTP/\\S+\\s+200(\\s.*)?")) {
      throw new IOException(new StringBuffer().append("Unable to tunnel through ")
    		  					.append(tunnelHost)
    		  					.append(":")
    		  					.append(tunnelPort)
    		  					.append(".  Proxy returns \"")
    		  					.append(replyStr)
    		  					.append("\"").toString());
    }
  }
  
  public String[] getDefaultCipherSuites() {
    return dfactory.getDefaultCipherSuites();
  }
  
  public String[] getSupportedCipherSuites() {
    return dfactory.getSupportedCipherSuites();
  }
}
