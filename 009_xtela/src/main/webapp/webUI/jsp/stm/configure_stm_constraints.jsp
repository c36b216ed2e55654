<%@ include file="/webUI/includes/workflow.jspf" %>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.CONFIGURE_STM_CONSTRAINTS, request) %>
<%-- The transaction's thresholds in seconds and, per recorded request, its own thresholds,
     response codes (space separated) and content that must and must not appear (STMConstraintBean). --%>
<% String[] requests = ((UIParameters) theBean).getArray("TRANSACTION_CONSTRAINTS_LABELS"); %>
<x:workflowForm>
  <h2><%= text("STIP_CONFIGURECONSTRAINTS", locale) %></h2>
  <p><label><%= text("STIP_GLOBALRTT", locale) %> <x:mappedTextInput key="tlrtt" size="6"/></label>
     <label><%= text("STIP_GLOBALST", locale) %> <x:mappedTextInput key="tlst" size="6"/></label></p>
  <p><%= text("STIP_SELECTGLOBALSEVS", locale) %>: <%= text("STIP_RTTIME", locale) %> <%= severity("scrttcp", theBean, locale) %>
     <%= text("STIP_STIME", locale) %> <%= severity("scstcp", theBean, locale) %> <%= text("STIP_HTTPRESPONSECODES", locale) %> <%= severity("scrclp", theBean, locale) %>
     <%= text("STIP_DESIREDCONTENTNOTFOUND", locale) %> <%= severity("scssalp", theBean, locale) %> <%= text("STIP_UNDESIREDCONTENTFOUND", locale) %> <%= severity("scssvlp", theBean, locale) %></p>
  <table id="requests" border="1">
    <tr><th><%= text("STIP_URL", locale) %></th><th><%= text("STIP_RTTIME", locale) %></th><th><%= text("STIP_STIME", locale) %></th>
        <th><%= text("STIP_HTTPRESPONSECODES", locale) %></th><th><%= text("SI_DESIREDCONTENT", locale) %></th><th><%= text("SI_UNDESIREDCONTENT", locale) %></th></tr>
<% for (int i = 0; i < requests.length; i++) { %>
    <tr><td><%= requests[i] %></td><td><x:mappedTextInput key='<%= "rtt" + i %>' size="6"/></td><td><x:mappedTextInput key='<%= "st" + i %>' size="6"/></td>
        <td><x:mappedTextInput key='<%= "rc" + i %>' size="12"/></td><td><x:mappedTextArea key='<%= "ssa" + i %>' rows="2" columns="20"/></td><td><x:mappedTextArea key='<%= "ssv" + i %>' rows="2" columns="20"/></td></tr>
<% } %>
  </table>
  <p><input type="submit" value="<%= text("NEXT", locale) %>"></p>
</x:workflowForm>
</body></html>
