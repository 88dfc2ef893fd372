/*
 * Dagger members injector for AboutPresenter. On each injectMembers call it asks the provider for
 * an Application and passes it to the BasePresenter injector, which sets the presenter's inherited
 * app field.
 */
package cz.norsavo.memorix.page.about;

import android.app.Application;

import cz.norsavo.memorix.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutPresenter_MembersInjector implements MembersInjector<AboutPresenter> {
    private final Provider<Application> appProvider;

    public AboutPresenter_MembersInjector(Provider<Application> appProvider) {
        this.appProvider = appProvider;
    }

    public static MembersInjector<AboutPresenter> create(Provider<Application> appProvider) {
        return new AboutPresenter_MembersInjector(appProvider);
    }

    @Override
    public void injectMembers(AboutPresenter instance) {
        BasePresenter_MembersInjector.injectApp(instance, this.appProvider.get());
    }
}
