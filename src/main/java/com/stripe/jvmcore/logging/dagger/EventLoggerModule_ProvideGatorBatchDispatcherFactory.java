/*
 * Supplies a BatchDispatcher of LogEvent by passing a collector, a downstream Dispatcher, a
 * scheduler and a log writer to an instance of EventLoggerModule. The factory holds that module
 * object. Each get() call resolves the four providers and then delegates to the static provide
 * method, which rejects a null result.
 */
package com.stripe.jvmcore.logging.dagger;

import com.stripe.batchdispatcher.BatchDispatcher;
import com.stripe.batchdispatcher.Collector;
import com.stripe.batchdispatcher.Dispatcher;
import com.stripe.batchdispatcher.Scheduler;
import com.stripe.logwriter.LogWriter;
import com.stripe.proto.api.gator.LogEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventLoggerModule_ProvideGatorBatchDispatcherFactory implements Factory<BatchDispatcher<LogEvent>> {
  /**
   * The factory needs this because provideGatorBatchDispatcher is called on this instance, not on
   * a static singleton.
   */
  private final EventLoggerModule module;

  private final Provider<Collector<LogEvent>> collectorProvider;

  /**
   * This is bound to a Dispatcher for the same LogEvent type the collector gathers, and it reaches
   * the module as gatorDispatcher.
   */
  private final Provider<Dispatcher<LogEvent>> gatorProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<LogWriter> logWriterProvider;

  public EventLoggerModule_ProvideGatorBatchDispatcherFactory(EventLoggerModule module,
      Provider<Collector<LogEvent>> collectorProvider,
      Provider<Dispatcher<LogEvent>> gatorProvider, Provider<Scheduler> schedulerProvider,
      Provider<LogWriter> logWriterProvider) {
    this.module = module;
    this.collectorProvider = collectorProvider;
    this.gatorProvider = gatorProvider;
    this.schedulerProvider = schedulerProvider;
    this.logWriterProvider = logWriterProvider;
  }

  @Override
  public BatchDispatcher<LogEvent> get() {
    // All four dependencies are fetched here before the module runs, so a failure in any provider
    // shows up on get() before the module is called.
    return provideGatorBatchDispatcher(module, collectorProvider.get(), gatorProvider.get(), schedulerProvider.get(), logWriterProvider.get());
  }

  public static EventLoggerModule_ProvideGatorBatchDispatcherFactory create(
      EventLoggerModule module, Provider<Collector<LogEvent>> collectorProvider,
      Provider<Dispatcher<LogEvent>> gatorProvider, Provider<Scheduler> schedulerProvider,
      Provider<LogWriter> logWriterProvider) {
    return new EventLoggerModule_ProvideGatorBatchDispatcherFactory(module, collectorProvider, gatorProvider, schedulerProvider, logWriterProvider);
  }

  public static BatchDispatcher<LogEvent> provideGatorBatchDispatcher(EventLoggerModule instance,
      Collector<LogEvent> collector, Dispatcher<LogEvent> gatorDispatcher, Scheduler scheduler,
      LogWriter logWriter) {
    return Preconditions.checkNotNullFromProvides(instance.provideGatorBatchDispatcher(collector, gatorDispatcher, scheduler, logWriter));
  }
}
