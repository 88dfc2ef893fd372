/*
 * Declares one Retrofit endpoint on the web site root, which fetches a ForcePremium result from a
 * fixed PHP URL.
 */
package cz.norsavo.memorix.domain.rest;

import cz.norsavo.memorix.domain.dto.ForcePremium;

import retrofit2.http.GET;

import rx.Observable;

/**
 * REST API of the quiz web site.
 */

public interface MemorixCZApi {
    String MEMORIX_API_URL = "https://quiz-server.example/";

    @GET("premium/premium.php?token=bmVoYWNrdWp0byFwb2R2b2RuaWt1")
    Observable<ForcePremium> getForcePremium();
}
