package ihor.tv.luganet.di.modules;

import java.net.UnknownHostException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The app's HTTP client with host lookups that fail, as on a phone without network.
 */
public class OfflineRetrofitModule extends RetrofitModule {

    @Override
    OkHttpClient provideOkClient(HttpLoggingInterceptor httpLoggingInterceptor, Interceptor headersInterceptor) {
        return super.provideOkClient(httpLoggingInterceptor, headersInterceptor).newBuilder()
                .dns(hostname -> {
                    throw new UnknownHostException(hostname);
                })
                .build();
    }
}
