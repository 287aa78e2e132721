/*
 * Builds a Dispatcher for LogEvent messages by calling
 * ClientLoggerDispatchersModule.provideLogEventDispatcher with four inputs: the logger API, an IO
 * coroutine dispatcher, a network-availability provider and a MonitorLogSystem. The constructor
 * and create only store the module and providers. get resolves those providers and passes them to
 * the static provideLogEventDispatcher, which rejects a null result. No result is cached here, so
 * each get call asks the module again.
 */
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.Dispatcher;
import com.stripe.crpcclient.api.KmpClientLoggerApi;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.proto.terminal.clientlogger.pub.api.LogEvent;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ClientLoggerDispatchersModule_ProvideLogEventDispatcherFactory implements Factory<Dispatcher<LogEvent>> {
  private final ClientLoggerDispatchersModule module;

  private final Provider<KmpClientLoggerApi> apiProvider;

  private final Provider<CoroutineDispatcher> ioProvider;

  /**
   * Kept as a provider and passed on unresolved, so the dispatcher can read the network state
   * whenever it needs it instead of a value fixed at construction.
   */
  private final Provider<Boolean> isNetworkAvailableProvider;

  private final Provider<MonitorLogSystem> monitorLogSystemProvider;

  public ClientLoggerDispatchersModule_ProvideLogEventDispatcherFactory(
      ClientLoggerDispatchersModule module, Provider<KmpClientLoggerApi> apiProvider,
      Provider<CoroutineDispatcher> ioProvider,
      Provider<Boolean> isNetworkAvailableProvider,
      Provider<MonitorLogSystem> monitorLogSystemProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.ioProvider = ioProvider;
    this.isNetworkAvailableProvider = isNetworkAvailableProvider;
    this.monitorLogSystemProvider = monitorLogSystemProvider;
  }

  @Override
  public Dispatcher<LogEvent> get() {
    // DoubleCheck.lazy wraps the API provider so the client is created only on first use and then
    // reused by that Lazy; a fresh Lazy is made on every get. The IO dispatcher and monitor are
    // resolved right away, at this call.
    return provideLogEventDispatcher(module, DoubleCheck.lazy(apiProvider), ioProvider.get(), isNetworkAvailableProvider, monitorLogSystemProvider.get());
  }

  public static ClientLoggerDispatchersModule_ProvideLogEventDispatcherFactory create(
      ClientLoggerDispatchersModule module, Provider<KmpClientLoggerApi> apiProvider,
      Provider<CoroutineDispatcher> ioProvider,
      Provider<Boolean> isNetworkAvailableProvider,
      Provider<MonitorLogSystem> monitorLogSystemProvider) {
    return new ClientLoggerDispatchersModule_ProvideLogEventDispatcherFactory(module, apiProvider, ioProvider, isNetworkAvailableProvider, monitorLogSystemProvider);
  }

  public static Dispatcher<LogEvent> provideLogEventDispatcher(
      ClientLoggerDispatchersModule module, Lazy<KmpClientLoggerApi> api,
      CoroutineDispatcher io, Provider<Boolean> isNetworkAvailable,
      MonitorLogSystem monitorLogSystem) {
    // Throws a NullPointerException if the module returns null, so no null dispatcher enters the
    // graph.
    return Preconditions.checkNotNullFromProvides(module.provideLogEventDispatcher(api, io, isNetworkAvailable, monitorLogSystem));
  }
}
