/*
 * Provides the MonitorLogRepository by giving the MonitorLogSystemModule a DriverFactory, a
 * LogWriter and a RunDbOperation. Database access for the repository therefore rests on the driver
 * factory and operation runner that feed these providers, and this factory only forwards them.
 */
package com.stripe.monitorlogsystem.dagger;

import com.stripe.logwriter.LogWriter;
import com.stripe.monitorlogsystem.MonitorLogRepository;
import com.stripe.sqldelight.DriverFactory;
import com.stripe.sqldelight.RunDbOperation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MonitorLogSystemModule_ProvideMonitorLogEventRepositoryFactory implements Factory<MonitorLogRepository> {
    private final MonitorLogSystemModule module;

    /**
     * Read on each get() rather than at construction, so the driver factory need not exist when
     * this factory is created.
     */
    private final Provider<DriverFactory> driverFactoryProvider;

    private final Provider<LogWriter> logWriterProvider;

    private final Provider<RunDbOperation> runDbOperationProvider;

    public MonitorLogSystemModule_ProvideMonitorLogEventRepositoryFactory(
            MonitorLogSystemModule module, Provider<DriverFactory> driverFactoryProvider,
            Provider<LogWriter> logWriterProvider, Provider<RunDbOperation> runDbOperationProvider) {
        this.module = module;
        this.driverFactoryProvider = driverFactoryProvider;
        this.logWriterProvider = logWriterProvider;
        this.runDbOperationProvider = runDbOperationProvider;
    }

    @Override
    public MonitorLogRepository get() {
        // All three providers are called eagerly here, so building a repository requires the
        // driver factory, log writer and operation runner to be resolvable before any database
        // work takes place.
        return provideMonitorLogEventRepository(module, driverFactoryProvider.get(), logWriterProvider.get(), runDbOperationProvider.get());
    }

    public static MonitorLogSystemModule_ProvideMonitorLogEventRepositoryFactory create(
            MonitorLogSystemModule module, Provider<DriverFactory> driverFactoryProvider,
            Provider<LogWriter> logWriterProvider, Provider<RunDbOperation> runDbOperationProvider) {
        return new MonitorLogSystemModule_ProvideMonitorLogEventRepositoryFactory(module, driverFactoryProvider, logWriterProvider, runDbOperationProvider);
    }

    public static MonitorLogRepository provideMonitorLogEventRepository(
            MonitorLogSystemModule instance, DriverFactory driverFactory, LogWriter logWriter,
            RunDbOperation runDbOperation) {
        // A null repository from the module is rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideMonitorLogEventRepository(driverFactory, logWriter, runDbOperation));
    }
}
