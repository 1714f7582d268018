/*
 * Builds the HTTP stack once per @AppScope component. A default Gson feeds the converter, two
 * interceptors go into the OkHttpClient, and Retrofit combines the converter, the RxJava 2 call
 * adapter and that client against the base URL from Constants.
 */
package ihor.tv.luganet.di.modules;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import ihor.tv.luganet.di.scopes.AppScope;
import ihor.tv.luganet.utils.Constants;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class RetrofitModule {

    @Provides
    @AppScope
    Gson provideGson() {
        // This plain builder never calls excludeFieldsWithoutExposeAnnotation, so this Gson
        // ignores @Expose and maps every non-transient field.
        return new GsonBuilder().create();
    }

    @Provides
    @AppScope
    Converter.Factory provideConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    @Provides
    @AppScope
    HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY logs the headers and the full body of each request and response.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    @Provides
    @AppScope
    Interceptor provideHeadersInterceptor() {
        // header() replaces any Accept value already on the request rather than adding a second
        // one.
        return chain -> chain.proceed(chain.request().newBuilder()
                .header(Constants.Remote.HEADER_ACCEPT_KEY, Constants.Remote.HEADER_ACCEPT_VALUE)
                .build());
    }

    @Provides
    @AppScope
    OkHttpClient provideOkClient(HttpLoggingInterceptor httpLoggingInterceptor, Interceptor headersInterceptor) {
        // Application interceptors run in the order they are added, so the Accept header is set
        // before the logger sees the request and shows up in the log.
        return new OkHttpClient.Builder()
                .addInterceptor(headersInterceptor)
                .addInterceptor(httpLoggingInterceptor)
                .build();
    }

    @Provides
    @AppScope
    Retrofit provideRetrofit(Converter.Factory converterFactory, OkHttpClient okClient) {
        // Retrofit's builder rejects a base URL whose path does not end in '/'.
        // RxJava2CallAdapterFactory.create() yields Observables that run synchronously on the
        // subscribing thread, so callers must choose schedulers themselves.
        return new Retrofit.Builder()
                .baseUrl(Constants.Remote.BASE_URL)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okClient)
                .build();
    }
}
