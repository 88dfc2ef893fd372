/*
 * Sets the Application dependency on an AnatomykaPresenter by delegating to the base presenter's
 * injector. The provider is asked for a value on every injection.
 */
package cz.norsavo.memorix.page.anatomyka;

import android.app.Application;

import cz.norsavo.memorix.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnatomykaPresenter_MembersInjector implements MembersInjector<AnatomykaPresenter> {
  private final Provider<Application> appProvider;

  public AnatomykaPresenter_MembersInjector(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<AnatomykaPresenter> create(Provider<Application> appProvider) {
    return new AnatomykaPresenter_MembersInjector(appProvider);
  }

  @Override
  public void injectMembers(AnatomykaPresenter instance) {
    // Only the base presenter's app member is set here.
    BasePresenter_MembersInjector.injectApp(instance, appProvider.get());
  }
}
