<%@ include file="/webUI/includes/page.jspf" %>
<html><body>
<p class="errorMessage">BWAUG1007E <%= ResourceBundle.getBundle("com.syrerio.xtela.core.ui.resources.ErrorMessageResource", locale).getString("BWAUG1007E") %></p>
</body></html>
