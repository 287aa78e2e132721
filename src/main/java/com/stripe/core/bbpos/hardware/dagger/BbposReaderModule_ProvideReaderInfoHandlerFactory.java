/*
 * Builds a ReaderInfoHandler for injection from five dependencies: an I/O Scheduler, a
 * ReaderInfoController, a ReactiveReaderStatusListener, a HealthLoggerBuilder and a LoggerFactory.
 * The factory stores one Provider per dependency. On get() it resolves all five and passes them to
 * the static provideReaderInfoHandler, which calls the singleton BbposReaderModule.INSTANCE. The
 * static create and provide methods let a component wire this binding with or without a factory
 * object.
 */
package com.stripe.core.bbpos.hardware.dagger;

import com.stripe.core.bbpos.hardware.ReactiveReaderStatusListener;
import com.stripe.core.bbpos.hardware.ReaderInfoController;
import com.stripe.core.hardware.reactive.ReaderInfoHandler;
import com.stripe.jvmcore.logging.HealthLoggerBuilder;
import com.stripe.logging.terminal.log.LoggerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Scheduler;

import javax.inject.Provider;

public final class BbposReaderModule_ProvideReaderInfoHandlerFactory implements Factory<ReaderInfoHandler> {
  private final Provider<Scheduler> ioProvider;

  private final Provider<ReaderInfoController> readerInfoControllerProvider;

  private final Provider<ReactiveReaderStatusListener> readerStatusListenerProvider;

  private final Provider<HealthLoggerBuilder> healthLoggerBuilderProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  public BbposReaderModule_ProvideReaderInfoHandlerFactory(Provider<Scheduler> ioProvider,
      Provider<ReaderInfoController> readerInfoControllerProvider,
      Provider<ReactiveReaderStatusListener> readerStatusListenerProvider,
      Provider<HealthLoggerBuilder> healthLoggerBuilderProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    this.ioProvider = ioProvider;
    this.readerInfoControllerProvider = readerInfoControllerProvider;
    this.readerStatusListenerProvider = readerStatusListenerProvider;
    this.healthLoggerBuilderProvider = healthLoggerBuilderProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public ReaderInfoHandler get() {
    // The providers are resolved left to right in parameter order, and each yields whatever its
    // own binding returns, whether a fresh or a scoped instance. This factory caches nothing
    // between calls.
    return provideReaderInfoHandler(ioProvider.get(), readerInfoControllerProvider.get(), readerStatusListenerProvider.get(), healthLoggerBuilderProvider.get(), loggerFactoryProvider.get());
  }

  public static BbposReaderModule_ProvideReaderInfoHandlerFactory create(
      Provider<Scheduler> ioProvider, Provider<ReaderInfoController> readerInfoControllerProvider,
      Provider<ReactiveReaderStatusListener> readerStatusListenerProvider,
      Provider<HealthLoggerBuilder> healthLoggerBuilderProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    return new BbposReaderModule_ProvideReaderInfoHandlerFactory(ioProvider, readerInfoControllerProvider, readerStatusListenerProvider, healthLoggerBuilderProvider, loggerFactoryProvider);
  }

  public static ReaderInfoHandler provideReaderInfoHandler(Scheduler io,
      ReaderInfoController readerInfoController, ReactiveReaderStatusListener readerStatusListener,
      HealthLoggerBuilder healthLoggerBuilder, LoggerFactory loggerFactory) {
    // The module is reached through its static INSTANCE, so no module object is stored here. A
    // null handler fails at this point with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(BbposReaderModule.INSTANCE.provideReaderInfoHandler(io, readerInfoController, readerStatusListener, healthLoggerBuilder, loggerFactory));
  }
}
