/*
 * Builds the object graph behind the AppsOnDevicesComponent interface using Dagger. A Builder
 * collects module instances, creates defaults for most of them and requires four, then hands them
 * all to a private implementation that links every binding into a chain of providers. The linking
 * runs in five initialize steps that must run in order, because each step reads provider fields
 * set by earlier ones, and no binding is created until an accessor calls get(). The graph joins an
 * OkHttp/cRPC client, a monitored log system, file-backed and SQLite-backed log pipelines, the
 * trace, metric and structured-event loggers, and an AIDL updater client under the
 * AppsOnDevicesController.
 */
package com.stripe.stripeterminal.handoffclient.appsondevices.dagger;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.stripe.batchdispatcher.BatchDispatcher;
import com.stripe.batchdispatcher.Collector;
import com.stripe.batchdispatcher.Dispatcher;
import com.stripe.batchdispatcher.SqliteFeatureFlagRepository;
import com.stripe.batchdispatcher.collectors.LogProcessor;
import com.stripe.batchdispatcher.dagger.ClientLoggerDispatchersModule;
import com.stripe.batchdispatcher.dagger.ClientLoggerDispatchersModule_ProvideProxyEventPbDispatcherFactory;
import com.stripe.batchdispatcher.dagger.ClientLoggerDispatchersModule_ProvideProxySpanPbDispatcherFactory;
import com.stripe.batchdispatcher.dagger.CoroutineSchedulerModule;
import com.stripe.batchdispatcher.dagger.CoroutineSchedulerModule_ProvideClientLoggerSchedulerFactory;
import com.stripe.batchdispatcher.dagger.CoroutineSchedulerModule_ProvideSchedulerFactory;
import com.stripe.batchdispatcher.dagger.LogProcessorModule;
import com.stripe.batchdispatcher.dagger.LogProcessorModule_ProvideObservabilityDataProcessorFactory;
import com.stripe.batchdispatcher.dagger.LogProcessorModule_ProvideProxyEventPbProcessorFactory;
import com.stripe.batchdispatcher.dagger.LogProcessorModule_ProvideProxySpanPbProcessorFactory;
import com.stripe.batchdispatcher.dagger.LogRepositoryModule;
import com.stripe.batchdispatcher.dagger.LogRepositoryModule_ProvideLogRepositoryFactory;
import com.stripe.batchdispatcher.dagger.SqlDelightBatchDispatcherModule;
import com.stripe.batchdispatcher.dagger.SqlDelightBatchDispatcherModule_ProvideObservabilityDataBatchDispatcherFactory;
import com.stripe.batchdispatcher.dagger.SqlDelightBatchDispatcherModule_ProvideProxyEventPbBatchDispatcherFactory;
import com.stripe.batchdispatcher.dagger.SqlDelightBatchDispatcherModule_ProvideProxySpanPbBatchDispatcherFactory;
import com.stripe.batchdispatcher.dagger.SqlDelightCollectorModule;
import com.stripe.batchdispatcher.dagger.SqlDelightCollectorModule_ProvideObservabilityDataCollectorFactory;
import com.stripe.batchdispatcher.dagger.SqlDelightCollectorModule_ProvideProxyEventPbCollectorFactory;
import com.stripe.batchdispatcher.dagger.SqlDelightCollectorModule_ProvideProxySpanPbCollectorFactory;
import com.stripe.batchdispatcher.dagger.SqlDelightCoroutineScopeModule;
import com.stripe.batchdispatcher.dagger.SqlDelightCoroutineScopeModule_ProvideLogCollectorScopeFactory;
import com.stripe.batchdispatcher.dagger.SqliteFeatureFlagRepositoryModule;
import com.stripe.batchdispatcher.dagger.SqliteFeatureFlagRepositoryModule_ProvideSqliteFeatureFlagRepositoryFactory;
import com.stripe.batchdispatcher.schedulers.CoroutineScheduler;
import com.stripe.core.aidlrpc.AidlServers;
import com.stripe.core.aidlrpcclient.AidlConnectionListener;
import com.stripe.core.aidlrpcclient.AidlServiceConnection;
import com.stripe.core.dagger.modules.SystemServiceModule_ProvideConnectivityManagerFactory;
import com.stripe.core.device.BuildValues;
import com.stripe.core.device.BuildValuesFactory;
import com.stripe.core.device.HardwareManufacturer;
import com.stripe.core.device.HardwareManufacturerFactory;
import com.stripe.core.device.SdkInt;
import com.stripe.core.device.SerialSupplier;
import com.stripe.core.device.dagger.BuildValuesModule;
import com.stripe.core.device.dagger.BuildValuesModule_ProvideBuildValuesFactory;
import com.stripe.core.device.dagger.BuildValuesModule_ProvideBuildValuesFactoryFactory;
import com.stripe.core.device.dagger.BuildValuesModule_ProvideHardwareManufacturer;
import com.stripe.core.device.dagger.BuildValuesModule_ProvideHardwareManufacturerFactory;
import com.stripe.core.device.dagger.DefaultSerialSupplierModule_ProvideSerialSupplierFactory;
import com.stripe.core.device.dagger.DeviceInfoModule_ProvideBaseSearchIndicesFactory;
import com.stripe.core.device.dagger.SdkIntModule;
import com.stripe.core.device.dagger.SdkIntModule_ProvideSdkInt;
import com.stripe.core.sqldelight.dagger.AndroidSqlDelightModule;
import com.stripe.core.sqldelight.dagger.AndroidSqlDelightModule_ProvideRunDbOperationFactory;
import com.stripe.core.sqldelight.dagger.AndroidSqlDelightModule_ProvideSqlDelightDriverFactoryFactory;
import com.stripe.crpcclient.BaseUrlProvider;
import com.stripe.crpcclient.CrpcClient;
import com.stripe.crpcclient.CrpcRequestContextProvider;
import com.stripe.crpcclient.api.KmpClientLoggerApi;
import com.stripe.crpcclient.interfaces.AccountIdRepository;
import com.stripe.hardware.DeviceInfoProvider;
import com.stripe.jvmcore.client.OkHttpClientProvider;
import com.stripe.jvmcore.client.dagger.HttpClientBaseModule;
import com.stripe.jvmcore.client.dagger.HttpClientBaseModule_ProvideOkHttpClientProviderFactory;
import com.stripe.jvmcore.clientlogger.dagger.EventDispatcherModule_ProvidesClientLoggerEventDispatcherFactory;
import com.stripe.jvmcore.clientlogger.dagger.ObservabilityDataModule;
import com.stripe.jvmcore.clientlogger.dagger.ObservabilityDataModule_ProvideBatchDispatcherFactory;
import com.stripe.jvmcore.clientlogger.dagger.ObservabilityDataModule_ProvideClientLoggerObservabilityDataCollectorFactory;
import com.stripe.jvmcore.clientlogger.dagger.ObservabilityDataModule_ProvidesSqliteObservabilityDataDispatcherFactory;
import com.stripe.jvmcore.clientlogger.dagger.ObservabilityDataModule_ProvidesTapeObservabilityDataDispatcherFactory;
import com.stripe.jvmcore.clientlogger.dagger.TraceDispatcherModule_ProvidesClientLoggerTraceDispatcherFactory;
import com.stripe.jvmcore.crpcclient.interfaces.RpcSessionTokenProvider;
import com.stripe.jvmcore.environment.EnvironmentProvider;
import com.stripe.jvmcore.environment.UserAgentProvider;
import com.stripe.jvmcore.environment.dagger.ProdEnvironmentModule_ProvideProdEnvironmentProviderFactory;
import com.stripe.jvmcore.httptls.HandshakeCertificatesFactory;
import com.stripe.jvmcore.httptls.RootCertificatesFactory;
import com.stripe.jvmcore.httptls.dagger.HttpTlsModule_ProvideHandshakeCertificatesFactory;
import com.stripe.jvmcore.httptls.dagger.HttpTlsModule_ProvideRootCertificatesFactory;
import com.stripe.jvmcore.logging.BaseSearchIndicesProvider;
import com.stripe.jvmcore.logging.DefaultMetricLogger;
import com.stripe.jvmcore.logging.DefaultMetricLogger_Factory;
import com.stripe.jvmcore.logging.DefaultTraceLogger;
import com.stripe.jvmcore.logging.DefaultTraceLogger_Factory;
import com.stripe.jvmcore.logging.ObservabilityDataStructuredEventLogger;
import com.stripe.jvmcore.logging.dagger.ClientLoggerMetricLoggerBatchDispatcherModule_ProvideBatchDispatcherFactory;
import com.stripe.jvmcore.logging.dagger.ClientLoggerTraceLoggerBatchDispatcherModule_ProvideBatchDispatcherFactory;
import com.stripe.jvmcore.logging.dagger.ComponentHealthModule;
import com.stripe.jvmcore.logging.dagger.ComponentHealthModule_ProvideComponentHealthLoggerFactory;
import com.stripe.jvmcore.logging.dagger.MetricLoggerCollectorModule;
import com.stripe.jvmcore.logging.dagger.MetricLoggerCollectorModule_ProvideCollectorFactory;
import com.stripe.jvmcore.logging.dagger.StructuredEventLoggerModule;
import com.stripe.jvmcore.logging.dagger.StructuredEventLoggerModule_ProvideObservabilityDataStructuredEventLogger;
import com.stripe.jvmcore.logging.dagger.TraceLoggerCollectorModule;
import com.stripe.jvmcore.logging.dagger.TraceLoggerCollectorModule_ProvideCollectorFactory;
import com.stripe.logging.terminal.contracts.LogInitializer;
import com.stripe.logging.terminal.contracts.LogOperationCollector;
import com.stripe.logging.terminal.contracts.LogOperationFactory;
import com.stripe.logging.terminal.contracts.LogRepository;
import com.stripe.logging.terminal.contracts.LoggerHelper;
import com.stripe.logging.terminal.dagger.JvmCoreLogModule_ProvideApplicationTraceHelperFactory;
import com.stripe.logging.terminal.dagger.JvmCoreLogModule_ProvideDefaultLogRepositoryFactory;
import com.stripe.logging.terminal.dagger.JvmCoreLogModule_ProvideDefaultLoggerFactory;
import com.stripe.logging.terminal.dagger.JvmCoreLogModule_ProvideGsonFactory;
import com.stripe.logging.terminal.dagger.JvmCoreLogModule_ProvideLogInitializerFactory;
import com.stripe.logging.terminal.dagger.JvmCoreLogModule_ProvideLogOperationCollectorFactory;
import com.stripe.logging.terminal.dagger.JvmCoreLogModule_ProvideLogOperationFactoryFactory;
import com.stripe.logging.terminal.dagger.JvmCoreLogModule_ProvideLoggerFactory;
import com.stripe.logging.terminal.dagger.JvmCoreLogModule_ProvideTerminalLoggerFactory;
import com.stripe.logging.terminal.dagger.JvmCoreLogModule_ProvideTraceManagerFactory;
import com.stripe.logging.terminal.dagger.LogLevelModule;
import com.stripe.logging.terminal.dagger.LogLevelModule_ProvideLogLevelProviderFactory;
import com.stripe.logging.terminal.dagger.LoggerExceptionListenerModule_ProvideLoggerExceptionListenerRegistryImpl;
import com.stripe.logging.terminal.dagger.LoggerExceptionListenerModule_ProvideTerminalLogExceptionListener;
import com.stripe.logging.terminal.log.DefaultLogOperation;
import com.stripe.logging.terminal.log.DefaultLoggerFactory;
import com.stripe.logging.terminal.log.LoggerExceptionListenerRegistryImpl;
import com.stripe.logging.terminal.log.LoggerFactory;
import com.stripe.logging.terminal.log.SimpleLogger;
import com.stripe.logging.terminal.log.TraceManager;
import com.stripe.jvmcore.schedulers.dagger.JvmSchedulersModule_ProvideAppScopeFactory;
import com.stripe.jvmcore.schedulers.dagger.JvmSchedulersModule_ProvideIoDispatcherFactory;
import com.stripe.logging.terminal.log.LoggerFactoryProvider;
import com.stripe.loggingmodels.ApplicationTrace;
import com.stripe.loggingmodels.ApplicationTraceResult;
import com.stripe.loggingmodels.ComponentHealthLogger;
import com.stripe.loggingmodels.LogLevelProvider;
import com.stripe.loggingmodels.LoggerExceptionListener;
import com.stripe.loggingmodels.MetricLogger;
import com.stripe.loggingmodels.TraceLogger;
import com.stripe.logwriter.TerminalLogWriter;
import com.stripe.logwriter.dagger.LogWriterModule_ProvidePlatformLogWriterFactory;
import com.stripe.logwriter.dagger.LogWriterModule_ProvideTerminalLogWriterFactory;
import com.stripe.monitorlogsystem.MonitorLogDispatcher;
import com.stripe.monitorlogsystem.MonitorLogEventFactory;
import com.stripe.monitorlogsystem.MonitorLogRepository;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.monitorlogsystem.MonitorLogSystemFeatureFlagRepository;
import com.stripe.monitorlogsystem.MonitorLogUploadHandler;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_ProvideLogSystemEventFactoryFactory;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_ProvideLogUploadObservabilityDataFactory;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_ProvideLogUploadProxySpanPbFactory;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_ProvideLogUploaderFactory;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_ProvideMonitorLogEventRepositoryFactory;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_ProvideMonitorLogScopeFactory;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_ProvideMonitorLogSystemFactory;
import com.stripe.monitorlogsystem.dagger.MonitorLogSystemModule_ProvideMonitorLogsystemFeatureFlagRepositoryFactory;
import com.stripe.proto.api.gator.ProxyEventPb;
import com.stripe.proto.api.gator.ProxySpanPb;
import com.stripe.proto.model.config.ReaderFeatureFlags;
import com.stripe.proto.terminal.clientlogger.pub.api.ClientLoggerApi;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData;
import com.stripe.sqldelight.DriverFactory;
import com.stripe.sqldelight.RunDbOperation;
import com.stripe.stripeterminal.handoffclient.appsondevices.controller.AppsOnDevicesController;
import com.stripe.stripeterminal.handoffclient.appsondevices.controller.AppsOnDevicesUpdaterController;
import com.stripe.stripeterminal.handoffclient.appsondevices.controller.UpdaterRpcClient;
import com.stripe.stripeterminal.internal.common.appinfo.AppInfoParser;
import com.stripe.stripeterminal.internal.common.appinfo.SdkApplicationInformationFactory;
import com.stripe.stripeterminal.internal.common.connectivity.DefaultNetworkConnectivityRepository;
import com.stripe.stripeterminal.internal.common.connectivity.DefaultNetworkConnectivityRepository_Factory;
import com.stripe.stripeterminal.internal.common.connectivity.NetworkConnectivityManager;
import com.stripe.stripeterminal.internal.common.connectivity.NetworkConnectivityRepository;
import com.stripe.stripeterminal.internal.common.connectivity.dagger.ConnectivityModule_Companion_ProvideDefaultLocalIpAddressProviderFactory;
import com.stripe.stripeterminal.internal.common.connectivity.dagger.NetworkConnectivityModule;
import com.stripe.stripeterminal.internal.common.connectivity.dagger.NetworkConnectivityModule_ProvidesIsNetworkAvailableFactory;
import com.stripe.stripeterminal.internal.common.connectivity.dagger.NetworkConnectivityModule_ProvidesNetworkConnectivityManagerFactory;
import com.stripe.stripeterminal.internal.common.connectivity.dagger.NetworkConnectivityModule_ProvidesNetworkConnectivityRepositoryFactory;
import com.stripe.stripeterminal.internal.common.crpc.IdentifierHeadersInterceptor;
import com.stripe.stripeterminal.internal.common.crpc.IdentifierHeadersInterceptor_Factory;
import com.stripe.stripeterminal.internal.common.crpc.LoggingCrpcRequestContextProviderFactory;
import com.stripe.stripeterminal.internal.common.crpc.LoggingRequestContextProvider;
import com.stripe.stripeterminal.internal.common.crpc.PlymouthRequestContextProvider;
import com.stripe.stripeterminal.internal.common.crpc.RemoteReaderRequestContextProvider;
import com.stripe.stripeterminal.internal.common.dagger.AppInfoModule;
import com.stripe.stripeterminal.internal.common.dagger.AppInfoModule_ProvideAppInfoParser$common_publishFactory;
import com.stripe.stripeterminal.internal.common.dagger.AppInfoModule_ProvideDeviceUuidProvider$common_publishFactory;
import com.stripe.stripeterminal.internal.common.dagger.AppInfoModule_ProvideDeviceUuidSharedPrefsProvider$common_publishFactory;
import com.stripe.stripeterminal.internal.common.dagger.AppInfoModule_ProvideSdkApplicationInformationFactory$common_publishFactory;
import com.stripe.stripeterminal.internal.common.dagger.ApplicationInfoModule;
import com.stripe.stripeterminal.internal.common.dagger.ApplicationInfoModule_ProvideApplicationInformationProvider$dagger_releaseFactory;
import com.stripe.stripeterminal.internal.common.dagger.ApplicationInfoModule_ProvidePosInfoFactoryFactory;
import com.stripe.stripeterminal.internal.common.dagger.ApplicationInfoModule_ProvideUserAgentProviderFactory;
import com.stripe.stripeterminal.internal.common.dagger.ContextModule;
import com.stripe.stripeterminal.internal.common.dagger.ContextModule_ProvideContextFactory;
import com.stripe.stripeterminal.internal.common.dagger.ContextModule_ProvideFilesDirectoryFactory;
import com.stripe.stripeterminal.internal.common.dagger.CrpcContextProviderModule_Companion_ProvideLoggingCrpcRequestContextProviderFactory;
import com.stripe.stripeterminal.internal.common.dagger.CrpcContextProviderModule_Companion_ProvideLoggingRequestContextProviderFactory;
import com.stripe.stripeterminal.internal.common.dagger.CrpcContextProviderModule_Companion_ProvidePlymouthCrpcRequestContextProviderFactory;
import com.stripe.stripeterminal.internal.common.dagger.CrpcContextProviderModule_Companion_ProvideRemoteReaderCrpcRequestContextProviderFactory;
import com.stripe.stripeterminal.internal.common.dagger.LogModule_ProvideClientLoggerApiFactory;
import com.stripe.stripeterminal.internal.common.dagger.LogModule_ProvideCrpcClientFactory;
import com.stripe.stripeterminal.internal.common.dagger.LogModule_ProvideKmpClientLoggerApiFactory;
import com.stripe.stripeterminal.internal.common.dagger.LogModule_ProvideLoggerFactoryProviderFactory;
import com.stripe.stripeterminal.internal.common.dagger.LogModule_ProvideObservabilityClientFailuresInterceptorFactory;
import com.stripe.stripeterminal.internal.common.dagger.LogModule_ProvideRpcSessionTokenProvider$dagger_releaseFactory;
import com.stripe.stripeterminal.internal.common.dagger.LogModule_ProvideServiceUrlProviderFactory;
import com.stripe.stripeterminal.internal.common.dagger.SdkLoggerFactoryProvider;
import com.stripe.stripeterminal.internal.common.deviceinfo.DeviceUuidSharedPrefsProvider;
import com.stripe.stripeterminal.internal.common.log.ErrorReporter;
import com.stripe.terminal.api.PosInfoFactory;
import com.stripe.terminal.appinfo.ApplicationInformationProvider;
import com.stripe.terminal.appinfo.DeviceUuidProvider;
import com.stripe.terminal.dagger.SessionTokenRepositoryModule;
import com.stripe.terminal.dagger.SessionTokenRepositoryModule_ProvideSessionTokenRepositoryFactory;
import com.stripe.terminal.tokenrepositories.SessionTokenRepository;
import com.stripe.time.dagger.TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory;
import com.stripe.uuid.UuidGenerator;
import com.stripe.uuid.dagger.UuidModule;
import com.stripe.uuid.dagger.UuidModule_ProvideUuidGeneratorFactory;
import com.stripe.wirecrpc.AidlWireClient;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;

