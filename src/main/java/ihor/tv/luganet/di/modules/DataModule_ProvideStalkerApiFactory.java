/*
 * Stands between the Retrofit binding and StalkerApi users. Construction only stores the module
 * and a Retrofit provider. The Retrofit is first requested inside provideInstance, and the static
 * methods let a caller pass either its own provider or a ready Retrofit.
 */
package ihor.tv.luganet.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ihor.tv.luganet.data.remote.apis.StalkerApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Turns the Retrofit binding into a StalkerApi; each get() calls provideStalkerApi again.
 */
public final class DataModule_ProvideStalkerApiFactory implements Factory<StalkerApi> {
  private final DataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DataModule_ProvideStalkerApiFactory(final DataModule module,
      final Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StalkerApi get() {
    return provideInstance(module, retrofitProvider);
  }

  public static StalkerApi provideInstance(final DataModule module,
      final Provider<Retrofit> retrofitProvider) {
    // The Retrofit is fetched before the module is called, so a failure while building it comes up
    // here rather than inside provideStalkerApi.
    return proxyProvideStalkerApi(module, retrofitProvider.get());
  }

  public static DataModule_ProvideStalkerApiFactory create(final DataModule module,
      final Provider<Retrofit> retrofitProvider) {
    return new DataModule_ProvideStalkerApiFactory(module, retrofitProvider);
  }

  public static StalkerApi proxyProvideStalkerApi(final DataModule instance,
      final Retrofit retrofit) {
    // Passing an already built Retrofit here skips the provider entirely. A null StalkerApi from
    // the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideStalkerApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
