/*
 * Presenter for the IMemorixView screen; after the base onCreate it only injects its fields from
 * the app component.
 */
package cz.norsavo.memorix.page.memorix;

import android.os.Bundle;

import cz.norsavo.memorix.App;
import cz.norsavo.memorix.base.BasePresenter;

public class MemorixPresenter extends BasePresenter<IMemorixView> {

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        App.getAppComponent().inject(this);
    }
}
