/*
 * Answers a caller waiting on a deferred PaymentIntent with the reply to a next-actions query from
 * the handoff reader. The base listener hands over either the decoded reply or a
 * TerminalException. On each failure path, the controller first gets the chance to disconnect if
 * the error is a reader communication error, and then the deferred is failed.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.QueryPaymentIntentNextActionsResponse
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.extensions.toTerminalException
import com.stripe.stripeterminal.internal.common.proto.ProtoConverter
import kotlinx.coroutines.CompletableDeferred

internal class ConfirmPaymentNextActionsListener(
    private val deferred: CompletableDeferred<PaymentIntent>,
    private val controller: HandoffReaderController,
    adapter: ProtoAdapter<QueryPaymentIntentNextActionsResponse>,
    factory: LoggerFactory,
) : HandoffAidlRpcListener<QueryPaymentIntentNextActionsResponse>(adapter, factory) {

    /**
     * A reply that carries none of the three fields leaves the deferred uncompleted.
     */
    override fun handleResponseContent(result: QueryPaymentIntentNextActionsResponse) {
        // A payment intent is checked first, so it wins even if an error field is also set.
        if (result.payment_intent != null) {
            deferred.complete(ProtoConverter.toSdkPaymentIntent(result.payment_intent!!))
        } else if (result.decline_response?.error != null) {
           // Decline errors are converted by ProtoConverter's own extension
           val exception = with(ProtoConverter) { result.decline_response?.error.toTerminalException() }
           // As for a transport failure, the reader is disconnected only on a reader communication error.
           controller.disconnectOnReaderCommunicationError(exception)
           deferred.completeExceptionally(exception)
        } else if (result.next_actions_error != null) {
            // This error uses the plain toTerminalException extension, not ProtoConverter's.
            val exception = result.next_actions_error.toTerminalException()
            controller.disconnectOnReaderCommunicationError(exception)
            deferred.completeExceptionally(exception)
        }
    }

    /**
     * Failures reported by the base listener end here, in the same disconnect-then-fail order.
     */
    override fun handleException(e: TerminalException) {
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
