/*
 * Workflow step that edits per-endpoint proxy credentials held in the job's STM task parameters.
 * The constructor and populateBean prepare an EndpointProxyData bean for the proxy view. execute
 * takes the request bean, binds it to the job's proxy parameters and acts on the first matching
 * flag: ADD stores credentials for an endpoint and domain, DELETE removes the selected entries,
 * SORT reorders the table, and persist moves the workflow to the next step. Any other request
 * redisplays the proxy view.
 */
package com.syrerio.xtela.stm.ui.web.task;

import com.syrerio.xtela.core.objectmodel.kernel.XtelaDBException;
import com.syrerio.xtela.core.objectmodel.resources.ProxyParameters;
import com.syrerio.xtela.core.objectmodel.resources.ProxyParametersIF;
import com.syrerio.xtela.core.objectmodel.stm.StmTaskParameters;
import com.syrerio.xtela.core.security.ProxyCredentials;
import com.syrerio.xtela.core.ui.constants.IWorkflowHTTPConstants;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.core.ui.web.task.UISubtask;
import com.syrerio.xtela.core.ui.web.task.WorkflowUITask;
import com.syrerio.xtela.core.ui.web.view.DefaultUIView;
import com.syrerio.xtela.core.ui.web.view.IView;
import com.syrerio.xtela.logging.ui.LogService;
import com.syrerio.xtela.stm.ui.bean.EndpointProxyData;

import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.StringTokenizer;

public class ConfigureEndpointProxy extends UISubtask implements IWorkflowHTTPConstants
{
   /**
    * Bean shown by the view. execute replaces it with the request parameters object, so its
    * earlier content is not carried over from one request to the next.
    */
   EndpointProxyData data;
   
   //VIEWS
   public static final IView PROXY_VIEW = new DefaultUIView("ENDPOINTPROXYVIEW");
   
   public ConfigureEndpointProxy()
   {
      initializeViews();
   }

    public String getTabNameKey()
    {
        return "CONFIGURE_PROXIES";
    }
    
    public String getTabBundleName()
    {
       return "com.syrerio.xtela.core.ui.resources.UniversalResourceBundle";
    }

    public String getTaskName()
    {
       return "ConfigureEndpointProxy";
    }

    public UIParameters getParametersInstance()
    {
       return new EndpointProxyData();
    }
        
    public void populateBean()
    {
      // Reuses an existing bean after emptying its map, then attaches the request locale and a
      // new, empty set of proxy parameters.
      if (data == null)
         data = new EndpointProxyData();
      else
         data.getMap().clear();
        
      data.setLocale(context.getLocale());
      ProxyParameters params = new ProxyParameters();
      data.setData(params);
      
      setViewBean(data);
   }

   private void initializeViews()
   {
      setView(PROXY_VIEW);
      
      if (data == null)
         data = new EndpointProxyData();
      else
         data.getMap().clear();
      
      // Runs from the constructor, so the bean holds the task name and empty proxy parameters
      // before any request arrives.
      data.setTaskName( getTaskName() );
      
      ProxyParameters params = new ProxyParameters();
      data.setData(params);
      
      setViewBean(data);
   }

