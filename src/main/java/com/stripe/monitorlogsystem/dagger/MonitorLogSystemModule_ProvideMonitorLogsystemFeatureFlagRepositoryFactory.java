/*
 * Supplies a MonitorLogSystemFeatureFlagRepository by passing the ReaderFeatureFlags provider,
 * unresolved, to the module held since construction; a null result from the module fails the call.
 */
package com.stripe.monitorlogsystem.dagger;

import com.stripe.monitorlogsystem.MonitorLogSystemFeatureFlagRepository;
import com.stripe.proto.model.config.ReaderFeatureFlags;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MonitorLogSystemModule_ProvideMonitorLogsystemFeatureFlagRepositoryFactory implements Factory<MonitorLogSystemFeatureFlagRepository> {
  private final MonitorLogSystemModule module;

  private final Provider<ReaderFeatureFlags> readerFeatureFlagsProvider;

  public MonitorLogSystemModule_ProvideMonitorLogsystemFeatureFlagRepositoryFactory(
      MonitorLogSystemModule module, Provider<ReaderFeatureFlags> readerFeatureFlagsProvider) {
    this.module = module;
    this.readerFeatureFlagsProvider = readerFeatureFlagsProvider;
  }

  @Override
  public MonitorLogSystemFeatureFlagRepository get() {
    // readerFeatureFlagsProvider.get() is not called here: the module receives the provider
    // itself, so the flags can be read whenever the repository asks for them rather than once when
    // it is built.
    return provideMonitorLogsystemFeatureFlagRepository(module, readerFeatureFlagsProvider);
  }

  // Builds a new factory from the arguments without touching the provider.
  public static MonitorLogSystemModule_ProvideMonitorLogsystemFeatureFlagRepositoryFactory create(
      MonitorLogSystemModule module, Provider<ReaderFeatureFlags> readerFeatureFlagsProvider) {
    return new MonitorLogSystemModule_ProvideMonitorLogsystemFeatureFlagRepositoryFactory(module, readerFeatureFlagsProvider);
  }

  public static MonitorLogSystemFeatureFlagRepository provideMonitorLogsystemFeatureFlagRepository(
      MonitorLogSystemModule module, Provider<ReaderFeatureFlags> readerFeatureFlags) {
    // Throws instead of returning null if the module gives back null.
    return Preconditions.checkNotNullFromProvides(module.provideMonitorLogsystemFeatureFlagRepository(readerFeatureFlags));
  }
}
