/*
 * Turns the graph's Gson into the Converter.Factory that the Retrofit factory takes. Only the
 * module and a Gson provider are stored, and Gson is requested each time an instance is made.
 */
package ihor.tv.luganet.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

public final class RetrofitModule_ProvideConverterFactoryFactory implements Factory<Converter.Factory> {
  private final RetrofitModule module;

  /**
   * Gson comes from its own binding, so whatever Gson settings that binding applies carry into the
   * converter built here.
   */
  private final Provider<Gson> gsonProvider;

  public RetrofitModule_ProvideConverterFactoryFactory(final RetrofitModule module,
      final Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Converter.Factory get() {
    return provideInstance(module, gsonProvider);
  }

  public static Converter.Factory provideInstance(final RetrofitModule module,
      final Provider<Gson> gsonProvider) {
    // Gson is resolved before provideConverterFactory runs, so a provider that builds Gson on
    // demand does that work on every call.
    return proxyProvideConverterFactory(module, gsonProvider.get());
  }

  public static RetrofitModule_ProvideConverterFactoryFactory create(final RetrofitModule module,
      final Provider<Gson> gsonProvider) {
    return new RetrofitModule_ProvideConverterFactoryFactory(module, gsonProvider);
  }

  public static Converter.Factory proxyProvideConverterFactory(final RetrofitModule instance,
      final Gson gson) {
    // Taking Gson directly lets a caller build a converter without a Gson provider. A null result
    // throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideConverterFactory(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
