/*
 * Supplies the app's user-facing text in one of seven languages, chosen by an int code held in one
 * process-wide instance. GetInstance builds that instance on first use. Its constructor loads the
 * saved code from the private preferences file "languagepref", falling back to ENGLISH. Each text
 * getter switches on the code and returns the matching literal, or the empty string when the code
 * matches none of the seven constants. ChangeLanguage replaces the code and writes it back under
 * the same key, so later getter calls and later process starts both see the new choice.
 */
package com.belvotec.classes;

import android.content.Context;
import android.content.SharedPreferences;

public class Translator
{
	/**
	 * Language codes run from 2000 to 2006 and are stored as-is in preferences under key
	 * "language". Every getter switches on these exact values. Renumbering one would make a choice
	 * saved earlier read back as a different language, or as no language at all.
	 */
	public static final int ENGLISH = 2000;
	public static final int ITALIAN = 2001;
	public static final int FRENCH = 2002;
	public static final int GERMAN = 2003;
	public static final int SPANISH = 2004;
	public static final int JAPANESE = 2005;
	/**
	 * Adding a language means a new constant here and a new case in every getter below. A getter
	 * that lacks the case returns the empty string for it, because no switch has a default branch.
	 */
	public static final int HEBREW = 2006;
	
	/**
	 * The one shared Translator, created lazily by GetInstance and never reset. Whatever language
	 * it holds stays in effect for the rest of the process unless ChangeLanguage replaces it.
	 */
	private static Translator instance;
	/**
	 * Current language code. It is set from preferences in the constructor and by ChangeLanguage,
	 * and it is never checked against the constants.
	 */
	private int language;
	
	/**
	 * Private, so GetInstance is the only way to obtain a Translator. Building one reads the
	 * stored language at once, which needs ContextGiver.getAppContext() to give a Context that
	 * getSharedPreferences can be called on.
	 */
	private Translator()
	{
		ReadLanguage();
	}
	
	/**
	 * Returns the shared Translator, creating it on the first call only. Every later call gets the
	 * same object, so a language change made through one caller is seen by all.
	 */
	public static Translator GetInstance()
	{
		if(instance == null)
		{
			instance = new Translator();
		}
		
		return instance;
	}
	
	/**
	 * Returns the raw code, for example 2001 after ChangeLanguage(ITALIAN). After an earlier
	 * out-of-range value was saved, it returns that value unchanged.
	 */
	public int GetLanguage()
	{
		return language;
	}
	
	/**
	 * Takes any int without checking it. For example, ChangeLanguage(1999) stores 1999, returns
	 * true, and leaves every getter returning the empty string until one of the seven codes is set
	 * again.
	 */
	public boolean ChangeLanguage(int l)
	{
		this.language = l;
		// Persisting here is what makes the choice survive a restart, because the constructor
		// reads back the same file and key.
		this.SaveLanguage();
		
		return true;
		
	}
	
	/**
	 * For ENGLISH this gives the same text as VoxStatus, "VOX Status", and ITALIAN gives "VOX
	 * stato". The other five languages return just "VOX".
	 */
	public String VOX()
	{
		// The empty string is the result whenever language matches no case. Every getter in this
		// class starts the same way.
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "VOX Status";
				break;
			}
			
			case ITALIAN:
			{
				r = "VOX stato";
				break;
			}
			
			case FRENCH:
			{
				r = "VOX";
				break;
			}
			
			case GERMAN:
			{
				r = "VOX";
				break;
			}
			
			case SPANISH:
			{
				r = "VOX";
				break;
			}
			
			case JAPANESE:
			{
				r = "VOX";
				break;
			}
			case HEBREW:
			{
				r = "VOX";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * ENGLISH gives "On", ITALIAN "Attivo" and GERMAN "Ein". AGCOn returns the same words for six
	 * of the languages and differs only in the JAPANESE case.
	 */
	public String On()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "On";
				break;
			}
			
			case ITALIAN:
			{
				r = "Attivo";
				break;
			}
			
			case FRENCH:
			{
				r = "Actif";
				break;
			}
			
			case GERMAN:
			{
				r = "Ein";
				break;
			}
			
			case SPANISH:
			{
				r = "Activo";
				break;
			}
			
			case JAPANESE:
			{
				// The JAPANESE text here spans two lines because of the "\n", while the other six
				// languages return a single word.
				r = "インターカム：ON\n電話：ON";
				break;
			}
			case HEBREW:
			{
				r = "דלוק";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * Every value contains "\n", so a view that honours line breaks shows two lines. For example,
	 * ENGLISH gives "Intercom off" above "-Phone on".
	 */
	public String IntercomOffPhoneOn()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "Intercom off\n-Phone on";
				break;
			}
			
			case ITALIAN:
			{
				r = "Intercom spento\nTelefono attivo";
				break;
			}
			
			case FRENCH:
			{
				r = "Intercom éteint\nTéléphone on";
				break;
			}
			
			case GERMAN:
			{
				r = "Intercom Aus\nTelefon Ein";
				break;
			}
			
