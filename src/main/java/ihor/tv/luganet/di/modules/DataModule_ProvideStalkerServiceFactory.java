/*
 * Last step of the remote chain shown here. A StalkerService needs a StalkerApi, which the
 * StalkerApi factory builds from Retrofit. So one get() here can pull Retrofit, the converter and
 * the OkHttpClient in turn, depending on what the providers keep.
 */
package ihor.tv.luganet.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ihor.tv.luganet.data.remote.apis.StalkerApi;
import ihor.tv.luganet.data.remote.apis.StalkerService;

import javax.inject.Provider;

/**
 * Builds a StalkerService around a StalkerApi by calling provideStalkerService on every get().
 */
public final class DataModule_ProvideStalkerServiceFactory implements Factory<StalkerService> {
  private final DataModule module;

  /**
   * The StalkerApi source is held lazily. Nothing upstream is built until get() or provideInstance
   * runs.
   */
  private final Provider<StalkerApi> apiProvider;

  public DataModule_ProvideStalkerServiceFactory(final DataModule module,
      final Provider<StalkerApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public StalkerService get() {
    return provideInstance(module, apiProvider);
  }

  public static StalkerService provideInstance(final DataModule module,
      final Provider<StalkerApi> apiProvider) {
    // apiProvider.get() runs first, then the module wraps the api. An exception from any upstream
    // provider passes through unchanged.
    return proxyProvideStalkerService(module, apiProvider.get());
  }

  public static DataModule_ProvideStalkerServiceFactory create(final DataModule module,
      final Provider<StalkerApi> apiProvider) {
    return new DataModule_ProvideStalkerServiceFactory(module, apiProvider);
  }

  public static StalkerService proxyProvideStalkerService(final DataModule instance,
      final StalkerApi api) {
    // A null StalkerService from the module is turned into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideStalkerService(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
