/*
 * Holds two string keys, USERS_BROWSER_LOCALE and HELPKEY.
 */
package com.syrerio.xtela.core.ui.constants;

public interface IRequestConstants {
    public static final String LOCALE = "USERS_BROWSER_LOCALE";
    public static final String HELPKEY = "HELPKEY";
}
