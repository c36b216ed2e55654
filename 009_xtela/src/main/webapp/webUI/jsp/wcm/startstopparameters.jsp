<%@ include file="/webUI/includes/wcm.jspf" %>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.MANAGE_IIS_PARAMETERS, request) %>
<%-- What the IIS or WebSphere management job does, and to which application server (ManagementParametersData). --%>
<x:workflowForm>
  <h2><%= workflow.getTaskText() %></h2>
<% for (String operation : new String[] {"START", "STOP", "START_ADMIN", "STOP_ADMIN"}) { %>
  <p><label><x:mappedRadioButton key="JOB_TYPE" value="<%= operation %>"/> <%= text(operation, locale) %></label></p>
<% } %>
  <p><label><%= wcm("APPLICATION_SERVER", locale) %> <x:mappedTextInput key="APP_SERVER" size="30"/></label></p>
  <p><input type="submit" value="<%= text("NEXT", locale) %>"></p>
</x:workflowForm>
</body></html>
