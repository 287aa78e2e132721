/*
 * Supplies a MonitorLogSystemFactory that discards every dependency it receives and returns a
 * NoopMonitorLogSystem. Passing it to MonitorLogSystemModule swaps in the no-op system without
 * changing the rest of the graph.
 */
package com.stripe.monitorlogsystem.dagger

import com.stripe.monitorlogsystem.MonitorLogDispatcher
import com.stripe.monitorlogsystem.MonitorLogEventFactory
import com.stripe.monitorlogsystem.MonitorLogRepository
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.monitorlogsystem.MonitorLogSystemFeatureFlagRepository
import com.stripe.monitorlogsystem.NoopMonitorLogSystem
import com.stripe.network.IsNetworkAvailableProvider
import com.stripe.time.Clock
import kotlinx.coroutines.CoroutineScope

/**
 * Factory for creating a no-op log system.
 */
object NoopMonitorLogSystemFactory : MonitorLogSystemFactory {
    override fun create(
        clock: Clock,
        monitorLogEventRepository: MonitorLogRepository,
        monitorLogsystemFeatureFlagRepository: MonitorLogSystemFeatureFlagRepository,
        logSystemEventFactory: MonitorLogEventFactory,
        logDispatcher: MonitorLogDispatcher,
        coroutineScope: CoroutineScope,
        isNetworkAvailableProvider: IsNetworkAvailableProvider,
    ): MonitorLogSystem {
        // A new instance is created per call; the module's @Singleton binding limits this to one
        // per component.
        return NoopMonitorLogSystem()
    }
}
