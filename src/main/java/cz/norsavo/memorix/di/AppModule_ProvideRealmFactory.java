/*
 * Hands the Realm from AppModule.provideRealm to the dependency graph as a Dagger Factory. Each
 * get call asks the module again, so whether the same Realm comes back depends on provideRealm,
 * and a null result throws a NullPointerException.
 */
package cz.norsavo.memorix.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

public final class AppModule_ProvideRealmFactory implements Factory<Realm> {
  private final AppModule module;

  public AppModule_ProvideRealmFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Realm get() {
    return provideInstance(module);
  }

  public static Realm provideInstance(AppModule module) {
    return proxyProvideRealm(module);
  }

  public static AppModule_ProvideRealmFactory create(AppModule module) {
    return new AppModule_ProvideRealmFactory(module);
  }

  public static Realm proxyProvideRealm(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideRealm(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
