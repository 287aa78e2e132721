/*
 * Reports a batch of proxy events through the report-event endpoint, tagged as SQLite-sourced
 * proxy-event uploads in the monitor. The flow is fixed: encode and size the request, open a
 * pending upload, short-circuit with a retry when offline, otherwise call the API, close the
 * pending upload with the mapped outcome and return the mapped result.
 */
package com.stripe.batchdispatcher.dispatchers

import com.stripe.batchdispatcher.Dispatcher
import com.stripe.crpcclient.CrpcResponse
import com.stripe.crpcclient.api.KmpClientLoggerApi
import com.stripe.loggingmodels.Outcome
import com.stripe.monitorlogsystem.BatchedLogRpcEndpoint
import com.stripe.monitorlogsystem.BatchedLogUploadSize
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.monitorlogsystem.LoggingFramework
import com.stripe.monitorlogsystem.ProtobufType
import com.stripe.network.IsNetworkAvailableProvider
import com.stripe.proto.terminal.clientlogger.pub.api.ProxyEventPb
import com.stripe.proto.terminal.clientlogger.pub.api.ReportEventRequest

internal suspend fun ClientLoggerProxyEventPbDispatcher.dispatchProxyEventPb(
    batch: List<ProxyEventPb>,
    api: Lazy<KmpClientLoggerApi>,
    isNetworkAvailableProvider: IsNetworkAvailableProvider,
    monitorLogSystem: MonitorLogSystem,
): Dispatcher.Result {
    val request = ReportEventRequest(proxy_events = batch)
    val bytesUploaded = ReportEventRequest.ADAPTER.encodedSize(request)
    // The size bucket comes from the byte count measured just above, so larger batches fall into
    // larger reported size categories.
    val pendingUpload = monitorLogSystem.onLogUploadStart(
        loggingFramework = LoggingFramework.SQLITE,
        protobufType = ProtobufType.PROXY_EVENT,
        batchedLogRpcEndpoint = BatchedLogRpcEndpoint.CLIENTLOGGER_REPORT_EVENT,
        batchedLogUploadSize = BatchedLogUploadSize.fromBytes(bytesUploaded.toLong()),
    )

    if (!isNetworkAvailableProvider.isNetworkAvailable()) {
        monitorLogSystem.onLogUploadComplete(
            outcome = Outcome.RpcTransportError.NetworkUnavailable,
            pendingLogUpload = pendingUpload
        )
        return Dispatcher.Result.Retry(Dispatcher.Result.RetryReason.NO_NETWORK)
    }

    // The lazy API client is only resolved on this online path.
    val response = api.value.reportEvent(request)
    monitorLogSystem.onLogUploadComplete(
        outcome = with(CrpcResponse) { response.toOutcome() },
        pendingLogUpload = pendingUpload
    )
    return response.toResult()
}
