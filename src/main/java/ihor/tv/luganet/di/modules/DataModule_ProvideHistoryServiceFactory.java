package ihor.tv.luganet.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ihor.tv.luganet.data.remote.apis.StalkerApi;
import ihor.tv.luganet.data.remote.apis.StalkerService;

import javax.inject.Provider;

/**
 * Builds a StalkerService around a StalkerApi by calling provideHistoryService on every get().
 */
public final class DataModule_ProvideHistoryServiceFactory implements Factory<StalkerService> {
  private final DataModule module;

  private final Provider<StalkerApi> apiProvider;

  public DataModule_ProvideHistoryServiceFactory(final DataModule module,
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
    // The StalkerApi is pulled when the service is built, so whatever StalkerApi depends on is
    // resolved at that moment as well.
    return proxyProvideHistoryService(module, apiProvider.get());
  }

  public static DataModule_ProvideHistoryServiceFactory create(final DataModule module,
      final Provider<StalkerApi> apiProvider) {
    return new DataModule_ProvideHistoryServiceFactory(module, apiProvider);
  }

  public static StalkerService proxyProvideHistoryService(final DataModule instance,
      final StalkerApi api) {
    // Null results throw instead of being injected.
    return Preconditions.checkNotNull(instance.provideHistoryService(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
