package com.syrerio.xtela.core.util;

import com.syrerio.xtela.core.appsupport.util.LogFileServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Sends a file of the management server's folder (LogFileServer) named by the path after the
 * servlet's name, e.g. .../com.syrerio.xtela.core.util.FileTransfer/QoSM/arc/task/20261217.log.
 * A name outside the folder, or of no file, is not found.
 */
@WebServlet("/com.syrerio.xtela.core.util.FileTransfer/*")
public class FileTransfer extends HttpServlet
{
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException
    {
        File base = LogFileServer.instance().getBaseDir().getCanonicalFile();
        File file = new File(base, String.valueOf(req.getPathInfo())).getCanonicalFile();
        if (!file.toPath().startsWith(base.toPath()) || !file.isFile())
        {
            resp.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        resp.setContentType("application/octet-stream");
        resp.setContentLengthLong(file.length());
        Files.copy(file.toPath(), resp.getOutputStream());
    }
}
