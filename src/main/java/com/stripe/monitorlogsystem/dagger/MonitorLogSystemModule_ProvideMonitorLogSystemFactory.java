/*
 * Supplies a MonitorLogSystem to Dagger by asking the held module's provideMonitorLogSystem for
 * one. The constructor or create stores the module and seven providers. Each get() resolves six of
 * them, passes the network-availability provider through as is, and hands everything to the static
 * provideMonitorLogSystem, which rejects a null result. The factory keeps no built instance, so
 * every get() goes back to the module.
 */
package com.stripe.monitorlogsystem.dagger;

import com.stripe.monitorlogsystem.MonitorLogDispatcher;
import com.stripe.monitorlogsystem.MonitorLogEventFactory;
import com.stripe.monitorlogsystem.MonitorLogRepository;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.monitorlogsystem.MonitorLogSystemFeatureFlagRepository;
import com.stripe.time.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MonitorLogSystemModule_ProvideMonitorLogSystemFactory implements Factory<MonitorLogSystem> {
  // Module instance whose provideMonitorLogSystem builds the result; the call goes through this
  // held object rather than a shared INSTANCE.
  private final MonitorLogSystemModule module;

  private final Provider<Clock> clockProvider;

  private final Provider<MonitorLogRepository> monitorLogEventRepositoryProvider;

  private final Provider<MonitorLogSystemFeatureFlagRepository> monitorLogsystemFeatureFlagRepositoryProvider;

  private final Provider<MonitorLogEventFactory> logSystemEventFactoryProvider;

  private final Provider<MonitorLogDispatcher> logDispatcherProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  // Kept as a Provider rather than a Boolean because it reaches the module unresolved, so what the
  // module builds can read the network state whenever it needs it instead of a value fixed at
  // get() time.
  private final Provider<Boolean> isNetworkAvailableProvider;

  public MonitorLogSystemModule_ProvideMonitorLogSystemFactory(MonitorLogSystemModule module,
      Provider<Clock> clockProvider,
      Provider<MonitorLogRepository> monitorLogEventRepositoryProvider,
      Provider<MonitorLogSystemFeatureFlagRepository> monitorLogsystemFeatureFlagRepositoryProvider,
      Provider<MonitorLogEventFactory> logSystemEventFactoryProvider,
      Provider<MonitorLogDispatcher> logDispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<Boolean> isNetworkAvailableProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
    this.monitorLogEventRepositoryProvider = monitorLogEventRepositoryProvider;
    this.monitorLogsystemFeatureFlagRepositoryProvider = monitorLogsystemFeatureFlagRepositoryProvider;
    this.logSystemEventFactoryProvider = logSystemEventFactoryProvider;
    this.logDispatcherProvider = logDispatcherProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.isNetworkAvailableProvider = isNetworkAvailableProvider;
  }

  @Override
  public MonitorLogSystem get() {
    // Resolves the six other providers in argument order, one get() each, on every call; the
    // network provider is passed on without calling get().
    return provideMonitorLogSystem(module, clockProvider.get(), monitorLogEventRepositoryProvider.get(), monitorLogsystemFeatureFlagRepositoryProvider.get(), logSystemEventFactoryProvider.get(), logDispatcherProvider.get(), coroutineScopeProvider.get(), isNetworkAvailableProvider);
  }

  // Wraps the arguments in a new factory without resolving any provider, so nothing is built until
  // get() is called.
  public static MonitorLogSystemModule_ProvideMonitorLogSystemFactory create(
      MonitorLogSystemModule module, Provider<Clock> clockProvider,
      Provider<MonitorLogRepository> monitorLogEventRepositoryProvider,
      Provider<MonitorLogSystemFeatureFlagRepository> monitorLogsystemFeatureFlagRepositoryProvider,
      Provider<MonitorLogEventFactory> logSystemEventFactoryProvider,
      Provider<MonitorLogDispatcher> logDispatcherProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<Boolean> isNetworkAvailableProvider) {
    return new MonitorLogSystemModule_ProvideMonitorLogSystemFactory(module, clockProvider, monitorLogEventRepositoryProvider, monitorLogsystemFeatureFlagRepositoryProvider, logSystemEventFactoryProvider, logDispatcherProvider, coroutineScopeProvider, isNetworkAvailableProvider);
  }

  public static MonitorLogSystem provideMonitorLogSystem(MonitorLogSystemModule module, Clock clock,
      MonitorLogRepository monitorLogEventRepository,
      MonitorLogSystemFeatureFlagRepository monitorLogsystemFeatureFlagRepository,
      MonitorLogEventFactory logSystemEventFactory, MonitorLogDispatcher logDispatcher,
      CoroutineScope coroutineScope, Provider<Boolean> isNetworkAvailable) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideMonitorLogSystem(clock, monitorLogEventRepository, monitorLogsystemFeatureFlagRepository, logSystemEventFactory, logDispatcher, coroutineScope, isNetworkAvailable));
  }
}
