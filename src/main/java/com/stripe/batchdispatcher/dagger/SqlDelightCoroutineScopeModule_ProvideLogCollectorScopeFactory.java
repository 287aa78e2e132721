/*
 * Supplies the CoroutineScope for log collection by resolving a CoroutineDispatcher on each get()
 * and passing it to SqlDelightCoroutineScopeModule.provideLogCollectorScope, whose result must be
 * non-null.
 */
package com.stripe.batchdispatcher.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class SqlDelightCoroutineScopeModule_ProvideLogCollectorScopeFactory implements Factory<CoroutineScope> {
  private final SqlDelightCoroutineScopeModule module;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SqlDelightCoroutineScopeModule_ProvideLogCollectorScopeFactory(
      SqlDelightCoroutineScopeModule module,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * No scope is cached here, so each call resolves the dispatcher again and asks the module for a
   * scope; whether that scope is new or shared is up to the module.
   */
  @Override
  public CoroutineScope get() {
    return provideLogCollectorScope(module, ioDispatcherProvider.get());
  }

  public static SqlDelightCoroutineScopeModule_ProvideLogCollectorScopeFactory create(
      SqlDelightCoroutineScopeModule module,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SqlDelightCoroutineScopeModule_ProvideLogCollectorScopeFactory(module, ioDispatcherProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static CoroutineScope provideLogCollectorScope(SqlDelightCoroutineScopeModule module,
      CoroutineDispatcher ioDispatcher) {
    return Preconditions.checkNotNullFromProvides(module.provideLogCollectorScope(ioDispatcher));
  }
}
