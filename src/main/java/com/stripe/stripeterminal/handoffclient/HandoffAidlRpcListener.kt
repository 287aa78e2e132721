/*
 * Takes the raw bytes of a handoff AIDL reply and decodes them into the protobuf message with the
 * given Wire adapter. It then hands the message to the subclass's handleResponseContent. An
 * IOException from decoding is logged and turned into an UNEXPECTED_SDK_ERROR TerminalException
 * for handleException instead.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.stripe.core.aidlrpc.AidlRpcListener
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException

import java.io.IOException

/**
 * Reply listener of the handoff AIDL requests: decodes the reply with [adapter] and hands the
 * message, or the failure, to the subclass.
 */
internal abstract class HandoffAidlRpcListener<T : Message<*, *>>(
    private val adapter: ProtoAdapter<T>,
    loggerFactory: LoggerFactory,
) : AidlRpcListener.Stub() {

    private val logger = loggerFactory.create(HandoffAidlRpcListener::class)

    override fun onComplete(responseBytes: ByteArray) {
        val result = try {
            adapter.decode(responseBytes)
        } catch (e: IOException) {
            logger.e("Failed to decode handoff response", e)
            handleException(TerminalException(TerminalErrorCode.UNEXPECTED_SDK_ERROR, "Failed to decode handoff response", e))
            // Returning here keeps handleResponseContent from running after a failed decode.
            return
        }
        handleResponseContent(result)
    }

    abstract fun handleResponseContent(result: T)

    abstract fun handleException(e: TerminalException)
}
