/*
 * Dagger factory that builds the dispatcher for ProxyEventPb events by handing five dependencies
 * to EventDispatcherModule.INSTANCE. The constructor only stores the providers, and nothing is
 * resolved until get. get resolves three dependencies at once, wraps the API provider in a Lazy
 * and passes the network-availability provider on unchanged. create and the static provides method
 * let a component build the factory or call the module path directly.
 */
package com.stripe.jvmcore.clientlogger.dagger;

import com.stripe.batchdispatcher.Dispatcher;
import com.stripe.logwriter.LogWriter;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.proto.api.gator.ProxyEventPb;
import com.stripe.proto.terminal.clientlogger.pub.api.ClientLoggerApi;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EventDispatcherModule_ProvidesClientLoggerEventDispatcherFactory implements Factory<Dispatcher<ProxyEventPb>> {
    /**
     * Read only through DoubleCheck.lazy, so the API is not created when the dispatcher is built.
     */
    private final Provider<ClientLoggerApi> apiProvider;
    private final Provider<CoroutineDispatcher> ioProvider;
    private final Provider<Boolean> isNetworkAvailableProvider;
    private final Provider<LogWriter> logWriterProvider;
    private final Provider<MonitorLogSystem> monitorLogSystemProvider;

    public EventDispatcherModule_ProvidesClientLoggerEventDispatcherFactory(Provider<ClientLoggerApi> provider, Provider<CoroutineDispatcher> provider2, Provider<Boolean> provider3, Provider<LogWriter> provider4, Provider<MonitorLogSystem> provider5) {
        this.apiProvider = provider;
        this.ioProvider = provider2;
        this.isNetworkAvailableProvider = provider3;
        this.logWriterProvider = provider4;
        this.monitorLogSystemProvider = provider5;
    }

    @Override // javax.inject.Provider
    public Dispatcher<ProxyEventPb> get() {
        // isNetworkAvailableProvider is passed as a Provider rather than a Boolean, so the module
        // can ask for the current network state at each use instead of receiving one value fixed
        // here.
        return providesClientLoggerEventDispatcher(DoubleCheck.lazy(this.apiProvider), this.ioProvider.get(), this.isNetworkAvailableProvider, this.logWriterProvider.get(), this.monitorLogSystemProvider.get());
    }

    public static EventDispatcherModule_ProvidesClientLoggerEventDispatcherFactory create(Provider<ClientLoggerApi> provider, Provider<CoroutineDispatcher> provider2, Provider<Boolean> provider3, Provider<LogWriter> provider4, Provider<MonitorLogSystem> provider5) {
        return new EventDispatcherModule_ProvidesClientLoggerEventDispatcherFactory(provider, provider2, provider3, provider4, provider5);
    }

    public static Dispatcher<ProxyEventPb> providesClientLoggerEventDispatcher(Lazy<ClientLoggerApi> lazy, CoroutineDispatcher coroutineDispatcher, Provider<Boolean> provider, LogWriter logWriter, MonitorLogSystem monitorLogSystem) {
        // The null check throws NullPointerException if the module returns null. The raw cast only
        // restores the generic Dispatcher type for the caller.
        return (Dispatcher) Preconditions.checkNotNullFromProvides(EventDispatcherModule.INSTANCE.providesClientLoggerEventDispatcher(lazy, coroutineDispatcher, provider, logWriter, monitorLogSystem));
    }
}
