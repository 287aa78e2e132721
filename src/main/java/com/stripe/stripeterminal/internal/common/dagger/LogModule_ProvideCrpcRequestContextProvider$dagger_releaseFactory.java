/*
 * Publishes a PlymouthRequestContextProvider as the CrpcRequestContextProvider binding. The
 * conversion is delegated to the LogModule singleton. A null result becomes a
 * NullPointerException.
 */
package com.stripe.stripeterminal.internal.common.dagger;

import com.stripe.crpcclient.CrpcRequestContextProvider;
import com.stripe.stripeterminal.internal.common.crpc.PlymouthRequestContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogModule_ProvideCrpcRequestContextProvider$dagger_releaseFactory implements Factory<CrpcRequestContextProvider> {
  /**
   * Supplies the concrete context provider that the module turns into the
   * CrpcRequestContextProvider.
   */
  private final Provider<PlymouthRequestContextProvider> requestContextProvider;

  public LogModule_ProvideCrpcRequestContextProvider$dagger_releaseFactory(
      Provider<PlymouthRequestContextProvider> requestContextProvider) {
    this.requestContextProvider = requestContextProvider;
  }

  @Override
  public CrpcRequestContextProvider get() {
    // Resolves the concrete provider on each get; this factory stores nothing else and adds no
    // caching.
    return provideCrpcRequestContextProvider$dagger_release(requestContextProvider.get());
  }

  public static LogModule_ProvideCrpcRequestContextProvider$dagger_releaseFactory create(
      Provider<PlymouthRequestContextProvider> requestContextProvider) {
    return new LogModule_ProvideCrpcRequestContextProvider$dagger_releaseFactory(requestContextProvider);
  }

  /**
   * Static form usable without a Provider; checkNotNullFromProvides throws if the module returns
   * null.
   */
  public static CrpcRequestContextProvider provideCrpcRequestContextProvider$dagger_release(
      PlymouthRequestContextProvider requestContextProvider) {
    return Preconditions.checkNotNullFromProvides(LogModule.INSTANCE.provideCrpcRequestContextProvider$terminalsdk_internal_common_modules_dagger(requestContextProvider));
  }
}