import java.io.File;
import java.util.Optional;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.EventListener;

/**
 * Holds no state of its own; the only way in is builder(), whose build() returns a wired
 * AppsOnDevicesComponent. Each build() call creates a separate graph, so every memoized object
 * below is one per component instance, not one per process.
 */
public final class DaggerAppsOnDevicesComponent {
    /**
     * Private, so the class is never instantiated and only serves as the holder of builder().
     */
    private DaggerAppsOnDevicesComponent() {
    }

    /**
     * Returns a fresh Builder on each call; builders share nothing, and each can be given any
     * subset of modules before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects module instances before the graph is built. Every field starts null, and a null at
     * build() time means one of two things: a default is constructed for that module, or, for the
     * four modules that have no default, build() fails.
     */
    public static final class Builder {
        private AndroidSqlDelightModule androidSqlDelightModule;

        private AppInfoModule appInfoModule;

        private ApplicationInfoModule applicationInfoModule;

        /**
         * Supplies the app-specific bindings: the debug flag, the cots flag, the optional OkHttp
         * event-listener factory, no-op reader feature flags, device info, account ID, the logging
         * request-context factory, the SDK logger-factory provider and the AppsOnDevicesController
         * itself.
         */
        private AppsOnDevicesModule appsOnDevicesModule;

        /**
         * Supplies the AIDL handoff chain: the connection listener, the updater service connection
         * and wire client, the updater server, the RPC client, the updater controller and the cRPC
         * request context used by the wire client.
         */
        private AppsOnDevicesHandoffClientModule appsOnDevicesHandoffClientModule;

        private BuildValuesModule buildValuesModule;

        private SdkIntModule sdkIntModule;

        private ObservabilityDataModule observabilityDataModule;

        /**
         * Required: build() creates no default for it and throws if it was never set. It supplies
         * the Android Context and the files directory, and the SQL driver, device identity,
         * connectivity, error reporting and the file-backed collectors all read them.
         */
        private ContextModule contextModule;

        private MetricLoggerCollectorModule metricLoggerCollectorModule;

        private ComponentHealthModule componentHealthModule;

        /**
         * Required as well. It turns the no-op reader feature flags into the
         * SqliteFeatureFlagRepository shared by the trace, metric, component-health and
         * structured-event loggers.
         */
        private SqliteFeatureFlagRepositoryModule sqliteFeatureFlagRepositoryModule;

        private ClientLoggerDispatchersModule clientLoggerDispatchersModule;

        private LogProcessorModule logProcessorModule;

        private LogRepositoryModule logRepositoryModule;

        private SqlDelightBatchDispatcherModule sqlDelightBatchDispatcherModule;

        private SqlDelightCollectorModule sqlDelightCollectorModule;

        private SqlDelightCoroutineScopeModule sqlDelightCoroutineScopeModule;

        private TraceLoggerCollectorModule traceLoggerCollectorModule;

        private CoroutineSchedulerModule coroutineSchedulerModule;

        /**
         * Optional; its ErrorReporter is built from the Context and handed only to the
         * AppsOnDevicesController.
         */
        private ErrorReporterModule errorReporterModule;

        private HttpClientBaseModule httpClientBaseModule;

        /**
         * Required; its log-level provider is read only when the TerminalLogWriter is built, and
         * that writer is then passed to nearly every other binding in the graph.
         */
        private LogLevelModule logLevelModule;

        /**
         * Required; it supplies the monitor log repository, event factory, uploader, coroutine
         * scope, feature-flag repository and the MonitorLogSystem that most collectors and
         * dispatchers receive.
         */
        private MonitorLogSystemModule monitorLogSystemModule;

        private UuidModule uuidModule;

        private NetworkConnectivityModule networkConnectivityModule;

        private SessionTokenRepositoryModule sessionTokenRepositoryModule;

        private StructuredEventLoggerModule structuredEventLoggerModule;

        private Builder() {
        }

        /**
         * Every setter follows this pattern. A null argument fails at once with a
         * NullPointerException from checkNotNull instead of failing later in build(). A second
         * call for the same module replaces the first, and the builder is returned so calls can be
         * chained.
         */
        public Builder androidSqlDelightModule(AndroidSqlDelightModule androidSqlDelightModule) {
            this.androidSqlDelightModule = Preconditions.checkNotNull(androidSqlDelightModule);
            return this;
        }

        public Builder appInfoModule(AppInfoModule appInfoModule) {
            this.appInfoModule = Preconditions.checkNotNull(appInfoModule);
            return this;
        }

        public Builder applicationInfoModule(ApplicationInfoModule applicationInfoModule) {
            this.applicationInfoModule = Preconditions.checkNotNull(applicationInfoModule);
            return this;
        }

        public Builder appsOnDevicesModule(AppsOnDevicesModule appsOnDevicesModule) {
            this.appsOnDevicesModule = Preconditions.checkNotNull(appsOnDevicesModule);
            return this;
        }

        public Builder appsOnDevicesHandoffClientModule(
                AppsOnDevicesHandoffClientModule appsOnDevicesHandoffClientModule) {
            this.appsOnDevicesHandoffClientModule = Preconditions.checkNotNull(appsOnDevicesHandoffClientModule);
            return this;
        }

        public Builder buildValuesModule(BuildValuesModule buildValuesModule) {
            this.buildValuesModule = Preconditions.checkNotNull(buildValuesModule);
            return this;
        }

        public Builder sdkIntModule(SdkIntModule sdkIntModule) {
            this.sdkIntModule = Preconditions.checkNotNull(sdkIntModule);
            return this;
        }

        public Builder observabilityDataModule(ObservabilityDataModule observabilityDataModule) {
            this.observabilityDataModule = Preconditions.checkNotNull(observabilityDataModule);
            return this;
        }

        /**
         * Must be called before build(); if it is skipped, build() throws IllegalStateException
         * naming ContextModule.
         */
        public Builder contextModule(ContextModule contextModule) {
            this.contextModule = Preconditions.checkNotNull(contextModule);
            return this;
        }

        public Builder metricLoggerCollectorModule(MetricLoggerCollectorModule metricLoggerCollectorModule) {
            this.metricLoggerCollectorModule = Preconditions.checkNotNull(metricLoggerCollectorModule);
            return this;
        }

        public Builder componentHealthModule(ComponentHealthModule componentHealthModule) {
            this.componentHealthModule = Preconditions.checkNotNull(componentHealthModule);
            return this;
        }

        /**
         * Must be called before build(); no default SqliteFeatureFlagRepositoryModule is ever
         * created.
         */
        public Builder sqliteFeatureFlagRepositoryModule(
                SqliteFeatureFlagRepositoryModule sqliteFeatureFlagRepositoryModule) {
            this.sqliteFeatureFlagRepositoryModule = Preconditions.checkNotNull(sqliteFeatureFlagRepositoryModule);
            return this;
        }

        public Builder clientLoggerDispatchersModule(
                ClientLoggerDispatchersModule clientLoggerDispatchersModule) {
            this.clientLoggerDispatchersModule = Preconditions.checkNotNull(clientLoggerDispatchersModule);
            return this;
        }

        public Builder logProcessorModule(LogProcessorModule logProcessorModule) {
            this.logProcessorModule = Preconditions.checkNotNull(logProcessorModule);
            return this;
        }

        public Builder logRepositoryModule(LogRepositoryModule logRepositoryModule) {
            this.logRepositoryModule = Preconditions.checkNotNull(logRepositoryModule);
            return this;
        }

        public Builder sqlDelightBatchDispatcherModule(
                SqlDelightBatchDispatcherModule sqlDelightBatchDispatcherModule) {
            this.sqlDelightBatchDispatcherModule = Preconditions.checkNotNull(sqlDelightBatchDispatcherModule);
            return this;
        }

        public Builder sqlDelightCollectorModule(SqlDelightCollectorModule sqlDelightCollectorModule) {
            this.sqlDelightCollectorModule = Preconditions.checkNotNull(sqlDelightCollectorModule);
            return this;
        }

        public Builder sqlDelightCoroutineScopeModule(
                SqlDelightCoroutineScopeModule sqlDelightCoroutineScopeModule) {
            this.sqlDelightCoroutineScopeModule = Preconditions.checkNotNull(sqlDelightCoroutineScopeModule);
            return this;
        }

