/*
 * Provides Dagger with a BatchDispatcher for LogEvent records. It combines a LogEvent Collector, a
 * LogEvent Dispatcher, a Scheduler and a LogWriter through
 * SqlDelightBatchDispatcherModule.provideLogEventBatchDispatcher. Construction only stores
 * providers. Each get() call resolves all four and passes them to the static helper, which applies
 * the null check to the module's result.
 */
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.BatchDispatcher;
import com.stripe.batchdispatcher.Collector;
import com.stripe.batchdispatcher.Dispatcher;
import com.stripe.batchdispatcher.Scheduler;
import com.stripe.logwriter.LogWriter;
import com.stripe.proto.terminal.clientlogger.pub.api.LogEvent;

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
public final class SqlDelightBatchDispatcherModule_ProvideLogEventBatchDispatcherFactory implements Factory<BatchDispatcher<LogEvent>> {
  private final SqlDelightBatchDispatcherModule module;

  // The collector passed in here is typed to LogEvent, so it must match the dispatcher's element
  // type for the module call to compile.
  private final Provider<Collector<LogEvent>> collectorProvider;

  private final Provider<Dispatcher<LogEvent>> dispatcherProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<LogWriter> logWriterProvider;

  public SqlDelightBatchDispatcherModule_ProvideLogEventBatchDispatcherFactory(
      SqlDelightBatchDispatcherModule module, Provider<Collector<LogEvent>> collectorProvider,
      Provider<Dispatcher<LogEvent>> dispatcherProvider,
      Provider<Scheduler> schedulerProvider, Provider<LogWriter> logWriterProvider) {
    this.module = module;
    this.collectorProvider = collectorProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.schedulerProvider = schedulerProvider;
    this.logWriterProvider = logWriterProvider;
  }

  @Override
  public BatchDispatcher<LogEvent> get() {
    // Arguments are evaluated left to right: collector, dispatcher, scheduler, then writer. If one
    // provider throws, the providers after it are never resolved.
    return provideLogEventBatchDispatcher(module, collectorProvider.get(), dispatcherProvider.get(), schedulerProvider.get(), logWriterProvider.get());
  }

  // Static alternative to the constructor; it performs no resolution and no validation of its
  // arguments.
  public static SqlDelightBatchDispatcherModule_ProvideLogEventBatchDispatcherFactory create(
      SqlDelightBatchDispatcherModule module, Provider<Collector<LogEvent>> collectorProvider,
      Provider<Dispatcher<LogEvent>> dispatcherProvider, Provider<Scheduler> schedulerProvider,
      Provider<LogWriter> logWriterProvider) {
    return new SqlDelightBatchDispatcherModule_ProvideLogEventBatchDispatcherFactory(module, collectorProvider, dispatcherProvider, schedulerProvider, logWriterProvider);
  }

  public static BatchDispatcher<LogEvent> provideLogEventBatchDispatcher(
      SqlDelightBatchDispatcherModule module, Collector<LogEvent> collector,
      Dispatcher<LogEvent> dispatcher, Scheduler scheduler, LogWriter logWriter) {
    // A null return from the module becomes a NullPointerException here instead of reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(module.provideLogEventBatchDispatcher(collector, dispatcher, scheduler, logWriter));
  }
}
