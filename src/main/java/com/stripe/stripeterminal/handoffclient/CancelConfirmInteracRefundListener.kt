/*
 * Converts the reply to a cancelConfirmInteracRefund request into the result of a
 * CompletableDeferred<Unit> that a caller awaits: success completes it, and an error disconnects
 * the reader via the controller before failing it.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.CancelConfirmInteracRefundResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

/**
 * A listener that handles cancelConfirmInteracRefund callback.
 */
internal class CancelConfirmInteracRefundListener(
    private val deferred: CompletableDeferred<Unit>,
    private val controller: HandoffReaderController,
    adapter: ProtoAdapter<CancelConfirmInteracRefundResponse>,
    loggerFactory: LoggerFactory
) : HandoffAidlRpcListener<CancelConfirmInteracRefundResponse>(adapter, loggerFactory) {

    /**
     * Only arrival is used; a duplicate reply cannot change an already completed deferred.
     */
    override fun handleResponseContent(result: CancelConfirmInteracRefundResponse) {
        deferred.complete(Unit)
    }

    override fun handleException(e: TerminalException) {
        // Runs before completeExceptionally, so the disconnect is already requested when await()
        // rethrows e.
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
