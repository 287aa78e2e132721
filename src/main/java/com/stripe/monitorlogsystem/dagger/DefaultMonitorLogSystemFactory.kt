/*
 * Supplies the default MonitorLogSystem by handing every injected dependency to
 * DefaultMonitorLogSystem, as a single shared stateless object that creates a new system on each
 * call.
 */
package com.stripe.monitorlogsystem.dagger

import com.stripe.monitorlogsystem.DefaultMonitorLogSystem
import com.stripe.monitorlogsystem.MonitorLogDispatcher
import com.stripe.monitorlogsystem.MonitorLogEventFactory
import com.stripe.monitorlogsystem.MonitorLogRepository
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.monitorlogsystem.MonitorLogSystemFeatureFlagRepository
import com.stripe.network.IsNetworkAvailableProvider
import com.stripe.time.Clock

import kotlinx.coroutines.CoroutineScope

internal object DefaultMonitorLogSystemFactory : MonitorLogSystemFactory {
    override fun create(
        clock: Clock,
        monitorLogEventRepository: MonitorLogRepository,
        monitorLogsystemFeatureFlagRepository: MonitorLogSystemFeatureFlagRepository,
        logSystemEventFactory: MonitorLogEventFactory,
        logDispatcher: MonitorLogDispatcher,
        coroutineScope: CoroutineScope,
        isNetworkAvailableProvider: IsNetworkAvailableProvider
    ): MonitorLogSystem {
        // Arguments are positional and in a different order from create's parameters, scope first
        // and dispatcher last, so any change to the constructor's parameter order must be mirrored
        // here.
        return DefaultMonitorLogSystem(
            coroutineScope,
            monitorLogEventRepository,
            clock,
            monitorLogsystemFeatureFlagRepository,
            logSystemEventFactory,
            isNetworkAvailableProvider,
            logDispatcher
        )
    }
}
