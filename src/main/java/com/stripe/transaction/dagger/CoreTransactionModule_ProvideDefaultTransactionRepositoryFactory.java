/*
 * Builds a DefaultTransactionRepository from a settings repository, a cancelable-operation event
 * listener and a logger factory, each reached through its own Provider. The constructor and
 * create() only store the providers. Nothing is resolved until get() runs, which pulls one value
 * from each provider and passes all three to the static provideDefaultTransactionRepository. That
 * method hands them to the CoreTransactionModule singleton and rejects a null result.
 */
package com.stripe.transaction.dagger;

import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.transaction.CancelableOperationEventListener;
import com.stripe.transaction.DefaultTransactionRepository;
import com.stripe.transaction.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreTransactionModule_ProvideDefaultTransactionRepositoryFactory implements Factory<DefaultTransactionRepository> {
  /**
   * Providers are stored instead of values, so each get() asks the bindings again and follows
   * whatever scoping they have.
   */
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<CancelableOperationEventListener> cancelableOperationEventListenerProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  public CoreTransactionModule_ProvideDefaultTransactionRepositoryFactory(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<CancelableOperationEventListener> cancelableOperationEventListenerProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.cancelableOperationEventListenerProvider = cancelableOperationEventListenerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public DefaultTransactionRepository get() {
    // Arguments are fetched in order: settings, then listener, then logger. An exception from any
    // provider stops the call before the module is reached.
    return provideDefaultTransactionRepository(settingsRepositoryProvider.get(), cancelableOperationEventListenerProvider.get(), loggerFactoryProvider.get());
  }

  public static CoreTransactionModule_ProvideDefaultTransactionRepositoryFactory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<CancelableOperationEventListener> cancelableOperationEventListenerProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    return new CoreTransactionModule_ProvideDefaultTransactionRepositoryFactory(settingsRepositoryProvider, cancelableOperationEventListenerProvider, loggerFactoryProvider);
  }

  public static DefaultTransactionRepository provideDefaultTransactionRepository(
      SettingsRepository settingsRepository,
      CancelableOperationEventListener cancelableOperationEventListener,
      LoggerFactory loggerFactory) {
    // Code that already holds all three values can call this directly, without a Factory. A null
    // from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CoreTransactionModule.INSTANCE.provideDefaultTransactionRepository(settingsRepository, cancelableOperationEventListener, loggerFactory));
  }
}
