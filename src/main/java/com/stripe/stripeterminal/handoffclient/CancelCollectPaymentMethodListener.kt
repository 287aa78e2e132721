/*
 * Maps the reply to a cancelCollectPaymentMethod request onto a CompletableDeferred<Unit> held by
 * an awaiting caller: a response completes it, while an error disconnects the reader through the
 * controller and then fails it.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.CancelCollectPaymentMethodResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

/**
 * A listener that handles cancelCollectPaymentMethod callback.
 */
internal class CancelCollectPaymentMethodListener(
    private val deferred: CompletableDeferred<Unit>,
    private val controller: HandoffReaderController,
    adapter: ProtoAdapter<CancelCollectPaymentMethodResponse>,
    loggerFactory: LoggerFactory
) : HandoffAidlRpcListener<CancelCollectPaymentMethodResponse>(adapter, loggerFactory) {

    /**
     * The response fields are unused; once the deferred is settled, later calls have no effect.
     */
    override fun handleResponseContent(result: CancelCollectPaymentMethodResponse) {
        deferred.complete(Unit)
    }

    override fun handleException(e: TerminalException) {
        // Placed before completeExceptionally so the disconnect is issued before await() throws e.
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
