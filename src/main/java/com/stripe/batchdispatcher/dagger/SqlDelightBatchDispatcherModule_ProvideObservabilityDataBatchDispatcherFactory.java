/*
 * Gives Dagger the BatchDispatcher that handles ObservabilityData records. It routes an
 * ObservabilityData Collector and Dispatcher, a Scheduler and a LogWriter into
 * SqlDelightBatchDispatcherModule.provideObservabilityDataBatchDispatcher. The providers are held
 * unresolved until get() is invoked. get() then delegates to the static helper, so both entry
 * points share one null check.
 */
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.BatchDispatcher;
import com.stripe.batchdispatcher.Collector;
import com.stripe.batchdispatcher.Dispatcher;
import com.stripe.batchdispatcher.Scheduler;
import com.stripe.logwriter.LogWriter;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps the compiler from reporting unchecked, raw-type, cast and Kotlin-internal warnings
 * anywhere in this class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SqlDelightBatchDispatcherModule_ProvideObservabilityDataBatchDispatcherFactory implements Factory<BatchDispatcher<ObservabilityData>> {
  private final SqlDelightBatchDispatcherModule module;

  // Both the collector and the dispatcher providers are typed to ObservabilityData, which ties
  // this factory to that one record type.
  private final Provider<Collector<ObservabilityData>> collectorProvider;

  private final Provider<Dispatcher<ObservabilityData>> dispatcherProvider;

  // The Scheduler is fetched fresh on each get() call rather than cached in this factory.
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<LogWriter> logWriterProvider;

  public SqlDelightBatchDispatcherModule_ProvideObservabilityDataBatchDispatcherFactory(
      SqlDelightBatchDispatcherModule module,
      Provider<Collector<ObservabilityData>> collectorProvider,
      Provider<Dispatcher<ObservabilityData>> dispatcherProvider,
      Provider<Scheduler> schedulerProvider, Provider<LogWriter> logWriterProvider) {
    this.module = module;
    this.collectorProvider = collectorProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.schedulerProvider = schedulerProvider;
    this.logWriterProvider = logWriterProvider;
  }

  @Override
  public BatchDispatcher<ObservabilityData> get() {
    // Every invocation resolves the four providers in argument order and builds through the module
    // once. Repeated calls can therefore produce distinct dispatchers unless the module or scoping
    // reuses one.
    return provideObservabilityDataBatchDispatcher(module, collectorProvider.get(), dispatcherProvider.get(), schedulerProvider.get(), logWriterProvider.get());
  }

  // Only stores the given providers; a null provider here surfaces later as an exception inside
  // get().
  public static SqlDelightBatchDispatcherModule_ProvideObservabilityDataBatchDispatcherFactory create(
      SqlDelightBatchDispatcherModule module,
      Provider<Collector<ObservabilityData>> collectorProvider,
      Provider<Dispatcher<ObservabilityData>> dispatcherProvider,
      Provider<Scheduler> schedulerProvider, Provider<LogWriter> logWriterProvider) {
    return new SqlDelightBatchDispatcherModule_ProvideObservabilityDataBatchDispatcherFactory(module, collectorProvider, dispatcherProvider, schedulerProvider, logWriterProvider);
  }

  public static BatchDispatcher<ObservabilityData> provideObservabilityDataBatchDispatcher(
      SqlDelightBatchDispatcherModule module, Collector<ObservabilityData> collector,
      Dispatcher<ObservabilityData> dispatcher, Scheduler scheduler, LogWriter logWriter) {
    // checkNotNullFromProvides throws NullPointerException if the module yields null, so injected
    // dispatchers are never null.
    return Preconditions.checkNotNullFromProvides(module.provideObservabilityDataBatchDispatcher(collector, dispatcher, scheduler, logWriter));
  }
}