   public void sortData(String sortOrderParam,String sortColumnParam)
   {
      // Both parameters must be present and non-empty; otherwise the table is sorted with order 1
      // on column 0.
      if(sortOrderParam!=null && !sortOrderParam.equals("") && sortColumnParam!=null && !sortColumnParam.equals(""))
      {
         try        
         {           
            int order = Integer.valueOf(sortOrderParam).intValue();
            int column = Integer.valueOf(sortColumnParam).intValue();
            
            // Sorts first and then stores the opposite order for this column. For example,
            // sortorder 2 with sortcolumn 3 sorts by (2, 3) and saves order 1 for column 3; any
            // other order saves 2. A non-numeric value throws before sorting and is only logged.
            data.sort(order,column);
             
            // toggle the order for the next request on this column
            if(order==2)
            {
               data.setOrder(sortColumnParam,Integer.toString(1));                                             
            }
            else
            {
               data.setOrder(sortColumnParam,Integer.toString(2));               
            }                        
         }           
         catch(Exception e){
          if(LogService.isLogging)
         LogService.exceptionBenign(this, "execute()", e);}             
      }
      else        
         data.sort(1, 0);              
   }
   public void execute()
   {
       
      WorkflowUITask workflow = getWorkflow();
      
      data = null;
      // The cast requires the parameters to be an EndpointProxyData, the type that
      // getParametersInstance creates.
      data = (EndpointProxyData)parameters;
      
      data.clearErrorKeys();
      StmTaskParameters taskParams = (StmTaskParameters) workflow.getJobParameters();
      // When the job has no parameters, a new empty StmTaskParameters supplies the proxy
      // parameters.
      if (taskParams == null)
         taskParams = new StmTaskParameters();
      ProxyParametersIF params = taskParams.getProxyParametersReference();
      
      data.setData(params);
      
      if (data.getString("ADD") != null && data.getString("ADD").equals("true"))
      {
          
         try
         {
            String username = data.getString("USERNAME");
            String password = data.getString("PASSWORD");
            // Credentials are stored only when both username and password are non-blank. Otherwise
            // the request falls through to the redisplay with nothing added and no error key.
            if(username != null && !username.trim().equals("") && !username.equals(" ")
                  && password != null && !password.trim().equals("") && !password.equals(" "))
            {
               ProxyCredentials creds = new ProxyCredentials(username, password);
               // Credentials are keyed by endpoint UUID and domain. A failure here is logged, and
               // the view is still shown.
               params.setProxyParameter(data.getString("EPUUID"), 
                     data.getString("DOMAIN"), creds);
               
               data.setData(params);
            }
         
         } catch (RemoteException e)
         {
            if(LogService.isLogging)
            LogService.exceptionBenign(this, "execute()", e);
         } catch (XtelaDBException e)
         {
            if(LogService.isLogging)
            LogService.exceptionBenign(this, "execute()", e);
         }
         
         workflow.setBean(this,data);
         setViewBean(data);
         setView(PROXY_VIEW);
      }
      else if(data.getString("DELETE") != null && data.getString("DELETE").equals("true"))
      {
          Iterator it = data.getStrings("selectedIDs").iterator();
          // A caught failure ends the loop, so IDs after the failing one are not deleted.
          try{
              while ( it.hasNext() )
              {
                  // Each selected ID holds an endpoint UUID and a domain separated by a space, for
                  // example "uuid1 domainA". The two parts are rebuilt into a ProxyParameters,
                  // which is then deleted.
                  StringTokenizer st = new StringTokenizer((String) it.next(), " ");
                  String uuid = st.nextToken();
                  String domain = st.nextToken();
                  ProxyParameters parms = new ProxyParameters(uuid,domain);
                  parms.delete();
                  data.setData(parms);
              }
          }catch(ClassCastException e)
          {
              if(LogService.isLogging)
              {
                  LogService.exceptionBenign(this, "execute()", e);
              }
          }catch(XtelaDBException e)
          {
              if(LogService.isLogging)
              {
                  LogService.exceptionBenign(this, "execute()", e);
              }
          }
          workflow.setBean(this,data);
             setViewBean(data);
             setView(PROXY_VIEW);
      }else if(data.getString("SORT")!=null && data.getString("SORT").equals("true"))//sort request
      {         
         // Only the sort runs here; the view and the view bean stay as they were.
         sortData(data.getString("sortorder"),
               data.getString("sortcolumn"));        
         workflow.setBean(this,data);         
      }      
      else if (data.isPersist())
      {
         // Persist stores the bean in the workflow and advances to the next step without
         // redisplaying.
         workflow.setBean(this,data);
         
         setToNext();         
      }
      else
      {
         workflow.setBean(this,data);
         setViewBean(data);
         setView(PROXY_VIEW);
      }
   }


}
