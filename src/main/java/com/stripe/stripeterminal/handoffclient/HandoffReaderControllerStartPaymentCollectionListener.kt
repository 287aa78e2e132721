/*
 * Handles the reply to a start-payment-collection request sent to the handoff reader over AIDL
 * RPC, and passes the result to callbacks supplied by the caller. The response adapter and logger
 * factory go to the base listener. When the request succeeds, the decoded
 * QueryPaymentMethodResponse is logged along with the request's context and turned into
 * PaymentMethodData by the controller. When it fails, the exception is logged, passed to
 * onFailure, and then the controller drops the reader connection.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.QueryPaymentMethodResponse
import com.stripe.stripeterminal.external.models.OfflineBehavior
import com.stripe.stripeterminal.external.models.OfflineDetails
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.models.PaymentMethodData

internal class HandoffReaderControllerStartPaymentCollectionListener(
    private val controller: HandoffReaderController,
    private val intentId: String,
    private val updatePaymentIntent: Boolean,
    private val offlineDetails: OfflineDetails?,
    private val offlineBehavior: OfflineBehavior?,
    private val onPaymentCollected: (PaymentMethodData) -> Unit,
    private val onFailure: (TerminalException) -> Unit,
    adapter: ProtoAdapter<QueryPaymentMethodResponse>,
    factory: LoggerFactory
) : HandoffAidlRpcListener<QueryPaymentMethodResponse>(adapter, factory) {

    override fun handleResponseContent(result: QueryPaymentMethodResponse) {
        controller.logger.i(
            message = "startPaymentCollection - handleResponseContent",
            "intentId" to intentId,
            "updatePaymentIntent" to updatePaymentIntent,
            "offlineDetails" to offlineDetails,
            "offlineBehavior" to offlineBehavior,
            "result" to result
        )

        // The flag passed to newIpData is true exactly when offlineDetails was given;
        // updatePaymentIntent and offlineBehavior are only logged and do not change the result.
        onPaymentCollected(controller.newIpData(result, offlineDetails != null))
    }

    override fun handleException(e: TerminalException) {
        controller.logger.e(
            message = "startPaymentCollection - handleException",
            exception = e,
            "intentId" to intentId,
            "updatePaymentIntent" to updatePaymentIntent,
            "offlineDetails" to offlineDetails,
            "offlineBehavior" to offlineBehavior
        )

        // The caller hears about the failure before the reader link is torn down, so onFailure
        // runs while the controller still holds its connection.
        onFailure(e)
        controller.disconnectOnReaderCommunicationError(e)
    }
}
