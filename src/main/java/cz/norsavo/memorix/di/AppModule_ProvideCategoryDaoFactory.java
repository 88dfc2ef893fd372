/*
 * Wraps AppModule.provideCategoryDao as a Factory: get asks the Realm provider for a Realm, passes
 * it with the module to the provider method and rejects a null result.
 */
package cz.norsavo.memorix.di;

import cz.norsavo.memorix.db.dao.CategoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

public final class AppModule_ProvideCategoryDaoFactory implements Factory<CategoryDao> {
  private final AppModule module;

  private final Provider<Realm> realmProvider;

  public AppModule_ProvideCategoryDaoFactory(AppModule module, Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  @Override
  public CategoryDao get() {
    // Nothing is cached here, so every get builds a new CategoryDao, and single-instance behaviour
    // depends on whatever holds this factory.
    return provideInstance(module, realmProvider);
  }

  public static CategoryDao provideInstance(AppModule module, Provider<Realm> realmProvider) {
    return proxyProvideCategoryDao(module, realmProvider.get());
  }

  public static AppModule_ProvideCategoryDaoFactory create(AppModule module,
      Provider<Realm> realmProvider) {
    return new AppModule_ProvideCategoryDaoFactory(module, realmProvider);
  }

  public static CategoryDao proxyProvideCategoryDao(AppModule instance, Realm realm) {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideCategoryDao(realm), "Cannot return null from a non-@Nullable @Provides method");
  }
}
