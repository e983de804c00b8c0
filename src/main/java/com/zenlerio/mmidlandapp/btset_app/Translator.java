/*
 * Holds the app's current display language as an int code and returns hardcoded UI strings in that
 * language. It is a single shared instance. On first use, the constructor reads the saved code
 * from the "languagepref" SharedPreferences file, using the application context from ContextGiver.
 * If nothing is saved, it derives the code from the device locale and falls back to English.
 * ChangeLanguage replaces the code and writes it back to the same file. Every text getter switches
 * on the shared language field and returns the literal for the matching case, or an empty string
 * when no case matches, since none of the switches has a default branch.
 */
package com.zenlerio.mmidlandapp.btset_app;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvotec.classes.ContextGiver;

import java.util.Locale;

/**
 * Adding a new label means adding a getter with one case per language constant. Any constant left
 * out of its switch makes that getter return an empty string for that language.
 */
public class Translator {

	 /**
	  * Sentinel that ReadLanguage uses as the getInt default, meaning no language has been saved
	  * yet. ReadLanguage never leaves the field at this value, but ChangeLanguage(NONE) would
	  * store it, and then every getter returns "".
	  */
	 public static final int NONE = 1999;
	 /**
	  * The codes 2000 to 2006 are written to SharedPreferences as raw ints. Changing a number
	  * would make values already saved on a device resolve to a different language, or to none.
	  */
	 public static final int ENGLISH = 2000;
	 public static final int ITALIAN  = 2001;
	 public static final int FRENCH = 2002;
	 public static final int GERMAN = 2003;
	 public static final int SPANISH = 2004;
	 public static final int JAPANESE = 2005;
	 public static final int HEBREW = 2006;

	 /**
	 * Singleton instance
	 * */
	private static Translator instance;
	/**
	* Currently selected language code
	* */
	private int language;
	/**
	 * Create a new Translator
	 */

	private Translator() {
		// The language is resolved exactly once, here, so anything ReadLanguage derives from the
		// locale applies for the life of this instance.
		ReadLanguage();
	}
	/**
	 * Get the singleton
	 */
	public static Translator GetInstance() {
		// Creation is lazy. The first GetInstance call is therefore the point where the
		// preferences file is opened through ContextGiver.getAppContext() and the locale is
		// consulted.
		if(instance == null) {
			instance = new Translator();
		}
		return instance;
	}

	/**
	 * Returns the raw code: one of the constants after ReadLanguage, or whatever int was last
	 * passed to ChangeLanguage.
	 */
	public int GetLanguage() {
		return language;
	}

	/**
	 * Accepts any int without a range check and persists it. A code outside 2000 to 2006, such as
	 * 5, makes every getter return "". Because ReadLanguage only remaps NONE, that code is read
	 * back unchanged on the next launch. The method returns true whether or not the preference
	 * write succeeded.
	 */
	public boolean ChangeLanguage(int _language) {
		language = _language;
		SaveLanguage();
		return true;
	}

