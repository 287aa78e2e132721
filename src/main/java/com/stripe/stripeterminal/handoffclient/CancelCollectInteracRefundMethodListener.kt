/*
 * Resolves a cancelCollectInteracRefundMethod request: the base listener decodes a
 * CancelCollectPaymentMethodResponse with the given adapter, and the overrides complete the shared
 * CompletableDeferred<Unit> or disconnect the reader and fail it.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.CancelCollectPaymentMethodResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

/**
 * A listener that handles cancelCollectInteracRefundMethod callback.
 */
internal class CancelCollectInteracRefundMethodListener(
    private val deferred: CompletableDeferred<Unit>,
    private val controller: HandoffReaderController,
    adapter: ProtoAdapter<CancelCollectPaymentMethodResponse>,
    loggerFactory: LoggerFactory
) : HandoffAidlRpcListener<CancelCollectPaymentMethodResponse>(adapter, loggerFactory) {

    /**
     * Only the arrival of a response matters; complete returns false and changes nothing if
     * already finished.
     */
    override fun handleResponseContent(result: CancelCollectPaymentMethodResponse) {
        deferred.complete(Unit)
    }

    override fun handleException(e: TerminalException) {
        // Ordered first so the reader disconnect is requested before the awaiting coroutine
        // receives e.
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
