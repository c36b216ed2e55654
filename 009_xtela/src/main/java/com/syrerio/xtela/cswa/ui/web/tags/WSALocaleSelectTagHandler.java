/*
 * Supplies the locale list box with its choices: a fixed table of 79 locale codes, each paired
 * with an upper-case name string, and a separate list that fixes the order in which the codes are
 * offered. Both are built once in the static block and shared by every handler instance. The three
 * overrides hand back the table, an iterator over the order list and the resource bundle name.
 */
package com.syrerio.xtela.cswa.ui.web.tags;

import com.syrerio.xtela.core.ui.web.tags.AbstractLocalizedListSelectionTagHandler;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/** 
 * Subclass of the standard ListSelectionTagHandler. 
 * <p>
 * Provides both the content for the Locale list box and the 
 * selection order.
 */

public class WSALocaleSelectTagHandler extends AbstractLocalizedListSelectionTagHandler {

    /**
     * Maps a locale code in language_COUNTRY form to its name string. A Hashtable has no defined
     * iteration order and rejects null keys or values, so the display order comes from the order
     * list, not from this table.
     */
    private static final Map localeMap = new Hashtable();
    /**
     * Display order of the codes. It holds exactly the 79 keys of localeMap; a code added to the
     * table but not here is never yielded by getKeySetIterator.
     */
    private static final List order;

