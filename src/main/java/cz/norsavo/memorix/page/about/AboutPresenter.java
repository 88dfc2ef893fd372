/*
 * Presenter for the about, maker and tutorial fragments; creating it only injects its fields from
 * the app component.
 */
package cz.norsavo.memorix.page.about;

import android.os.Bundle;

import cz.norsavo.memorix.App;
import cz.norsavo.memorix.base.BasePresenter;

public class AboutPresenter extends BasePresenter<IAboutView> {

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        App.getAppComponent().inject(this);
    }
}
