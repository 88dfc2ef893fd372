/*
 * Factory that holds a ServiceModule and produces its MemorixApi. get goes through provideInstance
 * to proxyProvideTestApi, which calls the module's provide method and rejects a null result.
 */
package cz.norsavo.memorix.di;

import cz.norsavo.memorix.domain.rest.MemorixApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideTestApiFactory implements Factory<MemorixApi> {
  private final ServiceModule module;

  public ServiceModule_ProvideTestApiFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public MemorixApi get() {
    return provideInstance(module);
  }

  public static MemorixApi provideInstance(ServiceModule module) {
    return proxyProvideTestApi(module);
  }

  public static ServiceModule_ProvideTestApiFactory create(ServiceModule module) {
    return new ServiceModule_ProvideTestApiFactory(module);
  }

  public static MemorixApi proxyProvideTestApi(ServiceModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTestApi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