			case SPANISH:
			{
				r = "Intercom apagado\nTeléfono activo";
				break;
			}
			
			case JAPANESE:
			{
				r = "インターカム：OFF\n電話：ON";
				break;
			}
			
			case HEBREW:
			{
				r = "אינטרקום כבוי\nטלפון דולק";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * ENGLISH returns upper-case "OFF" while On returns "On", so paired labels do not share
	 * capitalisation in that language.
	 */
	public String Off()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "OFF";
				break;
			}
			
			case ITALIAN:
			{
				r = "Spento";
				break;
			}
			
			case FRENCH:
			{
				r = "Eteint";
				break;
			}
			
			case GERMAN:
			{
				r = "Aus";
				break;
			}
			
			case SPANISH:
			{
				r = "Apagado";
				break;
			}
			
			case JAPANESE:
			{
				r = "オフ";
				break;
			}
			case HEBREW:
			{
				r = "כבוי";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * GERMAN returns the same text as ENGLISH, "VOX Status". The other languages reorder the
	 * words, for example "Stato VOX" or "Estado VOX".
	 */
	public String VoxStatus()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "VOX Status";
				break;
			}
			
			case ITALIAN:
			{
				r = "Stato VOX";
				break;
			}
			
			case FRENCH:
			{
				r = "Etat VOX";
				break;
			}
			
			case GERMAN:
			{
				r = "VOX Status";
				break;
			}
			
			case SPANISH:
			{
				r = "Estado VOX";
				break;
			}
			
			case JAPANESE:
			{
				r = "VOX機能";
				break;
			}
			case HEBREW:
			{
				r = "VOX מצב";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * Title text for the sensitivity setting. Every language keeps "VOX" in the string and adds
	 * its own word beside it.
	 */
	public String VoxSensitivity()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "VOX Sensitivity";
				break;
			}
			
			case ITALIAN:
			{
				r = "Sensibilità VOX";
				break;
			}
			
			case FRENCH:
			{
				r = "Sensibilité VOX";
				break;
			}
			
			case GERMAN:
			{
				r = "VOX Empfindlichkeit";
				break;
			}
			
			case SPANISH:
			{
				r = "Sensibilidad VOX";
				break;
			}
			
			case JAPANESE:
			{
				r = "VOX感度";
				break;
			}
			case HEBREW:
			{
				r = "VOX רגישות";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * Lowest step of the SettingsLow, SettingsMedium, SettingsHigh, SettingsVeryHigh scale.
	 * ITALIAN and SPANISH use the feminine forms "Bassa" and "Baja", while FMLow returns "Basso"
	 * and "Bajo", so the two scales are not interchangeable.
	 */
	public String SettingsLow()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "Low";
				break;
			}
			
			case ITALIAN:
			{
				r = "Bassa";
				break;
			}
			
			case FRENCH:
			{
				r = "Basse";
				break;
			}
			
			case GERMAN:
			{
				r = "Niedrig";
				break;
			}
			
			case SPANISH:
			{
				r = "Baja";
				break;
			}
			
			case JAPANESE:
			{
				r = "最低感度";
				break;
			}
			case HEBREW:
			{
				r = "נמוך";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * Same text as AGCSettingsMedium in every case except JAPANESE. It differs from FMMedium in
	 * ITALIAN and SPANISH.
	 */
	public String SettingsMedium()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "Medium";
				break;
			}
			
			case ITALIAN:
			{
				r = "Media";
				break;
			}
			
			case FRENCH:
			{
				r = "Moyenne";
				break;
			}
			
			case GERMAN:
			{
				r = "Mittel";
				break;
			}
			
			case SPANISH:
			{
				r = "Media";
				break;
			}
			
			case JAPANESE:
			{
				r = "中感度";
				break;
			}
			case HEBREW:
			{
				r = "בינוני";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * ITALIAN and SPANISH both return "Alta" here, where FMHigh returns "Alto" for both.
	 */
	public String SettingsHigh()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "High";
				break;
			}
			
			case ITALIAN:
			{
				r = "Alta";
				break;
			}
			
			case FRENCH:
			{
				r = "Haute";
				break;
			}
			
			case GERMAN:
			{
				r = "Hoch";
				break;
			}
			
			case SPANISH:
			{
				r = "Alta";
				break;
			}
			
			case JAPANESE:
			{
				r = "高感度";
				break;
			}
			case HEBREW:
			{
				r = "גבוהה";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * Top of the Settings scale. HEBREW and JAPANESE return two-word and multi-character text, so
	 * this label can be the widest of the four.
	 */
	public String SettingsVeryHigh()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "Very High";
				break;
			}
			
			case ITALIAN:
			{
				r = "Molto alta";
				break;
			}
			
			case FRENCH:
			{
				r = "Très haute";
				break;
			}
			
			case GERMAN:
			{
				r = "Sehr hoch";
				break;
			}
			
			case SPANISH:
			{
				r = "Muy alta";
				break;
			}
			
