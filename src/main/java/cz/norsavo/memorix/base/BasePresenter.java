/*
 * Base for Rx presenters that holds an injected Application and a per-presenter counter, which is
 * created in onCreate.
 */
package cz.norsavo.memorix.base;

import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import nucleus.presenter.RxPresenter;

public abstract class BasePresenter<View> extends RxPresenter<View> {

    @Inject
    Application app;
    private AtomicInteger idGenerator;

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedState) {
        super.onCreate(savedState);
        idGenerator = new AtomicInteger();
        // The counter starts at 100.
        idGenerator.lazySet(100);
    }

    /**
     * Returns null until onCreate has run.
     */
    public AtomicInteger getIdGenerator() {
        return idGenerator;
    }

}
