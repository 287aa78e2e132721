/*
 * Settles a cancelCollectSetupIntentPaymentMethod request, decoding its reply as a
 * CancelCollectPaymentMethodResponse through the base listener; the shared
 * CompletableDeferred<Unit> is completed on a response, or failed after the controller disconnects
 * the reader.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.CancelCollectPaymentMethodResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

/**
 * A listener that handles cancelCollectSetupIntentPaymentMethod callback.
 */
internal class CancelCollectSetupIntentPaymentMethodListener(
    private val deferred: CompletableDeferred<Unit>,
    private val controller: HandoffReaderController,
    adapter: ProtoAdapter<CancelCollectPaymentMethodResponse>,
    loggerFactory: LoggerFactory
) : HandoffAidlRpcListener<CancelCollectPaymentMethodResponse>(adapter, loggerFactory) {

    /**
     * The response body is not read; completing an already settled deferred does nothing.
     */
    override fun handleResponseContent(result: CancelCollectPaymentMethodResponse) {
        deferred.complete(Unit)
    }

    override fun handleException(e: TerminalException) {
        // Comes first so the reader disconnect is requested before the caller awaiting the
        // deferred sees e.
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
