/*
 * Dagger factory that builds a KmpClientLoggerApi from ClientLoggerModule.INSTANCE. It passes the
 * CrpcClient dependency as a Lazy, so the client is resolved only when the module or the API first
 * asks for it.
 */
package com.stripe.jvmcore.client.dagger;

import com.stripe.crpcclient.CrpcClient;
import com.stripe.crpcclient.api.KmpClientLoggerApi;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClientLoggerModule_ProvideKmpClientLoggerApiFactory implements Factory<KmpClientLoggerApi> {
    private final Provider<CrpcClient> crpcClientProvider;

    public ClientLoggerModule_ProvideKmpClientLoggerApiFactory(Provider<CrpcClient> provider) {
        this.crpcClientProvider = provider;
    }

    @Override // javax.inject.Provider
    public KmpClientLoggerApi get() {
        // Each get wraps the provider in a new DoubleCheck, so the memoized client belongs to that
        // one Lazy and is not shared across calls.
        return provideKmpClientLoggerApi(DoubleCheck.lazy(this.crpcClientProvider));
    }

    public static ClientLoggerModule_ProvideKmpClientLoggerApiFactory create(Provider<CrpcClient> provider) {
        return new ClientLoggerModule_ProvideKmpClientLoggerApiFactory(provider);
    }

    public static KmpClientLoggerApi provideKmpClientLoggerApi(Lazy<CrpcClient> lazy) {
        // Throws NullPointerException if the module returns null.
        return (KmpClientLoggerApi) Preconditions.checkNotNullFromProvides(ClientLoggerModule.INSTANCE.provideKmpClientLoggerApi(lazy));
    }
}
