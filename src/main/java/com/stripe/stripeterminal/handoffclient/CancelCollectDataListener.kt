/*
 * Turns the reader's reply to a cancelCollectData request into the outcome of a
 * CompletableDeferred<Unit> that a caller suspends on; the reply either completes it or
 * disconnects the reader and fails it.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.CancelCollectDataResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

/**
 * A listener that handles cancelCollectData callback.
 */
internal class CancelCollectDataListener(
    private val deferred: CompletableDeferred<Unit>,
    private val controller: HandoffReaderController,
    adapter: ProtoAdapter<CancelCollectDataResponse>,
    loggerFactory: LoggerFactory
) : HandoffAidlRpcListener<CancelCollectDataResponse>(adapter, loggerFactory) {

    /**
     * The content is ignored; a repeated call leaves an already completed deferred unchanged.
     */
    override fun handleResponseContent(result: CancelCollectDataResponse) {
        deferred.complete(Unit)
    }

    override fun handleException(e: TerminalException) {
        // Runs before completeExceptionally, so the disconnect is already requested when await()
        // rethrows e.
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
