/*
 * Builds a Collector for ProxyEventPb values by gathering six dependencies and handing them to
 * SqlDelightCollectorModule.provideProxyEventPbCollector. The constructor and create only store
 * the module and the providers, and nothing is resolved until get() is called. get() then pulls
 * one value from each provider and passes them through the static provideProxyEventPbCollector,
 * which rejects a null result from the module.
 */
package com.stripe.batchdispatcher.dagger;

import com.stripe.batchdispatcher.Collector;
import com.stripe.batchdispatcher.collectors.LogProcessor;
import com.stripe.batchdispatcher.repository.LogRepository;
import com.stripe.logwriter.LogWriter;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb;
import com.stripe.uuid.UuidGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SqlDelightCollectorModule_ProvideProxyEventPbCollectorFactory implements Factory<Collector<ProxyEventPb>> {
  /**
   * The module whose provideProxyEventPbCollector does the actual construction; the same module
   * reference is used on every get(), so any state it holds is shared by all of them.
   */
  private final SqlDelightCollectorModule module;

  private final Provider<MonitorLogSystem> monitorLogSystemProvider;

  private final Provider<LogRepository> logRepositoryProvider;

  private final Provider<LogProcessor<ProxyEventPb>> logProcessorProvider;

  private final Provider<UuidGenerator> uuidGeneratorProvider;

  private final Provider<LogWriter> logWriterProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public SqlDelightCollectorModule_ProvideProxyEventPbCollectorFactory(
      SqlDelightCollectorModule module, Provider<MonitorLogSystem> monitorLogSystemProvider,
      Provider<LogRepository> logRepositoryProvider,
      Provider<LogProcessor<ProxyEventPb>> logProcessorProvider,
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

  /**
   * Each call fetches a fresh value from every provider, left to right from monitorLogSystem to
   * coroutineScope. Nothing is cached here, so two calls run the module method twice. A null
   * provider field fails only at this point, with a NullPointerException.
   */
  @Override
  public Collector<ProxyEventPb> get() {
    return provideProxyEventPbCollector(module, monitorLogSystemProvider.get(), logRepositoryProvider.get(), logProcessorProvider.get(), uuidGeneratorProvider.get(), logWriterProvider.get(), coroutineScopeProvider.get());
  }

  /**
   * Same as calling the constructor; the arguments are stored without any null checks.
   */
  public static SqlDelightCollectorModule_ProvideProxyEventPbCollectorFactory create(
      SqlDelightCollectorModule module, Provider<MonitorLogSystem> monitorLogSystemProvider,
      Provider<LogRepository> logRepositoryProvider,
      Provider<LogProcessor<ProxyEventPb>> logProcessorProvider,
      Provider<UuidGenerator> uuidGeneratorProvider, Provider<LogWriter> logWriterProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new SqlDelightCollectorModule_ProvideProxyEventPbCollectorFactory(module, monitorLogSystemProvider, logRepositoryProvider, logProcessorProvider, uuidGeneratorProvider, logWriterProvider, coroutineScopeProvider);
  }

  /**
   * Lets a caller that already holds the instances skip the providers. checkNotNullFromProvides
   * throws a NullPointerException when the module returns null, so callers never receive a null
   * Collector.
   */
  public static Collector<ProxyEventPb> provideProxyEventPbCollector(
      SqlDelightCollectorModule module, MonitorLogSystem monitorLogSystem,
      LogRepository logRepository, LogProcessor<ProxyEventPb> logProcessor,
      UuidGenerator uuidGenerator, LogWriter logWriter, CoroutineScope coroutineScope) {
    return Preconditions.checkNotNullFromProvides(module.provideProxyEventPbCollector(monitorLogSystem, logRepository, logProcessor, uuidGenerator, logWriter, coroutineScope));
  }
}
