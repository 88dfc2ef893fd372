/*
 * Wraps AppModule.provideQuestionDao as a Factory: get pulls a Realm from the provider, passes it
 * with the module to the provider method and rejects a null result.
 */
package cz.norsavo.memorix.di;

import cz.norsavo.memorix.db.dao.QuestionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

public final class AppModule_ProvideQuestionDaoFactory implements Factory<QuestionDao> {
  private final AppModule module;

  private final Provider<Realm> realmProvider;

  public AppModule_ProvideQuestionDaoFactory(AppModule module, Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  @Override
  public QuestionDao get() {
    // Each get fetches a new Realm and builds a new QuestionDao, because nothing is cached in this
    // class.
    return provideInstance(module, realmProvider);
  }

  public static QuestionDao provideInstance(AppModule module, Provider<Realm> realmProvider) {
    return proxyProvideQuestionDao(module, realmProvider.get());
  }

  public static AppModule_ProvideQuestionDaoFactory create(AppModule module,
      Provider<Realm> realmProvider) {
    return new AppModule_ProvideQuestionDaoFactory(module, realmProvider);
  }

  public static QuestionDao proxyProvideQuestionDao(AppModule instance, Realm realm) {
    // checkNotNull turns a null DAO into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideQuestionDao(realm), "Cannot return null from a non-@Nullable @Provides method");
  }
}
