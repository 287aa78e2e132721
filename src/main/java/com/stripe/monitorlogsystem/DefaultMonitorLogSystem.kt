/*
 * Records health events about the logging pipeline itself and uploads them on a timer. Each public
 * callback returns at once and launches a coroutine on the shared scope. That coroutine checks the
 * feature flag, reads the clock, builds events through the factory and stores them in the
 * repository; none of these callbacks upload anything. Separately, a loop started at construction
 * asks the dispatcher to prune and upload stored logs. Upload timing takes two calls:
 * onLogUploadStart returns a pending object holding the start time, and onLogUploadComplete must
 * receive that same object to compute the duration.
 */
package com.stripe.monitorlogsystem

import com.stripe.loggingmodels.Outcome
import com.stripe.network.IsNetworkAvailableProvider
import com.stripe.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The MonitorLogSystem helps instrument our internal logging components.
 */
class DefaultMonitorLogSystem(
    private val coroutineScope: CoroutineScope,
    private val monitorLogEventRepository: MonitorLogRepository,
    private val clock: Clock,
    private val monitorLogsystemFeatureFlagRepository: MonitorLogSystemFeatureFlagRepository,
    private val logSystemEventFactory: MonitorLogEventFactory,
    private val isNetworkAvailableProvider: IsNetworkAvailableProvider,
    logDispatcher: MonitorLogDispatcher,
) : MonitorLogSystem {

    /**
     * The loop lives as long as coroutineScope; cancelling the scope makes isActive false and also
     * cancels the pending delay, which ends the loop. The first check runs right at construction,
     * not after one interval.
     */
    init {
        coroutineScope.launch {
            while (isActive) {
                // Both conditions are read again on every pass, so enabling the flag or regaining
                // network takes effect at the next wake-up, up to ten minutes later.
                if (monitorLogsystemFeatureFlagRepository.monitorLogSystemEnabled() &&
                    isNetworkAvailableProvider.isNetworkAvailable()
                ) {
                    logDispatcher.pruneAndUploadLogs()
                }

                // The wait happens whether or not an upload ran, so a skipped pass still waits a
                // full interval.
                delay(UPLOAD_INTERVAL_MS)
            }
        }
    }

    /**
     * Writes two records for one drop: an observability event and a trace that also carries the
     * error message, both stamped with the same now value. The flag is checked inside the launched
     * coroutine, so the flag state when the coroutine runs decides, not the state when the
     * callback was made.
     */
    private fun persistDroppedLogEvents(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
        errorMessage: String,
        droppedLogCount: DroppedLogCount
    ) {
        if (!monitorLogsystemFeatureFlagRepository.monitorLogSystemEnabled()) {
            return
        }

        val now = clock.currentTimeMillis()
        logSystemEventFactory.createDroppedLogEvent(
            loggingFramework,
            dropReason,
            protobufType,
            droppedLogCount,
            now
        ).let {
            monitorLogEventRepository.insertObservabilityData(
                it,
                now
            )
        }

        logSystemEventFactory.createDroppedLogTrace(
            loggingFramework,
            dropReason,
            protobufType,
            droppedLogCount,
            now,
            errorMessage
        ).let {
            monitorLogEventRepository.insertProxySpanPb(
                it,
                now
            )
        }
    }

    /**
     * The four drop callbacks differ only in the DroppedLogCount they pass: ON_EXCEPTION here,
     * then SINGLE, BATCH and ALL. Each launches its work, so the caller does not wait on storage.
     */
    override fun onException(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
        errorMessage: String
    ) {
        coroutineScope.launch {
            persistDroppedLogEvents(
                loggingFramework,
                dropReason,
                protobufType,
                errorMessage,
                DroppedLogCount.ON_EXCEPTION
            )
        }
    }

    override fun onDroppedLog(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
        errorMessage: String
    ) {
        coroutineScope.launch {
            persistDroppedLogEvents(
                loggingFramework,
                dropReason,
                protobufType,
                errorMessage,
                DroppedLogCount.SINGLE
            )
        }
    }

    override fun onDroppedLogBatch(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
        errorMessage: String
    ) {
        coroutineScope.launch {
            persistDroppedLogEvents(
                loggingFramework,
                dropReason,
                protobufType,
                errorMessage,
                DroppedLogCount.BATCH
            )
        }
    }

    override fun onDroppedAllLogs(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
        errorMessage: String
    ) {
        coroutineScope.launch {
            persistDroppedLogEvents(
                loggingFramework,
                dropReason,
                protobufType,
                errorMessage,
                DroppedLogCount.ALL
            )
        }
    }

    /**
     * Fire-and-forget like the drop callbacks; the raw byte count is turned into a bucket later by
     * SizeOnDisk.fromBytes.
     */
    override fun reportSizeOnDisk(
        loggingFramework: LoggingFramework,
        protobufType: ProtobufType,
        sizeOnDiskInBytes: Long
    ) {
        coroutineScope.launch {
            persistSizOnDiskEvent(loggingFramework, protobufType, sizeOnDiskInBytes)
        }
    }

    private fun persistSizOnDiskEvent(
        loggingFramework: LoggingFramework,
        protobufType: ProtobufType,
        sizeOnDiskInBytes: Long
    ) {
        if (!monitorLogsystemFeatureFlagRepository.monitorLogSystemEnabled()) {
            return
        }

        // The counter event gets only the bucket, while the trace below also receives the raw byte
        // count, so the exact size is kept there.
        val sizeOnDisk = SizeOnDisk.fromBytes(sizeOnDiskInBytes)
        val now = clock.currentTimeMillis()

        logSystemEventFactory.createDiskUsageCounterEvent(
            loggingFramework,
            protobufType,
            sizeOnDisk,
            clock.currentTimeMillis()
        ).let {
            monitorLogEventRepository.insertObservabilityData(it, now)
        }

        // By default, a trace will not be created. A trace will be created if we find unsent logs over 32 MB on disk
        if (sizeOnDisk == SizeOnDisk.OVER_THIRTY_TWO_MB) {
            logSystemEventFactory.createDiskUsageTrace(
                loggingFramework,
                protobufType,
                sizeOnDisk,
                sizeOnDiskInBytes,
                clock.currentTimeMillis()
            ).let {
                monitorLogEventRepository.insertProxySpanPb(
                    it,
                    now
                )
            }
        }
    }

    /**
     * Persists nothing; it only captures clock.elapsedTimeMillis() as the start, the same clock
     * onLogUploadComplete subtracts from. For example, a start of 5_000 and a completion at 5_750
     * give durationMs 750.
     */
    override fun onLogUploadStart(
        loggingFramework: LoggingFramework,
        protobufType: ProtobufType,
        batchedLogRpcEndpoint: BatchedLogRpcEndpoint,
        batchedLogUploadSize: BatchedLogUploadSize
    ): PendingMonitorLogUpload {
        return PendingMonitorLogUpload(
            loggingFramework = loggingFramework,
            protobufType = protobufType,
            batchedLogRpcEndpoint = batchedLogRpcEndpoint,
            batchedLogUploadSize = batchedLogUploadSize,
            startTimeMs = clock.elapsedTimeMillis(),
        )
    }

    override fun onLogUploadComplete(
        outcome: Outcome,
        pendingLogUpload: PendingMonitorLogUpload
    ) {
        // The duration is measured when the upload completes, so any wait before this
        // coroutine starts is not included.
        val durationMs = clock.elapsedTimeMillis() - pendingLogUpload.startTimeMs
        coroutineScope.launch {
            persistLogUploadEvent(outcome, pendingLogUpload, durationMs)
        }
    }

    /**
     * The duration arrives already computed from elapsed time; now is a separate wall-clock stamp
     * used for the stored event.
     */
    private fun persistLogUploadEvent(
        outcome: Outcome,
        pendingLogUpload: PendingMonitorLogUpload,
        durationMs: Long
    ) {
        if (!monitorLogsystemFeatureFlagRepository.monitorLogSystemEnabled()) {
            return
        }

        val now = clock.currentTimeMillis()

        logSystemEventFactory.createLogUploadEvent(
            outcome,
            pendingLogUpload,
            durationMs,
            now
        ).let {
            monitorLogEventRepository.insertObservabilityData(it, now)
        }
    }

    companion object {
        // The interval to upload monitor log events (10 minutes).
        private const val UPLOAD_INTERVAL_MS = 600_000L
    }
}
