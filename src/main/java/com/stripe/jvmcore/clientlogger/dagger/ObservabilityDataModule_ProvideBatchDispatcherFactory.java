/*
 * Dagger factory that assembles a BatchDispatcher for ObservabilityData from a log writer, a
 * collector, a dispatcher and a scheduler. Unlike factories that use a shared module INSTANCE, it
 * keeps the ObservabilityDataModule passed to its constructor and calls provideBatchDispatcher on
 * that object. Each get resolves all four providers eagerly before the module method runs.
 */
package com.stripe.jvmcore.clientlogger.dagger;

import com.stripe.batchdispatcher.BatchDispatcher;
import com.stripe.batchdispatcher.Collector;
import com.stripe.batchdispatcher.Dispatcher;
import com.stripe.batchdispatcher.Scheduler;
import com.stripe.logwriter.LogWriter;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ObservabilityDataModule_ProvideBatchDispatcherFactory implements Factory<BatchDispatcher<ObservabilityData>> {
    private final Provider<Collector<ObservabilityData>> collectorProvider;
    private final Provider<Dispatcher<ObservabilityData>> dispatcherProvider;
    private final Provider<LogWriter> logWriterProvider;
    /**
     * Assigned only in the constructor. provideBatchDispatcher is an instance method, so this
     * reference is what every get and the static provide path work through.
     */
    private final ObservabilityDataModule module;
    private final Provider<Scheduler> schedulerProvider;

    public ObservabilityDataModule_ProvideBatchDispatcherFactory(ObservabilityDataModule observabilityDataModule, Provider<LogWriter> provider, Provider<Collector<ObservabilityData>> provider2, Provider<Dispatcher<ObservabilityData>> provider3, Provider<Scheduler> provider4) {
        this.module = observabilityDataModule;
        this.logWriterProvider = provider;
        this.collectorProvider = provider2;
        this.dispatcherProvider = provider3;
        this.schedulerProvider = provider4;
    }

    @Override // javax.inject.Provider
    public BatchDispatcher<ObservabilityData> get() {
        // Each provider is asked for its value on every get. Whether that yields a new object or a
        // shared one depends on how the component scoped that provider.
        return provideBatchDispatcher(this.module, this.logWriterProvider.get(), this.collectorProvider.get(), this.dispatcherProvider.get(), this.schedulerProvider.get());
    }

    public static ObservabilityDataModule_ProvideBatchDispatcherFactory create(ObservabilityDataModule observabilityDataModule, Provider<LogWriter> provider, Provider<Collector<ObservabilityData>> provider2, Provider<Dispatcher<ObservabilityData>> provider3, Provider<Scheduler> provider4) {
        return new ObservabilityDataModule_ProvideBatchDispatcherFactory(observabilityDataModule, provider, provider2, provider3, provider4);
    }

    public static BatchDispatcher<ObservabilityData> provideBatchDispatcher(ObservabilityDataModule observabilityDataModule, LogWriter logWriter, Collector<ObservabilityData> collector, Dispatcher<ObservabilityData> dispatcher, Scheduler scheduler) {
        // Throws NullPointerException if the module returns null, so a successful get never yields
        // null.
        return (BatchDispatcher) Preconditions.checkNotNullFromProvides(observabilityDataModule.provideBatchDispatcher(logWriter, collector, dispatcher, scheduler));
    }
}
