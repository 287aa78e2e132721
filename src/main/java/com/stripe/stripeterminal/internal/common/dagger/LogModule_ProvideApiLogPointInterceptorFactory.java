/*
 * Exposes an ApiLogPointInterceptor as a general RestInterceptor for Dagger. The conversion is
 * delegated to the LogModule singleton. A null result raises a NullPointerException.
 */
package com.stripe.stripeterminal.internal.common.dagger;

import com.stripe.jvmcore.logginginterceptors.ApiLogPointInterceptor;
import com.stripe.jvmcore.restclient.RestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogModule_ProvideApiLogPointInterceptorFactory implements Factory<RestInterceptor> {
  private final Provider<ApiLogPointInterceptor> apiLogPointInterceptorProvider;

  public LogModule_ProvideApiLogPointInterceptorFactory(
      Provider<ApiLogPointInterceptor> apiLogPointInterceptorProvider) {
    this.apiLogPointInterceptorProvider = apiLogPointInterceptorProvider;
  }

  @Override
  public RestInterceptor get() {
    // Obtains a fresh interceptor from the provider on each get and passes it straight to the
    // module, so this factory keeps no state between calls.
    return provideApiLogPointInterceptor(apiLogPointInterceptorProvider.get());
  }

  public static LogModule_ProvideApiLogPointInterceptorFactory create(
      Provider<ApiLogPointInterceptor> apiLogPointInterceptorProvider) {
    return new LogModule_ProvideApiLogPointInterceptorFactory(apiLogPointInterceptorProvider);
  }

  /**
   * Static form used when the caller already holds the interceptor; checkNotNullFromProvides turns
   * a null module result into an exception.
   */
  public static RestInterceptor provideApiLogPointInterceptor(
      ApiLogPointInterceptor apiLogPointInterceptor) {
    return Preconditions.checkNotNullFromProvides(LogModule.INSTANCE.provideApiLogPointInterceptor(apiLogPointInterceptor));
  }
}
