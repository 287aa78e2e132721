/*
 * Exposes a CrpcLogPointInterceptor under the CustomCrpcInterceptor type for Dagger. The step is
 * delegated to the LogModule singleton. A null module result becomes a NullPointerException.
 */
package com.stripe.stripeterminal.internal.common.dagger;

import com.stripe.crpcclient.CustomCrpcInterceptor;
import com.stripe.stripeterminal.internal.common.crpc.CrpcLogPointInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogModule_ProvideCrpcLogPointInterceptorFactory implements Factory<CustomCrpcInterceptor> {
  private final Provider<CrpcLogPointInterceptor> crpcLogPointInterceptorProvider;

  public LogModule_ProvideCrpcLogPointInterceptorFactory(
      Provider<CrpcLogPointInterceptor> crpcLogPointInterceptorProvider) {
    this.crpcLogPointInterceptorProvider = crpcLogPointInterceptorProvider;
  }

  @Override
  public CustomCrpcInterceptor get() {
    // Pulls the interceptor from the provider on every get without caching; any sharing of
    // instances comes from how that provider is scoped.
    return provideCrpcLogPointInterceptor(crpcLogPointInterceptorProvider.get());
  }

  public static LogModule_ProvideCrpcLogPointInterceptorFactory create(
      Provider<CrpcLogPointInterceptor> crpcLogPointInterceptorProvider) {
    return new LogModule_ProvideCrpcLogPointInterceptorFactory(crpcLogPointInterceptorProvider);
  }

  /**
   * Static form usable without the Provider wiring; the only added behavior is the non-null check
   * around the module call.
   */
  public static CustomCrpcInterceptor provideCrpcLogPointInterceptor(
      CrpcLogPointInterceptor crpcLogPointInterceptor) {
    return Preconditions.checkNotNullFromProvides(LogModule.INSTANCE.provideCrpcLogPointInterceptor(crpcLogPointInterceptor));
  }
}
