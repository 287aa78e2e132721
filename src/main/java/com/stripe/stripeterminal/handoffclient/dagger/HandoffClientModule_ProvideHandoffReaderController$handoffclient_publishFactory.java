/*
 * Builds a HandoffReaderController through the module's provides method, feeding it an RPC client,
 * a request factory, a request context provider, a callback listener provider, a status manager, a
 * reader server and a logger factory. The constructor or create() only stores providers, and get()
 * resolves them and hands off to the static method, which calls the module and null-checks the
 * result. The component shown calls that static method directly, passing cached instances for some
 * arguments and fresh module values for others, so this factory's instance path is not what it
 * uses.
 */
package com.stripe.stripeterminal.handoffclient.dagger;

import com.stripe.core.aidlrpc.AidlServers;
import com.stripe.crpcclient.CrpcRequestContextProvider;
import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.jvmcore.terminal.requestfactories.JackRabbitApiRequestFactory;
import com.stripe.stripeterminal.handoffclient.HandoffReaderController;
import com.stripe.stripeterminal.handoffclient.HandoffRpcCallbackListener;
import com.stripe.stripeterminal.handoffclient.HandoffRpcClient;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a new HandoffReaderController on every get(). Any caching must come from the provider
 * that wraps this factory.
 */
public final class HandoffClientModule_ProvideHandoffReaderController$handoffclient_publishFactory implements Factory<HandoffReaderController> {
  /**
   * The same module instance is used on every get(), so each controller comes from one module's
   * provides method.
   */
  private final HandoffClientModule module;

  /**
   * Resolved again on each get(); whether callers share one RPC client depends on how this
   * provider was wrapped when it was passed in.
   */
  private final Provider<HandoffRpcClient> handoffRpcClientProvider;

  private final Provider<JackRabbitApiRequestFactory> jackRabbitApiRequestFactoryProvider;

  /**
   * Despite its name, this holds a provider of a CrpcRequestContextProvider; get() unwraps one
   * level and the module receives the CrpcRequestContextProvider object itself.
   */
  private final Provider<CrpcRequestContextProvider> remoteReaderRequestContextProvider;

  /**
   * Kept as a Provider and passed through unresolved, so the module decides when and how often a
   * callback listener is created.
   */
  private final Provider<HandoffRpcCallbackListener> callbackListenerFactoryProvider;

  private final Provider<TerminalStatusManager> terminalStatusManagerProvider;

  private final Provider<AidlServers.Reader> readerAidlServerProvider;

  private final Provider<LoggerFactory> loggerFactoryProvider;

  /**
   * Only stores references and checks none of them for null, so a null provider surfaces as a
   * NullPointerException at the first get(), not here.
   */
  public HandoffClientModule_ProvideHandoffReaderController$handoffclient_publishFactory(
      HandoffClientModule module, Provider<HandoffRpcClient> handoffRpcClientProvider,
      Provider<JackRabbitApiRequestFactory> jackRabbitApiRequestFactoryProvider,
      Provider<CrpcRequestContextProvider> remoteReaderRequestContextProvider,
      Provider<HandoffRpcCallbackListener> callbackListenerFactoryProvider,
      Provider<TerminalStatusManager> terminalStatusManagerProvider,
      Provider<AidlServers.Reader> readerAidlServerProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    this.module = module;
    this.handoffRpcClientProvider = handoffRpcClientProvider;
    this.jackRabbitApiRequestFactoryProvider = jackRabbitApiRequestFactoryProvider;
    this.remoteReaderRequestContextProvider = remoteReaderRequestContextProvider;
    this.callbackListenerFactoryProvider = callbackListenerFactoryProvider;
    this.terminalStatusManagerProvider = terminalStatusManagerProvider;
    this.readerAidlServerProvider = readerAidlServerProvider;
    this.loggerFactoryProvider = loggerFactoryProvider;
  }

  /**
   * Every other dependency is resolved here with one get() each before the module runs. If any of
   * them fails, the module is never called.
   */
  @Override
  public HandoffReaderController get() {
    // Java evaluates these arguments left to right, so the RPC client is resolved first and the
    // logger factory last; if, say, the status manager provider throws, the reader server and
    // logger factory are never requested.
    return provideHandoffReaderController$handoffclient_publish(module, handoffRpcClientProvider.get(), jackRabbitApiRequestFactoryProvider.get(), remoteReaderRequestContextProvider.get(), callbackListenerFactoryProvider, terminalStatusManagerProvider.get(), readerAidlServerProvider.get(), loggerFactoryProvider.get());
  }

  /**
   * Static twin of the constructor with the same parameters and the same lack of checks; it exists
   * so callers can wire the factory without naming the constructor.
   */
  public static HandoffClientModule_ProvideHandoffReaderController$handoffclient_publishFactory create(
      HandoffClientModule module, Provider<HandoffRpcClient> handoffRpcClientProvider,
      Provider<JackRabbitApiRequestFactory> jackRabbitApiRequestFactoryProvider,
      Provider<CrpcRequestContextProvider> remoteReaderRequestContextProvider,
      Provider<HandoffRpcCallbackListener> callbackListenerFactoryProvider,
      Provider<TerminalStatusManager> terminalStatusManagerProvider,
      Provider<AidlServers.Reader> readerAidlServerProvider,
      Provider<LoggerFactory> loggerFactoryProvider) {
    return new HandoffClientModule_ProvideHandoffReaderController$handoffclient_publishFactory(module, handoffRpcClientProvider, jackRabbitApiRequestFactoryProvider, remoteReaderRequestContextProvider, callbackListenerFactoryProvider, terminalStatusManagerProvider, readerAidlServerProvider, loggerFactoryProvider);
  }

  /**
   * Used both by get() and by the component, which calls it directly with its own arguments. A
   * null result from the module throws NullPointerException instead of being returned.
   */
  public static HandoffReaderController provideHandoffReaderController$handoffclient_publish(
      HandoffClientModule module, HandoffRpcClient handoffRpcClient,
      JackRabbitApiRequestFactory jackRabbitApiRequestFactory,
      CrpcRequestContextProvider remoteReaderRequestContextProvider,
      Provider<HandoffRpcCallbackListener> callbackListenerFactoryProvider,
      TerminalStatusManager terminalStatusManager, AidlServers.Reader readerAidlServer,
      LoggerFactory loggerFactory) {
    // checkNotNullFromProvides returns the module's value unchanged when it is non-null, so no
    // copy or wrapper is added.
    return Preconditions.checkNotNullFromProvides(module.provideHandoffReaderController$handoffclient_publish(handoffRpcClient, jackRabbitApiRequestFactory, remoteReaderRequestContextProvider, callbackListenerFactoryProvider, terminalStatusManager, readerAidlServer, loggerFactory));
  }
}