        public Builder traceLoggerCollectorModule(TraceLoggerCollectorModule traceLoggerCollectorModule) {
            this.traceLoggerCollectorModule = Preconditions.checkNotNull(traceLoggerCollectorModule);
            return this;
        }

        public Builder coroutineSchedulerModule(CoroutineSchedulerModule coroutineSchedulerModule) {
            this.coroutineSchedulerModule = Preconditions.checkNotNull(coroutineSchedulerModule);
            return this;
        }

        /**
         * May be skipped; build() then creates an ErrorReporterModule with its no-argument
         * constructor.
         */
        public Builder errorReporterModule(ErrorReporterModule errorReporterModule) {
            this.errorReporterModule = Preconditions.checkNotNull(errorReporterModule);
            return this;
        }

        public Builder httpClientBaseModule(HttpClientBaseModule httpClientBaseModule) {
            this.httpClientBaseModule = Preconditions.checkNotNull(httpClientBaseModule);
            return this;
        }

        /**
         * This setter and monitorLogSystemModule() below must both be called. build() checks them
         * one after the other, so if both are missing only LogLevelModule is reported at first.
         */
        public Builder logLevelModule(LogLevelModule logLevelModule) {
            this.logLevelModule = Preconditions.checkNotNull(logLevelModule);
            return this;
        }

        public Builder monitorLogSystemModule(MonitorLogSystemModule monitorLogSystemModule) {
            this.monitorLogSystemModule = Preconditions.checkNotNull(monitorLogSystemModule);
            return this;
        }

        public Builder uuidModule(UuidModule uuidModule) {
            this.uuidModule = Preconditions.checkNotNull(uuidModule);
            return this;
        }

        public Builder networkConnectivityModule(NetworkConnectivityModule networkConnectivityModule) {
            this.networkConnectivityModule = Preconditions.checkNotNull(networkConnectivityModule);
            return this;
        }

        public Builder sessionTokenRepositoryModule(
                SessionTokenRepositoryModule sessionTokenRepositoryModule) {
            this.sessionTokenRepositoryModule = Preconditions.checkNotNull(sessionTokenRepositoryModule);
            return this;
        }

        public Builder structuredEventLoggerModule(
                StructuredEventLoggerModule structuredEventLoggerModule) {
            this.structuredEventLoggerModule = Preconditions.checkNotNull(structuredEventLoggerModule);
            return this;
        }

        /**
         * Completes the builder. Each optional module that is still null is replaced by a new
         * instance from its no-argument constructor, and each required one is checked. Checks run
         * in field order: with none of the four required modules set, the first failure names
         * ContextModule; once that is set, the next names SqliteFeatureFlagRepositoryModule. The
         * defaults are written back into the builder's fields, so calling build() twice reuses the
         * same module objects but still creates two independent graphs with separate singletons.
         */
        public AppsOnDevicesComponent build() {
            if (this.androidSqlDelightModule == null) {
                this.androidSqlDelightModule = new AndroidSqlDelightModule();
            }
            if (this.appInfoModule == null) {
                this.appInfoModule = new AppInfoModule();
            }
            if (this.applicationInfoModule == null) {
                this.applicationInfoModule = new ApplicationInfoModule();
            }
            if (this.appsOnDevicesModule == null) {
                this.appsOnDevicesModule = new AppsOnDevicesModule();
            }
            if (this.appsOnDevicesHandoffClientModule == null) {
                this.appsOnDevicesHandoffClientModule = new AppsOnDevicesHandoffClientModule();
            }
            if (this.buildValuesModule == null) {
                this.buildValuesModule = new BuildValuesModule();
            }
            if (this.sdkIntModule == null) {
                this.sdkIntModule = new SdkIntModule();
            }
            if (this.observabilityDataModule == null) {
                this.observabilityDataModule = new ObservabilityDataModule();
            }
            // ContextModule has no default. A missing one throws IllegalStateException here, and
            // the defaults for the modules checked later on this builder have not been created
            // yet.
            Preconditions.checkBuilderRequirement(this.contextModule, ContextModule.class);
            if (this.metricLoggerCollectorModule == null) {
                this.metricLoggerCollectorModule = new MetricLoggerCollectorModule();
            }
            if (this.componentHealthModule == null) {
                this.componentHealthModule = new ComponentHealthModule();
            }
            // Same rule for SqliteFeatureFlagRepositoryModule: a missing instance stops build()
            // here with IllegalStateException.
            Preconditions.checkBuilderRequirement(this.sqliteFeatureFlagRepositoryModule, SqliteFeatureFlagRepositoryModule.class);
            if (this.clientLoggerDispatchersModule == null) {
                this.clientLoggerDispatchersModule = new ClientLoggerDispatchersModule();
            }
            if (this.logProcessorModule == null) {
                this.logProcessorModule = new LogProcessorModule();
            }
            if (this.logRepositoryModule == null) {
                this.logRepositoryModule = new LogRepositoryModule();
            }
            if (this.sqlDelightBatchDispatcherModule == null) {
                this.sqlDelightBatchDispatcherModule = new SqlDelightBatchDispatcherModule();
            }
            if (this.sqlDelightCollectorModule == null) {
                this.sqlDelightCollectorModule = new SqlDelightCollectorModule();
            }
            if (this.sqlDelightCoroutineScopeModule == null) {
                this.sqlDelightCoroutineScopeModule = new SqlDelightCoroutineScopeModule();
            }
            if (this.traceLoggerCollectorModule == null) {
                this.traceLoggerCollectorModule = new TraceLoggerCollectorModule();
            }
            if (this.coroutineSchedulerModule == null) {
                this.coroutineSchedulerModule = new CoroutineSchedulerModule();
            }
            if (this.errorReporterModule == null) {
                this.errorReporterModule = new ErrorReporterModule();
            }
            if (this.httpClientBaseModule == null) {
                this.httpClientBaseModule = new HttpClientBaseModule();
            }
            // LogLevelModule and MonitorLogSystemModule are the last two required modules. Both
            // must come from the caller, and this pair of checks runs after the defaults up to
            // HttpClientBaseModule have been created.
            Preconditions.checkBuilderRequirement(this.logLevelModule, LogLevelModule.class);
            Preconditions.checkBuilderRequirement(this.monitorLogSystemModule, MonitorLogSystemModule.class);
            if (this.uuidModule == null) {
                this.uuidModule = new UuidModule();
            }
            if (this.networkConnectivityModule == null) {
                this.networkConnectivityModule = new NetworkConnectivityModule();
            }
            if (this.sessionTokenRepositoryModule == null) {
                this.sessionTokenRepositoryModule = new SessionTokenRepositoryModule();
            }
            if (this.structuredEventLoggerModule == null) {
                this.structuredEventLoggerModule = new StructuredEventLoggerModule();
            }
            // Passes all twenty-eight modules by position, and the argument order must match the
            // constructor parameters exactly. The constructor only creates and links provider
            // objects, so no module provide method runs until one of the accessors calls get().
            return new AppsOnDevicesComponentImpl(this.androidSqlDelightModule, this.appInfoModule, this.applicationInfoModule, this.appsOnDevicesModule, this.appsOnDevicesHandoffClientModule, this.buildValuesModule, this.sdkIntModule, this.observabilityDataModule, this.contextModule, this.metricLoggerCollectorModule, this.componentHealthModule, this.sqliteFeatureFlagRepositoryModule, this.clientLoggerDispatchersModule, this.logProcessorModule, this.logRepositoryModule, this.sqlDelightBatchDispatcherModule, this.sqlDelightCollectorModule, this.sqlDelightCoroutineScopeModule, this.traceLoggerCollectorModule, this.coroutineSchedulerModule, this.errorReporterModule, this.httpClientBaseModule, this.logLevelModule, this.monitorLogSystemModule, this.uuidModule, this.networkConnectivityModule, this.sessionTokenRepositoryModule, this.structuredEventLoggerModule);
        }
    }