			case JAPANESE:
			{
				r = "最高感度";
				break;
			}
			case HEBREW:
			{
				r = "מאוד גבוהה";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * ENGLISH, ITALIAN and HEBREW split the text over two lines with "\n". FRENCH, GERMAN, SPANISH
	 * and JAPANESE return a single line, so the view showing it has to fit both shapes.
	 */
	public String WiredConnectionInBackground()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "WIRED CONNECTION\nALWAYS IN BACKGROUND";
				break;
			}
			
			case ITALIAN:
			{
				r = "Connsessione a filo\nin background";
				break;
			}
			
			case FRENCH:
			{
				r = "Connexion filaire en arrière-plan";
				break;
			}
			
			case GERMAN:
			{
				r = "Kabelverbindung im Hintergrund";
				break;
			}
			
			case SPANISH:
			{
				r = "Conexión cable en background";
				break;
			}
			
			case JAPANESE:
			{
				r = "通話中の外部入力端子機能";
				break;
			}
			case HEBREW:
			{
				r = "חיבור חוטי\nתמיד ברקע";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * ENGLISH, ITALIAN, FRENCH, GERMAN and SPANISH put "\n" in the text. JAPANESE and HEBREW
	 * return one line.
	 */
	public String A2DPPriority()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "AUDIO STEREO (A2DP)\nPRIORITY";
				break;
			}
			
			case ITALIAN:
			{
				r = "Priorità audio\nstereo (A2DP)";
				break;
			}
			
			case FRENCH:
			{
				r = "Priorité audio\nstéréo (A2DP)";
				break;
			}
			
			case GERMAN:
			{
				r = "Priorität für\nStereo Audio (A2DP)";
				break;
			}
			
			case SPANISH:
			{
				r = "Prioridad audio\nestéreo (A2DP)";
				break;
			}
			
			case JAPANESE:
			{
				r = "A2DP割込み許可";
				break;
			}
			case HEBREW:
			{
				r = "A2DP עדיפות";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * Single-line label in every language. FRENCH and GERMAN translate the mode name, while
	 * ITALIAN and SPANISH keep the English word "background".
	 */
	public String BackgroundMode()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "BACKGROUND MODE";
				break;
			}
			
			case ITALIAN:
			{
				r = "Modalità background";
				break;
			}
			
			case FRENCH:
			{
				r = "Modalité arrière-plan";
				break;
			}
			
			case GERMAN:
			{
				r = "Hintergrundmodus";
				break;
			}
			
			case SPANISH:
			{
				r = "Modo Background";
				break;
			}
			
			case JAPANESE:
			{
				r = "バックグランド機能";
				break;
			}
			case HEBREW:
			{
				r = "מצב רקע";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * Every language returns two lines. GERMAN is the one case that puts "(AGC)" on the second
	 * line rather than starting the first line with it.
	 */
	public String AGC()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "AGC\n(Automatic Volume)";
				break;
			}
			
			case ITALIAN:
			{
				r = "AGC\n(volume automatico)";
				break;
			}
			
			case FRENCH:
			{
				r = "AGC\n(volume automatique)";
				break;
			}
			
			case GERMAN:
			{
				r = "Aut. Lautstärkeanpassung\n(AGC)";
				break;
			}
			
			case SPANISH:
			{
				r = "AGC\n(columen automático)";
				break;
			}
			
			case JAPANESE:
			{
				r = "AGC機能\n(音量自動調整)";
				break;
			}
			case HEBREW:
			{
				r = "AGC\nווליום אוטומטי";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * Returns exactly what TabFMRadio returns, language by language, for example "UKW Radio" for
	 * GERMAN.
	 */
	public String FMRadio()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "FM RADIO";
				break;
			}
			
			case ITALIAN:
			{
				r = "Radio FM";
				break;
			}
			
			case FRENCH:
			{
				r = "Radio FM";
				break;
			}
			
			case GERMAN:
			{
				r = "UKW Radio";
				break;
			}
			
			case SPANISH:
			{
				r = "Radio FM";
				break;
			}
			
			case JAPANESE:
			{
				r = "FMラジオ";
				break;
			}
			case HEBREW:
			{
				r = "FM רדיו";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * All seven cases return "RDS", so the result differs from that only when the code is unknown
	 * and the empty string comes back.
	 */
	public String RDS()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "RDS";
				break;
			}
			
			case ITALIAN:
			{
				r = "RDS";
				break;
			}
			
			case FRENCH:
			{
				r = "RDS";
				break;
			}
			
			case GERMAN:
			{
				r = "RDS";
				break;
			}
			
			case SPANISH:
			{
				r = "RDS";
				break;
			}
			
			case JAPANESE:
			{
				r = "RDS";
				break;
			}
			case HEBREW:
			{
				r = "RDS";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * Lowest step of the FMLow, FMMedium, FMHigh, FMVeryHigh scale. JAPANESE uses short forms
	 * here, a single character for the first three steps.
	 */
	public String FMLow()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "Low";
				break;
			}
			
			case ITALIAN:
			{
				r = "Basso";
				break;
			}
			
			case FRENCH:
			{
				r = "Faible";
				break;
			}
			
			case GERMAN:
			{
				r = "Niedrig";
				break;
			}
			
