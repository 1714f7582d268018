/*
 * Wraps DataModule.provideDataManager as a Factory with no other inputs. The factory holds only
 * the module, and get(), provideInstance and proxyProvideDataManager form one call chain into it.
 */
package ihor.tv.luganet.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ihor.tv.luganet.data.DataManager;

public final class DataModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final DataModule module;

  public DataModule_ProvideDataManagerFactory(final DataModule module) {
    this.module = module;
  }

  @Override
  public DataManager get() {
    return provideInstance(module);
  }

  public static DataManager provideInstance(final DataModule module) {
    return proxyProvideDataManager(module);
  }

  public static DataModule_ProvideDataManagerFactory create(final DataModule module) {
    return new DataModule_ProvideDataManagerFactory(module);
  }

  /**
   * A null DataManager from the module is turned into an immediate NullPointerException with this
   * message, instead of failing later at some use.
   */
  public static DataManager proxyProvideDataManager(final DataModule instance) {
    return Preconditions.checkNotNull(instance.provideDataManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
