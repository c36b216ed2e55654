<%@ include file="/webUI/includes/workflow.jspf" %>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.CONFIGURE_WSA_PARAMETERS, request) %>
<%-- The web server whose logs are collected (CSWAData). --%>
<x:workflowForm>
  <h2><%= text("WSA_CONFIGUREPARAMETERS", locale) %></h2>
  <p><label><%= text("WSA_SERVERHOSTNAME", locale) %> <x:mappedTextInput key="SERVERHOSTNAME" size="40"/></label></p>
  <p><label><%= text("WSA_SERVERIP", locale) %> <x:mappedTextInput key="SERVERIPADDRESS" size="20"/></label></p>
  <p><label><%= text("WSA_LOGFILEURI", locale) %> <x:mappedTextInput key="URILOGFILE" size="60"/></label></p>
  <p><label><%= text("WSA_LOGFILEDESC", locale) %> <x:wSAFileDescriptorSelection key="LOGFILEDESCRIPTOR"/></label></p>
  <p><%= text("WSA_USERNAME_PASSWORD", locale) %> <x:mappedTextInput key="USERNAME" size="20"/> <x:mappedTextInput key="PASSWORD" size="20" password="true"/></p>
  <p><label><%= text("WSA_LOCALE", locale) %> <x:wSALocaleSelect key="LOCALE"/></label></p>
  <p><label><%= text("WSA_SERVEROS", locale) %> <x:wSAOSSelection key="SERVEROS"/></label> <x:mappedTextInput key="OTHERSERVEROS" size="20"/></p>
  <p><label><%= text("WSA_SERVERHARDWAREPLATFORM", locale) %> <x:mappedTextInput key="SERVERHARDWAREPLATFORM" size="20"/></label></p>
  <p><label><%= text("WSA_WEBSERVERSOFTWARE", locale) %> <x:wSAWSSelection key="WEBSERVERSOFTWARE"/></label> <x:mappedTextInput key="OTHERWEBSERVERSOFTWARE" size="20"/></p>
  <p><label><%= text("WSA_LOGICALSERVERCLUSTER", locale) %> <x:mappedTextInput key="LOGICALSERVERCLUSTER" size="20"/></label></p>
  <p><label><%= text("WSA_SERVERCLUSTERDOMAIN", locale) %> <x:mappedTextInput key="SERVERCLUSTERDOMAINNAME" size="20"/></label></p>
  <p><input type="submit" value="<%= text("NEXT", locale) %>"></p>
</x:workflowForm>
</body></html>