	/**
	 * Only ENGLISH gets "VOX Status", the same text VoxStatus returns. The other six languages get
	 * the bare "VOX".
	 */
	public String VOX() {
		// This empty default is the result for NONE or any unlisted code, because the switch below
		// has no default branch. The same pattern holds in every getter.
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "VOX Status";
			break;
		case ITALIAN:
			text = "VOX stato";
			break;
		case FRENCH:
			text = "VOX";
			break;
		case GERMAN:
			text = "VOX";
			break;
		case SPANISH:
			text = "VOX";
			break;
		case JAPANESE:
			text = "VOX";
			break;
		case HEBREW:
			text = "VOX";
			break;
		}
		return text;
	}

	/**
	 * The JAPANESE text is a two-line string naming both intercom and phone, unlike the single
	 * word returned for the other languages. AGCOn gives Japanese a plain "ON" instead.
	 */
	public String On() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "On";
			break;
		case ITALIAN:
			text = "Attivo";
			break;
		case FRENCH:
			text = "Actif";
			break;
		case GERMAN:
			text = "Ein";
			break;
		case SPANISH:
			text = "Activo";
			break;
		case JAPANESE:
			text = "インターカム：ON\n電話：ON";
			break;
		case HEBREW:
			text = "דלוק";
			break;
		}
		return text;
	}

	/**
	 * Each variant embeds "\n", so the label spans two lines wherever it is shown. In ENGLISH the
	 * second line begins with "-".
	 */
	public String IntercomOffPhoneOn() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "Intercom off\n-Phone on";
			break;
		case ITALIAN:
			text = "Intercom spento\nTelefono attivo";
			break;
		case FRENCH:
			text = "Intercom éteint\nTéléphone on";
			break;
		case GERMAN:
			text = "Intercom Aus\nTelefon Ein";
			break;
		case SPANISH:
			text = "Intercom apagado\nTeléfono activo";
			break;
		case JAPANESE:
			text = "インターカム：OFF\n電話：ON";
			break;
		case HEBREW:
			text = "אינטרקום כבוי\nטלפון דולק";
			break;
		}
		return text;
	}

	/**
	 * The five European languages share the literal "Intercom"; only JAPANESE and HEBREW differ.
	 */
	public String Intercom() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "Intercom";
			break;
		case ITALIAN:
			text = "Intercom";
			break;
		case FRENCH:
			text = "Intercom";
			break;
		case GERMAN:
			text = "Intercom";
			break;
		case SPANISH:
			text = "Intercom";
			break;
		case JAPANESE:
			text = "インターカム";
			break;
		case HEBREW:
			text = "אינטרקום";
			break;
		}
		return text;
	}

	/**
	 * Plain word per language, with no line breaks or trailing separators.
	 */
	public String Phone() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "Phone";
			break;
		case ITALIAN:
			text = "Telefono";
			break;
		case FRENCH:
			text = "Téléphone";
			break;
		case GERMAN:
			text = "Telefon";
			break;
		case SPANISH:
			text = "Teléfono";
			break;
		case JAPANESE:
			text = "電話";
			break;
		case HEBREW:
			text = "טלפון";
			break;
		}
		return text;
	}

	/**
	 * ENGLISH returns upper-case "OFF", while On returns mixed-case "On".
	 */
	public String Off() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "OFF";
			break;
		case ITALIAN:
			text = "Spento";
			break;
		case FRENCH:
			text = "Eteint";
			break;
		case GERMAN:
			text = "Aus";
			break;
		case SPANISH:
			text = "Apagado";
			break;
		case JAPANESE:
			text = "オフ";
			break;
		case HEBREW:
			text = "כבוי";
			break;
		}
		return text;
	}

	/**
	 * Same English text as VOX(); the two getters differ only in the non-English cases.
	 */
	public String VoxStatus() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "VOX Status";
			break;
		case ITALIAN:
			text = "Stato VOX";
			break;
		case FRENCH:
			text = "Etat VOX";
			break;
		case GERMAN:
			text = "VOX Status";
			break;
		case SPANISH:
			text = "Estado VOX";
			break;
		case JAPANESE:
			text = "VOX機能";
			break;
		case HEBREW:
			text = "VOX מצב";
			break;
		}
		return text;
	}

	/**
	 * Label only; the five Settings* getters below supply the level names shown next to it.
	 */
	public String VoxSensitivity() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "VOX Sensitivity";
			break;
		case ITALIAN:
			text = "Sensibilità VOX";
			break;
		case FRENCH:
			text = "Sensibilité VOX";
			break;
		case GERMAN:
			text = "VOX Empfindlichkeit";
			break;
		case SPANISH:
			text = "Sensibilidad VOX";
			break;
		case JAPANESE:
			text = "VOX感度";
			break;
		case HEBREW:
			text = "VOX רגישות";
			break;
		}
		return text;
	}

	/**
	 * First of a five-step scale: SettingsVeryLow, SettingsLow, SettingsMedium, SettingsHigh,
	 * SettingsVeryHigh. Italian and Spanish use feminine adjective forms here, while the FM* set
	 * uses masculine forms such as "Basso" and "Bajo".
	 */
	public String SettingsVeryLow() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "Very Low";
			break;
		case ITALIAN:
			text = "Molto Bassa";
			break;
		case FRENCH:
			text = "Très Basse";
			break;
		case GERMAN:
			text = "Sehr Niedrig";
			break;
		case SPANISH:
			text = "Muy Baja";
			break;
		case JAPANESE:
			text = "最低感度";
			break;
		case HEBREW:
			text = "נמוך מאוד";
			break;
		}
		return text;
	}

	/**
	 * Second step of the Settings* scale. The Japanese text here differs from FMLow ("低") and
	 * AGCSettingsLow ("小").
	 */
	public String SettingsLow() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "Low";
			break;
		case ITALIAN:
			text = "Bassa";
			break;
		case FRENCH:
			text = "Basse";
			break;
		case GERMAN:
			text = "Niedrig";
			break;
		case SPANISH:
			text = "Baja";
			break;
		case JAPANESE:
			text = "低感度";
			break;
		case HEBREW:
			text = "נמוך";
			break;
		}
		return text;
	}

	/**
	 * Middle step. FMMedium returns "Normale" and "Normal" for Italian and Spanish instead of
	 * "Media".
	 */
	public String SettingsMedium() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "Medium";
			break;
		case ITALIAN:
			text = "Media";
			break;
		case FRENCH:
			text = "Moyenne";
			break;
		case GERMAN:
			text = "Mittel";
			break;
		case SPANISH:
			text = "Media";
			break;
		case JAPANESE:
			text = "中感度";
			break;
		case HEBREW:
			text = "בינוני";
			break;
		}
		return text;
	}

	/**
	 * Fourth step; the HEBREW text matches AGCSettingsHigh, not FMHigh.
	 */
	public String SettingsHigh() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "High";
			break;
		case ITALIAN:
			text = "Alta";
			break;
		case FRENCH:
			text = "Haute";
			break;
		case GERMAN:
			text = "Hoch";
			break;
		case SPANISH:
			text = "Alta";
			break;
		case JAPANESE:
			text = "高感度";
			break;
		case HEBREW:
			text = "גבוהה";
			break;
		}
		return text;
	}

	/**
	 * Top step of the five-level scale. Only the Settings* and FM* sets have a Very High entry.
	 */
	public String SettingsVeryHigh() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "Very High";
			break;
		case ITALIAN:
			text = "Molto alta";
			break;
		case FRENCH:
			text = "Très haute";
			break;
		case GERMAN:
			text = "Sehr hoch";
			break;
		case SPANISH:
			text = "Muy alta";
			break;
		case JAPANESE:
			text = "最高感度";
			break;
		case HEBREW:
			text = "מאוד גבוהה";
			break;
		}
		return text;
	}

	/**
	 * Line breaks are not uniform. ENGLISH, ITALIAN and HEBREW contain "\n", while FRENCH, GERMAN,
	 * SPANISH and JAPANESE are single-line, so layouts must fit both shapes.
	 */
	public String WiredConnectionInBackground(){
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "WIRED CONNECTION\nALWAYS IN BACKGROUND";
			break;
		case ITALIAN:
			text = "Connsessione a filo\nin background";
			break;
		case FRENCH:
			text = "Connexion filaire en arrière-plan";
			break;
		case GERMAN:
			text = "Kabelverbindung im Hintergrund";
			break;
		case SPANISH:
			text = "Conexión cable en background";
			break;
		case JAPANESE:
			text = "通話中の外部入力端子機能";
			break;
		case HEBREW:
			text = "חיבור חוטי\nתמיד ברקע";
			break;
		}
		return text;
	}

	/**
	 * Most variants are two lines split with "\n"; JAPANESE and HEBREW are single-line.
	 */
	public String A2DPPriority(){
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "AUDIO STEREO (A2DP)\nPRIORITY";
			break;
		case ITALIAN:
			text = "Priorità audio\nstereo (A2DP)";
			break;
		case FRENCH:
			text = "Priorité audio\nstéréo (A2DP)";
			break;
		case GERMAN:
			text = "Priorität für\nStereo Audio (A2DP)";
			break;
		case SPANISH:
			text = "Prioridad audio\nestéreo (A2DP)";
			break;
		case JAPANESE:
			text = "A2DP割込み許可";
			break;
		case HEBREW:
			text = "A2DP עדיפות";
			break;
		}
		return text;
	}

	/**
	 * ENGLISH is fully upper-case, matching the other upper-case English labels such as
	 * WiredConnectionInBackground.
	 */
	public String BackgroundMode() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "BACKGROUND MODE";
			break;
		case ITALIAN:
			text = "Modalità background";
			break;
		case FRENCH:
			text = "Modalité arrière-plan";
			break;
		case GERMAN:
			text = "Hintergrundmodus";
			break;
		case SPANISH:
			text = "Modo Background";
			break;
		case JAPANESE:
			text = "バックグランド機能";
			break;
		case HEBREW:
			text = "מצב רקע";
			break;
		}
		return text;
	}

	/**
	 * Two-line label. GERMAN puts "(AGC)" on the second line, while the other languages start with
	 * "AGC".
	 */
	public String AGC() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "AGC\n(Automatic Volume)";
			break;
		case ITALIAN:
			text = "AGC\n(volume automatico)";
			break;
		case FRENCH:
			text = "AGC\n(volume automatique)";
			break;
		case GERMAN:
			text = "Aut. Lautstärkeanpassung\n(AGC)";
			break;
		case SPANISH:
			text = "AGC\n(columen automático)";
			break;
		case JAPANESE:
			text = "AGC機能\n(音量自動調整)";
			break;
		case HEBREW:
			text = "AGC\nווליום אוטומטי";
			break;
		}
		return text;
	}

	/**
	 * Same texts as TabFMRadio except ENGLISH, which here is mixed-case "FM Radio" rather than "FM
	 * RADIO".
	 */
	public String FMRadio() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "FM Radio";
			break;
		case ITALIAN:
			text = "Radio FM";
			break;
		case FRENCH:
			text = "Radio FM";
			break;
		case GERMAN:
			text = "UKW Radio";
			break;
		case SPANISH:
			text = "Radio FM";
			break;
		case JAPANESE:
			text = "FMラジオ";
			break;
		case HEBREW:
			text = "FM רדיו";
			break;
		}
		return text;
	}


	/**
	 * Identical "RDS" in every case. The switch still matters: for NONE or an unknown code it
	 * returns "".
	 */
	public String RDS() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "RDS";
			break;
		case ITALIAN:
			text = "RDS";
			break;
		case FRENCH:
			text = "RDS";
			break;
		case GERMAN:
			text = "RDS";
			break;
		case SPANISH:
			text = "RDS";
			break;
		case JAPANESE:
			text = "RDS";
			break;
		case HEBREW:
			text = "RDS";
			break;
		}
		return text;
	}

	/**
	 * First of a four-step FM scale (FMLow, FMMedium, FMHigh, FMVeryHigh). Unlike the Settings*
	 * set, there is no Very Low step.
	 */
	public String FMLow() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "Low";
			break;
		case ITALIAN:
			text = "Basso";
			break;
		case FRENCH:
			text = "Faible";
			break;
		case GERMAN:
			text = "Niedrig";
			break;
		case SPANISH:
			text = "Bajo";
			break;
		case JAPANESE:
			text = "低";
			break;
		case HEBREW:
			text = "נמוך";
			break;
		}
		return text;
	}

	/**
	 * Second FM step.
	 */
	public String FMMedium() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "Medium";
			break;
		case ITALIAN:
			text = "Normale";
			break;
		case FRENCH:
			text = "Moyenne";
			break;
		case GERMAN:
			text = "Mittel";
			break;
		case SPANISH:
			text = "Normal";
			break;
		case JAPANESE:
			text = "中";
			break;
		case HEBREW:
			text = "בינוני";
			break;
		}
		return text;
	}

	/**
	 * Third FM step. HEBREW uses the masculine "גבוה", while SettingsHigh uses "גבוהה".
	 */
	public String FMHigh() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "High";
			break;
		case ITALIAN:
			text = "Alto";
			break;
		case FRENCH:
			text = "Haute";
			break;
		case GERMAN:
			text = "Hoch";
			break;
		case SPANISH:
			text = "Alto";
			break;
		case JAPANESE:
			text = "高";
			break;
		case HEBREW:
			text = "גבוה";
			break;
		}
		return text;
	}

	/**
	 * Top FM step.
	 */
	public String FMVeryHigh() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "Very High";
			break;
		case ITALIAN:
			text = "Molto alto";
			break;
		case FRENCH:
			text = "Très haute";
			break;
		case GERMAN:
			text = "Sehr hoch";
			break;
		case SPANISH:
			text = "Muy alto";
			break;
		case JAPANESE:
			text = "最高";
			break;
		case HEBREW:
			text = "מאוד גבוה";
			break;
		}
		return text;
	}

	/**
	 * Full-sentence message rather than a short label, so it needs a view that wraps text.
	 */
	public String BTNotSupported() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "This app is compatible only with BT firmware version from 2015, be sure your BT unit have the latest firmware available";
			break;
		case ITALIAN:
			text = "Questa app richiede sul tuo BT un firmware dal 2015 in poi, assicurati di aver installato l'ultima versione.";
			break;
		case FRENCH:
			text = "L'application est compatible seulement avec le logiciel dans la version 2015. Assurez vous que votre unité BT utilise cette dernière version";
			break;
		case GERMAN:
			text = "Diese App ist kompatibel mit  Firmwareversionen ab 2015. Bitte stellen Sie sicher, dass Ihr Gerät auf dem neuesten Stand ist.";
			break;
		case SPANISH:
			text = "Esta App sólo es compatible con dispositivos con firmware del 2015 en adelante. Asegúrate de haber instalado la última versión disponible.";
			break;
		case JAPANESE:
			text = "このアプリケーションは２０１５年以降にリリースされたFW（ソフトウェア）で動作します。お使いの製品のFWのバージョンを確認して下さい。";
			break;
		case HEBREW:
			text = "האפליקציה הזאת עובדת עם מכשירים המעודכנים לגרסא משנת 2015, נא לוודא שהמכשיר מעודכן";
			break;
		}
		return text;
	}

	/**
	 * Same texts as TabSpeeddial except ENGLISH, which is mixed-case here, and ITALIAN, which has
	 * no line break here.
	 */
	public String SpeedDial() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "Speed Dial";
			break;
		case ITALIAN:
			text = "Chiamata rapida";
			break;
		case FRENCH:
			text = "Appél rapide";
			break;
		case GERMAN:
			text = "Schnellwahl";
			break;
		case SPANISH:
			text = "Llamada rápida";
			break;
		case JAPANESE:
			text = "短縮ダイヤル";
			break;
		case HEBREW:
			text = "חיוג מהיר";
			break;
		}
		return text;
	}

	/**
	 * Question for a save-confirmation prompt, paired with DidChangesYes and DidChangesNo for its
	 * two choices.
	 */
	public String DidChangesSave() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "Do you want to save the changes?";
			break;
		case ITALIAN:
			text = "Vuoi salvare le modifiche?";
			break;
		case FRENCH:
			text = "Voulez-vous sauver les changements?";
			break;
		case GERMAN:
			text = "Möchten Sie die Einstellungen speichern?";
			break;
		case SPANISH:
			text = "Quieres guardar las modificaciones?";
			break;
		case JAPANESE:
			text = "変更を保存しますか？";
			break;
		case HEBREW:
			text = "אתה מעוניין לשמור את השינויים?";
			break;
		}
		return text;
	}

	/**
	 * Affirmative choice for the DidChangesSave prompt.
	 */
	public String DidChangesYes() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "Yes";
			break;
		case ITALIAN:
			text = "Si";
			break;
		case FRENCH:
			text = "Oui";
			break;
		case GERMAN:
			text = "Ja";
			break;
		case SPANISH:
			text = "Sí";
			break;
		case JAPANESE:
			text = "はい";
			break;
		case HEBREW:
			text = "כן";
			break;
		}
		return text;
	}

	/**
	 * Negative choice for the DidChangesSave prompt.
	 */
	public String DidChangesNo() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "No";
			break;
		case ITALIAN:
			text = "No";
			break;
		case FRENCH:
			text = "Non";
			break;
		case GERMAN:
			text = "Nein";
			break;
		case SPANISH:
			text = "No";
			break;
		case JAPANESE:
			text = "いいえ";
			break;
		case HEBREW:
			text = "לא";
			break;
		}
		return text;
	}

	/**
	 * Action label. Saved() supplies the past-tense confirmation and Er3ror() the failure text.
	 */
	public String Save() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "Save";
			break;
		case ITALIAN:
			text = "Salva";
			break;
		case FRENCH:
			text = "Sauver";
			break;
		case GERMAN:
			text = "Speichern";
			break;
		case SPANISH:
			text = "Guardar";
			break;
		case JAPANESE:
			text = "保存";
			break;
		case HEBREW:
			text = "שמור";
			break;
		}
		return text;
	}

	/**
	 * One short phrase per language, with no line breaks.
	 */
	public String SlideToConnect() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "Slide to connect";
			break;
		case ITALIAN:
			text = "Scorri per connetterti";
			break;
		case FRENCH:
			text = "Glisser pour se connecter";
			break;
		case GERMAN:
			text = "Wischen um zu verbinden";
			break;
		case SPANISH:
			text = "Desliza para conectar";
			break;
		case JAPANESE:
			text = "スライドして接続";
			break;
		case HEBREW:
			text = "החלק בשביל להתחבר";
			break;
		}
		return text;
	}

	/**
	 * Tab-title variant of FMRadio; ENGLISH is upper-case to match the other Tab* getters.
	 */
	public String TabFMRadio() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "FM RADIO";
			break;
		case ITALIAN:
			text = "Radio FM";
			break;
		case FRENCH:
			text = "Radio FM";
			break;
		case GERMAN:
			text = "UKW Radio";
			break;
		case SPANISH:
			text = "Radio FM";
			break;
		case JAPANESE:
			text = "FMラジオ";
			break;
		case HEBREW:
			text = "FM רדיו";
			break;
		}
		return text;
	}

	/**
	 * ENGLISH is upper-case "SETTINGS", consistent with TabFMRadio and TabSpeeddial.
	 */
	public String TabSettings() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "SETTINGS";
			break;
		case ITALIAN:
			text = "Impostazioni";
			break;
		case FRENCH:
			text = "Réglages";
			break;
		case GERMAN:
			text = "Einstellung";
			break;
		case SPANISH:
			text = "Ajustes";
			break;
		case JAPANESE:
			text = "設定";
			break;
		case HEBREW:
			text = "הגדרות";
			break;
		}
		return text;
	}

	/**
	 * ITALIAN is split onto two lines with "\n"; the other languages are single-line.
	 */
	public String TabSpeeddial() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "SPEED DIAL";
			break;
		case ITALIAN:
			text = "Chiamata\nrapida";
			break;
		case FRENCH:
			text = "Appél rapide";
			break;
		case GERMAN:
			text = "Schnellwahl";
			break;
		case SPANISH:
			text = "Llamada rápida";
			break;
		case JAPANESE:
			text = "短縮ダイヤル";
			break;
		case HEBREW:
			text = "חיוג מהיר";
			break;
		}
		return text;
	}

	/**
	 * ENGLISH is upper-case; the other languages use sentence case.
	 */
	public String CurrentFMChannel() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "CURRENT FM CHANNEL";
			break;
		case ITALIAN:
			text = "Attuale stazione FM";
			break;
		case FRENCH:
			text = "Canal FM actuel";
			break;
		case GERMAN:
			text = "Aktuelle UKW Station";
			break;
		case SPANISH:
			text = "Emisora actual FM";
			break;
		case JAPANESE:
			text = "現在の受信局";
			break;
		case HEBREW:
			text = "תחנת רדיו נוכחית";
			break;
		}
		return text;
	}

	/**
	 * ENGLISH is upper-case, like CurrentFMChannel.
	 */
	public String Frequency() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "FREQUENCY";
			break;
		case ITALIAN:
			text = "Frequenza";
			break;
		case FRENCH:
			text = "Fréquence";
			break;
		case GERMAN:
			text = "Frequenz";
			break;
		case SPANISH:
			text = "Frecuencia";
			break;
		case JAPANESE:
			text = "周波数";
			break;
		case HEBREW:
			text = "תדר";
			break;
		}
		return text;
	}

	/**
	 * Most variants end with an ellipsis, written either as three dots or as the single "…"
	 * character. JAPANESE has none.
	 */
	public String Connecting() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "Connecting...";
			break;
		case ITALIAN:
			text = "In connessione ...";
			break;
		case FRENCH:
			text = "Connexion…";
			break;
		case GERMAN:
			text = "Verbinde…";
			break;
		case SPANISH:
			text = "Conectando...";
			break;
		case JAPANESE:
			text = "接続中";
			break;
		case HEBREW:
			text = "מתחבר...";
			break;
		}
		return text;
	}

	/**
	 * Long sentence-style message. The HEBREW text is shorter than the others and mentions only
	 * the firmware update.
	 */
	public String ConnectionFailed() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "Connection failed! Be sure that your BT unit is on and connected to your phone or that you are using the last firmware available";
			break;
		case ITALIAN:
			text = "Connessione fallita! Assicurati che il tuo dispositivo BT sia acceso e connesso al telefono oppure che sia aggiornato all'ultima versione di firmware disponibile e riprova!";
			break;
		case FRENCH:
			text = "Connection manquée! Assurez vos que votre BT est allumé et connecté au télephone, ou que votre BT est  mis à jour à la dernière version du firmware disponible et essayer à nouveau";
			break;
		case GERMAN:
			text = "Verbindung fehlgeschlagen! Überprüfen Sie, ob das BT Gerät eingeschaltet und mit dem Telefon verbunden ist, oder stellen Sie sicher, dass die neueste Firmware installiert wurde.";
			break;
		case SPANISH:
			text = "Conexión fallida! Asegúrate de que tu dispositivo BT esté encendido y conectado al teléfono o verifica que esté instalado el último firmware disponible.";
			break;
		case JAPANESE:
			text = "接続に失敗しました。 インカムが携帯電話と接続されているか確かめて下さい。 または サポート対象外です。 最新のファームウェアに更新して再度試して下さい。";
			break;
		case HEBREW:
			text = "החיבור נכשל! נא לוודא שהמכשיר מעודכן לגירסא החדשה ביותר";
			break;
		}
		return text;
	}

	/**
	 * Past-tense confirmation paired with Save().
	 */
	public String Saved() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "Saved";
			break;
		case ITALIAN:
			text = "Salvato";
			break;
		case FRENCH:
			text = "Sauvé";
			break;
		case GERMAN:
			text = "Gespeichert";
			break;
		case SPANISH:
			text = "Guardado";
			break;
		case JAPANESE:
			text = "保存しました。";
			break;
		case HEBREW:
			text = "נשמר";
			break;
		}
		return text;
	}

	/**
	 * The five European cases all return the English text "Type of Motorbike"; only JAPANESE and
	 * HEBREW are translated.
	 */
	public String Bike() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "Type of Motorbike";
			break;
		case ITALIAN:
			text = "Type of Motorbike";
			break;
		case FRENCH:
			text = "Type of Motorbike";
			break;
		case GERMAN:
			text = "Type of Motorbike";
			break;
		case SPANISH:
			text = "Type of Motorbike";
			break;
		case JAPANESE:
			text = "バイク種別";
			break;
		case HEBREW:
			text = "סוג אופנוע";
			break;
		}
		return text;
	}

	/**
	 * The European cases share the literal "Naked"; only JAPANESE and HEBREW differ.
	 */
	public String Naked() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "Naked";
			break;
		case ITALIAN:
			text = "Naked";
			break;
		case FRENCH:
			text = "Naked";
			break;
		case GERMAN:
			text = "Naked";
			break;
		case SPANISH:
			text = "Naked";
			break;
		case JAPANESE:
			text = "ネイキッド";
			break;
		case HEBREW:
			text = "חשוף";
			break;
		}
		return text;
	}

	/**
	 * The European cases share "Sport".
	 */
	public String Sport() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "Sport";
			break;
		case ITALIAN:
			text = "Sport";
			break;
		case FRENCH:
			text = "Sport";
			break;
		case GERMAN:
			text = "Sport";
			break;
		case SPANISH:
			text = "Sport";
			break;
		case JAPANESE:
			text = "スポーツ";
			break;
		case HEBREW:
			text = "ספורט";
			break;
		}
		return text;
	}

	/**
	 * The European cases share "Touring".
	 */
	public String Touring() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "Touring";
			break;
		case ITALIAN:
			text = "Touring";
			break;
		case FRENCH:
			text = "Touring";
			break;
		case GERMAN:
			text = "Touring";
			break;
		case SPANISH:
			text = "Touring";
			break;
		case JAPANESE:
			text = "ツーリング";
			break;
		case HEBREW:
			text = "טיולים";
			break;
		}
		return text;
	}

	/**
	 * The European cases return the English "Passenger"; only JAPANESE and HEBREW are translated.
	 */
	public String Passenger() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "Passenger";
			break;
		case ITALIAN:
			text = "Passenger";
			break;
		case FRENCH:
			text = "Passenger";
			break;
		case GERMAN:
			text = "Passenger";
			break;
		case SPANISH:
			text = "Passenger";
			break;
		case JAPANESE:
			text = "タンデム";
			break;
		case HEBREW:
			text = "איני הרוכב";
			break;
		}
		return text;
	}

	/**
	 * First of a four-step AGC scale (AGCVeryLow, AGCSettingsLow, AGCSettingsMedium,
	 * AGCSettingsHigh); there is no AGC Very High getter. Italian and Spanish use masculine forms
	 * here but feminine forms in the next three steps.
	 */
	public String AGCVeryLow() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "Very Low";
			break;
		case ITALIAN:
			text = "Molto basso";
			break;
		case FRENCH:
			text = "Très bas";
			break;
		case GERMAN:
			text = "Sehr niedrig";
			break;
		case SPANISH:
			text = "Muy bajo";
			break;
		case JAPANESE:
			text = "最小";
			break;
		case HEBREW:
			text = "מאוד נמוך";
			break;
		}
		return text;
	}

	/**
	 * Second AGC step.
	 */
	public String AGCSettingsLow() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "Low";
			break;
		case ITALIAN:
			text = "Bassa";
			break;
		case FRENCH:
			text = "Basse";
			break;
		case GERMAN:
			text = "Niedrig";
			break;
		case SPANISH:
			text = "Baja";
			break;
		case JAPANESE:
			text = "小";
			break;
		case HEBREW:
			text = "נמוך";
			break;
		}
		return text;
	}

	/**
	 * Third AGC step.
	 */
	public String AGCSettingsMedium() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "Medium";
			break;
		case ITALIAN:
			text = "Media";
			break;
		case FRENCH:
			text = "Moyenne";
			break;
		case GERMAN:
			text = "Mittel";
			break;
		case SPANISH:
			text = "Media";
			break;
		case JAPANESE:
			text = "中";
			break;
		case HEBREW:
			text = "בינוני";
			break;
		}
		return text;
	}

	/**
	 * Top AGC step.
	 */
	public String AGCSettingsHigh() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "High";
			break;
		case ITALIAN:
			text = "Alta";
			break;
		case FRENCH:
			text = "Haute";
			break;
		case GERMAN:
			text = "Hoch";
			break;
		case SPANISH:
			text = "Alta";
			break;
		case JAPANESE:
			text = "大";
			break;
		case HEBREW:
			text = "גבוהה";
			break;
		}
		return text;
	}

	/**
	 * Only JAPANESE is translated; every other language, HEBREW included, returns the English
	 * text.
	 */
	public String NoPairedDevices() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "No Paired Devices";
			break;
		case ITALIAN:
			text = "No Paired Devices";
			break;
		case FRENCH:
			text = "No Paired Devices";
			break;
		case GERMAN:
			text = "No Paired Devices";
			break;
		case SPANISH:
			text = "No Paired Devices";
			break;
		case JAPANESE:
			text = "ペアリングされたデバイスがありません。";
			break;
		case HEBREW:
			text = "No Paired Devices";
			break;
		}
		return text;
	}

	/**
	 * Only JAPANESE differs from the English message; all six other cases return the same English
	 * sentence.
	 */
	public String NoPairedDevicesMessage() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "You don't have any paired devices. Please go to Settings -> Bluetooth and pair a device.";
			break;
		case ITALIAN:
			text = "You don't have any paired devices. Please go to Settings -> Bluetooth and pair a device.";
			break;
		case FRENCH:
			text = "You don't have any paired devices. Please go to Settings -> Bluetooth and pair a device.";
			break;
		case GERMAN:
			text = "You don't have any paired devices. Please go to Settings -> Bluetooth and pair a device.";
			break;
		case SPANISH:
			text = "You don't have any paired devices. Please go to Settings -> Bluetooth and pair a device.";
			break;
		case JAPANESE:
			text = "ペアリングされたデバイスがありません。 ブルートゥースの設定でデバイスをペアリングして下さい。";
			break;
		case HEBREW:
			text = "You don't have any paired devices. Please go to Settings -> Bluetooth and pair a device.";
			break;
		}
		return text;
	}

	/**
	 * Dismiss button for the no-paired-devices message. The JAPANESE text differs from a plain
	 * "Ok", while the other six return "Ok".
	 */
	public String NoPairedDevicesOk() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "Ok";
			break;
		case ITALIAN:
			text = "Ok";
			break;
		case FRENCH:
			text = "Ok";
			break;
		case GERMAN:
			text = "Ok";
			break;
		case SPANISH:
			text = "Ok";
			break;
		case JAPANESE:
			text = "後で設定";
			break;
		case HEBREW:
			text = "Ok";
			break;
		}
		return text;
	}

	/**
	 * Companion button to NoPairedDevicesOk. Only JAPANESE is translated.
	 */
	public String TakeMeThere() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "Take me there!";
			break;
		case ITALIAN:
			text = "Take me there!";
			break;
		case FRENCH:
			text = "Take me there!";
			break;
		case GERMAN:
			text = "Take me there!";
			break;
		case SPANISH:
			text = "Take me there!";
			break;
		case JAPANESE:
			text = "今すぐ設定";
			break;
		case HEBREW:
			text = "Take me there!";
			break;
		}
		return text;
	}

	/**
	 * Only JAPANESE is translated; the rest return the English error sentence.
	 */
	public String Er3ror() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "Error: Could not save.";
			break;
		case ITALIAN:
			text = "Error: Could not save.";
			break;
		case FRENCH:
			text = "Error: Could not save.";
			break;
		case GERMAN:
			text = "Error: Could not save.";
			break;
		case SPANISH:
			text = "Error: Could not save.";
			break;
		case JAPANESE:
			text = "エラー：保存できませんでした。";
			break;
		case HEBREW:
			text = "Error: Could not save.";
			break;
		}
		return text;
	}

	/**
	 * Same as On() for every language except JAPANESE, which is a single "ON" here instead of the
	 * two-line intercom and phone text.
	 */
	public String AGCOn() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "On";
			break;
		case ITALIAN:
			text = "Attivo";
			break;
		case FRENCH:
			text = "Actif";
			break;
		case GERMAN:
			text = "Ein";
			break;
		case SPANISH:
			text = "Activo";
			break;
		case JAPANESE:
			text = "ON";
			break;
		case HEBREW:
			text = "דלוק";
			break;
		}
		return text;
	}

	/**
	 * European cases return the English "Stop Light".
	 */
	public String StopLight() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "Stop Light";
			break;
		case ITALIAN:
			text = "Stop Light";
			break;
		case FRENCH:
			text = "Stop Light";
			break;
		case GERMAN:
			text = "Stop Light";
			break;
		case SPANISH:
			text = "Stop Light";
			break;
		case JAPANESE:
			text = "ストップライト";
			break;
		case HEBREW:
			text = "עוצמת מנורת בלם";
			break;
		}
		return text;
	}

	/**
	 * ITALIAN and FRENCH keep the English "Public"; GERMAN, SPANISH, JAPANESE and HEBREW are
	 * translated.
	 */
	public String Public() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "Public";
			break;
		case ITALIAN:
			text = "Public";
			break;
		case FRENCH:
			text = "Public";
			break;
		case GERMAN:
			text = "Öffentlich";
			break;
		case SPANISH:
			text = "Público";
			break;
		case JAPANESE:
			text = "パブリック";
			break;
		case HEBREW:
			text = "ציבורי";
			break;
		}
		return text;
	}

	/**
	 * Only ITALIAN keeps the English "Private".
	 */
	public String Private() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "Private";
			break;
		case ITALIAN:
			text = "Private";
			break;
		case FRENCH:
			text = "Privé";
			break;
		case GERMAN:
			text = "Privat";
			break;
		case SPANISH:
			text = "Privado";
			break;
		case JAPANESE:
			text = "プライベート";
			break;
		case HEBREW:
			text = "פרטי";
			break;
		}
		return text;
	}

	/**
	 * The file name and key must stay identical to the ones in ReadLanguage, or the saved choice
	 * will not be found on the next start.
	 */
	private void SaveLanguage() {
		final String Prefs_String = "languagepref";
		final int Mode = Context.MODE_PRIVATE;
 	  	// MODE_PRIVATE keeps the preferences file readable only by this app.
 	  	SharedPreferences sharedPref = ContextGiver.getAppContext().getSharedPreferences(Prefs_String, Mode);
 	  	SharedPreferences.Editor editor = sharedPref.edit();
    	// The current field value is stored as-is, including NONE or any unlisted code that
    	// ChangeLanguage accepted.
    	editor.putInt("language", language);
		// commit() writes synchronously on the calling thread and returns a success flag, which is
		// not used here.
		editor.commit();
 	  }
	
	/**
	 * Resolution order: saved value, then device locale, then ENGLISH. For example, with nothing
	 * saved and locale "de", the field becomes GERMAN (2003); with locale "pt" it becomes ENGLISH
	 * (2000); with 2001 saved it stays ITALIAN whatever the locale. The locale-derived value is
	 * not written back, so it is recomputed on each launch until ChangeLanguage saves a choice.
	 */
	private void ReadLanguage() {
		final String Prefs_String = "languagepref";
		final int Mode = Context.MODE_PRIVATE;
		SharedPreferences sharedPref = ContextGiver.getAppContext().getSharedPreferences(Prefs_String, Mode);
 	  	// NONE is the default returned when the "language" key is absent, which is what triggers
 	  	// the locale lookup below.
 	  	language = sharedPref.getInt("language", NONE);
	    // Any exception raised during the locale comparisons is swallowed, leaving the field as it
	    // was before the throw.
	    try{
		  	// Only NONE is remapped. A saved code outside the constants, such as 5, passes through
		  	// unchanged.
		  	if(language == NONE){
		  		// Compares the default locale's language code against seven fixed codes in order;
		  		// any other code ends in the final else and becomes ENGLISH.
		  		if(Locale.getDefault().getLanguage().equals("en")) language = ENGLISH;
				 else if(Locale.getDefault().getLanguage().equals("it")) language = ITALIAN;
				 else if(Locale.getDefault().getLanguage().equals("fr")) language = FRENCH;
				 else if(Locale.getDefault().getLanguage().equals("de")) language = GERMAN;
				 else if(Locale.getDefault().getLanguage().equals("es")) language = SPANISH;
				 else if(Locale.getDefault().getLanguage().equals("ja")) language = JAPANESE;
				 else if(Locale.getDefault().getLanguage().equals("he")) language = HEBREW;
				 else language = ENGLISH;
			}
	    }
	 catch (Exception e)
	 {
	 }
	    // Covers the case where an exception was caught before any assignment, so the field never
	    // stays NONE after construction.
	    if(language == NONE) language = ENGLISH;
	 }

	/**
	 * Each variant ends with ": ", so the caller can append the numeric value directly. JAPANESE
	 * returns the English text.
	 */
	public String Treble() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "Treble: ";
			break;
		case ITALIAN:
			text = "Alti: ";
			break;
		case FRENCH:
			text = "Aigus: ";
			break;
		case GERMAN:
			text = "Höhen: ";
			break;
		case SPANISH:
			text = "Agudos: ";
			break;
		case JAPANESE:
			text = "Treble: ";
			break;
		case HEBREW:
			text = "טרבל: ";
			break;
		}
		return text;
	}

	/**
	 * Also ends with a separator for appending a value. HEBREW has a space before the colon, and
	 * JAPANESE and GERMAN return "Bass: ".
	 */
	public String Bass() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "Bass: ";
			break;
		case ITALIAN:
			text = "Bassi: ";
			break;
		case FRENCH:
			text = "Basses: ";
			break;
		case GERMAN:
			text = "Bass: ";
			break;
		case SPANISH:
			text = "Bajos: ";
			break;
		case JAPANESE:
			text = "Bass: ";
			break;
		case HEBREW:
			text = "באס : ";
			break;
		}
		return text;
	}

	/**
	 * Plain word per language, with no separator, unlike Treble and Bass.
	 */
	public String Music() {
		String text = "";
		switch(language) {
		case ENGLISH:
			text = "Music";
			break;
		case ITALIAN:
			text = "Musica";
			break;
		case FRENCH:
			text = "Musique";
			break;
		case GERMAN:
			text = "Musik";
			break;
		case SPANISH:
			text = "Música";
			break;
		case JAPANESE:
			text = "音楽";
			break;
		case HEBREW:
			text = "מוזיקה";
			break;
		}
		return text;
	}
}
