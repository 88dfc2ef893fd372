/*
 * Static factory that returns ApiInteractor behind one narrow interface per constructor, so
 * callers see only the methods whose backing API was supplied.
 */
package cz.norsavo.memorix.interactor;

import cz.norsavo.memorix.domain.rest.MemorixApi;
import cz.norsavo.memorix.domain.rest.MemorixCZApi;

public class ApiInteractorFactory {

    public static final String TAG = ApiInteractorFactory.class.getName();

    private ApiInteractorFactory() {
    }

    public static IApiInteractor provideApiInteractor(MemorixApi memorixApi) {
        return new ApiInteractor(memorixApi);
    }

    public static ICZApiInteractor provideCZApiInteractor(MemorixCZApi memorixCZApi) {
        return new ApiInteractor(memorixCZApi);
    }

}