    /**
     * Keeps one Provider per binding and answers the four accessors through them. Providers
     * wrapped in DoubleCheck build their object once per component under a lock and then return
     * that same object. SingleCheck ones also keep the first object without locking, so two
     * threads racing on first use can both call the module. Unwrapped factories call the module
     * method again on every get().
     */
    private static final class AppsOnDevicesComponentImpl implements AppsOnDevicesComponent {
        private final AppsOnDevicesComponentImpl appsOnDevicesComponentImpl = this;
        /**
         * Debug-flavor flag from AppsOnDevicesModule, memoized. Its only reader is RunDbOperation,
         * so it affects how database operations are run for both the monitor log repository and
         * the batch log repository.
         */
        private Provider<Boolean> providesDebugFlavorProvider;
        private Provider<Context> provideContextProvider;
        /**
         * Not memoized, but its only reader is the OkHttpClientProvider factory, which is itself
         * memoized, so the cots flag is read once, when that client provider is first built.
         */
        private Provider<Boolean> provideCotsIncludedFlagProvider;
        private Provider<Optional<EventListener.Factory>> provideOptionalEmptyEventListenerFactoryProvider;
        private Provider<HandshakeCertificatesFactory> provideHandshakeCertificatesFactory$jvmcore_modules_httptlsProvider;
        private Provider<RootCertificatesFactory> provideRootCertificatesFactory$jvmcore_modules_httptlsProvider;
        private Provider<OkHttpClientProvider> provideOkHttpClientProvider;
        private Provider<EnvironmentProvider> provideProdEnvironmentProvider;
        private Provider<BaseUrlProvider> provideServiceUrlProvider;
        private Provider<LoggingCrpcRequestContextProviderFactory> provideLoggingCrpcRequestContextProviderFactoryProvider;
        private Provider<SessionTokenRepository> provideSessionTokenRepositoryProvider;
        private Provider<RpcSessionTokenProvider> provideRpcSessionTokenProvider$dagger_releaseProvider;
        private Provider<DeviceInfoProvider> provideDeviceInfoProvider;
        private Provider<ApplicationInformationProvider> provideApplicationInformationProvider$dagger_releaseProvider;
        /**
         * Holds a DelegateFactory instead of a normal provider. The request-context providers
         * capture it in initialize2, before the real PosInfoFactory provider exists, and
         * initialize4 fills it in later. Calling get() on it before then throws
         * IllegalStateException.
         */
        private Provider<PosInfoFactory> providePosInfoFactoryProvider;
        private Provider<PlymouthRequestContextProvider> providePlymouthCrpcRequestContextProvider;
        private Provider<RemoteReaderRequestContextProvider> provideRemoteReaderCrpcRequestContextProvider;
        private Provider<LoggingRequestContextProvider> provideLoggingRequestContextProvider;
        private Provider<CrpcRequestContextProvider> provideLoggingCrpcRequestContextProvider;
        private Provider<AccountIdRepository> provideAccountIdProvider;
        private Provider<UserAgentProvider> provideUserAgentProvider;
        private Provider<IdentifierHeadersInterceptor> identifierHeadersInterceptorProvider;
        private Provider<DeviceUuidSharedPrefsProvider> provideDeviceUuidSharedPrefsProvider$common_publishProvider;
        private Provider<HardwareManufacturerFactory> provideHardwareManufacturerFactory$device_releaseProvider;
        private Provider<HardwareManufacturer> provideHardwareManufacturer$device_releaseProvider;
        private Provider<SdkInt> provideSdkInt$device_releaseProvider;
        private Provider<SerialSupplier> provideSerialSupplierProvider;
        private Provider<BuildValues> provideBuildValuesProvider;
        private Provider<BuildValuesFactory> provideBuildValuesFactoryProvider;
        private Provider<DeviceUuidProvider> provideDeviceUuidProvider$common_publishProvider;
        private Provider<AppInfoParser> provideAppInfoParser$common_publishProvider;
        private Provider<SdkApplicationInformationFactory> provideSdkApplicationInformationFactory$common_publishProvider;
        private Provider<LogLevelProvider> provideLogLevelProvider;
        private Provider<TerminalLogWriter> provideTerminalLogWriterProvider;
        private Provider<LogRepository<DefaultLogOperation>> provideDefaultLogRepositoryProvider;
        private Provider<File> provideFilesDirectoryProvider;
        /**
         * Set multibinding of exception listeners. The registry built from it is shared by the
         * three file-backed collectors for traces, metrics and tape ObservabilityData.
         */
        private Provider<Set<LoggerExceptionListener>> setOfLoggerExceptionListenerProvider;
        private Provider<LoggerExceptionListenerRegistryImpl> provideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiringProvider;
        private Provider<DriverFactory> provideSqlDelightDriverFactoryProvider;
        private Provider<RunDbOperation> provideRunDbOperationProvider;
        private Provider<MonitorLogRepository> provideMonitorLogEventRepositoryProvider;
        private Provider<ReaderFeatureFlags> provideNoopReaderFeatureFlagsProvider;
        private Provider<MonitorLogSystemFeatureFlagRepository> provideMonitorLogsystemFeatureFlagRepositoryProvider;
        private Provider<MonitorLogEventFactory> provideLogSystemEventFactoryProvider;
        private Provider<KmpClientLoggerApi> provideKmpClientLoggerApiProvider;
        private Provider<CrpcClient> provideCrpcClientProvider;
        private Provider<CrpcRequestContextProvider> provideCrpcRequestContextProvider;
        /**
         * Uses the client-logger ProxySpanPb, a different class from the imported gator
         * ProxySpanPb. The monitor uploads and the SQLite trace pipeline use this type, while the
         * file-backed trace pipeline uses the gator one, so each field's generic type decides
         * which class a change touches.
         */
        private Provider<MonitorLogUploadHandler<com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb>> provideLogUploadProxySpanPbProvider;
        private Provider<MonitorLogUploadHandler<ObservabilityData>> provideLogUploadObservabilityDataProvider;
        private Provider<MonitorLogDispatcher> provideLogUploaderProvider;
        private Provider<CoroutineScope> provideMonitorLogScopeProvider;
        private Provider<ConnectivityManager> provideConnectivityManagerProvider;
        private Provider<DefaultNetworkConnectivityRepository> defaultNetworkConnectivityRepositoryProvider;
        private Provider<NetworkConnectivityManager> providesNetworkConnectivityManagerProvider;
        private Provider<NetworkConnectivityRepository> providesNetworkConnectivityRepositoryProvider;
        private Provider<Boolean> providesIsNetworkAvailableProvider;
        private Provider<MonitorLogSystem> provideMonitorLogSystemProvider;
        /**
         * File-backed collector of gator ProxySpanPb for the trace path.
         * provideBatchDispatcherProvider pairs it with
         * providesClientLoggerTraceDispatcherProvider.
         */
        private Provider<Collector<ProxySpanPb>> provideCollectorProvider;
        private Provider<ClientLoggerApi> provideClientLoggerApiProvider;
        private Provider<Dispatcher<ProxySpanPb>> providesClientLoggerTraceDispatcherProvider;
        /**
         * Not memoized: every get() asks JvmSchedulersModule for a scope again, so the SQLite
         * scheduler, the client-logger scheduler and the component-health logger each get whatever
         * that module returns on their own call.
         */
        private Provider<CoroutineScope> provideAppScopeProvider;
        /**
         * Not memoized, and handed to five batch dispatchers: gator trace, gator metric, and
         * SQLite ProxySpanPb, ProxyEventPb and ObservabilityData. Each of them gets its scheduler
         * from its own get(). The tape ObservabilityData dispatcher instead uses the memoized
         * client-logger scheduler.
         */
        private Provider<CoroutineScheduler> provideSchedulerProvider;
        private Provider<BatchDispatcher<ProxySpanPb>> provideBatchDispatcherProvider;
        private Provider<com.stripe.batchdispatcher.repository.LogRepository> provideLogRepositoryProvider;
        private Provider<LogProcessor<com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb>> provideProxySpanPbProcessorProvider;
        private Provider<UuidGenerator> provideUuidGeneratorProvider;
        private Provider<CoroutineScope> provideLogCollectorScopeProvider;
        private Provider<Collector<com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb>> provideProxySpanPbCollectorProvider;
        private Provider<Dispatcher<com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb>> provideProxySpanPbDispatcherProvider;
        private Provider<BatchDispatcher<com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb>> provideProxySpanPbBatchDispatcherProvider;
        private Provider<SqliteFeatureFlagRepository> provideSqliteFeatureFlagRepositoryProvider;
        private Provider<DefaultTraceLogger> defaultTraceLoggerProvider;
        /**
         * Separate from provideCollectorProvider: this file-backed collector handles gator
         * ProxyEventPb for the metric path.
         */
        private Provider<Collector<ProxyEventPb>> provideCollectorProvider2;
        private Provider<Dispatcher<ProxyEventPb>> providesClientLoggerEventDispatcherProvider;
        /**
         * Batch dispatcher for the file-backed metric path; DefaultMetricLogger and the
         * component-health logger share it.
         */
        private Provider<BatchDispatcher<ProxyEventPb>> provideBatchDispatcherProvider2;
        private Provider<LogProcessor<com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb>> provideProxyEventPbProcessorProvider;
        private Provider<Collector<com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb>> provideProxyEventPbCollectorProvider;
        private Provider<Dispatcher<com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb>> provideProxyEventPbDispatcherProvider;
        private Provider<BatchDispatcher<com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb>> provideProxyEventPbBatchDispatcherProvider;
        private Provider<DefaultMetricLogger> defaultMetricLoggerProvider;
        private Provider<TraceManager> provideTraceManagerProvider;
        private Provider<Gson> provideGsonProvider;
        private Provider<LogOperationFactory<ApplicationTrace, DefaultLogOperation>> provideLogOperationFactoryProvider;
        private Provider<LogOperationCollector<ApplicationTraceResult, DefaultLogOperation>> provideLogOperationCollectorProvider;
        private Provider<LoggerHelper<ApplicationTrace, ApplicationTraceResult>> provideApplicationTraceHelperProvider;
        private Provider<SimpleLogger<ApplicationTrace, ApplicationTraceResult>> provideTerminalLoggerProvider;
        private Provider<DefaultLoggerFactory> provideDefaultLoggerFactory$kmpcore_logging_terminal_wiringProvider;
        private Provider<SdkLoggerFactoryProvider> providesTerminalSdkLoggerFactoryProvider;
        private Provider<LoggerFactoryProvider> provideLoggerFactoryProvider;
        private Provider<LoggerFactory> provideLoggerFactory$kmpcore_logging_terminal_wiringProvider;
        /**
         * The next eight fields form the AIDL updater chain: listener, service connection, wire
         * client, updater server, RPC client, updater controller, error reporter and the
         * AppsOnDevicesController at its end.
         */
        private Provider<AidlConnectionListener> provideAidlConnectionListener$handoffclient_publishProvider;
        private Provider<AidlServiceConnection> provideUpdaterAidlServiceConnectionProvider;
        private Provider<AidlWireClient> provideUpdaterAidlWireClientProvider;
        private Provider<AidlServers.Updater> provideUpdaterServer$handoffclient_publishProvider;
        private Provider<UpdaterRpcClient> provideUpdaterRpcClient$handoffclient_publishProvider;
        private Provider<AppsOnDevicesUpdaterController> provideAppsOnDevicesUpdaterController$handoffclient_publishProvider;
        private Provider<ErrorReporter> provideErrorReporterProvider;
        private Provider<AppsOnDevicesController> provideAppsOnDevicesControllerProvider;
        private Provider<ComponentHealthLogger> provideComponentHealthLoggerProvider;
        private Provider<CoroutineScheduler> provideClientLoggerSchedulerProvider;
        private Provider<Collector<ObservabilityData>> provideClientLoggerObservabilityDataCollectorProvider;
        private Provider<Dispatcher<ObservabilityData>> providesTapeObservabilityDataDispatcherProvider;
        /**
         * Batch dispatcher for the tape ObservabilityData path. Only the structured-event logger
         * uses it, alongside the SQLite ObservabilityData dispatcher.
         */
        private Provider<BatchDispatcher<ObservabilityData>> provideBatchDispatcherProvider3;
        private Provider<LogProcessor<ObservabilityData>> provideObservabilityDataProcessorProvider;
        private Provider<Collector<ObservabilityData>> provideObservabilityDataCollectorProvider;
        private Provider<Dispatcher<ObservabilityData>> providesSqliteObservabilityDataDispatcherProvider;
        private Provider<BatchDispatcher<ObservabilityData>> provideObservabilityDataBatchDispatcherProvider;
        private Provider<BaseSearchIndicesProvider> provideBaseSearchIndicesProvider;
        private Provider<ObservabilityDataStructuredEventLogger> provideObservabilityDataStructuredEventLogger$jvmcore_modules_loggingProvider;

        /**
         * Runs the five initialize steps in a fixed order. A step may only read fields that are
         * assigned in itself or in an earlier step. Each factory's create() captures the provider
         * object it is given, so reading a field before it is assigned would capture null and
         * throw a NullPointerException when the dependent binding is first resolved. The one
         * forward reference, PosInfoFactory, goes through a DelegateFactory so that it can be
         * captured early.
         */
        private AppsOnDevicesComponentImpl(AndroidSqlDelightModule androidSqlDelightModuleParam,
                                           AppInfoModule appInfoModuleParam,
                                           ApplicationInfoModule applicationInfoModuleParam,
                                           AppsOnDevicesModule appsOnDevicesModuleParam,
                                           AppsOnDevicesHandoffClientModule appsOnDevicesHandoffClientModuleParam,
                                           BuildValuesModule buildValuesModuleParam,
                                           SdkIntModule sdkIntModuleParam,
                                           ObservabilityDataModule observabilityDataModuleParam,
                                           ContextModule contextModuleParam,
                                           MetricLoggerCollectorModule metricLoggerCollectorModuleParam,
                                           ComponentHealthModule componentHealthModuleParam,
                                           SqliteFeatureFlagRepositoryModule sqliteFeatureFlagRepositoryModuleParam,
                                           ClientLoggerDispatchersModule clientLoggerDispatchersModuleParam,
                                           LogProcessorModule logProcessorModuleParam,
                                           LogRepositoryModule logRepositoryModuleParam,
                                           SqlDelightBatchDispatcherModule sqlDelightBatchDispatcherModuleParam,
                                           SqlDelightCollectorModule sqlDelightCollectorModuleParam,
                                           SqlDelightCoroutineScopeModule sqlDelightCoroutineScopeModuleParam,
                                           TraceLoggerCollectorModule traceLoggerCollectorModuleParam,
                                           CoroutineSchedulerModule coroutineSchedulerModuleParam,
                                           ErrorReporterModule errorReporterModuleParam,
                                           HttpClientBaseModule httpClientBaseModuleParam,
                                           LogLevelModule logLevelModuleParam,
                                           MonitorLogSystemModule monitorLogSystemModuleParam,
                                           UuidModule uuidModuleParam,
                                           NetworkConnectivityModule networkConnectivityModuleParam,
                                           SessionTokenRepositoryModule sessionTokenRepositoryModuleParam,
                                           StructuredEventLoggerModule structuredEventLoggerModuleParam) {

            // Must come first: almost every later step reads the Context, TerminalLogWriter, SQL
            // driver or monitor log repository providers assigned here.
            initialize(androidSqlDelightModuleParam, appInfoModuleParam, applicationInfoModuleParam, appsOnDevicesModuleParam, appsOnDevicesHandoffClientModuleParam, buildValuesModuleParam, sdkIntModuleParam, observabilityDataModuleParam, contextModuleParam, metricLoggerCollectorModuleParam, componentHealthModuleParam, sqliteFeatureFlagRepositoryModuleParam, clientLoggerDispatchersModuleParam, logProcessorModuleParam, logRepositoryModuleParam, sqlDelightBatchDispatcherModuleParam, sqlDelightCollectorModuleParam, sqlDelightCoroutineScopeModuleParam, traceLoggerCollectorModuleParam, coroutineSchedulerModuleParam, errorReporterModuleParam, httpClientBaseModuleParam, logLevelModuleParam, monitorLogSystemModuleParam, uuidModuleParam, networkConnectivityModuleParam, sessionTokenRepositoryModuleParam, structuredEventLoggerModuleParam);
            // Needs the application-information provider from the previous step. It builds the
            // network client and upload handlers and leaves PosInfoFactory as an unfilled
            // delegate.
            initialize2(androidSqlDelightModuleParam, appInfoModuleParam, applicationInfoModuleParam, appsOnDevicesModuleParam, appsOnDevicesHandoffClientModuleParam, buildValuesModuleParam, sdkIntModuleParam, observabilityDataModuleParam, contextModuleParam, metricLoggerCollectorModuleParam, componentHealthModuleParam, sqliteFeatureFlagRepositoryModuleParam, clientLoggerDispatchersModuleParam, logProcessorModuleParam, logRepositoryModuleParam, sqlDelightBatchDispatcherModuleParam, sqlDelightCollectorModuleParam, sqlDelightCoroutineScopeModuleParam, traceLoggerCollectorModuleParam, coroutineSchedulerModuleParam, errorReporterModuleParam, httpClientBaseModuleParam, logLevelModuleParam, monitorLogSystemModuleParam, uuidModuleParam, networkConnectivityModuleParam, sessionTokenRepositoryModuleParam, structuredEventLoggerModuleParam);
            // Needs the ConnectivityManager, KmpClientLoggerApi and upload providers from the step
            // before. It creates the MonitorLogSystem that the remaining pipelines all take.
            initialize3(androidSqlDelightModuleParam, appInfoModuleParam, applicationInfoModuleParam, appsOnDevicesModuleParam, appsOnDevicesHandoffClientModuleParam, buildValuesModuleParam, sdkIntModuleParam, observabilityDataModuleParam, contextModuleParam, metricLoggerCollectorModuleParam, componentHealthModuleParam, sqliteFeatureFlagRepositoryModuleParam, clientLoggerDispatchersModuleParam, logProcessorModuleParam, logRepositoryModuleParam, sqlDelightBatchDispatcherModuleParam, sqlDelightCollectorModuleParam, sqlDelightCoroutineScopeModuleParam, traceLoggerCollectorModuleParam, coroutineSchedulerModuleParam, errorReporterModuleParam, httpClientBaseModuleParam, logLevelModuleParam, monitorLogSystemModuleParam, uuidModuleParam, networkConnectivityModuleParam, sessionTokenRepositoryModuleParam, structuredEventLoggerModuleParam);
            // Finishes the metric pipeline and the LoggerFactory, then fills the PosInfoFactory
            // delegate. The updater chain and controller need that LoggerFactory, so they are
            // wired in the same step after it.
            initialize4(androidSqlDelightModuleParam, appInfoModuleParam, applicationInfoModuleParam, appsOnDevicesModuleParam, appsOnDevicesHandoffClientModuleParam, buildValuesModuleParam, sdkIntModuleParam, observabilityDataModuleParam, contextModuleParam, metricLoggerCollectorModuleParam, componentHealthModuleParam, sqliteFeatureFlagRepositoryModuleParam, clientLoggerDispatchersModuleParam, logProcessorModuleParam, logRepositoryModuleParam, sqlDelightBatchDispatcherModuleParam, sqlDelightCollectorModuleParam, sqlDelightCoroutineScopeModuleParam, traceLoggerCollectorModuleParam, coroutineSchedulerModuleParam, errorReporterModuleParam, httpClientBaseModuleParam, logLevelModuleParam, monitorLogSystemModuleParam, uuidModuleParam, networkConnectivityModuleParam, sessionTokenRepositoryModuleParam, structuredEventLoggerModuleParam);
            // Runs last because the ObservabilityData pipelines and structured-event logger reuse
            // providers from every earlier step, including the serial supplier from the first.
            initialize5(androidSqlDelightModuleParam, appInfoModuleParam, applicationInfoModuleParam, appsOnDevicesModuleParam, appsOnDevicesHandoffClientModuleParam, buildValuesModuleParam, sdkIntModuleParam, observabilityDataModuleParam, contextModuleParam, metricLoggerCollectorModuleParam, componentHealthModuleParam, sqliteFeatureFlagRepositoryModuleParam, clientLoggerDispatchersModuleParam, logProcessorModuleParam, logRepositoryModuleParam, sqlDelightBatchDispatcherModuleParam, sqlDelightCollectorModuleParam, sqlDelightCoroutineScopeModuleParam, traceLoggerCollectorModuleParam, coroutineSchedulerModuleParam, errorReporterModuleParam, httpClientBaseModuleParam, logLevelModuleParam, monitorLogSystemModuleParam, uuidModuleParam, networkConnectivityModuleParam, sessionTokenRepositoryModuleParam, structuredEventLoggerModuleParam);
        }

