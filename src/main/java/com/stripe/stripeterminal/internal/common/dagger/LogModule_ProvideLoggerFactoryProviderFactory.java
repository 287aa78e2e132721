/*
 * Binds an SdkLoggerFactoryProvider as the LoggerFactoryProvider type through the LogModule
 * singleton. A null result raises a NullPointerException.
 */
package com.stripe.stripeterminal.internal.common.dagger;

import com.stripe.logging.terminal.log.LoggerFactoryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogModule_ProvideLoggerFactoryProviderFactory implements Factory<LoggerFactoryProvider> {
  private final Provider<SdkLoggerFactoryProvider> sdkLoggerFactoryProvider;

  public LogModule_ProvideLoggerFactoryProviderFactory(
      Provider<SdkLoggerFactoryProvider> sdkLoggerFactoryProvider) {
    this.sdkLoggerFactoryProvider = sdkLoggerFactoryProvider;
  }

  @Override
  public LoggerFactoryProvider get() {
    // Resolves the SdkLoggerFactoryProvider on each get without caching; whether callers share one
    // instance depends on that provider's scope.
    return provideLoggerFactoryProvider(sdkLoggerFactoryProvider.get());
  }

  public static LogModule_ProvideLoggerFactoryProviderFactory create(
      Provider<SdkLoggerFactoryProvider> sdkLoggerFactoryProvider) {
    return new LogModule_ProvideLoggerFactoryProviderFactory(sdkLoggerFactoryProvider);
  }

  /**
   * Static form for callers already holding the SdkLoggerFactoryProvider; the method adds only the
   * non-null check around the module call.
   */
  public static LoggerFactoryProvider provideLoggerFactoryProvider(
      SdkLoggerFactoryProvider sdkLoggerFactoryProvider) {
    return Preconditions.checkNotNullFromProvides(LogModule.INSTANCE.provideLoggerFactoryProvider(sdkLoggerFactoryProvider));
  }
}
