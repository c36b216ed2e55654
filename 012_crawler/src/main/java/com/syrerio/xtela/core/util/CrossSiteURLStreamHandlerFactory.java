package com.syrerio.xtela.core.util;

import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

/**
 * The URL stream handler factory that the crawler installs. It leaves every protocol to the
 * JDK's own handlers (http, https, file, ...).
 */
public class CrossSiteURLStreamHandlerFactory implements URLStreamHandlerFactory
{
    public URLStreamHandler createURLStreamHandler(String protocol)
    {
        return null;
    }
}
