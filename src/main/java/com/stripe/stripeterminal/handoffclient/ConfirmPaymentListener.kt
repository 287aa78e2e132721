/*
 * Receives the confirm-payment RPC reply and settles a deferred PaymentIntent that a caller
 * awaits. Each decoded response is logged and converted. An error result disconnects and fails the
 * deferred. A success whose intent still requires action starts a follow-up next-actions RPC, and
 * any other success completes the deferred directly. In the follow-up case the same deferred is
 * handed to ConfirmPaymentNextActionsListener, so the awaiting caller stays suspended until that
 * second reply settles it. Transport failures are logged, disconnect the reader and fail the
 * deferred.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.core.aidlrpc.AidlServices
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.ConfirmPaymentResponse
import com.stripe.proto.api.sdk.QueryPaymentIntentNextActionsResponse
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.PaymentIntentStatus
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.extensions.ConfirmPaymentResponseExtensions
import kotlinx.coroutines.CompletableDeferred

internal class ConfirmPaymentListener(
    private val controller: HandoffReaderController,
    private val paymentIntent: PaymentIntent,
    private val deferred: CompletableDeferred<PaymentIntent>,
    adapter: ProtoAdapter<ConfirmPaymentResponse>,
    factory: LoggerFactory
) : HandoffAidlRpcListener<ConfirmPaymentResponse>(adapter, factory) {

    override fun handleResponseContent(result: ConfirmPaymentResponse) {
        controller.logger.i(
            "confirmPayment - handleResponseContent",
            "paymentIntent" to paymentIntent.id,
            "result" to result
        )
        when (val toResult = with(ConfirmPaymentResponseExtensions) { result.toResult() }) {
            is ConfirmPaymentResponseExtensions.ConfirmPaymentResponseResult.Error -> {
                // The disconnect is requested before the deferred is failed, the same order
                // handleException uses.
                controller.disconnectOnReaderCommunicationError(toResult.exception)
                deferred.completeExceptionally(toResult.exception)
            }
            is ConfirmPaymentResponseExtensions.ConfirmPaymentResponseResult.Success -> {
                // A payment that still requires action is completed through the next-actions request
                if (toResult.paymentIntent.status == PaymentIntentStatus.REQUIRES_ACTION) {
                    // The request uses the id of the intent given to the constructor, not the one
                    // in the response, and the non-null assertion throws if that id is null.
                    controller.handoffRpcClient.makeRequest(
                        AidlServices.ReaderService.HandoffService,
                        HANDLE_PAYMENT_INTENT_NEXT_ACTIONS_FIELD_NAME,
                        controller.jackRabbitApiRequestFactory.handlePaymentIntentNextActions(paymentIntent.id!!),
                        ConfirmPaymentNextActionsListener(deferred, controller, QueryPaymentIntentNextActionsResponse.ADAPTER, controller.loggerFactory)
                    )
                } else {
                    deferred.complete(toResult.paymentIntent)
                }
            }
        }
    }

    override fun handleException(e: TerminalException) {
        controller.logger.e(
            "confirmPayment - handleException",
            e,
            "paymentIntent" to paymentIntent.id
        )
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }

    private companion object {
        /**
         * This request name is passed to makeRequest together with the HandoffService target for
         * the next-actions call.
         */
        private const val HANDLE_PAYMENT_INTENT_NEXT_ACTIONS_FIELD_NAME = "HANDLE_PAYMENT_INTENT_NEXT_ACTIONS"
    }
}