			case SPANISH:
			{
				r = "Bajo";
				break;
			}
			
			case JAPANESE:
			{
				r = "低";
				break;
			}
			case HEBREW:
			{
				r = "נמוך";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * ITALIAN and SPANISH return "Normale" and "Normal" here, not the "Media" that SettingsMedium
	 * and AGCSettingsMedium return.
	 */
	public String FMMedium()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "Medium";
				break;
			}
			
			case ITALIAN:
			{
				r = "Normale";
				break;
			}
			
			case FRENCH:
			{
				r = "Moyenne";
				break;
			}
			
			case GERMAN:
			{
				r = "Mittel";
				break;
			}
			
			case SPANISH:
			{
				r = "Normal";
				break;
			}
			
			case JAPANESE:
			{
				r = "中";
				break;
			}
			case HEBREW:
			{
				r = "בינוני";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * FRENCH returns "Haute", the same as SettingsHigh, while ITALIAN and SPANISH switch to the
	 * masculine "Alto".
	 */
	public String FMHigh()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "High";
				break;
			}
			
			case ITALIAN:
			{
				r = "Alto";
				break;
			}
			
			case FRENCH:
			{
				r = "Haute";
				break;
			}
			
			case GERMAN:
			{
				r = "Hoch";
				break;
			}
			
			case SPANISH:
			{
				r = "Alto";
				break;
			}
			
			case JAPANESE:
			{
				r = "高";
				break;
			}
			case HEBREW:
			{
				r = "גבוה";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * Top of the FM scale. FRENCH shares "Très haute" with SettingsVeryHigh, while ITALIAN and
	 * SPANISH use "Molto alto" and "Muy alto".
	 */
	public String FMVeryHigh()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "Very High";
				break;
			}
			
			case ITALIAN:
			{
				r = "Molto alto";
				break;
			}
			
			case FRENCH:
			{
				r = "Très haute";
				break;
			}
			
			case GERMAN:
			{
				r = "Sehr hoch";
				break;
			}
			
			case SPANISH:
			{
				r = "Muy alto";
				break;
			}
			
			case JAPANESE:
			{
				r = "最高";
				break;
			}
			case HEBREW:
			{
				r = "מאוד גבוה";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * A full sentence rather than a short label, so any view showing it has to wrap long text.
	 */
	public String BTNotSupported()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "This app is compatible only with BT firmware version from 2015, be sure your BT unit have the latest firmware available";
				break;
			}
			
			case ITALIAN:
			{
				r = "Questa app richiede sul tuo BT un firmware dal 2015 in poi, assicurati di aver installato l'ultima versione.";
				break;
			}
			
			case FRENCH:
			{
				r = "L'application est compatible seulement avec le logiciel dans la version 2015. Assurez vous que votre unité BT utilise cette dernière version";
				break;
			}
			
			case GERMAN:
			{
				r = "Diese App ist kompatibel mit  Firmwareversionen ab 2015. Bitte stellen Sie sicher, dass Ihr Gerät auf dem neuesten Stand ist.";
				break;
			}
			
			case SPANISH:
			{
				r = "Esta App sólo es compatible con dispositivos con firmware del 2015 en adelante. Asegúrate de haber instalado la última versión disponible.";
				break;
			}
			
			case JAPANESE:
			{
				r = "このアプリケーションは２０１５年以降にリリースされたFW（ソフトウェア）で動作します。お使いの製品のFWのバージョンを確認して下さい。";
				break;
			}
			case HEBREW:
			{
				r = "האפליקציה הזאת עובדת עם מכשירים המעודכנים לגרסא משנת 2015, נא לוודא שהמכשיר מעודכן";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * TabSpeeddial returns the same text for five languages. It differs for ENGLISH, which is
	 * upper-case "SPEED DIAL", and for ITALIAN, which is split over two lines.
	 */
	public String SpeedDial()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "Speed Dial";
				break;
			}
			
			case ITALIAN:
			{
				r = "Chiamata rapida";
				break;
			}
			
			case FRENCH:
			{
				r = "Appél rapide";
				break;
			}
			
			case GERMAN:
			{
				r = "Schnellwahl";
				break;
			}
			
			case SPANISH:
			{
				r = "Llamada rápida";
				break;
			}
			
			case JAPANESE:
			{
				r = "短縮ダイヤル";
				break;
			}
			case HEBREW:
			{
				r = "חיוג מהיר";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * Question text whose answers come from DidChangesYes and DidChangesNo, both read from the
	 * same language code so the three always match.
	 */
	public String DidChangesSave()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "Do you want to save the changes?";
				break;
			}
			
			case ITALIAN:
			{
				r = "Vuoi salvare le modifiche?";
				break;
			}
			
			case FRENCH:
			{
				r = "Voulez-vous sauver les changements?";
				break;
			}
			
			case GERMAN:
			{
				r = "Möchten Sie die Einstellungen speichern?";
				break;
			}
			
			case SPANISH:
			{
				r = "Quieres guardar las modificaciones?";
				break;
			}
			
