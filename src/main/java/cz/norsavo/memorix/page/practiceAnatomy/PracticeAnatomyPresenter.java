/*
 * Presenter for the anatomy practice view; onCreate runs the base setup first and then injects
 * fields from the app component.
 */
package cz.norsavo.memorix.page.practiceAnatomy;

import android.os.Bundle;

import cz.norsavo.memorix.App;
import cz.norsavo.memorix.base.BasePresenter;

public class PracticeAnatomyPresenter extends BasePresenter<IPracticeAnatomyView> {

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        App.getAppComponent().inject(this);
    }
}
