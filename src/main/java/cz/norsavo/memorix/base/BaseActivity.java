/*
 * Base for Nucleus presenter activities; each instance updates the language configuration as it is
 * constructed, before onCreate runs.
 */
package cz.norsavo.memorix.base;

import cz.norsavo.memorix.util.LanguageUtils;

import nucleus.presenter.Presenter;
import nucleus.view.NucleusAppCompatActivity;

public abstract class BaseActivity<P extends Presenter> extends NucleusAppCompatActivity<P> {

    public BaseActivity() {
        LanguageUtils.updateConfig(this);
    }

}
