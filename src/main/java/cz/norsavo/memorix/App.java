/*
 * Sets up process-wide services when the application starts: debug tools in a debug build, then
 * Joda time zone data, the default Realm database, the UI language, and last the Dagger component.
 * Other classes, such as TimerService, read that component through the static getAppComponent.
 */
package cz.norsavo.memorix;

import android.support.multidex.MultiDexApplication;

import com.facebook.stetho.Stetho;
import com.tspoon.traceur.Traceur;

import cz.norsavo.memorix.db.CustomMigration;
import cz.norsavo.memorix.db.preferences.DataPreferences;
import cz.norsavo.memorix.di.AppComponent;
import cz.norsavo.memorix.di.AppModule;
import cz.norsavo.memorix.di.DaggerAppComponent;
import cz.norsavo.memorix.util.LanguageUtils;
import cz.norsavo.memorix.util.SystemUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Inject;

import net.danlew.android.joda.JodaTimeAndroid;

public class App extends MultiDexApplication {

    public static final String TAG = App.class.getCanonicalName();
    public static AppModule appModule;
    /**
     * Stays null until onCreate has finished, so any class that calls getAppComponent during its
     * own construction relies on the application having started first.
     */
    private static AppComponent appComponent;
    @Inject
    DataPreferences dataPreferences;

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The debug inspector and assembly tracing run only in a debug build.
        if (BuildConfig.DEBUG) {
            Traceur.enableLogging();
            Stetho.initializeWithDefaults(this);
        }
        JodaTimeAndroid.init(this);
        initRealmConfiguration();
        SystemUtils.setLanguage(this);
        LanguageUtils.updateConfig(this, getBaseContext().getResources().getConfiguration());
        appModule = new AppModule(this);
        // Built last, from a module that wraps this application, so the component exists only
        // after Realm and the language are set up.
        appComponent = DaggerAppComponent
                .builder()
                .appModule(appModule)
                .build();
    }

    private void initRealmConfiguration() {
        // Realm.init has to run before a RealmConfiguration.Builder is created, which is why the
        // init call comes first.
        Realm.init(this);
        // Opening a database file saved with a lower schema version passes it to CustomMigration;
        // this number must be raised whenever the Realm model changes.
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .schemaVersion(2)
                .migration(new CustomMigration())
                .build();
        Realm.setDefaultConfiguration(realmConfiguration);
    }

}
