/*
 * Sets the Application dependency on an AnatomicalDictPresenter by delegating to the base
 * presenter's injector. The provider is asked for a value on every injection.
 */
package cz.norsavo.memorix.page.anatomicalDict;

import android.app.Application;

import cz.norsavo.memorix.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnatomicalDictPresenter_MembersInjector implements MembersInjector<AnatomicalDictPresenter> {
  private final Provider<Application> appProvider;

  public AnatomicalDictPresenter_MembersInjector(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<AnatomicalDictPresenter> create(Provider<Application> appProvider) {
    return new AnatomicalDictPresenter_MembersInjector(appProvider);
  }

  @Override
  public void injectMembers(AnatomicalDictPresenter instance) {
    // Only the base presenter's app member is set here.
    BasePresenter_MembersInjector.injectApp(instance, appProvider.get());
  }
}
