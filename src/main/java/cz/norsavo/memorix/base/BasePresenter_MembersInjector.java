/*
 * Dagger members injector for BasePresenter: injectMembers asks the provider for an Application
 * and stores it in the package-private app field. The class is generic over the view type, so one
 * injector serves presenters of every view, and create only wraps the provider.
 */
package cz.norsavo.memorix.base;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector<View> implements MembersInjector<BasePresenter<View>> {
  private final Provider<Application> appProvider;

  public BasePresenter_MembersInjector(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  public static <View> MembersInjector<BasePresenter<View>> create(
      Provider<Application> appProvider) {
    return new BasePresenter_MembersInjector<View>(appProvider);
  }

  @Override
  public void injectMembers(BasePresenter<View> instance) {
    injectApp(instance, appProvider.get());
  }

  public static <View> void injectApp(BasePresenter<View> instance, Application app) {
    instance.app = app;
  }
}
