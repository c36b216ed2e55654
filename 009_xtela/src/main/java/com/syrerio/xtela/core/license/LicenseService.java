package com.syrerio.xtela.core.license;

import com.syrerio.xtela.core.ui.application.ILicenseChecker;

import java.io.IOException;

/**
 * The product's licence check. No licence key exists for this build: the product is not licensed,
 * every licensed application stays off and every key offered is refused.
 */
public class LicenseService implements License, ILicenseChecker
{
   public boolean isLicensed()
   {
      return false;
   }

   public boolean isWebServicesManagerEnabled()
   {
      return false;
   }

   public boolean isWebServicesAnalyzerEnabled()
   {
      return false;
   }

   public boolean isWebComponentEnabled()
   {
      return false;
   }

   /** Refuses the key: no key is accepted. */
   public boolean acceptLicenseKey(String key) throws IOException
   {
      return false;
   }
}
