/*
 * Adapts the two Retrofit interfaces to the interactor interfaces by passing each call straight
 * through, with no caching, threading or error handling. Each instance holds only one of the two
 * APIs, chosen by its constructor, so only the methods of the matching interface work. A server
 * method called on an instance built from MemorixCZApi, or getForcePremium called on one built
 * from MemorixApi, dereferences a null field and throws NullPointerException. ApiInteractorFactory
 * builds both kinds and returns each typed as the interface that fits it.
 */
package cz.norsavo.memorix.interactor;

import cz.norsavo.memorix.domain.dto.Category;
import cz.norsavo.memorix.domain.dto.CategoryString;
import cz.norsavo.memorix.domain.dto.DatabaseModification;
import cz.norsavo.memorix.domain.dto.ErrorReport;
import cz.norsavo.memorix.domain.dto.ForcePremium;
import cz.norsavo.memorix.domain.dto.Question;
import cz.norsavo.memorix.domain.dto.QuestionString;
import cz.norsavo.memorix.domain.dto.Token;
import cz.norsavo.memorix.domain.dto.TrialToken;
import cz.norsavo.memorix.domain.rest.MemorixApi;
import cz.norsavo.memorix.domain.rest.MemorixCZApi;

import java.util.List;

import rx.Observable;

public class ApiInteractor implements IApiInteractor, ICZApiInteractor {

    public static final String TAG = ApiInteractor.class.getName();
    private final MemorixApi memorixApi;
    private final MemorixCZApi memorixCZApi;

    /**
     * Leaves memorixCZApi null, so this instance can serve only the IApiInteractor methods.
     */
    public ApiInteractor(MemorixApi memorixApi) {
        this.memorixApi = memorixApi;
        this.memorixCZApi = null;
    }

    /**
     * Leaves memorixApi null, so only getForcePremium may be called on this instance.
     */
    public ApiInteractor(MemorixCZApi memorixCZApi) {
        this.memorixApi = null;
        this.memorixCZApi = memorixCZApi;
    }

    @Override
    public Observable<List<Category>> getCategoryList() {
        return memorixApi.getCategoryList();
    }

    @Override
    public Observable<List<CategoryString>> getCategoryStringsList(String language) {
        return memorixApi.getCategoryStringsList(language);
    }

    @Override
    public Observable<List<Question>> getQuestionList(boolean premium) {
        return memorixApi.getQuestionList(premium);
    }

    @Override
    public Observable<List<QuestionString>> getQuestionStringList(String language, boolean premium) {
        return memorixApi.getQuestionStringList(language, premium);
    }

    @Override
    public Observable<ErrorReport> insertErrorReport(ErrorReport errorReport) {
        return memorixApi.insertErrorReport(errorReport);
    }

    @Override
    public Observable<Token> consumeToken(String tokenName, String deviceId) {
        return memorixApi.consumeToken(tokenName, deviceId);
    }

    @Override
    public Observable<Token> checkToken(String tokenName, String deviceId) {
        return memorixApi.checkToken(tokenName, deviceId);
    }

    /**
     * The interface name differs from the endpoint here: this call goes to checkTrialToken.
     */
    @Override
    public Observable<TrialToken> checkPremiumOnServer(String deviceId) {
        return memorixApi.checkTrialToken(deviceId);
    }

    @Override
    public Observable<TrialToken> writePremiumToServer(String deviceId) {
        return memorixApi.writePremiumToServer(deviceId);
    }

    @Override
    public Observable<DatabaseModification> getLastDatabaseModification() {
        return memorixApi.getLastDatabaseModification();
    }

    @Override
    public Observable<ForcePremium> getForcePremium() {
        return memorixCZApi.getForcePremium();
    }


}
