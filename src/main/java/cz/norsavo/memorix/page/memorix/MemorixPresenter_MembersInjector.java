/*
 * Dagger injector for MemorixPresenter that keeps a Provider of the Application. On every
 * injectMembers call it takes a value from that provider and passes it to the base presenter's
 * injectApp, so only the inherited application member is filled.
 */
package cz.norsavo.memorix.page.memorix;

import android.app.Application;

import cz.norsavo.memorix.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemorixPresenter_MembersInjector implements MembersInjector<MemorixPresenter> {
    private final Provider<Application> appProvider;

    public MemorixPresenter_MembersInjector(Provider<Application> appProvider) {
        this.appProvider = appProvider;
    }

    public static MembersInjector<MemorixPresenter> create(Provider<Application> appProvider) {
        return new MemorixPresenter_MembersInjector(appProvider);
    }

    @Override
    public void injectMembers(MemorixPresenter instance) {
        BasePresenter_MembersInjector.injectApp(instance, appProvider.get());
    }
}
