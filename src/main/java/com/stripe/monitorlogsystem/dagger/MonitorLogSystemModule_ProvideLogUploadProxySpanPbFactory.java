/*
 * Creates the MonitorLogUploadHandler for ProxySpanPb messages using the same shape as the
 * observability handler: the MonitorLogSystemModule gets a deferred KmpClientLoggerApi and a log
 * writer that is already resolved.
 */
package com.stripe.monitorlogsystem.dagger;

import com.stripe.crpcclient.api.KmpClientLoggerApi;
import com.stripe.logwriter.LogWriter;
import com.stripe.monitorlogsystem.MonitorLogUploadHandler;
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MonitorLogSystemModule_ProvideLogUploadProxySpanPbFactory implements Factory<MonitorLogUploadHandler<ProxySpanPb>> {
    private final MonitorLogSystemModule module;

    /**
     * This provider is never called directly here; it is only wrapped in a Lazy.
     */
    private final Provider<KmpClientLoggerApi> apiProvider;

    private final Provider<LogWriter> logWriterProvider;

    public MonitorLogSystemModule_ProvideLogUploadProxySpanPbFactory(
            MonitorLogSystemModule module, Provider<KmpClientLoggerApi> apiProvider,
            Provider<LogWriter> logWriterProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.logWriterProvider = logWriterProvider;
    }

    @Override
    public MonitorLogUploadHandler<ProxySpanPb> get() {
        // The log writer is fetched eagerly, while the API stays behind DoubleCheck.lazy until the
        // handler first asks for it; after that, the same client is returned from that Lazy.
        return provideLogUploadProxySpanPb(module, DoubleCheck.lazy(apiProvider), logWriterProvider.get());
    }

    public static MonitorLogSystemModule_ProvideLogUploadProxySpanPbFactory create(
            MonitorLogSystemModule module, Provider<KmpClientLoggerApi> apiProvider,
            Provider<LogWriter> logWriterProvider) {
        return new MonitorLogSystemModule_ProvideLogUploadProxySpanPbFactory(module, apiProvider, logWriterProvider);
    }

    public static MonitorLogUploadHandler<ProxySpanPb> provideLogUploadProxySpanPb(
            MonitorLogSystemModule instance, Lazy<KmpClientLoggerApi> api, LogWriter logWriter) {
        // A null handler from the module surfaces as a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideLogUploadProxySpanPb(api, logWriter));
    }
}
