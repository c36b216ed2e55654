/*
 * Command-line helper that fetches the stored XML documents for a task ID and endpoint ID through
 * WCMQuery and prints each one. The returned Vector is read as pairs: the even index holds a Long
 * byte count and the next odd index holds the matching InputStream.
 */
package com.syrerio.report.wcm.om.test;

import com.syrerio.report.wcm.om.WCMQuery;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.Vector;

/**
 * This is a utility to help in testing
 *
 */
public class GetXMLDocument {

  public static void main(String args[]) throws SQLException, IOException{

    if (args.length != 2) {
       System.out.println("Usage: java -classpath <classpath> com.syrerio.report.wcm.om.test.GetXMLDocument <taskid> <endpointid>");
       System.exit(-1);
    }

    String taskID = args[0];

    String endpointID = args[1];

    WCMQuery query = new WCMQuery();
    Vector xmlDoc = query.getXMLDocuments(taskID, endpointID);

    // Loops over size()/2 pairs, so with a size of 5 documents 0 and 1 are printed and the
    // trailing element is ignored.
    for (int i = 0; i < xmlDoc.size() / 2; i ++){
        System.out.println("Document " + i + "*********");
        InputStream in = (InputStream) xmlDoc.get(i*2 + 1);
        // The Long length is narrowed to int to size the read buffer.
        int available = (int)((Long)xmlDoc.get(2*i)).longValue();
        System.out.println("Available: " + available);
        byte fileBuffer[] = new byte[available];
        in.read(fileBuffer);
        String xmlString = new String(fileBuffer, 0, available);
        System.out.println(xmlString);
    }
  }

}
