/*
 * Reports the monitor log system as enabled exactly when the reader feature flags say so, calling
 * the provider on every check instead of caching the flags.
 */
package com.stripe.monitorlogsystem

import com.stripe.proto.model.config.ReaderFeatureFlags
import javax.inject.Provider

class DefaultMonitorLogsystemFeatureFlagRepository(
    private val readerFeatureFlags: Provider<ReaderFeatureFlags>
) : MonitorLogSystemFeatureFlagRepository {
    override fun monitorLogSystemEnabled(): Boolean {
        return readerFeatureFlags.get().enable_monitor_logsystem
    }
}
