/*
 * Builds the updater's AidlWireClient for injection by resolving a Context, a
 * CrpcRequestContextProvider, an AidlServiceConnection and a LoggerFactory from their providers
 * and handing them to the module's provideUpdaterAidlWireClient. The instance path through get()
 * and the static path through provideUpdaterAidlWireClient end in the same module call, so both
 * get the same non-null check. Nothing is cached here: each get() runs the module method again.
 */
package com.stripe.stripeterminal.handoffclient.appsondevices.dagger;

import android.content.Context;

import com.stripe.core.aidlrpcclient.AidlServiceConnection;
import com.stripe.crpcclient.CrpcRequestContextProvider;
import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.wirecrpc.AidlWireClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds only the module and four unresolved providers, all set once in the constructor; no built
 * client is stored between calls.
 */
public final class AppsOnDevicesHandoffClientModule_ProvideUpdaterAidlWireClientFactory implements Factory<AidlWireClient> {
  private final AppsOnDevicesHandoffClientModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CrpcRequestContextProvider> crpcRequestContextProvider;

  private final Provider<AidlServiceConnection> aidlServiceConnectionProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  public AppsOnDevicesHandoffClientModule_ProvideUpdaterAidlWireClientFactory(
      AppsOnDevicesHandoffClientModule module, Provider<Context> contextProvider,
      Provider<CrpcRequestContextProvider> crpcRequestContextProvider,
      Provider<AidlServiceConnection> aidlServiceConnectionProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.crpcRequestContextProvider = crpcRequestContextProvider;
    this.aidlServiceConnectionProvider = aidlServiceConnectionProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  @Override
  public AidlWireClient get() {
    // Java evaluates these provider calls left to right, so the Context is resolved first and the
    // LoggerFactory last; an exception from any of them stops the call before the module is
    // reached.
    return provideUpdaterAidlWireClient(module, contextProvider.get(), crpcRequestContextProvider.get(), aidlServiceConnectionProvider.get(), loggerFactoryProvider.get());
  }

  /**
   * Wraps the constructor so a component can build this factory from providers without resolving
   * any of them yet.
   */
  public static AppsOnDevicesHandoffClientModule_ProvideUpdaterAidlWireClientFactory create(
      AppsOnDevicesHandoffClientModule module, Provider<Context> contextProvider,
      Provider<CrpcRequestContextProvider> crpcRequestContextProvider,
      Provider<AidlServiceConnection> aidlServiceConnectionProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    return new AppsOnDevicesHandoffClientModule_ProvideUpdaterAidlWireClientFactory(module, contextProvider, crpcRequestContextProvider, aidlServiceConnectionProvider, loggerFactoryProvider);
  }

  public static AidlWireClient provideUpdaterAidlWireClient(
      AppsOnDevicesHandoffClientModule instance, Context context,
      CrpcRequestContextProvider crpcRequestContextProvider,
      AidlServiceConnection aidlServiceConnection, LoggerFactory loggerFactory) {
    // checkNotNullFromProvides returns the value unchanged when it is non-null and throws
    // NullPointerException when the module returns null, so callers never receive a null client.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdaterAidlWireClient(context, crpcRequestContextProvider, aidlServiceConnection, loggerFactory));
  }
}
