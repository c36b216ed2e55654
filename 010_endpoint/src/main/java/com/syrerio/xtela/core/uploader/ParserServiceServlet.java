package com.syrerio.xtela.core.uploader;

import com.syrerio.xtela.core.task.ExecutionFailedException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The management server's receiver of the endpoints' uploads (BatchOutputStream): a POST of one
 * record (a serialized byte array, as ServletUtil.sendPostMessage sends it) runs the ParserService
 * that the parameter service names on it, in this program. 404 when there is no such service, 500
 * when it fails on the record.
 */
public class ParserServiceServlet extends HttpServlet
{
    protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException
    {
        String name = req.getParameter("service");
        ParserService service;
        try
        {
            service = Class.forName(String.valueOf(name), false, getClass().getClassLoader())
                .asSubclass(ParserService.class).getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException | ClassCastException e)
        {
            resp.sendError(HttpServletResponse.SC_NOT_FOUND, "No parser service " + name);
            return;
        }
        ObjectInputStream in = new ObjectInputStream(req.getInputStream());
        in.setObjectInputFilter(ObjectInputFilter.Config.createFilter("[B;!*"));
        try
        {
            service.doService(new ByteArrayInputStream((byte[]) in.readObject()));
        }
        catch (ClassNotFoundException | ClassCastException e)
        {
            resp.sendError(HttpServletResponse.SC_BAD_REQUEST, e.toString());
        }
        catch (ExecutionFailedException e)
        {
            resp.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getMessage());
        }
    }
}
