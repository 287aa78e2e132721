/*
 * Wraps AidlWireClient so that binding, unbinding, sending requests and managing update listeners
 * all run through withTranslatedExceptions. Inside that wrapper an AidlRpcException becomes a
 * TerminalException, and other exceptions pass through unchanged. Services are addressed by their
 * AidlServices descriptor. bindToService returns a Closeable whose close unbinds as an expected,
 * non-error teardown, so callers can pair binding with cleanup.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.Message
import com.stripe.core.aidlrpc.AidlRpcErrorCode
import com.stripe.core.aidlrpc.AidlRpcException
import com.stripe.core.aidlrpc.AidlRpcListener
import com.stripe.core.aidlrpc.AidlRpcUpdateListener
import com.stripe.core.aidlrpc.AidlServers
import com.stripe.core.aidlrpc.AidlServices
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.models.TerminalErrorCode
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.wirecrpc.AidlWireClient

import java.io.Closeable

/**
 * Adapter to handoff AIDL RPC calls that translates [AidlRpcException] to [TerminalException]s.
 */
internal class HandoffRpcClient(
    private val readerAidlWireClient: AidlWireClient,
    private val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>
) {
    /**
     * The intent action string is fixed. Each call to close on the returned Closeable calls
     * unbindFromService again with unexpected set to false.
     */
    fun bindToService(aidlServer: AidlServers): Closeable {
        logger.d(message = "bindToService", "aidlServer" to aidlServer)
        withTranslatedExceptions {
            readerAidlWireClient.bindToService(
                "com.stripe.stripeterminal.handoffclient.RPC_REQUEST",
                aidlServer.packageName,
                aidlServer.className
            )
        }
        return Closeable {
            unbindFromService()
        }
    }

    /**
     * The unexpected flag is passed to the wire client unchanged. The default of false marks a
     * normal teardown, which is what the Closeable from bindToService uses.
     */
    fun unbindFromService(unexpected: Boolean = false) {
        logger.d(message = "unbindFromService")
        withTranslatedExceptions {
            readerAidlWireClient.unbindFromService(unexpected)
        }
    }

    /**
     * The reply arrives later on the listener. Any exception thrown here only reports that the
     * request could not be sent.
     */
    fun makeRequest(
        service: AidlServices,
        method: String,
        message: Message<*, *>,
        listener: AidlRpcListener
    ) {
        withTranslatedExceptions {
            readerAidlWireClient.makeRequest(
                service.descriptor,
                method,
                message,
                listener
            )
        }
    }

    /**
     * This sets the listener that receives pushed updates from the given service, such as the
     * handoff callback listener; clearUpdateListener removes it using the same descriptor.
     */
    fun setUpdateListener(
        service: AidlServices,
        listener: AidlRpcUpdateListener
    ) {
        withTranslatedExceptions {
            readerAidlWireClient.setUpdateListener(
                service.descriptor,
                listener
            )
        }
    }

    fun clearUpdateListener(service: AidlServices) {
        withTranslatedExceptions {
            readerAidlWireClient.clearUpdateListener(service.descriptor)
        }
    }

    /**
     * Every error code maps to UNEXPECTED_SDK_ERROR with its own message, and the original
     * exception is kept as the cause. For example, a CONNECTION_FAILURE raised during
     * bindToService surfaces as "Failed to connect to handoff reader". The when has no else
     * branch, so a new AidlRpcErrorCode value needs a branch added here.
     */
    fun withTranslatedExceptions(block: () -> Unit) {
        try {
            block()
        } catch (e: AidlRpcException) {
            throw when (e.errorCode) {
                AidlRpcErrorCode.CONNECTION_FAILURE -> {
                    TerminalException(
                        TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                        "Failed to connect to handoff reader",
                        e
                    )
                }
                AidlRpcErrorCode.UNEXPECTED_DISCONNECT -> {
                    TerminalException(
                        TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                        "Service unexpectedly disconnected",
                        e
                    )
                }
                AidlRpcErrorCode.REQUEST_FAILURE -> {
                    TerminalException(
                        TerminalErrorCode.UNEXPECTED_SDK_ERROR,
                        "Failed to send request to handoff reader",
                        e
                    )
                }
            }
        }
    }
}
