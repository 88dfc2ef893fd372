/*
 * Reads and applies the stored language preference and supplies the current time in whole seconds
 * and the Android ID. Both language methods fall back to "en" when the stored code is not a key of
 * SUPPORTED_LANGUAGES_MAP.
 */
package cz.norsavo.memorix.util;

import android.content.Context;
import android.content.res.Configuration;
import android.provider.Settings;

import cz.norsavo.memorix.Constants;
import cz.norsavo.memorix.db.preferences.DataPreferences;

import java.util.Locale;

import org.joda.time.DateTime;

/**
 * Util class used for local actions on android system (extracting time from operation system, ...)
 */
public class SystemUtils {

    /**
     * Reads only the stored preference, not the device locale.
     */
    public static String getSystemLanguageCode(Context context) {
        String languageCode = DataPreferences.getPreferenceLanguageCode(context);

        if (!Constants.SUPPORTED_LANGUAGES_MAP.containsKey(languageCode)) {
            languageCode = "en";
        }
        return languageCode;
    }

    public static void setLanguage(Context context) {
        String language = DataPreferences.getPreferenceLanguageCode(context);
        if (!Constants.SUPPORTED_LANGUAGES_MAP.containsKey(language)) {
            language = "en";
        }
        // Writes back the position of the chosen code, so a fallback to "en" is saved.
        DataPreferences.setPreferenceLanguageCode(context, LanguageUtils.getLanguagePositionByCode(language));
        Locale locale = new Locale(language);
        LanguageUtils.setLocale(locale);
        Locale.setDefault(locale);
        // Applies a new Configuration that holds only the locale to this context's resources.
        Configuration config = new Configuration();
        config.locale = locale;
        context.getResources().updateConfiguration(config,
                context.getResources().getDisplayMetrics());
    }

    public static long getCurrentTimestampInSeconds() {
        // Integer division truncates, so 1999 ms gives 1.
        return new DateTime().getMillis()/1000L;
    }

    public static String getUniqueDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

}
