/*
 * Wires the handoff client's object graph with Dagger and hands out the reader controller, the
 * connection token provider and the logger factory. Builder collects the modules, then
 * HandoffClientComponentImpl turns each module method into a provider chain in initialize().
 * Context, the AIDL service connection, the AIDL RPC client and the handoff RPC client are cached
 * once per component. So every controller and the token provider share one RPC client and one AIDL
 * connection. Other bindings are re-requested from the module on each use.
 */
package com.stripe.stripeterminal.handoffclient.dagger;

import android.content.Context;

import com.stripe.core.aidlrpc.AidlServers;
import com.stripe.core.aidlrpc.AppPackageName;
import com.stripe.core.aidlrpc.dagger.AidlRpcModule_ProvideReaderAidlServer$aidlrpc_releaseFactory;
import com.stripe.core.aidlrpc.dagger.AidlRpcModule_ProvideReaderAppPackageName$aidlrpc_releaseFactory;
import com.stripe.core.aidlrpcclient.AidlConnectionListener;
import com.stripe.core.aidlrpcclient.AidlServiceConnection;
import com.stripe.core.device.HardwareManufacturer;
import com.stripe.core.device.HardwareManufacturerFactory;
import com.stripe.core.device.dagger.BuildValuesModule;
import com.stripe.core.device.dagger.BuildValuesModule_ProvideHardwareManufacturer$device_releaseFactory;
import com.stripe.core.device.dagger.BuildValuesModule_ProvideHardwareManufacturerFactory$device_releaseFactory;
import com.stripe.core.device.dagger.SdkIntModule;
import com.stripe.crpcclient.CrpcRequestContextProvider;
import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.stripeterminal.handoffclient.HandoffConnectionTokenProviderImpl;
import com.stripe.stripeterminal.handoffclient.HandoffReaderController;
import com.stripe.stripeterminal.handoffclient.HandoffRpcCallbackListener;
import com.stripe.stripeterminal.handoffclient.HandoffRpcClient;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;
import com.stripe.wirecrpc.AidlWireClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

public final class DaggerHandoffClientComponent {
  private DaggerHandoffClientComponent() {
  }

  /**
   * Each call returns a new builder, and each component it builds has its own cached instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private HandoffClientModule handoffClientModule;

    private BuildValuesModule buildValuesModule;

    private Builder() {
    }

    public Builder handoffClientModule(HandoffClientModule handoffClientModule) {
      this.handoffClientModule = Preconditions.checkNotNull(handoffClientModule);
      return this;
    }

    public Builder buildValuesModule(BuildValuesModule buildValuesModule) {
      this.buildValuesModule = Preconditions.checkNotNull(buildValuesModule);
      return this;
    }

    /**
     * Rejects null but keeps nothing, so passing an SdkIntModule has no effect on the built
     * component.
     */
    @Deprecated
    public Builder sdkIntModule(SdkIntModule sdkIntModule) {
      Preconditions.checkNotNull(sdkIntModule);
      return this;
    }

