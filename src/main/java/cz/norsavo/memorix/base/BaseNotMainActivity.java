package cz.norsavo.memorix.base;

import nucleus.presenter.Presenter;

/**
 * Base of the activities opened on top of the main page: test, test result and learning result.
 */
public abstract class BaseNotMainActivity<P extends Presenter> extends BaseActivity<P> {

}
