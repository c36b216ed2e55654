<%@ include file="/webUI/includes/page.jspf" %>
<%@ page import="com.syrerio.xtela.core.ui.web.console.MenuBean" %>
<html>
<head><title><%= text("APP_GLOBAL_NAME", locale) %></title></head>
<body>
<p><%= userState.getUserName() %></p>
<p><%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.TABLE_OF_CONTENTS, request) %></p>
<%-- The menu: the trees and items of UITree.xml the user is allowed, as MenuBean writes them. --%>
<div id="menu"></div>
<script>
var open = [], name = [], link = [], parentMenu = [], tooltip = [], max = [];
<%= new MenuBean().getMenuArrays(userState, locale) %>
var titles = [<% for (Object t : new MenuBean().getTreeNames(userState, locale)) { %>'<%= MenuBean.escapeForJavaScript(String.valueOf(t)) %>',<% } %>];
var html = '';
for (var i = 0; i < NUMBEROFMENUS; i++) {
  html += '<h2>' + titles[i] + '</h2><ul>';
  for (var j = 1; j < max[i]; j++)
    html += '<li' + (parentMenu[i][j] ? ' style="margin-left:2em"' : '') + '><a href="' + link[i][j]
          + '" title="' + tooltip[i][j] + '">' + name[i][j] + '</a></li>';
  html += '</ul>';
}
document.getElementById('menu').innerHTML = html;
</script>
</body>
</html>
