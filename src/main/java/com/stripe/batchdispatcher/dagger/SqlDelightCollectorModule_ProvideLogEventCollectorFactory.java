/*
 * Provides Dagger with a LogEvent Collector built by
 * SqlDelightCollectorModule.provideLogEventCollector. The inputs are a MonitorLogSystem, a
 * LogRepository, a LogEvent LogProcessor, a UuidGenerator, a LogWriter and a CoroutineScope. The
 * constructor and create() only store the module and six providers. Each get() resolves all six in
 * that order and passes them to the static helper, which rejects a null collector. The LogEvent
 * processor requested here is the kind of value produced by the LogProcessorModule factories.
 */
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.Collector;
import com.stripe.batchdispatcher.collectors.LogProcessor;
import com.stripe.batchdispatcher.repository.LogRepository;
import com.stripe.logwriter.LogWriter;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.proto.terminal.clientlogger.pub.api.LogEvent;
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
public final class SqlDelightCollectorModule_ProvideLogEventCollectorFactory implements Factory<Collector<LogEvent>> {
  private final SqlDelightCollectorModule module;

  private final Provider<MonitorLogSystem> monitorLogSystemProvider;

  private final Provider<LogRepository> logRepositoryProvider;

  private final Provider<LogProcessor<LogEvent>> logProcessorProvider;

  private final Provider<UuidGenerator> uuidGeneratorProvider;

  private final Provider<LogWriter> logWriterProvider;

  // A CoroutineScope is passed to the module along with the other dependencies; which scope is
  // used, and its lifetime, is decided by whoever binds this provider.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  // Stores all six providers without calling them; a null provider is not detected until get()
  // dereferences it.
  public SqlDelightCollectorModule_ProvideLogEventCollectorFactory(
      SqlDelightCollectorModule module, Provider<MonitorLogSystem> monitorLogSystemProvider,
      Provider<LogRepository> logRepositoryProvider,
      Provider<LogProcessor<LogEvent>> logProcessorProvider,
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
  public Collector<LogEvent> get() {
    // Six providers are resolved left to right: monitor, repository, processor, UUID generator,
    // writer, scope. The first one that throws stops the rest, and the module is never called.
    return provideLogEventCollector(module, monitorLogSystemProvider.get(), logRepositoryProvider.get(), logProcessorProvider.get(), uuidGeneratorProvider.get(), logWriterProvider.get(), coroutineScopeProvider.get());
  }

  // Static counterpart to the constructor; it does no resolution and no argument checking.
  public static SqlDelightCollectorModule_ProvideLogEventCollectorFactory create(
      SqlDelightCollectorModule module, Provider<MonitorLogSystem> monitorLogSystemProvider,
      Provider<LogRepository> logRepositoryProvider,
      Provider<LogProcessor<LogEvent>> logProcessorProvider,
      Provider<UuidGenerator> uuidGeneratorProvider, Provider<LogWriter> logWriterProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new SqlDelightCollectorModule_ProvideLogEventCollectorFactory(module, monitorLogSystemProvider, logRepositoryProvider, logProcessorProvider, uuidGeneratorProvider, logWriterProvider, coroutineScopeProvider);
  }

  public static Collector<LogEvent> provideLogEventCollector(SqlDelightCollectorModule module,
      MonitorLogSystem monitorLogSystem, LogRepository logRepository,
      LogProcessor<LogEvent> logProcessor, UuidGenerator uuidGenerator, LogWriter logWriter,
      CoroutineScope coroutineScope) {
    // If the module returns null, a NullPointerException is thrown here so no null collector is
    // injected.
    return Preconditions.checkNotNullFromProvides(module.provideLogEventCollector(monitorLogSystem, logRepository, logProcessor, uuidGenerator, logWriter, coroutineScope));
  }
}
