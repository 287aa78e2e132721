/*
 * Supplies a LogProcessor for ObservabilityData by handing the current Clock to
 * LogProcessorModule.provideObservabilityDataProcessor. The constructor and create just store the
 * module and clock provider. get resolves the clock and calls the static method, which rejects a
 * null processor.
 */
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.collectors.LogProcessor;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData;
import com.stripe.time.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogProcessorModule_ProvideObservabilityDataProcessorFactory implements Factory<LogProcessor<ObservabilityData>> {
  private final LogProcessorModule module;

  private final Provider<Clock> clockProvider;

  public LogProcessorModule_ProvideObservabilityDataProcessorFactory(LogProcessorModule module,
      Provider<Clock> clockProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
  }

  @Override
  public LogProcessor<ObservabilityData> get() {
    // A new clock lookup and module call happen on each get; this factory keeps no earlier
    // processor.
    return provideObservabilityDataProcessor(module, clockProvider.get());
  }

  public static LogProcessorModule_ProvideObservabilityDataProcessorFactory create(
      LogProcessorModule module, Provider<Clock> clockProvider) {
    return new LogProcessorModule_ProvideObservabilityDataProcessorFactory(module, clockProvider);
  }

  public static LogProcessor<ObservabilityData> provideObservabilityDataProcessor(
      LogProcessorModule module, Clock clock) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideObservabilityDataProcessor(clock));
  }
}
