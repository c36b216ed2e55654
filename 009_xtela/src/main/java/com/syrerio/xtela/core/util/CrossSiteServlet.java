package com.syrerio.xtela.core.util;

import java.util.Locale;

/**
 * The management server's servlet base: keeps the locale the server started with, before any
 * request's locale is applied.
 */
public class CrossSiteServlet
{
   private static final Locale originalLocale = Locale.getDefault();

   public static Locale getOriginalLocale()
   {
      return originalLocale;
   }
}
