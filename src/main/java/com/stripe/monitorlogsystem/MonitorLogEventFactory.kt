/*
 * Builds the records that describe logging health: disk usage, log uploads and dropped logs can
 * each be turned into an ObservabilityData event or a ProxySpanPb trace. The caller picks the
 * form, passes the same identifying enums to either, and supplies the timestamp itself.
 */
package com.stripe.monitorlogsystem

import com.stripe.loggingmodels.Outcome
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData

interface MonitorLogEventFactory {
    /**
     * The counter form takes only the size bucket, while the gauge below takes the raw byte count.
     */
    fun createDiskUsageCounterEvent(
        loggingFramework: LoggingFramework,
        protobufType: ProtobufType,
        sizeOnDisk: SizeOnDisk,
        timestamp: Long
    ): ObservabilityData

    fun createDiskUsageGaugeEvent(
        loggingFramework: LoggingFramework,
        protobufType: ProtobufType,
        sizeOnDiskInBytes: Long,
        timestamp: Long
    ): ObservabilityData

    fun createLogUploadEvent(
        outcome: Outcome,
        pendingLogUpload: PendingMonitorLogUpload,
        durationMs: Long,
        timestamp: Long
    ): ObservabilityData

    fun createDroppedLogEvent(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
        droppedLogCount: DroppedLogCount,
        timestamp: Long
    ): ObservabilityData

    /**
     * The trace form carries both the bucket and the raw byte count.
     */
    fun createDiskUsageTrace(
        loggingFramework: LoggingFramework,
        protobufType: ProtobufType,
        sizeOnDisk: SizeOnDisk,
        sizeOnDiskInBytes: Long,
        timestamp: Long
    ): ProxySpanPb

    fun createLogUploadTrace(
        outcome: Outcome,
        pendingLogUpload: PendingMonitorLogUpload,
        durationMs: Long,
        timestamp: Long
    ): ProxySpanPb

    /**
     * Only the trace form accepts an error message, and it may be null.
     */
    fun createDroppedLogTrace(
        loggingFramework: LoggingFramework,
        dropReason: DropReason,
        protobufType: ProtobufType,
        droppedLogCount: DroppedLogCount,
        timestamp: Long,
        errorMessage: String?
    ): ProxySpanPb
}
