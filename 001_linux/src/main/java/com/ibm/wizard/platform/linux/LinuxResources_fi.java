/*
 * Finnish text for the Linux installer's RPM messages, held in a ListResourceBundle whose
 * getContents returns the static contents table. Lookups go by the string key in each row. The
 * keys are the same eight used by the other language tables.
 */
package com.ibm.wizard.platform.linux;

import java.util.ListResourceBundle;

public class LinuxResources_fi extends ListResourceBundle
{
	/**
	 * The class name minus its "_fi" locale suffix, which is the family name ResourceBundle
	 * resolves this bundle under.
	 */
	public static final String NAME = "com.ibm.wizard.platform.linux.LinuxResources";

	//Message Types
	public static final int TITLE = 1;
	/**
	 * Plain int codes outside the contents table, so they play no part in key lookup.
	 */
	public static final int MESSAGE = 2;
	public static final int DESTINATION = 3;

	/**
	  * @see ListResourceBundle#getContents
	  */
	public Object[][] getContents()
	{
		// The static array is returned directly, so all callers see the same rows.
		return contents;
	}

	static final Object[][] contents =
	{
		{"LinuxProductServiceImpl.updatingRPMDatabase", "RPM-tietokannan p\u00E4ivitys on meneill\u00E4\u00E4n." },
		{"LinuxProductServiceImpl.removingFromRPMDatabase", "Ohjelman poisto RPM-tietokannasta on meneill\u00E4\u00E4n." },
		{"LinuxRPMPackage.unarchivingRPMPackage", "RPM-paketin purku on meneill\u00E4\u00E4n." },
		{"LinuxRPMPackage.installing", "Asennus on meneill\u00E4\u00E4n... " },
		{"LinuxRPMPackage.uninstalling", "Asennuksen poisto on meneill\u00E4\u00E4n... " },

		{"LinuxRPMCheckInstallPanel.rpmspecNotFound", "J\u00E4rjestelm\u00E4st\u00E4 ei l\u00F6ydy rpmspec-ohjelmaa. Rpmspec on avoimeen l\u00E4hdekoodiin perustuva ohjelma, joka rekister\u00F6i ISMP-asennukset RPM-tietokantaan. Jos et asenna rpmspec-ohjelmaa, ohjelman {0} asennus jatkuu, mutta ohjelmaa {0} ei rekister\u00F6id\u00E4 RPM-tietokantaan. T\u00E4m\u00E4 CD-tietolevy sis\u00E4lt\u00E4\u00E4 rpmspec-ohjelman, joka asennetaan tarvittaessa. Huomaa, ett\u00E4 rpmspec-ohjelman k\u00E4ytt\u00F6\u00E4 koskee rpmspec-ohjelman mukana toimitettu lisenssisopimus, ei ohjelman {0} lisenssisopimus. Lue rpmspec-ohjelman lisenssisopimuksen ehdot ennen rpmspec-ohjelman asennusta. Jos asennat rpmspec-ohjelman, hyv\u00E4ksyt my\u00F6s sit\u00E4 koskevat lisenssisopimuksen ehdot. {1} sis\u00E4lt\u00E4\u00E4 lis\u00E4tietoja rpmspec-ohjelmasta."  },
		{"LinuxRPMCheckInstallPanel.installRpmspec", "Kyll\u00E4, asenna rpmspec-ohjelma."  },
		{"LinuxRPMCheckInstallPanel.dontInstallRpmspec", "Ei, \u00E4l\u00E4 asenna rpmspec-ohjelmaa."  },
		{"LinuxRPMPackage.problemUpdating", "Ohjelmaa ei ole lis\u00E4tty RPM-tietokantaan."  },

	};

}
