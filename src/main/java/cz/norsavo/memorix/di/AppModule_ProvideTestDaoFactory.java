/*
 * Wraps AppModule.provideTestDao as a Factory: get pulls a Realm from the provider, hands it with
 * the module to the provider method and rejects a null result.
 */
package cz.norsavo.memorix.di;

import cz.norsavo.memorix.db.dao.TestDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

public final class AppModule_ProvideTestDaoFactory implements Factory<TestDao> {
  private final AppModule module;

  private final Provider<Realm> realmProvider;

  public AppModule_ProvideTestDaoFactory(AppModule module, Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  @Override
  public TestDao get() {
    return provideInstance(module, realmProvider);
  }

  public static TestDao provideInstance(AppModule module, Provider<Realm> realmProvider) {
    // The Realm is fetched on each call. When the provider is backed by AppModule.provideRealm,
    // every new TestDao is paired with a fresh getDefaultInstance result.
    return proxyProvideTestDao(module, realmProvider.get());
  }

  public static AppModule_ProvideTestDaoFactory create(AppModule module,
      Provider<Realm> realmProvider) {
    return new AppModule_ProvideTestDaoFactory(module, realmProvider);
  }

  public static TestDao proxyProvideTestDao(AppModule instance, Realm realm) {
    return Preconditions.checkNotNull(instance.provideTestDao(realm), "Cannot return null from a non-@Nullable @Provides method");
  }
}
