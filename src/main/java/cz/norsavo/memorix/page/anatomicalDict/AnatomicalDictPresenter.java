/*
 * Presenter for the anatomical dictionary view; onCreate runs the base setup and then injects its
 * fields from the app component.
 */
package cz.norsavo.memorix.page.anatomicalDict;

import android.os.Bundle;

import cz.norsavo.memorix.App;
import cz.norsavo.memorix.base.BasePresenter;

public class AnatomicalDictPresenter extends BasePresenter<IAnatomicalDictView> {

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        App.getAppComponent().inject(this);
    }
}
