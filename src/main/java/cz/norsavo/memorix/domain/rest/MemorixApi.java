/*
 * Declares the Retrofit endpoints of the quiz server. Each method returns an RxJava Observable
 * that makes its HTTP call when subscribed. Paths are relative to MEMORIX_API_URL. Boolean and
 * string arguments are put into the URL path; only the error report is sent as a request body.
 */
package cz.norsavo.memorix.domain.rest;

import cz.norsavo.memorix.domain.dto.Category;
import cz.norsavo.memorix.domain.dto.CategoryString;
import cz.norsavo.memorix.domain.dto.DatabaseModification;
import cz.norsavo.memorix.domain.dto.ErrorReport;
import cz.norsavo.memorix.domain.dto.Question;
import cz.norsavo.memorix.domain.dto.QuestionString;
import cz.norsavo.memorix.domain.dto.Token;
import cz.norsavo.memorix.domain.dto.TrialToken;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * REST API of the quiz server.
 */

public interface MemorixApi {
    /**
     * Base URL for Retrofit. It ends with a slash so the relative paths below resolve beneath the
     * api segment.
     */
    String MEMORIX_API_URL = "https://quiz-server.example/api/";

    /**
     * The boolean path parameter appears in the URL as true or false.
     */
    @GET("question/{premium}")
    Observable<List<Question>> getQuestionList(@Path("premium") boolean premium);

    @GET("parentCategory")
    Observable<List<Category>> getCategoryList();

    @GET("questionString/{language}/{premium}")
    Observable<List<QuestionString>> getQuestionStringList(@Path("language") String language, @Path("premium") boolean premium);

    @GET("parentCategoryString/{language}")
    Observable<List<CategoryString>> getCategoryStringsList(@Path("language") String language);

    @POST("errorReport/")
    Observable<ErrorReport> insertErrorReport(@Body ErrorReport errorReport);

    /**
     * Consume and check share one path and differ only by HTTP method, POST versus GET. Consuming
     * sends no body.
     */
    @POST("token/{tokenName}/{deviceId}")
    Observable<Token> consumeToken(@Path("tokenName") String tokenName, @Path("deviceId") String deviceId);

    @GET("token/{tokenName}/{deviceId}")
    Observable<Token> checkToken(@Path("tokenName") String tokenName, @Path("deviceId") String deviceId);

    @GET("checkTrialToken/{deviceId}")
    Observable<TrialToken> checkTrialToken(@Path("deviceId") String deviceId);

    @GET("trialToken/{deviceId}")
    Observable<TrialToken> writePremiumToServer(@Path("deviceId") String deviceId);

    @GET("lastDatabaseModification")
    Observable<DatabaseModification> getLastDatabaseModification();

}
