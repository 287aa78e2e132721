/*
 * Supplies StackTraceCapabilities to a Dagger graph by handing a BbposSdkModule instance the
 * ReaderFeatureFlags resolved from a provider. The factory stores the module and the provider.
 * Each get() call resolves the flags again and reruns the module method, so any reuse of the
 * result depends on how the component scopes this binding.
 */
package com.stripe.core.bbpos.dagger;

import com.stripe.core.bbpos.StackTraceCapabilities;
import com.stripe.proto.model.config.ReaderFeatureFlags;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BbposSdkModule_ProvideStackTraceCapabilities$bbpos_sdkFactory implements Factory<StackTraceCapabilities> {
  private final BbposSdkModule module;

  private final Provider<ReaderFeatureFlags> readerFeatureFlagsProvider;

  public BbposSdkModule_ProvideStackTraceCapabilities$bbpos_sdkFactory(BbposSdkModule module,
      Provider<ReaderFeatureFlags> readerFeatureFlagsProvider) {
    this.module = module;
    this.readerFeatureFlagsProvider = readerFeatureFlagsProvider;
  }

  @Override
  public StackTraceCapabilities get() {
    return provideStackTraceCapabilities$bbpos_sdk(module, readerFeatureFlagsProvider.get());
  }

  public static BbposSdkModule_ProvideStackTraceCapabilities$bbpos_sdkFactory create(
      BbposSdkModule module, Provider<ReaderFeatureFlags> readerFeatureFlagsProvider) {
    return new BbposSdkModule_ProvideStackTraceCapabilities$bbpos_sdkFactory(module, readerFeatureFlagsProvider);
  }

  public static StackTraceCapabilities provideStackTraceCapabilities$bbpos_sdk(BbposSdkModule instance,
      ReaderFeatureFlags readerFeatureFlags) {
    // A null from the module method is rejected here with a NullPointerException rather than being
    // passed on to injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideStackTraceCapabilities$bbpos_sdk(readerFeatureFlags));
  }
}
