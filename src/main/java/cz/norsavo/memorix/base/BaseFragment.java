/*
 * Base for Nucleus support fragments with a presenter; it adds no behavior of its own.
 */
package cz.norsavo.memorix.base;

import nucleus.presenter.Presenter;
import nucleus.view.NucleusSupportFragment;
import nucleus.view.ViewWithPresenter;

public abstract class BaseFragment<P extends Presenter> extends NucleusSupportFragment<P> implements ViewWithPresenter<P> {



}
