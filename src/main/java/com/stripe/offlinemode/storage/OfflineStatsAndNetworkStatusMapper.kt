package com.stripe.offlinemode.storage

import com.stripe.proto.api.sdk.OfflineStats
import com.stripe.stripeterminal.external.models.NetworkStatus
import com.stripe.stripeterminal.internal.common.extensions.toProtoNetworkStatus
import com.stripe.proto.api.sdk.NetworkStatus as ProtoNetworkStatus

internal class OfflineStatsAndNetworkStatusMapper {
    // Combines the stored offline entity stats and the current network status into their proto forms.
    public suspend operator fun invoke(stats: OfflineEntityStats, status: NetworkStatus): Pair<OfflineStats, ProtoNetworkStatus> {
        // OfflineStats takes the components in a different order: the entity's second and third
        // values go first, its first value last.
        val (first, second, third) = stats
        return Pair(
            OfflineStats(second, third, first),
            status.toProtoNetworkStatus()
        )
    }
}
