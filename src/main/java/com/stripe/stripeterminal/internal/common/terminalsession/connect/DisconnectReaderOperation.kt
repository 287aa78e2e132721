/*
 * Runs a user-requested disconnect as an ExternalOperation. execute asks the adapter to disconnect
 * with DISCONNECT_REQUESTED, then tells the activation listener and the status manager, and then
 * reports success through the logged response and the caller's callback. sdkRequest also closes
 * the trace session when the request is built.
 */
package com.stripe.stripeterminal.internal.common.terminalsession.connect

import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.logging.terminal.log.TraceManager
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.stripeterminal.external.callable.Callback
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.Adapter
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.log.SdkRequest
import com.stripe.stripeterminal.internal.common.log.SdkResponse
import com.stripe.stripeterminal.internal.common.resourcerepository.ReaderActivationListener
import com.stripe.stripeterminal.internal.common.terminalsession.ExternalOperation
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalOperationExceptionHandler
import com.stripe.stripeterminal.internal.common.terminalsession.TerminalSessionRepository

/**
 * Disconnects on user request. Local state is cleared even when the adapter disconnect fails.
 */
internal class DisconnectReaderOperation(
    callback: Callback,
    private val traceManager: TraceManager,
    private val readerActivationListener: ReaderActivationListener,
    private val adapter: Adapter,
    private val statusManager: TerminalStatusManager,
    override val exceptionHandler: TerminalOperationExceptionHandler,
    override val logger: SimpleLogger<ApplicationTrace, ApplicationTraceResult>,
    override val repository: TerminalSessionRepository,
) : ExternalOperation<Callback>(callback) {

    @Throws(TerminalException::class)
    override fun execute() {
        // The same reason goes to both the adapter and the status manager, so they agree on why
        // the reader left.
        val reason = DisconnectReason.DISCONNECT_REQUESTED
        try {
            adapter.disconnectReader(reason)
        } finally {
            // The activation listener is told before the disconnected status is reported. If the
            // adapter throws, both calls still run and the exception then propagates.
            readerActivationListener.onReaderDisconnected()
            statusManager.reportReaderDisconnected(reason)
        }
        // Reached only when the adapter call returned normally.
        onSuccess()
    }

    override fun sdkRequest(): SdkRequest =
        SdkRequest.disconnectReader().also {
            // Ends the trace session that ConnectReaderOperation.sdkRequest started.
            traceManager.endSession()
        }

    /**
     * As in ConnectReaderOperation.onSuccess, the response is logged before the caller's callback
     * runs.
     */
    override fun onSuccess() {
        super.onSuccess(SdkResponse.success())
        callback.onSuccess()
    }
}
