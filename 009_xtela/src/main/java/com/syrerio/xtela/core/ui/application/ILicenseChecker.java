package com.syrerio.xtela.core.ui.application;

/**
 * Interface for objects that can check the license, so that they can be
 * passed into classes instead of actual License objects.
 */

public interface ILicenseChecker {
    /**
     * Check if the product is licensed.
     */
    public boolean isLicensed();
}
