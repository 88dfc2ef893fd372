/*
 * Builds the two Retrofit REST clients that Dagger hands out as singletons, one for each base URL
 * in Constants. Each public provide method delegates to a private create method. That method makes
 * a default Gson, adds an RxJava call adapter and a Gson converter, attaches an OkHttp client from
 * generateClient and turns the API interface into a working proxy. Each create call builds its own
 * OkHttpClient, so the two APIs share no connection pool or interceptor instances.
 */
package cz.norsavo.memorix.di;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import cz.norsavo.memorix.Constants;
import cz.norsavo.memorix.domain.rest.MemorixApi;
import cz.norsavo.memorix.domain.rest.MemorixCZApi;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class ServiceModule {
    public static final String TAG = ServiceModule.class.getName();

    @Provides
    @Singleton
    public MemorixApi provideTestApi() {
        return createTestApi();
    }


    private MemorixApi createTestApi() {
        Gson gson = new GsonBuilder()
                .create();

        return new Retrofit.Builder()
                .baseUrl(Constants.MEMORIX_API)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(generateClient())
                .build()
                .create(MemorixApi.class);
    }

    @Provides
    @Singleton
    public MemorixCZApi provideTestCZApi() {
        return createTestCZApi();
    }


    private MemorixCZApi createTestCZApi() {
        Gson gson = new GsonBuilder()
                .create();

        return new Retrofit.Builder()
                .baseUrl(Constants.MEMORIX_CZ_API)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(generateClient())
                .build()
                .create(MemorixCZApi.class);
    }

    /**
     * Static and stateless, so every call returns a fresh client with the same logging,
     * authentication and timeout settings.
     */
    private static OkHttpClient generateClient() {
        // Log all requests
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs the headers and the full request and response bodies of every call made
        // through this client.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        return new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .authenticator((route, response) -> {
                    final String credential = Credentials.basic("YOUR_USERNAME", "YOUR_PASSWORD");
                    return response.request().newBuilder()
                            .header("Authorization", credential)
                            .build();
                })
                .addNetworkInterceptor(new StethoInterceptor())
                .readTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();
    }
}
