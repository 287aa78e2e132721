/*
 * Supplies a LogProcessor for LogEvent messages by passing the Clock from its provider to
 * LogProcessorModule.provideLogEventProcessor. get resolves the clock on each call and forwards it
 * with the stored module to the static method, which rejects a null result.
 */
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.collectors.LogProcessor;
import com.stripe.proto.terminal.clientlogger.pub.api.LogEvent;
import com.stripe.time.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogProcessorModule_ProvideLogEventProcessorFactory implements Factory<LogProcessor<LogEvent>> {
  private final LogProcessorModule module;

  private final Provider<Clock> clockProvider;

  public LogProcessorModule_ProvideLogEventProcessorFactory(LogProcessorModule module,
      Provider<Clock> clockProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
  }

  @Override
  public LogProcessor<LogEvent> get() {
    // The clock is fetched on every get, so each processor receives whatever Clock the provider
    // returns at that moment.
    return provideLogEventProcessor(module, clockProvider.get());
  }

  public static LogProcessorModule_ProvideLogEventProcessorFactory create(LogProcessorModule module,
      Provider<Clock> clockProvider) {
    return new LogProcessorModule_ProvideLogEventProcessorFactory(module, clockProvider);
  }

  public static LogProcessor<LogEvent> provideLogEventProcessor(LogProcessorModule module,
      Clock clock) {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideLogEventProcessor(clock));
  }
}
