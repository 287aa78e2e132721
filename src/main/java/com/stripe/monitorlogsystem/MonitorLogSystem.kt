/*
 * Receives reports about the health of the logging pipeline: exceptions, dropped logs at single,
 * batch or total scope, upload timing and on-disk size, each tagged with the backend and protobuf
 * type it concerns.
 */
package com.stripe.monitorlogsystem

import com.stripe.loggingmodels.Outcome

interface MonitorLogSystem {
    fun onException(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
        errorMessage: String
    )

    fun onDroppedAllLogs(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
        errorMessage: String
    )

    fun onDroppedLog(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
        errorMessage: String
    )

    fun onDroppedLogBatch(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
        errorMessage: String
    )

    /**
     * The returned handle is the one to pass back to onLogUploadComplete when that same upload
     * finishes.
     */
    fun onLogUploadStart(
        loggingFramework: LoggingFramework,
        protobufType: ProtobufType,
        batchedLogRpcEndpoint: BatchedLogRpcEndpoint,
        batchedLogUploadSize: BatchedLogUploadSize
    ): PendingMonitorLogUpload

    fun onLogUploadComplete(outcome: Outcome, pendingLogUpload: PendingMonitorLogUpload)

    fun reportSizeOnDisk(loggingFramework: LoggingFramework, protobufType: ProtobufType, sizeOnDiskInBytes: Long)
}
