package com.syrerio.xtela.core.appsupport;

import com.syrerio.xtela.core.appsupport.util.LogFileServer;
import com.syrerio.xtela.core.util.FileDesc;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Path;
import java.util.Vector;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The management server's log-file broker (LogFileController asks it). GET with
 * command=readFiles, appAcronymn (QoSM, WSI, STI) and extension (arc) answers the serialized
 * Vector of FileDesc of the module's archived files (LogFileServer). POST of a serialized Vector
 * of FileDesc deletes those of them that are archived files and answers the Vector of those that
 * are still there.
 */
@WebServlet("/com.syrerio.xtela.core.appsupport.LogFileQueryServlet")
public class LogFileQueryServlet extends HttpServlet
{
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException
    {
        Vector list = null;
        if ("readFiles".equals(req.getParameter("command")))
            list = LogFileServer.instance().getFDList(req.getParameter("appAcronymn"), req.getParameter("extension"));
        reply(resp, list == null ? new Vector() : list);
    }

    protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException
    {
        ObjectInputStream in = new ObjectInputStream(req.getInputStream());
        in.setObjectInputFilter(ObjectInputFilter.Config.createFilter(
            "java.util.Vector;com.syrerio.xtela.core.util.FileDesc;java.lang.*;java.sql.Timestamp;java.util.Date;!*"));
        Vector left = new Vector();
        Path base = LogFileServer.instance().getBaseDir().getCanonicalFile().toPath();
        try
        {
            Vector files = (Vector) in.readObject();
            for (int i = 0; i < files.size(); i++)
            {
                FileDesc fd = (FileDesc) files.elementAt(i);
                File file = new File(fd.getFileName());
                // only an archived file, BASEDIR/module/arc/..., is deleted
                Path path = file.getCanonicalFile().toPath();
                boolean archived = path.startsWith(base) && path.getNameCount() > base.getNameCount() + 2
                    && path.getName(base.getNameCount() + 1).toString().equals("arc");
                if ((!archived || !file.delete()) && file.exists())
                    left.addElement(fd);
            }
        }
        catch (ClassNotFoundException e)
        {
            resp.sendError(HttpServletResponse.SC_BAD_REQUEST, e.toString());
            return;
        }
        reply(resp, left);
    }

    private void reply(HttpServletResponse resp, Vector files) throws IOException
    {
        resp.setContentType("application/x-java-serialized-object");
        ObjectOutputStream out = new ObjectOutputStream(resp.getOutputStream());
        out.writeObject(files);
        out.flush();
    }
}
