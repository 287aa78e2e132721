/*
 * Makes a BatchDispatcher for ProxyEventPb messages available to Dagger. It passes a ProxyEventPb
 * Collector and Dispatcher, a Scheduler and a LogWriter to
 * SqlDelightBatchDispatcherModule.provideProxyEventPbBatchDispatcher. The constructor and create()
 * only record the module and providers. get() resolves them on demand and forwards to the static
 * helper, which guards against a null result.
 */
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.BatchDispatcher;
import com.stripe.batchdispatcher.Collector;
import com.stripe.batchdispatcher.Dispatcher;
import com.stripe.batchdispatcher.Scheduler;
import com.stripe.logwriter.LogWriter;
import com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb;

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
public final class SqlDelightBatchDispatcherModule_ProvideProxyEventPbBatchDispatcherFactory implements Factory<BatchDispatcher<ProxyEventPb>> {
  // The module instance whose provideProxyEventPbBatchDispatcher method actually constructs the
  // dispatcher; this factory only forwards to it.
  private final SqlDelightBatchDispatcherModule module;

  private final Provider<Collector<ProxyEventPb>> collectorProvider;

  private final Provider<Dispatcher<ProxyEventPb>> dispatcherProvider;

  // The Scheduler is shared in type with the other dispatcher factories here, but which instance
  // each receives is decided by its provider.
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<LogWriter> logWriterProvider;

  public SqlDelightBatchDispatcherModule_ProvideProxyEventPbBatchDispatcherFactory(
      SqlDelightBatchDispatcherModule module,
      Provider<Collector<ProxyEventPb>> collectorProvider,
      Provider<Dispatcher<ProxyEventPb>> dispatcherProvider, Provider<Scheduler> schedulerProvider,
      Provider<LogWriter> logWriterProvider) {
    this.module = module;
    this.collectorProvider = collectorProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.schedulerProvider = schedulerProvider;
    this.logWriterProvider = logWriterProvider;
  }

  @Override
  public BatchDispatcher<ProxyEventPb> get() {
    // The collector and dispatcher providers are resolved before the scheduler and writer. A
    // failure in an earlier provider prevents the later ones from being asked.
    return provideProxyEventPbBatchDispatcher(module, collectorProvider.get(), dispatcherProvider.get(), schedulerProvider.get(), logWriterProvider.get());
  }

  public static SqlDelightBatchDispatcherModule_ProvideProxyEventPbBatchDispatcherFactory create(
      SqlDelightBatchDispatcherModule module,
      Provider<Collector<ProxyEventPb>> collectorProvider,
      Provider<Dispatcher<ProxyEventPb>> dispatcherProvider, Provider<Scheduler> schedulerProvider,
      Provider<LogWriter> logWriterProvider) {
    // Creating the factory resolves nothing, so building the graph does not construct any
    // collector or dispatcher.
    return new SqlDelightBatchDispatcherModule_ProvideProxyEventPbBatchDispatcherFactory(module, collectorProvider, dispatcherProvider, schedulerProvider, logWriterProvider);
  }

  public static BatchDispatcher<ProxyEventPb> provideProxyEventPbBatchDispatcher(
      SqlDelightBatchDispatcherModule module, Collector<ProxyEventPb> collector,
      Dispatcher<ProxyEventPb> dispatcher, Scheduler scheduler, LogWriter logWriter) {
    // Converts a null dispatcher from the module into a NullPointerException at the point of
    // provision.
    return Preconditions.checkNotNullFromProvides(module.provideProxyEventPbBatchDispatcher(collector, dispatcher, scheduler, logWriter));
  }
}
