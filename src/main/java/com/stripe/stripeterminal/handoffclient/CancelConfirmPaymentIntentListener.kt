/*
 * Resolves a cancelConfirmPaymentIntent request by settling a CompletableDeferred<Unit> shared
 * with the waiting caller: a decoded response completes it, while an error asks the controller to
 * disconnect the reader and then fails it.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.CancelConfirmPaymentIntentResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

/**
 * A listener that handles cancelConfirmPaymentIntent callback.
 */
internal class CancelConfirmPaymentIntentListener(
    private val deferred: CompletableDeferred<Unit>,
    private val controller: HandoffReaderController,
    adapter: ProtoAdapter<CancelConfirmPaymentIntentResponse>,
    loggerFactory: LoggerFactory
) : HandoffAidlRpcListener<CancelConfirmPaymentIntentResponse>(adapter, loggerFactory) {

    /**
     * The response content is discarded; if the deferred is already settled, complete has no
     * effect.
     */
    override fun handleResponseContent(result: CancelConfirmPaymentIntentResponse) {
        deferred.complete(Unit)
    }

    override fun handleException(e: TerminalException) {
        // Ordered before the failure so the disconnect is requested before await() throws e to the
        // caller.
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
