/*
 * Factory for the Context binding. get and provideInstance both end in proxyProvideAppContext,
 * which calls the module's provideAppContext on every request and throws NullPointerException with
 * the message shown if the result is null. Nothing is cached here, so any reuse has to come from
 * the component that wraps this factory.
 */
package ihor.tv.luganet.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the Application as the Context binding.
 */
public final class AppModule_ProvideAppContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideAppContextFactory(final AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(final AppModule module) {
    return proxyProvideAppContext(module);
  }

  public static AppModule_ProvideAppContextFactory create(final AppModule module) {
    return new AppModule_ProvideAppContextFactory(module);
  }

  public static Context proxyProvideAppContext(final AppModule instance) {
    return Preconditions.checkNotNull(instance.provideAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
