package cz.norsavo.memorix.page.settings;

import android.app.Application;

import cz.norsavo.memorix.base.BasePresenter_MembersInjector;
import cz.norsavo.memorix.db.preferences.DataPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills SettingsPresenter's injected fields from two providers. injectMembers first sets the
 * Application on the BasePresenter part, then the presenter's own DataPreferences and Application
 * fields, calling appProvider.get() twice; whether both calls return the same object depends on
 * the provider's scope. The static inject methods each set a single field, for supplying one
 * dependency directly.
 */
public final class SettingsPresenter_MembersInjector implements MembersInjector<SettingsPresenter> {
  private final Provider<Application> appProvider;

  private final Provider<DataPreferences> dataPreferencesProvider;

  public SettingsPresenter_MembersInjector(Provider<Application> appProvider,
      Provider<DataPreferences> dataPreferencesProvider) {
    this.appProvider = appProvider;
    this.dataPreferencesProvider = dataPreferencesProvider;
  }

  public static MembersInjector<SettingsPresenter> create(Provider<Application> appProvider,
      Provider<DataPreferences> dataPreferencesProvider) {
    return new SettingsPresenter_MembersInjector(appProvider, dataPreferencesProvider);
  }

  @Override
  public void injectMembers(SettingsPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, appProvider.get());
    instance.dataPreferences = dataPreferencesProvider.get();
    instance.app = appProvider.get();
  }

  public static void injectDataPreferences(SettingsPresenter instance, DataPreferences dataPreferences) {
    instance.dataPreferences = dataPreferences;
  }

  public static void injectApp(SettingsPresenter instance, Application app) {
    instance.app = app;
  }
}