			case JAPANESE:
			{
				r = "変更を保存しますか？";
				break;
			}
			case HEBREW:
			{
				r = "אתה מעוניין לשמור את השינויים?";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * SPANISH returns "Sí" with an accent, while ITALIAN returns "Si" without one.
	 */
	public String DidChangesYes()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "Yes";
				break;
			}
			
			case ITALIAN:
			{
				r = "Si";
				break;
			}
			
			case FRENCH:
			{
				r = "Oui";
				break;
			}
			
			case GERMAN:
			{
				r = "Ja";
				break;
			}
			
			case SPANISH:
			{
				r = "Sí";
				break;
			}
			
			case JAPANESE:
			{
				r = "はい";
				break;
			}
			case HEBREW:
			{
				r = "כן";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * ENGLISH, ITALIAN and SPANISH all return the same "No".
	 */
	public String DidChangesNo()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "No";
				break;
			}
			
			case ITALIAN:
			{
				r = "No";
				break;
			}
			
			case FRENCH:
			{
				r = "Non";
				break;
			}
			
			case GERMAN:
			{
				r = "Nein";
				break;
			}
			
			case SPANISH:
			{
				r = "No";
				break;
			}
			
			case JAPANESE:
			{
				r = "いいえ";
				break;
			}
			case HEBREW:
			{
				r = "לא";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * Verb for the save action. The past-tense confirmation comes from Saved, and the failure text
	 * comes from Er3ror.
	 */
	public String Save()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "Save";
				break;
			}
			
			case ITALIAN:
			{
				r = "Salva";
				break;
			}
			
			case FRENCH:
			{
				r = "Sauver";
				break;
			}
			
			case GERMAN:
			{
				r = "Speichern";
				break;
			}
			
			case SPANISH:
			{
				r = "Guardar";
				break;
			}
			
			case JAPANESE:
			{
				r = "保存";
				break;
			}
			case HEBREW:
			{
				r = "שמור";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * Instruction text paired with the connection flow, whose progress and failure text come from
	 * Connecting and ConnectionFailed.
	 */
	public String SlideToConnect()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "Slide to connect";
				break;
			}
			
			case ITALIAN:
			{
				r = "Scorri per connetterti";
				break;
			}
			
			case FRENCH:
			{
				r = "Glisser pour se connecter";
				break;
			}
			
			case GERMAN:
			{
				r = "Wischen um zu verbinden";
				break;
			}
			
			case SPANISH:
			{
				r = "Desliza para conectar";
				break;
			}
			
			case JAPANESE:
			{
				r = "スライドして接続";
				break;
			}
			case HEBREW:
			{
				r = "החלק בשביל להתחבר";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * Identical, case for case, to FMRadio, including the GERMAN "UKW Radio".
	 */
	public String TabFMRadio()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "FM RADIO";
				break;
			}
			
			case ITALIAN:
			{
				r = "Radio FM";
				break;
			}
			
			case FRENCH:
			{
				r = "Radio FM";
				break;
			}
			
			case GERMAN:
			{
				r = "UKW Radio";
				break;
			}
			
			case SPANISH:
			{
				r = "Radio FM";
				break;
			}
			
			case JAPANESE:
			{
				r = "FMラジオ";
				break;
			}
			case HEBREW:
			{
				r = "FM רדיו";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * ENGLISH is upper-case "SETTINGS", matching the other ENGLISH tab labels "FM RADIO" and
	 * "SPEED DIAL".
	 */
	public String TabSettings()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "SETTINGS";
				break;
			}
			
			case ITALIAN:
			{
				r = "Impostazioni";
				break;
			}
			
			case FRENCH:
			{
				r = "Réglages";
				break;
			}
			
			case GERMAN:
			{
				r = "Einstellung";
				break;
			}
			
			case SPANISH:
			{
				r = "Ajustes";
				break;
			}
			
			case JAPANESE:
			{
				r = "設定";
				break;
			}
			case HEBREW:
			{
				r = "הגדרות";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * Only ITALIAN splits this tab label over two lines, giving "Chiamata" above "rapida".
	 */
	public String TabSpeeddial()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "SPEED DIAL";
				break;
			}
			
			case ITALIAN:
			{
				r = "Chiamata\nrapida";
				break;
			}
			
			case FRENCH:
			{
				r = "Appél rapide";
				break;
			}
			
			case GERMAN:
			{
				r = "Schnellwahl";
				break;
			}
			
			case SPANISH:
			{
				r = "Llamada rápida";
				break;
			}
			
			case JAPANESE:
			{
				r = "短縮ダイヤル";
				break;
			}
			case HEBREW:
			{
				r = "חיוג מהיר";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * ENGLISH is upper-case like the tab labels. The other languages use sentence case.
	 */
	public String CurrentFMChannel()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "CURRENT FM CHANNEL";
				break;
			}
			
			case ITALIAN:
			{
				r = "Attuale stazione FM";
				break;
			}
			
			case FRENCH:
			{
				r = "Canal FM actuel";
				break;
			}
			
			case GERMAN:
			{
				r = "Aktuelle UKW Station";
				break;
			}
			
			case SPANISH:
			{
				r = "Emisora actual FM";
				break;
			}
			
