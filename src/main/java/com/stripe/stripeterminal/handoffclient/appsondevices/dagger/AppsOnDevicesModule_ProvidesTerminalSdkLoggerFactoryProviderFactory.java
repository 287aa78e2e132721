/*
 * Supplies the SdkLoggerFactoryProvider from the module's
 * providesTerminalSdkLoggerFactoryProvider, which takes no arguments. get() and the static method
 * share that single path, so injecting through either one gives the module's result after a null
 * check.
 */
package com.stripe.stripeterminal.handoffclient.appsondevices.dagger;

import com.stripe.stripeterminal.internal.common.dagger.SdkLoggerFactoryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppsOnDevicesModule_ProvidesTerminalSdkLoggerFactoryProviderFactory implements Factory<SdkLoggerFactoryProvider> {
  private final AppsOnDevicesModule module;

  public AppsOnDevicesModule_ProvidesTerminalSdkLoggerFactoryProviderFactory(
      AppsOnDevicesModule module) {
    this.module = module;
  }

  @Override
  public SdkLoggerFactoryProvider get() {
    return providesTerminalSdkLoggerFactoryProvider(module);
  }

  public static AppsOnDevicesModule_ProvidesTerminalSdkLoggerFactoryProviderFactory create(
      AppsOnDevicesModule module) {
    return new AppsOnDevicesModule_ProvidesTerminalSdkLoggerFactoryProviderFactory(module);
  }

  public static SdkLoggerFactoryProvider providesTerminalSdkLoggerFactoryProvider(
      AppsOnDevicesModule instance) {
    // A null from the module surfaces as NullPointerException here, not later at the first use of
    // the logger provider.
    return Preconditions.checkNotNullFromProvides(instance.providesTerminalSdkLoggerFactoryProvider());
  }
}
