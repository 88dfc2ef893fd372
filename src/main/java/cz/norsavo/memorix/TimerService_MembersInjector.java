/*
 * Dagger members injector for TimerService: injectMembers asks the provider for a DataPreferences
 * and assigns it to the package-private dataPreferences field. The static injectDataPreferences
 * makes the same assignment with a value the caller supplies, and create only wraps the provider.
 */
package cz.norsavo.memorix;

import cz.norsavo.memorix.db.preferences.DataPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimerService_MembersInjector implements MembersInjector<TimerService> {
  private final Provider<DataPreferences> dataPreferencesProvider;

  public TimerService_MembersInjector(Provider<DataPreferences> dataPreferencesProvider) {
    this.dataPreferencesProvider = dataPreferencesProvider;
  }

  public static MembersInjector<TimerService> create(
      Provider<DataPreferences> dataPreferencesProvider) {
    return new TimerService_MembersInjector(dataPreferencesProvider);
  }

  @Override
  public void injectMembers(TimerService instance) {
    injectDataPreferences(instance, dataPreferencesProvider.get());
  }

  public static void injectDataPreferences(TimerService instance, DataPreferences dataPreferences) {
    instance.dataPreferences = dataPreferences;
  }
}
