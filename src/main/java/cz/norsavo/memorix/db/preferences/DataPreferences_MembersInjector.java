/*
 * Sets the app field of a DataPreferences from an Application provider: injectMembers reads the
 * provider once per call, and the static injectApp does the bare assignment for callers that
 * already hold an Application.
 */
package cz.norsavo.memorix.db.preferences;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataPreferences_MembersInjector implements MembersInjector<DataPreferences> {
  private final Provider<Application> appProvider;

  public DataPreferences_MembersInjector(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  public static MembersInjector<DataPreferences> create(Provider<Application> appProvider) {
    return new DataPreferences_MembersInjector(appProvider);
  }

  @Override
  public void injectMembers(DataPreferences instance) {
    injectApp(instance, appProvider.get());
  }

  public static void injectApp(DataPreferences instance, Application app) {
    instance.app = app;
  }
}
