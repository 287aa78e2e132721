package com.stripe.batchdispatcher.collectors

import com.stripe.batchdispatcher.repository.LogRecordType
import com.stripe.loggingmodels.DecodeResult
import com.stripe.monitorlogsystem.ProtobufType

/**
 * One processor per stored log type, so shared batching code can copy, encode, decode and tag
 * events without knowing the concrete protobuf class.
 */
internal interface LogProcessor<T : Any> {
    /**
     * Returns a copy of the log event with the specified uuid. This is a shallow copy, do not clone
     * dynamic data structures.
     */
    fun copyWithUuid(logEvent: T, uuid: String): T

    /**
     * Encodes a provided log event to a byte array.
     */
    fun encode(logEvent: T): ByteArray

    /**
     * Gets the timestamp of when the provided log event was created.
     */
    fun getEventTimestamp(logEvent: T): Long

    /**
     * Decodes a byte array as a log event.
     */
    fun decode(byteArray: ByteArray): DecodeResult<T>

    /**
     * Maps a list of log events to their uuids.
     */
    fun getUuidsFromList(logEvent: List<T>): List<String>

    /**
     * Returns the LogRecordType constant for this log type.
     */
    fun getRecordType(): LogRecordType

    /**
     * Returns a monitor protobuf type constant for the given log type.
     */
    fun getProtobufType(): ProtobufType
}
