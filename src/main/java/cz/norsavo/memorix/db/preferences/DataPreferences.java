package cz.norsavo.memorix.db.preferences;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import cz.norsavo.memorix.App;
import cz.norsavo.memorix.Constants;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Values stored in the Constants.SHARED_PREFERENCES file. Missing keys read as 0, 0L, false or
 * null.
 */
public class DataPreferences {

    @Inject
    Application app;

    public DataPreferences(App app) {
        this.app = app;
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(Constants.SHARED_PREFERENCES, Context.MODE_PRIVATE);
    }

    public int getInt(String key) {
        return getPreferences(app).getInt(key, 0);
    }

    public void saveInt(String key, int value) {
        getPreferences(app).edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        return getPreferences(app).getLong(key, 0L);
    }

    public void saveLong(String key, long value) {
        getPreferences(app).edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences(app).getBoolean(key, defaultValue);
    }

    public void saveBoolean(String key, boolean value) {
        getPreferences(app).edit().putBoolean(key, value).apply();
    }

    public void saveObjectToJson(String key, Object object) {
        getPreferences(app).edit().putString(key, new Gson().toJson(object)).apply();
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public <T> T getObjectFromJson(String key, Class<T> classOfT) {
        return new Gson().fromJson(getPreferences(app).getString(key, null), classOfT);
    }

    /**
     * Premium comes from the purchase, a token, the trial or the server's force flag. The debug
     * switch is not one of them.
     */
    public boolean isPremiumActivated() {
        return getBoolean(Constants.PRODUCT_PREMIUM_ACCOUNT)
                || getBoolean(Constants.IS_TOKEN_ACTIVATED)
                || getBoolean(Constants.TRIAL_ACTIVE)
                || getBoolean(Constants.FORCE_PREMIUM);
    }

    public boolean isDebugPremiumActivated() {
        return getBoolean(Constants.PREMIUM_DEBUG_SETTING);
    }

    /**
     * The language is stored as its position in SUPPORTED_LANGUAGES_MAP (cs, en, sk); nothing
     * stored gives position 0, Czech.
     */
    public static String getPreferenceLanguageCode(Context context) {
        int position = getPreferences(context).getInt(Constants.SHARED_PREFERENCES_LOCALE, 0);
        return new ArrayList<>(Constants.SUPPORTED_LANGUAGES_MAP.keySet()).get(position);
    }

    /**
     * commit, not apply: the settings screen ends the process right after this call.
     */
    public static void setPreferenceLanguageCode(Context context, int position) {
        getPreferences(context).edit()
                .putInt(Constants.SHARED_PREFERENCES_LOCALE, position)
                .commit();
    }
}
