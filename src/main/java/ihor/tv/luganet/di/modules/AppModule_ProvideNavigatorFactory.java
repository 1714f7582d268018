/*
 * Wraps AppModule.provideNavigator in Dagger's Factory interface. Both get() and provideInstance
 * end in proxyProvideNavigator, which calls the module and rejects a null result.
 */
package ihor.tv.luganet.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ihor.tv.luganet.base.Navigator;

public final class AppModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private final AppModule module;

  public AppModule_ProvideNavigatorFactory(final AppModule module) {
    this.module = module;
  }

  @Override
  public Navigator get() {
    return provideInstance(module);
  }

  public static Navigator provideInstance(final AppModule module) {
    return proxyProvideNavigator(module);
  }

  public static AppModule_ProvideNavigatorFactory create(final AppModule module) {
    return new AppModule_ProvideNavigatorFactory(module);
  }

  public static Navigator proxyProvideNavigator(final AppModule instance) {
    // The module builds a new Navigator each time, so every call here returns a distinct object; a
    // null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
