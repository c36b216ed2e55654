/*
 * Builds a three-column table of endpoint proxy credentials, with one row per proxy entry per
 * endpoint holding the endpoint name, the entry's key and its username. setData(ProxyParametersIF)
 * walks all endpoints twice: first to count entries and size the arrays, then to fill them. It
 * passes the same values as display, tabular and message data to GenericTableBean. The constructor
 * prepares a sort task and an initial sort order for each column and starts with an empty table,
 * while the validator and error-key maps are static and shared by every instance.
 */
package com.syrerio.xtela.stm.ui.bean;

import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.resources.EndPoint;
import com.syrerio.xtela.core.objectmodel.resources.ProxyParameters;
import com.syrerio.xtela.core.objectmodel.resources.ProxyParametersIF;
import com.syrerio.xtela.core.security.ProxyCredentials;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.ui.bean.GenericTableBean;
import com.syrerio.xtela.core.ui.web.task.IWorkflowData;
import com.syrerio.xtela.logging.ui.LogService;
import com.syrerio.xtela.stm.ui.util.ConfigureEndpointProxyValidator;

import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

/**
 * Endpoint Proxy Data only and is not associated
 * with a specific Task. Instead function is called
 * when necessary.
 */
public class EndpointProxyData extends GenericTableBean  implements IWorkflowData {

	//sort order per column
	private Hashtable orders = new Hashtable();
	
	/**
	 * These indices match the row layout filled in setData: endpoint name at 0, entry key at 1 and
	 * username at 2.
	 */
	public static final int EP_COL=0;
	public static final int DOMAIN_COL=1;

    public static final String SELECTEDIDS = "selectedIDs";
    public static final String DELIMITER = " ";
    public static final String EPUUID = "EPUUID";
    public static final String DOMAIN = "DOMAIN";
    public static final String USERNAME = "USERNAME";
    public static final String PASSWORD = "PASSWORD";
    public static final String ADD = "ADD";
    public static final String DELETE = "DELETE";
    public static final String SORT = "SORT";

	private Vector columnTasks = new Vector();
	private ResourceBundle universalBundle = 
		ResourceBundle.getBundle("com.syrerio.xtela.core.ui.resources.UniversalResourceBundle", Locale.ENGLISH);


	/**
	 * Its length, three, fixes the column count, the number of sort tasks and sort orders built in
	 * the constructor, and the width of each data row.
	 */
	private final String[] columnNameKeys = new String[] {
				"ENDPOINT_NAME", 
				"DOMAIN",
				"USER_ID"
	};
	
   /**
    * These maps are shared by all instances. Only USERNAME has a validator, built with PASSWORD
    * and true, and its error key is stored under the same name.
    */
   private static final Map validatorMap = new HashMap();
   private static final Map errorKeysMap = new HashMap();
   
   static {
       validatorMap.put(USERNAME, new ConfigureEndpointProxyValidator(PASSWORD, true));
       errorKeysMap.put(USERNAME, "BWAUG9041I");
   }
    
   public Map getValidators() {
       return validatorMap;
   }
    
   public Map getErrorMessages() {
       return errorKeysMap;
 	}
	
	/**
	 * For column 1 the sort task is ConfigureEndpointProxy&sortorder=2&sortcolumn=1 and its order
	 * entry is "1" under key "1". The empty arrays keep the table usable before any proxy data is
	 * loaded.
	 */
	public EndpointProxyData() {
		for (int i=0;i<columnNameKeys.length;i++) {
			columnTasks.addElement("ConfigureEndpointProxy&sortorder=2&sortcolumn="+i);
			orders.put(Integer.toString(i),Integer.toString(1));
		}
		super.setData(new String[0][0],new String[0][0],new String[0][0]);
	}

    /**
     * The bundle starts as English, and rebinding it here makes column and table names follow the
     * new locale.
     */
    public void setLocale(Locale locale){
    	super.setLocale(locale);
        universalBundle = 
          ResourceBundle.getBundle("com.syrerio.xtela.core.ui.resources.UniversalResourceBundle", locale);
    }

	public String getTableSelectionUUID(){	
		return "";
	}	
	
	public String getOrder(String key){
	   return (String)orders.get(key);
	}

	/**
	 * Keys are column indices as strings, and Hashtable rejects a null key or value with
	 * NullPointerException.
	 */
	public void setOrder(String key, String value) {
	   orders.remove(key);
	   orders.put(key,value);
	}	
	
	public int getColumnCount() { return columnNameKeys.length; }
	
    public String getTableName() { return universalBundle.getString("EVENTS_GLOBAL_TABLE_NAME");}
	
