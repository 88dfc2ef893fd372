/*
 * Drives the settings page of the main screen in a simulated Android run. The first test seeds
 * stored preferences, opens the page through the drawer, checks that the four spinners show those
 * values and write back new ones, and checks that the two hint texts open dialogs. The second test
 * picks English, turns the process exit into an exception, then checks the stored language and the
 * scheduled restart alarm. It then runs App.onCreate and a new launch and expects English home
 * texts and questions. The static helpers open and title are the steps both tests share.
 */
package cz.norsavo.memorix.settings;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import cz.norsavo.memorix.App;
import cz.norsavo.memorix.Constants;
import cz.norsavo.memorix.Host;
import cz.norsavo.memorix.R;
import cz.norsavo.memorix.db.preferences.DataPreferences;
import cz.norsavo.memorix.page.loading.LoadingActivity;
import cz.norsavo.memorix.page.main.MainActivity;
import cz.norsavo.memorix.page.test.TestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Picks a page in the drawer. */
    static void open(Activity main, int navId) {
        // Gets the drawer menu from the NavigationView and hands the item id to Host.choose, so
        // the Activity passed in must have main_navigation_view in its layout.
        Host.choose(((NavigationView) main.findViewById(R.id.main_navigation_view)).getMenu(), navId);
    }

    static String title() {
        // Reads the title of whichever dialog was shown last; the cast throws ClassCastException
        // if that dialog is not a MaterialDialog, so call it right after the tap that opens one.
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString();
    }

    /** Each spinner shows its stored position and stores the one chosen; the two hints open their dialogs. */
    @Test
    public void spinnersShowAndStoreTheSettingsAndTheHintsOpenDialogs() {
        Activity main = Host.launch();
        DataPreferences prefs = App.appModule.provideDataPreferences();
        // The values are stored before the page is opened, so the spinners can only show them if
        // they read the preferences when the settings page is built.
        prefs.saveInt(Constants.SHARED_PREFERENCES_DAY_REGIME, 1);
        prefs.saveInt(Constants.SHARED_PREFERENCES_NOTIFICATIONS, 1);
        prefs.saveInt(Constants.SHARED_PREFERENCES_ACTUALIZATION, 2);
        open(main, R.id.nav_settings);

        Spinner language = main.findViewById(R.id.spinner_change_language);
        Spinner dayRegime = main.findViewById(R.id.spinner_change_day_regime);
        Spinner notifications = main.findViewById(R.id.spinner_change_notifications);
        Spinner actualization = main.findViewById(R.id.spinner_change_actualization);
        // The language spinner is not seeded and is checked by its visible text; it must still
        // give the code cs after the other three spinners change.
        assertEquals("Čeština", ((TextView) language.getSelectedView()).getText().toString());
        assertEquals(main.getResources().getStringArray(R.array.settings_day_regime)[1], ((TextView) dayRegime.getSelectedView()).getText().toString());
        assertEquals(1, notifications.getSelectedItemPosition());
        assertEquals(2, actualization.getSelectedItemPosition());

        dayRegime.setSelection(0);
        notifications.setSelection(0);
        actualization.setSelection(1);
        // Idling lets the posted selection callbacks run before the stored values are read back;
        // without it the asserts could still see the seeded 1, 1 and 2.
        Host.idle(100);
        assertEquals(0, prefs.getInt(Constants.SHARED_PREFERENCES_DAY_REGIME));
        assertEquals(0, prefs.getInt(Constants.SHARED_PREFERENCES_NOTIFICATIONS));
        assertEquals(1, prefs.getInt(Constants.SHARED_PREFERENCES_ACTUALIZATION));
        assertEquals("cs", DataPreferences.getPreferenceLanguageCode(main));

        // Neither hint dialog is dismissed, so each title check must read the dialog opened by the
        // tap just before it.
        Host.tap(main.findViewById(R.id.txt_hint_notifications));
        assertEquals(main.getString(R.string.dialog_notification_hint_title), title());
        Host.tap(main.findViewById(R.id.txt_hint_actualizations));
        assertEquals(main.getString(R.string.dialog_actualization_hint_title), title());
    }

    /**
     * Choosing English stores it, schedules MainActivity and ends the process. System.exit would end
     * the test JVM too (Robolectric 4.18.1 does not intercept it), so a SecurityManager refuses the exit
     * for the length of the choice; the next start is App.onCreate and the launcher again.
     */
    @Test
    @SuppressWarnings("removal")
    public void languageChoiceRestartsTheAppAndItsQuestionsInThatLanguage() {
        // The Application is kept because the stored language, the alarm service and the later
        // onCreate call are all read through it after the activity's process has ended.
        Application app = Host.app();
        Activity main = Host.launch();
        open(main, R.id.nav_settings);
        // checkPermission allows everything so that the test's own later calls, such as removing
        // this manager, are not refused; only checkExit throws.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // The exit status goes into the message so that the catch can confirm the app
                // asked to exit with status 0.
                throw new SecurityException("exit " + status);
            }
        });
        Spinner language = main.findViewById(R.id.spinner_change_language);
        try {
            language.setSelection(1);
            Host.idle(100);
            // Reached only if choosing English made no System.exit call, which counts as a
            // failure.
            fail("the process did not end");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The ended process runs nothing more: its spinner would report the choice again.
            language.setOnItemSelectedListener(null);
            // Clearing the manager in finally keeps it from refusing exits in later tests, even
            // when an assertion above fails.
            System.setSecurityManager(null);
        }
        assertEquals("en", DataPreferences.getPreferenceLanguageCode(app));
        // The restart is the pending intent of the next scheduled alarm, and its saved Intent
        // shows where the app relaunches.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        Intent restart = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The default passed here is false, so the assert passes only if the restart intent sets
        // the extra to true.
        assertTrue(restart.getBooleanExtra("download_new_language_strings", false));

        ((App) app).onCreate();
        // The new launch after onCreate stands for the restarted process, so its home texts must
        // be the English category names.
        main = Host.launch();
        List<String> texts = Host.texts(main.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("History") && texts.contains("1 Bones"));

        // In Screens.build's argument order, this asks for multiple choice from category 4 at
        // easy, with amount and time 0, no per-type counts, not learning mode and not limited to
        // marked questions.
        LoadingActivity.start(main, "[\"MULTIPLE_CHOICE\"]", new ArrayList<>(Collections.singletonList(4)), "[\"EASY\"]",
                0, 0, null, true, false, false);
        // The first follow reaches the loading screen and the second reaches the TestActivity that
        // it opens, with the longer wait for that second step.
        Activity test = Host.follow(Host.follow(main, 1000), 3000);
        assertEquals(TestActivity.class, test.getClass());
        texts = Host.texts(test.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Which bones form the neurocranium?"));
    }
}
