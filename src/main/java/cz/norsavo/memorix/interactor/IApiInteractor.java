/*
 * Contract for calls to the quiz server. It covers categories and questions with their language
 * strings, error reports, token use and checks, trial premium status and the last database
 * modification. ApiInteractor fulfils each method by delegating to MemorixApi and returns its lazy
 * Observable.
 */
package cz.norsavo.memorix.interactor;

import cz.norsavo.memorix.domain.dto.Category;
import cz.norsavo.memorix.domain.dto.CategoryString;
import cz.norsavo.memorix.domain.dto.DatabaseModification;
import cz.norsavo.memorix.domain.dto.ErrorReport;
import cz.norsavo.memorix.domain.dto.Question;
import cz.norsavo.memorix.domain.dto.QuestionString;
import cz.norsavo.memorix.domain.dto.Token;
import cz.norsavo.memorix.domain.dto.TrialToken;

import java.util.List;

import rx.Observable;

public interface IApiInteractor {

    Observable<List<Category>> getCategoryList();

    Observable<List<CategoryString>> getCategoryStringsList(String language);

    Observable<List<Question>> getQuestionList(boolean premium);

    Observable<List<QuestionString>> getQuestionStringList(String language, boolean premium);

    Observable<ErrorReport> insertErrorReport(ErrorReport errorReport);

    Observable<Token> consumeToken(String tokenName, String deviceId);

    Observable<Token> checkToken(String tokenName, String deviceId);

    /**
     * Implemented through the checkTrialToken endpoint, so the result is a TrialToken.
     */
    Observable<TrialToken> checkPremiumOnServer(String deviceId);

    Observable<TrialToken> writePremiumToServer(String deviceId);

    Observable<DatabaseModification> getLastDatabaseModification();
}
