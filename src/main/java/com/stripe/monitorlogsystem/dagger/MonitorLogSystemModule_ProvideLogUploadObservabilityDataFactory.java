/*
 * Builds the MonitorLogUploadHandler for ObservabilityData messages from a MonitorLogSystemModule,
 * a KmpClientLoggerApi and a LogWriter. The API is passed on as a Lazy, so the handler can be
 * created without building the API client, while the log writer is resolved right away.
 */
package com.stripe.monitorlogsystem.dagger;

import com.stripe.crpcclient.api.KmpClientLoggerApi;
import com.stripe.logwriter.LogWriter;
import com.stripe.monitorlogsystem.MonitorLogUploadHandler;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MonitorLogSystemModule_ProvideLogUploadObservabilityDataFactory implements Factory<MonitorLogUploadHandler<ObservabilityData>> {
    private final MonitorLogSystemModule module;

    /**
     * Held as a Provider rather than as an instance so that get() can wrap it in a Lazy.
     */
    private final Provider<KmpClientLoggerApi> apiProvider;

    private final Provider<LogWriter> logWriterProvider;

    public MonitorLogSystemModule_ProvideLogUploadObservabilityDataFactory(
            MonitorLogSystemModule module, Provider<KmpClientLoggerApi> apiProvider,
            Provider<LogWriter> logWriterProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.logWriterProvider = logWriterProvider;
    }

    @Override
    public MonitorLogUploadHandler<ObservabilityData> get() {
        // DoubleCheck.lazy resolves the API client only on the first Lazy.get() and reuses that
        // value afterwards; each call here wraps the provider in a new Lazy, so two handlers built
        // by two calls do not share one memoized client.
        return provideLogUploadObservabilityData(module, DoubleCheck.lazy(apiProvider), logWriterProvider.get());
    }

    public static MonitorLogSystemModule_ProvideLogUploadObservabilityDataFactory create(
            MonitorLogSystemModule module, Provider<KmpClientLoggerApi> apiProvider,
            Provider<LogWriter> logWriterProvider) {
        return new MonitorLogSystemModule_ProvideLogUploadObservabilityDataFactory(module, apiProvider, logWriterProvider);
    }

    public static MonitorLogUploadHandler<ObservabilityData> provideLogUploadObservabilityData(
            MonitorLogSystemModule instance, Lazy<KmpClientLoggerApi> api, LogWriter logWriter) {
        return Preconditions.checkNotNullFromProvides(instance.provideLogUploadObservabilityData(api, logWriter));
    }
}
