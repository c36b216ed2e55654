/*
 * Hungarian text for the Linux installer's RPM messages, exposed as a ListResourceBundle.
 * getContents returns the static contents table of key/value rows, and the bundle machinery finds
 * each translated string by its key. When the bundle is loaded through ResourceBundle.getBundle, a
 * key missing here is sought in the parent bundle.
 */
package com.ibm.wizard.platform.linux;

import java.util.ListResourceBundle;

public class LinuxResources_hu extends ListResourceBundle
{
	/**
	 * Equals this class name with the "_hu" locale suffix removed.
	 */
	public static final String NAME = "com.ibm.wizard.platform.linux.LinuxResources";

	//Message Types
	public static final int TITLE = 1;
	/**
	 * Message-type codes kept as ints, separate from the string keys in contents.
	 */
	public static final int MESSAGE = 2;
	public static final int DESTINATION = 3;

	/**
	  * @see ListResourceBundle#getContents
	  */
	public Object[][] getContents()
	{
		// Returns the static table itself, so the rows are shared, not copied.
		return contents;
	}

	static final Object[][] contents =
	{
		{"LinuxProductServiceImpl.updatingRPMDatabase", "Az RPM adatb\u00E1zis friss\u00EDt\u00E9se" },
		{"LinuxProductServiceImpl.removingFromRPMDatabase", "A term\u00E9k elt\u00E1vol\u00EDt\u00E1sa az RPM adatb\u00E1zisb\u00F3l" },
		{"LinuxRPMPackage.unarchivingRPMPackage", "Az RPM csomag vissza\u00E1ll\u00EDt\u00E1sa arch\u00EDvb\u00F3l" },
		{"LinuxRPMPackage.installing", "Telep\u00EDt\u00E9s " },
		{"LinuxRPMPackage.uninstalling", "Elt\u00E1vol\u00EDt\u00E1s " },

		{"LinuxRPMCheckInstallPanel.rpmspecNotFound", "A rendszerben nem tal\u00E1lhat\u00F3 meg az 'rpmspec' program. Az rpmspec ny\u00EDlt forr\u00E1sk\u00F3d\u00FA seg\u00E9dprogram az ISMP telep\u00EDt\u00E9seket jegyzi be az RPM adatb\u00E1zisba. Ha nem telep\u00EDti a rpmspec programot, a(z) {0} telep\u00EDt\u00E9se folytat\u00F3dik, de a(z) {0} nem ker\u00FCl be az RPM adatb\u00E1zisba.  A CD-n tal\u00E1lhat\u00F3 egy rpmspec-p\u00E9ld\u00E1ny, \u00E9s ennek telep\u00EDt\u0151rutinja elv\u00E9gezheti a feladatot. Fontos, hogy az rpmspec haszn\u00E1lata a hozz\u00E1 tartoz\u00F3 felhaszn\u00E1l\u00E1si enged\u00E9ly hat\u00E1lya al\u00E1 tartozik, nem pedig a(z) {0} program\u00E9 al\u00E1.  Az rpmspec telep\u00EDt\u00E9se el\u0151tt n\u00E9zze \u00E1t annak felhaszn\u00E1l\u00E1si enged\u00E9ly\u00E9t! Az rpmspec telep\u00EDt\u00E9se a felhaszn\u00E1l\u00E1si enged\u00E9ly felt\u00E9teleinek elfogad\u00E1s\u00E1t jelenti. Az rpmspec-r\u0151l b\u0151vebben l\u00E1sd: {1}! " },
		{"LinuxRPMCheckInstallPanel.installRpmspec", "Igen, induljon el az rpmspec telep\u00EDt\u0151rutinja" },
		{"LinuxRPMCheckInstallPanel.dontInstallRpmspec", "Nem, ne induljon el az rpmspec telep\u00EDt\u0151rutinja" },
		{"LinuxRPMPackage.problemUpdating", "A program nem ker\u00FClt be az RPM adatb\u00E1zisba" },

	};
}
