package com.syrerio.xtela.core.appsupport;

import com.syrerio.xtela.core.security.LocalDomain;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The management server's files to the endpoints: GET of the servlet's registered path (LocalDomain
 * "FileTransferServlet") followed by a file's path under the management server's folder answers that
 * file, e.g. /STI/trans/&lt;task&gt;/trans.xml a recorded transaction (RequestEnumerator reads the same
 * file on the server). A path outside the folder, or no such file, is answered 404.
 */
public class FileTransferServlet extends HttpServlet
{
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException
    {
        File base = new File(LocalDomain.instance().getManagementServerFilePathString()).getCanonicalFile();
        File file = new File(base, String.valueOf(req.getPathInfo())).getCanonicalFile();
        if (!file.isFile() || !file.getPath().startsWith(base.getPath() + File.separator))
        {
            resp.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        resp.setContentType("application/octet-stream");
        Files.copy(file.toPath(), resp.getOutputStream());
    }
}
