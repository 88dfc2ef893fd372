/*
 * Presenter for the IAnatomykaView screen; its only work is injecting fields from the app
 * component after the base onCreate.
 */
package cz.norsavo.memorix.page.anatomyka;

import android.os.Bundle;

import cz.norsavo.memorix.App;
import cz.norsavo.memorix.base.BasePresenter;

public class AnatomykaPresenter extends BasePresenter<IAnatomykaView> {

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        App.getAppComponent().inject(this);
    }
}
