/*
 * Turns a cancel-confirm setup-intent RPC reply into completion of a deferred that a caller
 * awaits. Any decoded response completes it with Unit. A failure first triggers the controller's
 * communication-error disconnect and then fails the deferred.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.CancelConfirmSetupIntentResponse
import com.stripe.stripeterminal.external.models.TerminalException
import kotlinx.coroutines.CompletableDeferred

internal class CancelConfirmSetupIntentListener(
    private val deferred: CompletableDeferred<Unit>,
    private val controller: HandoffReaderController,
    adapter: ProtoAdapter<CancelConfirmSetupIntentResponse>,
    factory: LoggerFactory,
) : HandoffAidlRpcListener<CancelConfirmSetupIntentResponse>(adapter, factory) {
    /**
     * The response content is not inspected, so its arrival alone signals success.
     */
    override fun handleResponseContent(result: CancelConfirmSetupIntentResponse) {
        deferred.complete(Unit)
    }

    override fun handleException(e: TerminalException) {
        controller.disconnectOnReaderCommunicationError(e)
        deferred.completeExceptionally(e)
    }
}