			case JAPANESE:
			{
				r = "現在の受信局";
				break;
			}
			case HEBREW:
			{
				r = "תחנת רדיו נוכחית";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * One word in every language, with ENGLISH in upper case as "FREQUENCY".
	 */
	public String Frequency()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "FREQUENCY";
				break;
			}
			
			case ITALIAN:
			{
				r = "Frequenza";
				break;
			}
			
			case FRENCH:
			{
				r = "Fréquence";
				break;
			}
			
			case GERMAN:
			{
				r = "Frequenz";
				break;
			}
			
			case SPANISH:
			{
				r = "Frecuencia";
				break;
			}
			
			case JAPANESE:
			{
				r = "周波数";
				break;
			}
			case HEBREW:
			{
				r = "תדר";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * FRENCH and GERMAN end with the single ellipsis character "…". ENGLISH, SPANISH and HEBREW
	 * use three dots, ITALIAN adds a space before its three dots, and JAPANESE has no trailing
	 * dots.
	 */
	public String Connecting()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "Connecting...";
				break;
			}
			
			case ITALIAN:
			{
				r = "In connessione ...";
				break;
			}
			
			case FRENCH:
			{
				r = "Connexion…";
				break;
			}
			
			case GERMAN:
			{
				r = "Verbinde…";
				break;
			}
			
			case SPANISH:
			{
				r = "Conectando...";
				break;
			}
			
			case JAPANESE:
			{
				r = "接続中";
				break;
			}
			case HEBREW:
			{
				r = "מתחבר...";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * Long message meant for a dialog body. The text differs noticeably in length between
	 * languages, with the HEBREW case the shortest.
	 */
	public String ConnectionFailed()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "Connection failed! Be sure that your BT unit is on and connected to your phone or that you are using the last firmware available";
				break;
			}
			
			case ITALIAN:
			{
				r = "Connessione fallita! Assicurati che il tuo dispositivo BT sia acceso e connesso al telefono oppure che sia aggiornato all'ultima versione di firmware disponibile e riprova!";
				break;
			}
			
			case FRENCH:
			{
				r = "Connection manquée! Assurez vos que votre BT est allumé et connecté au télephone, ou que votre BT est  mis à jour à la dernière version du firmware disponible et essayer à nouveau";
				break;
			}
			
			case GERMAN:
			{
				r = "Verbindung fehlgeschlagen! Überprüfen Sie, ob das BT Gerät eingeschaltet und mit dem Telefon verbunden ist, oder stellen Sie sicher, dass die neueste Firmware installiert wurde.";
				break;
			}
			
			case SPANISH:
			{
				r = "Conexión fallida! Asegúrate de que tu dispositivo BT esté encendido y conectado al teléfono o verifica que esté instalado el último firmware disponible.";
				break;
			}
			
			case JAPANESE:
			{
				r = "接続に失敗しました。 インカムが携帯電話と接続されているか確かめて下さい。 または サポート対象外です。 最新のファームウェアに更新して再度試して下さい。";
				break;
			}
			case HEBREW:
			{
				r = "החיבור נכשל! נא לוודא שהמכשיר מעודכן לגירסא החדשה ביותר";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * Past-tense confirmation, unlike Save, which returns the action verb. The JAPANESE text ends
	 * with a full stop.
	 */
	public String Saved()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "Saved";
				break;
			}
			
			case ITALIAN:
			{
				r = "Salvato";
				break;
			}
			
			case FRENCH:
			{
				r = "Sauvé";
				break;
			}
			
			case GERMAN:
			{
				r = "Gespeichert";
				break;
			}
			
			case SPANISH:
			{
				r = "Guardado";
				break;
			}
			
			case JAPANESE:
			{
				r = "保存しました。";
				break;
			}
			
			case HEBREW:
			{
				r = "נשמר";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * ENGLISH, ITALIAN, FRENCH, GERMAN and SPANISH all return the English "Type of Motorbike".
	 * Only JAPANESE and HEBREW have their own text.
	 */
	public String Bike()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "Type of Motorbike";
				break;
			}
			
			case ITALIAN:
			{
				r = "Type of Motorbike";
				break;
			}
			
			case FRENCH:
			{
				r = "Type of Motorbike";
				break;
			}
			
			case GERMAN:
			{
				r = "Type of Motorbike";
				break;
			}
			
			case SPANISH:
			{
				r = "Type of Motorbike";
				break;
			}
			
			case JAPANESE:
			{
				r = "バイク種別";
				break;
			}
			
			case HEBREW:
			{
				r = "סוג אופנוע";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * As with Bike, the five European cases return the English word "Naked", and only JAPANESE and
	 * HEBREW differ.
	 */
	public String Naked()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "Naked";
				break;
			}
			
			case ITALIAN:
			{
				r = "Naked";
				break;
			}
			
			case FRENCH:
			{
				r = "Naked";
				break;
			}
			
			case GERMAN:
			{
				r = "Naked";
				break;
			}
			
			case SPANISH:
			{
				r = "Naked";
				break;
			}
			
