package com.syrerio.xtela.crawler.controllers;

import com.syrerio.xtela.core.util.CrossSiteURLStreamHandlerFactory;
import com.syrerio.xtela.crawler.WebCrawler;
import com.syrerio.xtela.crawler.forwarding.DataForwarder;
import com.syrerio.xtela.crawler.forwarding.filters.HistoricalHTMLStreamer;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This class controls the WebCrawler via a servlet interface and is the interface into the Web Crawling System.
 */
public class ServletCrawlerController extends HttpServlet {
  
  private WebCrawler webCrawler;
  private DataForwarder dataForwarder;
  private HistoricalHTMLStreamer historicalStream;
  
  public void init() {
    try {
      // Install the URL stream handler factory
      URL.setURLStreamHandlerFactory(new CrossSiteURLStreamHandlerFactory());
    } catch(Error e) {
      // The handlers are already set, therefore they do not have to be reinitialized.
    }
    // Initialize the class variables and relationships
    webCrawler = new WebCrawler();
    dataForwarder = new DataForwarder();
    webCrawler.addPropertyChangeListener(dataForwarder);
  }
  
  public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
    
    String action = "executeCrawl";
    response.setContentType("text/html");
    PrintWriter out = new PrintWriter(response.getWriter());
    
    // Process the request
    if(action.equals("executeCrawl")){
      // Start crawling on the root page provided
      String rootURL = request.getParameter("rootURL");
      openBody(out, new StringBuffer().append("Web Crawl for [").append(rootURL).append("]").toString());
      executeCrawl(out, rootURL);
    } else{
      openBody(out, "Unknown Request");
      dumpErrorMsg(out, "Unknown Request", "A request was sent to the Web Crawler Servlet that was not understood.");
    }
    closeBody(out);
  }

  /**
   * Handles an HTTP GET the same way as a POST.
   * 
   * @param request  The received message
   * @param response  The response that will be sent back
   * @throws IOException  If an IO error occurs
   * @throws ServletException  If a servlet error occurs
   */
  public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
    doPost(request, response);
  }
  
  /**
   * This will call the execute crawl command of the WCS
   */
  private synchronized void executeCrawl(PrintWriter out, String rootURL) {
    out.print("Attempting to set everything up... ");
    out.flush();
    if(setupWCS(out, rootURL)){
      out.println(new StringBuffer().append("succeeded. <p>").append("Starting crawl:").toString());
      out.println("<pre>");
      out.flush();
      dataForwarder.startForwarding();
      webCrawler.startCrawl();
      dataForwarder.stopForwarding();
      out.println("</pre>");
      out.flush();
    } else{
      out.println("failed. Exiting now.<p>");
    }

  }

  /**
   * Placeholder for dumping an error to the servlet's output; currently writes nothing.
   */
  private void dumpErrorMsg(PrintWriter out, String errType, String errMsg) {
  }
  
  /**
   * This method does all of the dirty work of initing the WCS
   */
  private boolean setupWCS(PrintWriter out, String rootURL) {
    boolean result = false;
    // Each request crawls its own root URL into its own answer.
    webCrawler.clear();
    dataForwarder.removeFilter(historicalStream);
    historicalStream = new HistoricalHTMLStreamer(out);
    dataForwarder.addFilter(historicalStream);
    try {
      // Create the start node URL
      URL startPage = new URL(rootURL);
      // Initiate the crawl at the root page provided
      webCrawler.setRootURL(startPage);
      result = true;
    } catch(MalformedURLException mue1) {
      out.println(escapeHtml(mue1.toString()));
    }
    return result;
  }
  
  /**
   * This method is a convenience method to handle starting
   * all the boiler plate text of an HTML document.
   * 
   * @param out  The output stream to send the data to
   * @param title  The title of the page
   */
  private void openBody(PrintWriter out, String title){
    String safeTitle = escapeHtml(title);
    out.print("<html><head><title>");
    out.print(safeTitle);
    out.println("</title></head>");
    out.print("<body><font size=+2>");
    out.print(safeTitle);
    out.println("</font><p>");
    out.flush();
  }
  
  /**
   * This method is a convenience method to handle closing
   * all the boiler plate text of an HTML document.
   * 
   * @param out  The output stream to send the data to
   */
  private void closeBody(PrintWriter out){
    out.println("</body></html>");
    out.flush();
  }  

  /**
   * Escapes the HTML special characters so that request data is shown as text.
   */
  private static String escapeHtml(String text) {
    if (text == null)
      return null;
    StringBuffer buf = new StringBuffer();
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
        case '<': buf.append("&lt;"); break;
        case '>': buf.append("&gt;"); break;
        case '&': buf.append("&amp;"); break;
        case '"': buf.append("&quot;"); break;
        case '\'': buf.append("&#39;"); break;
        default: buf.append(c);
      }
    }
    return buf.toString();
  }

}
