/*
 * Background service that checks every hour, on a java.util.Timer thread, whether the last
 * recorded user action is more than a week old; when it is, it shows a reminder notification and
 * resets the timestamp. The service takes DataPreferences from App's component inside its
 * constructor, so App.onCreate must already have built that component. The timer keeps running
 * until onDestroy cancels it.
 */
package cz.norsavo.memorix;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cz.norsavo.memorix.db.preferences.DataPreferences;
import cz.norsavo.memorix.util.NotificationUtils;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class TimerService extends Service {

    private Timer timer;

    @Inject
    DataPreferences dataPreferences;

    public TimerService() {
        App.getAppComponent().inject(this);
        timer = new Timer();
        // Hourly check: remind the user when there was no activity for a week
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (dataPreferences.getInt(Constants.SHARED_PREFERENCES_NOTIFICATIONS) == 0) {
                    long lastAction = dataPreferences.getLong(Constants.LAST_ACTION_TIMESTAMP);
                    // The stored value is in seconds; multiplying by 1000 turns, for example,
                    // 1,000,000 s into 1,000,000,000 ms for DateTime.
                    DateTime lastActionDate = new DateTime(lastAction * 1000);
                    // A zero or negative stored value skips the reminder.
                    if (lastAction > 0 && lastActionDate.plusDays(7).isBeforeNow()) {
                        NotificationUtils.showNotification(TimerService.this, 1, "Memorix Quiz", "Nezapomeň, že anatomii je potřeba se učit průběžně!");
                        // Stores the current time in seconds, so the next reminder needs another
                        // full seven days without activity.
                        dataPreferences.saveLong(Constants.LAST_ACTION_TIMESTAMP, DateTime.now().getMillis() / 1000);
                    }
                }
            }
        }, 1000 * 60 * 60, 1000 * 60 * 60);
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service can only be started; binding to it throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to recreate the service after it is killed.
        return START_STICKY;
    }
}