			case JAPANESE:
			{
				r = "ネイキッド";
				break;
			}
			
			case HEBREW:
			{
				r = "חשוף";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * The five European cases all return "Sport". JAPANESE and HEBREW have their own script.
	 */
	public String Sport()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "Sport";
				break;
			}
			
			case ITALIAN:
			{
				r = "Sport";
				break;
			}
			
			case FRENCH:
			{
				r = "Sport";
				break;
			}
			
			case GERMAN:
			{
				r = "Sport";
				break;
			}
			
			case SPANISH:
			{
				r = "Sport";
				break;
			}
			
			case JAPANESE:
			{
				r = "スポーツ";
				break;
			}
			
			case HEBREW:
			{
				r = "ספורט";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * "Touring" for the five European cases, with separate JAPANESE and HEBREW text.
	 */
	public String Touring()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "Touring";
				break;
			}
			
			case ITALIAN:
			{
				r = "Touring";
				break;
			}
			
			case FRENCH:
			{
				r = "Touring";
				break;
			}
			
			case GERMAN:
			{
				r = "Touring";
				break;
			}
			
			case SPANISH:
			{
				r = "Touring";
				break;
			}
			
			case JAPANESE:
			{
				r = "ツーリング";
				break;
			}
			
			case HEBREW:
			{
				r = "טיולים";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * The five European cases return the English "Passenger". JAPANESE and HEBREW return their own
	 * words.
	 */
	public String Passenger()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "Passenger";
				break;
			}
			
			case ITALIAN:
			{
				r = "Passenger";
				break;
			}
			
			case FRENCH:
			{
				r = "Passenger";
				break;
			}
			
			case GERMAN:
			{
				r = "Passenger";
				break;
			}
			
			case SPANISH:
			{
				r = "Passenger";
				break;
			}
			
			case JAPANESE:
			{
				r = "タンデム";
				break;
			}
			
			case HEBREW:
			{
				r = "איני הרוכב";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * Bottom of the AGCVeryLow, AGCSettingsLow, AGCSettingsMedium, AGCSettingsHigh scale. Its
	 * ITALIAN and SPANISH forms are masculine ("Molto basso", "Muy bajo"), while the next three
	 * steps use feminine forms.
	 */
	public String AGCVeryLow()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "Very Low";
				break;
			}
			
			case ITALIAN:
			{
				r = "Molto basso";
				break;
			}
			
			case FRENCH:
			{
				r = "Très bas";
				break;
			}
			
			case GERMAN:
			{
				r = "Sehr niedrig";
				break;
			}
			
			case SPANISH:
			{
				r = "Muy bajo";
				break;
			}
			
			case JAPANESE:
			{
				r = "最小";
				break;
			}
			
			case HEBREW:
			{
				r = "מאוד נמוך";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * Same text as SettingsLow in every language except JAPANESE, which returns a single character
	 * here.
	 */
	public String AGCSettingsLow()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "Low";
				break;
			}
			
			case ITALIAN:
			{
				r = "Bassa";
				break;
			}
			
			case FRENCH:
			{
				r = "Basse";
				break;
			}
			
			case GERMAN:
			{
				r = "Niedrig";
				break;
			}
			
			case SPANISH:
			{
				r = "Baja";
				break;
			}
			
			case JAPANESE:
			{
				r = "小";
				break;
			}
			
			case HEBREW:
			{
				r = "נמוך";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * Same as SettingsMedium apart from JAPANESE, which returns a single character.
	 */
	public String AGCSettingsMedium()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "Medium";
				break;
			}
			
			case ITALIAN:
			{
				r = "Media";
				break;
			}
			
			case FRENCH:
			{
				r = "Moyenne";
				break;
			}
			
			case GERMAN:
			{
				r = "Mittel";
				break;
			}
			
			case SPANISH:
			{
				r = "Media";
				break;
			}
			
			case JAPANESE:
			{
				r = "中";
				break;
			}
			
			case HEBREW:
			{
				r = "בינוני";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * Same as SettingsHigh apart from JAPANESE, which returns a single character.
	 */
	public String AGCSettingsHigh()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "High";
				break;
			}
			
			case ITALIAN:
			{
				r = "Alta";
				break;
			}
			
			case FRENCH:
			{
				r = "Haute";
				break;
			}
			
			case GERMAN:
			{
				r = "Hoch";
				break;
			}
			
			case SPANISH:
			{
				r = "Alta";
				break;
			}
			
			case JAPANESE:
			{
				r = "大";
				break;
			}
			
			case HEBREW:
			{
				r = "גבוהה";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * Only JAPANESE has its own text. The other six cases, HEBREW included, return the English
	 * title.
	 */
	public String NoPairedDevices()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "No Paired Devices";
				break;
			}
			
			case ITALIAN:
			{
				r = "No Paired Devices";
				break;
			}
			
			case FRENCH:
			{
				r = "No Paired Devices";
				break;
			}
			
			case GERMAN:
			{
				r = "No Paired Devices";
				break;
			}
			
			case SPANISH:
			{
				r = "No Paired Devices";
				break;
			}
			