    /**
     * Throws IllegalStateException when handoffClientModule(...) was never called, because the
     * module is required for most bindings. BuildValuesModule is optional.
     */
    public HandoffClientComponent build() {
      Preconditions.checkBuilderRequirement(handoffClientModule, HandoffClientModule.class);
      // A default BuildValuesModule is made only when the caller supplied none, so a module passed
      // to buildValuesModule(...) always wins.
      if (buildValuesModule == null) {
        this.buildValuesModule = new BuildValuesModule();
      }
      return new HandoffClientComponentImpl(handoffClientModule, buildValuesModule);
    }
  }

  /**
   * Holds one provider per binding, and these providers are only set inside initialize() from the
   * constructor. A DoubleCheck- or SingleCheck-wrapped provider keeps its first result for the
   * life of this component.
   */
  private static final class HandoffClientComponentImpl implements HandoffClientComponent {
    private final HandoffClientModule handoffClientModule;

    private final HandoffClientComponentImpl handoffClientComponentImpl = this;

    private Provider<Context> provideContextProvider;

    private Provider<CrpcRequestContextProvider> provideCrpcRequestContextProvider;

    private Provider<AidlConnectionListener> provideAidlConnectionListener$handoffclient_publishProvider;

    private Provider<LoggerFactory> provideLoggerFactoryProvider;

    private Provider<AidlServiceConnection> provideReaderAidlServiceConnectionProvider;

    private Provider<AidlWireClient> provideReaderAidlRpcClientProvider;

    private Provider<HandoffRpcClient> provideHandoffRpcClient$handoffclient_publishProvider;

    private Provider<HandoffRpcCallbackListener> provideHandoffRpcCallbackListener$handoffclient_publishProvider;

    private Provider<TerminalStatusManager> provideTerminalStatusManagerProvider;

    private Provider<HardwareManufacturer> provideHardwareManufacturer$device_releaseProvider;

    private Provider<AppPackageName.Reader> provideReaderAppPackageName$aidlrpc_releaseProvider;

    private Provider<AidlServers.Reader> provideReaderAidlServer$aidlrpc_releaseProvider;

    private Provider<HandoffConnectionTokenProviderImpl> provideHandoffConnectionTokenProvider$handoffclient_publishProvider;

    private Provider<HardwareManufacturerFactory> provideHardwareManufacturerFactory$device_releaseProvider;

    private HandoffClientComponentImpl(HandoffClientModule handoffClientModuleParam,
        BuildValuesModule buildValuesModuleParam) {
      this.handoffClientModule = handoffClientModuleParam;
      initialize(handoffClientModuleParam, buildValuesModuleParam);

    }

    /**
     * Order matters: each factory captures the provider field values at create() time, so a
     * provider must be assigned before any line that passes it as a dependency. Moving a line
     * above its dependency would capture null and fail on the first get().
     */
    private void initialize(final HandoffClientModule handoffClientModuleParam,
        final BuildValuesModule buildValuesModuleParam) {
      // DoubleCheck caches the first result behind a lock, so all consumers in this component see
      // one Context even across threads.
      this.provideContextProvider = DoubleCheck.provider(HandoffClientModule_ProvideContextFactory.create(handoffClientModuleParam));
      // Left unwrapped, so every get() calls the module again and may return a fresh
      // CrpcRequestContextProvider.
      this.provideCrpcRequestContextProvider = HandoffClientModule_ProvideCrpcRequestContextProviderFactory.create(handoffClientModuleParam);
      this.provideAidlConnectionListener$handoffclient_publishProvider = DoubleCheck.provider(HandoffClientModule_ProvideAidlConnectionListener$handoffclient_publishFactory.create(handoffClientModuleParam));
      this.provideLoggerFactoryProvider = HandoffClientModule_ProvideLoggerFactoryFactory.create(handoffClientModuleParam);
      // The cached connection listener and a fresh logger factory feed one cached
      // AidlServiceConnection, which the RPC client below then reuses.
      this.provideReaderAidlServiceConnectionProvider = DoubleCheck.provider(HandoffClientModule_ProvideReaderAidlServiceConnectionFactory.create(handoffClientModuleParam, provideAidlConnectionListener$handoffclient_publishProvider, provideLoggerFactoryProvider));
      this.provideReaderAidlRpcClientProvider = DoubleCheck.provider(HandoffClientModule_ProvideReaderAidlRpcClientFactory.create(handoffClientModuleParam, provideContextProvider, provideCrpcRequestContextProvider, provideReaderAidlServiceConnectionProvider, provideLoggerFactoryProvider));
      // Wraps the single cached AIDL client. Both the reader controller and the token provider
      // read this same provider, so they talk over one RPC client.
      this.provideHandoffRpcClient$handoffclient_publishProvider = DoubleCheck.provider(HandoffClientModule_ProvideHandoffRpcClient$handoffclient_publishFactory.create(handoffClientModuleParam, provideReaderAidlRpcClientProvider));
      this.provideTerminalStatusManagerProvider = DoubleCheck.provider(HandoffClientModule_ProvideTerminalStatusManagerFactory.create(handoffClientModuleParam));
      // Not cached: each get() asks the module for a new callback listener, built around the one
      // cached TerminalStatusManager.
      this.provideHandoffRpcCallbackListener$handoffclient_publishProvider = HandoffClientModule_ProvideHandoffRpcCallbackListener$handoffclient_publishFactory.create(handoffClientModuleParam, provideTerminalStatusManagerProvider);
      // SingleCheck caches without locking, so under contention the factory may run more than
      // once, but callers then keep a single stored value.
      this.provideHardwareManufacturerFactory$device_releaseProvider = SingleCheck.provider(BuildValuesModule_ProvideHardwareManufacturerFactory$device_releaseFactory.create(buildValuesModuleParam));
      this.provideHardwareManufacturer$device_releaseProvider = SingleCheck.provider(BuildValuesModule_ProvideHardwareManufacturer$device_releaseFactory.create(buildValuesModuleParam, provideHardwareManufacturerFactory$device_releaseProvider));
      // The reader app package name is derived from the hardware manufacturer, and the reader AIDL
      // server below is derived from that package name. All three are computed at most once per
      // component.
      this.provideReaderAppPackageName$aidlrpc_releaseProvider = DoubleCheck.provider(AidlRpcModule_ProvideReaderAppPackageName$aidlrpc_releaseFactory.create(provideHardwareManufacturer$device_releaseProvider));
      this.provideReaderAidlServer$aidlrpc_releaseProvider = DoubleCheck.provider(AidlRpcModule_ProvideReaderAidlServer$aidlrpc_releaseFactory.create(provideReaderAppPackageName$aidlrpc_releaseProvider));
      this.provideHandoffConnectionTokenProvider$handoffclient_publishProvider = DoubleCheck.provider(HandoffClientModule_ProvideHandoffConnectionTokenProvider$handoffclient_publishFactory.create(handoffClientModuleParam, provideHandoffRpcClient$handoffclient_publishProvider, provideReaderAidlServer$aidlrpc_releaseProvider, provideLoggerFactoryProvider));
    }

    @Override
    public HandoffReaderController getHandoffReaderController() {
      // Builds a new controller on every call with freshly requested request factory, request
      // context provider and logger factory, plus the shared cached RPC client, status manager and
      // AIDL server. The callback listener is passed as a provider rather than an instance, so the
      // controller can obtain listeners lazily.
      return HandoffClientModule_ProvideHandoffReaderController$handoffclient_publishFactory.provideHandoffReaderController$handoffclient_publish(handoffClientModule, provideHandoffRpcClient$handoffclient_publishProvider.get(), HandoffClientModule_ProvideJackrabbitApiRequestFactoryFactory.provideJackrabbitApiRequestFactory(handoffClientModule), HandoffClientModule_ProvideCrpcRequestContextProviderFactory.provideCrpcRequestContextProvider(handoffClientModule), provideHandoffRpcCallbackListener$handoffclient_publishProvider, provideTerminalStatusManagerProvider.get(), provideReaderAidlServer$aidlrpc_releaseProvider.get(), HandoffClientModule_ProvideLoggerFactoryFactory.provideLoggerFactory(handoffClientModule));
    }

    @Override
    public HandoffConnectionTokenProviderImpl getHandoffConnectionTokenProvider() {
      // Returns the same cached token provider on every call, and it shares the RPC client with
      // any reader controller.
      return provideHandoffConnectionTokenProvider$handoffclient_publishProvider.get();
    }

    @Override
    public LoggerFactory getLoggerFactory() {
      // Asks the module directly on each call, with no caching in this component.
      return HandoffClientModule_ProvideLoggerFactoryFactory.provideLoggerFactory(handoffClientModule);
    }
  }
}
