<%@ include file="/webUI/includes/workflow.jspf" %>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.CONFIGURE_SI_CONSTRAINTS, request) %>
<%-- The crawl's violations (CrawlerConstraintData), each with the severity of its event. --%>
<x:workflowForm>
  <h2><%= text("SI_CONFIGURECONSTRAINTS", locale) %></h2>
  <p><%= text("SI_PAGESSIZERANGE", locale) %>:
     <label><%= text("SI_MINPAGESIZE", locale) %> <x:mappedTextInput key="minPageSize" size="10"/></label>
     <label><%= text("SI_MAXPAGESIZE", locale) %> <x:mappedTextInput key="maxPageSize" size="10"/></label>
     <%= severity("pageSizePriority", theBean, locale) %></p>
  <p><label><%= text("SI_DESIREDCONTENT", locale) %> <%= list("verificationList", theBean) %></label>
     <%= severity("verificationListPriority", theBean, locale) %></p>
  <p><label><%= text("SI_UNDESIREDCONTENT", locale) %> <%= list("constraintList", theBean) %></label>
     <%= severity("constraintListPriority", theBean, locale) %></p>
  <p><label><%= text("SI_RESPONSECODES", locale) %> <x:sTIResponseCodesSelect key="responseCodeList" multiple="true" size="5"/></label>
     <%= severity("responseCodeListPriority", theBean, locale) %></p>
  <p><input type="submit" value="<%= text("NEXT", locale) %>"></p>
</x:workflowForm>
</body></html>
