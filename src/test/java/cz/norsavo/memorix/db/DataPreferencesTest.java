package cz.norsavo.memorix.db;

import android.app.Application;

import cz.norsavo.memorix.App;
import cz.norsavo.memorix.Constants;
import cz.norsavo.memorix.db.preferences.DataPreferences;
import cz.norsavo.memorix.domain.dto.TrialToken;
import cz.norsavo.memorix.util.SystemUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DataPreferencesTest {

    @Test
    public void defaultsLanguagePositionAndPremium() {
        Application app = RuntimeEnvironment.getApplication();
        DataPreferences preferences = App.appModule.provideDataPreferences();
        assertEquals(0L, preferences.getLong(Constants.FIRST_LAUNCH_TIMESTAMP));
        assertFalse(preferences.getBoolean(Constants.NEVER_SHOW_TUTORIAL_AGAIN));
        assertTrue(preferences.getBoolean(Constants.FIRST_LAUNCH_SCHEMA_VERSION_8, true));
        assertNull(preferences.getObjectFromJson(Constants.TRIAL_OBJECT, TrialToken.class));

        // The app's start stores Czech, position 0; the settings store a position.
        assertEquals("cs", DataPreferences.getPreferenceLanguageCode(app));
        DataPreferences.setPreferenceLanguageCode(app, 1);
        assertEquals("en", SystemUtils.getSystemLanguageCode(app));
        DataPreferences.setPreferenceLanguageCode(app, 2);
        assertEquals("sk", SystemUtils.getSystemLanguageCode(app));

        assertFalse(preferences.isPremiumActivated());
        preferences.saveBoolean(Constants.PREMIUM_DEBUG_SETTING, true);
        assertFalse(preferences.isPremiumActivated());
        for (String key : new String[]{Constants.PRODUCT_PREMIUM_ACCOUNT, Constants.IS_TOKEN_ACTIVATED,
                Constants.TRIAL_ACTIVE, Constants.FORCE_PREMIUM}) {
            preferences.saveBoolean(key, true);
            assertTrue(key, preferences.isPremiumActivated());
            preferences.saveBoolean(key, false);
        }
    }
}
