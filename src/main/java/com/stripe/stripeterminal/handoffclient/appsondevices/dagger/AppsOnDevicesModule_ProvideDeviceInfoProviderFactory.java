/*
 * Supplies a DeviceInfoProvider from the module with no other inputs; get() simply forwards to the
 * static provideDeviceInfoProvider.
 */
package com.stripe.stripeterminal.handoffclient.appsondevices.dagger;

import com.stripe.hardware.DeviceInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppsOnDevicesModule_ProvideDeviceInfoProviderFactory implements Factory<DeviceInfoProvider> {
  private final AppsOnDevicesModule module;

  public AppsOnDevicesModule_ProvideDeviceInfoProviderFactory(AppsOnDevicesModule module) {
    this.module = module;
  }

  @Override
  public DeviceInfoProvider get() {
    return provideDeviceInfoProvider(module);
  }

  public static AppsOnDevicesModule_ProvideDeviceInfoProviderFactory create(
      AppsOnDevicesModule module) {
    return new AppsOnDevicesModule_ProvideDeviceInfoProviderFactory(module);
  }

  public static DeviceInfoProvider provideDeviceInfoProvider(AppsOnDevicesModule instance) {
    // A null from the module becomes a NullPointerException here, so consumers can rely on a
    // non-null DeviceInfoProvider.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceInfoProvider());
  }
}
