package cz.norsavo.memorix.page.splash;

import android.app.Application;

import cz.norsavo.memorix.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the Application on SplashPresenter's BasePresenter part from appProvider; create and the
 * constructor only store the provider for later injectMembers calls.
 */
public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<Application> appProvider;

  public SplashPresenter_MembersInjector(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  public static MembersInjector<SplashPresenter> create(Provider<Application> appProvider) {
    return new SplashPresenter_MembersInjector(appProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    BasePresenter_MembersInjector.injectApp(instance, appProvider.get());
  }
}
