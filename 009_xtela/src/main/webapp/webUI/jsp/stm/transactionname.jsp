<%@ include file="/webUI/jsp/stm/record.jspf" %>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.assign_trans_name, request) %>
<%-- The transaction recorder's upload: the name, the initial URL and the recorded document. --%>
<h2><%= stir.getString("STIR_UPLOAD_HEADING") %></h2>
<form method="post" action="<%= request.getContextPath() %>/servlet/com.syrerio.xtela.stm.ui.web.util.CreateTransDocServlet">
  <p><label><%= text("ASSIGN_TRANS_NAME", locale) %> <input type="text" name="TRANSNAME" size="40"></label> <%= text("NAME_AVAILABLE", locale) %></p>
  <p><label><%= stir.getString("STIR_UPLOAD_INIT_URL_TXT") %> <x:mappedTextInput key="INITIALURL" size="60"/></label></p>
  <p><label><%= stir.getString("STIR_UPLOAD_TRANS_DOC_TXT") %><br><textarea name="TRANSACTION" rows="20" cols="80"></textarea></label></p>
  <p><input type="submit" value="<%= stir.getString("STIR_UPLOAD_SUBMIT_TXT") %>"> <input type="reset" value="<%= stir.getString("STIR_UPLOAD_RESET_TXT") %>"></p>
</form>
</body></html>
