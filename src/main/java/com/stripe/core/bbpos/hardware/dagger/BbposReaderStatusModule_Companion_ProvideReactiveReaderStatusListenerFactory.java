/*
 * Supplies a ReactiveReaderStatusListener by resolving a LoggerFactory and passing it to
 * BbposReaderStatusModule.Companion. That single dependency is the only one held. get() and the
 * static provideReactiveReaderStatusListener share the same path, so a caller that already holds a
 * LoggerFactory can skip the Provider.
 */
package com.stripe.core.bbpos.hardware.dagger;

import com.stripe.core.bbpos.hardware.ReactiveReaderStatusListener;
import com.stripe.logging.terminal.log.LoggerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BbposReaderStatusModule_Companion_ProvideReactiveReaderStatusListenerFactory implements Factory<ReactiveReaderStatusListener> {
  private final Provider<LoggerFactory> loggerFactoryProvider;

  public BbposReaderStatusModule_Companion_ProvideReactiveReaderStatusListenerFactory(
      Provider<LoggerFactory> loggerFactoryProvider) {
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public ReactiveReaderStatusListener get() {
    return provideReactiveReaderStatusListener(loggerFactoryProvider.get());
  }

  public static BbposReaderStatusModule_Companion_ProvideReactiveReaderStatusListenerFactory create(
      Provider<LoggerFactory> loggerFactoryProvider) {
    return new BbposReaderStatusModule_Companion_ProvideReactiveReaderStatusListenerFactory(loggerFactoryProvider);
  }

  public static ReactiveReaderStatusListener provideReactiveReaderStatusListener(
      LoggerFactory loggerFactory) {
    // The call goes through the Companion object, so no module instance is needed. A null listener
    // causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(BbposReaderStatusModule.Companion.provideReactiveReaderStatusListener(loggerFactory));
  }
}
