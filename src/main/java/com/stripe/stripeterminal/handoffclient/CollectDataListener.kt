/*
 * Turns a collect-data RPC reply into callbacks. The response is converted to a result type.
 * Reader data or an NFC UID is wrapped in the matching CollectedDataResult and passed to
 * onDataCollected. Errors take the same path as transport failures. Failure handling reports to
 * onFailure before asking the controller to disconnect, which is the reverse of the order the
 * other listeners use.
 */
package com.stripe.stripeterminal.handoffclient

import com.squareup.wire.ProtoAdapter
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.api.sdk.QueryCollectDataResponse
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.extensions.QueryCollectDataResponseExtensions
import com.stripe.stripeterminal.internal.common.extensions.QueryCollectDataResponseExtensions.QueryCollectDataResponseResult
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.RemoteReaderController

internal class CollectDataListener(
    private val onDataCollected: (result: RemoteReaderController.CollectedDataResult) -> Unit,
    private val onFailure: (exception: TerminalException) -> Unit,
    private val controller: HandoffReaderController,
    adapter: ProtoAdapter<QueryCollectDataResponse>,
    factory: LoggerFactory,
) : HandoffAidlRpcListener<QueryCollectDataResponse>(adapter, factory) {
    override fun handleResponseContent(result: QueryCollectDataResponse) {
        // The toResult extension lives inside QueryCollectDataResponseExtensions, so the with
        // block brings it into scope.
        when (val collectResponse = with(QueryCollectDataResponseExtensions) { result.toResult() }) {
            is QueryCollectDataResponseResult.Success -> {
                onDataCollected(
                    RemoteReaderController.CollectedDataResult.ReaderCollectedDataResult(
                        collectResponse.collectedData,
                    ),
                )
            }
            is QueryCollectDataResponseResult.NfcSuccess -> {
                onDataCollected(
                    RemoteReaderController.CollectedDataResult.NfcUidResult(collectResponse.nfcUid),
                )
            }
            is QueryCollectDataResponseResult.Error -> handleException(collectResponse.exception)
        }
    }

    override fun handleException(e: TerminalException) {
        onFailure(e)
        controller.disconnectOnReaderCommunicationError(e)
    }
}
