/*
 * Adapts InteractorsModule.provideApiInteractor to the Provider interface. Each get pulls a
 * MemorixApi from the supplied provider and hands it to the module, with no caching of its own.
 * DaggerAppComponent wraps this factory in DoubleCheck, so in practice the interactor is built
 * once.
 */
package cz.norsavo.memorix.di;

import cz.norsavo.memorix.domain.rest.MemorixApi;
import cz.norsavo.memorix.interactor.IApiInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideApiInteractorFactory
    implements Factory<IApiInteractor> {
  private final InteractorsModule module;

  private final Provider<MemorixApi> memorixApiProvider;

  public InteractorsModule_ProvideApiInteractorFactory(
      InteractorsModule module, Provider<MemorixApi> memorixApiProvider) {
    this.module = module;
    this.memorixApiProvider = memorixApiProvider;
  }

  @Override
  public IApiInteractor get() {
    return provideInstance(module, memorixApiProvider);
  }

  /**
   * Static so the value can be produced without a factory instance; the API provider is read on
   * every call.
   */
  public static IApiInteractor provideInstance(
      InteractorsModule module, Provider<MemorixApi> memorixApiProvider) {
    return proxyProvideApiInteractor(module, memorixApiProvider.get());
  }

  public static InteractorsModule_ProvideApiInteractorFactory create(
      InteractorsModule module, Provider<MemorixApi> memorixApiProvider) {
    return new InteractorsModule_ProvideApiInteractorFactory(module, memorixApiProvider);
  }

  public static IApiInteractor proxyProvideApiInteractor(
      InteractorsModule instance, MemorixApi memorixApi) {
    // If the module returns null, this throws a NullPointerException with this message, so callers
    // of get never receive null.
    return Preconditions.checkNotNull(
        instance.provideApiInteractor(memorixApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
