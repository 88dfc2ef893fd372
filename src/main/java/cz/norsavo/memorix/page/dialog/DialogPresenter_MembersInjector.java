/*
 * Injects the Application into a DialogPresenter through the base presenter's injector.
 */
package cz.norsavo.memorix.page.dialog;

import android.app.Application;

import cz.norsavo.memorix.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogPresenter_MembersInjector
    implements MembersInjector<DialogPresenter> {
  private final Provider<Application> appProvider;

  public DialogPresenter_MembersInjector(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  public static MembersInjector<DialogPresenter> create(Provider<Application> appProvider) {
    return new DialogPresenter_MembersInjector(appProvider);
  }

  @Override
  public void injectMembers(DialogPresenter instance) {
    // The app field is declared on the base presenter, so the base injector's setter assigns it.
    BasePresenter_MembersInjector.injectApp(instance, appProvider.get());
  }
}
