/*
 * Adapts HandoffClientModule.provideReaderAidlServiceConnection to a Dagger Factory that needs a
 * connection listener and a logger factory. Both are fetched from their providers only when get()
 * runs, and the result is not cached here.
 */
package com.stripe.stripeterminal.handoffclient.dagger;

import com.stripe.core.aidlrpcclient.AidlConnectionListener;
import com.stripe.core.aidlrpcclient.AidlServiceConnection;
import com.stripe.logging.terminal.log.LoggerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HandoffClientModule_ProvideReaderAidlServiceConnectionFactory implements Factory<AidlServiceConnection> {
  private final HandoffClientModule module;

  private final Provider<AidlConnectionListener> readerConnectionListenerProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  public HandoffClientModule_ProvideReaderAidlServiceConnectionFactory(HandoffClientModule module,
      Provider<AidlConnectionListener> readerConnectionListenerProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    this.module = module;
    this.readerConnectionListenerProvider = readerConnectionListenerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public AidlServiceConnection get() {
    // Resolves the listener before the logger factory. With the component's cached listener
    // provider, every connection built here gets the same listener instance.
    return provideReaderAidlServiceConnection(module, readerConnectionListenerProvider.get(), loggerFactoryProvider.get());
  }

  public static HandoffClientModule_ProvideReaderAidlServiceConnectionFactory create(
      HandoffClientModule module, Provider<AidlConnectionListener> readerConnectionListenerProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    return new HandoffClientModule_ProvideReaderAidlServiceConnectionFactory(module, readerConnectionListenerProvider, loggerFactoryProvider);
  }

  public static AidlServiceConnection provideReaderAidlServiceConnection(HandoffClientModule module,
      AidlConnectionListener readerConnectionListener, LoggerFactory loggerFactory) {
    // Throws NullPointerException if the module returns null. Otherwise it returns the module's
    // connection unchanged.
    return Preconditions.checkNotNullFromProvides(module.provideReaderAidlServiceConnection(readerConnectionListener, loggerFactory));
  }
}
