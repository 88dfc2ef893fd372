/*
 * Dagger members injector for PracticeAnatomyPresenter. It holds a Provider of the Application,
 * calls that provider on every injectMembers call, and hands the result to the base presenter's
 * injectApp. The base injector fills only the inherited application member; this class injects no
 * presenter-specific members.
 */
package cz.norsavo.memorix.page.practiceAnatomy;

import android.app.Application;

import cz.norsavo.memorix.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PracticeAnatomyPresenter_MembersInjector implements MembersInjector<PracticeAnatomyPresenter> {
    private final Provider<Application> appProvider;

    public PracticeAnatomyPresenter_MembersInjector(Provider<Application> appProvider) {
        this.appProvider = appProvider;
    }

    public static MembersInjector<PracticeAnatomyPresenter> create(Provider<Application> appProvider) {
        return new PracticeAnatomyPresenter_MembersInjector(appProvider);
    }

    @Override
    public void injectMembers(PracticeAnatomyPresenter instance) {
        BasePresenter_MembersInjector.injectApp(instance, appProvider.get());
    }
}
