/*
 * Supplies the LoggingCrpcRequestContextProviderFactory that the module builds without inputs. The
 * returned value is itself a factory object; this class only obtains it from the module and never
 * calls it.
 */
package com.stripe.stripeterminal.handoffclient.appsondevices.dagger;

import com.stripe.stripeterminal.internal.common.crpc.LoggingCrpcRequestContextProviderFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppsOnDevicesModule_ProvideLoggingCrpcRequestContextProviderFactoryFactory implements Factory<LoggingCrpcRequestContextProviderFactory> {
  private final AppsOnDevicesModule module;

  public AppsOnDevicesModule_ProvideLoggingCrpcRequestContextProviderFactoryFactory(
      AppsOnDevicesModule module) {
    this.module = module;
  }

  @Override
  public LoggingCrpcRequestContextProviderFactory get() {
    return provideLoggingCrpcRequestContextProviderFactory(module);
  }

  public static AppsOnDevicesModule_ProvideLoggingCrpcRequestContextProviderFactoryFactory create(
      AppsOnDevicesModule module) {
    return new AppsOnDevicesModule_ProvideLoggingCrpcRequestContextProviderFactoryFactory(module);
  }

  public static LoggingCrpcRequestContextProviderFactory provideLoggingCrpcRequestContextProviderFactory(
      AppsOnDevicesModule instance) {
    // Each call asks the module again, with no instance kept here, and a null result is rejected
    // with NullPointerException before it reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideLoggingCrpcRequestContextProviderFactory());
  }
}
