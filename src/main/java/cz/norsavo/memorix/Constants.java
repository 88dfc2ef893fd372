/*
 * Holds app-wide constant values: preference keys, intent extra names, request codes for activity
 * results and permissions, server base addresses, image and grid sizes, a timing value and the
 * list of selectable languages. Other classes read them directly; every field is public static
 * final, but the language map is a mutable object whose contents could still change at run time.
 */
package cz.norsavo.memorix;

import java.util.LinkedHashMap;

public class Constants {

    public static final String TAG = Constants.class.getCanonicalName();

    public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Request codes must differ within one activity so that results can be told apart; these two
     * are 5 and 6, after the codes 1 to 4 near the end of the class.
     */
    public static final int REQUEST_DOWNLOAD_NEWS = 5;
    public static final int REQUEST_DOWNLOAD_NEWS_ITEM = 6;
    public static final String SPACE = " ";
    public static final String LANGUAGE_CODE = "language_code";
    /**
     * Keys for values kept in shared preferences; each string must stay the same across releases,
     * or values already stored under the old key are no longer found.
     */
    public static final String SHARED_PREFERENCES = "preference";
    public static final String SHARED_PREFERENCES_NOTIFICATIONS = "preference_notifications";
    public static final String SHARED_PREFERENCES_ACTUALIZATION = "preference_actualization";
    public static final String SHARED_PREFERENCES_DAY_REGIME = "preference_day_regime";
    public static final String SHARED_PREFERENCES_LOCALE = "preference_locale";
    public static final String FIRST_LAUNCH_TIMESTAMP = "first_launch_timestamp";
    public static final String FIRST_LAUNCH_AFTER_PREMIUM_END = "first_launch_after_premium_end";
    /**
     * Eight separate keys, numbered 1 to 8; a further schema step needs a new key rather than a
     * reused one.
     */
    public static final String FIRST_LAUNCH_SCHEMA_VERSION_1 = "first_launch_schema_vs_1";
    public static final String FIRST_LAUNCH_SCHEMA_VERSION_2 = "first_launch_schema_vs_2";
    public static final String FIRST_LAUNCH_SCHEMA_VERSION_3 = "first_launch_schema_vs_3";
    public static final String FIRST_LAUNCH_SCHEMA_VERSION_4 = "first_launch_schema_vs_4";
    public static final String FIRST_LAUNCH_SCHEMA_VERSION_5 = "first_launch_schema_vs_5";
    public static final String FIRST_LAUNCH_SCHEMA_VERSION_6 = "first_launch_schema_vs_6";
    public static final String FIRST_LAUNCH_SCHEMA_VERSION_7 = "first_launch_schema_vs_7";
    public static final String FIRST_LAUNCH_SCHEMA_VERSION_8 = "first_launch_schema_vs_8";
    /**
     * The locale preference defaults to "cs", while DEFAULT_LANGUAGE is "en"; the two defaults are
     * separate values.
     */
    public static final String SHARED_PREFERENCES_LOCALE_DEFAULT = "cs";
    public static final String DEFAULT_LANGUAGE = "en";
    public static final String NEVER_SHOW_TUTORIAL_AGAIN = "never_show_tutorial_again";
    public static final String LAST_ADVERT_TIMESTAMP = "last_advert_timestamp";
    public static final String SHOW_ADVERT_TIMER = "show_advert";
    public static final String GOOGLE_PLAY_VOTING_LAST_TIMESTAMP = "google_play_voting_last_timestamp";
    /**
     * Height 768 and width 1024 give a 4:3 frame in landscape orientation.
     */
    public static final int CAPTURE_IMAGE_HEIGHT = 768;
    public static final int CAPTURE_IMAGE_WIDTH = 1024;
    /**
     * In milliseconds, so 1200 is 1.2 seconds.
     */
    public static final long SPLASH_SCREEN_DELAY = 1200L;
    /**
     * Each base address goes with its own suffix below: SVG with .svg, PNG with .png. The system
     * properties memorix.image.svg and memorix.image.png override them.
     */
    public static final String IMAGE_URL_SVG_ADDRESS = System.getProperty("memorix.image.svg", "https://203.0.113.10/memorix_icons/questions/");
    public static final String IMAGE_URL_PNG_ADDRESS = System.getProperty("memorix.image.png", "https://203.0.113.10/memorix_icons/questions_png/");
    public static final String IMAGE_URL_ADDRESS_SVG_SUFFIX = ".svg";
    public static final String IMAGE_URL_ADDRESS_PNG_SUFFIX = ".png";
    /**
     * Six hex digits without a leading '#'; "000000" is black.
     */
    public static final String DEFAULT_CATEGORY_COLOR_HEX = "000000";
    public static final String FORCE_PREMIUM = "force_premium_account";
    public static final String PREMIUM_DEBUG_SETTING = "premium_debug_setting";
    public static final String PRODUCT_PREMIUM_ACCOUNT = "premium_account";
    public static final String TRIAL_OBJECT = "trial_object";
    public static final String TRIAL_ACTIVE = "trial_active";
    public static final String IS_TOKEN_ACTIVATED = "is_token_activated";
    public static final String LAST_ACTION_TIMESTAMP = "last_action_timestamp";
    public static final String PREMIUM_QUESTIONS_DOWNLOADED = "premium_data_downloaded";
    /**
     * This is MEMORIX_CZ_API plus "api/". Both end in a slash, so relative paths can be appended
     * directly. The system properties memorix.api and memorix.cz.api override them.
     */
    public static final String MEMORIX_API = System.getProperty("memorix.api", "https://quiz-api.example/api/");
    /**
     * If only the memorix.cz.api property is set, MEMORIX_API keeps its own default, so both
     * properties must be set together to move the whole API.
     */
    public static final String MEMORIX_CZ_API = System.getProperty("memorix.cz.api", "https://quiz-api.example/");
    public static final String HTTP_PROTOCOL_PREFIX = "http://";
    /**
     * Keys for Intent extras; the sender and the receiver must use the same constant.
     */
    public static final String EXTRA_BUY_PREMIUM = "extra_buy_premium";
    public static final String EXTRA_REALM_TEST_ID = "extra_realm_test_id";
    public static final String EXTRA_PRACTICE_TEST_TYPE = "extra_practice_test_type";
    public static final String EXTRA_PRACTICE_CATEGORY_LIST_ID = "extra_practice_category_id";
    public static final String EXTRA_PRACTICE_DIFFICULTY_TYPE = "extra_practice_difficulty_type";
    public static final Integer COMBINATION_OF_CHAPTERS_ID = 0;
    public static final String MEMORIX_API_USERNAME = "API_USERNAME_PLACEHOLDER";
    public static final String MEMORIX_API_PASSWORD = "API_PASSWORD_PLACEHOLDER";
    public static final String DOWNLOAD_NEW_LANGUAGE_STRINGS = "download_new_language_strings";
    public static final String GOOGLE_PLAY_URL = "https://play.google.com/store/apps/details?id=cz.norsavo.memorix";
    /**
     * Insertion-ordered map from language code to display name, so iteration yields cs, en, sk in
     * that order; it is filled by an instance initializer in an anonymous subclass.
     */
    public static final LinkedHashMap<String, String> SUPPORTED_LANGUAGES_MAP = new LinkedHashMap<String, String>() {
        {
            put("cs", "Čeština");
            put("en", "English");
            put("sk", "Slovenština");
        }
    };
    /**
     * Number of columns in the chapter grid.
     */
    public static final int CHAPTER_GRID_AMOUNT_OF_COLUMNS = 4;
    /**
     * Codes 1 to 4 are distinct from 5, 6 and 9000 above, so any of them can share one activity's
     * result handling.
     */
    public static final int REQUEST_CODE_CAMERA_AND_WRITE_EXTERNAL_STORAGE = 2;
    public static final int REQUEST_IMAGE_CAPTURE = 1;
    public static final int REQUEST_DOWNLOAD_USER = 3;
    public static final int REQUEST_REDIRECT_TO_NEXT_ACTIVITY = 4;
}
