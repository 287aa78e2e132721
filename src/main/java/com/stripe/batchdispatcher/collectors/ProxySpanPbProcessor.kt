/*
 * Adapts ProxySpanPb messages to the LogProcessor contract, taking the event time from the start
 * of the span's trace.
 */
package com.stripe.batchdispatcher.collectors

import com.stripe.batchdispatcher.repository.LogRecordType
import com.stripe.loggingmodels.DecodeResult
import com.stripe.monitorlogsystem.ProtobufType
import com.stripe.proto.terminal.clientlogger.pub.api.ProxySpanPb
import com.stripe.time.Clock
import java.io.IOException

internal class ProxySpanPbProcessor(private val clock: Clock) : LogProcessor<ProxySpanPb> {
    override fun copyWithUuid(logEvent: ProxySpanPb, uuid: String) = logEvent.copy(uuid = uuid)

    override fun encode(logEvent: ProxySpanPb) = logEvent.encode()

    /**
     * Uses trace.start_time_ms when the trace and its start time are both present; otherwise it
     * uses the clock's current time, so a span with no trace gets the moment of this call.
     */
    override fun getEventTimestamp(logEvent: ProxySpanPb) = logEvent.trace?.start_time_ms ?: clock.currentTimeMillis()

    override fun decode(byteArray: ByteArray): DecodeResult<ProxySpanPb> {
        return try {
            // An IOException from the adapter is returned as a Failure rather than thrown.
            val proxySpanPb = ProxySpanPb.ADAPTER.decode(byteArray)
            DecodeResult.Success(proxySpanPb)
        } catch (ioException: IOException) {
            DecodeResult.Failure(ioException)
        }
    }

    override fun getUuidsFromList(logEvent: List<ProxySpanPb>) = logEvent.map { it.uuid }

    override fun getRecordType() = LogRecordType.PROXY_SPAN_PB

    override fun getProtobufType() = ProtobufType.PROXY_SPAN
}
