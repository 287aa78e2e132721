/*
 * Hands Dagger a Collector for ObservabilityData records. It is built by
 * SqlDelightCollectorModule.provideObservabilityDataCollector from a MonitorLogSystem, a
 * LogRepository, an ObservabilityData LogProcessor, a UuidGenerator, a LogWriter and a
 * CoroutineScope. Nothing is resolved at construction. Each get() pulls all six providers and
 * routes through the static helper, which enforces a non-null result. The LogRepository is
 * requested through the same type as in the LogEvent collector factory, so the binding decides
 * whether both collectors share one repository.
 */
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.Collector;
import com.stripe.batchdispatcher.collectors.LogProcessor;
import com.stripe.batchdispatcher.repository.LogRepository;
import com.stripe.logwriter.LogWriter;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData;
import com.stripe.uuid.UuidGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SqlDelightCollectorModule_ProvideObservabilityDataCollectorFactory implements Factory<Collector<ObservabilityData>> {
  private final SqlDelightCollectorModule module;

  private final Provider<MonitorLogSystem> monitorLogSystemProvider;

  private final Provider<LogRepository> logRepositoryProvider;

  // The processor provider is typed to ObservabilityData, so it must be bound separately from the
  // LogEvent or ProxySpanPb processors.
  private final Provider<LogProcessor<ObservabilityData>> logProcessorProvider;

  // The UuidGenerator is handed to the module untouched; how identifiers are produced and used is
  // decided inside the collector the module builds.
  private final Provider<UuidGenerator> uuidGeneratorProvider;

  private final Provider<LogWriter> logWriterProvider;

  // The scope is fetched per get() call, so each collector gets whatever CoroutineScope its
  // provider returns at that moment.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  public SqlDelightCollectorModule_ProvideObservabilityDataCollectorFactory(
      SqlDelightCollectorModule module, Provider<MonitorLogSystem> monitorLogSystemProvider,
      Provider<LogRepository> logRepositoryProvider,
      Provider<LogProcessor<ObservabilityData>> logProcessorProvider,
      Provider<UuidGenerator> uuidGeneratorProvider, Provider<LogWriter> logWriterProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.module = module;
    this.monitorLogSystemProvider = monitorLogSystemProvider;
    this.logRepositoryProvider = logRepositoryProvider;
    this.logProcessorProvider = logProcessorProvider;
    this.uuidGeneratorProvider = uuidGeneratorProvider;
    this.logWriterProvider = logWriterProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public Collector<ObservabilityData> get() {
    // The six dependencies are resolved in argument order on every call, and the module is called
    // once per call. Repeated calls may yield separate collectors unless scoping or the module
    // reuses one.
    return provideObservabilityDataCollector(module, monitorLogSystemProvider.get(), logRepositoryProvider.get(), logProcessorProvider.get(), uuidGeneratorProvider.get(), logWriterProvider.get(), coroutineScopeProvider.get());
  }

  // Only wraps the module and providers in a new factory; no dependency is created until get() is
  // invoked.
  public static SqlDelightCollectorModule_ProvideObservabilityDataCollectorFactory create(
      SqlDelightCollectorModule module, Provider<MonitorLogSystem> monitorLogSystemProvider,
      Provider<LogRepository> logRepositoryProvider,
      Provider<LogProcessor<ObservabilityData>> logProcessorProvider,
      Provider<UuidGenerator> uuidGeneratorProvider, Provider<LogWriter> logWriterProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new SqlDelightCollectorModule_ProvideObservabilityDataCollectorFactory(module, monitorLogSystemProvider, logRepositoryProvider, logProcessorProvider, uuidGeneratorProvider, logWriterProvider, coroutineScopeProvider);
  }

  public static Collector<ObservabilityData> provideObservabilityDataCollector(
      SqlDelightCollectorModule module, MonitorLogSystem monitorLogSystem,
      LogRepository logRepository, LogProcessor<ObservabilityData> logProcessor,
      UuidGenerator uuidGenerator, LogWriter logWriter, CoroutineScope coroutineScope) {
    // checkNotNullFromProvides turns a null collector from the module into a NullPointerException,
    // so injection sites never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideObservabilityDataCollector(monitorLogSystem, logRepository, logProcessor, uuidGenerator, logWriter, coroutineScope));
  }
}
