/*
 * Supplies the CoroutineScope for the monitor log system, which the MonitorLogSystemModule builds
 * from an injected CoroutineDispatcher.
 */
package com.stripe.monitorlogsystem.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class MonitorLogSystemModule_ProvideMonitorLogScopeFactory implements Factory<CoroutineScope> {
    private final MonitorLogSystemModule module;

    /**
     * Dispatcher provider named ioDispatcher; whatever dispatcher it supplies is the one the
     * module receives for the scope.
     */
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    public MonitorLogSystemModule_ProvideMonitorLogScopeFactory(MonitorLogSystemModule module,
            Provider<CoroutineDispatcher> ioDispatcherProvider) {
        this.module = module;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public CoroutineScope get() {
        // Each call asks the module for a scope again, so whether consumers share one scope
        // depends on how this binding is scoped in the component.
        return provideMonitorLogScope(module, ioDispatcherProvider.get());
    }

    public static MonitorLogSystemModule_ProvideMonitorLogScopeFactory create(
            MonitorLogSystemModule module, Provider<CoroutineDispatcher> ioDispatcherProvider) {
        return new MonitorLogSystemModule_ProvideMonitorLogScopeFactory(module, ioDispatcherProvider);
    }

    public static CoroutineScope provideMonitorLogScope(MonitorLogSystemModule instance,
            CoroutineDispatcher ioDispatcher) {
        // A null scope from the module is rejected with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideMonitorLogScope(ioDispatcher));
    }
}
