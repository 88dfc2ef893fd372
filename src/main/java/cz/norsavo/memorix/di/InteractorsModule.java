/*
 * Supplies the two API interactors, each built by ApiInteractorFactory from the matching API
 * service; including ServiceModule brings in the MemorixApi and MemorixCZApi bindings these
 * methods take.
 */
package cz.norsavo.memorix.di;

import cz.norsavo.memorix.domain.rest.MemorixApi;
import cz.norsavo.memorix.domain.rest.MemorixCZApi;
import cz.norsavo.memorix.interactor.ApiInteractorFactory;
import cz.norsavo.memorix.interactor.IApiInteractor;
import cz.norsavo.memorix.interactor.ICZApiInteractor;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(includes = ServiceModule.class)
public class InteractorsModule {
  public static final String TAG = "cz.norsavo.memorix.di.InteractorsModule";

  /**
   * DaggerAppComponent wraps this binding in DoubleCheck, so ApiInteractorFactory is asked once
   * per component.
   */
  @Singleton
  @Provides
  public IApiInteractor provideApiInteractor(MemorixApi service) {
    return ApiInteractorFactory.provideApiInteractor(service);
  }

  @Singleton
  @Provides
  public ICZApiInteractor provideCZApiInteractor(MemorixCZApi service) {
    return ApiInteractorFactory.provideCZApiInteractor(service);
  }

}