        /**
         * Wires device and application identity, log output and storage. The device UUID provider
         * combines shared prefs, Context, an IO dispatcher, the hardware manufacturer and the
         * serial supplier. SDK application information combines that UUID with the app-info parser
         * and build values. The log writer, default log repository, exception-listener registry,
         * SQL driver factory and database runner set up here are shared by the monitor log system
         * and by every pipeline built later.
         */
        private void initialize(final AndroidSqlDelightModule androidSqlDelightModuleParam,
                                final AppInfoModule appInfoModuleParam,
                                final ApplicationInfoModule applicationInfoModuleParam,
                                final AppsOnDevicesModule appsOnDevicesModuleParam,
                                final AppsOnDevicesHandoffClientModule appsOnDevicesHandoffClientModuleParam,
                                final BuildValuesModule buildValuesModuleParam,
                                final SdkIntModule sdkIntModuleParam,
                                final ObservabilityDataModule observabilityDataModuleParam,
                                final ContextModule contextModuleParam,
                                final MetricLoggerCollectorModule metricLoggerCollectorModuleParam,
                                final ComponentHealthModule componentHealthModuleParam,
                                final SqliteFeatureFlagRepositoryModule sqliteFeatureFlagRepositoryModuleParam,
                                final ClientLoggerDispatchersModule clientLoggerDispatchersModuleParam,
                                final LogProcessorModule logProcessorModuleParam,
                                final LogRepositoryModule logRepositoryModuleParam,
                                final SqlDelightBatchDispatcherModule sqlDelightBatchDispatcherModuleParam,
                                final SqlDelightCollectorModule sqlDelightCollectorModuleParam,
                                final SqlDelightCoroutineScopeModule sqlDelightCoroutineScopeModuleParam,
                                final TraceLoggerCollectorModule traceLoggerCollectorModuleParam,
                                final CoroutineSchedulerModule coroutineSchedulerModuleParam,
                                final ErrorReporterModule errorReporterModuleParam,
                                final HttpClientBaseModule httpClientBaseModuleParam,
                                final LogLevelModule logLevelModuleParam,
                                final MonitorLogSystemModule monitorLogSystemModuleParam,
                                final UuidModule uuidModuleParam,
                                final NetworkConnectivityModule networkConnectivityModuleParam,
                                final SessionTokenRepositoryModule sessionTokenRepositoryModuleParam,
                                final StructuredEventLoggerModule structuredEventLoggerModuleParam) {
            // DoubleCheck keeps the one Context the module returns. The device, SQL, connectivity,
            // AIDL and error-reporting bindings all read it through this provider.
            this.provideContextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(contextModuleParam));
            // SingleCheck keeps the first shared-prefs provider it builds. A race on first use can
            // call the module twice, which the rest of the graph does not guard against.
            this.provideDeviceUuidSharedPrefsProvider$common_publishProvider = SingleCheck.provider(AppInfoModule_ProvideDeviceUuidSharedPrefsProvider$common_publishFactory.create(appInfoModuleParam, this.provideContextProvider));
            // The hardware manufacturer is built in two memoized steps: first a manufacturer
            // factory, then the manufacturer from it. The manufacturer feeds both the build-values
            // factory and the device UUID provider.
            this.provideHardwareManufacturerFactory$device_releaseProvider = SingleCheck.provider(BuildValuesModule_ProvideHardwareManufacturerFactory.device_releaseFactory.create(buildValuesModuleParam));
            this.provideHardwareManufacturer$device_releaseProvider = SingleCheck.provider(BuildValuesModule_ProvideHardwareManufacturer.device_releaseFactory.create(buildValuesModuleParam, this.provideHardwareManufacturerFactory$device_releaseProvider));
            this.provideSdkInt$device_releaseProvider = SingleCheck.provider(SdkIntModule_ProvideSdkInt.device_releaseFactory.create(sdkIntModuleParam));
            // BuildValues also takes two steps: a factory that combines manufacturer and SDK int,
            // then the values taken from that factory. The serial supplier, the device UUID and
            // SDK application information read the result.
            this.provideBuildValuesFactoryProvider = SingleCheck.provider(BuildValuesModule_ProvideBuildValuesFactoryFactory.create(buildValuesModuleParam, this.provideHardwareManufacturer$device_releaseProvider, this.provideSdkInt$device_releaseProvider));
            this.provideBuildValuesProvider = SingleCheck.provider(BuildValuesModule_ProvideBuildValuesFactory.create(buildValuesModuleParam, this.provideBuildValuesFactoryProvider));
            // Not memoized: each get() builds a new SerialSupplier over the shared BuildValues.
            // Its readers are the device UUID provider and the base search indices used by the
            // structured-event logger.
            this.provideSerialSupplierProvider = DefaultSerialSupplierModule_ProvideSerialSupplierFactory.create(this.provideBuildValuesProvider);
            // The IO dispatcher factory is created inline and is not memoized, as it is everywhere
            // else in this component. Each consumer gets the dispatcher by its own call to
            // JvmSchedulersModule.
            this.provideDeviceUuidProvider$common_publishProvider = SingleCheck.provider(AppInfoModule_ProvideDeviceUuidProvider$common_publishFactory.create(appInfoModuleParam, this.provideDeviceUuidSharedPrefsProvider$common_publishProvider, this.provideContextProvider, JvmSchedulersModule_ProvideIoDispatcherFactory.create(), this.provideHardwareManufacturer$device_releaseProvider, this.provideSerialSupplierProvider));
            this.provideAppInfoParser$common_publishProvider = SingleCheck.provider(AppInfoModule_ProvideAppInfoParser$common_publishFactory.create(appInfoModuleParam, this.provideContextProvider));
            this.provideSdkApplicationInformationFactory$common_publishProvider = SingleCheck.provider(AppInfoModule_ProvideSdkApplicationInformationFactory$common_publishFactory.create(appInfoModuleParam, this.provideContextProvider, this.provideDeviceUuidProvider$common_publishProvider, this.provideAppInfoParser$common_publishProvider, this.provideBuildValuesProvider));
            // DoubleCheck over a SingleCheck input builds the application-information provider
            // once. The user agent, the Plymouth request context and PosInfoFactory all reuse it.
            this.provideApplicationInformationProvider$dagger_releaseProvider = DoubleCheck.provider(ApplicationInfoModule_ProvideApplicationInformationProvider$dagger_releaseFactory.create(applicationInfoModuleParam, this.provideSdkApplicationInformationFactory$common_publishProvider));
            // Not memoized; its only reader is the log writer below, which reads it once when the
            // writer is first built.
            this.provideLogLevelProvider = LogLevelModule_ProvideLogLevelProviderFactory.create(logLevelModuleParam);
            // One TerminalLogWriter per component, built from the log level and the platform
            // writer. It is passed to the SQL repository, collectors, dispatchers, schedulers,
            // cRPC client, upload handlers and loggers.
            this.provideTerminalLogWriterProvider = DoubleCheck.provider(LogWriterModule_ProvideTerminalLogWriterFactory.create(this.provideLogLevelProvider, LogWriterModule_ProvidePlatformLogWriterFactory.create()));
            // Default log repository read only by the terminal logger built in initialize4.
            this.provideDefaultLogRepositoryProvider = DoubleCheck.provider(JvmCoreLogModule_ProvideDefaultLogRepositoryFactory.create());
            // Not memoized; the three file-backed collectors (trace, metric and tape
            // ObservabilityData) each read the files directory when they are built.
            this.provideFilesDirectoryProvider = ContextModule_ProvideFilesDirectoryFactory.create(contextModuleParam);
            // builder(1, 0) declares one individual provider and no collection providers, so the
            // set holds the single listener returned by the terminal log exception listener
            // factory.
            this.setOfLoggerExceptionListenerProvider = SetFactory.<LoggerExceptionListener>builder(1, 0).addProvider(LoggerExceptionListenerModule_ProvideTerminalLogExceptionListener.kmpcore_logging_terminal_wiringFactory.create()).build();
            // The registry is built once from that set and shared, so all three file-backed
            // collectors report to the same listeners.
            this.provideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiringProvider = DoubleCheck.provider(LoggerExceptionListenerModule_ProvideLoggerExceptionListenerRegistryImpl.kmpcore_logging_terminal_wiringFactory.create(this.setOfLoggerExceptionListenerProvider));
            // One SQL driver factory per component. The monitor log repository and the batch log
            // repository both receive it, so they create drivers through the same factory.
            this.provideSqlDelightDriverFactoryProvider = DoubleCheck.provider(AndroidSqlDelightModule_ProvideSqlDelightDriverFactoryFactory.create(androidSqlDelightModuleParam, this.provideContextProvider));
            this.providesDebugFlavorProvider = DoubleCheck.provider(AppsOnDevicesModule_ProvidesDebugFlavorFactory.create(appsOnDevicesModuleParam));
            // Database operations need the debug flag as well as the Context. This runner is
            // shared by the monitor log repository below and the batch log repository in
            // initialize3.
            this.provideRunDbOperationProvider = DoubleCheck.provider(AndroidSqlDelightModule_ProvideRunDbOperationFactory.create(androidSqlDelightModuleParam, this.provideContextProvider, this.providesDebugFlavorProvider));
            // The monitor log repository stores its events through the SQL driver factory and the
            // database runner. The uploader and the MonitorLogSystem read and write it.
            this.provideMonitorLogEventRepositoryProvider = DoubleCheck.provider(MonitorLogSystemModule_ProvideMonitorLogEventRepositoryFactory.create(monitorLogSystemModuleParam, this.provideSqlDelightDriverFactoryProvider, this.provideTerminalLogWriterProvider, this.provideRunDbOperationProvider));
            // No-op reader feature flags from AppsOnDevicesModule, read twice: by the monitor log
            // system's flag repository and by the SqliteFeatureFlagRepository in initialize3.
            this.provideNoopReaderFeatureFlagsProvider = DoubleCheck.provider(AppsOnDevicesModule_ProvideNoopReaderFeatureFlagsFactory.create(appsOnDevicesModuleParam));
            this.provideMonitorLogsystemFeatureFlagRepositoryProvider = DoubleCheck.provider(MonitorLogSystemModule_ProvideMonitorLogsystemFeatureFlagRepositoryFactory.create(monitorLogSystemModuleParam, this.provideNoopReaderFeatureFlagsProvider));
            // Event factory used only by the MonitorLogSystem; it depends on nothing but its
            // module.
            this.provideLogSystemEventFactoryProvider = DoubleCheck.provider(MonitorLogSystemModule_ProvideLogSystemEventFactoryFactory.create(monitorLogSystemModuleParam));
        }

