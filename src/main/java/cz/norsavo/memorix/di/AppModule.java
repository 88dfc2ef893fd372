/*
 * Supplies the application-wide bindings: the App as Application, a LayoutInflater from it, one
 * DataPreferences, a default Realm per request, and three DAOs, each built over the App and a
 * Realm.
 */
package cz.norsavo.memorix.di;

import android.app.Application;
import android.view.LayoutInflater;

import cz.norsavo.memorix.App;
import cz.norsavo.memorix.db.dao.CategoryDao;
import cz.norsavo.memorix.db.dao.QuestionDao;
import cz.norsavo.memorix.db.dao.TestDao;
import cz.norsavo.memorix.db.preferences.DataPreferences;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;

import javax.inject.Singleton;

@Module(includes = {InteractorsModule.class})
public class AppModule {

    public static final String TAG = AppModule.class.getCanonicalName();

    private final App app;
    private final DataPreferences dataPreferences;

    public AppModule(App app) {
        this.app = app;
        // Built eagerly, before any injection happens, so provideDataPreferences always returns
        // this same object.
        dataPreferences = new DataPreferences(app);
    }

    @Provides
    @Singleton
    public Application provideApplication() {
        return app;
    }

    @Provides
    @Singleton
    LayoutInflater provideLayoutInflater() {
        return LayoutInflater.from(app);
    }

    @Provides
    @Singleton
    public DataPreferences provideDataPreferences() {
        return dataPreferences;
    }

    // Unscoped, so every request calls Realm.getDefaultInstance again, and each dependant gets its
    // own Realm reference, which Realm ties to the calling thread.
    @Provides
    public Realm provideRealm() {
        return Realm.getDefaultInstance();
    }

    // Scoped, so the DAO keeps the Realm obtained at its first creation for the component's
    // lifetime.
    @Provides
    @Singleton
    public CategoryDao provideCategoryDao(final Realm realm) {
        return new CategoryDao(app, realm);
    }

    @Provides
    @Singleton
    public QuestionDao provideQuestionDao(final Realm realm) {
        return new QuestionDao(app, realm);
    }

    @Provides
    @Singleton
    public TestDao provideTestDao(final Realm realm) {
        return new TestDao(app, realm);
    }

}
