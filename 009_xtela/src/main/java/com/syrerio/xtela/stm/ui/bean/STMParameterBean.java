package com.syrerio.xtela.stm.ui.bean;

import com.syrerio.xtela.core.objectmodel.stm.StmTaskParameters;
import com.syrerio.xtela.core.security.LocalDomain;
import com.syrerio.xtela.core.security.ServletNotRegisteredException;
import com.syrerio.xtela.core.task.IllegalParametersException;
import com.syrerio.xtela.core.task.Task;
import com.syrerio.xtela.core.task.TaskParameters;
import com.syrerio.xtela.core.ui.bean.GenericUIBean;
import com.syrerio.xtela.core.ui.util.NonEmptyStringValidator;
import com.syrerio.xtela.core.ui.web.task.IWorkflowData;
import com.syrerio.xtela.core.ui.web.task.UIParameters;
import com.syrerio.xtela.logging.ui.LogService;
import com.syrerio.xtela.stm.ui.web.tags.STITransactionSelectionTagHandler;
import com.syrerio.xtela.stm.ui.web.util.RequestEnumerator;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Form bean for one selected STM parameter set, keyed by its UUID; the transaction XML URL is
 * always derived from that UUID.
 */
public class STMParameterBean extends GenericUIBean implements IWorkflowData {

  private StmTaskParameters selectedParameter = null;
  private String[] transConstraintsLabels = new String[0];

  public static final String URL_SEPARATOR = "/";

  public static final String STM_PARAMETER_UUID = "stmParameterUUID";

  public static final String XML_FILE_NAME = "trans.xml";

  /**
   * These maps are shared by all instances, and getValidators and getErrorMessages return them
   * directly, so a change made through either affects every bean.
   */
  private static final Map validatorMap = new HashMap();
  private static final Map errorKeysMap = new HashMap();

  static {
    validatorMap.put(STM_PARAMETER_UUID, NonEmptyStringValidator.instance());

    errorKeysMap.put(STM_PARAMETER_UUID, "BWMUT90002I");
  }

  public Map getValidators() {
    return validatorMap;
  }

  public Map getErrorMessages() {
    return errorKeysMap;
  }

  /**
   * Preselects the first known transaction. If there is none, the UUID field is set to null. If
   * the servlet lookup fails, nothing is set and the label list stays empty.
   */
  public STMParameterBean() {
    try {
      setData(getInitialStmTaskParameters());
    } catch (ServletNotRegisteredException ex) {
      if (LogService.isLogging) {
        LogService.exceptionMessage(this, "populate(Task task)", ex, "BWAUG0000E");
      }
    }
  }

  // This method populates the TaskParameters for the new STM task
  public void populate(Task task) {
    try {
      task.setParameters(getInitialStmTaskParameters());
    } catch (IllegalParametersException ipe) {
      if (LogService.isLogging) {
        LogService.exceptionMessage(this, "populate(Task task)", ipe, "BWAUG0006E");
      }
    } catch (ServletNotRegisteredException ex) {
      if (LogService.isLogging) {
        LogService.exceptionMessage(this, "populate(Task task)", ex, "BWAUG0000E");
      }
    }
  }

  public void setData(Task task) {
    setData((StmTaskParameters)task.getParameters());
  }

  /** Stores the selected parameters, sets their UUID and collects
   *  the request labels of the transaction XML they point to.
   *  @param selStmPar StmTaskParameters with the selected parameter info, may be null
   */

  public void setData(StmTaskParameters selStmPar) {
    this.selectedParameter = selStmPar;

    if (selectedParameter != null) {
      setString(STM_PARAMETER_UUID, selectedParameter.getUUID());

      // The array is sized from numRequests(), so the enumerator must not yield more elements than
      // that count.
      RequestEnumerator reqEnum = new RequestEnumerator(selectedParameter.getXmlTransDefUrl());
      String[] tmp = new String[reqEnum.numRequests()];
      int i = 0;
      while (reqEnum.hasMoreElements()) {
        tmp[i++] = (String)reqEnum.nextElement();
      }
      transConstraintsLabels = tmp;
    } else {
      // Labels from an earlier selection are kept here, so getNumberOfTransactions still reports
      // them.
      setString(STM_PARAMETER_UUID, null);
    }
  }

  /**
   * Rebuilds the selection from the UUID field on every call, so a UUID posted through the form
   * replaces the stored parameters. An empty UUID gives null. On a lookup failure the previous
   * selection is returned.
   */
  public StmTaskParameters getSelectedParameters() {
    try {
      setData(getStmTaskParameters(getString(STM_PARAMETER_UUID)));
    } catch (ServletNotRegisteredException ex) {
      if (LogService.isLogging) {
        LogService.exceptionMessage(this, "getSelectedParameters()", ex, "BWAUG0000E");
      }
    }
    return selectedParameter;
  }

