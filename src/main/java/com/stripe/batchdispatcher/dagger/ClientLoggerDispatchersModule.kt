/*
 * Builds three singleton Dispatcher bindings, one each for LogEvent, ProxySpanPb and ProxyEventPb,
 * all under the @SqlDelight qualifier. Each provider wires its dispatcher the same way: it runs on
 * the injected IO coroutine dispatcher, gets the API through a synchronized Kotlin lazy around the
 * Dagger Lazy, checks network state through an adapter over the injected Provider<Boolean>, and
 * reports to the shared MonitorLogSystem. Dagger calls each provider at most once per component
 * because of @Singleton.
 */
package com.stripe.batchdispatcher.dagger

import com.stripe.batchdispatcher.Dispatcher
import com.stripe.batchdispatcher.dispatchers.ClientLoggerLogEventDispatcher
import com.stripe.batchdispatcher.dispatchers.ClientLoggerProxyEventPbDispatcher
import com.stripe.batchdispatcher.dispatchers.ClientLoggerProxySpanPbDispatcher
import com.stripe.crpcclient.api.KmpClientLoggerApi
import com.stripe.jvmcore.dagger.IO
import com.stripe.jvmcore.dagger.IsNetworkAvailable
import com.stripe.jvmcore.dagger.SqlDelight
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.network.IsNetworkAvailableProvider
import com.stripe.proto.terminal.clientlogger.pub.api.LogEvent
import com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import javax.inject.Singleton
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineDispatcher

@Module
class ClientLoggerDispatchersModule {

    @SqlDelight
    @Provides
    @Singleton
    fun provideLogEventDispatcher(
        api: Lazy<KmpClientLoggerApi>,
        @IO io: CoroutineDispatcher,
        @IsNetworkAvailable isNetworkAvailable: Provider<Boolean>,
        monitorLogSystem: MonitorLogSystem,
    ): Dispatcher<LogEvent> =
        ClientLoggerLogEventDispatcher(
            dispatcher = io,
            api = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { api.get() },
            isNetworkAvailableProvider = object : IsNetworkAvailableProvider {
                // Adapts the Dagger Provider to the IsNetworkAvailableProvider interface the
                // dispatcher expects.
                override fun isNetworkAvailable(): Boolean {
                    // Reads the Provider on every check instead of keeping a value taken at
                    // construction.
                    return isNetworkAvailable.get()
                }
            },
            monitorLogSystem = monitorLogSystem,
        )

    /**
     * Same wiring as the LogEvent dispatcher; only the payload type and dispatcher class differ.
     */
    @SqlDelight
    @Provides
    @Singleton
    fun provideProxySpanPbDispatcher(
        api: Lazy<KmpClientLoggerApi>,
        @IO io: CoroutineDispatcher,
        @IsNetworkAvailable isNetworkAvailable: Provider<Boolean>,
        monitorLogSystem: MonitorLogSystem,
    ): Dispatcher<ProxySpanPb> = ClientLoggerProxySpanPbDispatcher(
        dispatcher = io,
        api = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { api.get() },
        isNetworkAvailableProvider = object : IsNetworkAvailableProvider {
            // Adapter identical to the LogEvent one, so network checks behave the same for spans.
            override fun isNetworkAvailable(): Boolean {
                return isNetworkAvailable.get()
            }
        },
        monitorLogSystem = monitorLogSystem,
    )

    /**
     * Third dispatcher, for ProxyEventPb, again with the shared IO dispatcher, API and monitor.
     */
    @SqlDelight
    @Provides
    @Singleton
    fun provideProxyEventPbDispatcher(
        api: Lazy<KmpClientLoggerApi>,
        @IO io: CoroutineDispatcher,
        @IsNetworkAvailable isNetworkAvailable: Provider<Boolean>,
        monitorLogSystem: MonitorLogSystem,
    ): Dispatcher<ProxyEventPb> =
        ClientLoggerProxyEventPbDispatcher(
            dispatcher = io,
            api = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { api.get() },
            isNetworkAvailableProvider = object : IsNetworkAvailableProvider {
                override fun isNetworkAvailable(): Boolean {
                    // Evaluated each time the dispatcher asks, as in the other two providers.
                    return isNetworkAvailable.get()
                }
            },
            monitorLogSystem = monitorLogSystem,
        )
}
