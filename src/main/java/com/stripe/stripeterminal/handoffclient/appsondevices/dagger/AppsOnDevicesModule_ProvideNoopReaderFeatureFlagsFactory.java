/*
 * Supplies ReaderFeatureFlags from the module's provideNoopReaderFeatureFlags; both get() and the
 * static method reach that one call with no other inputs.
 */
package com.stripe.stripeterminal.handoffclient.appsondevices.dagger;

import com.stripe.proto.model.config.ReaderFeatureFlags;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppsOnDevicesModule_ProvideNoopReaderFeatureFlagsFactory implements Factory<ReaderFeatureFlags> {
  private final AppsOnDevicesModule module;

  public AppsOnDevicesModule_ProvideNoopReaderFeatureFlagsFactory(AppsOnDevicesModule module) {
    this.module = module;
  }

  @Override
  public ReaderFeatureFlags get() {
    return provideNoopReaderFeatureFlags(module);
  }

  public static AppsOnDevicesModule_ProvideNoopReaderFeatureFlagsFactory create(
      AppsOnDevicesModule module) {
    return new AppsOnDevicesModule_ProvideNoopReaderFeatureFlagsFactory(module);
  }

  public static ReaderFeatureFlags provideNoopReaderFeatureFlags(AppsOnDevicesModule instance) {
    // The check turns a null flags object into a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideNoopReaderFeatureFlags());
  }
}
