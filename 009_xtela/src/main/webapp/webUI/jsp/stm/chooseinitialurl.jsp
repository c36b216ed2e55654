<%@ include file="/webUI/jsp/stm/record.jspf" %>
<%= help(com.syrerio.xtela.core.ui.constants.IHelpPageResourceKeys.CHOOSE_INITIAL_URL, request) %>
<form method="post" action="<%= taskService %>">
  <input type="hidden" name="task" value="ChooseInitialURLSubtask">
  <input type="hidden" name="persist" value="true">
  <input type="hidden" name="nexttask" value="ChooseSTMParameterNameSubtask">
  <p><label><%= stir.getString("STIR_UPLOAD_INIT_URL_TXT") %> <x:mappedTextInput key="INITIALURL" size="60"/></label></p>
  <p><input type="submit" value="<%= stir.getString("STIR_UPLOAD_SUBMIT_TXT") %>"></p>
</form>
</body></html>
