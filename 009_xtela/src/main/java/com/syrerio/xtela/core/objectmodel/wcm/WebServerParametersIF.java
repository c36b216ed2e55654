package com.syrerio.xtela.core.objectmodel.wcm;

/**
 * The parameters of a task on the web site (virtual host) of a web server.
 */
public interface WebServerParametersIF
{
   String getWebSiteName();

   void setWebSiteName(String value);
}
