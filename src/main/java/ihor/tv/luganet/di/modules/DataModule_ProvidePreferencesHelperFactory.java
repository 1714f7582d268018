/*
 * Builds a PreferencesHelper from the graph's Context. The factory keeps the module and a Context
 * provider. Each get() asks that provider for a Context and passes it to providePreferencesHelper,
 * and the result is checked for null.
 */
package ihor.tv.luganet.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ihor.tv.luganet.data.local.PreferencesHelper;

import javax.inject.Provider;

public final class DataModule_ProvidePreferencesHelperFactory implements Factory<PreferencesHelper> {
  private final DataModule module;

  /**
   * A provider rather than a Context, so the Context is not looked up when the factory is made,
   * only when a helper is requested.
   */
  private final Provider<Context> contextProvider;

  public DataModule_ProvidePreferencesHelperFactory(final DataModule module,
      final Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesHelper get() {
    return provideInstance(module, contextProvider);
  }

  public static PreferencesHelper provideInstance(final DataModule module,
      final Provider<Context> contextProvider) {
    // The provider is asked on every call. If the module keeps no instance of its own, a second
    // get() builds a second helper around whatever Context the provider returns then.
    return proxyProvidePreferencesHelper(module, contextProvider.get());
  }

  public static DataModule_ProvidePreferencesHelperFactory create(final DataModule module,
      final Provider<Context> contextProvider) {
    return new DataModule_ProvidePreferencesHelperFactory(module, contextProvider);
  }

  public static PreferencesHelper proxyProvidePreferencesHelper(final DataModule instance,
      final Context context) {
    return Preconditions.checkNotNull(instance.providePreferencesHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
