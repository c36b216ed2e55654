package com.syrerio.xtela.stm.ui.web.util;

import com.syrerio.xtela.core.security.LocalDomain;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Hands out the files of the management server's folder by their path under it: the recorded
 * transactions that CreateTransDocServlet stores (&lt;servlet&gt;/STI/trans/&lt;task&gt;/trans.xml, which the
 * endpoints fetch for playback) and the transaction recorder that DownloadSTIR offers. The
 * servlet is registered with the management server as FileTransferServlet (install settings).
 */
public class FileTransferServlet extends HttpServlet {

	public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
		String path = request.getPathInfo();
		File folder = new File(LocalDomain.instance().getManagementServerFilePathString()).getCanonicalFile();
		File file = new File(folder, path == null ? "" : path).getCanonicalFile();
		if (!file.isFile() || !file.getPath().startsWith(folder.getPath() + File.separator)) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		response.setContentType(file.getName().endsWith(".xml") ? "text/xml" : "application/octet-stream");
		response.setHeader("Content-Disposition", "attachment; filename=\"" + file.getName() + "\"");
		response.setContentLength((int) file.length());
		Files.copy(file.toPath(), response.getOutputStream());
	}
}
