/*
 * Hands Dagger a LogProcessor for ProxySpanPb values. It stores the module and a Clock provider,
 * and resolves the Clock only when get() runs. It then builds the processor through the static
 * helper, which adds the null check.
 */
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.collectors.LogProcessor;
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb;
import com.stripe.time.Clock;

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
public final class LogProcessorModule_ProvideProxySpanPbProcessorFactory implements Factory<LogProcessor<ProxySpanPb>> {
  private final LogProcessorModule module;

  private final Provider<Clock> clockProvider;

  public LogProcessorModule_ProvideProxySpanPbProcessorFactory(LogProcessorModule module,
      Provider<Clock> clockProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
  }

  @Override
  public LogProcessor<ProxySpanPb> get() {
    // A Clock is requested from its provider on every call, so each processor is built with
    // whatever Clock the provider yields at that moment.
    return provideProxySpanPbProcessor(module, clockProvider.get());
  }

  public static LogProcessorModule_ProvideProxySpanPbProcessorFactory create(
      LogProcessorModule module, Provider<Clock> clockProvider) {
    return new LogProcessorModule_ProvideProxySpanPbProcessorFactory(module, clockProvider);
  }

  public static LogProcessor<ProxySpanPb> provideProxySpanPbProcessor(LogProcessorModule module,
      Clock clock) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so a
    // null processor is never injected.
    return Preconditions.checkNotNullFromProvides(module.provideProxySpanPbProcessor(clock));
  }
}
