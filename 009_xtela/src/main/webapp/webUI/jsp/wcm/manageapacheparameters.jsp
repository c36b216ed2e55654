<%@ include file="/webUI/includes/wcm.jspf" %>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.MANAGE_APACHE_PARAMETERS, request) %>
<%-- What the Apache management job does to the web server (ApacheManagementParametersData). --%>
<x:workflowForm>
  <h2><%= wcm("APACHE_MANAGEMENT_JOB", locale) %></h2>
<% for (String operation : new String[] {"APACHE_START", "APACHE_STOP"}) { %>
  <p><label><x:mappedRadioButton key="jobType" value="<%= operation %>"/> <%= text(operation.substring(7), locale) %></label></p>
<% } %>
  <p><input type="submit" value="<%= text("NEXT", locale) %>"></p>
</x:workflowForm>
</body></html>
