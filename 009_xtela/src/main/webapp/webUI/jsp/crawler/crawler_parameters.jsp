<%@ include file="/webUI/includes/workflow.jspf" %>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.CONFIGURE_SI_PARAMETERS, request) %>
<%-- The crawl (CrawlerParameterData): root URL, limits, domain aliases, excluded paths, proxy. --%>
<x:workflowForm>
  <h2><%= text("SI_CONFIGUREPARAMETERS", locale) %></h2>
  <p><label><%= text("SI_ROOTURL", locale) %> <x:mappedTextInput key="rootURL" size="60"/></label></p>
  <p><label><%= text("SI_NUMNODES", locale) %> <x:mappedTextInput key="nodeLimit" size="10"/></label>
     <label><%= text("SI_NODEDEPTH", locale) %> <x:mappedTextInput key="nodeDepthLimit" size="10"/></label></p>
  <p><label><x:mappedCheckbox key="reportexconly" value="true"/> <%= text("SI_EXCEPTIONSONLY", locale) %></label></p>
  <p><label><%= text("SI_DOMAINALIASES", locale) %> <%= list("domainList", theBean) %></label></p>
  <p><label>Excluded paths <%= list("userExclusionsList", theBean) %></label></p>
  <p><label><%= text("PROXY_AUTH", locale) %> <x:mappedTextInput key="proxyUserName" size="20"/></label>
     <x:mappedTextInput key="proxyPassword" size="20" password="true"/></p>
  <p><input type="submit" value="<%= text("NEXT", locale) %>"></p>
</x:workflowForm>
</body></html>
