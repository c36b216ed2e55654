<%@ include file="/webUI/includes/page.jspf" %>
<%@ page import="com.syrerio.xtela.core.ui.bean.global.EmailActionBean" %>
<% EmailActionBean action = (EmailActionBean) theBean;
   String[] addresses = action.getSelectedAddressList(), locales = action.getSelectedLocaleList();
   String[] LOCALES = {"en_US", "zh_CN", "zh_TW", "fr_FR", "de_DE", "it_IT", "ja_JP", "ko_KR", "pt_BR", "es_ES"}; %>
<html><body>
<h1><%= text("CREATE_EMAIL_RESPONSE", locale) %></h1>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.EMAIL_ACTION, request) %>
<%= errors(theBean, locale) %>
<%-- The e-mail responses: a link loads one into the form; saving under its name changes it. --%>
<h2><%= text("EXISTING_EMAIL_RESPONSES", locale) %></h2>
<ul id="actions">
<% for (Object id : new TreeSet(action.getHashtable().keySet())) { %>
  <li><a href="<%= taskService %>?task=CreateEmailAction&actionUUID=<%= id %>"><%= action.getHashtable().get(id) %></a></li>
<% } %>
</ul>
<%-- A row left without an address is not sent. --%>
<form method="post" action="<%= taskService %>" onsubmit="var a = this.querySelectorAll('[name=actionAddresses]'),
    l = this.querySelectorAll('[name=actionLocales]'); for (var i = 0; i < a.length; i++) if (!a[i].value) a[i].disabled = l[i].disabled = true;">
  <input type="hidden" name="task" value="CreateEmailAction">
  <input type="hidden" name="persist" value="true">
  <p><label><%= text("NAME", locale) %> <input type="text" name="name" value="<%= action.getName() == null ? "" : action.getName() %>"></label></p>
  <p><label><%= text("DESCRIPTION", locale) %> <input type="text" name="description" value="<%= action.getDescription() == null ? "" : action.getDescription() %>"></label></p>
  <%-- One row per recipient (address and the locale of its mail), and a row for one more. --%>
  <table id="addresses"><tr><th><%= text("ADDRESSES", locale) %></th><th><%= text("LOCALES", locale) %></th></tr>
<% for (int i = 0; i <= addresses.length; i++) { %>
    <tr><td><input type="text" name="actionAddresses" value="<%= i < addresses.length ? addresses[i] : "" %>"></td>
        <td><select name="actionLocales"><% for (String l : LOCALES) { %><option value="<%= l %>"<%= i < locales.length && l.equals(locales[i]) ? " selected" : "" %>><%= text(l, locale) %></option><% } %></select></td></tr>
<% } %>
  </table>
  <p><input type="submit" value="<%= text("SAVE", locale) %>"></p>
</form>
</body></html>
