/*
 * Turns an AIDL RPC callback into a coroutine result by completing a Unit deferred on response, or
 * by asking the controller to disconnect and then failing it.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.OnPaymentMethodCollectedForPaymentIntentResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

/**
 * Signals only that a response arrived. The response content is ignored, and any failure
 * disconnects the reader.
 */
internal class PaymentMethodCollectedListener(
    private val deferred: CompletableDeferred<Unit>,
    private val controller: HandoffReaderController,
    adapter: ProtoAdapter<OnPaymentMethodCollectedForPaymentIntentResponse>,
    factory: LoggerFactory
) : HandoffAidlRpcListener<OnPaymentMethodCollectedForPaymentIntentResponse>(adapter, factory) {
    override fun handleResponseContent(
        result: OnPaymentMethodCollectedForPaymentIntentResponse
    ) {
        // Once the deferred is done, later complete or completeExceptionally calls have no effect,
        // so the first outcome wins.
        deferred.complete(Unit)
    }

    override fun handleException(e: TerminalException) {
        // Requested before failing the deferred, so the awaiting caller resumes only after the
        // disconnect request.
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
