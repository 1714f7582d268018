/*
 * Assembles Retrofit from a Converter.Factory (built from Gson) and an OkHttpClient (built from
 * the logging and headers interceptors). That Retrofit is what the StalkerApi factory consumes. A
 * call runs get(), then provideInstance, then the converter provider, then the client provider,
 * then provideRetrofit, and finally the null check.
 */
package ihor.tv.luganet.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  /**
   * Supplied by the converter factory factory, which in turn depends on the Gson binding.
   */
  private final Provider<Converter.Factory> converterFactoryProvider;

  /**
   * Supplied by the OkHttpClient factory, so asking it may also resolve both interceptors.
   */
  private final Provider<OkHttpClient> okClientProvider;

  public RetrofitModule_ProvideRetrofitFactory(final RetrofitModule module,
      final Provider<Converter.Factory> converterFactoryProvider,
      final Provider<OkHttpClient> okClientProvider) {
    this.module = module;
    this.converterFactoryProvider = converterFactoryProvider;
    this.okClientProvider = okClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, converterFactoryProvider, okClientProvider);
  }

  public static Retrofit provideInstance(final RetrofitModule module,
      final Provider<Converter.Factory> converterFactoryProvider,
      final Provider<OkHttpClient> okClientProvider) {
    // The converter is resolved before the client, so a Gson or converter failure stops the call
    // before any interceptor or client is built.
    return proxyProvideRetrofit(module, converterFactoryProvider.get(), okClientProvider.get());
  }

  public static RetrofitModule_ProvideRetrofitFactory create(final RetrofitModule module,
      final Provider<Converter.Factory> converterFactoryProvider,
      final Provider<OkHttpClient> okClientProvider) {
    return new RetrofitModule_ProvideRetrofitFactory(module, converterFactoryProvider, okClientProvider);
  }

  public static Retrofit proxyProvideRetrofit(final RetrofitModule instance,
      final Converter.Factory converterFactory, final OkHttpClient okClient) {
    // Passing a converter and client directly lets a caller pick its own HTTP setup without
    // providers. A null Retrofit throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRetrofit(converterFactory, okClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
