/*
 * Factory that holds a ServiceModule and produces its MemorixCZApi. get goes through
 * provideInstance to proxyProvideTestCZApi, which calls the module's provide method and rejects a
 * null result.
 */
package cz.norsavo.memorix.di;

import cz.norsavo.memorix.domain.rest.MemorixCZApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideTestCZApiFactory implements Factory<MemorixCZApi> {
  private final ServiceModule module;

  public ServiceModule_ProvideTestCZApiFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public MemorixCZApi get() {
    return provideInstance(module);
  }

  public static MemorixCZApi provideInstance(ServiceModule module) {
    return proxyProvideTestCZApi(module);
  }

  public static ServiceModule_ProvideTestCZApiFactory create(ServiceModule module) {
    return new ServiceModule_ProvideTestCZApiFactory(module);
  }

  public static MemorixCZApi proxyProvideTestCZApi(ServiceModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTestCZApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
