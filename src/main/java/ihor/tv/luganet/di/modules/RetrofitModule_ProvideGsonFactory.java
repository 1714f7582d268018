/*
 * Factory for the Gson binding. get and provideInstance both call proxyProvideGson, which runs
 * provideGson each time and throws NullPointerException with the message shown on a null result.
 * Nothing is cached here; any reuse has to come from the component that wraps this factory.
 */
package ihor.tv.luganet.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

/**
 * Calls provideGson on every get().
 */
public final class RetrofitModule_ProvideGsonFactory implements Factory<Gson> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideGsonFactory(final RetrofitModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(final RetrofitModule module) {
    return proxyProvideGson(module);
  }

  public static RetrofitModule_ProvideGsonFactory create(final RetrofitModule module) {
    return new RetrofitModule_ProvideGsonFactory(module);
  }

  public static Gson proxyProvideGson(final RetrofitModule instance) {
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
