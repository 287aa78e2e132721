/*
 * Wires up the monitor log system's object graph: a local repository, feature-flag lookup, event
 * factory, two typed upload handlers, a dispatcher and a dedicated coroutine scope, all
 * singletons. The repository and both upload handlers feed the dispatcher, which is then handed
 * with the rest to provideMonitorLogSystem. The final MonitorLogSystem is built by the factory
 * given to the module's constructor, so the caller picks the implementation while Dagger still
 * resolves every dependency.
 */
package com.stripe.monitorlogsystem.dagger

import com.stripe.crpcclient.api.KmpClientLoggerApi
import com.stripe.jvmcore.dagger.IO
import com.stripe.jvmcore.dagger.IsNetworkAvailable
import com.stripe.jvmcore.dagger.MonitorLogs
import com.stripe.logwriter.LogWriter
import com.stripe.monitorlogsystem.DefaultLogUploadObservabilityData
import com.stripe.monitorlogsystem.DefaultLogUploadProxySpanPb
import com.stripe.monitorlogsystem.DefaultMonitorLogDispatcher
import com.stripe.monitorlogsystem.DefaultMonitorLogEventFactory
import com.stripe.monitorlogsystem.DefaultMonitorLogRepository
import com.stripe.monitorlogsystem.DefaultMonitorLogsystemFeatureFlagRepository
import com.stripe.monitorlogsystem.MonitorLogDispatcher
import com.stripe.monitorlogsystem.MonitorLogEventFactory
import com.stripe.monitorlogsystem.MonitorLogRepository
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.monitorlogsystem.MonitorLogSystemCoroutineScopeFactory
import com.stripe.monitorlogsystem.MonitorLogSystemFeatureFlagRepository
import com.stripe.monitorlogsystem.MonitorLogUploadHandler
import com.stripe.network.IsNetworkAvailableProvider
import com.stripe.proto.model.config.ReaderFeatureFlags
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData
import com.stripe.sqldelight.DriverFactory
import com.stripe.sqldelight.RunDbOperation
import com.stripe.time.Clock
import com.stripe.uuid.DefaultUuidGenerator
import com.stripe.uuid.dagger.UuidModule
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Dagger module for the monitor log system.
 *
 * @param factory the factory used to create the log system
 */
@Module(includes = [UuidModule::class])
class MonitorLogSystemModule(
    private val factory: MonitorLogSystemFactory,
) {

    /**
     * Dagger resolves and constructs every parameter before this runs, even when the factory
     * ignores them, as the no-op factory does.
     */
    @Provides
    @Singleton
    fun provideMonitorLogSystem(
        clock: Clock,
        monitorLogEventRepository: MonitorLogRepository,
        monitorLogsystemFeatureFlagRepository: MonitorLogSystemFeatureFlagRepository,
        logSystemEventFactory: MonitorLogEventFactory,
        logDispatcher: MonitorLogDispatcher,
        @MonitorLogs coroutineScope: CoroutineScope,
        @IsNetworkAvailable isNetworkAvailable: Provider<Boolean>,
    ): MonitorLogSystem {
        // Wraps the Provider so that get() is called on each isNetworkAvailable() call rather than
        // once here at provision time.
        val isNetworkAvailableProvider = object : IsNetworkAvailableProvider {
            override fun isNetworkAvailable(): Boolean = isNetworkAvailable.get()
        }
        // Argument order must match the factory's create signature; several parameters share types
        // with none, but swapping them still compiles only where types match.
        return factory.create(
            clock,
            monitorLogEventRepository,
            monitorLogsystemFeatureFlagRepository,
            logSystemEventFactory,
            logDispatcher,
            coroutineScope,
            isNetworkAvailableProvider,
        )
    }

    /**
     * As a singleton, the one instance is shared by the log system and the dispatcher.
     */
    @Provides
    @Singleton
    fun provideMonitorLogEventRepository(
        driverFactory: DriverFactory,
        logWriter: LogWriter,
        runDbOperation: RunDbOperation,
    ): MonitorLogRepository =
        DefaultMonitorLogRepository(driverFactory, logWriter, runDbOperation)

    /**
     * The flags are taken through a Provider, so the repository can fetch them when needed instead
     * of receiving one fixed value.
     */
    @Provides
    @Singleton
    fun provideMonitorLogsystemFeatureFlagRepository(
        readerFeatureFlags: Provider<ReaderFeatureFlags>,
    ): MonitorLogSystemFeatureFlagRepository =
        DefaultMonitorLogsystemFeatureFlagRepository(readerFeatureFlags)

    /**
     * The UUID generator is constructed here directly rather than taken from the graph.
     */
    @Provides
    @Singleton
    fun provideLogSystemEventFactory(): MonitorLogEventFactory =
        DefaultMonitorLogEventFactory(DefaultUuidGenerator())

    /**
     * The dispatcher gets one upload handler per payload type plus the shared repository.
     */
    @Provides
    @Singleton
    fun provideLogUploader(
        logWriter: LogWriter,
        uploadProxySpanPb: MonitorLogUploadHandler<ProxySpanPb>,
        uploadObservabilityData: MonitorLogUploadHandler<ObservabilityData>,
        monitorLogRepository: MonitorLogRepository,
    ): MonitorLogDispatcher =
        DefaultMonitorLogDispatcher(
            logWriter,
            uploadProxySpanPb,
            uploadObservabilityData,
            monitorLogRepository,
        )

    @Provides
    @Singleton
    fun provideLogUploadObservabilityData(
        api: Lazy<KmpClientLoggerApi>,
        logWriter: LogWriter,
    ): MonitorLogUploadHandler<ObservabilityData> {
        // Dagger's Lazy is adapted to a Kotlin lazy, so the API client is first obtained only when
        // the handler reads the value.
        return DefaultLogUploadObservabilityData(lazy { api.get() }, logWriter)
    }

    @Provides
    @Singleton
    fun provideLogUploadProxySpanPb(
        api: Lazy<KmpClientLoggerApi>,
        logWriter: LogWriter,
    ): MonitorLogUploadHandler<ProxySpanPb> {
        // Same adaptation as the ObservabilityData handler; each handler holds its own Kotlin
        // lazy.
        return DefaultLogUploadProxySpanPb(lazy { api.get() }, logWriter)
    }

    @Provides
    @Singleton
    @MonitorLogs
    fun provideMonitorLogScope(
        @IO ioDispatcher: CoroutineDispatcher,
    ): CoroutineScope {
        // The scope runs on the injected IO dispatcher.
        return MonitorLogSystemCoroutineScopeFactory.createMonitorLogSystemCoroutineScope(
            ioDispatcher,
        )
    }
}
