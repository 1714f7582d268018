/*
 * Builds the OkHttpClient that Retrofit uses from two interceptors, an HttpLoggingInterceptor and
 * the headers Interceptor. The factory stores the module and one provider for each interceptor.
 * provideInstance resolves both and hands them to provideOkClient, and the result is checked for
 * null. Each get() repeats the whole sequence.
 */
package ihor.tv.luganet.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitModule_ProvideOkClientFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  /**
   * The logging interceptor has its own binding, separate from the plain Interceptor binding
   * below, so the two types never clash in the graph.
   */
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  /**
   * This is the plain Interceptor binding, filled by the headers interceptor factory, and it
   * reaches the module as headersInterceptor.
   */
  private final Provider<Interceptor> interceptorProvider;

  public RetrofitModule_ProvideOkClientFactory(final RetrofitModule module,
      final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      final Provider<Interceptor> interceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, httpLoggingInterceptorProvider, interceptorProvider);
  }

  public static OkHttpClient provideInstance(final RetrofitModule module,
      final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      final Provider<Interceptor> interceptorProvider) {
    // Java evaluates arguments left to right, so the logging interceptor is fetched before the
    // headers one. An exception from the first provider means the second is never asked.
    return proxyProvideOkClient(module, httpLoggingInterceptorProvider.get(), interceptorProvider.get());
  }

  public static RetrofitModule_ProvideOkClientFactory create(final RetrofitModule module,
      final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      final Provider<Interceptor> interceptorProvider) {
    return new RetrofitModule_ProvideOkClientFactory(module, httpLoggingInterceptorProvider, interceptorProvider);
  }

  public static OkHttpClient proxyProvideOkClient(final RetrofitModule instance,
      final HttpLoggingInterceptor httpLoggingInterceptor, final Interceptor headersInterceptor) {
    // A null client from the module throws NullPointerException with this message before anything
    // can use it.
    return Preconditions.checkNotNull(instance.provideOkClient(httpLoggingInterceptor, headersInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