        /**
         * Wires the network side: the OkHttp client provider with its TLS certificates, the
         * production service URL, session-token and request-context providers, and the
         * identifier-headers interceptor. From these it builds the cRPC client and
         * KmpClientLoggerApi, which then back the monitor uploaders for both ProxySpanPb and
         * ObservabilityData. It ends with the memoized ConnectivityManager that initialize3 builds
         * on.
         */
        private void initialize2(final AndroidSqlDelightModule androidSqlDelightModuleParam,
                                 final AppInfoModule appInfoModuleParam,
                                 final ApplicationInfoModule applicationInfoModuleParam,
                                 final AppsOnDevicesModule appsOnDevicesModuleParam,
                                 final AppsOnDevicesHandoffClientModule appsOnDevicesHandoffClientModuleParam,
                                 final BuildValuesModule buildValuesModuleParam,
                                 final SdkIntModule sdkIntModuleParam,
                                 final ObservabilityDataModule observabilityDataModuleParam,
                                 final ContextModule contextModuleParam,
                                 final MetricLoggerCollectorModule metricLoggerCollectorModuleParam,
                                 final ComponentHealthModule componentHealthModuleParam,
                                 final SqliteFeatureFlagRepositoryModule sqliteFeatureFlagRepositoryModuleParam,
                                 final ClientLoggerDispatchersModule clientLoggerDispatchersModuleParam,
                                 final LogProcessorModule logProcessorModuleParam,
                                 final LogRepositoryModule logRepositoryModuleParam,
                                 final SqlDelightBatchDispatcherModule sqlDelightBatchDispatcherModuleParam,
                                 final SqlDelightCollectorModule sqlDelightCollectorModuleParam,
                                 final SqlDelightCoroutineScopeModule sqlDelightCoroutineScopeModuleParam,
                                 final TraceLoggerCollectorModule traceLoggerCollectorModuleParam,
                                 final CoroutineSchedulerModule coroutineSchedulerModuleParam,
                                 final ErrorReporterModule errorReporterModuleParam,
                                 final HttpClientBaseModule httpClientBaseModuleParam,
                                 final LogLevelModule logLevelModuleParam,
                                 final MonitorLogSystemModule monitorLogSystemModuleParam,
                                 final UuidModule uuidModuleParam,
                                 final NetworkConnectivityModule networkConnectivityModuleParam,
                                 final SessionTokenRepositoryModule sessionTokenRepositoryModuleParam,
                                 final StructuredEventLoggerModule structuredEventLoggerModuleParam) {
            this.provideCotsIncludedFlagProvider = AppsOnDevicesModule_ProvideCotsIncludedFlagFactory.create(appsOnDevicesModuleParam);
            // Supplies the optional OkHttp EventListener.Factory, built once and read only by the
            // OkHttp client provider.
            this.provideOptionalEmptyEventListenerFactoryProvider = DoubleCheck.provider(AppsOnDevicesModule_ProvideOptionalEmptyEventListenerFactoryFactory.create(appsOnDevicesModuleParam));
            // Root certificates are built once. The handshake-certificates factory is not memoized
            // and would be rebuilt from them on each get(); in practice that happens once, because
            // its only reader, the OkHttpClientProvider, is memoized.
            this.provideRootCertificatesFactory$jvmcore_modules_httptlsProvider = DoubleCheck.provider(HttpTlsModule_ProvideRootCertificatesFactory.jvmcore_modules_httptlsFactory.create());
            this.provideHandshakeCertificatesFactory$jvmcore_modules_httptlsProvider = HttpTlsModule_ProvideHandshakeCertificatesFactory.jvmcore_modules_httptlsFactory.create(this.provideRootCertificatesFactory$jvmcore_modules_httptlsProvider);
            // SetFactory.empty() contributes no interceptors through a multibinding. The two
            // interceptors that the cRPC client uses are passed directly to the cRPC client
            // factory instead.
            this.provideOkHttpClientProvider = DoubleCheck.provider(HttpClientBaseModule_ProvideOkHttpClientProviderFactory.create(httpClientBaseModuleParam, SetFactory.empty(), this.provideCotsIncludedFlagProvider, this.provideOptionalEmptyEventListenerFactoryProvider, this.provideHandshakeCertificatesFactory$jvmcore_modules_httptlsProvider));
            // The environment is fixed to production here. The service URL provider is not
            // memoized and is derived from that environment on each get().
            this.provideProdEnvironmentProvider = DoubleCheck.provider(ProdEnvironmentModule_ProvideProdEnvironmentProviderFactory.create());
            this.provideServiceUrlProvider = LogModule_ProvideServiceUrlProviderFactory.create(this.provideProdEnvironmentProvider);
            this.provideLoggingCrpcRequestContextProviderFactoryProvider = AppsOnDevicesModule_ProvideLoggingCrpcRequestContextProviderFactoryFactory.create(appsOnDevicesModuleParam);
            // Placeholder for PosInfoFactory. The real provider needs the LoggerFactory, which
            // only exists in initialize4, while the Plymouth and logging request-context providers
            // created next must capture PosInfoFactory now. Until setDelegate runs, any get() on
            // this field throws IllegalStateException.
            this.providePosInfoFactoryProvider = new DelegateFactory<>();
            // The session token repository is built once. The RPC session token provider wrapping
            // it is not memoized, and it feeds the Plymouth and logging contexts and the
            // identifier-headers interceptor.
            this.provideSessionTokenRepositoryProvider = DoubleCheck.provider(SessionTokenRepositoryModule_ProvideSessionTokenRepositoryFactory.create(sessionTokenRepositoryModuleParam));
            this.provideRpcSessionTokenProvider$dagger_releaseProvider = LogModule_ProvideRpcSessionTokenProvider$dagger_releaseFactory.create(this.provideSessionTokenRepositoryProvider);
            // Device info from AppsOnDevicesModule. It is not memoized and is read only by the
            // Plymouth request-context provider.
            this.provideDeviceInfoProvider = AppsOnDevicesModule_ProvideDeviceInfoProviderFactory.create(appsOnDevicesModuleParam);
            // The Plymouth request context combines the session token, application information,
            // device info, the PosInfoFactory delegate and a default local IP address provider.
            this.providePlymouthCrpcRequestContextProvider = CrpcContextProviderModule_Companion_ProvidePlymouthCrpcRequestContextProviderFactory.create(this.provideRpcSessionTokenProvider$dagger_releaseProvider, this.provideApplicationInformationProvider$dagger_releaseProvider, this.provideDeviceInfoProvider, this.providePosInfoFactoryProvider, ConnectivityModule_Companion_ProvideDefaultLocalIpAddressProviderFactory.create());
            // The logging request context wraps the Plymouth one and also takes PosInfoFactory and
            // the session token directly.
            this.provideLoggingRequestContextProvider = CrpcContextProviderModule_Companion_ProvideLoggingRequestContextProviderFactory.create(this.providePosInfoFactoryProvider, this.provideRpcSessionTokenProvider$dagger_releaseProvider, this.providePlymouthCrpcRequestContextProvider);
            // The cRPC client's request context comes from AppsOnDevicesModule's factory applied
            // to the logging request context. These three links are not memoized, so each get()
            // rebuilds them; the memoized cRPC client is their only reader.
            this.provideLoggingCrpcRequestContextProvider = CrpcContextProviderModule_Companion_ProvideLoggingCrpcRequestContextProviderFactory.create(this.provideLoggingCrpcRequestContextProviderFactoryProvider, this.provideLoggingRequestContextProvider);
            this.provideAccountIdProvider = AppsOnDevicesModule_ProvideAccountIdProviderFactory.create(appsOnDevicesModuleParam);
            this.provideUserAgentProvider = ApplicationInfoModule_ProvideUserAgentProviderFactory.create(applicationInfoModuleParam, this.provideApplicationInformationProvider$dagger_releaseProvider);
            // The identifier headers come from the session token, the account ID and the user
            // agent. SingleCheck keeps the interceptor after the first build.
            this.identifierHeadersInterceptorProvider = SingleCheck.provider(IdentifierHeadersInterceptor_Factory.create(this.provideRpcSessionTokenProvider$dagger_releaseProvider, this.provideAccountIdProvider, this.provideUserAgentProvider));
            // The cRPC client combines the OkHttp client provider, the service URL, the request
            // context, an observability-failures interceptor, the identifier-headers interceptor
            // and the log writer. Both KmpClientLoggerApi and ClientLoggerApi are built on this
            // one client.
            this.provideCrpcClientProvider = DoubleCheck.provider(LogModule_ProvideCrpcClientFactory.create(this.provideOkHttpClientProvider, this.provideServiceUrlProvider, this.provideLoggingCrpcRequestContextProvider, LogModule_ProvideObservabilityClientFailuresInterceptorFactory.create(), this.identifierHeadersInterceptorProvider, this.provideTerminalLogWriterProvider));
            // One KmpClientLoggerApi per component. The two monitor upload handlers, the SQLite
            // ProxySpanPb and ProxyEventPb dispatchers and both ObservabilityData dispatchers send
            // through it.
            this.provideKmpClientLoggerApiProvider = DoubleCheck.provider(LogModule_ProvideKmpClientLoggerApiFactory.create(this.provideCrpcClientProvider));
            // Two upload handlers, one per payload type, send monitor logs through
            // KmpClientLoggerApi and report through the log writer.
            this.provideLogUploadProxySpanPbProvider = DoubleCheck.provider(MonitorLogSystemModule_ProvideLogUploadProxySpanPbFactory.create(monitorLogSystemModuleParam, this.provideKmpClientLoggerApiProvider, this.provideTerminalLogWriterProvider));
            this.provideLogUploadObservabilityDataProvider = DoubleCheck.provider(MonitorLogSystemModule_ProvideLogUploadObservabilityDataFactory.create(monitorLogSystemModuleParam, this.provideKmpClientLoggerApiProvider, this.provideTerminalLogWriterProvider));
            // The uploader joins both upload handlers with the monitor log repository, so it can
            // reach the stored events and both upload paths.
            this.provideLogUploaderProvider = DoubleCheck.provider(MonitorLogSystemModule_ProvideLogUploaderFactory.create(monitorLogSystemModuleParam, this.provideTerminalLogWriterProvider, this.provideLogUploadProxySpanPbProvider, this.provideLogUploadObservabilityDataProvider, this.provideMonitorLogEventRepositoryProvider));
            // The monitor log scope is built once over the IO dispatcher; only the
            // MonitorLogSystem receives it.
            this.provideMonitorLogScopeProvider = DoubleCheck.provider(MonitorLogSystemModule_ProvideMonitorLogScopeFactory.create(monitorLogSystemModuleParam, JvmSchedulersModule_ProvideIoDispatcherFactory.create()));
            // SingleCheck over the Context's ConnectivityManager. The network-connectivity manager
            // in initialize3 is its only reader.
            this.provideConnectivityManagerProvider = SingleCheck.provider(SystemServiceModule_ProvideConnectivityManagerFactory.create(this.provideContextProvider));
        }