			case JAPANESE:
			{
				r = "ペアリングされたデバイスがありません。";
				break;
			}
			
			case HEBREW:
			{
				r = "No Paired Devices";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * Full-sentence body that goes with NoPairedDevices. As there, only the JAPANESE case is
	 * translated.
	 */
	public String NoPairedDevicesMessage()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "You don't have any paired devices. Please go to Settings -> Bluetooth and pair a device.";
				break;
			}
			
			case ITALIAN:
			{
				r = "You don't have any paired devices. Please go to Settings -> Bluetooth and pair a device.";
				break;
			}
			
			case FRENCH:
			{
				r = "You don't have any paired devices. Please go to Settings -> Bluetooth and pair a device.";
				break;
			}
			
			case GERMAN:
			{
				r = "You don't have any paired devices. Please go to Settings -> Bluetooth and pair a device.";
				break;
			}
			
			case SPANISH:
			{
				r = "You don't have any paired devices. Please go to Settings -> Bluetooth and pair a device.";
				break;
			}
			
			case JAPANESE:
			{
				r = "ペアリングされたデバイスがありません。 ブルートゥースの設定でデバイスをペアリングして下さい。";
				break;
			}
			
			case HEBREW:
			{
				r = "You don't have any paired devices. Please go to Settings -> Bluetooth and pair a device.";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * Six cases return "Ok". The JAPANESE text is a longer phrase, so this button label varies in
	 * width only for that language.
	 */
	public String NoPairedDevicesOk()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "Ok";
				break;
			}
			
			case ITALIAN:
			{
				r = "Ok";
				break;
			}
			
			case FRENCH:
			{
				r = "Ok";
				break;
			}
			
			case GERMAN:
			{
				r = "Ok";
				break;
			}
			
			case SPANISH:
			{
				r = "Ok";
				break;
			}
			
			case JAPANESE:
			{
				r = "後で設定";
				break;
			}
			
			case HEBREW:
			{
				r = "Ok";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * Counterpart button to NoPairedDevicesOk. Only JAPANESE differs from the English "Take me
	 * there!".
	 */
	public String TakeMeThere()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "Take me there!";
				break;
			}
			
			case ITALIAN:
			{
				r = "Take me there!";
				break;
			}
			
			case FRENCH:
			{
				r = "Take me there!";
				break;
			}
			
			case GERMAN:
			{
				r = "Take me there!";
				break;
			}
			
			case SPANISH:
			{
				r = "Take me there!";
				break;
			}
			
			case JAPANESE:
			{
				r = "今すぐ設定";
				break;
			}
			
			case HEBREW:
			{
				r = "Take me there!";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * The ENGLISH case falls through into the ITALIAN block, so both return "Error: Could not
	 * save.". Only JAPANESE returns different text.
	 */
	public String Er3ror()
	{
		String r = "";
		
		switch(language)
		{
			// This case has no body or break of its own, so ENGLISH runs the ITALIAN block below.
			case ENGLISH:
			case ITALIAN:
			{
				r = "Error: Could not save.";
				break;
			}
			
			case FRENCH:
			{
				r = "Error: Could not save.";
				break;
			}
			
			case GERMAN:
			{
				r = "Error: Could not save.";
				break;
			}
			
			case SPANISH:
			{
				r = "Error: Could not save.";
				break;
			}
			
			case JAPANESE:
			{
				r = "エラー：保存できませんでした。";
				break;
			}
			
			case HEBREW:
			{
				r = "Error: Could not save.";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * Matches On for every language except JAPANESE, which returns a plain "ON" here instead of
	 * two lines.
	 */
	public String AGCOn()
	{
		String r = "";
		
		switch(language)
		{
			case ENGLISH:
			{
				r = "On";
				break;
			}
			
			case ITALIAN:
			{
				r = "Attivo";
				break;
			}
			
			case FRENCH:
			{
				r = "Actif";
				break;
			}
			
			case GERMAN:
			{
				r = "Ein";
				break;
			}
			
			case SPANISH:
			{
				r = "Activo";
				break;
			}
			
			case JAPANESE:
			{
				r = "ON";
				break;
			}
			case HEBREW:
			{
				r = "דלוק";
				break;
			}
		}
		
		return r;
	}
	
	/**
	 * Writes the current code to key "language" in the private file "languagepref", the same file
	 * and key that ReadLanguage reads.
	 */
	private void SaveLanguage()
	{
		SharedPreferences sharedPref = ContextGiver.getAppContext().getSharedPreferences("languagepref", Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = sharedPref.edit();
    	editor.putInt("language", this.language);
    	// commit writes to storage synchronously before returning, so the new code is already
    	// stored when ChangeLanguage returns.
    	editor.commit();
	}

	/**
	 * Called only from the constructor. A missing key yields ENGLISH (2000), so text is English
	 * whenever nothing has been saved yet.
	 */
	private void ReadLanguage()
	{
		SharedPreferences sharedPref = ContextGiver.getAppContext().getSharedPreferences("languagepref", Context.MODE_PRIVATE);
	    this.language = sharedPref.getInt("language", ENGLISH);
	}
}
