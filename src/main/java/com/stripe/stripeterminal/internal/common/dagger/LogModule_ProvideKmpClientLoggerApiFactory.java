/*
 * Creates a KmpClientLoggerApi through the LogModule singleton. It passes only a Lazy handle to
 * the CrpcClient, so the client is resolved only when the module calls Lazy.get. A null API object
 * raises a NullPointerException.
 */
package com.stripe.stripeterminal.internal.common.dagger;

import com.stripe.crpcclient.CrpcClient;
import com.stripe.crpcclient.api.KmpClientLoggerApi;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogModule_ProvideKmpClientLoggerApiFactory implements Factory<KmpClientLoggerApi> {
  private final Provider<CrpcClient> crpcClientProvider;

  public LogModule_ProvideKmpClientLoggerApiFactory(Provider<CrpcClient> crpcClientProvider) {
    this.crpcClientProvider = crpcClientProvider;
  }

  @Override
  public KmpClientLoggerApi get() {
    // Each get builds a new Lazy, so the once-only caching of the CrpcClient applies per returned
    // API, not across calls.
    return provideKmpClientLoggerApi(DoubleCheck.lazy(crpcClientProvider));
  }

  public static LogModule_ProvideKmpClientLoggerApiFactory create(
      Provider<CrpcClient> crpcClientProvider) {
    return new LogModule_ProvideKmpClientLoggerApiFactory(crpcClientProvider);
  }

  public static KmpClientLoggerApi provideKmpClientLoggerApi(
      Lazy<CrpcClient> crpcClient) {
    return Preconditions.checkNotNullFromProvides(LogModule.INSTANCE.provideKmpClientLoggerApi(crpcClient));
  }
}
