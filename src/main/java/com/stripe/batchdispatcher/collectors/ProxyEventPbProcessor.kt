/*
 * Adapts ProxyEventPb messages to the LogProcessor contract so they can be uuid-stamped, encoded,
 * decoded and tagged with their record and protobuf types.
 */
package com.stripe.batchdispatcher.collectors

import com.stripe.batchdispatcher.repository.LogRecordType
import com.stripe.loggingmodels.DecodeResult
import com.stripe.monitorlogsystem.ProtobufType
import com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb
import com.stripe.time.Clock
import java.io.IOException

internal class ProxyEventPbProcessor(private val clock: Clock) : LogProcessor<ProxyEventPb> {
    override fun copyWithUuid(logEvent: ProxyEventPb, uuid: String) = logEvent.copy(uuid = uuid)

    override fun encode(logEvent: ProxyEventPb) = logEvent.encode()

    /**
     * Ignores the event's contents: the timestamp is always the clock's current time, so calling
     * this twice on the same event can give different values.
     */
    override fun getEventTimestamp(logEvent: ProxyEventPb) = clock.currentTimeMillis()

    override fun decode(byteArray: ByteArray): DecodeResult<ProxyEventPb> {
        return try {
            val proxyEventPb = ProxyEventPb.ADAPTER.decode(byteArray)
            DecodeResult.Success(proxyEventPb)
        } catch (ioException: IOException) {
            DecodeResult.Failure(ioException)
        }
    }

    override fun getUuidsFromList(logEvent: List<ProxyEventPb>) = logEvent.map { it.uuid }

    override fun getRecordType() = LogRecordType.PROXY_EVENT_PB

    /**
     * The two constants differ in name: the record type is PROXY_EVENT_PB, while the protobuf type
     * is PROXY_EVENT.
     */
    override fun getProtobufType() = ProtobufType.PROXY_EVENT
}
