/*
 * Presenter for the dialog views; onCreate runs the base setup, then injects its fields from the
 * app component.
 */
package cz.norsavo.memorix.page.dialog;

import android.os.Bundle;

import cz.norsavo.memorix.App;
import cz.norsavo.memorix.base.BasePresenter;

public class DialogPresenter extends BasePresenter<IDialogView> {

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        App.getAppComponent().inject(this);
    }
}
