/*
 * Produces the tape-backed Dispatcher for ObservabilityData by calling the module's
 * providesTapeObservabilityDataDispatcher with an API client, a coroutine dispatcher, a
 * network-availability flag and a MonitorLogSystem. The constructor saves the providers, and get()
 * resolves them each time before calling the static helper. The helper invokes the module and
 * throws if it returns null. The factory keeps no instance, so repeated get() calls each invoke
 * the module again.
 */
package com.stripe.jvmcore.clientlogger.dagger;

import com.stripe.batchdispatcher.Dispatcher;
import com.stripe.crpcclient.api.KmpClientLoggerApi;
import com.stripe.monitorlogsystem.MonitorLogSystem;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Tape-backed variant; it takes the same dependencies as the SQLite dispatcher factory but calls a
 * different module method.
 */
public final class ObservabilityDataModule_ProvidesTapeObservabilityDataDispatcherFactory implements Factory<Dispatcher<ObservabilityData>> {
    /**
     * Each get() wraps this in a fresh DoubleCheck.lazy, so the client is requested only when the
     * dispatcher first needs it, then memoized for that dispatcher alone.
     */
    private final Provider<KmpClientLoggerApi> apiProvider;
    private final Provider<CoroutineDispatcher> ioProvider;
    /**
     * Left as a Provider so that changes in network state stay visible to the dispatcher after
     * construction.
     */
    private final Provider<Boolean> isNetworkAvailableProvider;
    /**
     * Shared by all get() calls and the sole place the dispatcher is actually built.
     */
    private final ObservabilityDataModule module;
    private final Provider<MonitorLogSystem> monitorLogSystemProvider;

    public ObservabilityDataModule_ProvidesTapeObservabilityDataDispatcherFactory(ObservabilityDataModule observabilityDataModule, Provider<KmpClientLoggerApi> provider, Provider<CoroutineDispatcher> provider2, Provider<Boolean> provider3, Provider<MonitorLogSystem> provider4) {
        this.module = observabilityDataModule;
        this.apiProvider = provider;
        this.ioProvider = provider2;
        this.isNetworkAvailableProvider = provider3;
        this.monitorLogSystemProvider = provider4;
    }

    @Override // javax.inject.Provider
    public Dispatcher<ObservabilityData> get() {
        // The API is wrapped lazily and the network flag stays a Provider, so neither is fixed
        // when the dispatcher is built. The coroutine dispatcher and monitor are resolved now.
        return providesTapeObservabilityDataDispatcher(this.module, DoubleCheck.lazy(this.apiProvider), this.ioProvider.get(), this.isNetworkAvailableProvider, this.monitorLogSystemProvider.get());
    }

    /**
     * A plain pass-through to the constructor with no argument checks; nulls surface only once
     * get() runs.
     */
    public static ObservabilityDataModule_ProvidesTapeObservabilityDataDispatcherFactory create(ObservabilityDataModule observabilityDataModule, Provider<KmpClientLoggerApi> provider, Provider<CoroutineDispatcher> provider2, Provider<Boolean> provider3, Provider<MonitorLogSystem> provider4) {
        return new ObservabilityDataModule_ProvidesTapeObservabilityDataDispatcherFactory(observabilityDataModule, provider, provider2, provider3, provider4);
    }

    /**
     * Throws NullPointerException if the module returns null.
     */
    public static Dispatcher<ObservabilityData> providesTapeObservabilityDataDispatcher(ObservabilityDataModule observabilityDataModule, Lazy<KmpClientLoggerApi> lazy, CoroutineDispatcher coroutineDispatcher, Provider<Boolean> provider, MonitorLogSystem monitorLogSystem) {
        // The method reference provider::get lets the module poll the flag on demand. A non-null
        // result passes back unchanged.
        return (Dispatcher) Preconditions.checkNotNullFromProvides(observabilityDataModule.providesTapeObservabilityDataDispatcher(lazy, coroutineDispatcher, provider::get, monitorLogSystem));
    }
}
