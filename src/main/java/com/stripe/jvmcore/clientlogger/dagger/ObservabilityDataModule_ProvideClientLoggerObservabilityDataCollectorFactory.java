/*
 * Dagger factory that produces the ObservabilityData Collector. It passes a log writer, the files
 * directory, an exception listener and a monitor log system to the ObservabilityDataModule given
 * to its constructor. get resolves three dependencies at once but hands over the files directory
 * as a Lazy, so the File is obtained only when the collector first asks for it.
 */
package com.stripe.jvmcore.clientlogger.dagger;

import com.stripe.batchdispatcher.Collector;
import com.stripe.loggingmodels.LoggerExceptionListener;
import com.stripe.logwriter.LogWriter;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class ObservabilityDataModule_ProvideClientLoggerObservabilityDataCollectorFactory implements Factory<Collector<ObservabilityData>> {
    /**
     * Read only through DoubleCheck.lazy, so get itself never invokes this provider.
     */
    private final Provider<File> filesDirProvider;
    private final Provider<LoggerExceptionListener> loggerExceptionListenerProvider;
    private final Provider<LogWriter> logWriterProvider;
    /**
     * provideClientLoggerObservabilityDataCollector is called on this object rather than on a
     * shared singleton.
     */
    private final ObservabilityDataModule module;
    private final Provider<MonitorLogSystem> monitorLogSystemProvider;

    public ObservabilityDataModule_ProvideClientLoggerObservabilityDataCollectorFactory(ObservabilityDataModule observabilityDataModule, Provider<LogWriter> provider, Provider<File> provider2, Provider<LoggerExceptionListener> provider3, Provider<MonitorLogSystem> provider4) {
        this.module = observabilityDataModule;
        this.logWriterProvider = provider;
        this.filesDirProvider = provider2;
        this.loggerExceptionListenerProvider = provider3;
        this.monitorLogSystemProvider = provider4;
    }

    @Override // javax.inject.Provider
    public Collector<ObservabilityData> get() {
        // A fresh DoubleCheck wraps filesDirProvider on each get. Once the collector reads the
        // directory, later reads through that same Lazy reuse the first File.
        return provideClientLoggerObservabilityDataCollector(this.module, this.logWriterProvider.get(), DoubleCheck.lazy(this.filesDirProvider), this.loggerExceptionListenerProvider.get(), this.monitorLogSystemProvider.get());
    }

    public static ObservabilityDataModule_ProvideClientLoggerObservabilityDataCollectorFactory create(ObservabilityDataModule observabilityDataModule, Provider<LogWriter> provider, Provider<File> provider2, Provider<LoggerExceptionListener> provider3, Provider<MonitorLogSystem> provider4) {
        return new ObservabilityDataModule_ProvideClientLoggerObservabilityDataCollectorFactory(observabilityDataModule, provider, provider2, provider3, provider4);
    }

    public static Collector<ObservabilityData> provideClientLoggerObservabilityDataCollector(ObservabilityDataModule observabilityDataModule, LogWriter logWriter, Lazy<File> lazy, LoggerExceptionListener loggerExceptionListener, MonitorLogSystem monitorLogSystem) {
        // Throws NullPointerException rather than returning null if the module yields no
        // collector.
        return (Collector) Preconditions.checkNotNullFromProvides(observabilityDataModule.provideClientLoggerObservabilityDataCollector(logWriter, lazy, loggerExceptionListener, monitorLogSystem));
    }
}
