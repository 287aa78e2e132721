/*
 * Implements the monitor system by discarding every report, so code can call it without recording
 * or uploading anything.
 */
package com.stripe.monitorlogsystem

import com.stripe.loggingmodels.Outcome

class NoopMonitorLogSystem : MonitorLogSystem {
    /**
     * Still returns a real handle built from the given arguments, with zero as its final value, so
     * the usual start-then-complete call pattern works unchanged.
     */
    override fun onLogUploadStart(
        loggingFramework: LoggingFramework,
        protobufType: ProtobufType,
        batchedLogRpcEndpoint: BatchedLogRpcEndpoint,
        batchedLogUploadSize: BatchedLogUploadSize
    ): PendingMonitorLogUpload =
        PendingMonitorLogUpload(loggingFramework, protobufType, batchedLogRpcEndpoint, batchedLogUploadSize, 0L)

    /**
     * Ignores both the outcome and the handle; nothing is stored or sent.
     */
    override fun onLogUploadComplete(outcome: Outcome, pendingLogUpload: PendingMonitorLogUpload) {
    }

    override fun onDroppedLog(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
        errorMessage: String
    ) {
    }

    override fun onDroppedLogBatch(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
        errorMessage: String
    ) {
    }

    /**
     * The byte count is dropped without being bucketed.
     */
    override fun reportSizeOnDisk(loggingFramework: LoggingFramework, protobufType: ProtobufType, sizeOnDiskInBytes: Long) {
    }

    override fun onDroppedAllLogs(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
        errorMessage: String
    ) {
    }

    override fun onException(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
        errorMessage: String
    ) {
    }
}
