/*
 * Receives update callbacks pushed by the handoff reader service through an AIDL stub, and hands
 * each reader update to processReaderUpdate on the injected coroutine scope. onUpdate first tries
 * to read the bytes as an RpcRequest envelope. If that decode throws, or the envelope has empty
 * content, it falls back to reading the bytes as a bare legacy OnReaderUpdate. An enveloped
 * request gets an encoded RpcResponse that echoes its id, while a legacy update gets an empty byte
 * array. The listener itself is passed to processReaderUpdate, and its constructor dependencies
 * are public properties.
 */
package com.stripe.stripeterminal.handoffclient

import com.stripe.core.aidlrpc.AidlRpcUpdateListener
import com.stripe.jvmcore.featureflag.FeatureFlagsRepository
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.jvmcore.offlinemode.readerevent.ReaderEventContracts
import com.stripe.jvmcore.offlinemode.repositories.OfflineStatusDetailsListener
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.proto.api.sdk.OnReaderUpdate
import com.stripe.proto.net.rpc.base.ApplicationEC
import com.stripe.proto.net.rpc.base.RpcEC
import com.stripe.proto.net.rpc.base.RpcRequest
import com.stripe.proto.net.rpc.base.RpcResponse
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.ReaderActivator

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okio.ByteString.Companion.toByteString

internal class HandoffRpcCallbackListener(
    val coroutineScope: CoroutineScope,
    val terminalStatusManager: TerminalStatusManager,
    val offlineStatusDetailsListener: OfflineStatusDetailsListener,
    val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    val readerEventListener: ReaderEventContracts.Listener,
    val readerActivator: ReaderActivator,
    val featureFlagsRepository: FeatureFlagsRepository,
) : AidlRpcUpdateListener.Stub() {

    var activateJob: Job? = null

    /**
     * A null payload gets an empty reply, and nothing is logged or launched.
     */
    override fun onUpdate(updateBytes: ByteArray?): ByteArray {
        if (updateBytes == null) {
            return ByteArray(0)
        }

        return try {
            // Check if this is an RpcRequest-wrapped callback.
            val requestParsed = RpcRequest.ADAPTER.decode(updateBytes)
            // An envelope that decodes but has no content counts as a failed decode. The
            // IOException thrown below is caught by the handler just after it, so those bytes take
            // the legacy path. For example, legacy bytes that happen to parse as an RpcRequest
            // with an empty content field are decoded again as an OnReaderUpdate.
            val request = requestParsed.takeIf { it.content.size != 0 }
            if (request != null) {
                logger.i("Handoff client received RPC Request callback")
                process(request)
            } else {
                throw IOException("Empty request body")
            }
        } catch (e: IOException) {
            // If the byte array is not an RpcRequest then it's a plain OnReaderUpdate
            // in the older format.
            logger.i("Handoff client received Legacy callback")
            // This decode sits outside any try block, so an IOException raised here leaves
            // onUpdate uncaught.
            process(OnReaderUpdate.ADAPTER.decode(updateBytes))
        }
    }

    private fun process(request: RpcRequest): ByteArray {
        // Only the method "OnReaderUpdate" is supported, and any other name is answered with
        // BAD_REQUEST. The request id is echoed in both cases so the sender can match the reply.
        // On success the content is the empty array returned by the inner process, so RPC_OK means
        // the update was accepted, not that it was handled.
        return when (request.method) {
            "OnReaderUpdate" -> RpcResponse(
                request.id,
                RpcEC.RPC_OK,
                ApplicationEC.OK,
                content = process(OnReaderUpdate.ADAPTER.decode(request.content)).toByteString(),
            )
            else -> {
                logger.e(
                    message = "Unknown RPC callback",
                    "method" to request.method
                )

                RpcResponse(
                    request.id,
                    RpcEC.BAD_REQUEST,
                )
            }
        }.encode()
    }

    private fun process(
        onReaderUpdate: OnReaderUpdate
    ): ByteArray {
        // launch returns at once, so the update is handled after the reply is sent, and errors
        // inside processReaderUpdate never reach the service that sent it.
        coroutineScope.launch {
            processReaderUpdate(
                reader = onReaderUpdate,
                listener = this@HandoffRpcCallbackListener
            )
        }

        // Reader updates are handled asynchronously, so reply with an empty byte array.
        return ByteArray(0)
    }

    /**
     * Does nothing when there is no active reader; otherwise it suspends until readerActivator
     * finishes.
     */
    suspend fun activateActiveReader() {
        terminalStatusManager.activeReader?.let { reader ->
            readerActivator.activateReader(reader)
        }
    }
}
