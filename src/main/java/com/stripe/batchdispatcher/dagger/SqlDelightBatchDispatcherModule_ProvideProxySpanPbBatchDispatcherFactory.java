/*
 * Supplies Dagger with a BatchDispatcher for ProxySpanPb spans. It feeds a ProxySpanPb Collector
 * and Dispatcher, a Scheduler and a LogWriter into
 * SqlDelightBatchDispatcherModule.provideProxySpanPbBatchDispatcher. Providers are kept unresolved
 * until get() is called. get() then hands the resolved values to the static helper, which enforces
 * a non-null result.
 */
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.BatchDispatcher;
import com.stripe.batchdispatcher.Collector;
import com.stripe.batchdispatcher.Dispatcher;
import com.stripe.batchdispatcher.Scheduler;
import com.stripe.logwriter.LogWriter;
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb;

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
public final class SqlDelightBatchDispatcherModule_ProvideProxySpanPbBatchDispatcherFactory implements Factory<BatchDispatcher<ProxySpanPb>> {
  // Holds the module that owns the construction logic; get() and the static helper both call into
  // it.
  private final SqlDelightBatchDispatcherModule module;

  private final Provider<Collector<ProxySpanPb>> collectorProvider;

  private final Provider<Dispatcher<ProxySpanPb>> dispatcherProvider;

  private final Provider<Scheduler> schedulerProvider;

  // The LogWriter goes to the module as the last argument and is the last provider resolved on
  // each call.
  private final Provider<LogWriter> logWriterProvider;

  public SqlDelightBatchDispatcherModule_ProvideProxySpanPbBatchDispatcherFactory(
      SqlDelightBatchDispatcherModule module,
      Provider<Collector<ProxySpanPb>> collectorProvider,
      Provider<Dispatcher<ProxySpanPb>> dispatcherProvider, Provider<Scheduler> schedulerProvider,
      Provider<LogWriter> logWriterProvider) {
    this.module = module;
    this.collectorProvider = collectorProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.schedulerProvider = schedulerProvider;
    this.logWriterProvider = logWriterProvider;
  }

  @Override
  public BatchDispatcher<ProxySpanPb> get() {
    // Every call re-resolves all four providers. Reuse of a single dispatcher across calls comes
    // only from the module or from scoping applied outside this class.
    return provideProxySpanPbBatchDispatcher(module, collectorProvider.get(), dispatcherProvider.get(), schedulerProvider.get(), logWriterProvider.get());
  }

  // Wraps the providers without calling any of them, so no dependency is created at wiring time.
  public static SqlDelightBatchDispatcherModule_ProvideProxySpanPbBatchDispatcherFactory create(
      SqlDelightBatchDispatcherModule module,
      Provider<Collector<ProxySpanPb>> collectorProvider,
      Provider<Dispatcher<ProxySpanPb>> dispatcherProvider, Provider<Scheduler> schedulerProvider,
      Provider<LogWriter> logWriterProvider) {
    return new SqlDelightBatchDispatcherModule_ProvideProxySpanPbBatchDispatcherFactory(module, collectorProvider, dispatcherProvider, schedulerProvider, logWriterProvider);
  }

  public static BatchDispatcher<ProxySpanPb> provideProxySpanPbBatchDispatcher(
      SqlDelightBatchDispatcherModule module, Collector<ProxySpanPb> collector,
      Dispatcher<ProxySpanPb> dispatcher, Scheduler scheduler, LogWriter logWriter) {
    // The static form lets code that already has a collector, dispatcher, scheduler and writer
    // build a dispatcher with the same NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(module.provideProxySpanPbBatchDispatcher(collector, dispatcher, scheduler, logWriter));
  }
}
