<%@ include file="/webUI/includes/page.jspf" %>
<%-- Choose a recorded transaction and delete it. --%>
<% Hashtable transactions = ((com.syrerio.xtela.stm.ui.bean.DeleteSTMTransactionBean) theBean).getHashtable(); %>
<html><body>
<h1><%= text("STIR_DELETE", locale) %></h1>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.DELETE_TRANSACTION, request) %>
<%= errors(theBean, locale) %>
<form method="post" action="<%= taskService %>">
  <input type="hidden" name="task" value="DeleteSTMTransaction">
  <input type="hidden" name="persist" value="true">
  <p><label><%= text("STIR_DELETECHOOSE", locale) %> <select name="stmParameterUUID">
<% for (Iterator i = new TreeMap(transactions).entrySet().iterator(); i.hasNext(); ) { Map.Entry t = (Map.Entry) i.next(); %>
    <option value="<%= t.getKey() %>"><%= com.syrerio.xtela.stm.ui.web.util.WSMURLEncoder.encode((String) t.getValue()) %></option><% } %>
  </select></label></p>
  <p><input type="submit" value="<%= text("DELETE", locale) %>"></p>
</form>
</body></html>
