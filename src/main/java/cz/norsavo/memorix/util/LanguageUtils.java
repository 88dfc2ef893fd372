package cz.norsavo.memorix.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.ContextThemeWrapper;

import cz.norsavo.memorix.Constants;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Keeps the app locale chosen at start and applies it to the application and to each activity.
 */
public class LanguageUtils {

    private static Locale locale;

    /**
     * Position of the code in SUPPORTED_LANGUAGES_MAP, the same number as the settings spinner.
     */
    public static int getLanguagePositionByCode(String code) {
        return new ArrayList<>(Constants.SUPPORTED_LANGUAGES_MAP.keySet()).indexOf(code);
    }

    public static void setLocale(Locale locale) {
        LanguageUtils.locale = locale;
    }

    /**
     * Called from an activity constructor: the base context is not attached yet, so the locale
     * goes in as an override configuration, which applies once the resources are first created.
     * Before API 17 there is no override, and activities use the application resources.
     */
    public static void updateConfig(ContextThemeWrapper wrapper) {
        if (locale != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            wrapper.applyOverrideConfiguration(configuration);
        }
    }

    public static void updateConfig(Context context, Configuration configuration) {
        if (locale != null) {
            Configuration config = new Configuration(configuration);
            config.locale = locale;
            context.getResources().updateConfiguration(config,
                    context.getResources().getDisplayMetrics());
        }
    }
}