        /**
         * Builds connectivity state, the MonitorLogSystem, both trace pipelines and most of the
         * metric pipeline. Every collector and dispatcher from here on takes the same
         * MonitorLogSystem, and dispatchers also take the network-available flag, so both are
         * created first.
         */
        private void initialize3(final AndroidSqlDelightModule androidSqlDelightModuleParam,
                                 final AppInfoModule appInfoModuleParam,
                                 final ApplicationInfoModule applicationInfoModuleParam,
                                 final AppsOnDevicesModule appsOnDevicesModuleParam,
                                 final AppsOnDevicesHandoffClientModule appsOnDevicesHandoffClientModuleParam,
                                 final BuildValuesModule buildValuesModuleParam,
                                 final SdkIntModule sdkIntModuleParam,
                                 final ObservabilityDataModule observabilityDataModuleParam,
                                 final ContextModule contextModuleParam,
                                 final MetricLoggerCollectorModule metricLoggerCollectorModuleParam,
                                 final ComponentHealthModule componentHealthModuleParam,
                                 final SqliteFeatureFlagRepositoryModule sqliteFeatureFlagRepositoryModuleParam,
                                 final ClientLoggerDispatchersModule clientLoggerDispatchersModuleParam,
                                 final LogProcessorModule logProcessorModuleParam,
                                 final LogRepositoryModule logRepositoryModuleParam,
                                 final SqlDelightBatchDispatcherModule sqlDelightBatchDispatcherModuleParam,
                                 final SqlDelightCollectorModule sqlDelightCollectorModuleParam,
                                 final SqlDelightCoroutineScopeModule sqlDelightCoroutineScopeModuleParam,
                                 final TraceLoggerCollectorModule traceLoggerCollectorModuleParam,
                                 final CoroutineSchedulerModule coroutineSchedulerModuleParam,
                                 final ErrorReporterModule errorReporterModuleParam,
                                 final HttpClientBaseModule httpClientBaseModuleParam,
                                 final LogLevelModule logLevelModuleParam,
                                 final MonitorLogSystemModule monitorLogSystemModuleParam,
                                 final UuidModule uuidModuleParam,
                                 final NetworkConnectivityModule networkConnectivityModuleParam,
                                 final SessionTokenRepositoryModule sessionTokenRepositoryModuleParam,
                                 final StructuredEventLoggerModule structuredEventLoggerModuleParam) {
            // Network state is built in layers: ConnectivityManager, then the network-connectivity
            // manager (not memoized), then one DefaultNetworkConnectivityRepository running on the
            // IO dispatcher, then the repository interface over it.
            this.providesNetworkConnectivityManagerProvider = NetworkConnectivityModule_ProvidesNetworkConnectivityManagerFactory.create(networkConnectivityModuleParam, this.provideConnectivityManagerProvider);
            this.defaultNetworkConnectivityRepositoryProvider = DoubleCheck.provider(DefaultNetworkConnectivityRepository_Factory.create(this.providesNetworkConnectivityManagerProvider, JvmSchedulersModule_ProvideIoDispatcherFactory.create()));
            this.providesNetworkConnectivityRepositoryProvider = NetworkConnectivityModule_ProvidesNetworkConnectivityRepositoryFactory.create(networkConnectivityModuleParam, this.defaultNetworkConnectivityRepositoryProvider);
            // Not memoized: each get() asks the module again over the shared repository instead of
            // reusing an earlier Boolean. The MonitorLogSystem and all six network dispatchers
            // read it.
            this.providesIsNetworkAvailableProvider = NetworkConnectivityModule_ProvidesIsNetworkAvailableFactory.create(networkConnectivityModuleParam, this.providesNetworkConnectivityRepositoryProvider);
            // The MonitorLogSystem is built once from the default clock, the monitor repository
            // and feature flags, the event factory, the uploader, its own scope and network
            // availability. Later collectors, dispatchers and the batch log repository all receive
            // this same instance.
            this.provideMonitorLogSystemProvider = DoubleCheck.provider(MonitorLogSystemModule_ProvideMonitorLogSystemFactory.create(monitorLogSystemModuleParam, TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create(), this.provideMonitorLogEventRepositoryProvider, this.provideMonitorLogsystemFeatureFlagRepositoryProvider, this.provideLogSystemEventFactoryProvider, this.provideLogUploaderProvider, this.provideMonitorLogScopeProvider, this.providesIsNetworkAvailableProvider));
            // The file-backed trace collector writes under the files directory, reports errors to
            // the shared exception-listener registry and notifies the MonitorLogSystem.
            this.provideCollectorProvider = DoubleCheck.provider(TraceLoggerCollectorModule_ProvideCollectorFactory.create(traceLoggerCollectorModuleParam, this.provideTerminalLogWriterProvider, this.provideFilesDirectoryProvider, this.provideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiringProvider, this.provideMonitorLogSystemProvider));
            // ClientLoggerApi shares the cRPC client with KmpClientLoggerApi. Only the two gator
            // dispatchers, trace and event, use it.
            this.provideClientLoggerApiProvider = DoubleCheck.provider(LogModule_ProvideClientLoggerApiFactory.create(this.provideCrpcClientProvider));
            // The gator trace dispatcher sends through ClientLoggerApi on the IO dispatcher, takes
            // the network-available flag, and reports to the log writer and the MonitorLogSystem.
            this.providesClientLoggerTraceDispatcherProvider = DoubleCheck.provider(TraceDispatcherModule_ProvidesClientLoggerTraceDispatcherFactory.create(this.provideClientLoggerApiProvider, JvmSchedulersModule_ProvideIoDispatcherFactory.create(), this.providesIsNetworkAvailableProvider, this.provideTerminalLogWriterProvider, this.provideMonitorLogSystemProvider));
            this.provideAppScopeProvider = JvmSchedulersModule_ProvideAppScopeFactory.create(JvmSchedulersModule_ProvideIoDispatcherFactory.create());
            this.provideSchedulerProvider = CoroutineSchedulerModule_ProvideSchedulerFactory.create(coroutineSchedulerModuleParam, this.provideAppScopeProvider, this.provideTerminalLogWriterProvider);
            // File-backed trace batching joins the gator collector, the gator dispatcher, a
            // scheduler and the log writer. DefaultTraceLogger receives it as its first
            // dispatcher.
            this.provideBatchDispatcherProvider = DoubleCheck.provider(ClientLoggerTraceLoggerBatchDispatcherModule_ProvideBatchDispatcherFactory.create(this.provideCollectorProvider, this.providesClientLoggerTraceDispatcherProvider, this.provideSchedulerProvider, this.provideTerminalLogWriterProvider));
            // One batch log repository over the shared SQL driver factory and database runner. All
            // three SQLite collectors, for ProxySpanPb, ProxyEventPb and ObservabilityData, store
            // through it.
            this.provideLogRepositoryProvider = DoubleCheck.provider(LogRepositoryModule_ProvideLogRepositoryFactory.create(logRepositoryModuleParam, this.provideSqlDelightDriverFactoryProvider, this.provideMonitorLogSystemProvider, this.provideTerminalLogWriterProvider, this.provideRunDbOperationProvider));
            // Each log processor takes the default clock. One processor exists per payload type,
            // and each feeds the SQLite collector of the same type.
            this.provideProxySpanPbProcessorProvider = DoubleCheck.provider(LogProcessorModule_ProvideProxySpanPbProcessorFactory.create(logProcessorModuleParam, TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create()));
            // One UUID generator, shared by the three SQLite collectors.
            this.provideUuidGeneratorProvider = DoubleCheck.provider(UuidModule_ProvideUuidGeneratorFactory.create(uuidModuleParam));
            // One collector scope over the IO dispatcher, shared by the three SQLite collectors.
            this.provideLogCollectorScopeProvider = DoubleCheck.provider(SqlDelightCoroutineScopeModule_ProvideLogCollectorScopeFactory.create(sqlDelightCoroutineScopeModuleParam, JvmSchedulersModule_ProvideIoDispatcherFactory.create()));
            // The SQLite ProxySpanPb collector combines the MonitorLogSystem, the batch log
            // repository, the processor, the UUID generator, the log writer and the collector
            // scope. The ProxyEventPb and ObservabilityData collectors are built the same way.
            this.provideProxySpanPbCollectorProvider = DoubleCheck.provider(SqlDelightCollectorModule_ProvideProxySpanPbCollectorFactory.create(sqlDelightCollectorModuleParam, this.provideMonitorLogSystemProvider, this.provideLogRepositoryProvider, this.provideProxySpanPbProcessorProvider, this.provideUuidGeneratorProvider, this.provideTerminalLogWriterProvider, this.provideLogCollectorScopeProvider));
            // The SQLite ProxySpanPb dispatcher sends through KmpClientLoggerApi, not
            // ClientLoggerApi, and otherwise takes the same IO dispatcher, network flag and
            // MonitorLogSystem as the gator dispatcher.
            this.provideProxySpanPbDispatcherProvider = DoubleCheck.provider(ClientLoggerDispatchersModule_ProvideProxySpanPbDispatcherFactory.create(clientLoggerDispatchersModuleParam, this.provideKmpClientLoggerApiProvider, JvmSchedulersModule_ProvideIoDispatcherFactory.create(), this.providesIsNetworkAvailableProvider, this.provideMonitorLogSystemProvider));
            // SQLite trace batching; DefaultTraceLogger receives it as its second dispatcher.
            this.provideProxySpanPbBatchDispatcherProvider = DoubleCheck.provider(SqlDelightBatchDispatcherModule_ProvideProxySpanPbBatchDispatcherFactory.create(sqlDelightBatchDispatcherModuleParam, this.provideProxySpanPbCollectorProvider, this.provideProxySpanPbDispatcherProvider, this.provideSchedulerProvider, this.provideTerminalLogWriterProvider));
            // One SqliteFeatureFlagRepository built from the no-op reader flags. The trace,
            // metric, component-health and structured-event loggers all receive it.
            this.provideSqliteFeatureFlagRepositoryProvider = DoubleCheck.provider(SqliteFeatureFlagRepositoryModule_ProvideSqliteFeatureFlagRepositoryFactory.create(sqliteFeatureFlagRepositoryModuleParam, this.provideNoopReaderFeatureFlagsProvider));
            // DefaultTraceLogger receives both trace batch dispatchers, file-backed and SQLite,
            // along with the default clock and the SQLite feature-flag repository. The trace
            // accessor, the log-operation factory and collector, and the log initializer all share
            // this one instance.
            this.defaultTraceLoggerProvider = DoubleCheck.provider(DefaultTraceLogger_Factory.create(this.provideBatchDispatcherProvider, this.provideProxySpanPbBatchDispatcherProvider, TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create(), this.provideSqliteFeatureFlagRepositoryProvider));
            // The file-backed metric collector mirrors the trace collector, with the same files
            // directory, log writer, exception-listener registry and MonitorLogSystem.
            this.provideCollectorProvider2 = DoubleCheck.provider(MetricLoggerCollectorModule_ProvideCollectorFactory.create(metricLoggerCollectorModuleParam, this.provideFilesDirectoryProvider, this.provideTerminalLogWriterProvider, this.provideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiringProvider, this.provideMonitorLogSystemProvider));
            // The gator event dispatcher mirrors the trace dispatcher and also sends through
            // ClientLoggerApi.
            this.providesClientLoggerEventDispatcherProvider = DoubleCheck.provider(EventDispatcherModule_ProvidesClientLoggerEventDispatcherFactory.create(this.provideClientLoggerApiProvider, JvmSchedulersModule_ProvideIoDispatcherFactory.create(), this.providesIsNetworkAvailableProvider, this.provideTerminalLogWriterProvider, this.provideMonitorLogSystemProvider));
            // File-backed metric batching uses the same scheduler binding as the other gator and
            // SQLite batch dispatchers.
            this.provideBatchDispatcherProvider2 = DoubleCheck.provider(ClientLoggerMetricLoggerBatchDispatcherModule_ProvideBatchDispatcherFactory.create(this.provideCollectorProvider2, this.providesClientLoggerEventDispatcherProvider, this.provideSchedulerProvider, this.provideTerminalLogWriterProvider));
            this.provideProxyEventPbProcessorProvider = DoubleCheck.provider(LogProcessorModule_ProvideProxyEventPbProcessorFactory.create(logProcessorModuleParam, TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create()));
            // The SQLite ProxyEventPb collector needs the repository, UUID generator and scope
            // created above, and this is the last binding in this step.
            this.provideProxyEventPbCollectorProvider = DoubleCheck.provider(SqlDelightCollectorModule_ProvideProxyEventPbCollectorFactory.create(sqlDelightCollectorModuleParam, this.provideMonitorLogSystemProvider, this.provideLogRepositoryProvider, this.provideProxyEventPbProcessorProvider, this.provideUuidGeneratorProvider, this.provideTerminalLogWriterProvider, this.provideLogCollectorScopeProvider));
        }

        /**
         * Finishes the metric pipeline, builds the terminal logger and the combined LoggerFactory,
         * and fills the PosInfoFactory delegate. It then wires the AIDL updater chain and the
         * AppsOnDevicesController, both of which need the LoggerFactory. Component-health logging,
         * which shares the metric batch dispatchers, comes last.
         */
        private void initialize4(final AndroidSqlDelightModule androidSqlDelightModuleParam,
                                 final AppInfoModule appInfoModuleParam,
                                 final ApplicationInfoModule applicationInfoModuleParam,
                                 final AppsOnDevicesModule appsOnDevicesModuleParam,
                                 final AppsOnDevicesHandoffClientModule appsOnDevicesHandoffClientModuleParam,
                                 final BuildValuesModule buildValuesModuleParam,
                                 final SdkIntModule sdkIntModuleParam,
                                 final ObservabilityDataModule observabilityDataModuleParam,
                                 final ContextModule contextModuleParam,
                                 final MetricLoggerCollectorModule metricLoggerCollectorModuleParam,
                                 final ComponentHealthModule componentHealthModuleParam,
                                 final SqliteFeatureFlagRepositoryModule sqliteFeatureFlagRepositoryModuleParam,
                                 final ClientLoggerDispatchersModule clientLoggerDispatchersModuleParam,
                                 final LogProcessorModule logProcessorModuleParam,
                                 final LogRepositoryModule logRepositoryModuleParam,
                                 final SqlDelightBatchDispatcherModule sqlDelightBatchDispatcherModuleParam,
                                 final SqlDelightCollectorModule sqlDelightCollectorModuleParam,
                                 final SqlDelightCoroutineScopeModule sqlDelightCoroutineScopeModuleParam,
                                 final TraceLoggerCollectorModule traceLoggerCollectorModuleParam,
                                 final CoroutineSchedulerModule coroutineSchedulerModuleParam,
                                 final ErrorReporterModule errorReporterModuleParam,
                                 final HttpClientBaseModule httpClientBaseModuleParam,
                                 final LogLevelModule logLevelModuleParam,
                                 final MonitorLogSystemModule monitorLogSystemModuleParam,
                                 final UuidModule uuidModuleParam,
                                 final NetworkConnectivityModule networkConnectivityModuleParam,
                                 final SessionTokenRepositoryModule sessionTokenRepositoryModuleParam,
                                 final StructuredEventLoggerModule structuredEventLoggerModuleParam) {
            // The SQLite ProxyEventPb dispatcher sends through KmpClientLoggerApi, like its
            // ProxySpanPb counterpart.
            this.provideProxyEventPbDispatcherProvider = DoubleCheck.provider(ClientLoggerDispatchersModule_ProvideProxyEventPbDispatcherFactory.create(clientLoggerDispatchersModuleParam, this.provideKmpClientLoggerApiProvider, JvmSchedulersModule_ProvideIoDispatcherFactory.create(), this.providesIsNetworkAvailableProvider, this.provideMonitorLogSystemProvider));
            this.provideProxyEventPbBatchDispatcherProvider = DoubleCheck.provider(SqlDelightBatchDispatcherModule_ProvideProxyEventPbBatchDispatcherFactory.create(sqlDelightBatchDispatcherModuleParam, this.provideProxyEventPbCollectorProvider, this.provideProxyEventPbDispatcherProvider, this.provideSchedulerProvider, this.provideTerminalLogWriterProvider));
            // DefaultMetricLogger receives both metric batch dispatchers, the clock and the SQLite
            // feature-flag repository, mirroring DefaultTraceLogger.
            this.defaultMetricLoggerProvider = DoubleCheck.provider(DefaultMetricLogger_Factory.create(this.provideBatchDispatcherProvider2, this.provideProxyEventPbBatchDispatcherProvider, TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create(), this.provideSqliteFeatureFlagRepositoryProvider));
            this.provideTraceManagerProvider = DoubleCheck.provider(JvmCoreLogModule_ProvideTraceManagerFactory.create());
            // Gson is held by SingleCheck, and one instance is shared by the log-operation factory
            // and the log-operation collector.
            this.provideGsonProvider = SingleCheck.provider(JvmCoreLogModule_ProvideGsonFactory.create());
            // The log-operation factory and collector both take the trace and metric loggers and
            // Gson; the factory also takes the trace manager.
            this.provideLogOperationFactoryProvider = DoubleCheck.provider(JvmCoreLogModule_ProvideLogOperationFactoryFactory.create(this.defaultTraceLoggerProvider, this.defaultMetricLoggerProvider, this.provideTraceManagerProvider, this.provideGsonProvider));
            this.provideLogOperationCollectorProvider = DoubleCheck.provider(JvmCoreLogModule_ProvideLogOperationCollectorFactory.create(this.defaultTraceLoggerProvider, this.defaultMetricLoggerProvider, this.provideGsonProvider));
            this.provideApplicationTraceHelperProvider = DoubleCheck.provider(JvmCoreLogModule_ProvideApplicationTraceHelperFactory.create());
            // The terminal logger combines the log writer, the default log repository from
            // initialize, the clock, the log-operation factory and collector, and the
            // application-trace helper. Both the LoggerFactory and the log initializer use this
            // one instance.
            this.provideTerminalLoggerProvider = DoubleCheck.provider(JvmCoreLogModule_ProvideTerminalLoggerFactory.create(this.provideTerminalLogWriterProvider, this.provideDefaultLogRepositoryProvider, TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create(), this.provideLogOperationFactoryProvider, this.provideLogOperationCollectorProvider, this.provideApplicationTraceHelperProvider));
            // The final LoggerFactory is built in layers: a default factory over the log writer
            // and terminal logger, plus a LoggerFactoryProvider wrapping AppsOnDevicesModule's SDK
            // logger-factory provider, then both are combined at the end of this group.
            this.provideDefaultLoggerFactory$kmpcore_logging_terminal_wiringProvider = DoubleCheck.provider(JvmCoreLogModule_ProvideDefaultLoggerFactory.kmpcore_logging_terminal_wiringFactory.create(this.provideTerminalLogWriterProvider, this.provideTerminalLoggerProvider));
            this.providesTerminalSdkLoggerFactoryProvider = DoubleCheck.provider(AppsOnDevicesModule_ProvidesTerminalSdkLoggerFactoryProviderFactory.create(appsOnDevicesModuleParam));
            this.provideLoggerFactoryProvider = DoubleCheck.provider(LogModule_ProvideLoggerFactoryProviderFactory.create(this.providesTerminalSdkLoggerFactoryProvider));
            this.provideLoggerFactory$kmpcore_logging_terminal_wiringProvider = DoubleCheck.provider(JvmCoreLogModule_ProvideLoggerFactory.kmpcore_logging_terminal_wiringFactory.create(this.provideDefaultLoggerFactory$kmpcore_logging_terminal_wiringProvider, this.provideLoggerFactoryProvider));
            // Fills the delegate and closes the dependency cycle. PosInfoFactory needs the
            // LoggerFactory; the LoggerFactory reaches the terminal logger, then the trace logger,
            // its SQLite dispatcher, KmpClientLoggerApi, the cRPC client and its request-context
            // providers, and those providers need PosInfoFactory. The delegate lets the earlier
            // providers hold a reference now and reach the memoized PosInfoFactory later;
            // setDelegate may only be called once.
            DelegateFactory.setDelegate(this.providePosInfoFactoryProvider, DoubleCheck.provider(ApplicationInfoModule_ProvidePosInfoFactoryFactory.create(applicationInfoModuleParam, this.provideApplicationInformationProvider$dagger_releaseProvider, this.provideLoggerFactory$kmpcore_logging_terminal_wiringProvider)));
            // The remote-reader request context is built once from PosInfoFactory and a local IP
            // address provider. Its only consumer is the handoff client's request context.
            this.provideRemoteReaderCrpcRequestContextProvider = DoubleCheck.provider(CrpcContextProviderModule_Companion_ProvideRemoteReaderCrpcRequestContextProviderFactory.create(this.providePosInfoFactoryProvider, ConnectivityModule_Companion_ProvideDefaultLocalIpAddressProviderFactory.create()));
            // Not memoized; this request context is read only by the memoized updater wire client.
            this.provideCrpcRequestContextProvider = AppsOnDevicesHandoffClientModule_ProvideCrpcRequestContextProviderFactory.create(appsOnDevicesHandoffClientModuleParam, this.provideRemoteReaderCrpcRequestContextProvider);
            // The AIDL connection listener and the updater service connection both log through the
            // LoggerFactory. The wire client below builds on that connection.
            this.provideAidlConnectionListener$handoffclient_publishProvider = DoubleCheck.provider(AppsOnDevicesHandoffClientModule_ProvideAidlConnectionListener$handoffclient_publishFactory.create(appsOnDevicesHandoffClientModuleParam, this.provideLoggerFactory$kmpcore_logging_terminal_wiringProvider));
            this.provideUpdaterAidlServiceConnectionProvider = DoubleCheck.provider(AppsOnDevicesHandoffClientModule_ProvideUpdaterAidlServiceConnectionFactory.create(appsOnDevicesHandoffClientModuleParam, this.provideAidlConnectionListener$handoffclient_publishProvider, this.provideLoggerFactory$kmpcore_logging_terminal_wiringProvider));
            // The updater wire client combines the Context, the remote-reader request context, the
            // updater service connection and the LoggerFactory.
            this.provideUpdaterAidlWireClientProvider = DoubleCheck.provider(AppsOnDevicesHandoffClientModule_ProvideUpdaterAidlWireClientFactory.create(appsOnDevicesHandoffClientModuleParam, this.provideContextProvider, this.provideCrpcRequestContextProvider, this.provideUpdaterAidlServiceConnectionProvider, this.provideLoggerFactory$kmpcore_logging_terminal_wiringProvider));
            // The updater server is held by SingleCheck and built from the Context. The RPC client
            // and the updater controller both read it.
            this.provideUpdaterServer$handoffclient_publishProvider = SingleCheck.provider(AppsOnDevicesHandoffClientModule_ProvideUpdaterServer$handoffclient_publishFactory.create(appsOnDevicesHandoffClientModuleParam, this.provideContextProvider));
            // The updater RPC client pairs the wire client with the updater server and is built
            // once.
            this.provideUpdaterRpcClient$handoffclient_publishProvider = DoubleCheck.provider(AppsOnDevicesHandoffClientModule_ProvideUpdaterRpcClient$handoffclient_publishFactory.create(appsOnDevicesHandoffClientModuleParam, this.provideUpdaterAidlWireClientProvider, this.provideUpdaterServer$handoffclient_publishProvider));
            // Not memoized, but its only consumer is the memoized AppsOnDevicesController, so one
            // updater controller is built per component through that path.
            this.provideAppsOnDevicesUpdaterController$handoffclient_publishProvider = AppsOnDevicesHandoffClientModule_ProvideAppsOnDevicesUpdaterController$handoffclient_publishFactory.create(appsOnDevicesHandoffClientModuleParam, this.provideUpdaterRpcClient$handoffclient_publishProvider, this.provideUpdaterServer$handoffclient_publishProvider, this.provideLoggerFactory$kmpcore_logging_terminal_wiringProvider);
            // The ErrorReporter is built once from the Context and handed only to the
            // AppsOnDevicesController.
            this.provideErrorReporterProvider = DoubleCheck.provider(ErrorReporterModule_ProvideErrorReporterFactory.create(errorReporterModuleParam, this.provideContextProvider));
            // The controller combines the updater controller, the LoggerFactory and the
            // ErrorReporter. The getAppsOnDevicesController accessor always returns this instance.
            this.provideAppsOnDevicesControllerProvider = DoubleCheck.provider(AppsOnDevicesModule_ProvideAppsOnDevicesControllerFactory.create(appsOnDevicesModuleParam, this.provideAppsOnDevicesUpdaterController$handoffclient_publishProvider, this.provideLoggerFactory$kmpcore_logging_terminal_wiringProvider, this.provideErrorReporterProvider));
            // The component-health logger shares the metric batch dispatchers and the SQLite
            // feature-flag repository with DefaultMetricLogger. It takes its own app scope, IO
            // dispatcher and clock.
            this.provideComponentHealthLoggerProvider = DoubleCheck.provider(ComponentHealthModule_ProvideComponentHealthLoggerFactory.create(componentHealthModuleParam, this.provideAppScopeProvider, JvmSchedulersModule_ProvideIoDispatcherFactory.create(), TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create(), this.provideBatchDispatcherProvider2, this.provideProxyEventPbBatchDispatcherProvider, this.provideSqliteFeatureFlagRepositoryProvider));
        }

