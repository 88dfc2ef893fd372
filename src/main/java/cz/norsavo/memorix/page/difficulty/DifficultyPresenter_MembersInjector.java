/*
 * Injects the Application into a DifficultyPresenter through the base presenter's injector.
 */
package cz.norsavo.memorix.page.difficulty;

import android.app.Application;

import cz.norsavo.memorix.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DifficultyPresenter_MembersInjector
    implements MembersInjector<DifficultyPresenter> {
  private final Provider<Application> appProvider;

  public DifficultyPresenter_MembersInjector(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  public static MembersInjector<DifficultyPresenter> create(Provider<Application> appProvider) {
    return new DifficultyPresenter_MembersInjector(appProvider);
  }

  @Override
  public void injectMembers(DifficultyPresenter instance) {
    // A provider value is fetched on every call and assigned to the app field declared on the base
    // presenter.
    BasePresenter_MembersInjector.injectApp(instance, appProvider.get());
  }
}