	static {
		//       <!-- Arabic (ar) Locale  -->
		localeMap.put("ar_SA", "ARABIC_SAUDIARABIA");
		// The Arabic codes appear here in the same sequence they take in the order list.
		localeMap.put("ar_IQ", "ARABIC_IRAQ");
		localeMap.put("ar_EG", "ARABIC_EGYPT");
		localeMap.put("ar_LY", "ARABIC_LIBYA");
		localeMap.put("ar_DZ", "ARABIC_ALGERIA");
		localeMap.put("ar_MA", "ARABIC_MOROCCO");
		localeMap.put("ar_TN", "ARABIC_TUNISIA");
		localeMap.put("ar_OM", "ARABIC_OMAN");
		localeMap.put("ar_YE", "ARABIC_YEMEN");
		localeMap.put("ar_SY", "ARABIC_SYRIA");
		localeMap.put("ar_JO", "ARABIC_JORDAN");
		localeMap.put("ar_LB", "ARABIC_LEBANON");
		localeMap.put("ar_KW", "ARABIC_KUWAIT");
		localeMap.put("ar_AE", "ARABIC_UAE");
		localeMap.put("ar_BH", "ARABIC_BAHRAIN");
		localeMap.put("ar_QA", "ARABIC_QATAR");
		//      <!-- Chinese (zh) Locale -->
		localeMap.put("zh_TW", "CHINESE_TAIWAN");
		localeMap.put("zh_CN", "CHINESE_PRCHINA");
		localeMap.put("zh_HK", "CHINESE_HONGKONG");
		localeMap.put("zh_SG", "CHINESE_SINGAPORE");
		localeMap.put("zh_MO", "CHINESE_MACAU");
		//      <!-- Dutch (nl) Locale  -->
		localeMap.put("nl_NL", "DUTCH");
		localeMap.put("nl_BE", "DUTCH_BELGIAN");
		//      <!-- English (en) Locale  -->
		localeMap.put("en_US", "ENGLISH_USA");
		// en_US sits in this English group in the table, but the order list puts it first, before
		// the Arabic codes, while the other English codes come after Dutch.
		localeMap.put("en_GB", "ENGLISH_UK");
		localeMap.put("en_AU", "ENGLISH_AUSTRALIAN");
		localeMap.put("en_CA", "ENGLISH_CANADIAN");
		localeMap.put("en_NZ", "ENGLISH_NEWZEALAND");
		localeMap.put("en_IE", "ENGLISH_IRISH");
		localeMap.put("en_ZA", "ENGLISH_SOUTHAFRICA");
		localeMap.put("en_JM", "ENGLISH_JAMAICA");
		localeMap.put("en_BZ", "ENGLISH_BELIZE");
		localeMap.put("en_TT", "ENGLISH_TRINIDAD");
		localeMap.put("en_ZW", "ENGLISH_ZIMBABWE");
		localeMap.put("en_PH", "ENGLISH_PHILIPPINES");
		//      <!-- French (fr) Locale  -->
		localeMap.put("fr_FR", "FRENCH");
		localeMap.put("fr_BE", "FRENCH_BELGIAN");
		localeMap.put("fr_CA", "FRENCH_CANADIAN");
		localeMap.put("fr_CH", "FRENCH_SWISS");
		localeMap.put("fr_LU", "FRENCH_LUXEMBOURG");
		localeMap.put("fr_MC", "FRENCH_MONACO");
		//      <!-- German (de) Locale  -->
		localeMap.put("de_DE", "GERMAN");
		localeMap.put("de_CH", "GERMAN_SWISS");
		localeMap.put("de_AT", "GERMAN_AUSTRIAN");
		localeMap.put("de_LU", "GERMAN_LUXEMBOURG");
		localeMap.put("de_LI", "GERMAN_LIECHTENSTEIN");
		//      <!-- Italian (it) Locale -->
		localeMap.put("it_IT", "ITALIAN");
		localeMap.put("it_CH", "ITALIAN_SWISS");
		//      <!-- Japanese (ja) Locale -->
		localeMap.put("ja_JP", "JAPANESE");
		//      <!-- Kashmiri (ks) Locale -->
		localeMap.put("ks_IN", "KASHMIRI_INDIA");
		//      <!-- Korean (ko) Locale -->
		localeMap.put("ko_KR", "KOREAN_EXTENDEDWANSUNG");
		//      <!-- Lithuanian (lt) Locale -->
		localeMap.put("lt_LT", "LITHUANIAN");
		//      <!-- Malay (ms) Locale -->
		localeMap.put("ms_MY", "MALAY_MALAYSIA");
		localeMap.put("ms_BN", "MALAY_BRUNEIDARUSSALAM");
		//      <!-- Nepali (ne) Locale -->
		localeMap.put("ne_IN", "NEPALI_INDIA");
		//      <!-- Portuguese (pt) Locale -->
		localeMap.put("pt_PT", "PORTUGUESE");
		localeMap.put("pt_BR", "PORTUGUESE_BRAZILIAN");
		//      <!-- Spanish (es) Locale -->
		localeMap.put("es_MX", "SPANISH_MEXICAN");
		localeMap.put("es_GT", "SPANISH_GUATEMALA");
		localeMap.put("es_CR", "SPANISH_COSTARICA");
		localeMap.put("es_PA", "SPANISH_PANAMA");
		localeMap.put("es_DO", "SPANISH_DOMINICANREPUBLIC");
		localeMap.put("es_VE", "SPANISH_VENEZUELA");
		localeMap.put("es_CO", "SPANISH_COLUMBIA");
		localeMap.put("es_PE", "SPANISH_PERU");
		localeMap.put("es_AR", "SPANISH_ARGENTINA");
		localeMap.put("es_EC", "SPANISH_ECUADOR");
		localeMap.put("es_CL", "SPANISH_CHILE");
		localeMap.put("es_UY", "SPANISH_URUGUAY");
		localeMap.put("es_PY", "SPANISH_PARAGUAY");
		localeMap.put("es_BO", "SPANISH_BOLIVIA");
		localeMap.put("es_SV", "SPANISH_ELSALVADOR");
		localeMap.put("es_HN", "SPANISH_HONDURAS");
		localeMap.put("es_NI", "SPANISH_NICARAGUA");
		localeMap.put("es_PR", "SPANISH_PUERTORICO");
		//      <!-- Swedish (sv) Locale -->
		localeMap.put("sv_SE", "SWEDISH");
		localeMap.put("sv_FI", "SWEDISH_FINLAND");
		//      <!-- Urdu (ur) Locale -->
		localeMap.put("ur_PK", "URDU_PAKISTAN");
		localeMap.put("ur_IN", "URDU_INDIA");

	    // Built after the table in the same static block; the static final field must be assigned
	    // exactly once here.
	    order = new Vector();
		// display order of the keys; 'english us' comes first
		order.add("en_US");
		// After en_US the codes follow the table's grouping: Arabic, Chinese, Dutch, the remaining
		// English codes, then French through Urdu.
		order.add("ar_SA");
		order.add("ar_IQ");
		order.add("ar_EG");
		order.add("ar_LY");
		order.add("ar_DZ");
		order.add("ar_MA");
		order.add("ar_TN");
		order.add("ar_OM");
		order.add("ar_YE");
		order.add("ar_SY");
		order.add("ar_JO");
		order.add("ar_LB");
		order.add("ar_KW");
		order.add("ar_AE");
		order.add("ar_BH");
		order.add("ar_QA");
		order.add("zh_TW");
		order.add("zh_CN");
		order.add("zh_HK");
		order.add("zh_SG");
		order.add("zh_MO");
		order.add("nl_NL");
		order.add("nl_BE");
		order.add("en_GB");
		order.add("en_AU");
		order.add("en_CA");
		order.add("en_NZ");
		order.add("en_IE");
		order.add("en_ZA");
		order.add("en_JM");
		order.add("en_BZ");
		order.add("en_TT");
		order.add("en_ZW");
		order.add("en_PH");
		order.add("fr_FR");
		order.add("fr_BE");
		order.add("fr_CA");
		order.add("fr_CH");
		order.add("fr_LU");
		order.add("fr_MC");
		order.add("de_DE");
		order.add("de_CH");
		order.add("de_AT");
		order.add("de_LU");
		order.add("de_LI");
		order.add("it_IT");
		order.add("it_CH");
		order.add("ja_JP");
		order.add("ks_IN");
		order.add("ko_KR");
		order.add("lt_LT");
		order.add("ms_MY");
		order.add("ms_BN");
		order.add("ne_IN");
		order.add("pt_PT");
		order.add("pt_BR");
		// The 18 Spanish codes keep the table's sequence, starting with es_MX.
		order.add("es_MX");
		order.add("es_GT");
		order.add("es_CR");
		order.add("es_PA");
		order.add("es_DO");
		order.add("es_VE");
		order.add("es_CO");
		order.add("es_PE");
		order.add("es_AR");
		order.add("es_EC");
		order.add("es_CL");
		order.add("es_UY");
		order.add("es_PY");
		order.add("es_BO");
		order.add("es_SV");
		order.add("es_HN");
		order.add("es_NI");
		order.add("es_PR");
		order.add("sv_SE");
		order.add("sv_FI");
		order.add("ur_PK");
		// Last entry; the list ends at 79 codes, matching the table's size.
		order.add("ur_IN");
	}

    /* (non-Javadoc)
     * @see com.syrerio.xtela.core.ui.web.tags.ListSelectionTagHandler#getMap()
     */
    public Map getMap() {
        // Returns the shared table itself rather than a copy, so a caller that changes it changes
        // the choices for every handler; looking up "en_US" yields "ENGLISH_USA".
        return localeMap;
    }

    /* (non-Javadoc)
     * @see com.syrerio.xtela.core.ui.web.tags.ListSelectionTagHandler#getKeySetIterator()
     */
    public Iterator getKeySetIterator() {
        // Each call gives a fresh iterator over the shared order list: the first next() returns
        // "en_US", the second "ar_SA", and the last "ur_IN".
        return order.iterator();
    }

    /* (non-Javadoc)
     * @see com.syrerio.xtela.core.ui.web.tags.AbstractLocalizedListSelectionTagHandler#getBundleName()
     */
    public String getBundleName() {
        // Names the resource bundle for the base class; the other selection handlers return the
        // same bundle name.
        return "com.syrerio.xtela.core.ui.resources.UniversalResourceBundle"; 
    }

}
