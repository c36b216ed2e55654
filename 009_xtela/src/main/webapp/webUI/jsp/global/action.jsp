<%@ include file="/webUI/includes/page.jspf" %>
<%@ page import="com.syrerio.xtela.core.ui.bean.global.ActionListBean" %>
<html><body>
<h1><%= text("CREATE_EVENT_RESPONSES", locale) %></h1>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.CREATE_EVENT_ACTION, request) %>
<%= errors(theBean, locale) %>
<p><%= text("CHOOSE_RESPONSE", locale) %></p>
<ul>
  <li><a href="<%= taskService %>?task=<%= ActionListBean.EMAIL_ACTION_TASK %>"><%= text("SEND_EMAIL", locale) %></a></li>
  <li><a href="<%= taskService %>?task=<%= ActionListBean.EXEC_ACTION_TASK %>"><%= text("RUN_SCRIPT", locale) %></a></li>
</ul>
</body></html>