	/**
	 * An index that isValidColumnIndex rejects yields an empty string instead of an exception.
	 */
	public String getColumnTaskAt(int col) {
		String column = "";
		if (isValidColumnIndex(col))column = (String) columnTasks.elementAt(col);
		return column;
	}
	
	public String getColumnNameAt(int col) {
		String name = "";
		if (isValidColumnIndex(col))
			name =  universalBundle.getString(columnNameKeys[col]);
		return name;
	}
	
	/**
    * Not implemented.  Use setData(ProxyParametersIF) instead
    */
	public void setData(Task task) {
	}
			
	/**
     * Not implemented.  Use setData(ProxyParametersIF) instead
     */
	public void populate(Task task) {
	}		    		
	
    /**
     * Create the table data (used at load time  by the IWorkflowData
     * interface.
     * @param proxyParametersSource a ProxyParametersIF containing the proxy information .
     */
    public void setData(ProxyParametersIF proxyParametersSource) {
        // A null source is swapped for a new ProxyParameters, so the endpoint walk below still
        // runs against a non-null object.
        if (proxyParametersSource == null)
            proxyParametersSource = new ProxyParameters();

        Vector allEndpoints = new Vector();
		int endpointCount = 0;
        String[][] displayData = new String[0][0];
        String[][] tabularData = new String[0][0];
        String[][] msgData = new String[0][0];
        //Get number of proxy entries in table
        if (proxyParametersSource != null){
            try{
                // This first pass only counts keys so the arrays can be sized exactly. The second
                // enumeration must yield the same endpoints and entries for the filled rows to
                // match that count.
                Enumeration eps = EndPoint.getEndPoints();
                EndPoint ep = null;
                while(eps.hasMoreElements()){
					ep = (EndPoint)eps.nextElement();
					Map proxies = proxyParametersSource.getProxyParameters(ep.getUUID());
					if (proxies != null){
						Iterator names = proxies.keySet().iterator();
						while(names.hasNext()){
							endpointCount++;
							names.next();
						}
					}
                }
				int columnCount = columnNameKeys.length;
				displayData = new String[endpointCount][columnCount];
				tabularData = new String[endpointCount][columnCount];
                msgData = new String[endpointCount][columnCount];
				int count = 0;
                Enumeration new_eps = EndPoint.getEndPoints();
                while(new_eps.hasMoreElements()){
					ep = (EndPoint)new_eps.nextElement();
					Map proxies = proxyParametersSource.getProxyParameters(ep.getUUID());
					if (proxies != null){
						Set SitmonInstanceKeys = proxies.keySet();
						Iterator names = SitmonInstanceKeys.iterator();
						while(names.hasNext()){
							// idx restarts at -1 for each entry and steps to 0, 1 and 2. For
							// endpoint ep1 with entries dom1 and dom2, this yields rows [ep1,
							// dom1, user1] and [ep1, dom2, user2].
							int idx=-1;
							String name = (String)names.next();
							String epName=ep.getName();
							idx++;
							displayData[count][idx] = epName;
							tabularData[count][idx] = epName;
                            msgData[count][idx] = epName;
							idx++;
							displayData[count][idx] = name;
							tabularData[count][idx] = name;
                            msgData[count][idx] = name;
                            // Each map value is expected to be a ProxyCredentials. Any other type
                            // throws ClassCastException, which neither catch clause handles.
                            ProxyCredentials p_creds = (ProxyCredentials)proxies.get(name);
                            String username = p_creds.getUsername();
							displayData[count][++idx] = username;
							tabularData[count][idx] = username;
                            msgData[count][idx] = username;
							count++;
						}
					}
                }
            }catch (XtelaDBException e){

                // Database or remote failures are logged and the method still continues to set
                // empty table data.
                if (LogService.isLogging) LogService.exceptionBenign(this,"setProxyMap()",e);
                // Rows already filled are dropped, so a database failure leaves an empty table
                // rather than a partial one.
                displayData = tabularData = msgData = new String[0][0];

            }catch (RemoteException e){
                if (LogService.isLogging) LogService.exceptionBenign(this,"setProxyMap()",e);
                // A remote failure is handled the same way: it is logged as benign and the table
                // is emptied.
                displayData = tabularData = msgData = new String[0][0];
            }
        }
        //Set the actual table data, and call reset so we'll come back to the top
		resetCursor();
		// The three arrays hold identical strings, so display, tabular and message data always
		// show the same endpoint, key and username per row.
		setData(displayData, tabularData, msgData);
	}	
}
