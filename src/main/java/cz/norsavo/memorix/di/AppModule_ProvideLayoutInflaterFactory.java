/*
 * Exposes AppModule.provideLayoutInflater as a Factory with no dependencies. Each get calls the
 * module method, which asks LayoutInflater.from for an inflater bound to the App, and fails fast
 * on null.
 */
package cz.norsavo.memorix.di;

import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLayoutInflaterFactory implements Factory<LayoutInflater> {
  private final AppModule module;

  public AppModule_ProvideLayoutInflaterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LayoutInflater get() {
    return provideInstance(module);
  }

  public static LayoutInflater provideInstance(AppModule module) {
    return proxyProvideLayoutInflater(module);
  }

  public static AppModule_ProvideLayoutInflaterFactory create(AppModule module) {
    return new AppModule_ProvideLayoutInflaterFactory(module);
  }

  public static LayoutInflater proxyProvideLayoutInflater(AppModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideLayoutInflater(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
