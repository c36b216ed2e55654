<%@ include file="/webUI/includes/page.jspf" %>
<%@ taglib uri="/WEB-INF/xtela.tld" prefix="x" %>
<%-- Choose a recorded transaction, load it, edit its document (and the attributes of one of its
     elements: 0 the transaction, n its n-th request) and save it. --%>
<% com.syrerio.xtela.stm.ui.bean.STMEditTransactionData edit = (com.syrerio.xtela.stm.ui.bean.STMEditTransactionData) theBean; %>
<html><body>
<h1><%= text("STIR_EDIT", locale) %></h1>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.EDIT_TRANSACTION, request) %>
<% if (edit.hasStatusMessage()) { %><p id="status"><%= text(edit.getStatusMessageKey(), locale) %></p><% } %>
<%= errors(theBean, locale) %>
<form method="post" action="<%= taskService %>">
  <input type="hidden" name="task" value="EditSTMTransaction">
  <p><label><%= text("STIR_EDITCHOOSE", locale) %> <x:sTMTransactionSelection name="TRANSACTION_ID_SELECTION"/></label>
  <input type="submit" value="<%= text("LOAD", locale) %>"></p>
</form>
<% if (!edit.getCurrentTransactionID().equals("") && !edit.getTransaction().equals("")) { %>
<form method="post" action="<%= taskService %>">
  <input type="hidden" name="task" value="EditSTMTransaction">
  <input type="hidden" name="persist" value="true">
  <x:mappedHiddenInput key="CURRENT_TRANSACTION_ID"/>
  <p><label><%= text("TRANSACTION_STEPS", locale) %><br><x:mappedTextArea key="TRANSACTION" rows="20" columns="80"/></label></p>
  <fieldset><legend><label><input type="checkbox" name="pdm" value="true"> <%= text("CONFIGURE_ATTRIBUTES", locale) %></label></legend>
    <input type="text" name="hei" value="0" size="3">
    <label><input type="checkbox" name="sav" value="on" checked> <%= text("SILENT", locale) %></label>
    <label><%= text("RECORD_SEPARATOR", locale) %> <input type="text" name="rav" value="=" size="2"></label>
    <label><%= text("GROUP_SEPARATOR", locale) %> <input type="text" name="gav" value="&amp;" size="2"></label></fieldset>
  <p><input type="submit" value="<%= text("SAVE", locale) %>"> <button name="CANCEL" value="true"><%= text("CANCEL", locale) %></button></p>
</form>
<% } %>
</body></html>