        /**
         * Builds the two ObservabilityData pipelines, tape and SQLite, in the same shape as the
         * trace and metric ones. It ends with the structured-event logger, which receives both
         * pipelines plus base search indices derived from the serial supplier.
         */
        private void initialize5(final AndroidSqlDelightModule androidSqlDelightModuleParam,
                                 final AppInfoModule appInfoModuleParam,
                                 final ApplicationInfoModule applicationInfoModuleParam,
                                 final AppsOnDevicesModule appsOnDevicesModuleParam,
                                 final AppsOnDevicesHandoffClientModule appsOnDevicesHandoffClientModuleParam,
                                 final BuildValuesModule buildValuesModuleParam,
                                 final SdkIntModule sdkIntModuleParam,
                                 final ObservabilityDataModule observabilityDataModuleParam,
                                 final ContextModule contextModuleParam,
                                 final MetricLoggerCollectorModule metricLoggerCollectorModuleParam,
                                 final ComponentHealthModule componentHealthModuleParam,
                                 final SqliteFeatureFlagRepositoryModule sqliteFeatureFlagRepositoryModuleParam,
                                 final ClientLoggerDispatchersModule clientLoggerDispatchersModuleParam,
                                 final LogProcessorModule logProcessorModuleParam,
                                 final LogRepositoryModule logRepositoryModuleParam,
                                 final SqlDelightBatchDispatcherModule sqlDelightBatchDispatcherModuleParam,
                                 final SqlDelightCollectorModule sqlDelightCollectorModuleParam,
                                 final SqlDelightCoroutineScopeModule sqlDelightCoroutineScopeModuleParam,
                                 final TraceLoggerCollectorModule traceLoggerCollectorModuleParam,
                                 final CoroutineSchedulerModule coroutineSchedulerModuleParam,
                                 final ErrorReporterModule errorReporterModuleParam,
                                 final HttpClientBaseModule httpClientBaseModuleParam,
                                 final LogLevelModule logLevelModuleParam,
                                 final MonitorLogSystemModule monitorLogSystemModuleParam,
                                 final UuidModule uuidModuleParam,
                                 final NetworkConnectivityModule networkConnectivityModuleParam,
                                 final SessionTokenRepositoryModule sessionTokenRepositoryModuleParam,
                                 final StructuredEventLoggerModule structuredEventLoggerModuleParam) {
            // The tape ObservabilityData collector writes under the files directory and shares the
            // exception-listener registry and the MonitorLogSystem with the other file-backed
            // collectors.
            this.provideClientLoggerObservabilityDataCollectorProvider = DoubleCheck.provider(ObservabilityDataModule_ProvideClientLoggerObservabilityDataCollectorFactory.create(observabilityDataModuleParam, this.provideTerminalLogWriterProvider, this.provideFilesDirectoryProvider, this.provideLoggerExceptionListenerRegistryImpl$kmpcore_logging_terminal_wiringProvider, this.provideMonitorLogSystemProvider));
            // Unlike the gator dispatchers, the tape ObservabilityData dispatcher sends through
            // KmpClientLoggerApi.
            this.providesTapeObservabilityDataDispatcherProvider = DoubleCheck.provider(ObservabilityDataModule_ProvidesTapeObservabilityDataDispatcherFactory.create(observabilityDataModuleParam, this.provideKmpClientLoggerApiProvider, JvmSchedulersModule_ProvideIoDispatcherFactory.create(), this.providesIsNetworkAvailableProvider, this.provideMonitorLogSystemProvider));
            // The memoized client-logger scheduler uses the log writer and an app scope. Only the
            // tape ObservabilityData batch dispatcher receives it.
            this.provideClientLoggerSchedulerProvider = DoubleCheck.provider(CoroutineSchedulerModule_ProvideClientLoggerSchedulerFactory.create(coroutineSchedulerModuleParam, this.provideTerminalLogWriterProvider, this.provideAppScopeProvider));
            // Tape ObservabilityData batching takes its arguments in a different order from the
            // other batch factories, with the log writer first. The order must match the module
            // method when this call is edited.
            this.provideBatchDispatcherProvider3 = DoubleCheck.provider(ObservabilityDataModule_ProvideBatchDispatcherFactory.create(observabilityDataModuleParam, this.provideTerminalLogWriterProvider, this.provideClientLoggerObservabilityDataCollectorProvider, this.providesTapeObservabilityDataDispatcherProvider, this.provideClientLoggerSchedulerProvider));
            this.provideObservabilityDataProcessorProvider = DoubleCheck.provider(LogProcessorModule_ProvideObservabilityDataProcessorFactory.create(logProcessorModuleParam, TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create()));
            // The SQLite ObservabilityData collector is built the same way as the ProxySpanPb and
            // ProxyEventPb ones, with its own processor and the shared repository, UUID generator,
            // writer and scope.
            this.provideObservabilityDataCollectorProvider = DoubleCheck.provider(SqlDelightCollectorModule_ProvideObservabilityDataCollectorFactory.create(sqlDelightCollectorModuleParam, this.provideMonitorLogSystemProvider, this.provideLogRepositoryProvider, this.provideObservabilityDataProcessorProvider, this.provideUuidGeneratorProvider, this.provideTerminalLogWriterProvider, this.provideLogCollectorScopeProvider));
            this.providesSqliteObservabilityDataDispatcherProvider = DoubleCheck.provider(ObservabilityDataModule_ProvidesSqliteObservabilityDataDispatcherFactory.create(observabilityDataModuleParam, this.provideKmpClientLoggerApiProvider, JvmSchedulersModule_ProvideIoDispatcherFactory.create(), this.providesIsNetworkAvailableProvider, this.provideMonitorLogSystemProvider));
            // SQLite ObservabilityData batching; the structured-event logger receives it as its
            // second dispatcher.
            this.provideObservabilityDataBatchDispatcherProvider = DoubleCheck.provider(SqlDelightBatchDispatcherModule_ProvideObservabilityDataBatchDispatcherFactory.create(sqlDelightBatchDispatcherModuleParam, this.provideObservabilityDataCollectorProvider, this.providesSqliteObservabilityDataDispatcherProvider, this.provideSchedulerProvider, this.provideTerminalLogWriterProvider));
            // Base search indices are built from the serial supplier and held by SingleCheck. Only
            // the structured-event logger reads them.
            this.provideBaseSearchIndicesProvider = SingleCheck.provider(DeviceInfoModule_ProvideBaseSearchIndicesFactory.create(this.provideSerialSupplierProvider));
            // The structured-event logger receives the tape and SQLite ObservabilityData batch
            // dispatchers, the clock, the base search indices and the SQLite feature-flag
            // repository. The log initializer reads it.
            this.provideObservabilityDataStructuredEventLogger$jvmcore_modules_loggingProvider = DoubleCheck.provider(StructuredEventLoggerModule_ProvideObservabilityDataStructuredEventLogger.jvmcore_modules_loggingFactory.create(structuredEventLoggerModuleParam, this.provideBatchDispatcherProvider3, this.provideObservabilityDataBatchDispatcherProvider, TimeModule_Companion_ProvideDefaultClock$kmpcore_time_wiringFactory.create(), this.provideBaseSearchIndicesProvider, this.provideSqliteFeatureFlagRepositoryProvider));
        }

        /**
         * Returns the same controller on every call. The first call resolves the controller's
         * chain: the updater controller, RPC client, AIDL wire client and service connection,
         * ErrorReporter and the LoggerFactory.
         */
        @Override
        public AppsOnDevicesController getAppsOnDevicesController() {
            return provideAppsOnDevicesControllerProvider.get();
        }

        /**
         * Returns the memoized DefaultMetricLogger. The log-operation factory and collector and
         * getLogInitializer share this same object.
         */
        @Override
        public MetricLogger getMetricLogger() {
            return defaultMetricLoggerProvider.get();
        }

        /**
         * Returns the memoized DefaultTraceLogger, the same object the log-operation factory and
         * collector and getLogInitializer receive.
         */
        @Override
        public TraceLogger getTraceLogger() {
            return defaultTraceLoggerProvider.get();
        }

        /**
         * Not cached: each call runs the module's provideLogInitializer again. Its six arguments
         * come from memoized providers, so every initializer receives the same trace, metric,
         * component-health, terminal and structured-event loggers and the same log writer. The
         * first call also resolves any of those that were not built yet.
         */
        @Override
        public LogInitializer getLogInitializer() {
            return JvmCoreLogModule_ProvideLogInitializerFactory
                    .provideLogInitializer(defaultTraceLoggerProvider
                                    .get(), defaultMetricLoggerProvider.get(),
                            provideComponentHealthLoggerProvider.get(), provideTerminalLoggerProvider
                                    .get(), provideTerminalLogWriterProvider.get(),
                            provideObservabilityDataStructuredEventLogger$jvmcore_modules_loggingProvider
                                    .get());
        }
    }
}
