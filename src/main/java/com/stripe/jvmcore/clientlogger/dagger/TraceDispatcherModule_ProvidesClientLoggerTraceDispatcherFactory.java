/*
 * Supplies a Dispatcher of ProxySpanPb to the Dagger graph by calling the provider method on
 * TraceDispatcherModule. The graph builds this factory through create with five providers. Each
 * get() call resolves those providers and passes the results to the static
 * providesClientLoggerTraceDispatcher. That static method rejects a null result from the module.
 */
package com.stripe.jvmcore.clientlogger.dagger;

import com.stripe.batchdispatcher.Dispatcher;
import com.stripe.logwriter.LogWriter;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.proto.api.gator.ProxySpanPb;
import com.stripe.proto.terminal.clientlogger.pub.api.ClientLoggerApi;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TraceDispatcherModule_ProvidesClientLoggerTraceDispatcherFactory implements Factory<Dispatcher<ProxySpanPb>> {
  private final Provider<ClientLoggerApi> apiProvider;

  private final Provider<CoroutineDispatcher> ioProvider;

  /**
   * This is passed on unresolved, as a Provider, so the module gets a way to read the Boolean at
   * any later time rather than one value fixed when the dispatcher is built.
   */
  private final Provider<Boolean> isNetworkAvailableProvider;

  private final Provider<LogWriter> logWriterProvider;

  private final Provider<MonitorLogSystem> monitorLogSystemProvider;

  public TraceDispatcherModule_ProvidesClientLoggerTraceDispatcherFactory(
      Provider<ClientLoggerApi> apiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<Boolean> isNetworkAvailableProvider,
      Provider<LogWriter> logWriterProvider, Provider<MonitorLogSystem> monitorLogSystemProvider) {
    this.apiProvider = apiProvider;
    this.ioProvider = ioProvider;
    this.isNetworkAvailableProvider = isNetworkAvailableProvider;
    this.logWriterProvider = logWriterProvider;
    this.monitorLogSystemProvider = monitorLogSystemProvider;
  }

  @Override
  public Dispatcher<ProxySpanPb> get() {
    // DoubleCheck.lazy wraps the API, so the API is created only when the dispatcher first asks
    // for it and that Lazy then reuses it. The other three dependencies are resolved right away,
    // on every get() call.
    return providesClientLoggerTraceDispatcher(DoubleCheck.lazy(apiProvider), ioProvider.get(), isNetworkAvailableProvider, logWriterProvider.get(), monitorLogSystemProvider.get());
  }

  public static TraceDispatcherModule_ProvidesClientLoggerTraceDispatcherFactory create(
      Provider<ClientLoggerApi> apiProvider, Provider<CoroutineDispatcher> ioProvider,
      Provider<Boolean> isNetworkAvailableProvider,
      Provider<LogWriter> logWriterProvider, Provider<MonitorLogSystem> monitorLogSystemProvider) {
    return new TraceDispatcherModule_ProvidesClientLoggerTraceDispatcherFactory(apiProvider, ioProvider, isNetworkAvailableProvider, logWriterProvider, monitorLogSystemProvider);
  }

  public static Dispatcher<ProxySpanPb> providesClientLoggerTraceDispatcher(
      Lazy<ClientLoggerApi> api, CoroutineDispatcher io,
      Provider<Boolean> isNetworkAvailable, LogWriter logWriter,
      MonitorLogSystem monitorLogSystem) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null dispatcher from this method.
    return Preconditions.checkNotNullFromProvides(TraceDispatcherModule.INSTANCE.providesClientLoggerTraceDispatcher(api, io, isNetworkAvailable, logWriter, monitorLogSystem));
  }
}
