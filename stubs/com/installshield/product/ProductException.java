// Stands in for the installer host (InstallShield MultiPlatform), which is not rebuilt: README "Stand-ins".
package com.installshield.product;

/** Thrown by a product action's install or uninstall. */
public class ProductException extends Exception {
}
