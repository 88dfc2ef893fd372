/*
 * Adapts InteractorsModule.provideCZApiInteractor to the Provider interface. Each get pulls a
 * MemorixCZApi from the supplied provider and hands it to the module, with no caching of its own.
 * DaggerAppComponent wraps this factory in DoubleCheck, so the interactor is built only on the
 * first request.
 */
package cz.norsavo.memorix.di;

import cz.norsavo.memorix.domain.rest.MemorixCZApi;
import cz.norsavo.memorix.interactor.ICZApiInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorsModule_ProvideCZApiInteractorFactory
    implements Factory<ICZApiInteractor> {
  private final InteractorsModule module;

  private final Provider<MemorixCZApi> memorixCZApiProvider;

  public InteractorsModule_ProvideCZApiInteractorFactory(
      InteractorsModule module, Provider<MemorixCZApi> memorixCZApiProvider) {
    this.module = module;
    this.memorixCZApiProvider = memorixCZApiProvider;
  }

  @Override
  public ICZApiInteractor get() {
    return provideInstance(module, memorixCZApiProvider);
  }

  /**
   * Static so the value can be produced without a factory instance; the CZ API provider is read on
   * every call.
   */
  public static ICZApiInteractor provideInstance(
      InteractorsModule module, Provider<MemorixCZApi> memorixCZApiProvider) {
    return proxyProvideCZApiInteractor(module, memorixCZApiProvider.get());
  }

  public static InteractorsModule_ProvideCZApiInteractorFactory create(
      InteractorsModule module, Provider<MemorixCZApi> memorixCZApiProvider) {
    return new InteractorsModule_ProvideCZApiInteractorFactory(module, memorixCZApiProvider);
  }

  public static ICZApiInteractor proxyProvideCZApiInteractor(
      InteractorsModule instance, MemorixCZApi memorixCZApi) {
    // A null result from the module is turned into a NullPointerException with this message
    // instead of being returned.
    return Preconditions.checkNotNull(
        instance.provideCZApiInteractor(memorixCZApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
