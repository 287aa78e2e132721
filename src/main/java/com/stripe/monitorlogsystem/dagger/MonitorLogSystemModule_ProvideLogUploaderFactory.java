/*
 * Assembles the MonitorLogDispatcher from two typed upload handlers, one for ProxySpanPb and one
 * for ObservabilityData, together with a MonitorLogRepository and a LogWriter, all passed to the
 * MonitorLogSystemModule instance. The handler factories and the repository factory in this
 * package meet here, since resolving the dispatcher pulls each of them through its own provider.
 * None of these direct dependencies is wrapped in a Lazy, so each is resolved when the dispatcher
 * is built.
 */
package com.stripe.monitorlogsystem.dagger;

import com.stripe.logwriter.LogWriter;
import com.stripe.monitorlogsystem.MonitorLogDispatcher;
import com.stripe.monitorlogsystem.MonitorLogRepository;
import com.stripe.monitorlogsystem.MonitorLogUploadHandler;
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MonitorLogSystemModule_ProvideLogUploaderFactory implements Factory<MonitorLogDispatcher> {
    private final MonitorLogSystemModule module;

    private final Provider<LogWriter> logWriterProvider;

    /**
     * The two handler providers differ only in their generic type argument, ProxySpanPb versus
     * ObservabilityData, so that argument alone decides which handler fills which slot.
     */
    private final Provider<MonitorLogUploadHandler<ProxySpanPb>> uploadProxySpanPbProvider;

    private final Provider<MonitorLogUploadHandler<ObservabilityData>> uploadObservabilityDataProvider;

    private final Provider<MonitorLogRepository> monitorLogRepositoryProvider;

    public MonitorLogSystemModule_ProvideLogUploaderFactory(MonitorLogSystemModule module,
            Provider<LogWriter> logWriterProvider,
            Provider<MonitorLogUploadHandler<ProxySpanPb>> uploadProxySpanPbProvider,
            Provider<MonitorLogUploadHandler<ObservabilityData>> uploadObservabilityDataProvider,
            Provider<MonitorLogRepository> monitorLogRepositoryProvider) {
        this.module = module;
        this.logWriterProvider = logWriterProvider;
        this.uploadProxySpanPbProvider = uploadProxySpanPbProvider;
        this.uploadObservabilityDataProvider = uploadObservabilityDataProvider;
        this.monitorLogRepositoryProvider = monitorLogRepositoryProvider;
    }

    @Override
    public MonitorLogDispatcher get() {
        // Dependencies are resolved left to right: log writer, ProxySpanPb handler,
        // ObservabilityData handler, then repository. If an earlier provider throws, the later
        // ones are never asked and the module is not called.
        return provideLogUploader(module, logWriterProvider.get(), uploadProxySpanPbProvider.get(), uploadObservabilityDataProvider.get(), monitorLogRepositoryProvider.get());
    }

    public static MonitorLogSystemModule_ProvideLogUploaderFactory create(
            MonitorLogSystemModule module, Provider<LogWriter> logWriterProvider,
            Provider<MonitorLogUploadHandler<ProxySpanPb>> uploadProxySpanPbProvider,
            Provider<MonitorLogUploadHandler<ObservabilityData>> uploadObservabilityDataProvider,
            Provider<MonitorLogRepository> monitorLogRepositoryProvider) {
        return new MonitorLogSystemModule_ProvideLogUploaderFactory(module, logWriterProvider, uploadProxySpanPbProvider, uploadObservabilityDataProvider, monitorLogRepositoryProvider);
    }

    public static MonitorLogDispatcher provideLogUploader(MonitorLogSystemModule instance,
            LogWriter logWriter, MonitorLogUploadHandler<ProxySpanPb> uploadProxySpanPb,
            MonitorLogUploadHandler<ObservabilityData> uploadObservabilityData,
            MonitorLogRepository monitorLogRepository) {
        // The dispatcher is null-checked, so a module that returns null fails here with a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideLogUploader(logWriter, uploadProxySpanPb, uploadObservabilityData, monitorLogRepository));
    }
}
