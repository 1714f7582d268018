/*
 * Builds the headers Interceptor from RetrofitModule with no other inputs. This interceptor is the
 * one the OkHttpClient factory takes as its headersInterceptor argument, so it ends up in every
 * client that factory builds.
 */
package ihor.tv.luganet.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class RetrofitModule_ProvideHeadersInterceptorFactory implements Factory<Interceptor> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideHeadersInterceptorFactory(final RetrofitModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideInstance(module);
  }

  public static Interceptor provideInstance(final RetrofitModule module) {
    return proxyProvideHeadersInterceptor(module);
  }

  public static RetrofitModule_ProvideHeadersInterceptorFactory create(
      final RetrofitModule module) {
    return new RetrofitModule_ProvideHeadersInterceptorFactory(module);
  }

  public static Interceptor proxyProvideHeadersInterceptor(final RetrofitModule instance) {
    // Each call asks the module again. If the module returns null, NullPointerException is thrown
    // with this message.
    return Preconditions.checkNotNull(instance.provideHeadersInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
