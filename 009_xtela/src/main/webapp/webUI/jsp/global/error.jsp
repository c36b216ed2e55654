<%@ include file="/webUI/includes/page.jspf" %>
<html><body>
<%= errors(theBean, locale) %>
<p class="errorMessage"><%= ResourceBundle.getBundle("com.syrerio.xtela.core.ui.resources.ErrorMessageResource", locale).getString("BWAUG0000E") %></p>
<p><a href="<%= taskService %>?task=Logoff"><%= text("APP_LOGOFF", locale) %></a></p>
</body></html>
