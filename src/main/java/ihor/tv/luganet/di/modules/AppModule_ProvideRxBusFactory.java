/*
 * Exposes AppModule.provideRxBus as a Factory. Both get() and the static provideInstance route
 * through proxyProvideRxBus, which makes the module call.
 */
package ihor.tv.luganet.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ihor.tv.luganet.utils.RxBus;

public final class AppModule_ProvideRxBusFactory implements Factory<RxBus> {
  private final AppModule module;

  public AppModule_ProvideRxBusFactory(final AppModule module) {
    this.module = module;
  }

  @Override
  public RxBus get() {
    return provideInstance(module);
  }

  public static RxBus provideInstance(final AppModule module) {
    return proxyProvideRxBus(module);
  }

  public static AppModule_ProvideRxBusFactory create(final AppModule module) {
    return new AppModule_ProvideRxBusFactory(module);
  }

  /**
   * The module creates a new RxBus on each call, so two calls give two separate buses. A null
   * result would stop here with NullPointerException.
   */
  public static RxBus proxyProvideRxBus(final AppModule instance) {
    return Preconditions.checkNotNull(instance.provideRxBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
