/*
 * Checks the reminder that TimerService's hourly task posts when the user has been idle longer
 * than a week. It launches the app, takes the intent the app used to start TimerService, and
 * builds that service with Robolectric. It then creates the hourly task around the service
 * instance by reflection and runs it by hand rather than waiting for the timer. Three runs check,
 * in turn, that the notifications setting 1 suppresses the reminder, that 0 posts one and
 * re-stamps the last-action time, and that a fresh stamp prevents another.
 */
package cz.norsavo.memorix.main;

import android.app.NotificationManager;
import android.content.Intent;

import cz.norsavo.memorix.App;
import cz.norsavo.memorix.Constants;
import cz.norsavo.memorix.Host;
import cz.norsavo.memorix.TimerService;
import cz.norsavo.memorix.db.preferences.DataPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Constructor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    @Test
    public void theTimerServiceRemindsAfterAWeekWithoutActionWhenOnAndStampsTheTime() throws Exception {
        Host.launch();
        Intent started = null;
        // The last intent whose component is TimerService wins; intents without a component are
        // skipped.
        for (Intent intent : shadowOf(Host.app()).getAllStartedServices()) {
            if (intent.getComponent() != null && TimerService.class.getName().equals(intent.getComponent().getClassName())) {
                started = intent;
            }
        }
        assertNotNull(started);
        // Starting with the app's own intent gives the service the same extras the app sent; 0 is
        // the flags and 1 the start id.
        ServiceController<TimerService> service = Robolectric.buildService(TimerService.class, started).create().startCommand(0, 1);
        // The hourly task that the service's timer runs.
        Constructor<?> task = Class.forName(TimerService.class.getName() + "$1").getDeclaredConstructor(TimerService.class);
        task.setAccessible(true);
        Runnable hourly = (Runnable) task.newInstance(service.get());
        DataPreferences preferences = App.appModule.provideDataPreferences();
        NotificationManager notifications = Host.app().getSystemService(NotificationManager.class);
        // Seconds, the same unit as the stamp written below, which is compared against this value
        // later.
        long now = System.currentTimeMillis() / 1000L;

        // Eight days back is 691,200 s, past a week's 604,800 s, so only the notifications setting
        // decides whether the run reminds.
        preferences.saveLong(Constants.LAST_ACTION_TIMESTAMP, now - 8 * 24 * 3600);
        preferences.saveInt(Constants.SHARED_PREFERENCES_NOTIFICATIONS, 1);
        hourly.run();
        assertEquals(0, shadowOf(notifications).size());

        preferences.saveInt(Constants.SHARED_PREFERENCES_NOTIFICATIONS, 0);
        hourly.run();
        assertEquals(1, shadowOf(notifications).size());
        assertEquals("notification", shadowOf(notifications).getAllNotifications().get(0).getChannelId());
        assertNotNull(notifications.getNotificationChannel("notification"));
        // The run replaced the old stamp with the current time, which is what keeps the next run
        // quiet.
        assertTrue(preferences.getLong(Constants.LAST_ACTION_TIMESTAMP) >= now);

        // Clearing the posted notification leaves the fresh stamp in place, so the third run finds
        // less than a week of inactivity and posts nothing.
        notifications.cancelAll();
        hourly.run();
        assertEquals(0, shadowOf(notifications).size());
        service.destroy();
    }
}
