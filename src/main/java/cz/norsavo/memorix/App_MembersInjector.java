/*
 * Dagger members injector for App: injectMembers asks the provider for a DataPreferences and
 * writes it into the package-private field, which is why that field cannot be private.
 */
package cz.norsavo.memorix;

import cz.norsavo.memorix.db.preferences.DataPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<DataPreferences> dataPreferencesProvider;

  public App_MembersInjector(Provider<DataPreferences> dataPreferencesProvider) {
    this.dataPreferencesProvider = dataPreferencesProvider;
  }

  public static MembersInjector<App> create(Provider<DataPreferences> dataPreferencesProvider) {
    return new App_MembersInjector(dataPreferencesProvider);
  }

  @Override
  public void injectMembers(App instance) {
    injectDataPreferences(instance, dataPreferencesProvider.get());
  }

  /**
   * Static form of the same assignment, for a caller that already holds the value.
   */
  public static void injectDataPreferences(App instance, DataPreferences dataPreferences) {
    instance.dataPreferences = dataPreferences;
  }
}
