/*
 * Exposes AppModule.provideDataPreferences as a Factory. get calls the module method every time
 * and rejects null, and the module returns the one instance it built in its constructor, so each
 * call yields that same object.
 */
package cz.norsavo.memorix.di;

import cz.norsavo.memorix.db.preferences.DataPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDataPreferencesFactory implements Factory<DataPreferences> {
  private final AppModule module;

  public AppModule_ProvideDataPreferencesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DataPreferences get() {
    return provideInstance(module);
  }

  public static DataPreferences provideInstance(AppModule module) {
    return proxyProvideDataPreferences(module);
  }

  public static AppModule_ProvideDataPreferencesFactory create(AppModule module) {
    return new AppModule_ProvideDataPreferencesFactory(module);
  }

  public static DataPreferences proxyProvideDataPreferences(AppModule instance) {
    // A null here raises NullPointerException carrying this message instead of reaching an
    // injected field.
    return Preconditions.checkNotNull(instance.provideDataPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
