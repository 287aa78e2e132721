/*
 * Supplies the ObservabilityFeatureFlags returned by the module's
 * provideNoopObservabilityFeatureFlags, with no inputs beyond the module. Whatever flags object
 * the module returns is handed out unchanged after a null check.
 */
package com.stripe.stripeterminal.handoffclient.appsondevices.dagger;

import com.stripe.jvmcore.logging.ObservabilityFeatureFlags;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppsOnDevicesModule_ProvideNoopObservabilityFeatureFlagsFactory implements Factory<ObservabilityFeatureFlags> {
  private final AppsOnDevicesModule module;

  public AppsOnDevicesModule_ProvideNoopObservabilityFeatureFlagsFactory(
      AppsOnDevicesModule module) {
    this.module = module;
  }

  @Override
  public ObservabilityFeatureFlags get() {
    return provideNoopObservabilityFeatureFlags(module);
  }

  public static AppsOnDevicesModule_ProvideNoopObservabilityFeatureFlagsFactory create(
      AppsOnDevicesModule module) {
    return new AppsOnDevicesModule_ProvideNoopObservabilityFeatureFlagsFactory(module);
  }

  public static ObservabilityFeatureFlags provideNoopObservabilityFeatureFlags(
      AppsOnDevicesModule instance) {
    // Throws NullPointerException on a null return, so injected flags are never null.
    return Preconditions.checkNotNullFromProvides(instance.provideNoopObservabilityFeatureFlags());
  }
}
