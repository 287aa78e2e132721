/*
 * Adapts LogEvent protobuf messages to the LogProcessor contract, so generic batching code can
 * stamp uuids, serialize, decode stored bytes and tag records without knowing the message type.
 */
package com.stripe.batchdispatcher.collectors

import com.stripe.batchdispatcher.repository.LogRecordType
import com.stripe.loggingmodels.DecodeResult
import com.stripe.monitorlogsystem.ProtobufType
import com.stripe.proto.terminal.clientlogger.pub.api.LogEvent
import com.stripe.time.Clock
import java.io.IOException

internal class LogEventProcessor(private val clock: Clock) : LogProcessor<LogEvent> {
    override fun copyWithUuid(logEvent: LogEvent, uuid: String) = logEvent.copy(uuid = uuid)

    override fun encode(logEvent: LogEvent) = logEvent.encode()

    /**
     * Uses the event's own instant in millis; when instant is absent, falls back to the clock's
     * current time, so the result is never null.
     */
    override fun getEventTimestamp(logEvent: LogEvent) = logEvent.instant?.millis ?: clock.currentTimeMillis()

    override fun decode(byteArray: ByteArray): DecodeResult<LogEvent> {
        return try {
            val logEvent = LogEvent.ADAPTER.decode(byteArray)
            DecodeResult.Success(logEvent)
        } catch (ioException: IOException) {
            DecodeResult.Failure(ioException)
        }
    }

    override fun getUuidsFromList(logEvent: List<LogEvent>) = logEvent.map { it.uuid }

    override fun getRecordType() = LogRecordType.LOG_EVENT

    override fun getProtobufType() = ProtobufType.LOG_EVENT
}
