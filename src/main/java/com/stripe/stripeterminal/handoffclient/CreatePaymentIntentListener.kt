/*
 * Turns a create-payment-intent reply arriving through HandoffAidlRpcListener into the outcome of
 * a CompletableDeferred that a caller awaits. The response is converted by
 * CreatePaymentIntentResponseExtensions: Success completes the deferred with its PaymentIntent.
 * Error, like a TerminalException delivered to handleException, first asks the controller to
 * disconnect and then fails the deferred with that exception.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.CreatePaymentIntentResponse
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.extensions.CreatePaymentIntentResponseExtensions
import kotlinx.coroutines.CompletableDeferred

internal class CreatePaymentIntentListener(
    private val deferred: CompletableDeferred<PaymentIntent>,
    private val controller: HandoffReaderController,
    adapter: ProtoAdapter<CreatePaymentIntentResponse>,
    factory: LoggerFactory
) : HandoffAidlRpcListener<CreatePaymentIntentResponse>(adapter, factory) {

    override fun handleResponseContent(result: CreatePaymentIntentResponse) {
        when (val toResult = with(CreatePaymentIntentResponseExtensions) { result.toResult() }) {
            is CreatePaymentIntentResponseExtensions.CreatePaymentIntentResponseResult.Success -> {
                deferred.complete(toResult.paymentIntent)
            }
            is CreatePaymentIntentResponseExtensions.CreatePaymentIntentResponseResult.Error -> {
                // The disconnect is requested before the deferred fails, so a caller resumed by
                // the failure finds it already requested.
                controller.disconnectOnReaderCommunicationError(toResult.exception)
                deferred.completeExceptionally(toResult.exception)
            }
        }
    }

    override fun handleException(e: TerminalException) {
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