  /**
   * For servlet URL S and UUID abc, the result points to S/STI/trans/abc/trans.xml. The servlet
   * lookup failure is passed on to the caller.
   */
  public static StmTaskParameters getStmTaskParameters(String uuid) throws ServletNotRegisteredException {
    if ((uuid == null) || uuid.equals("") || !isPlainSegment(uuid))
      return null;
    StmTaskParameters tskParams = new StmTaskParameters();

    // now we build the XML URL Def for this parameter Set
    URL tmpURL = LocalDomain.instance().getServletURL("FileTransferServlet");
    StringBuffer xmlurlpath = new StringBuffer(tmpURL.toString());
    xmlurlpath.append(URL_SEPARATOR);
    xmlurlpath.append("STI");
    xmlurlpath.append(URL_SEPARATOR);
    xmlurlpath.append("trans");

    xmlurlpath.append(URL_SEPARATOR + uuid);
    xmlurlpath.append(URL_SEPARATOR + XML_FILE_NAME);

    tskParams.setXmlTransDefUrl(xmlurlpath.toString());
    tskParams.setUUID(uuid);
    return tskParams;
  }

  private static boolean isPlainSegment(String value) {
    return value.indexOf('/') < 0 && value.indexOf('\\') < 0 && value.indexOf("..") < 0
        && value.indexOf('?') < 0 && value.indexOf('#') < 0 && value.indexOf('%') < 0;
  }

  // This method returns the initial default parameters for the new STM task
  public static StmTaskParameters getInitialStmTaskParameters()
      throws ServletNotRegisteredException {
    // Uses whichever key the map's key set yields first, so the default depends on that map's
    // iteration order.
    STITransactionSelectionTagHandler tagHand = new STITransactionSelectionTagHandler();
    Map transMap = tagHand.getMap();

    if (transMap != null) {
      Set keySet = transMap.keySet();
      if (keySet.size() > 0) {
        Object[] keySetObjArray = keySet.toArray();
        if (keySetObjArray.length > 0)
          return getStmTaskParameters((String)keySetObjArray[0]);
      }
    }
    return null;
  }


  public int getNumberOfTransactions() {
    return transConstraintsLabels.length;
  }

  /** This method retrieve the name of the trasaction constraint
   *  that is stored in the labels collected for the selectedParameter.
   *  It does not obtain the real value of the Constraint
   */

  public String getTransConstraintNameAt(int index) {
    // An index past the end gives an empty string, but a negative index still throws.
    return transConstraintsLabels.length > index
        ? transConstraintsLabels[index]
        : "";
  }

  /** This method returns the UUID from the xmlTransDefUrl
   *  return String which is the UUID of the parameters (STM transactions and constraints)
   *  of the selected StmParameter
   */

  public String getSelectionUUID() {

    String preStr = URL_SEPARATOR + "trans" + URL_SEPARATOR;
    String postStr = URL_SEPARATOR + XML_FILE_NAME;
    if (selectedParameter == null) {
          return "";
    }

    String url = selectedParameter.getXmlTransDefUrl();
    if (url == null) {
          return "";
    }

    // This is the reverse of getStmTaskParameters. For S/STI/trans/abc/trans.xml it returns abc.
    // It returns an empty string unless the file name part comes after the prefix.
    int iStartPos = url.lastIndexOf(preStr);
    int iEndPost = url.lastIndexOf(postStr);

    if (iStartPos < iEndPost ) {
      return url.substring(iStartPos + preStr.length(), iEndPost);
    }

    return "";
  }

  /** This method returns the XML transaction URL from FileTransferServlet
   * @param uuid the UUID of the XML to obtain
   * @return the File Transfer Servlet URL /STI/trans/UUID/trans.xml,
   * or an empty string if the UUID is empty or the URL cannot be built
   *
   */
  public static String getXmlTransactionURL(String uuid) {
    StringBuffer xmlurlpath = new StringBuffer();

    // Unlike getStmTaskParameters, a failed servlet lookup is not passed on here.
    if ((uuid != null) && !uuid.equals("")) {
      try {
      URL tmpURL = LocalDomain.instance().getServletURL("FileTransferServlet");

      xmlurlpath.append(tmpURL.toString());
      xmlurlpath.append(URL_SEPARATOR);
      xmlurlpath.append("STI");
      xmlurlpath.append(URL_SEPARATOR);
      xmlurlpath.append("trans");
      xmlurlpath.append(URL_SEPARATOR + uuid);

      xmlurlpath.append(URL_SEPARATOR + XML_FILE_NAME);

     } catch (Exception e) {

     }
    }

    return xmlurlpath.toString();


  }
}
