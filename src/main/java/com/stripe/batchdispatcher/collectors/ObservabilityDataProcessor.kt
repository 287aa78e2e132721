/*
 * Adapts ObservabilityData messages to the LogProcessor contract used for batching; it differs
 * from the other processors mainly in where the event time comes from.
 */
package com.stripe.batchdispatcher.collectors

import com.stripe.batchdispatcher.repository.LogRecordType
import com.stripe.loggingmodels.DecodeResult
import com.stripe.monitorlogsystem.ProtobufType
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.ObservabilityData
import com.stripe.time.Clock
import java.io.IOException

internal class ObservabilityDataProcessor(private val clock: Clock) : LogProcessor<ObservabilityData> {
    override fun copyWithUuid(logEvent: ObservabilityData, uuid: String) = logEvent.copy(uuid = uuid)

    override fun encode(logEvent: ObservabilityData) = logEvent.encode()

    /**
     * Prefers the client-supplied timestamp in the metadata; if metadata or its
     * client_timestamp_ms is null, the time of this call is used instead.
     */
    override fun getEventTimestamp(logEvent: ObservabilityData): Long {
        return logEvent.metadata?.client_timestamp_ms ?: clock.currentTimeMillis()
    }

    override fun decode(byteArray: ByteArray): DecodeResult<ObservabilityData> {
        return try {
            // Decode errors raised as IOException become a Failure value, so a corrupt stored
            // record can be reported instead of aborting the caller.
            val logEvent = ObservabilityData.ADAPTER.decode(byteArray)
            DecodeResult.Success(logEvent)
        } catch (ioException: IOException) {
            DecodeResult.Failure(ioException)
        }
    }

    override fun getUuidsFromList(logEvent: List<ObservabilityData>) = logEvent.map { it.uuid }

    override fun getRecordType() = LogRecordType.OBSERVABILITY_DATA

    override fun getProtobufType() = ProtobufType.OBSERVABILITY_DATA
}
