/*
 * Runs each LogService call once as a sample. It logs entry and stack-trace records, then exits,
 * then three forms of exception logging on a caught exception, then a message and a text record.
 * Last, it stops the service so its handler is closed.
 */
package com.syrerio.xtela.logging.ui;

import java.util.Vector;

public class LogExample {
    
    public static void main(String[] args) {
    	
    	//*** List up to Log Service ***//
    	Vector list = new Vector();
    	list.add("boo");
    	
    	//*** Inner List ***//
    	Vector list2 = new Vector();
    	list2.add(new Integer(5));
    	list2.add("some_data");
    	list.add(list2);	// These are technically for TRACE levels.
    	
    	//*** We do this check so that Message Format does not spend time with ***//
    	//*** constructing the messages if we are not logging.                 ***//
    	if(LogService.isLogging) LogService.entry("com.syrerio.xtela.logging.ui.LogExample", "entry(Object, String)");
    	if(LogService.isLogging) LogService.entry("com.syrerio.xtela.logging.ui.LogExample", "entry(Object, String, Object)", "3.65");
    	// The List overload turns the two elements into an array, so the text becomes "Entry, parm
    	// 1 = {0}, parm 2 = {1}" and the nested Vector fills the second slot as a single argument.
    	if(LogService.isLogging) LogService.entry("com.syrerio.xtela.logging.ui.LogExample", "entry(Object, String, List)", list);



    	if(LogService.isLogging) LogService.callStackTrace("com.syrerio.xtela.logging.ui.LogExample", "callStackTrace(Object, String)" );
    	if(LogService.isLogging) LogService.callStackTrace("com.syrerio.xtela.logging.ui.LogExample", "callStackTrace(Object, String, String)", "My callStack text.");
    	
    	Boolean result = new Boolean(true);
    	
    	//***  Exit Statements  ***//
    	if(LogService.isLogging) LogService.exit("com.syrerio.xtela.logging.ui.LogExample", "exit(Object, String)");
    	// A trailing argument on exit is filled into "Exit, return code = {0}".
    	if(LogService.isLogging) LogService.exit("com.syrerio.xtela.logging.ui.LogExample", "exit(Object, String, Object)", result.toString());
    	
    	// test logs without the isLogging guard; the logger still tests its own isLogging before
    	// writing, so only the argument work is not skipped.
    	test();
    	
    	
        try {
        	testException();
        } 
        catch (Exception e) {
        	//** Exception Statments  **//
        	if(LogService.isLogging) LogService.exception("com.syrerio.xtela.logging.ui.LogExample", "exception(Object, String, Throwable)", e, "BWAUG5001E");
        	// At user detail this writes BWAUG9014I as a message record; otherwise it logs the
        	// exception under that key.
        	if(LogService.isLogging) LogService.exceptionMessage("com.syrerio.xtela.logging.ui.LogExample", "exceptionMessage(Object, String, Throwable)", e, "BWAUG9014I");
        	if(LogService.isLogging) LogService.exceptionBenign("com.syrerio.xtela.logging.ui.LogExample", "exceptionBenign(Object, String, Throwable)", e);
        }
        	
    	//** Message Statment **//
    	if(LogService.isLogging) LogService.message("com.syrerio.xtela.logging.ui.LogExample", "message(Object, String, String)", "BWAUG1001W");
    	    	
    	//** Text Statment **//
    	if(LogService.isLogging) LogService.text("com.syrerio.xtela.logging.ui.LogExample", "text(Object, String)", "This is the text.");

        try {
        	// Stopping the handler comes after every logging call here, and any Throwable it
        	// raises is only printed.
        	LogService.instance().stopLogService();
        	} 
        catch (Throwable e) {
        	e.printStackTrace();
        	}
    	
    	}
    
    
    private static void testException() throws Exception {
    		throw new Exception("This is the exception message.");
    }
    
    private static void test() {
    	
    	LogService.entry("com.syrerio.xtela.logging.ui.LogExample", "test()");
    	LogService.exit("com.syrerio.xtela.logging.ui.LogExample", "test()");
    }

    }
