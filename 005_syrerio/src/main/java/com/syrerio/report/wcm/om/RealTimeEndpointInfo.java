/*
 * Holds one endpoint's identity, address, state, feature list and four task lists (Apache, IIS,
 * system and WAS views), and prints all of it to standard output. The constructor and setters
 * store the given lists by reference, so later changes by the caller show up here. Every list
 * field starts null and print calls size() on each one, so all five must be set before print is
 * called.
 */
package com.syrerio.report.wcm.om;

import java.util.ArrayList;

public class RealTimeEndpointInfo {


    String endpointID ="";
    String endpointName = "";
    String endpointDesc = "";
    String ipAddress = "";
    String state = "";
    /**
     * Features are printed through string concatenation and may be any objects. The four view
     * lists must hold only EndpointTaskInfo elements, because print casts each one.
     */
    ArrayList features = null;
    ArrayList apacheView = null;
    ArrayList iisView = null;
    ArrayList systemView = null;
    ArrayList wasView = null;

    public RealTimeEndpointInfo(String endpointID,
				String endpointName,
				String endpointDesc,
				String ipAddress,
				String state,
				ArrayList features,
				ArrayList apacheView,
				ArrayList iisView,
				ArrayList systemView,
				ArrayList wasView) {

    this.endpointID = endpointID;
    this.endpointName = endpointName;
    this.endpointDesc = endpointDesc;
    this.ipAddress = ipAddress;
    this.state = state;
    this.features = features;
    this.apacheView = apacheView;
    this.iisView = iisView;
    this.systemView = systemView;
    this.wasView = wasView;

    }

     public void setEndpointID(String endpointID){	this.endpointID = endpointID; }
     public String getEndpointID() {	    	      return endpointID;	     }

     public void setEndpointName(String endpointName){ this.endpointName = endpointName; }
     public String getEndpointName() {	    	    return endpointName;        }

     public void setEndpointDesc(String endpointDesc){	this.endpointDesc = endpointDesc; }
     public String getEndpointDesc() {	    	        return endpointDesc; }

     public void setIPAddress(String ipAddress){ this.ipAddress = ipAddress; }
     public String getIPAddress() {	     return ipAddress; }

     public void setState(String state){  this.state = state; }
     public String getState() {  return state; }

     public void setFeatures(ArrayList features){ this.features = features; }
     public ArrayList getFeatures() {	         return features; }

     public void setApacheView(ArrayList apacheView){ this.apacheView = apacheView; }
     public ArrayList getApacheView() {	         return apacheView; }

     public void setIISView(ArrayList iisView){ this.iisView = iisView; }
     public ArrayList getIISView() {	   return iisView; }

     public void setSystemView(ArrayList systemView){ this.systemView = systemView; }
     public ArrayList getSystemView() {  return systemView; }

     public void setWASView(ArrayList wasView){ this.wasView = wasView; }
     public ArrayList getWASView() {  return wasView; }


     /**
      * Prints the scalar fields first, then one line per feature, then the Apache, IIS, system and
      * WAS tasks in that order, all between two star lines.
      */
     public void print() {

      System.out.println("********************");
      System.out.println("EndpointID: " + endpointID);
      System.out.println("EndpointName: " + endpointName);
      System.out.println("EndpointDesc: " + endpointDesc);
      System.out.println("IPAddress: " + ipAddress);
      System.out.println("State: " + state);
      for (int i = 0; i < features.size(); i++) {
        System.out.println("Feature: " + features.get(i));
      }

      for (int i = 0; i < apacheView.size(); i++) {
         // An element that is not an EndpointTaskInfo makes this cast throw ClassCastException
         // partway through the output.
         EndpointTaskInfo task = (EndpointTaskInfo) apacheView.get(i);
         // The view header is printed once before each task, not once per view. A view with three
         // tasks shows three headers, and an empty view shows none.
         System.out.println("----ApacheView----");
         task.print();
      }

      for (int i = 0; i < iisView.size(); i++) {
         EndpointTaskInfo task = (EndpointTaskInfo) iisView.get(i);
         System.out.println("----IISView----");
         task.print();
      }

      for (int i = 0; i < systemView.size(); i++) {
         EndpointTaskInfo task = (EndpointTaskInfo) systemView.get(i);
         System.out.println("----SystemView----");
         task.print();
      }

      for (int i = 0; i < wasView.size(); i++) {
         EndpointTaskInfo task = (EndpointTaskInfo) wasView.get(i);
         System.out.println("----WASView----");
         task.print();
      }
      System.out.println("********************");
    }

}
