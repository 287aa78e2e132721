/*
 * Defines a factory method that builds a MonitorLogSystem from the clock, stores, event factory,
 * dispatcher, coroutine scope and network check the caller hands it.
 */
package com.stripe.monitorlogsystem.dagger

import com.stripe.monitorlogsystem.MonitorLogDispatcher
import com.stripe.monitorlogsystem.MonitorLogEventFactory
import com.stripe.monitorlogsystem.MonitorLogRepository
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.monitorlogsystem.MonitorLogSystemFeatureFlagRepository
import com.stripe.network.IsNetworkAvailableProvider
import com.stripe.time.Clock

import kotlinx.coroutines.CoroutineScope

/**
 * Returns the MonitorLogSystem interface, so callers never depend on DefaultMonitorLogSystem
 * directly.
 */
interface MonitorLogSystemFactory {
    /**
     * Every collaborator, including the coroutine scope, is an argument, so the caller decides
     * which instances and which scope each created system gets.
     */
    fun create(
        clock: Clock,
        monitorLogEventRepository: MonitorLogRepository,
        monitorLogsystemFeatureFlagRepository: MonitorLogSystemFeatureFlagRepository,
        logSystemEventFactory: MonitorLogEventFactory,
        logDispatcher: MonitorLogDispatcher,
        coroutineScope: CoroutineScope,
        isNetworkAvailableProvider: IsNetworkAvailableProvider
    ): MonitorLogSystem
}
